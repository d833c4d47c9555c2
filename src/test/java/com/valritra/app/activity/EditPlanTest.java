/*
 * Tests the plan editor reached from the home's plus menu, where the plan and summary tabs each
 * require their own content before publishing. Drafts last across openings: the state saved for
 * the gallery and a summary kept on back come back on the next opening, while publishing or
 * declining to keep leaves the next one empty. Published rows are checked in the store's plans
 * table.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.plusRow;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Writing a personal plan or a work summary, with the drafts kept between openings. */
@RunWith(RobolectricTestRunner.class)
public class EditPlanTest {

    @Test
    public void personalPlanWithPhotoIsPublished() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        EditPlanActivity screen = plusRow(home, R.id.pop_ll_plan);
        assertEquals("个人计划", text(screen, R.id.ed_plan_tv_title));
        String start = text(screen, R.id.ed_plan_tv_start_time);
        // The start time shown is the sp_time extra cut to its first 16 characters, down to
        // minutes; the stored start_time adds ":00" for the seconds.
        assertEquals(screen.getIntent().getStringExtra("sp_time").substring(0, 16), start);

        click(screen, R.id.ed_plan_bt_commit);
        // Publishing with no content is refused with a toast.
        assertEquals("请输入工作内容", toast());

        type(screen, R.id.ed_plan_tv_content, "下午整理服务台账");
        RecyclerView photos = screen.findViewById(R.id.ed_plan_rv_img);
        // The only photo row is the add button; picking a gallery image adds a row, giving two.
        click(Ui.row(photos, 0).findViewById(R.id.ad_data_collection_item_iv));
        dialogButton("手机相册");
        Ui.answerGallery(screen, "plan.jpg");
        assertEquals(2, photos.getAdapter().getItemCount());
        // the screen stopped for the gallery stores its drafts
        screen.onSaveInstanceState(new Bundle());

        click(screen, R.id.ed_plan_bt_commit);
        TestSupport.waitFor("the plan to be published", screen::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject row = store().find("plans", "content_arrangement", "下午整理服务台账");
        assertEquals("personalPlan", Store.str(row, "plan_type"));
        assertEquals("U1002", Store.str(row, "executor"));
        assertEquals(start + ":00", Store.str(row, "start_time"));
        // The uploaded photo is kept as a path under the taskArrangement upload folder.
        assertTrue(Store.str(row, "picture_Path").startsWith("uploadFiles/taskArrangement/"));
        // the published plan is no draft any more
        assertEquals("", text(plusRow(home, R.id.pop_ll_plan), R.id.ed_plan_tv_content));
    }

    @Test
    public void summaryDraftIsKeptOrDropped() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        EditPlanActivity screen = plusRow(home, R.id.pop_ll_plan);
        click(screen, R.id.ed_plan_rb_personal_summary);
        assertEquals("个人总结", text(screen, R.id.ed_plan_tv_title));
        click(screen, R.id.ed_plan_bt_commit);
        assertEquals("请填写总结内容", toast());

        type(screen, R.id.ed_plan_tv_summary_content, "本周完成上门服务十二次");
        // Back with a summary typed asks whether to keep it; keeping closes the screen with the
        // draft stored.
        screen.onBackPressed();
        dialogButton("保留");
        assertTrue(screen.isFinishing());

        EditPlanActivity again = plusRow(home, R.id.pop_ll_plan);
        assertEquals("本周完成上门服务十二次", text(again, R.id.ed_plan_tv_summary_content));
        click(again, R.id.ed_plan_rb_personal_summary);
        again.onBackPressed();
        // Declining to keep drops the draft, so the third opening starts with an empty summary.
        dialogButton("不保留");

        EditPlanActivity third = plusRow(home, R.id.pop_ll_plan);
        assertEquals("", text(third, R.id.ed_plan_tv_summary_content));
        click(third, R.id.ed_plan_rb_personal_summary);
        type(third, R.id.ed_plan_tv_summary_content, "本月服务总结");
        click(third, R.id.ed_plan_bt_commit);
        TestSupport.waitFor("the summary to be published", third::isFinishing);
        // Publishing from the summary tab stores plan_type workSummary, not personalPlan.
        assertEquals("workSummary", Store.str(store().find("plans", "content_arrangement", "本月服务总结"), "plan_type"));
    }
}
