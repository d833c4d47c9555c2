/*
 * Shows the profile and contacts of the person whose id is stored under "sp_id" in shared
 * preferences. onCreate binds the views and calls initView, which starts two separate GET
 * requests. One request fills the text fields and identity pictures through setPersonDetail. The
 * other turns each contact row into a ContactBean and gives the list to an adapter for the contact
 * list. Each response touches only its own views. In onViewClicked, the file row opens
 * AgedFileActivity, the contact row shows or hides the contact list, and the back header closes
 * the screen.
 */
package com.eldevan.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.adapter.AdapterContact;
import com.valritra.app.config.Constants;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.Contact;
import com.valritra.app.bean.ContactBean;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.valritra.app.activity.AgedFileActivity;

public class AgedPersonalDetailActivity extends BaseActivity {
    @BindView(R.id.aged_detail_rl_file)
    RelativeLayout mAgedDetailRlFile;
    @BindView(R.id.aged_detail_rl_contact)
    RelativeLayout mAgedDetailRlContact;
    @BindView(R.id.aged_detail_tv_level)
    TextView mAgedDetailTvLevel;
    @BindView(R.id.aged_detail_tv_sex)
    TextView mAgedDetailTvSex;
    @BindView(R.id.aged_detail_tv_birthday)
    TextView mAgedDetailTvBirthday;
    @BindView(R.id.aged_detail_tv_identity)
    TextView mAgedDetailTvIdentity;
    @BindView(R.id.aged_detail_tv_nation)
    TextView mAgedDetailTvNation;
    @BindView(R.id.aged_detail_tv_address)
    TextView mAgedDetailTvAddress;
    @BindView(R.id.aged_detail_tv_phone)
    TextView mAgedDetailTvPhone;
    @BindView(R.id.aged_detail_tv_status)
    TextView mAgedDetailTvStatus;
    @BindView(R.id.aged_detail_tv_hobby)
    TextView mAgedDetailTvHobby;
    @BindView(R.id.aged_detail_iv_negative)
    ImageView mAgedDetailIvNegative;
    @BindView(R.id.aged_detail_iv_positive)
    ImageView mAgedDetailIvPositive;
    @BindView(R.id.aged_detail_iv_contact_detail)
    ImageView mAgedDetailIvContactDetail;
    @BindView(R.id.aged_detail_lv_contact)
    MyListView mAgedDetailLvContact;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_rl)
    RelativeLayout mHeaderLlTitle;
    private Gson mGson = new Gson();
    /**
     * Anonymous callbacks use this as the activity Context, because inside them this means the
     * listener. It is null until initView sets it.
     */
    private AgedPersonalDetailActivity mSelf;
    private String mUserId;
    /**
     * Counts clicks on the contact row: an odd count means the list is shown and an even count
     * means it is hidden. It starts at 0, so the first click shows the list.
     */
    private int mIsShowContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aged_personal_detail);
        // Binding must come before initView, because initView and everything it starts read the
        // bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An alpha of 0 makes the header background fully transparent. mutate() keeps this change
        // from reaching other views that share the same drawable state.
        if (mHeaderLlTitle != null) mHeaderLlTitle.getBackground().mutate().setAlpha(0);//0~255透明度值
        setStatusBarTextColor(true);
        // This must run before the two requests below, because both pass mSelf as their Context.
        this.mSelf = this;
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");

        mHeaderTvTitle.setText("个人资料");
        // The two requests are independent. Either may finish first, since they fill different
        // views.
        getAgedDetail(mUserId);
        getContactInfo(mUserId);
    }

    /**
     * Copies one person's DataBean into the text views. LEVEL is turned into its string form and
     * looked up in the table below. For example, 3 becomes "3" and shows the third label. A value
     * outside 1 to 5 misses the table, so null is passed to setText.
     */
    private void setPersonDetail(AgedDetail detail) {
        AgedDetail.DataBean data = detail.data;
        //等级
        Map<String, String> map = new HashMap<>();
        map.put("1", "自理");
        map.put("2", "半护");
        map.put("3", "全护");
        map.put("4", "特护");
        map.put("5", "专护");
        mAgedDetailTvLevel.setText(map.get(String.valueOf(data.LEVEL)));
        //性别
        mAgedDetailTvSex.setText(data.SEX);
        //生日
        mAgedDetailTvBirthday.setText(data.BIRTHDAY);
        //身份类型
        mAgedDetailTvIdentity.setText(data.IDENTITY);
        //民族
        mAgedDetailTvNation.setText(data.NATION);
        //家庭住址
        mAgedDetailTvAddress.setText(data.ADDRESS);
        //生活情况
        mAgedDetailTvStatus.setText(data.LIFESTATUS);
        //爱好
        mAgedDetailTvHobby.setText(data.HOBBY);
        //电话
        mAgedDetailTvPhone.setText(data.PHONE);
        // Each identity picture is loaded only when its URL is non-empty. Otherwise the ImageView
        // keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(data.IDENTITYPICF)) {
            ImageUtil.loadUrl(mSelf, data.IDENTITYPICF, mAgedDetailIvNegative, Constants.IMAGE_PORTRAIT);
        }
        if (!TextUtils.isEmpty(data.IDENTITYPICB)) {
            ImageUtil.loadUrl(mSelf, data.IDENTITYPICB, mAgedDetailIvPositive, Constants.IMAGE_PORTRAIT);
        }
    }

    /**
     * One handler serves three ids, and the view's id selects the action.
     */
    @OnClick({R.id.aged_detail_rl_file, R.id.aged_detail_rl_contact, R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aged_detail_rl_file:
                Intent intent = new Intent(mSelf, AgedFileActivity.class);
                startActivity(intent);
                break;
            case R.id.aged_detail_rl_contact:
                // The count goes up before the parity test. The first click gives 1, which shows
                // the list with the up arrow. The second click gives 2, which hides it with the
                // down arrow, and so on.
                mIsShowContact++;
                if (mIsShowContact % 2 == 0) {
                    mAgedDetailLvContact.setVisibility(View.GONE);
                    mAgedDetailIvContactDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icom_mine_next_down));
                } else {
                    mAgedDetailIvContactDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icom_mine_next_up));
                    mAgedDetailLvContact.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.header_ll_back:
                finish();
                break;
        }
    }

    private void getAgedDetail(String userId) {
        // The person's id is appended to the path. For example, id "42" gives the base URL plus
        // "appElderuser/42". The empty map and Request.Method.GET are passed to
        // VolleyUtils.postRequest.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + userId;
        HashMap<String, Object> map = new HashMap<>();
        VolleyUtils.postRequest(mSelf, url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int method, String msg) {
                AgedDetail detail = mGson.fromJson(msg, AgedDetail.class);
                // Only code 200 fills the screen. Any other code shows a toast and leaves the
                // views unchanged, and a failed request is only logged.
                if (detail.code == 200) {
                    setPersonDetail(detail);
                } else {
                    Toast.makeText(mSelf, "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String url, int method, String msg) {
                LogUtils.e("ssss", "获取老人信息失败：" + msg);
            }
        });
    }

    /**
     * Turns a contact value into display text. null becomes "", and anything else becomes its
     * String.valueOf form, so 5 becomes "5".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private void getContactInfo(String userId) {
        // The contacts path is built the same way as the detail path, with the id as its last
        // part.
        String url = Constants.getBaseUrl(false) + "appElderuser/elder-contact/" + userId;
        HashMap<String, Object> map = new HashMap<>();
        VolleyUtils.postRequest(mSelf, url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int method, String msg) {
                LogUtils.e("ssss", "联系人详情：" + msg);
                // Each contact row is copied into a ContactBean. A null field becomes an empty
                // string.
                Contact contact = mGson.fromJson(msg, Contact.class);
                // If the code is not 200, no adapter is set and the list keeps its earlier state.
                if (contact.code == 200) {
                    List<ContactBean> list = new ArrayList<>();
                    // An empty data list still installs an adapter, just one with no rows.
                    for (int i = 0; i < contact.data.size(); i++) {
                        ContactBean bean = new ContactBean();
                        bean.name = textOf(contact.data.get(i).name);
                        bean.relationship = textOf(contact.data.get(i).relation);
                        bean.company = textOf(contact.data.get(i).unit);
                        bean.position = textOf(contact.data.get(i).job);
                        bean.workAddress = textOf(contact.data.get(i).workaddr);
                        bean.telephone = textOf(contact.data.get(i).phone);
                        bean.liveAddress = textOf(contact.data.get(i).liveaddr);
                        list.add(bean);
                    }
                    AdapterContact adapterContact = new AdapterContact(mSelf, list, R.layout.item_adapter_contact);
                    mAgedDetailLvContact.setAdapter(adapterContact);
                    // Passing null removes the dividers between contact rows.
                    mAgedDetailLvContact.setDivider(null);
                }
            }

            @Override
            public void onFailure(String url, int method, String msg) {
                // The failure text is passed to showMsg from BaseActivity.
                showMsg(msg);
            }
        });
    }
}
