/*
 * Collects one service follow-up record for a client and uploads it with photos. The client id and
 * name come from the fragment arguments, the reviewer from shared preferences, the project from an
 * EventBus event, the month from a picker, the visit type and satisfaction from two radio groups,
 * the content from a checklist that rewrites the text box, and the photos from a PictureSelector
 * grid whose items can be reordered by dragging. A Baidu LocationClient started during view setup
 * keeps the latest address in a field. commit() checks these inputs in turn and posts them as one
 * multipart request, and the listeners and launcher registered when the view is first built are
 * released in onDestroy.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProjectListActivity;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.adapter.MenuAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.FullyGridLayoutManager;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientReviewFragment extends MyBaseFragment {

    private static ClientReviewFragment mInstance;
    private Unbinder        unbinder;
    private Gson            mGson   = new Gson();
    private Map<String, String> mParams = new HashMap<>();

    @BindView(R.id.client_review_rb_type_tel)
    RadioButton mClientReview;
    @BindView(R.id.client_review_cb_content)
    CheckBox mClientReviewCbContent;
    @BindView(R.id.client_review_ed_content)
    EditText mClientReviewEdContent;
    @BindView(R.id.client_review_iv_content)
    ImageView mClientReviewIvContent;
    @BindView(R.id.client_review_rb_level_bad)
    RadioButton mClientReviewRbBad;
    @BindView(R.id.client_review_rb_level_good)
    RadioButton mClientReviewRbGood;
    @BindView(R.id.client_review_rb_level_ordinary)
    RadioButton mClientReviewRbOrdinary;
    @BindView(R.id.client_review_rg_level)
    RadioGroup mClientReviewRgLevel;
    @BindView(R.id.client_review_rg_type)
    RadioGroup mClientReviewRgType;
    @BindView(R.id.client_review_rv_img)
    RecyclerView mClientReviewRv;
    @BindView(R.id.client_review_rv_content)
    RecyclerView mClientReviewRvContent;
    @BindView(R.id.client_review_tv_commit)
    TextView mClientReviewTvCommit;
    @BindView(R.id.client_review_tv_month)
    TextView mClientReviewTvMonth;
    @BindView(R.id.client_review_tv_name)
    TextView mClientReviewTvName;
    @BindView(R.id.client_review_tv_project)
    TextView mClientReviewTvProject;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    private GridImageAdapter  mAdapter;
    private ItemTouchHelper   mItemTouchHelper;
    private GlideEngine       imageEngine = GlideEngine.createGlideEngine();
    private List<LocalMedia>  mData;
    /**
     * Set to 9 and 1 in initAdapter; read by the gallery picker and by the long-press drag check.
     */
    private int                maxSelectNum;
    private int                maxSelectVideoNum;
    /**
     * Reference to this fragment for inner listeners that need the fragment itself, as
     * PictureSelector.create(mSelf) does for the preview.
     */
    private ClientReviewFragment mSelf;

    /**
     * 1.通过 requestCode 返回选择结果
     */
    private static final int ACTIVITY_RESULT = 1;
    /**
     * 2.通过回调返回选择结果
     */
    private static final int CALLBACK_RESULT = 2;
    /**
     * 3.通过 ActivityResultLauncher 返回选择结果
     */
    private static final int LAUNCHER_RESULT = 3;
    /**
     * 当前选择模式
     */
    private int resultMode = LAUNCHER_RESULT;
    private String TAG = ClientReviewFragment.class.getSimpleName();
    private int size;
    /**
     * Static, so the ticked checklist names are shared by every instance of this fragment;
     * initDataView clears it whenever a new root view is built. The order of this list is the
     * order in which the names appear in the content box.
     */
    private static List<String> mClientReviewContentList = new ArrayList<>();
    private View mRootView;
    private String mToken;
    private String mUserId;
    private String mUserName;
    private String mStationId;
    private String mTargetId;
    private String mTargetName;
    /**
     * 获取ActivityResult
     */
    private ActivityResultLauncher<Intent> launcherResult;
    /**
     * Latest address reported by the location listener. It stays null until the first location
     * result arrives and is sent as the position parameter in commit().
     */
    private String                            mCurrentAddress;
    private LocationClientOption mOption;
    private LocationClient       client ;
    private String mSelectMonth;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Codes sent to the server: visit type 1 is phone and 2 is home visit; satisfaction 1 is
     * satisfied, 2 basic and 3 dissatisfied. The defaults match the phone and satisfied buttons
     * and hold until a radio group reports a change.
     */
    private String mReviewType = "1";
    private String mReviewTypeStr = "电话回访";
    private String mReviewLeve = "1";
    private String mReviewLeveStr = "满意";
    private String mProjectId;
    private String mProjectName;

    /**
     * Builds the fragment with the two arguments initDataView reads: age_id becomes the review
     * target id and sp_user_name its display name.
     */
    public static ClientReviewFragment newInstance(String age_id, String sp_user_name, String notice_content) {

        Bundle bundle = new Bundle();
        bundle.putString("age_id", age_id);
        bundle.putString("sp_user_name", sp_user_name);
        ClientReviewFragment fragment = new ClientReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and initialised once per fragment instance. Later calls return
        // the same view, so initDataView, its listeners and the location client are not set up
        // again.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_client_review, container, false);
            ButterKnife.bind(this, mRootView); //绑定fragment
            initDataView(savedInstanceState);
        } else {
            // A View can have only one parent, so the kept view is detached from its old container
            // before it is returned; otherwise adding it again would throw IllegalStateException.
            ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView(final Bundle savedInstanceState) {
        // Clearing the shared static list here keeps names ticked on an earlier screen out of the
        // new content text.
        mClientReviewContentList.clear();
        mHeaderTvTitle.setText("服务回访");
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        // refreshRecord depends on this registration to receive the chosen project.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLocation();
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        // getArguments() must be set, as newInstance does; without arguments this line throws
        // NullPointerException.
        mTargetId = getArguments().getString("age_id");
        mTargetName = getArguments().getString("sp_user_name");
        mClientReviewTvName.setText(mTargetName + "");
        // The month starts as the current month in DateUtil's month format and is replaced when
        // selectMonth() returns a choice.
        mSelectMonth = DateUtil.getCurrentDate(DateUtil.LONG_DATE_MONTH_FORMAT);
        mClientReviewTvMonth.setText(mSelectMonth);
        initDataAdapter();
        initAdapter(savedInstanceState);
    }

    private void initDataAdapter() {

        // Each radio group keeps a code and a label in step. An id that matches no case leaves the
        // previous values in place.
        mClientReviewRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.client_review_rb_type_tel:
                        mReviewType = "1";
                        mReviewTypeStr = "电话回访";
                        break;
                    case R.id.client_review_rb_type_home:
                        mReviewType = "2";
                        mReviewTypeStr = "入户回访";
                        break;
                }
            }
        });

        mClientReviewRgLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.client_review_rb_level_good:
                        mReviewLeve = "1";
                        mReviewLeveStr = "满意";
                        break;
                    case R.id.client_review_rb_level_bad:
                        mReviewLeve = "3";
                        mReviewLeveStr = "不满意";
                        break;
                    case R.id.client_review_rb_level_ordinary:
                        mReviewLeve = "2";
                        mReviewLeveStr = "基本满意";
                        break;
                }
            }
        });

        // Toggling the checkbox swaps the arrow icon and shows or hides the checklist. It does not
        // change what is already in the content box.
        mClientReviewCbContent.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mClientReviewIvContent.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up1));
                    mClientReviewRvContent.setVisibility(View.VISIBLE);
                } else {
                    mClientReviewIvContent.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                    mClientReviewRvContent.setVisibility(View.GONE);
                }

            }
        });
        // Fixed checklist of review topics. Each name is used verbatim as the text joined into the
        // content box.
        List<String> data = new ArrayList<>();
        data.add("服务内容");
        data.add("服务时长");
        data.add("服务质量");
        data.add("服务态度");
        data.add("投诉处理");
        data.add("问题处理");
        MenuAdapter menuAdapter = new MenuAdapter(getContext(), data);

        menuAdapter.setClickListener(new MenuAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, String name) {

            }

            @Override
            public void selected(int position, String name) {
                // Selecting appends the name and rebuilds the whole content text from the list,
                // skipping an item whose text already occurs in the built string. Example: ticking
                // 服务内容 then 服务质量 builds "、服务内容、服务质量", and substring(1) drops the leading separator
                // to give 服务内容、服务质量. Any text typed by hand is overwritten.
                mClientReviewContentList.add(name);
                String string = "";
                for (String item : mClientReviewContentList) {
                    if (!string.contains(item)) {
                        string += "、" + item;
                    }
                }
                if (string.length() > 0) {
                    mClientReviewEdContent.setText(string.substring(1, string.length()));
                } else {
                    mClientReviewEdContent.setText("");
                }
            }

            @Override
            public void unSelected(int position, String name) {
                // Unticking removes the first matching entry and rebuilds the text the same way,
                // without the contains check. An emptied list clears the box.
                mClientReviewContentList.remove(name);
                String string = "";
                for (String item : mClientReviewContentList) {
                    string += "、" + item;
                }
                if (string.length() > 0) {
                    mClientReviewEdContent.setText(string.substring(1, string.length()));
                } else {
                    mClientReviewEdContent.setText("");
                }
            }
        });

        // The cache size of 60 is larger than the six rows, so every row view stays cached instead
        // of being rebound while scrolling.
        mClientReviewRvContent.setItemViewCacheSize(60);
        mClientReviewRvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mClientReviewRvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mClientReviewRvContent.setAdapter(menuAdapter);

    }

    /**
     * Handles the ButterKnife-bound clicks. Back finishes the host activity, and the header save
     * button opens HostFragmentActivity with the client_review tag. The other three buttons open
     * the project list or the month picker, or run commit().
     */
    @OnClick({R.id.client_review_tv_project, R.id.client_review_tv_month, R.id.client_review_tv_commit, R.id.header_tv_save, R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "client_review");
                startActivity(intent);
                break;
            case R.id.client_review_tv_commit:

                commit();
                break;
            case R.id.client_review_tv_month:
                selectMonth();
                break;
            case R.id.client_review_tv_project:
                selectProject();
                break;

        }
    }
    /**
     * Runs on the main thread, so it can set the project label directly. Only PROJECT_SELECT
     * events are handled: the id is read from event.pwd and the name from event.account. These are
     * the only assignments of mProjectId and mProjectName in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        if (EventBusConfig.PROJECT_SELECT.equals(event.ActionTAG)) {
            mProjectId = event.pwd;
            mProjectName = event.account;
            mClientReviewTvProject.setText(mProjectName + "");
        }
    }
    /**
     * PlaceSelectUtil shows a picker in month mode. The callback stores the chosen text as the
     * belongMonth value and shows it in the label.
     */
    private void selectMonth() {
        PlaceSelectUtil.initTimePicker(getContext(), mClientReviewTvMonth, new PlaceSelectUtil.TimePickerListener() {
            @Override
            public void onTimeSelected(String time) {
                mSelectMonth = time;
                mClientReviewTvMonth.setText(time + "");
            }
        }, "month");

    }

    /**
     * Starts the project list without waiting for a result; the choice comes back only through
     * refreshRecord.
     */
    private void selectProject() {
        Intent intent = new Intent(getContext(), ProjectListActivity.class);
        intent.putExtra("joined_project_list",true);
        startActivity(intent);
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a showMsg message:
     * project, month, content text, then at least one image. Nothing is sent and no loading dialog
     * appears until all four pass.
     */
    public void commit() {
        if (TextUtils.isEmpty(mProjectName)) {
            showMsg("请选择本次回访所属项目");
            return;
        }
        if (TextUtils.isEmpty(mSelectMonth)) {
            showMsg("请选择本次回访所属月份");
            return;
        }
        // The content may come from the checklist or be typed by hand; only emptiness is checked.
        String review_content = mClientReviewEdContent.getText().toString();
        if (TextUtils.isEmpty(review_content)) {
            showMsg("请填写本次回访内容");
            return;
        }
        // mAdapter is created in initAdapter during view setup, so commit must not run before
        // onCreateView.
        List<LocalMedia> data1 = mAdapter.getData();
        if (data1.size() == 0) {
            showMsg("请添加相关图片");
            return;
        }
        List<File> files = new ArrayList<>();
        List<String> fileKeys = new ArrayList<>();
        for (int i=0;i<data1.size();i++){

            // Each image uses its compressed file when the compress engine produced one, and
            // otherwise the original file path.
            String path = data1.get(i).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = data1.get(i).getRealPath();
            }
            files.add(new File(path));
            // Every file is sent under the same form field name. fileKeys stays the same length as
            // files and pairs with it by index.
            fileKeys.add("filePicture");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", mToken);
        params.put("typeId", mReviewType);
        params.put("typeName", mReviewTypeStr);
        params.put("subsidyId", mProjectId);
        params.put("subsidyName", mProjectName);
        params.put("belongMonth", mSelectMonth);
        params.put("recordUserId", mTargetId);
        params.put("recordUserName", mTargetName);
        params.put("satisfaction", mReviewLeve);
        params.put("upUserId", mUserId);
        params.put("upUserName", mUserName);
        params.put("content", review_content+"");
        // mCurrentAddress may still be null here if no location result has arrived yet.
        params.put("position", mCurrentAddress);

        // The dialog cannot be cancelled, so it stays up until onResponse or onFailure dismisses
        // it.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        VolleyUtils.postMixedData(getContext(), HttpUrls.CLIENT_REVIEW_UPLOAD, fileKeys,files, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int method, String response) {

                mLoadingDialog.dismiss();
                // The body is parsed as SimpleResultBean. A true result opens a dialog whose
                // confirm button shows this client's review list (age_id, sp_user_name and the
                // client_review_list tag) and whose cancel button only closes the screen; both
                // finish the host activity. A false result shows the server's msg.
                SimpleResultBean bean = mGson.fromJson(response,SimpleResultBean.class);
                if (bean.result) {
                    DialogUtil.showDialog(getContext(), "提示", "回访记录上传成功", "查看记录", "关闭", false, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void cancelClick() {
                            getActivity().finish();
                        }

                        @Override
                        public void confirmClick() {
                            Intent intent = new Intent(getActivity(), HostFragmentActivity.class);
                            intent.putExtra("age_id", mTargetId);
                            intent.putExtra("action_tag", "client_review_list");
                            intent.putExtra("sp_user_name", mTargetName);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                } else {
                    showMsg(bean.msg);
                }

            }
            @Override
            public void onFailure(String url, int method, String response) {
                showMsg(response);
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Sets up the photo grid with four columns, 8dp spacing, at most nine images and one video.
     * The picker, preview, drag helper and result launcher created here all read and write the
     * same adapter list.
     */
    private void initAdapter(Bundle savedReadInstance) {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 4,
                GridLayoutManager.VERTICAL, false);
        mClientReviewRv.setLayoutManager(gridLayoutManager);
        mData = new ArrayList<>();
        mClientReviewRv.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageAdapter(getContext(),mData);
        maxSelectNum = 9;
        maxSelectVideoNum = 1;
        mAdapter.setSelectMax(9);
        mClientReviewRv.setAdapter(mAdapter);
        // When the fragment is recreated, the images saved under selectorList are copied into
        // mData, the list handed to the adapter, before any callback uses it.
        if (savedReadInstance != null
                && savedReadInstance.getParcelableArrayList("selectorList") != null) {
            mData.clear();
            mData.addAll(savedReadInstance.getParcelableArrayList("selectorList"));
        }
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                // Opens the gallery for images only, with compression and a Chinese interface.
                // setSelectedData passes the current list so the picker starts from the items
                // already in the grid.
                PictureSelectionModel model = PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(PictureSelectorManage.getCompressEngine())
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setMaxSelectNum(maxSelectNum)
                        .setMaxVideoSelectNum(maxSelectVideoNum)
                        .setSelectedData(mAdapter.getData());
                forSelectResult(model);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Tapping a thumbnail previews the current list from that position in this
                // fragment's context. The true argument lets the preview delete items, which
                // MyExternalPreviewEventListener reports back.
                PictureSelector.create(mSelf)
                        .openPreview()
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mAdapter.getData());
            }
        });

        // The lambda reads mItemTouchHelper when a long press happens, which is after the helper
        // below has been created and attached.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            //如果item不是最后一个，则执行拖拽
            int size = mAdapter.getData().size();
            // Below the maximum, any long-pressed item starts a drag. Example: with 5 images, any
            // of positions 0 to 4 can be dragged.
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
                return;
            }

            // At the maximum of 9, the last position, 8, is not dragged; positions 0 to 7 are.
            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });

        // item 类型 1 为添加图片的按钮，不参与拖拽
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // Items other than the add tile are dimmed to 0.7 alpha while handled and set back to
            // 1 in clearView. Dragging is allowed in all four directions, and swiping is turned
            // off by the swipe flags of 0.
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = source.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // Dropping onto the add tile (TYPE_CAMERA) leaves the list unchanged.
                    if (target.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        //正常交换item位置
                        if (fromPosition < toPosition) {
                            // Adjacent swaps move the dragged item to toPosition and shift the
                            // items between by one. Example: moving from 1 to 3 on [A,B,C,D] swaps
                            // 1 and 2, then 2 and 3, giving [A,C,D,B].
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        // Only the moved row is announced here; clearView rebinds the whole grid
                        // once the drag ends.
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    // Exceptions from the swaps are printed and swallowed so the drag continues;
                    // onMove returns true in every case.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onChildDraw(@NonNull Canvas c,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX,
                                    float dY,
                                    int actionState,
                                    boolean isCurrentlyActive) {

                // The add tile is not drawn at its dragged offset, so it stays in place.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, which is passed when a drag ends, is treated like the add tile,
                // so the base class is not called for it.
                int type = viewHolder != null ? viewHolder.getItemViewType() : GridImageAdapter.TYPE_CAMERA;
                if (type != GridImageAdapter.TYPE_CAMERA) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {

                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    // Rebinding the whole grid after a drag refreshes every item whose position
                    // changed during the swaps.
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        mItemTouchHelper.attachToRecyclerView(mClientReviewRv);
        // registerForActivityResult must be called before the fragment reaches STARTED. This runs
        // from onCreateView on the first view creation, which meets that rule.
        launcherResult = createActivityResultLauncher();
    }

    /**
     * 若设置了图片点击可预览时，设置预览更新回调
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {


        @Override
        public void onPreviewDelete(int position) {
            // Deleting in the preview removes the item from the adapter and animates the removal
            // at the same position.
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    /**
     * resultMode is always LAUNCHER_RESULT in this class, so the selection returns through
     * launcherResult. The other two branches run only if resultMode is changed.
     */
    private void forSelectResult(PictureSelectionModel selectionModel) {
        switch (resultMode) {
            case ACTIVITY_RESULT:
                selectionModel.forResult(188);
                break;
            case CALLBACK_RESULT:
                selectionModel.forResult(new MeOnResultCallbackListener());
                break;
            case LAUNCHER_RESULT:
            default:
                selectionModel.forResult(launcherResult);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Saves the selection only when it is non-empty.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            // 缓存图片集合
            ArrayList<LocalMedia> selectorList = mAdapter.getData();
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList", selectorList);
            }
        }
    }

    /**
     * 选择结果回调
     *
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Passes a callback-mode selection to the same handler the launcher path uses.
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * The kept root view is reused, so the location listener, EventBus and the result launcher
     * stay set up here and are released in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 创建一个ActivityResult
     * 注册从相册或者拍照页面回调
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // Only RESULT_OK carries a selection, which PictureSelector.obtainSelectorList reads from
        // the returned Intent. A cancellation is only logged, so the grid keeps its items.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == Activity.RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            Log.i(TAG, "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
        return launcher;
    }

    /**
     * 处理选择完的数据
     *
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Items whose width or height is 0 get real dimensions read from the file, using the image
        // or video reader according to the MIME type; other types keep 0. This runs on the calling
        // thread before the UI update is posted.
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The grid is replaced, not appended to: the old rows are announced as removed,
                // the list is cleared and refilled, and the new rows are inserted. When the new
                // count equals getSelectMax(), one extra row is counted as removed. Example: 3 old
                // and 9 new images with a maximum of 9 remove 4 rows and insert 9; 3 old and 2 new
                // remove 3 and insert 2.
                boolean isAddRecyclerView = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();

                mAdapter.notifyItemRangeRemoved(0, isAddRecyclerView ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    private void resetState() {
    }

    private void initLocation() {
        requestLocationPermission();
        // Baidu location options: high accuracy with GPS, bd09ll coordinates and address text,
        // which BDLocation.getAddrStr() in the listener reads.
        mOption = new LocationClientOption();
        //定位级别
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //坐标类型：
        mOption.setCoorType("bd09ll");
        //定位频率：
        int span = 5000;
        // A scan span of 5000 ms requests a location every 5 seconds while the client runs, so
        // mCurrentAddress keeps refreshing until onDestroy stops the client.
        mOption.setScanSpan(span);
        //是否需要地址信息：
        mOption.setIsNeedAddress(true);
        //是否需要地址描述：
        mOption.setIsNeedLocationDescribe(true);
        //是否需要设备方向：
        mOption.setNeedDeviceDirect(true);
        //是否当gps有效时，按照1S/1次频率输出gps结果：
        mOption.setLocationNotify(true);
        //是否忽略定位服务进程被杀：
        mOption.setIgnoreKillProcess(true);
        //是否需要地址描述信息：
        mOption.setIsNeedLocationDescribe(true);
        //是否需要地址 位置的poi：
        mOption.setIsNeedLocationPoiList(false);
        mOption.SetIgnoreCacheException(false);
        //设置开启gps
        mOption.setOpenGps(true);
        //是否需要海拔高度信息：
        mOption.setIsNeedAltitude(false);
        // The client starts right away with this fragment's context; stopping it and removing the
        // listener happen in onDestroy.
        client = new LocationClient(getContext());
        client.setLocOption(mOption);//为client设置定位参数
        client.registerLocationListener(mOnHighLightListener);//注册定位结果监听
        client.start();//开启定位
    }


    private BDAbstractLocationListener mOnHighLightListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Each result overwrites the address, so commit sends the most recent one received.
            mCurrentAddress = bdLocation.getAddrStr();
        }
    };


    private void requestLocationPermission() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown follows the setup in initDataView and initAdapter: location listener, EventBus
        // registration, running location client, then the activity result launcher.
        if (mOnHighLightListener != null) {
            client.unRegisterLocationListener(mOnHighLightListener);
        }
        EventBus.getDefault().unregister(this);
        if (client != null && client.isStarted())
            client.stop();
        if (launcherResult != null) {
            launcherResult.unregister();
        }
    }

}
