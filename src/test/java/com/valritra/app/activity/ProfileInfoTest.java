/*
 * Robolectric tests that drive a care worker's profile screen against the stub server's store.
 * They upload a certificate, file a private car in two steps (basic data with four licence photos,
 * then pictures of the outside), and check the store and the screens after each step. Each screen
 * is reached with next from the screen whose tap started it. Server answers arrive asynchronously,
 * so most checks poll with waitFor rather than asserting at once. A third test watches what the
 * picture grid's adapter announces when a picture is deleted from a full grid.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.adapter.GridImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** My profile and certificates, and filing my private car for work use. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    /** Picks pictures in the grid of the fragment shown by host, as the gallery would. */
    static void pick(HostFragmentActivity host, String... names) {
        // The grid belongs to the fragment placed in container_for_fragment, and its adapter is
        // read from the private field mAdapter by reflection, so every test that calls pick
        // depends on that field name.
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(R.id.container_for_fragment);
        GridImageAdapter adapter = ReflectionHelpers.getField(fragment, "mAdapter");
        for (String name : names) {
            // Pictures go straight into the adapter's list, with no gallery in between.
            adapter.getData().add(Ui.media(name));
        }
        // A single full refresh after all additions makes the grid lay out rows for the new
        // pictures.
        adapter.notifyDataSetChanged();
    }

    private static int certificates(ProfileInfoActivity profile) {
        // Counts the rows of the profile's certificate list.
        return Ui.rows(profile.findViewById(R.id.nurse_info_rv_file));
    }

    /** Waits for the filing screen's answer: no filing yet, so the other parts ask for the basic data first. */
    private static void noFilingYet(HostFragmentActivity filing) {
        // The tap is repeated until the toast asking for the basic data appears, because the
        // screen learns from the server whether a filing exists only after its request returns.
        TestSupport.waitFor("the filing", () -> {
            click(filing, R.id.car_filing_data_tv_appearance);
            return "请先上传基本信息".equals(toast());
        });
    }

    private static ProfileInfoActivity profile(String account) {
        // Opens the mine page of that account and taps its detail row to reach the profile.
        return next(TestSupport.mine(account), R.id.nurse_mine_detail, ProfileInfoActivity.class);
    }

    @Test
    public void careWorkerAddsACertificateAndFilesHerCar() {
        ProfileInfoActivity profile = profile("nurse01");
        assertEquals("nurse01", text(profile, R.id.nurse_info_ed_account));
        assertEquals("3601021990****0022", text(profile, R.id.nurse_info_ed_identify));
        // nurse01 starts with one certificate in the store, so the new one makes two.
        TestSupport.waitFor("my certificates", () -> certificates(profile) == 1);

        HostFragmentActivity upload = next(profile, R.id.nurse_info_rl_file, HostFragmentActivity.class);
        type(upload, R.id.worker_file_upload_ed_content, "健康证");
        pick(upload, "health.jpg");
        click(upload, R.id.worker_file_upload_bt);
        TestSupport.waitFor("the upload", upload::isFinishing);
        // The saved file row must belong to the logged-in care worker, U1002, and exactly one
        // picture row must point at it through MASTER_ID.
        JsonObject file = store().find("userFiles", "FILE_TITLE", "健康证");
        assertEquals("U1002", Store.str(file, "USER_ID"));
        assertEquals(1, store().where("userFilePictures", "MASTER_ID", Store.str(file, "SYS_USER_FILE_ID")).size());
        // The profile reloads its list after the upload screen finishes, so the count is polled.
        TestSupport.waitFor("the profile's new certificate", () -> certificates(profile) == 2);

        // The car: the basic data with the four licence photos, then the pictures of its outside.
        HostFragmentActivity filing = next(profile, R.id.nurse_info_ll_car_filing, HostFragmentActivity.class);
        // The basic-data entry is opened only after the filing screen shows that no filing exists
        // yet.
        noFilingYet(filing);
        HostFragmentActivity form = next(filing, R.id.car_filing_data_tv_base, HostFragmentActivity.class);
        type(form, R.id.car_filing_tv_level, "小型轿车");
        type(form, R.id.car_filing_tv_brand, "大众朗逸");
        type(form, R.id.car_filing_tv_number, "赣A12345");
        type(form, R.id.car_filing_tv_color, "白色");
        type(form, R.id.car_filing_tv_displacement, "1.5L");
        int[] photos = {R.id.car_filing_iv_driver_license_front, R.id.car_filing_iv_driver_license_back,
                R.id.car_filing_iv_driving_license_front, R.id.car_filing_iv_driving_license_back};
        for (int i = 0; i < photos.length; i++) {
            click(form, photos[i]);
            // Each click picks which licence slot to fill, and the selector result handed to the
            // form right after it answers for that slot, as the gallery would. Index 2 is the
            // driving licence front, which is why licence2.jpg is expected in
            // travel_certificate_just.
            ArrayList<LocalMedia> chosen = new ArrayList<>(List.of(Ui.media("licence" + i + ".jpg")));
            form.onSelectFinish(new PictureCommonFragment.SelectorResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen)));
        }
        click(form, R.id.car_filing_tv_commit);
        // The dialog offering to go on to the insurance data shows once the filing is saved.
        TestSupport.waitFor("the saved filing", () -> Ui.dialogShows("继续上传保险单信息"));
        JsonObject car = store().find("carRecords", "owner_id", "U1002");
        assertEquals("赣A12345", Store.str(car, "car_num"));
        // The owner's name is not typed on the form, so it must come from the account.
        assertEquals("王护工", Store.str(car, "owner_name"));
        assertEquals("uploadFiles/carRecord/licence2.jpg", Store.str(car, "travel_certificate_just"));
        TestSupport.waitFor("the filing's new state", () -> "已上传".equals(text(filing, R.id.car_filing_data_tv_base)));

        HostFragmentActivity outside = next(filing, R.id.car_filing_data_tv_appearance, HostFragmentActivity.class);
        pick(outside, "front.jpg", "side.jpg");
        click(outside, R.id.car_filing_other_tv_commit);
        TestSupport.waitFor("the outside pictures", outside::isFinishing);
        // The two outside pictures are linked to the car through its car_appearance value, used
        // here as MASTER_ID.
        assertEquals(2, store().where("carPictures", "MASTER_ID", Store.str(car, "car_appearance")).size());
        TestSupport.waitFor("the filing's new state", () -> "已上传".equals(text(filing, R.id.car_filing_data_tv_appearance)));
    }

    @Test
    public void incompleteUploadsAreRefused() {
        ProfileInfoActivity profile = profile("manager01");
        HostFragmentActivity upload = next(profile, R.id.nurse_info_rl_file, HostFragmentActivity.class);
        click(upload, R.id.worker_file_upload_bt);
        // The refusals are asserted without waiting, so these checks run on the screen before any
        // request is made.
        assertEquals("请输入证书名称", toast());
        type(upload, R.id.worker_file_upload_ed_content, "健康证");
        click(upload, R.id.worker_file_upload_bt);
        assertEquals("请添加证书图片", toast());

        HostFragmentActivity filing = next(profile, R.id.nurse_info_ll_car_filing, HostFragmentActivity.class);
        noFilingYet(filing);
        HostFragmentActivity form = next(filing, R.id.car_filing_data_tv_base, HostFragmentActivity.class);
        type(form, R.id.car_filing_tv_level, "小型轿车");
        type(form, R.id.car_filing_tv_brand, "大众朗逸");
        type(form, R.id.car_filing_tv_number, "赣A123");
        click(form, R.id.car_filing_tv_commit);
        // The five-character plate is refused while colour and displacement are still empty, so
        // the plate is checked first.
        assertEquals("车牌号不合法请检查后重选输入", toast());
        type(form, R.id.car_filing_tv_number, "赣A12345");
        type(form, R.id.car_filing_tv_color, "白色");
        type(form, R.id.car_filing_tv_displacement, "1.5L");
        click(form, R.id.car_filing_tv_commit);
        // With every text field valid and no photos chosen, the first photo the screen asks for is
        // the driver licence front.
        assertEquals("请上传驾驶证正面", toast());
    }

    @Test
    public void aFullGridAnnouncesItsAddTileAgainAfterADelete() {
        ProfileInfoActivity profile = profile("nurse01");
        HostFragmentActivity upload = next(profile, R.id.nurse_info_rl_file, HostFragmentActivity.class);
        // Nine pictures fill the grid, leaving no add tile, so it holds exactly nine items.
        pick(upload, "1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg");
        RecyclerView grid = upload.findViewById(R.id.worker_file_upload_rv_file);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        assertEquals(9, adapter.getItemCount());
        // the rows a list counts from what the adapter announces
        int[] announced = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                announced[0] -= itemCount;
            }
        });
        // the delete mark of the first picture
        click(((ViewGroup) Ui.row(grid, 0)).getChildAt(1));
        // After the delete there are eight pictures, and the add tile at position 8 makes nine
        // items again.
        assertEquals(9, adapter.getItemCount());
        assertEquals(GridImageAdapter.TYPE_CAMERA, adapter.getItemViewType(8));
        // The announced count starts at 9, so it matches only if the adapter announced one
        // insertion (the add tile) for the one removal.
        assertEquals(adapter.getItemCount(), announced[0]);
    }
}
