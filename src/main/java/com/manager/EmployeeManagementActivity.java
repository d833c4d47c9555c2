/*
 * Lists employees filtered by name, service center and role, and opens a detail screen when an
 * employee is tapped. onCreate binds the views, then initView reads the "title" extra and the
 * stored user id and fills the two dropdown lists. Picking a dropdown entry or pressing the
 * keyboard's search action calls getEmployeeList. That method posts the filters and replaces the
 * RecyclerView adapter with the response. mEmployeeList holds the last non-empty result, so item
 * taps index into the same list the adapter shows.
 */
package com.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.utils.OptionsUtil;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.adapter.PopAdapter;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.activity.EmployeeDetailActivity;

/**
 * Class description:员工管理
 */
public class EmployeeManagementActivity extends BaseActivity implements EmployeeAdapter.ItemClickListener {

  /**
   * These fields are filled by ButterKnife.bind in onCreate and are unusable before that call.
   */
  @BindView(R.id.employee_management_tv_center)
  TextView mEmployeeManagementTvCenter;
  @BindView(R.id.employee_management_lv_center)
  ListView mEmployeeManagementLvCenter;
  @BindView(R.id.employee_management_ed_name)
  EditTextWithDelAndClear mEmployeeManagementEdName;
  @BindView(R.id.employee_management_tv_bg)
  TextView mEmployeeManagementTvBg;
  @BindView(R.id.employee_management_tv_role)
  TextView mEmployeeManagementTvRole;
  @BindView(R.id.employee_management_lv_role)
  ListView mEmployeeManagementLvRole;
  @BindView(R.id.employee_management_rv)
  RecyclerView mEmployeeManagementRv;
  @BindView(R.id.employee_management_tv_tips)
  TextView mEmployeeManagementTvTips;
  @BindView(R.id.employee_management_iv_center)
  ImageView mEmployeeManagementIvCenter;
  @BindView(R.id.employee_management_iv_role)
  ImageView mEmployeeManagementIvRole;

  /**
   * Holds this activity for use as a Context and as a listener inside anonymous callbacks.
   */
  private EmployeeManagementActivity mSelf;
  private Gson mGson;
  /**
   * Read once from shared preferences under "sp_id" and sent as userId with every query.
   */
  private String mCurrentUserId;
  /**
   * Taken from the "title" extra. When it is non-empty, tapping an employee does nothing.
   */
  private String mIsWorkExchange;
  private List<EmployeeBean.DataBean> mEmployeeList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_employee_management);
    // Binding must come before initView, which attaches listeners and adapters to the bound views.
    ButterKnife.bind(this);
    initView();
    setStatusBarTextColor(true);
  }

  private void initView() {
    mSelf = this;
    mGson = new Gson();
    mIsWorkExchange = getIntent().getStringExtra("title");
    mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
    mEmployeeManagementEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action runs a query. Other editor actions fall through untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //隐藏键盘
          UIUtil.hideKeyboard(mSelf);
          getEmployeeList();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
      }
    });
    initData();
  }

  /**
   * One handler serves seven ids. The two text views open their dropdowns over the backdrop, while
   * a tap on the backdrop or the name field closes both dropdowns.
   */
  @OnClick({R.id.employee_management_tv_center, R.id.employee_management_tv_role, R.id.employee_management_tv_bg, R.id.employee_management_iv_center, R.id.employee_management_iv_role, R.id.header_ll_back, R.id.employee_management_ed_name})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.employee_management_tv_center:
        mEmployeeManagementLvCenter.setVisibility(View.VISIBLE);
        mEmployeeManagementTvBg.setVisibility(View.VISIBLE);
        break;
      case R.id.employee_management_tv_role:
        mEmployeeManagementLvRole.setVisibility(View.VISIBLE);
        mEmployeeManagementTvBg.setVisibility(View.VISIBLE);
        break;
      case R.id.header_ll_back:
        finish();
        break;
      case R.id.employee_management_ed_name:
        mEmployeeManagementTvBg.setVisibility(View.GONE);
        mEmployeeManagementLvCenter.setVisibility(View.GONE);
        mEmployeeManagementLvRole.setVisibility(View.GONE);
        break;
      case R.id.employee_management_tv_bg:
        mEmployeeManagementTvBg.setVisibility(View.GONE);
        mEmployeeManagementLvCenter.setVisibility(View.GONE);
        mEmployeeManagementLvRole.setVisibility(View.GONE);
        break;
      // Clearing a filter only empties its text and hides its clear icon. The list is not reloaded
      // until the next search or selection.
      case R.id.employee_management_iv_center:
        mEmployeeManagementTvCenter.setText("");
        mEmployeeManagementIvCenter.setVisibility(View.GONE);
        break;
      case R.id.employee_management_iv_role:
        mEmployeeManagementTvRole.setText("");
        mEmployeeManagementIvRole.setVisibility(View.GONE);
        break;
    }
  }

  public void getEmployeeList() {
    // The empty-result tip is hidden before each request and is shown again only if the new result
    // is empty.
    mEmployeeManagementTvTips.setVisibility(View.GONE);
    Map<String, String> mParams = new HashMap<>();
    // The filters are trimmed, and empty ones are left out of the request. For example, a name of
    // "  " with center "A" sends only userId and serviceCentre=A.
    String elderName = mEmployeeManagementEdName.getText().toString().trim();
    String center = mEmployeeManagementTvCenter.getText().toString().trim();
    String role = mEmployeeManagementTvRole.getText().toString().trim();
    mParams.put("userId", mCurrentUserId);
    if (!TextUtils.isEmpty(elderName)) {
      mParams.put("userName", elderName);
    }
    if (!TextUtils.isEmpty(center)) {
      mParams.put("serviceCentre", center);
    }
    if (!TextUtils.isEmpty(role)) {
      mParams.put("roleName", role);
    }
    // The request is sent as a POST with request code 1. The callbacks run in this anonymous
    // listener and touch views, so they rely on VolleyUtils delivering them where UI updates are
    // allowed.
    VolleyUtils.stringRequest(mSelf, HttpUrls.EMPLOYEE_LIST, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String method, int what, String response) {
        LogUtils.e("ssss", "结果：" + response);
        // Gson yields null for an empty body, which leads to the generic error message below.
        EmployeeBean baseBean = mGson.fromJson(response, EmployeeBean.class);
        if (baseBean != null) {
          if (baseBean.result) {
            mEmployeeList = baseBean.data;
            // Each non-empty result gets a fresh adapter and layout manager, replacing whatever
            // list was shown before.
            if (mEmployeeList != null && mEmployeeList.size() > 0) {
              EmployeeAdapter employeeAdapter = new EmployeeAdapter(mSelf, mEmployeeList);
              mEmployeeManagementRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
              mEmployeeManagementRv.setAdapter(employeeAdapter);
              employeeAdapter.setClickListener(mSelf);
            } else {
              showMsg(baseBean.msg);
              mEmployeeManagementRv.setAdapter(null);
              mEmployeeManagementTvTips.setVisibility(View.VISIBLE);
            }
          } else {
            // When result is false the previous adapter and rows stay on screen and only the
            // message is shown.
            showMsg(baseBean.msg);
          }
        } else {
          showMsg("数据获取出错");
        }
      }

      @Override
      public void onFailure(String method, int what, String exception) {
        showMsg(exception);
      }
    });
  }

  /**
   * Shows a spinner popup anchored at tvSelected. The chosen item fills the center or role text,
   * according to optionType, and then reloads the list.
   */
  private void showPopupWindow(String optionType, TextView tvSelected) {
    List<String> mList = new ArrayList<>();
    if ("center".equals(optionType)) {
      //服务中心
      mList.addAll(OptionsUtil.getServiceCenterList());
    } else {
      if ("user_role".equals(optionType)) {
        //成员角色
      }
    }
    // No popup appears when the option list is empty.
    if (mList.size() > 0) {
      PopUtil.showSpannerPop(tvSelected, mSelf, mList, new PopUtil.PopListener() {
        @Override
        public void onSelected(String item) {
          if ("center".equals(optionType)) {
            mEmployeeManagementTvCenter.setText(item);
            mEmployeeManagementIvCenter.setVisibility(View.VISIBLE);
          } else if ("user_role".equals(optionType)) {
            mEmployeeManagementTvRole.setText(item);
            mEmployeeManagementIvRole.setVisibility(View.VISIBLE);
          }
          getEmployeeList();
        }

        @Override
        public void onDismiss() {
        }
      });
    }
  }

  /**
   * 跳转详情
   */
  @Override
  public void onItemClickListener(int position, String str) {
    // Details open only when the screen was started without a non-empty "title" extra.
    if (TextUtils.isEmpty(mIsWorkExchange)) {
      Intent intent = new Intent(mSelf, EmployeeDetailActivity.class);
      // The position comes from an adapter built over mEmployeeList, so both index the same list.
      intent.putExtra("data", mEmployeeList.get(position));
      startActivity(intent);
    }
  }

  private void initData() {
    // Copied into an ArrayList because removeRepeat accepts only that type.
    ArrayList<String> centerList = new ArrayList<>();
    centerList.addAll(OptionsUtil.getServiceCenterList());
    // removeRepeat deduplicates centerList itself and returns it. The lookup by position in
    // onItemClick therefore reads the deduplicated list.
    PopAdapter centerAdapter = new PopAdapter(mSelf, removeRepeat(centerList), R.layout.item_pop_spanner);
    mEmployeeManagementLvCenter.setAdapter(centerAdapter);
    mEmployeeManagementLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Choosing a center fills the filter, shows its clear icon, closes the dropdown and
        // backdrop, and queries at once.
        mEmployeeManagementTvCenter.setText(centerList.get(position));
        mEmployeeManagementIvCenter.setVisibility(View.VISIBLE);
        mEmployeeManagementLvCenter.setVisibility(View.GONE);
        mEmployeeManagementTvBg.setVisibility(View.GONE);
        getEmployeeList();
      }
    });

    // A fixed list of five role names. The chosen text is sent as roleName.
    List<String> roleList = new ArrayList<>();
    roleList.add("医生");
    roleList.add("护士长");
    roleList.add("护士");
    roleList.add("护工");
    roleList.add("社区辅导员");
    PopAdapter roleAdapter = new PopAdapter(mSelf, roleList, R.layout.item_pop_spanner);
    mEmployeeManagementLvRole.setAdapter(roleAdapter);
    mEmployeeManagementLvRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        mEmployeeManagementTvRole.setText(roleList.get(position));
        mEmployeeManagementIvRole.setVisibility(View.VISIBLE);
        mEmployeeManagementLvRole.setVisibility(View.GONE);
        mEmployeeManagementTvBg.setVisibility(View.GONE);
        getEmployeeList();
      }
    });
  }

  /**
   * Removes later duplicates in place and keeps the first occurrence of each value in its original
   * order. A null list yields a new empty list. For example, [A,B,A,C,B] loses index 2 when i is 0
   * and then the last B when i is 1, leaving [A,B,C].
   */
  public static ArrayList removeRepeat(ArrayList<String> list) {
    if (list == null) {
      return new ArrayList<>();
    }
    for (int i = 0; i < list.size() - 1; i++) {
      // j walks from the end toward i, so removing index j never shifts an index that is still to
      // be checked in this pass.
      for (int j = list.size() - 1; j > i; j--) {
        if (list.get(j).equals(list.get(i))) {
          list.remove(j);
        }
      }
    }
    return list;
  }

}
