/*
 * Lists the staff of a service station and shows a menu of station-level screens. initView reads
 * the intent extras and preferences to pick manager mode, with the station passed in, or
 * own-station mode, with the station from preferences. It then calls showMenu and initData, and
 * initData starts the first employee fetch. A name search fetches again for mCurrentStationId.
 * Choosing an area calls getCenterList, and picking a listed centre fetches employees for that
 * centre's id. Tapping an employee opens the detail screen or the chat screen, depending on how
 * the user's rights value compares with the employee's.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.CenterWorkerAdapter;
import com.valritra.app.adapter.PopAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.utils.addressselected.AreaSelector;
import com.valritra.app.utils.addressselected.OnSelectedResultListener;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeListActivity extends BaseActivity implements CenterWorkerAdapter.ItemClickListener
{

	/**
	 * One parser instance is shared by the employee response handler and the service-centre
	 * response handler.
	 */
	private  Gson mGson = new Gson();

	private EmployeeListActivity mSelf;
	@BindView(R.id.header_tv_title)
	TextView          headerTvTitle;

	@BindView(R.id.employee_list_ed_name)
	EditText          employeeListEdName;
	@BindView(R.id.employee_list_iv_search)
	ImageView         employeeListIvSearch;
	@BindView(R.id.employee_list_rv)
	RecyclerView      employeeListRv;
	@BindView(R.id.employee_search_ll)
	LinearLayout      employeeSearchLl;


	@BindView(R.id.employee_list_rl_customer)
	RelativeLayout      employeeListRlCustomer;
	@BindView(R.id.employee_list_rl_employee)
	RelativeLayout      employeeListRlEmployee;
	@BindView(R.id.employee_list_tv_customer)
	TextView            employeeListTvCustomer;
	@BindView(R.id.employee_list_tv_center)
	TextView            employeeListTvCenter;
	@BindView(R.id.employee_list_tv_count)
	TextView            employeeListTvCount;
	@BindView(R.id.employee_list_tv_name)
	TextView            employeeListTvName;
	@BindView(R.id.employee_list_ll_employee)
	LinearLayout        employeeListLlEmployee;
	@BindView(R.id.employee_list_ll_center)
	LinearLayout        employeeListLlCenter;
	@BindView(R.id.employee_list_lv_center)
	MyListView          employeeListLvCenter;
	@BindView(R.id.employee_list_iv_detail)
	ImageView           mElderSearchIvDetail;
	@BindView(R.id.employee_list_tv_address)
	TextView            employeeListTvAddress;
	@BindView(R.id.employee_list_tv_tips)
	TextView            employeeListTvTips;
	@BindView(R.id.tv_bg)
	TextView            tvBg;
	@BindView(R.id.employee_list_ll_other)
	LinearLayout        employeeListLlOther;

	@BindView(R.id.employee_list_rl_attendance)
	RelativeLayout employeeListRlAttendance;
	@BindView(R.id.employee_list_rl_expenses)
	RelativeLayout employeeListRlExpenses;
	@BindView(R.id.employee_list_rl_record_count)
	RelativeLayout employeeListRlRecordCount;
	@BindView(R.id.employee_list_rl_statistic)
	RelativeLayout employeeListRlStatistic;
	@BindView(R.id.employee_list_rl_recharge)
	RelativeLayout employeeListRlRecharge;


	/**
	 * These three are read from preferences in initData, before the first request, because the
	 * request uses mCurrentUserId and onItemClickListener parses mRight.
	 */
	private String                      mCurrentUserId;
	private String                      mRight;
	private String                      mToken;
	private AlertLoadingDialog          mLoadingDialog;
	/**
	 * Holds the filtered rows. This same list is handed to the adapter, and onItemClickListener
	 * indexes it by position, so it must keep matching what the adapter shows.
	 */
	private List<EmployeeBean.DataBean> mEmployeeList = new ArrayList<>();

	private boolean mIsManager;
	/**
	 * Comes from the intent in manager mode and from preferences otherwise. It is sent to the
	 * elder list and used as STATION in the centre query.
	 */
	private String  mStation;
	/**
	 * Used for the first fetch and for name searches. Picking a centre passes that centre's id
	 * straight to getEmployeeList and leaves this field unchanged.
	 */
	private String  mCurrentStationId;
	/**
	 * Its parity drives the employee panel toggle: an even count shows the list and an odd count
	 * hides it.
	 */
	private int     mClickTime;
	/**
	 * Set only in manager mode. Otherwise it stays null and is forwarded as a null extra.
	 */
	private String  mStationName;
	private Map<String, String> mDailyRecordParmas = new HashMap<>();
	private String              mTargetId;
	/**
	 * Comes from the intent. It picks the menu labels in showMenu and is forwarded to the elder
	 * list.
	 */
	private String              mType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_list);
		// Views must be bound before initView, because initView touches them right away.
		ButterKnife.bind(this);

		initView();

	}

	private void initView()
	{

		setStatusBarTextColor(true);
		String title = getIntent().getStringExtra("title");
       mType = getIntent().getStringExtra("type");
		// A missing or empty title falls back to a fixed default.
		if (TextUtils.isEmpty(title))
		{
			title = "交流";
		}
		headerTvTitle.setText(title);
		mSelf = this;
		// Manager mode hides search, the centre picker and the list, and shows the passed station
		// name. Own-station mode hides the extra menu group and the employee toggle row.
		mIsManager = getIntent().getBooleanExtra("isManager", false);
		if (mIsManager)
		{
			mStation = getIntent().getStringExtra("stationId");
			mStationName = getIntent().getStringExtra("stationName");
			employeeSearchLl.setVisibility(View.GONE);
			employeeListLlCenter.setVisibility(View.GONE);
		    employeeListTvName.setText(mStationName);
		    employeeListRv.setVisibility(View.GONE);
		    mCurrentStationId = mStation;
		} else
		{
			mStation = SharePrefsUtil.getInstance().getString("sp_station_id");
			employeeListLlOther.setVisibility(View.GONE);
			employeeListRlEmployee.setVisibility(View.GONE);
			 mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
		}
		// Called after both branches so the menu labels apply in either mode.
		showMenu(mType);
		initData();
	}

	/**
	 * For the three known type values this relabels the elder entry and hides the five other
	 * entries. Any other value, including null, leaves the layout as inflated, since equals is
	 * called on the literal.
	 */
	private void showMenu(String type )
	{
		//适龄老人
		if("minZheng".equals(type))
		{
			employeeListTvCustomer.setText("适龄老人");
			employeeListRlAttendance.setVisibility(View.GONE);
			employeeListRlExpenses.setVisibility(View.GONE);
			employeeListRlRecharge.setVisibility(View.GONE);
			employeeListRlRecordCount.setVisibility(View.GONE);
			employeeListRlStatistic.setVisibility(View.GONE);
		}

		//晶老院，养老院
		else if("jingLaoyuan".equals(type)| "yangLaoYuan".equals(type)){

			employeeListTvCustomer.setText("入住老人");
			employeeListRlAttendance.setVisibility(View.GONE);
			employeeListRlExpenses.setVisibility(View.GONE);
			employeeListRlRecharge.setVisibility(View.GONE);
			employeeListRlRecordCount.setVisibility(View.GONE);
			employeeListRlStatistic.setVisibility(View.GONE);

		}
	}

	private void initData()
	{
		(mLoadingDialog = new AlertLoadingDialog(mSelf)).builder();
		mLoadingDialog.setCancelable(true);
		mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
		mRight = SharePrefsUtil.getInstance().getString("sp_right");
		mToken = SharePrefsUtil.getInstance().getString("sp_token");
		getEmployeeList(mCurrentStationId);

		employeeListEdName.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{


			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Only the search action fetches again. Returning false lets the editor still
				// apply its default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					getEmployeeList(mCurrentStationId);
					UIUtil.hideKeyboard(mSelf);
				}

				return false;
			}
		});

		employeeListEdName.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// The search icon is hidden while any text is present and comes back when the
				// field is emptied.
				if (s.length() > 0)
				{
					employeeListIvSearch.setVisibility(View.GONE);
				} else
				{
					employeeListIvSearch.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
	}

	@OnClick({R.id.header_ll_back, R.id.employee_list_ll_center, R.id.employee_list_ll_employee, R.id.employee_list_tv_address,
			R.id.employee_list_rl_customer,R.id.employee_list_rl_attendance,R.id.employee_list_rl_expenses,R.id.employee_list_rl_statistic,
			R.id.employee_list_rl_record_count,R.id.employee_list_rl_recharge})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.header_ll_back:
				finish();
				break;

			// This only reveals the centre list. Its rows are filled by getCenterList after an
			// area has been committed.
			case R.id.employee_list_ll_center:
				employeeListLvCenter.setVisibility(View.VISIBLE);
			break;
			case R.id.employee_list_ll_employee:

					// Trace: with the count at 0 the first tap shows the list with the selected
					// styling. The count becomes 1, so the next tap hides it again.
					if((mClickTime%2) == 0){
						employeeListRv.setVisibility(View.VISIBLE);
						employeeListLlEmployee.setBackground(getResources().getDrawable(R.drawable.bg_round_red_15dp));
						mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_type_center_selectded));
					}else{
						mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_type_center_unselectded));
						employeeListLlEmployee.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
						employeeListRv.setVisibility(View.GONE);
					}


                mClickTime++;

				break;
			//老人档案
			case R.id.employee_list_rl_customer:

				// Forwards the station id, the station name and the menu type to the elder list
				// screen.
				Intent intent = new Intent(mSelf, StationElderListActivity.class);
				intent.putExtra("stationId",mStation);
				intent.putExtra("stationName",mStationName);
				intent.putExtra("type",mType);
				startActivity(intent);
				break;
			case R.id.employee_list_rl_attendance :

				// All five of these entries show the same message and open nothing.
				showMsg("该功能正在开发中");

				break;

			case R.id.employee_list_rl_expenses :

				showMsg("该功能正在开发中");

				break;
			case R.id.employee_list_rl_statistic :

				showMsg("该功能正在开发中");

				break;
			case R.id.employee_list_rl_recharge :

				showMsg("该功能正在开发中");

				break;
			case R.id.employee_list_rl_record_count :

				showMsg("该功能正在开发中");

				break;

			case R.id.employee_list_tv_address:
				new AreaSelector(mSelf).setOnSelectedResultListener(new OnSelectedResultListener()
				{
					@Override
					public void SelectedData(String one, String two, String there, String four)
					{
						// Trace: with one "浙江省", two "杭州市", there "西湖区" and four null, the text is
						// "浙江/杭州市/西湖区". Every 省 in the first part is removed. A null first part
						// leaves the text starting with "/".
						String text = "";
						if (one != null)
						{
							text = one.replaceAll("省", "");
						}
						if (!TextUtils.isEmpty(two))
						{
							text = text + "/" + two;
						}
						if (!TextUtils.isEmpty(there))
						{
							text = text + "/" + there;
						}
						if (!TextUtils.isEmpty(four))
						{
							text = text + "/" + four;
						}
						employeeListTvAddress.setText(text);
					}

					@Override
					public void Commit()
					{
						// The slash-joined label text is sent as-is as CITYS, so the format built
						// in SelectedData is also the query format.
						getCenterList(employeeListTvAddress.getText().toString());
					}
				}).build().showSelector();
				break;

		}
	}


	/**
	 * Each call dismisses the dialog of an earlier call, then builds and shows a new one. Both
	 * callbacks dismiss whatever the field holds when they run.
	 */
	public void getEmployeeList(String stationId)
	{
		if (mLoadingDialog != null)
		{
			mLoadingDialog.dismiss();
		}
		(mLoadingDialog = new AlertLoadingDialog(mSelf)).builder();
		mLoadingDialog.setCancelable(true);
       mLoadingDialog.show();
		getEmployeeListWithRecordCount(stationId);
	}

	public void getEmployeeListWithRecordCount(String stationId)
	{
		// Builds the POST parameters. userName is added only when the search text is non-empty,
		// and serviceCentreId only when the id is non-empty; otherwise the request carries no
		// centre parameter.
		Map<String, String> map = new HashMap<>();
		map.put("userId", mCurrentUserId);


		map.put("statistics", "true");
		String name = employeeListEdName.getText().toString();
		if (!TextUtils.isEmpty(name))
		{
			map.put("userName", name);
		}
		if (!TextUtils.isEmpty(stationId))
		{
			map.put("serviceCentreId", stationId);



		}

		VolleyUtils.getRequest(mSelf, HttpUrls.EMPLOYEE_LIST, map, Request.Method.POST, 1,
				new VolleyUtils.OnDownDataCompletedListener()
				{

					public void onResponse(String tag, int n, String result)
					{
						LogUtils.e("ssss", "结果：" + result);
						// This dismisses whichever dialog the field holds at the moment the
						// response arrives.
						mLoadingDialog.dismiss();
						EmployeeBean employeeBean = mGson.fromJson(result, EmployeeBean.class);
						if (employeeBean != null)
						{
							if (employeeBean.result)
							{
								mEmployeeList.clear();
								// The loop condition also guards against null data. Rows whose
								// STATUS is "2" are dropped: statuses "1", "2" and null keep the
								// first and third rows.
								for (int i = 0; employeeBean.data != null && i < employeeBean.data.size(); i++)
								{
									if(!"2".equals(employeeBean.data.get(i).STATUS)){
											mEmployeeList.add(employeeBean.data.get(i));
									}
								}
								if (mEmployeeList!= null && mEmployeeList.size() >= 0)
								{

									// A new adapter and layout manager are set on each successful
									// response. The activity registers as the click listener, so
									// taps arrive as positions into mEmployeeList.
									CenterWorkerAdapter centerWorkerAdapter = new CenterWorkerAdapter(R.layout.adapter_employee_management_item, mEmployeeList,mSelf);
									employeeListRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
									employeeListRv.setAdapter(centerWorkerAdapter);
									centerWorkerAdapter.setClickListener(mSelf);
								} else
								{
									showMsg(employeeBean.msg);
									employeeListRv.setVisibility(View.VISIBLE);
								}
							} else
							{
								showMsg(employeeBean.msg);
							}
						} else
						{
							showMsg("数据获取出错");
						}
					}

					@Override
					public void onFailure(String tag, int n, String result)
					{
						mLoadingDialog.dismiss();
						showMsg(result);
					}
				});
	}


	/**
	 * Hides the empty-result tip and then queries centres. CITYS is added only for a non-null
	 * address, and STATION is always mStation. No loading dialog is shown for this request.
	 */
	public void getCenterList(String address)
	{
		employeeListTvTips.setVisibility(View.GONE);
		Map<String, String> map = new HashMap<>();
		if (address != null)
		{
			map.put("CITYS", address);
		}
		map.put("STATION", mStation);
		VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, map, Request.Method.POST, 1,
				new VolleyUtils.OnDownDataCompletedListener()
				{

					public void onResponse(String tag, int n, String result)
					{
						LogUtils.e("ssss", "结果：" + result);
						ServiceCenterBean serviceCenterBean = mGson.fromJson(result, ServiceCenterBean.class);
						// A response that fails to parse or has no station list stops here with an
						// error message.
						if (serviceCenterBean == null || serviceCenterBean.stationList == null)
						{
							showMsg("数据获取出错");
							return;
						}

						List<String> serviceCenterBeanList = new ArrayList<>();

						for (int i = 0; i < serviceCenterBean.stationList.size(); i++)
						{
							// The display list holds only addresses and matches stationList index
							// for index, which is how a row's position maps back to its
							// STATION_ID.
							serviceCenterBeanList.add(serviceCenterBean.stationList.get(i).STATION_ADDRESS);
						}

						// An empty result hides the list and shows the tip that was hidden at the
						// start of this method.
						if(serviceCenterBeanList.size() == 0 ){
							employeeListLvCenter.setVisibility(View.GONE);
							employeeListTvTips.setVisibility(View.VISIBLE);
						}else{

							PopAdapter centeradapter = new PopAdapter(mSelf, serviceCenterBeanList, R.layout.item_pop_spanner);
							employeeListLvCenter.setAdapter(centeradapter);
							employeeListLvCenter.setVisibility(View.VISIBLE);
							employeeListLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener()
							{

								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id)
								{
									// The chosen address goes into the centre label, the list
									// closes, and employees are fetched for that centre's id.
									employeeListTvCenter.setText(serviceCenterBeanList.get(position));
									employeeListLvCenter.setVisibility(View.GONE);
                                      getEmployeeList(serviceCenterBean.stationList.get(position).STATION_ID);
								}
							});
						}
					}

					@Override
					public void onFailure(String tag, int n, String result)
					{
						showMsg(result);
					}
				});
	}



	@Override
	public void onItemClickListener(int pos, String infoID)
	{
		// Both values go through Integer.parseInt, which throws NumberFormatException for null or
		// non-numeric text.
		int chatAuthority = Integer.parseInt(mEmployeeList.get(pos).RIGHTS);

		int currentAuthority = Integer.parseInt(mRight);

		// 当前用户权限High时，跳入详细界面
		if (currentAuthority >= chatAuthority)
		{
			Intent intent = new Intent(mSelf, EmployeeDetailActivity.class);
			intent.putExtra("item_id", mEmployeeList.get(pos).USER_ID);
			startActivity(intent);
		}
		else
		{
			// The chat screen gets the employee's name and id plus the current time formatted as a
			// long date-time.
			Intent intent = new Intent(mSelf, WorkExchangeActivity.class);
			intent.putExtra("isManage", true);
			intent.putExtra("sp_user_name", mEmployeeList.get(pos).NAME);
			intent.putExtra("sp_id", mEmployeeList.get(pos).USER_ID);
			intent.putExtra("sp_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
			startActivity(intent);
		}

	}
	
}
