/*
 * Shows a letter-indexed, checkable list of workers and, on confirm, adds the checked workers to a
 * Rong IM group or removes them from it, depending on intent flags. initViews copies the shared
 * worker map and builds candidates from it (leaving out current members when adding) or from the
 * passed member list (when removing). Each candidate gets a pinyin first letter and the list is
 * sorted, then handed to StartDiscussionAdapter. The adapter keeps per-row check state in mCBFlag
 * and mirrors clicked workers into mSelectedFriend and an avatar strip. Saving signs each member
 * operation through the app server, then calls the IM group endpoint, tracking outstanding
 * requests in mPendingCount and failures in mOperateFailed.
 */
package com.valritra.app.rongyun;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.rongyun.pinyin.CharacterParser;
import com.valritra.app.rongyun.pinyin.SideBar;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendsActivity extends BaseActivity {

    @BindView(R.id.header_tv_multipleChoices)
    TextView header_tv_multipleChoices;
    @BindView(R.id.header_ll_back)
    LinearLayout header_ll_back;
    @BindView(R.id.header_tv_save)
    TextView header_tv_save;
    @BindView(R.id.header_tv_title)
    TextView header_txt_title;
    /**
     * Rows the adapter renders. It is assigned by the adapter's constructor and setData, so after
     * initView it is the same list object as sourceDataList.
     */
    public List<CenterWorkerListBean.DataBean> adapterList;
    private boolean isAddGroupMember;
    private boolean isDeleteGroupMember;
    private List<CenterWorkerListBean.DataBean> addGroupMemberList;
    private List<CenterWorkerListBean.DataBean> deleteGroupMemberList;
    private boolean isCrateGroup;
    private boolean isCrateTag;
    private boolean isStartPrivateChat;
    private String conversationStartId;
    private String conversationStartType = "null";
    private boolean isSelectFriends;
    private StartDiscussionAdapter adapter;
    /**
     * Check state keyed by row position, pre-filled with false for every row by the adapter's
     * init. getView and updateSelectedSizeView unbox these values, so every row position needs an
     * entry.
     */
    public Map<Integer, Boolean> mCBFlag;

    private LinearLayout mSelectedFriendsLinearLayout;
    /**
     * Workers the user has ticked, in click order. Its indices match the child views of
     * mSelectedFriendsLinearLayout, so a removal can drop the avatar at the same index.
     */
    private List<CenterWorkerListBean.DataBean> mSelectedFriend;
    private CharacterParser mCharacterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Unsorted candidates gathered in initViews. fillSourceDataList turns them into
     * sourceDataList.
     */
    private List<CenterWorkerListBean.DataBean> data_list = new ArrayList<CenterWorkerListBean.DataBean>();
    private List<CenterWorkerListBean.DataBean> sourceDataList = new ArrayList<>();
    @BindView(R.id.dis_friendlistview)
    ListView mListView;
    @BindView(R.id.dis_sidrbar)
    SideBar mSidBar;
    @BindView(R.id.dis_dialog)
    TextView dialog;
    @BindView(R.id.dis_show_no_friend)
    TextView mNoFriends;
    private String mSelfId;
    private SelectFriendsActivity mSelf;
    private String token;

    private String mUserId;
    private Gson mGon;
    /**
     * A private copy of the shared worker map, so removing current group members below leaves
     * NewHomepageActivity.mWorkerMap untouched.
     */
    private Map<String, CenterWorkerListBean.DataBean> mWorkerMap;
    private AlertLoadingDialog loadingDialog;
    private ArrayList<String> discListMember;
    private String mGroupName;

    private static final String TAG = SelectFriendsActivity.class.getSimpleName();

    private String mGroupId;
    private String mTimestamp;
    private String mNonce;
    /**
     * Group requests of the current save that have not yet reached their final callback. It is set
     * to the selection size before any request goes out.
     */
    private int mPendingCount;
    /**
     * Set when any request of the current save fails. It blocks the success message, the refresh
     * event and finish.
     */
    private boolean mOperateFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_selectfriends);
        setStatusBarTextColor(true);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mSelf = this;
        mGon = new Gson();
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mWorkerMap = new HashMap<>();
        mWorkerMap.putAll(NewHomepageActivity.mWorkerMap);
        mCharacterParser = CharacterParser.getInstance();
        pinyinComparator = PinyinComparator.getInstance();
        mSelectedFriend = new ArrayList<>();
        mSelfId = SharePrefsUtil.getInstance().getString("sp_id");
        mSelectedFriendsLinearLayout = (LinearLayout) findViewById(R.id.ll_selected_friends);
        // The intent flags choose the mode. When both are false, no candidates are loaded and the
        // list stays empty.
        isAddGroupMember = getIntent().getBooleanExtra("chat_group_member_add", false);
        isDeleteGroupMember = getIntent().getBooleanExtra("chat_group_member_remove", false);
        if (isAddGroupMember || isDeleteGroupMember){
            mGroupId = getIntent().getStringExtra("item_id");
            mGroupName = getIntent().getStringExtra("item_name");
            if (isAddGroupMember) {
                addGroupMemberList = (List<CenterWorkerListBean.DataBean>) getIntent().getSerializableExtra("chat_group_member");
                if (null != addGroupMemberList) {
                    Map<String, CenterWorkerListBean.DataBean> workerMap = mWorkerMap;
                    for (CenterWorkerListBean.DataBean dataBean : addGroupMemberList) {
                        // Current members are removed by USER_ID, so only workers outside the
                        // group remain selectable.
                        workerMap.remove(dataBean.USER_ID);
                    }
                    Set<String> keys = workerMap.keySet();
                    for (String s : keys) {
                        // HashMap key order gives the initial order, which the pinyin sort later
                        // replaces.
                        data_list.add(workerMap.get(s));
                    }
                }
                // This also runs when no member list arrived. data_list is then empty and the
                // empty-list notice is shown.
                fillSourceDataList();
            } else {
                deleteGroupMemberList = (List<CenterWorkerListBean.DataBean>) getIntent().getSerializableExtra("chat_group_member");
                // Removal mode lists only the passed members. With a null or empty list,
                // fillSourceDataList is skipped, so the empty-list notice is not turned on here.
                if (null != deleteGroupMemberList && deleteGroupMemberList.size() > 0) {
                    data_list.addAll(deleteGroupMemberList);
                    fillSourceDataList();
                }
            }
        }
        // setTitle must run before initView because it may set isStartPrivateChat, which getView
        // reads on every bind.
        setTitle();
        initView();
    }

    private void initView() {
        // The adapter is built once around sourceDataList. It has to come after
        // fillSourceDataList, because that method replaces sourceDataList with a new list.
        if (adapter == null) {
            adapter = new StartDiscussionAdapter(mSelf, sourceDataList);
            mListView.setAdapter(adapter);
        }
        mSidBar.setTextView(dialog);
        //设置右侧触摸监听
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    //跳转到列表中指定选项的位置
                    mListView.setSelection(position);
                }
            }
        });
    }

    private void fillSourceDataList() {
        if (data_list != null && data_list.size() > 0) {
            // filledData returns a new list holding the same bean objects, now each carrying a
            // first letter.
            sourceDataList = filledData(data_list);
        } else {
            mNoFriends.setVisibility(View.VISIBLE);
        }
        //根据a-z进行排序源数据
        if (sourceDataList.size() > 0) {
            // The sort happens before the adapter is created, so row positions, letter headers and
            // mCBFlag indices all follow PinyinComparator order.
            Collections.sort(sourceDataList, pinyinComparator);
        }
    }

    /**
     * Sets first_letter on each bean from the first character of its name's pinyin spelling,
     * upper-cased. For example, a spelling starting "zh" yields "Z", while an empty spelling or a
     * first character outside A–Z, such as a digit, yields "#". The beans are changed in place and
     * collected into a new list.
     */
    private List<CenterWorkerListBean.DataBean> filledData(List<CenterWorkerListBean.DataBean> date) {
        List<CenterWorkerListBean.DataBean> mSortList = new ArrayList<CenterWorkerListBean.DataBean>();
        //汉字转换成拼音
        for (int i = 0; i < date.size(); i++) {
            CenterWorkerListBean.DataBean sortModel = date.get(i);
            String pinyin = mCharacterParser.getSpelling(sortModel.NAME);
            String sortString;
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setFirst_letter(sortString);
            } else {
                sortModel.setFirst_letter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Of the flags checked here, only isDeleteGroupMember and isAddGroupMember are assigned in
     * this class. Any other mode falls to the last branch.
     */
    private void setTitle() {
        if (isDeleteGroupMember) {
            header_txt_title.setText(getString(R.string.chat_deleteGroupMembers));
        } else if (isAddGroupMember) {
            header_txt_title.setText(getString(R.string.chat_addGroupMembers));
        } else if (isCrateGroup) {
            header_txt_title.setText(getString(R.string.chat_selectContacts));
        } else {
            if (isCrateTag || isSelectFriends) {
                header_txt_title.setText(getString(R.string.chat_selectContacts));
            } else {
                header_txt_title.setText(getString(R.string.select_contact));
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                // Unless the "isDebug" preference in "config" is true, this mode sets
                // isStartPrivateChat. getView then only records check state, and
                // updateSelectedSizeView does nothing.
                if (!sp.getBoolean("isDebug", false)) {
                    isStartPrivateChat = true;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mListView = null;
        adapter = null;
    }


    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                // An empty selection is rejected before any request is sent.
                if (mSelectedFriend.size() == 0) {
                    showMsg("请选择用户");
                    return;
                }
                String reqUrl="https://api-cn.ronghub.com/group/join.json";
                // Remove mode switches the endpoint to the quit call. If both flags were set, the
                // join call is kept.
                if (!isAddGroupMember && isDeleteGroupMember) {
                    reqUrl = "https://api-cn.ronghub.com/group/quit.json";
                }
                // The counters are reset before the loop so each save counts only its own
                // requests. Each selected worker starts its own request chain, and the chains
                // finish in any order.
                mPendingCount = mSelectedFriend.size();
                mOperateFailed = false;
                for (int i = 0; i < mSelectedFriend.size(); i++) {
                    LogUtils.e(TAG,"获取融：第几次"+i);
                    // The index i is passed only for logging.
                    operateGroupMember(mSelectedFriend.get(i).USER_ID,mGroupId,mGroupName,reqUrl,i);
                }
                break;
        }
    }

    /**
     * A two-step request for one worker. It first asks the app server (HttpUrls.IM_SIGN) to sign
     * the timestamp and nonce, then calls the given group endpoint with that signature in the
     * headers. The callback that ends each chain decrements mPendingCount and, on failure, sets
     * mOperateFailed.
     */
    private void operateGroupMember(String userId,String groupId,String groupName,String url,int position) {

        // Milliseconds since the epoch as decimal text. The same string goes to the signing
        // request and into the group call's Timestamp header, so the signature matches.
        String mTimestamp = ""+System.currentTimeMillis();
        Random random = new Random();
        String mNonce = "";
        // The nonce is five random ints concatenated as decimal text. For example, 12, -7, 3, 40
        // and 5 give "12-73405", so its length and minus signs vary from call to call.
        for (int i = 0; i < 5; i++) {
            mNonce = mNonce + random.nextInt();
        }

        // Copied into a final local so the anonymous callbacks can capture it, since mNonce is
        // reassigned in the loop above.
        String finalMNonce = mNonce;
        // 先向服务端获取签名，再用签名调用融云群成员接口
        OkHttpUtils.post(HttpUrls.IM_SIGN)
                .params("timestamp", ""+mTimestamp)
                .params("nonce", mNonce)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e(TAG,"获取融云签名："+s+"----timestamp:"+mTimestamp+"-----nonce:"+ finalMNonce+"-----uerId:"+userId+"----次数："+position);
                // The server's response body s is used directly as the Signature header. The Nonce
                // and Timestamp headers must be exactly the values that were signed.
                OkHttpUtils.post(url)
                            .params("userId", userId)
                            .params("groupId", groupId)
                            .params("groupName", groupName)
                        .headers("Host", "api-cn.ronghub.com")
                        .headers("App-Key", "YOUR_APP_KEY")
                        .headers("Nonce", finalMNonce)
                        .headers("Timestamp", ""+mTimestamp)
                        .headers("Signature", s)
                        .headers("Content-Type", "application/x-www-form-urlencoded")
                        .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, "群成员增删：" + s);
                        // The body is parsed before the counter is touched. A code of 200 counts
                        // as success. Any other code marks the whole save as failed and shows
                        // errorMessage.
                        ChatResultBean resultBean = mGon.fromJson(s, ChatResultBean.class);
                        mPendingCount--;
                        if (200 == resultBean.code) {
                            // Only the request that brings the count to zero can finish the
                            // screen, and only if no sibling failed. With three workers, successes
                            // leaving 2, 1 and 0 finish on the third, but one failure anywhere
                            // leaves the screen open.
                            if (mPendingCount == 0 && !mOperateFailed) {
                                showMsg("操作成功");
                                // The last response body is passed along with REFRESH_GROUP_DETAIL
                                // for subscribers that reload the group.
                                EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_GROUP_DETAIL, s));
                                SelectFriendsActivity.this.finish();
                            }
                        } else {
                            mOperateFailed = true;
                            showMsg(resultBean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "群成员增删异常："+e.toString());
                        mPendingCount--;
                        // A network failure also counts the request as done and blocks the success
                        // path, so the screen stays open.
                        mOperateFailed = true;
                        showMsg(e.toString());
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e(TAG, "获取融云签名异常："+e.getMessage());
                // If signing fails, the group call is never made. It still counts as a finished,
                // failed request for this save.
                mPendingCount--;
                mOperateFailed = true;
                showMsg(e.toString());
            }
        });
    }

    /**
     * Renders rows from adapterList with a letter header on the first row of each initial. It
     * keeps per-position check state in the activity's mCBFlag so recycled row views show the
     * right tick.
     */
    class StartDiscussionAdapter extends BaseAdapter implements SectionIndexer {
        private ArrayList<CheckBox> checkBoxList = new ArrayList<CheckBox>();
        private Context context;

        public StartDiscussionAdapter(Context context, List<CenterWorkerListBean.DataBean> adapterList) {
            this.context = context;
            // Writes the activity's adapterList rather than a field of its own, and replaces
            // mCBFlag, so the adapter and activity share this state.
            SelectFriendsActivity.this.adapterList = adapterList;
            mCBFlag = new HashMap<>();
            init();
        }

        public void setData(List<CenterWorkerListBean.DataBean> adapterList) {
            SelectFriendsActivity.this.adapterList = adapterList;
            init();
        }

        void init() {
            for (int i = 0; i < adapterList.size(); i++) {
                // Every row index gets false. Later reads unbox these values and rely on an entry
                // existing for each row.
                mCBFlag.put(i, false);
            }
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CenterWorkerListBean.DataBean friend = adapterList.get(position);
            final ViewHolder holder;
            // Child views are inflated and looked up only for a fresh row. Recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_selector_item, parent, false);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.dis_friendname);
                holder.tvLetter = (TextView) convertView.findViewById(R.id.dis_catalog);
                holder.mImageView = (ImageView) convertView.findViewById(R.id.dis_frienduri);
                holder.isSelect = (CheckBox) convertView.findViewById(R.id.dis_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //根据position获取分类的首字母的char ASCII值
            int section = getSectionForPosition(position);

            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(friend.first_letter);
            } else {
                holder.tvLetter.setVisibility(View.GONE);
            }
            // Listeners are reattached on every bind because a recycled view may now show another
            // position. Each closure captures this row's position and friend.
            if (isStartPrivateChat) {
                holder.isSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.isSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // In private-chat mode a check change only records state. The selection
                        // strip and confirm button are not updated.
                        mCBFlag.put(position, holder.isSelect.isChecked());
                    }
                });
            } else {
                holder.isSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is stored first so that updateSelectedSizeView counts it.
                        mCBFlag.put(position, holder.isSelect.isChecked());
                        updateSelectedSizeView(mCBFlag);
                        // The toggle follows list membership rather than the checkbox state. The
                        // avatar at the same index in the strip is removed so both stay aligned.
                        if (mSelectedFriend.contains(friend)) {
                            int index = mSelectedFriend.indexOf(friend);
                            if (index > -1) {
                                mSelectedFriendsLinearLayout.removeViewAt(index);
                            }
                            mSelectedFriend.remove(friend);
                        } else {
                            mSelectedFriend.add(friend);
                            LinearLayout linearLayout = (LinearLayout) View.inflate(SelectFriendsActivity.this, R.layout.chat_item_selected_friends, null);
                            ImageView photoUri = (ImageView) linearLayout.findViewById(R.id.iv_selected_friends);
                            String imgUrl = friend.FACEPIC;
                            Glide.with(mSelf).load(imgUrl).into(photoUri);
                            // The image view is detached from its inflated wrapper before being
                            // added to the strip, because an Android view can have only one
                            // parent. The wrapper itself is discarded.
                            linearLayout.removeView(photoUri);
                            mSelectedFriendsLinearLayout.addView(photoUri);
                        }
                    }
                });
            }

            // Applied after the listeners are set. In private-chat mode, a change here fires
            // onCheckedChanged, which writes the same value back to mCBFlag.
            holder.isSelect.setChecked(mCBFlag.get(position));

            holder.tvTitle.setText(adapterList.get(position).NAME);
            // The row avatar is the base URL plus the upload path plus FACEPIC, loaded as a
            // rounded image with radius 25.
            String url = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + adapterList.get(position).FACEPIC;
            ImageUtil.loadUrlWithRadius(context, url, holder.mImageView, Constants.IMAGE_CIRCLE, 25f);
            return convertView;
        }

        /**
         * Counts ticked positions in mCBFlag, then shows the confirm label with the count and the
         * selection strip, or hides both when the count is 0. It does nothing in private-chat
         * mode. It reads keys 0 to size-1, relying on init having keyed mCBFlag by consecutive row
         * positions.
         */
        private void updateSelectedSizeView(Map<Integer, Boolean> mCBFlag) {
            int flag = 0;
            if (!isStartPrivateChat && mCBFlag != null) {
                for (int i = 0; i < mCBFlag.size(); i++) {
                    if (mCBFlag.get(i)) {
                        flag++;
                    }
                }

                if (flag == 0) {
                    header_tv_save.setText(getString(R.string.confirm));
                    header_tv_save.setVisibility(View.GONE);
                    mSelectedFriendsLinearLayout.setVisibility(View.GONE);
                } else {
                    // For example, with three rows ticked the label becomes the confirm text
                    // followed by "(3)".
                    header_tv_save.setText(getString(R.string.confirm) + "(" + flag + ")");
                    List<CenterWorkerListBean.DataBean> selectedFriends = new ArrayList<>();
                    for (int i = 0; i < sourceDataList.size(); i++) {
                        if (mCBFlag.get(i)) {
                            selectedFriends.add(sourceDataList.get(i));
                        }
                    }
                    mSelectedFriendsLinearLayout.setVisibility(View.VISIBLE);
                    header_tv_save.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public Object[] getSections() {
            // No section array is offered. Side-bar jumps call getPositionForSection directly with
            // a character.
            return new Object[0];
        }

        /**
         * 根据ListView的当前位置获取分类的首字母的Char ASCII值
         */
        @Override
        public int getSectionForPosition(int position) {
            // Returns the char code of the row's first letter, for example 'B' gives 66 and '#'
            // gives 35. It is a letter code, not an index into getSections.
            return adapterList.get(position).first_letter.charAt(0);
        }

        /**
         * 根据分类的首字母的Char ASCII值获取其第一次出现该首字母的位置
         */
        @Override
        public int getPositionForSection(int section) {
            // A linear scan from the top, so the first row with that initial wins. It returns -1
            // when none matches, which the side-bar listener treats as no jump.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = adapterList.get(i).first_letter;
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Caches one row's child views so getView skips repeated findViewById calls on recycled
         * rows.
         */
        final class ViewHolder {
            CheckBox isSelect;
            ImageView mImageView;
            TextView tvLetter;
            TextView tvTitle;
        }
    }
}
