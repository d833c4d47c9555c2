/*
 * Shows a project's workers grouped by role, either from a list passed in the intent or from a
 * POST request whose response is grouped here. initView picks the source: with a list extra it
 * renders at once, and without one getProjectWorkerCount fetches the workers, builds
 * mWorkerBeanList and the role counters, and attaches an adapter. With action_tag "Sa" only the
 * first group's members appear in a 4-column grid; otherwise there is one vertical row per group.
 * The adapter calls back into showList to reveal the hide text, and onViewClicked handles back,
 * hide and the map button, which forwards the station and project extras to FragmentHostActivity.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectWorkerListAdapter;
import com.valritra.app.adapter.ProjectWorkerTypeListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectWorkerBean;
import com.valritra.app.base.WorkerTypeBean;
import com.valritra.app.base.bean.CustomerTypeBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 工作人员列表
 * 调用列表适配器，按角色分组展示
 */
public class SCProjectWorkerListActivity extends BaseActivity implements ProjectWorkerListAdapter.CheckDetailClickListener
  {
    /**
     * Read from the projectId extra and sent as subsidyId in the request and as item_id to the map
     * screen.
     */
    private String mProjectId;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.ac_worker_list)
    RecyclerView mAcWorkerList;
    @BindView(R.id.ac_worker_list_hide)
    TextView mAcWorkerListHide;

    /**
     * Role groups: taken from the list extra or rebuilt from scratch in each successful response.
     */
    private ArrayList<WorkerTypeBean.DataBean> mWorkerBeanList;

    private ProjectWorkerListAdapter mWorkerListAdapter;
    private SC105ProjectWorkerBean mWorkerListBean;
    private ArrayList<CustomerTypeBean.DataBean> mWorkerCountList;
    /**
     * Reference to this activity, used as the Context and listener inside the anonymous response
     * listener.
     */
    private SCProjectWorkerListActivity mSelf;
    /**
     * Station extras are only stored and passed on unchanged when the map button is clicked.
     */
    private  String mStationId;
    private  String mStationName;
    private  String mStationType;
    private  String mStationAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
      {
        super.onCreate(savedInstanceState);
        // Order matters: bind needs the inflated layout, and initView reads the bound fields.
        setContentView(R.layout.activity_sc_project_worker_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
      }

    /**
     * Per-role counters start at zero and are only incremented in the response loop. Their values
     * become the count text of each group row.
     */
    private int mNurse;
    private int mManager;
    private  int mDoctor;
    private  int mNursing;
    private   int mControler;
    private int mDudao;

    private void initView() {
      mSelf = this;

     mProjectId = getIntent().getStringExtra("projectId");
      mStationId = getIntent().getStringExtra("sp_station_id");
      mStationName = getIntent().getStringExtra("sp_station_name");
      mStationType = getIntent().getStringExtra("sp_station_type");
      mStationAddress = getIntent().getStringExtra("sp_station_address");
       mHeaderTvTitle.setText("工作人员列表");
       mHeaderTvSave.setText("地图分布");

      // getSerializableExtra returns null when no list extra was sent, which selects the network
      // branch below.
      mWorkerBeanList = (ArrayList<WorkerTypeBean.DataBean>) getIntent().getSerializableExtra("list");
      String actionTag = getIntent().getStringExtra("action_tag");
      if(mWorkerBeanList!=null){
        // The grid shows mWorkerBeanList.get(0).data, so a passed list must hold at least one
        // group.
        if("Sa".equals(actionTag)){
          ProjectWorkerTypeListAdapter projectWorkerTypeListAdapter = new ProjectWorkerTypeListAdapter(actionTag,R.layout.adapter_reform_worker, mWorkerBeanList.get(0).data);
          mAcWorkerList.setLayoutManager(new GridLayoutManager(mSelf, 4));
          mAcWorkerList.setAdapter(projectWorkerTypeListAdapter);
        }else {
          // This activity implements the adapter's CheckDetailClickListener and is passed in
          // together with the group list.
          mWorkerListAdapter = new ProjectWorkerListAdapter(actionTag,R.layout.adapter_project_customer_item, mWorkerBeanList, mSelf);
          mAcWorkerList.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
          mAcWorkerList.setAdapter(mWorkerListAdapter);
        }
      } else{
        mProjectId = getIntent().getStringExtra("projectId");
        // The tag is forwarded so the response handler picks the same grid or list layout.
        getProjectWorkerCount(actionTag);
      }

      }

    private void getProjectWorkerCount(String actionType) {
      // The token comes from shared preferences, and only page 1 is requested.
      Map<String, String> params = new HashMap();
      params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
      params .put("subsidyId", mProjectId);
      params .put("currentPage", "1");
      VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_WORKER, params, Request.Method.POST,
        23,
        new VolleyUtils.OnDownDataCompletedListener() {
          @Override
          public void onResponse(String url, int requestID, String responseString) {
            // When result is false, nothing is shown and no message appears.
            SC105ProjectWorkerBean workerBeans = new Gson().fromJson(
              responseString, SC105ProjectWorkerBean.class);
            ArrayList<SC105ProjectWorkerBean.DataBean> doctors = new ArrayList<SC105ProjectWorkerBean.DataBean>();
            ArrayList<SC105ProjectWorkerBean.DataBean> nurses = new ArrayList<>();
            ArrayList<SC105ProjectWorkerBean.DataBean> nursings = new ArrayList<>();
            ArrayList<SC105ProjectWorkerBean.DataBean> managers = new ArrayList<>();
            ArrayList<SC105ProjectWorkerBean.DataBean> controlers = new ArrayList<>();
            ArrayList<SC105ProjectWorkerBean.DataBean> dudaos = new ArrayList<>();
            mWorkerBeanList = new ArrayList<WorkerTypeBean.DataBean>();
            if (workerBeans.result) {
              if("Sa".equals(actionType)){
                // In this mode every returned worker lands in one group whatever its role. Its
                // count text comes from mNurse, which only the role loop increments.
                nurses.addAll(workerBeans.data);
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("护士", "" + mNurse, 3, nurses));
                ProjectWorkerTypeListAdapter projectWorkerTypeListAdapter = new ProjectWorkerTypeListAdapter(actionType,R.layout.adapter_reform_worker, mWorkerBeanList.get(0).data);
                mAcWorkerList.setLayoutManager(new GridLayoutManager(mSelf, 4));
                mAcWorkerList.setAdapter(projectWorkerTypeListAdapter);
              } else {
                // 按角色分组并计数，未知角色归为护理员
                for (int i = 0; i < workerBeans.data.size(); i++) {
                  // Comparisons put the literal first, so a null role name falls through to the
                  // last branch. Example: roles doctor, nurse and an unknown one give mDoctor 1,
                  // mNurse 1, mNursing 1 and 0 for the rest. Each worker's type is also set to its
                  // group's name.
                  if("医生".equals(workerBeans.data.get(i).SUBSIDY_USER_ROLE_NAME)){
                    workerBeans.data.get(i).type = "医生";
                    doctors.add(workerBeans.data.get(i));
                    mDoctor++;
                  }else if("护士".equals(workerBeans.data.get(i).SUBSIDY_USER_ROLE_NAME)){
                    workerBeans.data.get(i).type = "护士";
                    nurses.add(workerBeans.data.get(i));
                    mNurse++;
                  }else if("项目负责人".equals(workerBeans.data.get(i).SUBSIDY_USER_ROLE_NAME)){
                    workerBeans.data.get(i).type = "项目负责人";
                    managers.add(workerBeans.data.get(i));
                    mManager++;
                  } else  if("督导".equals(workerBeans.data.get(i).SUBSIDY_USER_ROLE_NAME)){
                    workerBeans.data.get(i).type = "督导";
                    controlers.add(workerBeans.data.get(i));
                    mDudao++;
                  }else  if("监管".equals(workerBeans.data.get(i).SUBSIDY_USER_ROLE_NAME)){
                    workerBeans.data.get(i).type = "监管";
                    dudaos.add(workerBeans.data.get(i));
                    mControler++;
                  }else{
                    workerBeans.data.get(i).type = "护理员";
                    nursings.add(workerBeans.data.get(i));
                    mNursing++;
                  }
                }
                // All six groups are always added, even when empty with count "0", in this fixed
                // order with the codes 2, 1, 3, 4, 5, 6 passed along.
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("医生", "" + mDoctor, 2, doctors));
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("项目负责人", "" + mManager, 1, managers));
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("护士", "" + mNurse, 3, nurses));
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("护理员", "" + mNursing, 4, nursings));
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("监管", "" + mControler, 5, dudaos));
                mWorkerBeanList.add(new WorkerTypeBean.DataBean("督导", "" + mDudao, 6, controlers));
                mWorkerListAdapter = new ProjectWorkerListAdapter(actionType, R.layout.adapter_project_customer_item, mWorkerBeanList, mSelf);
                mAcWorkerList.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                mAcWorkerList.setAdapter(mWorkerListAdapter);
              }
            }
          }

          @Override
          public void onFailure(String url, int requestID, String responseString) {
            // The failure text is shown as given through showMsg.
            showMsg(responseString);
          }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.ac_worker_list_hide, R.id.header_tv_save})
    public void onViewClicked(View view)
      {
        switch (view.getId())
          {
            case R.id.header_ll_back:
              finish();
              break;
            case R.id.ac_worker_list_hide:
              // Reattaches the grouped adapter and hides the text again, undoing what showList
              // made visible.
              mAcWorkerList.setAdapter(mWorkerListAdapter);
              mAcWorkerListHide.setVisibility(View.GONE);
              break;
            case R.id.header_tv_save:
              {
                // The map screen gets the station extras and the project id, with fixed action_tag
                // and sp_userType values.
                Intent intent = new Intent(mSelf, FragmentHostActivity.class);
                intent.putExtra("sp_station_address", mStationAddress);
                intent.putExtra("action_tag", "sp_station_map_worker");
                intent.putExtra("sp_station_id", mStationId);
                intent.putExtra("sp_station_name", mStationName);
                intent.putExtra("item_id", mProjectId);
                intent.putExtra("sp_userType", "systemUsers");
                mSelf.startActivity(intent);
                break;
              }
            default:
              break;
          }
      }

    @Override
    public void showList()
      {
        // The adapter triggers this to reveal the hide text. hideList below does nothing.
        mAcWorkerListHide.setVisibility(View.VISIBLE);
      }

    @Override
    public void hideList()
      {
      }
  }
