/*
 * Shows training documents in a list inside a scroll view, with a header bar that appears only
 * once a marker text scrolls out of sight. onCreate binds the views, sets up the scroll behaviour
 * in initView, then calls getData. getData fetches the documents behind a loading dialog, filters
 * them by the user's stored right value and only then builds the adapter. The unlearned label
 * shows the filtered count; choosing the learned tab shows a message and switches back.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.adapter.LearningListAdapter;
import com.valritra.app.bean.TrainingFileBean;
import com.valritra.app.view.ScaleScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 培训学习
 * */
public class LearningActivity extends BaseActivity {
    /**
     * Assigned in initView, which onCreate calls before getData, so the dialog and the request get
     * a non-null context.
     */
    private LearningActivity mSelf;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.learning_iv)
    ImageView mLearningIv;
    @BindView(R.id.tv_ll)
    TextView mTV;
    @BindView(R.id.learning_ssl)
    ScaleScrollView mSSL;
    @BindView(R.id.rb_learned)
    RadioButton mRbLearned;
    @BindView(R.id.rb_unlearned)
    RadioButton mRbUnlearned;
    /**
     * Reused for each request and cleared in getData before the user id is put in.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    private Gson mGson = new Gson();
    private LearningListAdapter mLearningListAdapter;
    @BindView(R.id.learning_rv)
    RecyclerView mLearningRv;//文件
    @BindView(R.id.tv_learning_count)
    TextView mLearningTvCount;//已学习数目
    /**
     * A new dialog is created on each getData call and dismissed in both callbacks.
     */
    private AlertLoadingDialog mAlertLoadingDialog;//加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
        // Reads the user id, right and role name from stored preferences.
        getData(SharePrefsUtil.getInstance().getString("sp_id"), SharePrefsUtil.getInstance().getString("sp_right"), SharePrefsUtil.getInstance().getString("sp_role_name"));
    }

    private void getData(String userId, final String userRight, final String roleName) {
        mAlertLoadingDialog = new AlertLoadingDialog(mSelf);
        mAlertLoadingDialog.builder().show();
        mParams.clear();
        mParams.put("userId", userId);
        // This list is local to the call and captured by the item click listener, so a click
        // position maps into this response's filtered list.
        final List<TrainingFileBean.DataBean.TinymceListBean> mDataList = new ArrayList<>();
        VolleyUtils.stringRequest(mSelf, HttpUrls.GET_TRIANING_FILE_LIST, mParams, Request.Method.POST, 12, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestId, String response) {
                mAlertLoadingDialog.dismiss();
                TrainingFileBean trainingFileBean = mGson.fromJson(response, TrainingFileBean.class);
                List<TrainingFileBean.DataBean.TinymceListBean> fileList = trainingFileBean.data.tinymceList;
                // Rights "3" and "4" see every file. Right "2" sees files whose REMARKS contain a
                // or b, and any other value, including null, sees only files containing a. For
                // example, REMARKS "b" is shown to rights 2, 3 and 4 only.
                if (("3".equals(userRight) || "4".equals(userRight))) {//全部显示
                    mDataList.addAll(fileList);
                } else {//按 REMARKS 标记筛选
                    if ("2".equals(userRight)) {
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileList.get(i).rEMARKS.contains("a") | fileList.get(i).rEMARKS.contains("b")) {
                                mDataList.add(fileList.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileList.get(i).rEMARKS.contains("a")) {
                                mDataList.add(fileList.get(i));
                            }
                        }
                    }
                }
                // A new adapter and layout manager are created for each response, replacing any
                // earlier ones.
                mLearningListAdapter = new LearningListAdapter(R.layout.adapter_learning_list, mDataList);
                mLearningRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
                mLearningRv.setAdapter(mLearningListAdapter);
                // The label shows the filtered count. For example, 7 matching files give 未学习(7).
                mRbUnlearned.setText("未学习(" + mDataList.size() + ")");
                //设置点击监听
                mLearningListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Intent intent = new Intent(mSelf, LearningDetailActivity.class);
                        // Passes the tapped file's id and title to the detail screen.
                        intent.putExtra("tinymce_id", mDataList.get(position).tINYMCE_ID);
                        intent.putExtra("title", mDataList.get(position).tITLE);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String url, int requestId, String response) {
                // On failure the dialog is closed and the response text is shown as a message.
                mAlertLoadingDialog.dismiss();
                showMsg(response);
            }
        });
    }

    private void initView() {
        mSelf = this;
        mHeaderTvTitle.setText("培训学习");
        // The header starts invisible and is revealed only by the scroll listener below.
        mHeaderTitle.setAlpha(0);
        mSSL.setTargetView(mLearningIv);
        //SSL 监听顶部黑条的显示消失
        mSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //当前显示的View区域和屏幕区域进行对比
                final Rect mRect = new Rect();
                mSSL.getHitRect(mRect);
                if (mTV.getLocalVisibleRect(mRect)) {//该View可见时隐藏标题栏
                    // Alpha switches directly between 0 and 1, so the header appears and
                    // disappears without fading.
                    mHeaderTitle.setAlpha(0);
                } else {//不可见时显示标题栏
                    mHeaderTitle.setAlpha(1);
                }
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.learning_iv_finish, R.id.rb_learned, R.id.rb_unlearned})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                break;
            case R.id.learning_iv_finish:
                finish();
                break;
            case R.id.rb_learned:
                // Learned records cannot be queried yet, so the check is moved back to the
                // unlearned button.
                showMsg("暂时无法查询");
                mRbUnlearned.setChecked(true);
                break;
            case R.id.rb_unlearned:
                break;
        }
    }

}
