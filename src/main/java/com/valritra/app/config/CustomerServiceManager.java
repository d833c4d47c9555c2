/*
 * Returns hard-coded customer service contacts and a center phone number. Both methods compare the
 * group ID against the same fixed ID; any other value, including null, gets the second set. The
 * contact map is one static instance shared by all callers.
 */
package com.valritra.app.config;

import com.tencent.liteav.login.UserModel;

import java.util.HashMap;
import java.util.Map;

public class CustomerServiceManager {

    private static Map<String, UserModel> mCustomerServicesList = new HashMap<>();

    // 获取客服列表
    public static Map<String, UserModel> getCustomerServices(String groupID) {
        // The same static map is cleared and refilled on every call and returned directly, so a
        // map obtained earlier changes when this method runs again.
        mCustomerServicesList.clear();


        // The constant sits on the left, so a null groupID falls to the else branch instead of
        // throwing.
        if ("5b148fdc50d4419d9671de58c080533f".equals(groupID)) {
            mCustomerServicesList.put("客服1", new UserModel("86f04512c76745a29edafe8d97e102ea", "林小雨", ""));
            mCustomerServicesList.put("客服2", new UserModel("7b358fdab512472b9b3e8dfc73086c64", "吴明", "http://www.eldercare.example/APP/uploadFiles/uploadImgs/20200818/37f4a8dd86e14b08946cdd84d4e3b122.jpg"));
            mCustomerServicesList.put("客服3", new UserModel("b0d149e5277f4ac59d10cf6d3e1d2135", "郑立", "http://www.eldercare.example/APP/uploadFiles/uploadImgs/20200926/3aa7a61c763d424e96782eb86fba8592.jpg"));
        } else {
            mCustomerServicesList.put("客服1", new UserModel("45ada0b2421043c6a2bfc7ef48e8481c", "何静", ""));
            mCustomerServicesList.put("客服2", new UserModel("57114ca736454db8839d5094f33ea5e5", "钱多", "http://www.eldercare.example/APP/uploadFiles/uploadImgs/20200919/6cb471d8bcb54951b3efd8adb081349d.jpg"));
            // The third entry is the same user in both branches; only the first two differ by
            // group.
            mCustomerServicesList.put("客服3", new UserModel("b0d149e5277f4ac59d10cf6d3e1d2135", "郑立", "http://www.eldercare.example/APP/uploadFiles/uploadImgs/20200926/3aa7a61c763d424e96782eb86fba8592.jpg"));
        }

        return mCustomerServicesList;
    }


    /**
     * Uses the same group test as getCustomerServices and picks one of two phone constants from
     * Constants.
     */
    public static String getCenterTel(String groupID) {
        String tel;
        if ("5b148fdc50d4419d9671de58c080533f".equals(groupID)) {
            tel = Constants.SERVICE_CENTER__PHONE_XINFENG;
        } else {
            tel = Constants.SERVICE_CENTER_HPONE_SHICHENG;
        }
        return tel;
    }

}
