package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** J15: writing a personal plan or a work summary, with the drafts kept between openings. */
@RunWith(RobolectricTestRunner.class)
public class EditPlanTest {

    private static String text(EditPlanActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(EditPlanActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void personalPlanWithPhotoIsPublished() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        Intent intent = DailyWorkHome.plusMenu(home, R.id.pop_ll_plan);
        EditPlanActivity screen = DailyWorkHome.open(intent);
        assertEquals("个人计划", text(screen, R.id.ed_plan_tv_title));
        String start = text(screen, R.id.ed_plan_tv_start_time);
        assertEquals(intent.getStringExtra("sp_time").substring(0, 16), start);

        Taps.click(screen, R.id.ed_plan_bt_commit);
        assertEquals("请输入工作内容", Taps.toast());

        type(screen, R.id.ed_plan_tv_content, "下午整理服务台账");
        RecyclerView photos = screen.findViewById(R.id.ed_plan_rv_img);
        Taps.click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad_data_collection_item_iv));
        Taps.dialogButton("手机相册");
        DailyWorkHome.answerGallery(screen, "plan.jpg");
        assertEquals(2, photos.getAdapter().getItemCount());

        Taps.click(screen, R.id.ed_plan_bt_commit);
        TestSupport.waitFor("the plan to be published", screen::isFinishing);
        assertEquals("发布成功", Taps.toast());
        JsonObject row = TestSupport.server().store().find("plans", "content_arrangement", "下午整理服务台账");
        assertEquals("personalPlan", Store.str(row, "plan_type"));
        assertEquals("U1002", Store.str(row, "executor"));
        assertEquals(start + ":00", Store.str(row, "start_time"));
        assertTrue(Store.str(row, "picture_Path").startsWith("uploadFiles/taskArrangement/"));
    }

    @Test
    public void summaryDraftIsKeptOrDropped() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        EditPlanActivity screen = DailyWorkHome.open(DailyWorkHome.plusMenu(home, R.id.pop_ll_plan));
        Taps.click(screen, R.id.ed_plan_rb_personal_summary);
        assertEquals("个人总结", text(screen, R.id.ed_plan_tv_title));
        Taps.click(screen, R.id.ed_plan_bt_commit);
        assertEquals("请填写总结内容", Taps.toast());

        type(screen, R.id.ed_plan_tv_summary_content, "本周完成上门服务十二次");
        screen.onBackPressed();
        Taps.dialogButton("保留");
        assertTrue(screen.isFinishing());

        EditPlanActivity again = DailyWorkHome.open(DailyWorkHome.plusMenu(home, R.id.pop_ll_plan));
        assertEquals("本周完成上门服务十二次", text(again, R.id.ed_plan_tv_summary_content));
        Taps.click(again, R.id.ed_plan_rb_personal_summary);
        again.onBackPressed();
        Taps.dialogButton("不保留");

        EditPlanActivity third = DailyWorkHome.open(DailyWorkHome.plusMenu(home, R.id.pop_ll_plan));
        assertEquals("", text(third, R.id.ed_plan_tv_summary_content));
        Taps.click(third, R.id.ed_plan_rb_personal_summary);
        type(third, R.id.ed_plan_tv_summary_content, "本月服务总结");
        Taps.click(third, R.id.ed_plan_bt_commit);
        TestSupport.waitFor("the summary to be published", third::isFinishing);
        assertEquals("workSummary", Store.str(TestSupport.server().store().find("plans", "content_arrangement", "本月服务总结"), "plan_type"));
    }
}
