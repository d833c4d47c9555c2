// Stand-in for Huawei Mobile Services (not served by any registry): is told when a task completes.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
