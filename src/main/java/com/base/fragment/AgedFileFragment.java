package com.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;

/**
 * Use the {@link AgedFileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AgedFileFragment extends BaseFragment {
  Unbinder unbinder;

  private static final String TAG = LifeFragment.class.getSimpleName();
  private static AgedFileFragment mInstance;
  private View mContentView;

  /**
   * Each call replaces the static mInstance, so it refers to the most recently created
   * fragment until that fragment is destroyed. The argument is stored under the key "fragment_content".
   */
  public static AgedFileFragment newInstance(String param) {
    Bundle args = new Bundle();
    args.putString("fragment_content", param);
    mInstance = new AgedFileFragment();
    mInstance.setArguments(args);
    return mInstance;
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    unbinder = ButterKnife.bind(this, getChildView(inflater, container));
    return getChildView(inflater, container);
  }

  protected View getChildView(LayoutInflater inflater, ViewGroup container) {
    // The layout is inflated with a null parent, so layout params on the root of fragment_life are
    // not applied.
    mContentView = inflater.inflate(R.layout.fragment_life, null);
    ButterKnife.bind(this, mContentView);
    initView();
    return mContentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is assigned in onCreateView. Unbinding the same binding twice throws
    // IllegalStateException.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mInstance == this) {
      mInstance = null;
    }
  }


  /**
   * Clicks reach this method through the generated binding, which wraps it in a debouncing
   * listener.
   */
  @OnClick(R.id.life_iv_add)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.life_iv_add:
        showMsg("该功能暂未开放");
        break;
    }
  }

  @Override
  public void onVisibilityChanged(boolean visible) {

  }

  private void initView() {


  }

}
