package com.valritra.app.utils.addressselected;

/**
 * 地址选择结果
 */
public interface OnSelectedResultListener {
    /**
     * 每选一级回调一次，还没选的级别为 null（数据只到区县，街道总是 null）
     */
    void SelectedData(String province, String city, String district, String street);

    /**
     * 选完最后一级或点“确定”
     */
    void Commit();
}
