/*
 * Lists service stations by address. A tap on the name checkbox opens a screen chosen by the
 * manager flag and the type given to the constructor. Managers with type "project" go to
 * ProjectManageActivity with the whole station bean and its introduction. Other managers go to
 * HostFragmentActivity with the center-detail action. Non-managers go to StationElderListActivity.
 * Every target receives the station id, name and type under the stationId, stationName and
 * sp_station_type keys.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProjectManageActivity;
import com.valritra.app.activity.StationElderListActivity;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.ServiceCenterBean;

import java.util.List;

public class ServiceCenterSearchAdapter extends BaseQuickAdapter<ServiceCenterBean.StationListBean, BaseViewHolder> {
    private List<CustomerListBean.DataBean> mCustomerListBean;
    private boolean mIsFirstLoad = true;
    private boolean mIsManager = false;
    private Gson mGson = new Gson();
    private String mType;
    private String mCurrentCenter;
    private Context mContext;

    /**
     * The given context is kept for starting activities and showing toasts.
     */
    public ServiceCenterSearchAdapter(Context context, String type, boolean isManager, int layoutResId, List<ServiceCenterBean.StationListBean> data) {
        super(layoutResId, data);
        mContext = context;
        mType = type;
        mIsManager = isManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ServiceCenterBean.StationListBean stationListBean) {
        // Concatenating with "" turns a null address into the text "null", so the contains checks
        // below never see null.
        String stationName = "" + stationListBean.STATION_ADDRESS;
        holder.setText(R.id.cb_center_name, stationName);
        ImageView ivTag = (ImageView) holder.findView(R.id.iv_center_tag);
        // The tag icon shows when the address contains any of three fixed station names. The
        // single | evaluates every check, with the same result as ||.
        boolean isVerify = stationName.contains("东城居家") | stationName.contains("老年日间照料中心");
        boolean isTag = stationName.contains("大塘埠镇居家养老服务中心");
        if (isTag | isVerify) {
            ivTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            ivTag.setVisibility(View.INVISIBLE);
        }
        CheckBox cb = holder.getView(R.id.cb_center_name);
        TextView tvCenter = holder.getView(R.id.tv_center_tips);
        RecyclerView rvCenter = holder.getView(R.id.rv_center_user);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (mIsManager) {
                    if ("project".equals(mType)) {
                        intent = new Intent(mContext, ProjectManageActivity.class);
                        intent.putExtra("title", stationListBean.STATION_ADDRESS);
                        intent.putExtra("action_tag", stationListBean.TYPE);
                        intent.putExtra("sp_station_address", stationListBean.YLZIDUAN2);
                        intent.putExtra("sp_station_id", stationListBean.STATION_ID);
                        intent.putExtra("sp_station_name", stationListBean.STATION_ADDRESS);
                        // projectData carries the bean itself, so StationListBean must be storable
                        // as an Intent extra.
                        intent.putExtra("projectData", stationListBean);
                        intent.putExtra("content", stationListBean.introduce);
                    } else {
                        intent = new Intent(mContext, HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_center_detail");
                        intent.putExtra("sp_station_id", stationListBean.STATION_ID);
                        intent.putExtra("sp_station_name", stationListBean.STATION_ADDRESS);
                        intent.putExtra("sp_station_address", stationListBean.YLZIDUAN2);
                    }
                    // These two extras go to both manager targets but not to
                    // StationElderListActivity.
                    intent.putExtra("isManager", true);
                    intent.putExtra("type", mType);
                } else {
                    intent = new Intent(mContext, StationElderListActivity.class);
                }
                intent.putExtra("stationId", stationListBean.STATION_ID);
                intent.putExtra("stationName", stationListBean.STATION_ADDRESS);

                intent.putExtra("sp_station_type", stationListBean.TYPE);
                mContext.startActivity(intent);

            }
        });
    }

    public void showMsg(String msg) {
        // Shows a short toast; a null context or a null message is ignored.
        if (mContext != null && msg != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
