/*
 * Answers feature-permission checks from one decimal number stored in shared preferences under
 * "sp_call_number". getInstance builds the singleton, converts that number to a binary digit
 * string and keeps it in a static field. isFunctionUseful then reads one digit for a feature
 * index, counting from the right. The string is fixed when the instance is created, so a changed
 * stored number only takes effect after resetInstance and another getInstance.
 */
package com.valritra.app.utils;

import android.util.Log;

/*
* 功能操作权限级别
* */
public class AppFunctionManage {

    /**
     * Each value is a digit position counted from the right of the binary string, so 2 reads the
     * bit worth 2 and 19 reads the bit worth 262144.
     */
    public static int FUNCTION_REIMBURSEMENT_MANAGE = 2;//1:是否有费用报销管理权限
    public static int FUNCTION_REIMBURSEMENT_PAYER= 3;//2:是否有费用报销付款者权限
    public static int FUNCTION_REIMBURSEMENT_HIGHEST_AUDI = 4;//3:是否有费用报销最终审核者权限
    public static int FUNCTION_REIMBURSEMENT_AUDI = 5;//4:是否有费用报销审核者
    public static int FUNCTION_INVENTORY_MANAGE = 6;//5:是否有盘库查看权限
    public static int FUNCTION_INVENTORY_ADD = 7;//6:是否有开票添加货品权限
    public static int FUNCTION_WORK_REVIEW = 8;//7:是否有工作点评添加,修改,删除
    public static int FUNCTION_WORK_ORDER_MANAGE = 9;//8:是否有工单管理模块(按中心角度查看)
    public static int FUNCTION_CENTER_MANAGE = 10;//9:是否有查看中心信息
    public static int FUNCTION_MONITOR_MANAGE = 11;//10:是否有监控管理
    public static int FUNCTION_SCHEDULE_MANAGE = 12;//11:是否有排工管理
    public static int FUNCTION_BRACELET_MANAGE = 13;//12:是否有手环管理
    public static int FUNCTION_ROBOT_MANAGE = 14;//13:是否有机器人管理模块
    public static int FUNCTION_CAR_USER_MANAGE = 15;//14: 是否有车子安排
    public static int FUNCTION_MANAGER_HOMEPAGE = 16;//15: 是否显示管理员首页
    public static int FUNCTION_PROJECT_MANAGE = 17;//16: 是否有社区项目管理权限
    public static int FUNCTION_CENTER_EDIT = 18;//17: 是否有编辑中心权限
    public static int FUNCTION_OUTDOOR_WORK = 19;//18: 是否有户外项目考勤


    private static volatile AppFunctionManage mInstance;
    private static String mPermissionCode;


    public static AppFunctionManage getInstance(){
        if(mInstance == null) {
            synchronized (AppFunctionManage.class) {
                if(mInstance == null) {
                    String callNumber = SharePrefsUtil.getInstance().getString("sp_call_number");
                    mPermissionCode = getCurrentCode(callNumber);
                    mInstance = new AppFunctionManage();
                }
            }
        }

        return mInstance;
    }


    /**
     * The next getInstance then reads the preference again; until then mPermissionCode keeps its
     * old value.
     */
    public void resetInstance(){
        mInstance = null;
    }

    /**
     * 根据下标（从二进制权限码末位起算）查询是否拥有相应权限
     * @return
     */
    public boolean isFunctionUseful(int mFuntioni){
        boolean isuseful=false;
        // Requiring more than 15 digits means a stored number below 32768, or the "0" fallback,
        // gives false for every index. An index longer than the string gives a negative start, and
        // the caught exception leaves false. Example: a 17-digit code with index 2 reads
        // substring(15, 16), the second digit from the right.
        if(mPermissionCode!=null&&mPermissionCode.length()>15) {
            try {
                isuseful = "1".equals(mPermissionCode.substring(mPermissionCode.length() - mFuntioni, mPermissionCode.length() - mFuntioni + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String callNumber = SharePrefsUtil.getInstance().getString("sp_call_number");
        Log.e("eeee","权限十进制："+callNumber);
        Log.e("eeee","权限二进制："+mPermissionCode);
        Log.e("eeee","权限名称："+mFuntioni+"------是否有权限："+isuseful);
        return isuseful;
    }


    /**
     * A null or non-numeric value makes parseInt throw, and the catch leaves the default "0"; a
     * negative number gives its 32-digit two's-complement form.
     */
    private static String getCurrentCode(String callNumber) {
        String number="0";
        try {
            number = Integer.toBinaryString(Integer.parseInt(callNumber));
            Log.e("eeee","初始化权限十进制："+callNumber);
            Log.e("eeee","初始化权限二进制："+number);
        } catch (Exception e) {
        }
        return number;
    }
}
