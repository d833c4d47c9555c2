/*
 * Fragment whose view is inflated once from fragment_family_service_list and then reused. Later
 * onCreateView calls return the same root after detaching it from its old parent.
 */
package com.dalmevex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmevex.R;

public class OrderManageFragment extends MyBaseFragment {

    /**
     * 获取该fragment对象的实例
     *
     * @param param1
     * @return fragment对象
     */
    public static OrderManageFragment newInstance(String param1) {
        // 利用bundle的键值对存值，建立起fragment和activity的联系
        Bundle args = new Bundle();
        // The value is stored under the key fragment_content, which is the key a reader of
        // getArguments must use.
        args.putString("fragment_content", param1);
        // 实例化该Fragment
        OrderManageFragment fragment = new OrderManageFragment();
        // 把参数保存到Fragment的成员变量中
        fragment.setArguments(args);
        // 并且把实例返回回去
        return fragment;
    }

    //本fragment对象的实例
    private static OrderManageFragment mInstance = null;

    Unbinder unbinder;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView outlives each view creation, so inflation and initDateView run only on the
        // first call for this instance.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_family_service_list, container, false);
            ButterKnife.bind(this, mRootView);
            //初始化界面数据
            initDateView();
        } else {
            // A view can have only one parent. Returning the cached root while it is still
            // attached would make the container's addView throw IllegalStateException.
            ViewGroup parent = (ViewGroup)mRootView.getParent();
            if (parent != null){
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDateView() {
    }

}
