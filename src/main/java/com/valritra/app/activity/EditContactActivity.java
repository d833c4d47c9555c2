/*
 * Lets the user view and add emergency contacts for the person whose id arrives as the "age_id"
 * intent extra. onCreate binds the views and calls initView, which reads that id and the stored
 * token and, if an id is present, loads the list with a GET request. Each response is mapped into
 * ContactBean rows for AdapterContact and into the count text. The commit button runs addContact,
 * which checks the required fields and posts the form. When the result is true, addContact reloads
 * the list and posts a RefreshDataEvent on the default EventBus.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.AdapterContact;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.Contact;
import com.valritra.app.bean.ContactBean;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditContactActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.edit_contact_tv_contact_name)
    EditTextWithDelAndClear mEditContactTvContactName;
    @BindView(R.id.edit_contact_tv_contact_relation)
    EditTextWithDelAndClear mEditContactTvContactRelation;
    @BindView(R.id.edit_contact_tv_contact_tel)
    EditTextWithDelAndClear mEditContactTvContactTel;
    @BindView(R.id.edit_contact_tv_contact_address)
    EditTextWithDelAndClear mEditContactTvContactAddress;
    @BindView(R.id.edit_contact_tv_contact_job)
    EditTextWithDelAndClear mEditContactTvContactJob;
    @BindView(R.id.edit_contact_tv_contact_unit)
    EditTextWithDelAndClear mEditContactTvContactUnit;
    @BindView(R.id.edit_contact_tv_contact_unit_address)
    EditTextWithDelAndClear mEditContactTvContactUnitAddress;
    @BindView(R.id.edit_contact_rv)
    MyListView mEditContactLv;
    @BindView(R.id.edit_contact_tv_count)
    TextView mEditContactTvCount;

    /**
     * Holds this activity so the anonymous response listeners can pass it to VolleyUtils as the
     * context; it is set in initView and is null before that.
     */
    private EditContactActivity mSelf;
    private String mToken;
    /**
     * Null when the intent carries no "age_id" extra, in which case initView sends no list
     * request.
     */
    private String mTargetId;
    /**
     * Request map shared by every addContact call; because it outlives one submission, it is
     * cleared before each fill.
     */
    private Map<String, String> mParams = new HashMap<>();
    private Gson mGson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        // Binding has to follow setContentView, since views are looked up in the inflated layout,
        // and initView needs the bound title view.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("紧急联系人管理");
        mSelf = this;
        Intent getAgedId = getIntent();
        mTargetId = getAgedId.getStringExtra("age_id");
        // Read once here; only the save request sends it.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // With no id, the list stays empty and the count text keeps whatever the layout set.
        if (mTargetId != null) {
            getContactList();
        }
    }

    /**
     * Maps null to "" and anything else to its string form, so a non-null unit of 12 becomes "12".
     */
    private static String textOrEmpty(Object value) {
        return value == null ? "" : value + "";
    }

    //请求联系人数据
    private void getContactList() {
        Map<String, Object> params = new HashMap<>();
        // The id is appended straight to the URL, so the empty params map carries nothing for this
        // GET.
        String url = HttpUrls.GET_CONTACTS + mTargetId;
        VolleyUtils.postRequest(mSelf, url, params, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int resultCode, String response) {
                        Contact contact = mGson.fromJson(response, Contact.class);
                        // Any code other than 200 only changes the count text and leaves the
                        // current adapter in place.
                        if (contact.code == 200) {
                            // A new list is built on each response, so the reload after a save
                            // replaces the rows instead of adding to them.
                            List<ContactBean> value = new ArrayList<>();
                            for (int i = 0; i < contact.data.size(); i++) {
                                ContactBean contactBean = new ContactBean();
                                // Concatenating with "" always gives a String, whatever the field
                                // type. A null optional field becomes empty text.
                                contactBean.name = contact.data.get(i).name + "";
                                contactBean.relationship = contact.data.get(i).relation + "";
                                // These optional fields go through textOrEmpty, so a missing value
                                // shows as blank text.
                                contactBean.company = textOrEmpty(contact.data.get(i).unit);
                                contactBean.position = textOrEmpty(contact.data.get(i).job);
                                contactBean.workAddress = textOrEmpty(contact.data.get(i).workaddr);
                                contactBean.telephone = contact.data.get(i).phone + "";
                                contactBean.liveAddress = contact.data.get(i).liveaddr + "";
                                value.add(contactBean);
                            }
                            // Each response sets a new adapter in place of the old one.
                            AdapterContact adapterContact = new AdapterContact(
                                    mSelf, value, R.layout.item_adapter_contact);
                            mEditContactLv.setAdapter(adapterContact);
                            mEditContactLv.setDivider(null);
                            // The count equals the number of mapped rows, so three returned
                            // entries give 3 in the text.
                            mEditContactTvCount.setText("已添加紧急联系人" + value.size() + "位");
                        } else {
                            mEditContactTvCount.setText("暂无紧急联系人");
                        }
                    }

                    @Override
                    public void onFailure(String url, int resultCode, String msg) {
                        showMsg(msg);
                    }
                });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title, R.id.edit_contact_bt_commit})
    public void onViewClicked(View view) {
        // A tap on the title also arrives here but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.edit_contact_bt_commit:
                addContact();
                break;
        }
    }

    //添加联系人
    private void addContact() {
        // Each value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String name = mEditContactTvContactName.getText().toString().trim();
        String relation = mEditContactTvContactRelation.getText().toString().trim();
        String tel = mEditContactTvContactTel.getText().toString().trim();
        String liveAddress = mEditContactTvContactAddress.getText().toString().trim();
        String unitAddress = mEditContactTvContactUnitAddress.getText().toString().trim();
        String job = mEditContactTvContactJob.getText().toString().trim();
        String unit = mEditContactTvContactUnit.getText().toString().trim();
        // Required fields are checked in the order name, relation, phone, live address. The first
        // empty one shows its message and returns, so one tap gives at most one message and sends
        // no request.
        if (TextUtils.isEmpty(name)) {
            showMsg("请填写紧急联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            showMsg("请填写紧急联系人关系");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            showMsg("请填写紧急联系人电话");
            return;
        }
        if (TextUtils.isEmpty(liveAddress)) {
            showMsg("请填写紧急联系人现居住地址");
            return;
        }
        // Without this clear, an optional key such as UNIT from an earlier submit would be sent
        // again after the user empties that field.
        mParams.clear();
        mParams.put("USERID", mTargetId);
        mParams.put("NAME", name);
        mParams.put("RELATION", relation);
        // Optional fields are added only when non-empty, so the server gets the key missing rather
        // than blank.
        if (!TextUtils.isEmpty(unit)) {
            mParams.put("UNIT", unit);
        }
        if (!TextUtils.isEmpty(job)) {
            mParams.put("JOB", job);
        }
        if (!TextUtils.isEmpty(unitAddress)) {
            mParams.put("WORKADDR", unitAddress);
        }
        // liveAddress passed the required check above, so this branch always adds LIVEADDR.
        if (!TextUtils.isEmpty(liveAddress)) {
            mParams.put("LIVEADDR", liveAddress);
        }
        mParams.put("PHONE", tel);
        mParams.put("token", mToken);
        VolleyUtils.stringRequest(mSelf, HttpUrls.SAVE_CONTACTS, mParams, Request.Method.POST,
                23, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int resultCode, String response) {
                        SimpleResultBean resultBean = mGson.fromJson(response, SimpleResultBean.class);
                        // The server message is shown on success and on failure alike.
                        showMsg(resultBean.msg);
                        if (resultBean.result) {
                            // Reloading from the server, instead of adding the row locally, keeps
                            // the list and count in step with what was stored.
                            getContactList();
                            //刷新老人详情界面的紧急联系人
                            EventBus.getDefault().post(new RefreshDataEvent("agedDetail", "contact"));
                        }
                    }

                    @Override
                    public void onFailure(String url, int resultCode, String msg) {
                        showMsg(msg);
                    }
                });
    }
}
