/*
 * Abstract base fragment that builds its view once and reuses it. The first onCreateView call
 * inflates the view through getChildView and runs initData, initListener and viewInit. Later calls
 * detach the cached root from its old parent and return it. Afterwards onViewCreated calls
 * initViews, and onActivityCreated passes the arguments to getDatas before calling initEvents and
 * loadDatas, so subclasses override these hooks in that order. onAttach stores the host activity
 * and its resources, which the navigation, toast and resource-string helpers depend on.
 */
package com.valritra.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class MyBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and null before attachment, so the start, toast and finish helpers only work
     * while the fragment is attached.
     */
    public Activity mContext;
    public Resources mResources;
    /**
     * Cached across view recreations, so returning to this fragment reuses the same view tree and
     * its state instead of inflating again.
     */
    protected View rootView;

    /**
     * 设置布局
     */
    protected abstract View getChildView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化View
     */
    protected void initViews(View view) {
    }

    protected void getDatas(Bundle bundle) {
    }

    ;

    /**
     * 数据加载
     */
    protected void loadDatas() {
    }

    ;

    /**
     * 初始化事件
     */
    protected void initEvents() {
    }

    ;

    /**
     * 实现点击切换
     */
    @Override
    public void onClick(View arg0) {

    }

    /**
     * Fragment 显示，隐藏 callback
     */
    public interface ViewPagerVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        if (activity != null) {
            mContext = activity;
            // Resources are read once at attach time for the getResourceStr helpers.
            mResources = mContext.getResources();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getChildView(inflater, container);
            initData();
            initListener();
            viewInit();
        } else {
            // A view can have only one parent. The cached root is removed from its previous
            // container first; otherwise the framework would throw IllegalStateException when
            // adding it again.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    protected void initData() {

    }

    protected void initListener() {
    }

    /**
     * fragment内部控件初始化
     */
    protected void viewInit() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, unlike the three hooks in onCreateView, which run only when
        // the root is first built.
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 获取Activity传入的参数；初始化事件；加载数据
        getDatas(getArguments());
        initEvents();
        // 数据加载
        loadDatas();
    }

    /**
     * 弹吐司提示信息
     */
    protected void ToastMsg(Context context, String msgCode) {
        // Concatenating with "" turns a null msgCode into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(context, "" + msgCode, Toast.LENGTH_SHORT).show();
    }

    protected void ToastMsg() {
    }

    public void startActivityClearTop(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        // 回到任务栈顶的activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void startActivityNewTask(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        // 新建任务栈并清空原有任务，跳转的activity作为新任务的根
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, boolean isFinish) {
        // When isFinish is true, the host activity is finished right after the launch.
        startActivity(cls, isFinish, null);
    }

    public void startActivity(Class<?> cls, boolean isFinish, Bundle bundle) {
        // A request code of -1 makes startActivityForResult act like a plain start: no result
        // comes back.
        startActivity(cls, isFinish, bundle, -1);
    }

    public void startActivity(Class<?> cls, boolean isFinish, int requestCode) {
        startActivity(cls, isFinish, null, requestCode);
    }

    public void startActivity(Class<?> cls, boolean isFinish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // All the overloads end here, so results reach this fragment whenever requestCode is zero
        // or more.
        startActivityForResult(intent, requestCode);
        if (isFinish) {
            mContext.finish();
        }
    }

    public Bundle getBundle() {
        // Returns a new empty Bundle on each call; nothing is shared between callers.
        return new Bundle();
    }

    public void showToast(String msg) {
        Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public String getResourceStr(int resourceid) {
        return mResources.getString(resourceid);
    }

    public String getResourceStr(int resourceid, String formatstr) {
        // formatstr fills the format argument of the resource string: a resource "Hello %s" with
        // "world" gives "Hello world".
        return mResources.getString(resourceid, formatstr);
    }

    public String getResourceStr(int resourceid, int formatid) {
        // formatid is passed as an integer format argument and is not looked up as a resource id;
        // with "%d items" and 3 the result is "3 items".
        return mResources.getString(resourceid, formatid);
    }

    public void showMsg(String msg) {
        // Appends a space, so a null msg shows as "null ".
        Toast.makeText(mContext, msg + " ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
