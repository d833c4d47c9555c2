/*
 * Drives the aged user's account screens under Robolectric against the stub server, whose Store
 * the tests both seed and read back. Each test clones a store account, logs in through
 * TestSupport.home, opens the "个人中心" tab and walks from screen to screen with next, typing and
 * tapping through Ui. It then checks toasts, dialogs, started intents, store rows and shared
 * preferences. TestSupport.waitFor is used where the outcome arrives after a server round trip;
 * plain asserts are used where the toast follows the tap at once.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.dialogShows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

import stubserver.Store;

/**
 * Account security, settings, the profile picture: from an aged person's "个人中心"
 * (the third tab of the aged home). Each test has an account of its own, a copy of elder01.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /** A new aged account (password 123456) in the stand-in's store; returns its row. */
    private static JsonObject newAccount(String account) {
        Store store = TestSupport.store();
        // deepCopy leaves the elder01 row itself untouched, so tests never see each other's
        // changes to it.
        JsonObject user = store.find("users", "ACCOUNT", "elder01").deepCopy();
        user.addProperty("ID", "");
        user.addProperty("ACCOUNT", account);
        // The returned row is the stored object; tests keep it and later read PASSWORD and FACEPIC
        // from it to see what the server wrote.
        return store.add("users", "ID", user);
    }

    /** Logs in, opens the "个人中心" tab and taps one of its entries; returns the screen it started. */
    private static <T extends Activity> T fromMine(String account, int entry, Class<T> screen) {
        // Chains login, the tab switch and the entry tap, so each test starts from a freshly
        // logged-in home screen.
        AgedHomePageActivity home = TestSupport.home(account);
        TestSupport.tab(home, "个人中心");
        return next(home, entry, screen);
    }

    @Test
    public void accountSecurity() {
        JsonObject user = newAccount("elder-safety");
        SettingActivity settings = fromMine("elder-safety", R.id.aged_mine_setting, SettingActivity.class);
        HostFragmentActivity safety = next(settings, R.id.setting_rl_safety, HostFragmentActivity.class);

        // The login password.
        PassWordSettingActivity pwd = next(safety, R.id.setting_rl_pwd, PassWordSettingActivity.class);
        type(pwd, R.id.pwd_setting_ed_old_pwd, "123456");
        type(pwd, R.id.pwd_setting_ed_new_pwd, "654321");
        click(pwd, R.id.pwd_setting_tv_confirm);
        // The repeat field is still empty here, so the confirm is refused; a mismatching repeat
        // comes next and a matching one last, hitting each check in turn.
        assertEquals("请再次输入原密码", toast());
        type(pwd, R.id.pwd_setting_ed_new_pwd_repeat, "654322");
        click(pwd, R.id.pwd_setting_tv_confirm);
        assertEquals("两次密码输入不一致", toast());
        type(pwd, R.id.pwd_setting_ed_new_pwd_repeat, "654321");
        click(pwd, R.id.pwd_setting_tv_confirm);
        // After the success toast, the new password is held both by the account row and by the
        // saved login password "sp_pwd".
        TestSupport.waitFor("the change", () -> "密码修改成功".equals(toast()));
        assertEquals("654321", Store.str(user, "PASSWORD"));
        assertEquals("654321", TestSupport.prefs().getString("sp_pwd", null));

        // The payment password: set it, then reset it after giving the old one.
        PassWordSettingActivity pay = next(safety, R.id.setting_rl_pay_pwd, PassWordSettingActivity.class);
        // The same screen class serves the payment password; its title shows whether the account
        // has one yet ("设置支付密码" before, "重设支付密码" after).
        TestSupport.waitFor("the status", () -> "设置支付密码".equals(text(pay, R.id.header_tv_title)));
        type(pay, R.id.pwd_setting_pay_pwd, "112233");
        TestSupport.waitFor("the set", () -> dialogShows("支付密码设置成功"));
        dialogButton("确定");
        // Confirming the success dialog closes the screen.
        assertTrue(pay.isFinishing());
        String id = Store.str(user, "ID");
        // Payment passwords live in their own table, keyed by the user's ID rather than the
        // account name.
        assertEquals("112233", Store.str(TestSupport.store().find("paymentPasswords", "userId", id), "paymentPassword"));

        PassWordSettingActivity reset = next(safety, R.id.setting_rl_pay_pwd, PassWordSettingActivity.class);
        TestSupport.waitFor("the status", () -> "重设支付密码".equals(text(reset, R.id.header_tv_title)));
        // Resetting first asks for the old payment password: a wrong one is refused with a toast,
        // and the right one switches the prompt to the new password.
        type(reset, R.id.pwd_setting_pay_pwd, "000000");
        TestSupport.waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        type(reset, R.id.pwd_setting_pay_pwd, "112233");
        TestSupport.waitFor("the check", () -> "请输入新密码".equals(text(reset, R.id.pwd_setting_tv_pay_pwd)));
        type(reset, R.id.pwd_setting_pay_pwd, "445566");
        TestSupport.waitFor("the reset", () -> dialogShows("支付密码重设成功"));
        assertEquals("445566", Store.str(TestSupport.store().find("paymentPasswords", "userId", id), "paymentPassword"));

        // Deleting the account asks for its password.
        click(safety, R.id.setting_rl_delete);
        // With nothing typed, the tap is refused at once; each later attempt reopens the dialog by
        // tapping the entry again.
        dialogButton("确认注销");
        assertEquals("请填写账号密码", toast());
        click(safety, R.id.setting_rl_delete);
        Ui.dialogInput("123456");
        dialogButton("确认注销");
        // 123456 was the password before the change above, so it is now refused; only 654321
        // deletes the account.
        TestSupport.waitFor("the refusal", () -> "密码错误".equals(toast()));
        click(safety, R.id.setting_rl_delete);
        Ui.dialogInput("654321");
        dialogButton("确认注销");
        assertEquals(LoginActivity.class.getName(), TestSupport.waitStarted(safety).getComponent().getClassName());
        assertNull(TestSupport.store().find("users", "ACCOUNT", "elder-safety"));
        // The default true makes this fail if the flag was removed rather than cleared.
        assertFalse(TestSupport.prefs().getBoolean("sp_is_login", true));
    }

    @Test
    public void settingsPagesVersionCacheAndLogOut() throws Exception {
        newAccount("elder-settings");
        SettingActivity settings = fromMine("elder-settings", R.id.aged_mine_setting, SettingActivity.class);
        // The version row shows the app's own version name.
        assertEquals("3.9.1", text(settings, R.id.setting_tv_version));

        // Pairs of entry id and the title its web page must show.
        Object[][] pages = {{R.id.setting_rl_user_agreement, "用户协议"}, {R.id.setting_rl_user_legal, "隐私政策"}};
        for (Object[] p : pages) {
            WebActivity web = next(settings, (Integer) p[0], WebActivity.class);
            assertEquals(p[1], text(web, R.id.header_tv_title));
        }

        click(settings, R.id.setting_rl_version);
        TestSupport.waitFor("the version check", () -> "当前已是最新版本".equals(toast()));
        // The version check compares against the store's "version" setting; swapping in a copy
        // with a new versionCode and description makes the next check show the update dialog with
        // that text.
        JsonObject version = TestSupport.store().settings().getAsJsonObject("version");
        JsonObject newer = version.deepCopy();
        newer.addProperty("versionCode", 2024121001);
        newer.addProperty("description", "新增地图首页");
        TestSupport.store().settings().add("version", newer);
        click(settings, R.id.setting_rl_version);
        TestSupport.waitFor("the update dialog", () -> dialogShows("新增地图首页"));

        // A 4096-byte file in the cache gives the clear something to delete; afterwards it is gone
        // and the size label reads "0KB".
        File cached = new File(settings.getCacheDir(), "pictures.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        click(settings, R.id.setting_rl_clear_cache);
        dialogButton("确定");
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.setting_tv_cache));

        click(settings, R.id.mine_tv_login_out);
        assertTrue(dialogShows("确定要退出登录吗？"));
        // The confirm button's text comes from the app's string resource.
        dialogButton(settings.getString(R.string.confirm));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(settings).getComponent().getClassName());
        assertFalse(TestSupport.prefs().getBoolean("sp_is_login", true));
        // The null default makes this fail if the key was removed instead of emptied.
        assertEquals("", TestSupport.prefs().getString("current_user_type", null));
    }

    @Test
    public void newProfilePicture() throws Exception {
        JsonObject user = newAccount("elder-portrait");
        PortraitSettingActivity portrait = fromMine("elder-portrait", R.id.aged_mine_iv_portrait, PortraitSettingActivity.class);
        // Without the camera permission the screen asks for it first.
        click(portrait, R.id.header_tv_save);
        // Without the permissions, the save tap shows this request dialog instead of opening the
        // camera.
        assertTrue(dialogShows("此功能需要您的相机，读写设备照片及文件的权限"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(portrait, R.id.header_tv_save);
        // The camera intent names the file it must write in its "outputFilePath" extra.
        Intent camera = TestSupport.nextStarted(portrait);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera writes its picture where it was told to.
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
            // Plays the camera by writing an 8x8 JPEG to that path.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty; the screen takes the picture from the path it chose.
        shadowOf(portrait).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The screen finishes once the upload is done.
        TestSupport.waitFor("the upload", portrait::isFinishing);
        String file = Store.str(user, "FACEPIC");
        assertTrue(file.endsWith(".jpg"));
        // The saved portrait address is the server's base URL plus "uploadFiles/uploadImgs/" plus
        // the stored file name.
        assertEquals(TestSupport.server().baseUrl() + "uploadFiles/uploadImgs/" + file,
                TestSupport.prefs().getString("sp_portrait", null));
        // The screens load the new portrait from that address: the server answers the photo taken.
        URLConnection image = new URL(TestSupport.prefs().getString("sp_portrait", null)).openConnection();
        assertEquals("image/jpeg", image.getContentType());
        // The stub server serves back exactly the bytes the camera wrote, as a JPEG.
        assertArrayEquals(Files.readAllBytes(new File(camera.getStringExtra("outputFilePath")).toPath()),
                image.getInputStream().readAllBytes());
    }
}
