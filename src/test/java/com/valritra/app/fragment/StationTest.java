/*
 * Drives the station head's screens under Robolectric against the stub server's Store. Each test
 * logs in through TestSupport.home, taps views by id and waits on text or adapter data before
 * asserting, both on the screens and on the store rows the app wrote. The dashboard helper walks
 * the managed-stations tree one level at a time with expand, checks that a second station is
 * refused, then opens the first. The last test reaches a station by its QR intent extras instead
 * of the tree, to check the permission refusals and the add form's required fields.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.home;
import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.plusRow;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.choose;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rowText;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.CenterMonitorActivity;
import com.valritra.app.activity.FragmentHostActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.LearningActivity;
import com.valritra.app.base.CenterJoinUserBean;
import com.valritra.app.base.bean.CenterWorkRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import stubserver.Store;

/**
 * The managed stations and a station's dashboard, CCTV, reimbursements, the
 * station list, join applications: each from the station head's daily work home, then the
 * permission bits and required fields they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StationTest {

    /** Checks a tree row's box and returns its nested list, laid out. */
    private static RecyclerView expand(RecyclerView rv, int position, int box, int nested) {
        // The box id and nested list id differ at each tree level, so the caller passes both; the
        // nested list is taken from this same row, so chained calls descend one level each.
        View row = row(rv, position);
        ((CheckBox) row.findViewById(box)).setChecked(true);
        return row.findViewById(nested);
    }

    /** The station dashboard of 东湖社区服务站, opened from the managed stations tree. */
    private static HostFragmentActivity dashboard(HostFragmentActivity home) {
        // next(home) returns the activity this tap started, here the managed stations tree.
        click(home, R.id.nurse_mine_manager);
        HostFragmentActivity tree = next(home);
        // Waits until the province list shows one row and returns that list.
        RecyclerView provinces = rows(tree, R.id.fg_center_manage_rv, 1);
        // Province 0, then city 0, down to the type list; each step checks the first row's box to
        // open the level beneath it.
        RecyclerView types = expand(expand(provinces, 0, R.id.ad_center_cb_province, R.id.ad_center_rv_city),
                0, R.id.ad_center_cb_city, R.id.ad_center_rv_type);
        RecyclerView stations = expand(types, 0, R.id.ad_center_cb_type, R.id.ad_center_rv_item);
        // Row 0 is the station the dashboard opens; row 1 is only used for the refusal below.
        assertEquals("东湖社区服务站", rowText(stations, 0, R.id.ad_center_tv_name));
        // Tapping a station the account may not see only toasts the refusal, so the later
        // next(tree) still picks up the dashboard opened from row 0.
        click(row(stations, 1).findViewById(R.id.ad_center_tv_name));
        assertEquals("权限不足无法查看该中心详情，如有疑问请联系管理员", toast());
        click(row(stations, 0).findViewById(R.id.ad_center_tv_name));
        return next(tree);
    }

    @Test
    public void browseAStationsDashboardAndLists() {
        HostFragmentActivity home = home("manager01");
        HostFragmentActivity station = dashboard(home);
        // The counts arrive after the screen opens, so the test waits for the expense total's
        // prefix before reading all three labels.
        TestSupport.waitFor("the counts", () -> text(station, R.id.agency_tv_expense_total).startsWith("消费总额"));
        assertEquals("东湖社区服务站", text(station, R.id.header_tv_title));
        assertEquals("消费总额120.0元", text(station, R.id.agency_tv_expense_total));
        assertEquals("充值次数：3次", text(station, R.id.agency_tv_recharge_count));
        assertEquals("已接入2个", text(station, R.id.agency_tv_monitor_count));

        click(station, R.id.agency_ll_expense_record);
        HostFragmentActivity expenses = next(station);
        // Three expense rows before filtering; the name search below narrows the same list to one
        // row.
        RecyclerView spent = rows(expenses, R.id.expense_list_rv, 3);
        assertEquals("居家保洁", rowText(spent, 0, R.id.ad_project_expense_tv_title));
        type(expenses, R.id.expense_ed_name, "刘奶奶");
        click(expenses, R.id.expense_tv_search);
        rows(expenses, R.id.expense_list_rv, 1);

        click(station, R.id.agency_ll_recharge_record);
        // The recharge list opens from the same dashboard, which stays open under each list.
        RecyclerView paid = rows(next(station), R.id.recharge_list_rv, 3);
        assertEquals("50元", rowText(paid, 0, R.id.ad_project_expense_tv_price));

        click(station, R.id.agency_ll_work_record);
        HostFragmentActivity records = next(station);
        RecyclerView homeRecords = Ui.find(records, R.id.center_word_record_rv);
        // Waits until the first tab's data has loaded before searching it.
        TestSupport.waitFor("the home records", () -> !((BaseQuickAdapter<?, ?>) homeRecords.getAdapter()).getData().isEmpty());
        List<CenterWorkRecordBean.DataBean> done = ((BaseQuickAdapter<CenterWorkRecordBean.DataBean, ?>) homeRecords.getAdapter()).getData();
        // The row order is not fixed, so the index of work order W3001 is found in the adapter
        // data; if it were absent, get() would throw and fail the test.
        int w3001 = 0;
        while (!"W3001".equals(done.get(w3001).WORKORDER_ID)) {
            w3001++;
        }
        assertEquals("GD0001", rowText(homeRecords, w3001, R.id.center_work_record_tv_number));
        assertEquals("陈老伯", rowText(homeRecords, w3001, R.id.center_work_record_tv_target));
        // Each tab reloads the same RecyclerView, so the later tabs' rows are found by their text
        // rather than by position.
        click(records, R.id.center_word_record_rb_hospital);
        TestSupport.waitFor("the residential care records", () -> Ui.row(homeRecords, "晨间护理：洗漱、早餐") != null);
        assertEquals("刘奶奶", text(Ui.row(homeRecords, "查房：血压130/85，精神良好"), R.id.center_work_record_tv_target));
        click(records, R.id.center_word_record_rb_outdoor);
        TestSupport.waitFor("the outdoor record", () -> Ui.row(homeRecords, "社区义诊宣传") != null);

        click(station, R.id.agency_ll_introduction);
        HostFragmentActivity intro = next(station);
        // The introduction text is loaded after the screen opens, hence the wait instead of a
        // direct assertion.
        TestSupport.waitFor("the introduction", () -> "东湖社区服务站提供助餐、日间照料和上门服务。".equals(text(intro, R.id.center_detail_tv_content)));
        click(station, R.id.agency_lv_location);
        // The location tap opens a FragmentHostActivity whose map view appears once its fragment
        // is attached; the header carries the station's name.
        FragmentHostActivity map = next(station);
        TestSupport.waitFor("the station's map", () -> map.findViewById(R.id.location_mapView) != null);
        assertEquals("东湖社区服务站", text(map, R.id.header_tv_title));

        click(station, R.id.agency_ll_learning);
        LearningActivity learning = next(station);
        // The unlearned tab label carries the count of training files, three here.
        TestSupport.waitFor("the training files", () -> ((TextView) learning.findViewById(R.id.rb_unlearned)).getText().toString().equals("未学习(3)"));
    }

    @Test
    public void watchAStationCamera() {
        HostFragmentActivity home = home("manager01");
        click(home, R.id.nurse_mine_monitor);
        HostFragmentActivity monitors = next(home);
        rows(monitors, R.id.center_monitor_rv, 3);
        // Lets the first load settle at the stub server before the station filter is chosen, so
        // the row counts after it come from the filtered load.
        TestSupport.server().awaitQuiet(150);
        click(monitors, R.id.center_monitor_tv);
        choose("东湖社区服务站");
        // Choosing the station cuts the three cameras to two; the gate tab cuts them to one.
        rows(monitors, R.id.center_monitor_rv, 2);
        click(monitors, R.id.center_monitor_rb_gate);
        RecyclerView gate = rows(monitors, R.id.center_monitor_rv, 1);
        assertEquals("D00000001", rowText(gate, 0, R.id.ad_center_monitor_tv_number));
        click(row(gate, 0));
        CenterMonitorActivity camera = next(monitors);
        // The camera screen's web view loads a player address built from the device serial in the
        // row and the account's access token.
        assertEquals("https://open.ys7.com/ezopen/h5/iframe?url=ezopen://open.ys7.com/D00000001/1.hd.live&autoplay=1&accessToken=at-zjlh-U1001",
                shadowOf((WebView) camera.findViewById(R.id.center_monitor_webView)).getLastLoadedUrl());
    }

    @Test
    public void filterTotalExportAndPayReimbursements() throws Exception {
        HostFragmentActivity station = dashboard(home("manager01"));
        click(station, R.id.agency_ll_reimbursement);
        HostFragmentActivity manage = next(station);
        RecyclerView forms = rows(manage, R.id.reimbursement_manage_rv_list, 4);
        // The total covers all four forms, and the page label reports page 1 with four records.
        assertEquals("￥545.50", text(manage, R.id.reimbursement_manage_tv_total));
        assertEquals("第1页，共4条", text(manage, R.id.reimbursement_manage_tv_count));
        click(manage, R.id.reimbursement_manage_cb_all);
        // The selected total formats the same sum as the total above without its trailing zero and
        // with a space after the sign.
        assertEquals("￥ 545.5", text(manage, R.id.reimbursement_manage_tv_selected_total));

        // The header's save exports the list to test.xls in the "at" folder of external storage;
        // four forms give five sheet rows, with the first form's number at column 0, row 1.
        click(manage, R.id.header_tv_save);
        File xls = new File(Environment.getExternalStorageDirectory() + "/at", "test.xls");
        Workbook book = Workbook.getWorkbook(xls);
        assertEquals(5, book.getSheet(0).getRows());
        assertEquals("BX0001", book.getSheet(0).getCell(0, 1).getContents());
        book.close();

        // The review tab keeps one form; forms still refers to the same RecyclerView.
        click(manage, R.id.reimbursement_manage_rb_review);
        rows(manage, R.id.reimbursement_manage_rv_list, 1);
        assertEquals("审核中", rowText(forms, 0, R.id.ad_reimburse_daily_item_tv_status));
        click(row(forms, 0));
        HostFragmentActivity detail = next(manage);
        TestSupport.waitFor("the form", () -> "BX0001".equals(text(detail, R.id.reimbursement_detail_tv_number)));
        // The agree/refuse panel is visible for a form under review.
        assertEquals(View.VISIBLE, Ui.find(detail, R.id.reimbursement_detail_ll_operation).getVisibility());
        click(detail, R.id.reimbursement_detail_rb_agree);
        click(detail, R.id.reimbursement_detail_cb_complete);
        type(detail, R.id.reimbursement_detail_ed_remark, "票据齐全");
        // Committing the approval is what brings up the pay button awaited next.
        click(detail, R.id.reimbursement_detail_tv_commit);
        TestSupport.waitFor("the pay button", () -> Ui.find(detail, R.id.reimbursement_detail_ll_pay).getVisibility() == View.VISIBLE);
        click(detail, R.id.reimbursement_detail_tv_pay);
        TestSupport.waitFor("paid", () -> "已打款".equals(text(detail, R.id.reimbursement_detail_tv_payStatus)));
        // After paying, the store holds the form as finished and two history records for it.
        assertEquals("finish", Store.str(store().find("reimbursements", "reimbursement_id", "B01"), "auditing_result"));
        assertEquals(2, store().where("reimbursementRecords", "reimbursement_id", "B01").size());
    }

    @Test
    public void addAndEditAStation() {
        // plusRow opens the station list from a row of the home's plus menu.
        HostFragmentActivity list = plusRow(home("manager01"), R.id.pop_ll_center);
        // Waits for the list's adapter before using the header, whose save button opens the add
        // form.
        TestSupport.waitFor("the stations", () -> ((RecyclerView) Ui.find(list, R.id.fg_center_list_rv)).getAdapter() != null);
        click(list, R.id.header_tv_save);
        HostFragmentActivity add = next(list);
        assertEquals("新增站点", text(add, R.id.header_tv_title));
        type(add, R.id.center_ed_name, "八一社区服务站");
        type(add, R.id.center_ed_manager, "吴站长");
        type(add, R.id.center_ed_location, "江西省南昌市东湖区八一大道6号");
        click(add, R.id.center_tv_upload);
        // The add form finishes itself on success, so isFinishing marks the save as done.
        TestSupport.waitFor("the new station", add::isFinishing);
        assertEquals("站点新增成功", toast());

        // Typing alone does not search; the editor's search action below starts it.
        type(list, R.id.fg_center_ed_search, "八一");
        ((TextView) Ui.find(list, R.id.fg_center_ed_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = rows(list, R.id.fg_center_list_rv, 1);
        assertEquals("吴站长", rowText(found, 0, R.id.center_list_tv_manager));
        click(row(found, 0));
        HostFragmentActivity edit = next(list);
        assertEquals("江西省南昌市东湖区八一大道6号", text(edit, R.id.center_ed_location));
        type(edit, R.id.center_ed_manager, "郑站长");
        click(edit, R.id.center_tv_upload);
        TestSupport.waitFor("the edit", edit::isFinishing);
        // The stations table keeps the name under STATION_ADDRESS and the manager under
        // FUNCTIONARY, so the edit is checked there.
        assertEquals("郑站长", Store.str(store().find("stations", "STATION_ADDRESS", "八一社区服务站"), "FUNCTIONARY"));
    }

    @Test
    public void stationListIsTheUsersOwn() {
        // nurse31's station list holds only its own station.
        HostFragmentActivity list = plusRow(home("nurse31"), R.id.pop_ll_center);
        RecyclerView found = rows(list, R.id.fg_center_list_rv, 1);
        assertEquals("宝安区养老服务站", rowText(found, 0, R.id.center_list_tv_name));
    }

    @Test
    public void reviewJoinApplications() {
        // The unreviewed tab shows first, with one application.
        HostFragmentActivity joins = plusRow(home("manager01"), R.id.pop_ll_stationJoinUser);
        RecyclerView list = rows(joins, R.id.joinUser_rv, 1);
        assertEquals("陈老伯（家属陈小明）", rowText(list, 0, R.id.joinUser_ad_tv_name));
        assertEquals("未审核", rowText(list, 0, R.id.joinUser_ad_tv_status));
        click(joins, R.id.joinUser_rb_reviewed);
        // The tabs reload the same list, so the wait is on the first row's elder name changing
        // rather than on a row count.
        TestSupport.waitFor("the approved", () -> "刘奶奶".equals(((BaseQuickAdapter<CenterJoinUserBean.DataDTO, ?>) list.getAdapter()).getData().get(0).eldName));
        assertEquals("审核通过", rowText(list, 0, R.id.joinUser_ad_tv_status));
        click(joins, R.id.joinUser_rb_refused);
        TestSupport.waitFor("the refused", () -> "周大娘".equals(((BaseQuickAdapter<CenterJoinUserBean.DataDTO, ?>) list.getAdapter()).getData().get(0).eldName));
        assertEquals("审核不通过", rowText(list, 0, R.id.joinUser_ad_tv_status));
    }

    @Test
    public void permissionBitsAndRequiredFields() {
        // nurse01 has none of the bits: no monitor, and a station reached by its QR code keeps
        // the reimbursements closed.
        HostFragmentActivity home = home("nurse01");
        // With none of the bits, the monitor entry only toasts a refusal.
        click(home, R.id.nurse_mine_monitor);
        assertEquals("您的权限不足暂不能使用该功能，如有疑问请联系中心客服", toast());
        // The extras stand for a scanned station code: action tag, station id, name and type; the
        // tree's permission check is not on this path.
        Intent byQr = new Intent(RuntimeEnvironment.getApplication(), HostFragmentActivity.class)
                .putExtra("action_tag", "action_tag_center_detail")
                .putExtra("sp_station_id", "3db4f57f75ed4d219573f7e40a0c8270").putExtra("sp_station_name", "东湖社区服务站").putExtra("sp_station_type", "Sc");
        HostFragmentActivity station = Robolectric.buildActivity(HostFragmentActivity.class, byQr).setup().get();
        // The reimbursement entry is then refused for this account.
        click(station, R.id.agency_ll_reimbursement);
        assertEquals("您的账号无权限查看该记录", toast());

        HostFragmentActivity list = plusRow(home("manager01"), R.id.pop_ll_center);
        click(list, R.id.header_tv_save);
        HostFragmentActivity add = next(list);
        // The name is checked before the address: with only an address the name toast shows, and
        // with a name but an emptied address the address toast shows.
        type(add, R.id.center_ed_location, "江西省南昌市东湖区");
        click(add, R.id.center_tv_upload);
        assertEquals("请输入站点名称", toast());
        type(add, R.id.center_ed_name, "新站点");
        type(add, R.id.center_ed_location, "");
        click(add, R.id.center_tv_upload);
        assertEquals("请输入站点地址", toast());
    }
}
