/*
 * Drives the IM features as end-to-end Robolectric scenarios. home() logs the manager in and opens
 * the map home, then blocks until the RongCloud connection reports user U1001 and the home's
 * static worker map is filled, so each test starts from a connected, staffed screen. The first
 * test connects a second IM user to send a message before the manager logs in, then follows the
 * badge to the conversation list, into the conversation and a reply. The second test routes into a
 * group conversation, adds a colleague and leaves the group, and checks each step against the
 * server's store.
 */
package com.valritra.app.activity;

import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.find;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.rongyun.MyConversationActivity;
import com.valritra.app.rongyun.SelectFriendsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import stubserver.Store;

/**
 * Chat through RongCloud from the map home: the IM token and connection, the unread count
 * on the home, the conversation list, a private conversation, and a group's members added and the
 * group left through the RongCloud server API (answered by the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs before each test, ahead of any login, so the home that home() opens is the map home.
     */
    @Before
    public void mapHomeOn() {
        TestSupport.mapHomeOn();
    }

    /** The manager's map home with the IM connected. */
    static NewHomepageActivity home() {
        Intent login = TestSupport.login("manager01", "123456");
        NewHomepageActivity home = TestSupport.open(login);
        // The wait compares the current IM user id, so it passes only once the connection for the
        // logged-in manager is up; a connection for any other user keeps it waiting.
        TestSupport.waitFor("the IM connection", () -> "U1001".equals(RongIMClient.getInstance().getCurrentUserId()));
        // The map home keeps the staff of its own stations, whose names the IM screens show.
        TestSupport.waitFor("the staff", () -> !NewHomepageActivity.mWorkerMap.isEmpty());
        return home;
    }

    /**
     * Counts the locally held messages of the private conversation with the given user id: 1 on
     * the sender's side after her message, 2 on the manager's side after the reply.
     */
    static int privateMessages(String with) {
        return IMCenter.getInstance().getMessages(ConversationType.PRIVATE, with).size();
    }

    @Test
    public void unreadMessageOnHomeAndReplyInConversation() {
        // The server is started before the second IM user connects, since her message is sent
        // before any login.
        TestSupport.server();
        // 王护工 writes to 李站长 from her phone.
        RongIMClient.connect("rc-U1002", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // The message is sent only from onSuccess, once the connection as U1002 is up; the
                // error and database callbacks are empty, so a failed connection shows only as the
                // timeout of the wait below.
                IMCenter.getInstance().sendMessage(Message.obtain("U1001", ConversationType.PRIVATE,
                        TextMessage.obtain("站长，明天的排班收到了")), null, null, null);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
        // Waits until her one message is held before logging in, so the manager's unread count has
        // exactly that message to show.
        TestSupport.waitFor("her message", () -> privateMessages("U1001") == 1);

        NewHomepageActivity home = home();
        TextView badge = home.findViewById(R.id.map_hp_msg_count);
        TestSupport.waitFor("the unread count", () -> badge.getVisibility() == View.VISIBLE);
        // The badge pads the count with a space on each side, so one unread message reads " 1 ".
        assertEquals(" 1 ", badge.getText().toString());
        // The badge opens the message list (the RongCloud conversation-list route): her conversation, unread.
        click(badge);
        // The badge click only starts an intent; the list activity is built from that intent and
        // kept as a controller so that its pause and resume can be driven later to reload the
        // rows.
        ActivityController<UnReadMessageListActivity> list = Robolectric.buildActivity(UnReadMessageListActivity.class, TestSupport.nextStarted(home)).setup();
        UnReadMessageListActivity messages = list.get();
        assertEquals("消息", text(messages, R.id.header_tv_title));
        RecyclerView conversations = messages.findViewById(R.id.rv);
        TestSupport.waitFor("her conversation", () -> Ui.row(conversations, "王护工") != null);
        assertEquals("站长，明天的排班收到了", text(Ui.row(conversations, "王护工"), R.id.unReadMsg_tv_content));
        assertEquals("1条未读", text(Ui.row(conversations, "王护工"), R.id.unReadMsg_tv_event));

        // Her row opens the conversation; back on the list, it is read.
        MyConversationActivity chat = TestSupport.next(messages, Ui.row(conversations, "王护工"), MyConversationActivity.class);
        View conversation = chat.findViewById(R.id.chatLayout);
        assertEquals("王护工", text(chat, R.id.header_tv_title));
        assertNotNull(find(conversation, "王护工: 站长，明天的排班收到了"));
        TestSupport.waitFor("the count cleared", () -> badge.getVisibility() == View.GONE);
        // Pausing and resuming the list makes it read the conversations again, after which her row
        // shows zero unread.
        list.pause().resume();
        TestSupport.waitFor("her row read", () -> Ui.row(conversations, "0条未读") != null);

        Ui.firstEdit(conversation).setText("收到，谢谢");
        click(find(conversation, "发送"));
        // Two messages in the conversation with U1002: her incoming one plus this reply.
        TestSupport.waitFor("my reply", () -> privateMessages("U1002") == 2);
        // Sending one's own reply must not raise the unread badge again.
        assertEquals(View.GONE, badge.getVisibility());

        // The header opens the other user's profile; the started intent carries her IM user id as
        // item_id.
        click(chat, R.id.header_fl);
        Intent profile = TestSupport.nextStarted(chat);
        assertEquals(EmployeeDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("U1002", profile.getStringExtra("item_id"));
    }

    @Test
    public void groupMembersAddedAndGroupLeft() {
        Store store = TestSupport.store();
        NewHomepageActivity home = home();
        // Waits until the group's info is held by RongUserInfoManager, so the conversation header
        // can show the group's name.
        TestSupport.waitFor("the groups' info", () -> RongUserInfoManager.getInstance().getGroupInfo("G01") != null);
        // Opens the group conversation through the RongCloud route directly rather than through a
        // list row.
        RouteUtils.routeToConversationActivity(home, ConversationType.GROUP, "G01");
        MyConversationActivity chat = TestSupport.next(home, MyConversationActivity.class);
        assertEquals("东湖站工作群", text(chat, R.id.header_tv_title));
        HostFragmentActivity detail = TestSupport.next(chat, R.id.header_fl, HostFragmentActivity.class);
        assertEquals("chat_group_detail", detail.getIntent().getStringExtra("action_tag"));
        GridView members = detail.findViewById(R.id.group_detail_cgv_member);
        // The grid holds four tiles while the group has two members; tile 2 is the add tile tapped
        // below.
        TestSupport.waitFor("the members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 4);
        assertEquals("李站长", text(tile(members, 0), R.id.tv_username));
        assertEquals("王护工", text(tile(members, 1), R.id.tv_username));

        // The add tile lists the colleagues who are not in the group yet.
        SelectFriendsActivity select = TestSupport.next(detail, tile(members, 2).findViewById(R.id.iv_avatar), SelectFriendsActivity.class);
        ListView friends = select.findViewById(R.id.dis_friendlistview);
        View row = null;
        // Walks every friend row, checking that neither current member is offered and keeping the
        // row of the colleague to add; if she were not listed, row would stay null.
        for (int i = 0; i < friends.getAdapter().getCount(); i++) {
            View r = friends.getAdapter().getView(i, null, friends);
            String name = text(r, R.id.dis_friendname);
            assertTrue(name, !"李站长".equals(name) && !"王护工".equals(name));
            row = "赵护士".equals(name) ? r : row;
        }
        click(row.findViewById(R.id.dis_select));
        TextView save = select.findViewById(R.id.header_tv_save);
        // The save label counts the ticked colleagues, so one tick gives "(1)".
        assertEquals("确定(1)", save.getText().toString());
        click(save);
        TestSupport.waitFor("the member added", select::isFinishing);
        assertEquals("操作成功", Ui.toast());
        // The store then holds three member rows for G01: the two from before plus the one added.
        assertEquals(3, store.where("imgroupmembers", "groupId", "G01").size());
        // Back on the detail, the grid reloads to five tiles, one more than before.
        TestSupport.waitFor("the detail reloaded", () -> members.getAdapter().getCount() == 5);

        // Leaving the group.
        click(detail, R.id.group_detail_tv_exit);
        // Leaving needs the confirm dialog's button; the detail finishes only after it.
        Ui.dialogButton("确定");
        TestSupport.waitFor("the group left", detail::isFinishing);
        // The manager, U1001, must have no member row left in the group.
        assertTrue(store.where("imgroupmembers", "groupId", "G01").stream()
                .noneMatch(m -> "U1001".equals(Store.str(m, "userId"))));
    }

    /**
     * Builds one tile's view from the adapter without a layout pass, so its texts and child views
     * can be read and clicked.
     */
    static View tile(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
