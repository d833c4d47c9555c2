package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.adapter.GridImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Store;

/** J46: my profile and certificates, and filing my private car for work use. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    /** A picture as the picker hands it back: a small file on the phone. */
    static LocalMedia picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    /** Picks pictures in the grid of the fragment shown by host, as the gallery would. */
    static void pick(HostFragmentActivity host, String... names) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(R.id.container_for_fragment);
        GridImageAdapter adapter = ReflectionHelpers.getField(fragment, "mAdapter");
        for (String name : names) {
            adapter.getData().add(picture(name));
        }
        adapter.notifyDataSetChanged();
    }

    private static int certificates(ProfileInfoActivity profile) {
        return MineHub.rows(profile.findViewById(R.id.nurse_info_rv_file));
    }

    /** Waits for the filing screen's answer: no filing yet, so the other parts ask for the basic data first. */
    private static void noFilingYet(HostFragmentActivity filing) {
        TestSupport.waitFor("the filing", () -> {
            MineHub.click(filing.findViewById(R.id.car_filing_data_tv_appearance));
            return "请先上传基本信息".equals(MineHub.toast().trim());
        });
    }

    @Test
    public void careWorkerAddsACertificateAndFilesHerCar() {
        ProfileInfoActivity profile = MineHub.next(MineHub.open("nurse01"), R.id.nurse_mine_detail, ProfileInfoActivity.class);
        assertEquals("nurse01", ((TextView) profile.findViewById(R.id.nurse_info_ed_account)).getText().toString());
        assertEquals("3601021990****0022", ((TextView) profile.findViewById(R.id.nurse_info_ed_identify)).getText().toString());
        TestSupport.waitFor("my certificates", () -> certificates(profile) == 1);

        HostFragmentActivity upload = MineHub.next(profile, R.id.nurse_info_rl_file, HostFragmentActivity.class);
        ((TextView) upload.findViewById(R.id.worker_file_upload_ed_content)).setText("健康证");
        pick(upload, "health.jpg");
        MineHub.click(upload.findViewById(R.id.worker_file_upload_bt));
        TestSupport.waitFor("the upload", upload::isFinishing);
        JsonObject file = TestSupport.server().store().find("userFiles", "FILE_TITLE", "健康证");
        assertEquals("U1002", Store.str(file, "USER_ID"));
        assertEquals(1, TestSupport.server().store().where("userFilePictures", "MASTER_ID", Store.str(file, "SYS_USER_FILE_ID")).size());
        TestSupport.waitFor("the profile's new certificate", () -> certificates(profile) == 2);

        // The car: the basic data with the four licence photos, then the pictures of its outside.
        HostFragmentActivity filing = MineHub.next(profile, R.id.nurse_info_ll_car_filing, HostFragmentActivity.class);
        TextView base = filing.findViewById(R.id.car_filing_data_tv_base);
        noFilingYet(filing);
        HostFragmentActivity form = MineHub.next(filing, base, HostFragmentActivity.class);
        String[][] fields = {{"" + R.id.car_filing_tv_level, "小型轿车"}, {"" + R.id.car_filing_tv_brand, "大众朗逸"},
                {"" + R.id.car_filing_tv_number, "赣A12345"}, {"" + R.id.car_filing_tv_color, "白色"},
                {"" + R.id.car_filing_tv_displacement, "1.5L"}};
        for (String[] f : fields) {
            ((TextView) form.findViewById(Integer.parseInt(f[0]))).setText(f[1]);
        }
        int[] photos = {R.id.car_filing_iv_driver_license_front, R.id.car_filing_iv_driver_license_back,
                R.id.car_filing_iv_driving_license_front, R.id.car_filing_iv_driving_license_back};
        for (int i = 0; i < photos.length; i++) {
            MineHub.click(form.findViewById(photos[i]));
            ArrayList<LocalMedia> chosen = new ArrayList<>();
            chosen.add(picture("licence" + i + ".jpg"));
            form.onSelectFinish(new PictureCommonFragment.SelectorResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen)));
        }
        MineHub.click(form.findViewById(R.id.car_filing_tv_commit));
        TestSupport.waitFor("the saved filing", () -> MineHub.dialogShows("继续上传保险单信息"));
        JsonObject car = TestSupport.server().store().find("carRecords", "owner_id", "U1002");
        assertEquals("赣A12345", Store.str(car, "car_num"));
        assertEquals("王护工", Store.str(car, "owner_name"));
        assertEquals("uploadFiles/carRecord/licence2.jpg", Store.str(car, "travel_certificate_just"));
        TestSupport.waitFor("the filing's new state", () -> "已上传".equals(base.getText().toString()));

        HostFragmentActivity outside = MineHub.next(filing, R.id.car_filing_data_tv_appearance, HostFragmentActivity.class);
        pick(outside, "front.jpg", "side.jpg");
        MineHub.click(outside.findViewById(R.id.car_filing_other_tv_commit));
        TestSupport.waitFor("the outside pictures", outside::isFinishing);
        assertEquals(2, TestSupport.server().store().where("carPictures", "MASTER_ID", Store.str(car, "car_appearance")).size());
        TestSupport.waitFor("the filing's new state", () -> "已上传".equals(((TextView) filing.findViewById(R.id.car_filing_data_tv_appearance)).getText().toString()));
    }

    @Test
    public void incompleteUploadsAreRefused() {
        ProfileInfoActivity profile = MineHub.next(MineHub.open("manager01"), R.id.nurse_mine_detail, ProfileInfoActivity.class);
        HostFragmentActivity upload = MineHub.next(profile, R.id.nurse_info_rl_file, HostFragmentActivity.class);
        MineHub.click(upload.findViewById(R.id.worker_file_upload_bt));
        assertEquals("请输入证书名称", MineHub.toast().trim());
        ((TextView) upload.findViewById(R.id.worker_file_upload_ed_content)).setText("健康证");
        MineHub.click(upload.findViewById(R.id.worker_file_upload_bt));
        assertEquals("请添加证书图片", MineHub.toast().trim());

        HostFragmentActivity filing = MineHub.next(profile, R.id.nurse_info_ll_car_filing, HostFragmentActivity.class);
        noFilingYet(filing);
        HostFragmentActivity form = MineHub.next(filing, R.id.car_filing_data_tv_base, HostFragmentActivity.class);
        ((TextView) form.findViewById(R.id.car_filing_tv_level)).setText("小型轿车");
        ((TextView) form.findViewById(R.id.car_filing_tv_brand)).setText("大众朗逸");
        ((TextView) form.findViewById(R.id.car_filing_tv_number)).setText("赣A123");
        MineHub.click(form.findViewById(R.id.car_filing_tv_commit));
        assertEquals("车牌号不合法请检查后重选输入", MineHub.toast().trim());
        ((TextView) form.findViewById(R.id.car_filing_tv_number)).setText("赣A12345");
        ((TextView) form.findViewById(R.id.car_filing_tv_color)).setText("白色");
        ((TextView) form.findViewById(R.id.car_filing_tv_displacement)).setText("1.5L");
        MineHub.click(form.findViewById(R.id.car_filing_tv_commit));
        assertEquals("请上传驾驶证正面", MineHub.toast().trim());
    }
}
