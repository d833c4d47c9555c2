/*
 * Shows one aged person's details, which arrive as a JSON string in the fragment arguments.
 * newInstance stores the JSON under "AgedDetail". onCreateView inflates the layout once and binds
 * the views with ButterKnife. bindData then parses the JSON to fill the text fields and load the
 * ID-card and portrait images, and initEvent loads two fixed agreement images. The parsed bean and
 * the elder user id stay in fields so that click handlers and the contact request can use them
 * later. Because the root view is cached, binding and parsing happen only on the first view
 * creation.
 */
package com.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.activity.ServiceObjectDetailActivity;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.utils.AppUtil;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.Contact;
import com.valritra.app.bean.ContactBean;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ServiceObjectDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceObjectDetailFragment extends MyBaseFragment {
    /**
     * The views below are filled by ButterKnife.bind in onCreateView; they are null before that
     * and after the binding is cleared.
     */
    @BindView(R.id.ll_text_info)
    LinearLayout mLl_text_info;
    @BindView(R.id.aged_info_tv_name)
    TextView mAged_info_tv_name;
    @BindView(R.id.aged_info_tv_account)
    TextView mAged_info_tv_account;
    @BindView(R.id.aged_info_tv_level)
    TextView mAged_info_tv_level;
    @BindView(R.id.aged_info_tv_sex)
    TextView mAged_info_tv_sex;
    @BindView(R.id.aged_info_tv_nationality)
    TextView mAged_info_tv_nationality;
    @BindView(R.id.aged_info_iv_agreement_img)
    ImageView mAged_info_iv_agreement_img;
    @BindView(R.id.aged_info_iv_agreement_img2)
    ImageView mAged_info_iv_agreement_img2;
    @BindView(R.id.aged_info_tv_age)
    TextView mAged_info_tv_age;
    @BindView(R.id.aged_info_tv_address)
    TextView mAged_info_tv_address;
    @BindView(R.id.aged_info_tv_cert_type)
    TextView mAged_info_tv_cert_type;
    @BindView(R.id.aged_info_tv_cert_number)
    TextView mAged_info_tv_cert_number;
    @BindView(R.id.aged_info_tv_telephone)
    TextView mAgedInfoTvTelephone;
    @BindView(R.id.aged_info_iv_cert_front)
    ImageView mAgedInfoIvCertFront;
    @BindView(R.id.aged_info_iv_backSide)
    ImageView mAgedInfoIvBackSide;
    @BindView(R.id.aged_info_iv_portrait)
    ImageView mAgedInfoIvPortait;
    @BindView(R.id.aged_info_tv_cert_front)
    TextView mAgedInfoTvCertFront;
    @BindView(R.id.aged_info_tv_backSide)
    TextView mAgedInfoTvBackSide;
    @BindView(R.id.ll_contact_telephone)
    LinearLayout mLContactTel;

    /**
     * Inflated once and reused each time the view is recreated, so the bound fields keep the data
     * already shown.
     */
    private View mRootView;
    private String mAgedDetail;
    /**
     * Parsed form of mAgedDetail, set by bindData; getContactInfo and the image click handlers
     * read it later.
     */
    private AgedDetail mAgedBean;
    private Gson mGson = new Gson();
    private ContactBean mContactBean;
    /**
     * Elder user id from the parsed detail; it stays null if parsing fails, and the health-centre
     * tap then does nothing.
     */
    private String mUserId;

    public ServiceObjectDetailFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param aged aged's detail as JSON
     * @return A new instance of fragment ServiceObjectDetailFragment.
     */
    public static ServiceObjectDetailFragment newInstance(String aged) {
        // The JSON goes into the arguments bundle, so the fragment gets it back when the system
        // recreates it through the empty constructor.
        ServiceObjectDetailFragment fragment = new ServiceObjectDetailFragment();
        Bundle args = new Bundle();
        args.putString("AgedDetail", aged);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout, binding, parsing and image loading run only on this first pass; later calls
        // reuse the same root view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_service_object_detaill, container, false);
            ButterKnife.bind(this, mRootView);
            // getArguments() is null when the fragment was built without newInstance, and this
            // line then throws.
            mAgedDetail = getArguments().getString("AgedDetail");
            // A parse failure or a missing data object is logged and swallowed, so the text views
            // keep their layout defaults and initEvent still runs.
            try {
                bindData(mAgedDetail);
            } catch (Exception e) {
                Log.e("ServiceObjectDetail", "bindData failed", e);
            }
            initEvent();
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container first; adding it again without this throws.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }


    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void viewInit() {
        super.viewInit();
    }

    private void bindData(String agedDetail) {
        Map<String, String> levelMap = new HashMap<>();
        levelMap.put("1", "自理");
        levelMap.put("2", "半护");
        levelMap.put("3", "全护");
        levelMap.put("4", "特护");
        levelMap.put("5", "专护");
        // Gson maps the JSON onto AgedDetail; every read below goes through mAgedBean.data, so a
        // missing data object throws and ends bindData early.
        mAgedBean = mGson.fromJson(agedDetail, AgedDetail.class);
        // Appending "" turns a null field into the text "null" instead of throwing.
        mAged_info_tv_name.setText(mAgedBean.data.NAME + "");
        mAged_info_tv_account.setText(mAgedBean.data.ACCOUNT + "");
        // LEVEL becomes a string key, so 3 becomes "3" and picks the third label; any value
        // outside 1 to 5 gives null, which leaves the view empty.
        mAged_info_tv_level.setText(levelMap.get(mAgedBean.data.LEVEL + ""));
        mAged_info_tv_sex.setText(mAgedBean.data.SEX + "");
        mAged_info_tv_age.setText(mAgedBean.data.BIRTHDAY + "");
        mAged_info_tv_address.setText(mAgedBean.data.ADDRESS + "");
        mAged_info_tv_cert_number.setText(mAgedBean.data.IDENTITY + "");
        mAged_info_tv_nationality.setText(mAgedBean.data.NATION + "");
        mUserId = mAgedBean.data.ELDERUSER_ID;
        // Each image loads only when its URL is non-empty; the text placeholder beside it is then
        // hidden, and a tap opens the viewer at index 0 of a one-element array.
        if (!TextUtils.isEmpty(mAgedBean.data.IDENTITYPICF)) {
            ImageUtil.loadUrl(mContext, mAgedBean.data.IDENTITYPICF, mAgedInfoIvCertFront, null);
            mAgedInfoTvCertFront.setVisibility(View.GONE);
            mAgedInfoIvCertFront.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImgageDetail(mContext,0,new String[]{mAgedBean.data.IDENTITYPICF});
                }
            });
        }
        if (!TextUtils.isEmpty(mAgedBean.data.IDENTITYPICB)) {
            ImageUtil.loadUrl(mContext, mAgedBean.data.IDENTITYPICB, mAgedInfoIvBackSide, null);
            mAgedInfoTvBackSide.setVisibility(View.GONE);
            mAgedInfoIvBackSide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImgageDetail(mContext,0,new String[]{mAgedBean.data.IDENTITYPICB});
                }
            });
        }
        // The portrait has no placeholder text to hide.
        if (!TextUtils.isEmpty(mAgedBean.data.FACEPIC)) {
            ImageUtil.loadUrl(mContext, mAgedBean.data.FACEPIC, mAgedInfoIvPortait, null);
            mAgedInfoIvPortait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImgageDetail(mContext,0,new String[]{mAgedBean.data.FACEPIC});
                }
            });

        }
    }

    private void initEvent() {
        // Both agreement images use fixed URLs and not values from the parsed detail.
        ImageUtil.loadUrl(getContext(), "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3100856621,686239474&fm=26&gp=0.jpg", mAged_info_iv_agreement_img, null);
        ImageUtil.loadUrl(getContext(), "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584007818687&di=d2b0fd6d43c21c0c60293d52b78cb2a3&imgtype=0&src=http%3A%2F%2Ftxt25-2.book118.com%2F2017%2F0121%2Fbook85959%2F85958168.png", mAged_info_iv_agreement_img2, null);
        // ButterKnife.bind ran before this, so this listener replaces the one the binding
        // attached; a tap opens the viewer on both agreement images, starting at the first.
        mAged_info_iv_agreement_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                intent.putExtra("ID", 0);
                intent.putExtra("urls", new String[]{"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3100856621,686239474&fm=26&gp=0.jpg",
                        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584007818687&di=d2b0fd6d43c21c0c60293d52b78cb2a3&imgtype=0&src=http%3A%2F%2Ftxt25-2.book118.com%2F2017%2F0121%2Fbook85959%2F85958168.png"});

                startActivity(intent);
            }
        });
    }

    /**
     * Asks for the current elder user's contacts by GET, with an empty parameter map and action id
     * 1; mAgedBean must already be parsed, or building the URL throws.
     */
    private void getContactInfo() {
        String url = Constants.getBaseUrl(false) + "appElderuser/elder-contact/" + mAgedBean.data.ELDERUSER_ID;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(getContext(), url, params,
                Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int actionId, String response) {
                        Contact contact = mGson.fromJson(response, Contact.class);
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if (contact.code == 200) {
                            List<ContactBean> mListContact = new ArrayList<>();
                            for (int i = 0; i < contact.data.size(); i++) {
                                // Each entry is copied into a new ContactBean, and null fields
                                // become "null"; after the loop mContactBean refers to the last
                                // entry.
                                mContactBean = new ContactBean();
                                mContactBean.name = contact.data.get(i).name + "";
                                mContactBean.relationship = contact.data.get(i).relation + "";
                                mContactBean.company = contact.data.get(i).unit + "";
                                mContactBean.position = contact.data.get(i).job + "";
                                mContactBean.workAddress = contact.data.get(i).workaddr + "";
                                mContactBean.telephone = contact.data.get(i).phone + "";
                                mContactBean.liveAddress = contact.data.get(i).liveaddr + "";
                                mListContact.add(mContactBean);
                            }

                        } else {
                            showMsg(contact.message);
                        }
                    }

                    @Override
                    public void onFailure(String url, int actionId, String errorMsg) {
                        // Request or network errors are shown to the user as the raw message.
                        showMsg(errorMsg);
                    }
                });
    }

    @OnClick({R.id.aged_info_iv_agreement_img, R.id.aged_info_iv_agreement_img2, R.id.tv_health_center})
    public void onViewClicked(View view) {
        // Only the health-centre id has a case, so clicks from the agreement image ids pass
        // through with no action.
        switch (view.getId()) {

            case R.id.tv_health_center:
                // With no user id there is no record to open, so the tap is ignored.
                if (TextUtils.isEmpty(mUserId)) {
                    break;
                }
                Intent intent = new Intent(getContext(), ServiceObjectDetailActivity.class);
                intent.putExtra("age_id",mUserId );
                startActivity(intent);
                break;
        }
    }
}
