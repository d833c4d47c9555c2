/*
 * Shows a project's service objects as groups keyed by status type, each row collapsed to a title
 * bar with a count. Expanding a row calls the listener's showList, then builds a nested paged list
 * for that type and fills it from the project-customer endpoint through loadData. The page
 * counter, request parameters and backing list are fields on this adapter, so every row shares
 * them and each expansion resets them. Later pages come from the nested adapter's load-more
 * callback, which works the page number out from how many rows are already loaded.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.SC105ProjectCustomerBean;
import com.valritra.app.base.bean.CustomerTypeBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//项目详情 - 服务对象列表 第一层级
public class ProjectCustomerListAdapter extends BaseQuickAdapter<CustomerTypeBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Notified when a row expands; may be null, in which case expansion still loads the list.
     */
    private CheckDetailClickListener mClickListener;
    /**
     * Reused for every request and cleared before each one, so no parameters from an earlier call
     * carry over.
     */
    private HashMap<String, String> mParmas = new HashMap<>();
    private Gson mGson = new Gson();
    private String mToken;
    private String mProjectId;
    /**
     * Page sent as currentPage; starts at 1 and is reset by each expansion.
     */
    private int mPage = 1;
    /**
     * Backing list of the most recently expanded row's nested adapter; replaced on every
     * expansion.
     */
    private List<SC105ProjectCustomerBean.DataBean> mCustomerList;

    /**
     * projectId is sent as subsidyId and token as token on every list request.
     */
    public ProjectCustomerListAdapter(String projectId, String token, int layoutResId, List<CustomerTypeBean.DataBean> data, CheckDetailClickListener clickListener) {
        super(layoutResId, data);
        mClickListener = clickListener;
        mProjectId = projectId;
        mToken = token;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerTypeBean.DataBean item) {
        baseViewHolder.setText(R.id.ad_customer_tv_title, item.title);
        baseViewHolder.setText(R.id.ad_customer_tv_count, item.count);
        baseViewHolder.setText(R.id.ad_customer_tv_count_detail, item.count);
        baseViewHolder.setText(R.id.ad_customer_tv_title_detail, item.title);
        // type picks the group icon: 0 and 2 to 6 each have one, and the same number is later sent
        // as delFlag.
        if (0 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_customer_serving);
        } else if (2 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_customer_refused);
        } else if (3 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_customer_outside);
        } else if (4 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_customer_hospital);
        } else if (5 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_customer_die);
        } else if (6 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.mipmap.icon_type_jujia);
        }
        LinearLayout title = baseViewHolder.findView(R.id.ad_customer_ll_title);
        LinearLayout detail = baseViewHolder.findView(R.id.ad_customer_ll_detail);
        RecyclerView recyclerView = baseViewHolder.findView(R.id.ad_customer_Rv);
        // Every bind resets the row to collapsed, so a recycled view never shows another row's
        // expanded state, and an expanded row collapses again once it is rebound.
        title.setVisibility(View.VISIBLE);
        detail.setVisibility(View.GONE);

        //点击收起
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detail.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
            }
        });
        //点击展开
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                if (mClickListener != null)
                    mClickListener.showList();

                // Each expansion calls getCustomerList again, so reopening a row reloads it from
                // page 1.
                getCustomerList(mProjectId, item.type, recyclerView);
            }
        });
    }

    //获取 - 服务对象列表 第二层级
    private void getCustomerList(String projectId, int type, RecyclerView recyclerView) {
        mPage = 1;
        mCustomerList = new ArrayList<>();
        // The nested adapter is given mCustomerList, so it shares the list the first-page response
        // fills.
        ProjectCustomerTypeListAdapter adapter = new ProjectCustomerTypeListAdapter(projectId, R.layout.adapter_project_customer_type_item, mCustomerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is worked out from this row's loaded rows, so loadData sends its next page number.
                mPage = adapter.getData().size() / 10 + 1;
                loadData(adapter, type + "", true);
            }
        });
        // Auto load-more fires the listener when the user scrolls near the end of the nested list.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // If the first page does not fill the screen, load-more is not triggered on its own.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The first request passes loadMore false, so its result replaces the list instead of
        // appending.
        loadData(adapter, type + "", false);
    }


    /**
     * Posts token, subsidyId, currentPage and delFlag, then either appends the page (loadMore
     * true) or replaces the list (false); delFlag is the group's type as text.
     */
    public void loadData(ProjectCustomerTypeListAdapter adapter, String delFlag, boolean loadMore) {
        // mParmas is shared with any other call, so it is cleared and fully refilled before each
        // request.
        mParmas.clear();
        mParmas.put("token", mToken);
        mParmas.put("subsidyId", mProjectId);
        mParmas.put("currentPage", mPage + "");
        mParmas.put("delFlag", delFlag+"");
        // The request goes out as POST with 3 as its what value, which the callbacks receive back.
        VolleyUtils.stringRequest(getContext(), HttpUrls.PROJECT_CUSTOMER, mParmas,
                Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int what, String result) {
                        // The response is parsed with Gson into SC105ProjectCustomerBean; result
                        // and data drive everything below.
                        SC105ProjectCustomerBean sc105ProjectCustomerBean = mGson.fromJson(result, SC105ProjectCustomerBean.class);
                        // Only a successful result touches the list; an unsuccessful load-more is marked as failed.
                        if (sc105ProjectCustomerBean.result) {
                            if (loadMore) {
                                adapter.addData(sc105ProjectCustomerBean.data);
                            } else {
                                // A first page clears the shared list before adding, so a reload
                                // of the same row does not duplicate rows.
                                mCustomerList.clear();
                                mCustomerList.addAll(sc105ProjectCustomerBean.data);
                                adapter.setList(mCustomerList);
                            }

                            //返回数据 小于每页请求数量，就认为数据已满 加载完毕。
                            if (sc105ProjectCustomerBean.data.size() < 10) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (loadMore) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(String tag, int what, String error) {
                        // The error text is shown as given, with "" in front so a null error still
                        // prints.
                        Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        if (loadMore) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Supplied by the screen that owns this adapter; showList is invoked each time a row expands.
     */
    public interface CheckDetailClickListener {
        void showList();

        void hideList();
    }
}
