/*
 * Robolectric tests for the detail screen of a work record opened from the unread-message list,
 * run against the stub server's store. The first test opens a commented record from the list, then
 * checks that opening it marks the comment read and that the screen shows the record's text,
 * comments and likes. It then likes the record, comments on it and replies to a comment, and
 * checks that the comment read is gone from a reloaded list. The second test builds the detail
 * screen directly for one record of each other type and waits until that type's view shows its
 * text.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Reading a work record of each type with its comments and likes, and marking it read. */
@RunWith(RobolectricTestRunner.class)
public class UnReadMessageItemDetailTest {

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so polls can run before the first answer
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of an unread-message list that shows the given words, or null. */
    private static View row(RecyclerView list, String words) {
        View row = Ui.row(list, words);
        // Returns the unReadMsg_item view inside the row, which is the view that takes the tap.
        return row == null ? null : row.findViewById(R.id.unReadMsg_item);
    }

    /** Writes into the comment popup and sends it. */
    private static void comment(String words) {
        ((TextView) Ui.popup().findViewById(R.id.ed_comment)).setText(words);
        // The popup is looked up again for the send button rather than kept from the line above.
        click(Ui.popup().findViewById(R.id.tv_commit));
    }

    /** The list that the home's unread-message bar opens (started here with the bar's intent). */
    private static UnReadMessageListActivity messages() {
        // The list is built directly with the system_msg extra, as the home's bar would start it.
        return Robolectric.buildActivity(UnReadMessageListActivity.class, new Intent().putExtra("system_msg", true)).setup().get();
    }

    @Test
    public void commentedRecordIsReadLikedAndAnswered() {
        TestSupport.login("nurse01", "123456");
        UnReadMessageListActivity messages = messages();
        RecyclerView list = messages.findViewById(R.id.rv);
        TestSupport.waitFor("the unread comments", () -> row(list, "宣传做得好") != null);
        UnReadMessageItemDetailActivity screen = TestSupport.next(messages, row(list, "宣传做得好"), UnReadMessageItemDetailActivity.class);
        // The commented record arrives as item type 6.
        assertEquals("6", screen.getIntent().getStringExtra("item_type"));
        Store store = store();
        // Opening the record writes the comment's status as read on the server, which the store
        // reflects.
        TestSupport.waitFor("the comment marked read", () -> "1".equals(Store.str(store.find("topics", "tid", "TP3001"), "status")));

        TestSupport.waitFor("the record", () -> text(screen, R.id.un_read_msg_detail_tv_outDoor_content).length() > 0);
        assertEquals("居家养老", text(screen, R.id.un_read_msg_detail_tv_type));
        assertEquals("社区义诊宣传", text(screen, R.id.un_read_msg_detail_tv_outDoor_content));
        assertEquals("工作人员：王护工", text(screen, R.id.un_read_msg_detail_tv_outDoor_name));
        assertEquals("服务对象：陈老伯", text(screen, R.id.un_read_msg_detail_tv_outDoor_target));
        RecyclerView comments = screen.findViewById(R.id.un_read_msg_detail_rv_comment);
        TestSupport.waitFor("the comments", () -> count(comments) == 1);
        // Before the tap, the only person shown as liking the record is 李站长.
        assertEquals("李站长", text(screen, R.id.un_read_msg_detail_tv_like_people).trim());

        click(screen, R.id.cb_work_record_like);
        TestSupport.waitFor("the like", () -> text(screen, R.id.un_read_msg_detail_tv_like_people).contains("王护工"));
        // The like adds a points row for event I6001, making two.
        assertEquals(2, store.where("points", "event_id", "I6001").size());

        click(screen, R.id.ll_work_record_comment);
        comment("");
        // An empty comment is refused, and nothing is added to the list.
        TestSupport.waitFor("the refusal", () -> "评论内容不能为空".equals(toast()));
        click(screen, R.id.ll_work_record_comment);
        comment("谢谢站长");
        TestSupport.waitFor("the new comment", () -> count(comments) == 2);

        // a reply to the manager's comment becomes his unread message
        click(Ui.find(Ui.row(comments, "宣传做得好"), "宣传做得好"));
        comment("下次继续");
        TestSupport.waitFor("the reply", () -> count(comments) == 3);
        // The reply is addressed to the manager, U1001.
        assertEquals("U1001", Store.str(store.find("replays", "rcontent", "下次继续"), "touname_id"));

        // back on the list, the comment read is no longer there
        screen.finish();
        // Old toasts are cleared so the empty-list toast can only come from the reloaded list.
        ShadowToast.reset();
        RecyclerView left = messages().findViewById(R.id.rv);
        // The reload ends either with rows or with the empty-list toast.
        TestSupport.waitFor("the list reloaded", () -> count(left) > 0 || "暂无新消息".equals(toast()));
        assertNull(row(left, "宣传做得好"));
    }

    @Test
    public void oneRecordOfEachType() {
        TestSupport.login("nurse01", "123456");
        // Each record gives its type, its ID, the name of a view that must show its text, and that
        // text.
        String[][] records = {
                // type, id, view, text
                {"1", "W3001", "un_read_msg_detail_tv_home_work_target", "服务对象：陈老伯"},
                {"2", "P4001", "un_read_msg_detail_tv_content", "查房：血压130/85，精神良好"},
                {"3", "T5001", "un_read_msg_detail_tv_plan_content", "整理本周服务台账"},
                {"7", "C3001", "un_read_msg_detail_tv_checkIn_type", "上班打卡"},
                {"9", "K8001", "un_read_msg_detail_tv_outDoor_content", "午餐：米饭、清蒸鱼、青菜"}};
        for (String[] r : records) {
            UnReadMessageItemDetailActivity screen = Robolectric.buildActivity(UnReadMessageItemDetailActivity.class,
                    new Intent().putExtra("item_id", r[1]).putExtra("item_type", r[0]).putExtra("title", "记录详情")).setup().get();
            // The view's ID is looked up from its resource name in the app's package.
            int view = RuntimeEnvironment.getApplication().getResources().getIdentifier(r[2], "id", "com.valritra.app");
            TestSupport.waitFor("record " + r[1], () -> r[3].equals(text(screen, view)));
            // The text being shown is not enough on its own; the loading dialog must also have
            // closed.
            assertFalse("record " + r[1] + " still loading", Ui.dialogShows("加载中…"));
            if ("9".equals(r[0])) {
                // the kitchen record's worker is the one liked
                click(screen, R.id.cb_work_record_like);
                // The like on the kitchen record is saved as exactly one points row.
                TestSupport.waitFor("the like", () -> store().where("points", "event_id", "K8001").size() == 1);
                assertEquals("U1001", Store.str(store().where("points", "event_id", "K8001").get(0), "target_id"));
            }
        }
    }
}
