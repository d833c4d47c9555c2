/*
 * Shows a scrollable list of volunteer activities fetched from the server and opens a detail
 * screen for the tapped one. initEvent wires the views once after binding: it sets a target view
 * on the scroll view, adds a header that appears only after scrolling past a fixed height, and
 * attaches the list adapter backed by mDataBeanList. Each onResume posts the list request again,
 * so returning from the detail screen reloads the data. A non-empty argument string given to
 * newInstance narrows the request to activities joined by the stored user.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.VolunteerActivityDetailActivity;
import com.valritra.app.adapter.LoveActivityListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.ActivitiesBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.ScaleScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolunteerAc extends MyBaseFragment {
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.volunteer_activities_ssl)
    ScaleScrollView mSSL;
    @BindView(R.id.volunteer_activities_iv)
    ImageView mVolunteerActivitiesIv;
    @BindView(R.id.volunteer_activities_rv)
    RecyclerView mVolunteerActivitiesRv;
    private LoveActivityListAdapter mActivityListAdapter;
    private List<ActivitiesBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Non-empty only when newInstance got a non-empty string, and then getData adds only_join. For
     * example, content "x" sends only_join=true, while null or "" sends no such key.
     */
    private String mIsJoinIn;

    public static VolunteerAc newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);
        VolunteerAc fragment = new VolunteerAc();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer_activities, container, false);
        // Binding must run before initEvent, which reads the bound fields mSSL, mHeaderTitle and
        // the RecyclerView.
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        Bundle args = getArguments();
        if (args != null) {
            mIsJoinIn = args.getString("fragment_content");
        }

        mSSL.setTargetView(mVolunteerActivitiesIv);
        mHeaderTitle.setVisibility(View.GONE);
        mHeaderTvTitle.setText("活动列表");

        // The threshold is 180 dp converted to pixels, so the header switches at the same physical
        // scroll distance on any screen density.
        final int height = DisplayUtils.dip2px(getContext(), 180);
        mSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is checked on every scroll event. Beyond the threshold the header row
                // shows, and at or above it (scrollY <= height) it is GONE again, matching the
                // state set at start.
                if (v.getScrollY() > height) {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });

        mActivityListAdapter = new LoveActivityListAdapter(R.layout.adapter_love_activity_list, mDataBeanList);
        mVolunteerActivitiesRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mVolunteerActivitiesRv.setAdapter(mActivityListAdapter);
        mActivityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), VolunteerActivityDetailActivity.class);
                // position indexes mDataBeanList, the same list last handed to the adapter by
                // setList, so the tapped row and the id sent stay in step.
                intent.putExtra("volunteer_activity_id", mDataBeanList.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers the first show and the return from the detail
        // activity.
        getData();
    }

    @OnClick({R.id.header_ll_back, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                // Both the back row and the finish icon close the host activity.
                getActivity().finish();
                break;
            case R.id.iv_finish:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        String spId = SharePrefsUtil.getInstance().getString("sp_id");
        // join_user_id is the id saved under sp_id in shared preferences, and it is sent whether
        // or not only_join is added.
        params.put("join_user_id", spId);
        if (!TextUtils.isEmpty(mIsJoinIn)) {
            params.put("only_join", "true");
        }
        VolleyUtils.stringRequest(getContext(), HttpUrls.VOLUNTEER_ACTIVITY_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String result) {
                ActivitiesBean activitiesBean = new Gson().fromJson(result, ActivitiesBean.class);
                // Gson returns null for an empty body, so nothing is shown in that case.
                if (activitiesBean == null) {
                    return;
                }
                if (activitiesBean.code == 200) {
                    // Only code 200 with at least one item replaces the rows. A null or empty data
                    // shows a message and leaves the earlier rows on screen, and any other code
                    // changes nothing.
                    if (activitiesBean.data != null && activitiesBean.data.size() > 0) {
                        // A new list is built and the field is pointed at it, so the click handler
                        // indexes exactly what the adapter now shows.
                        mDataBeanList = new ArrayList<>();
                        mDataBeanList.addAll(activitiesBean.data);
                        mActivityListAdapter.setList(mDataBeanList);
                    } else {
                        showMsg("无活动");
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Returns no child view, because this fragment inflates its layout in onCreateView.
        return null;
    }
}
