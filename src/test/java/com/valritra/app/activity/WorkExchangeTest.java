package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubserver.Store;

/** J16: sending a work-exchange task to colleagues. */
@RunWith(RobolectricTestRunner.class)
public class WorkExchangeTest {

    /** Picks a row of the region dialog that lists the given names. */
    static void pickRegion(String name) {
        ListView list = findList(Taps.dialog().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                Taps.click(list);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the colleague of the given name in a list of colleagues, or null. */
    static View colleague(RecyclerView list, String name) {
        Taps.click(list);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.ad_employee_item_tv_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Ticks the colleague of the given name in the recipients grid. */
    private static void tick(RecyclerView people, String name) {
        Taps.click(colleague(people, name).findViewById(R.id.ad_employee_item_cb));
    }

    @Test
    public void taskGoesToEachChosenColleague() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        Intent intent = DailyWorkHome.plusMenu(home, R.id.pop_ll_task);
        WorkExchangeActivity screen = DailyWorkHome.open(intent);
        RecyclerView people = screen.findViewById(R.id.work_exchange_rv_people);
        TestSupport.waitFor("the station's colleagues", () -> people.getAdapter() != null);
        assertEquals(EmployeeListTest.staff("S01"), people.getAdapter().getItemCount());

        Taps.click(screen, R.id.work_exchange_bt_commit);
        assertEquals("请填写交流内容或添加图片", Taps.toast());
        ((TextView) screen.findViewById(R.id.work_exchange_ed_content)).setText("请明早八点到服务站开会");
        Taps.click(screen, R.id.work_exchange_bt_commit);
        assertEquals("请选择工作交流对象", Taps.toast());

        // region, then the station there, then the colleagues
        Taps.click(screen, R.id.work_exchange_tv_location);
        pickRegion("浙江省");
        pickRegion("杭州市");
        pickRegion("西湖区");
        assertEquals("浙江/杭州市/西湖区", ((TextView) screen.findViewById(R.id.work_exchange_tv_location)).getText().toString());
        ListView centres = screen.findViewById(R.id.work_exchange_lv_center);
        TestSupport.waitFor("the stations of the region", () -> centres.getAdapter() != null && centres.getCount() > 0);
        assertEquals(1, centres.getCount());
        centres.performItemClick(null, 0, 0);
        assertEquals("西湖区养老服务站", ((TextView) screen.findViewById(R.id.work_exchange_tv_center)).getText().toString());
        TestSupport.waitFor("the colleagues", () -> colleague(people, "钱站长") != null);
        tick(people, "钱站长");
        tick(people, "孙护工");

        RecyclerView photos = screen.findViewById(R.id.work_exchange_rv_img);
        Taps.click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad_data_collection_item_iv));
        Taps.dialogButton("手机相册");
        DailyWorkHome.answerGallery(screen, "meeting.jpg");

        Taps.click(screen, R.id.work_exchange_bt_commit);
        TestSupport.waitFor("the task to be published", screen::isFinishing);
        assertEquals("发布成功", Taps.toast());
        List<JsonObject> rows = TestSupport.server().store().where("plans", "content_arrangement", "请明早八点到服务站开会");
        assertEquals(2, rows.size());
        for (JsonObject row : rows) {
            assertEquals("taskArrangement", Store.str(row, "plan_type"));
            assertEquals("王护工", Store.str(row, "arrangerName"));
            assertEquals(intent.getStringExtra("sp_time").substring(0, 16) + ":00", Store.str(row, "start_time"));
            assertTrue(Store.str(row, "picture_Path").startsWith("uploadFiles/taskArrangement/"));
        }
        Set<String> executors = new TreeSet<>();
        for (JsonObject row : rows) {
            executors.add(Store.str(row, "executor"));
        }
        assertEquals("[U3001, U3002]", executors.toString());
    }
}
