package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/**
 * J03 account security, J04 settings, J05 the profile picture: from an aged person's "个人中心"
 * (the third tab of the aged home). Each test has an account of its own, a copy of elder01.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @After
    public void removeAccounts() {
        for (String account : new String[]{"elder-safety", "elder-settings", "elder-portrait"}) {
            TestSupport.server().store().remove("users", "ACCOUNT", account);
        }
    }

    /** A new aged account (password 123456) in the stand-in's store; returns its row. */
    private static JsonObject newAccount(String account) {
        Store store = TestSupport.server().store();
        JsonObject user = store.find("users", "ACCOUNT", "elder01").deepCopy();
        user.addProperty("ID", "");
        user.addProperty("ACCOUNT", account);
        return store.add("users", "ID", user);
    }

    /** Logs in, opens the "个人中心" tab and taps one of its entries; returns the screen it started. */
    private static <T extends Activity> T fromMine(String account, int entry, Class<T> screen) {
        AgedHomePageActivity home = Robolectric.buildActivity(AgedHomePageActivity.class,
                TestSupport.login(account, "123456")).setup().get();
        Taps.click((View) Taps.find(home.getWindow().getDecorView(), "个人中心").getParent().getParent());
        Taps.click(home, entry);
        Intent next = TestSupport.nextStarted(home);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = TestSupport.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void accountSecurity() {
        JsonObject user = newAccount("elder-safety");
        SettingActivity settings = fromMine("elder-safety", R.id.aged_mine_setting, SettingActivity.class);
        Taps.click(settings, R.id.setting_rl_safety);
        HostFragmentActivity safety = next(settings, HostFragmentActivity.class);

        // The login password.
        Taps.click(safety, R.id.setting_rl_pwd);
        PassWordSettingActivity pwd = next(safety, PassWordSettingActivity.class);
        ((TextView) pwd.findViewById(R.id.pwd_setting_ed_old_pwd)).setText("123456");
        ((TextView) pwd.findViewById(R.id.pwd_setting_ed_new_pwd)).setText("654321");
        Taps.click(pwd, R.id.pwd_setting_tv_confirm);
        assertEquals("请再次输入原密码", Taps.toast());
        ((TextView) pwd.findViewById(R.id.pwd_setting_ed_new_pwd_repeat)).setText("654322");
        Taps.click(pwd, R.id.pwd_setting_tv_confirm);
        assertEquals("两次密码输入不一致", Taps.toast());
        ((TextView) pwd.findViewById(R.id.pwd_setting_ed_new_pwd_repeat)).setText("654321");
        Taps.click(pwd, R.id.pwd_setting_tv_confirm);
        TestSupport.waitFor("the change", () -> "密码修改成功".equals(Taps.toast()));
        assertEquals("654321", Store.str(user, "PASSWORD"));
        assertEquals("654321", TestSupport.prefs().getString("sp_pwd", null));

        // The payment password: set it, then reset it after giving the old one.
        Taps.click(safety, R.id.setting_rl_pay_pwd);
        PassWordSettingActivity pay = next(safety, PassWordSettingActivity.class);
        TestSupport.waitFor("the status", () -> "设置支付密码".equals(text(pay, R.id.header_tv_title)));
        ((TextView) pay.findViewById(R.id.pwd_setting_pay_pwd)).setText("112233");
        TestSupport.waitFor("the set", () -> Taps.dialogShows("支付密码设置成功"));
        Taps.dialogButton("确定");
        assertTrue(pay.isFinishing());
        String id = Store.str(user, "ID");
        assertEquals("112233", Store.str(TestSupport.server().store().find("paymentPasswords", "userId", id), "paymentPassword"));

        Taps.click(safety, R.id.setting_rl_pay_pwd);
        PassWordSettingActivity reset = next(safety, PassWordSettingActivity.class);
        TestSupport.waitFor("the status", () -> "重设支付密码".equals(text(reset, R.id.header_tv_title)));
        ((TextView) reset.findViewById(R.id.pwd_setting_pay_pwd)).setText("000000");
        TestSupport.waitFor("the refusal", () -> "支付密码错误".equals(Taps.toast()));
        ((TextView) reset.findViewById(R.id.pwd_setting_pay_pwd)).setText("112233");
        TestSupport.waitFor("the check", () -> "请输入新密码".equals(text(reset, R.id.pwd_setting_tv_pay_pwd)));
        ((TextView) reset.findViewById(R.id.pwd_setting_pay_pwd)).setText("445566");
        TestSupport.waitFor("the reset", () -> Taps.dialogShows("支付密码重设成功"));
        assertEquals("445566", Store.str(TestSupport.server().store().find("paymentPasswords", "userId", id), "paymentPassword"));

        // Deleting the account asks for its password.
        Taps.click(safety, R.id.setting_rl_delete);
        Taps.dialogButton("确认注销");
        assertEquals("请填写账号密码", Taps.toast().trim());
        Taps.click(safety, R.id.setting_rl_delete);
        Taps.dialogInput("123456");
        Taps.dialogButton("确认注销");
        TestSupport.waitFor("the refusal", () -> "密码错误".equals(Taps.toast().trim()));
        Taps.click(safety, R.id.setting_rl_delete);
        Taps.dialogInput("654321");
        Taps.dialogButton("确认注销");
        Intent[] login = new Intent[1];
        TestSupport.waitFor("the login screen", () -> (login[0] = TestSupport.nextStarted(safety)) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertNull(TestSupport.server().store().find("users", "ACCOUNT", "elder-safety"));
        assertFalse(TestSupport.prefs().getBoolean("sp_is_login", true));
    }

    @Test
    public void settingsPagesVersionCacheAndLogOut() throws Exception {
        newAccount("elder-settings");
        SettingActivity settings = fromMine("elder-settings", R.id.aged_mine_setting, SettingActivity.class);
        assertEquals("3.9.1", text(settings, R.id.setting_tv_version));

        Object[][] pages = {{R.id.setting_rl_user_agreement, "用户协议"}, {R.id.setting_rl_user_legal, "隐私政策"}};
        for (Object[] p : pages) {
            Taps.click(settings, (Integer) p[0]);
            WebActivity web = next(settings, WebActivity.class);
            assertEquals(p[1], text(web, R.id.header_tv_title));
        }

        Taps.click(settings, R.id.setting_rl_version);
        TestSupport.waitFor("the version check", () -> "当前已是最新版本".equals(Taps.toast()));
        JsonObject version = TestSupport.server().store().settings().getAsJsonObject("version");
        JsonObject newer = version.deepCopy();
        newer.addProperty("versionCode", 2024121001);
        newer.addProperty("description", "新增地图首页");
        TestSupport.server().store().settings().add("version", newer);
        try {
            Taps.click(settings, R.id.setting_rl_version);
            TestSupport.waitFor("the update dialog", () -> Taps.dialogShows("新增地图首页"));
        } finally {
            TestSupport.server().store().settings().add("version", version);
        }

        File cached = new File(settings.getCacheDir(), "pictures.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Taps.click(settings, R.id.setting_rl_clear_cache);
        Taps.dialogButton("确定");
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.setting_tv_cache));

        Taps.click(settings, R.id.mine_tv_login_out);
        assertTrue(Taps.dialogShows("确定要退出登录吗？"));
        Taps.dialogButton(settings.getString(R.string.confirm));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(settings).getComponent().getClassName());
        assertFalse(TestSupport.prefs().getBoolean("sp_is_login", true));
        assertEquals("", TestSupport.prefs().getString("current_user_type", null));
    }

    @Test
    public void newProfilePicture() throws Exception {
        JsonObject user = newAccount("elder-portrait");
        PortraitSettingActivity portrait = fromMine("elder-portrait", R.id.aged_mine_iv_portrait, PortraitSettingActivity.class);
        // Without the camera permission the screen asks for it first.
        Taps.click(portrait, R.id.header_tv_save);
        assertTrue(Taps.dialogShows("此功能需要您的相机，读写设备照片及文件的权限"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Taps.click(portrait, R.id.header_tv_save);
        Intent camera = TestSupport.nextStarted(portrait);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera writes its picture where it was told to.
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(portrait).receiveResult(camera, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor("the upload", portrait::isFinishing);
        String file = Store.str(user, "FACEPIC");
        assertTrue(file.endsWith(".jpg"));
        assertEquals(TestSupport.server().baseUrl() + "uploadFiles/uploadImgs/" + file,
                TestSupport.prefs().getString("sp_portrait", null));
    }
}
