/*
 * Shows a screen with a single image button whose background is a frame animation. Creating the
 * view inflates the layout and binds the button through ButterKnife, then initView takes the
 * animation from the button's background and sets a listener that starts it on tap. onViewClicked
 * shows a notice that the feature is not open yet, and onDestroyView releases the binding.
 */
package com.base.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;

/**
 * 生活
 */
public class LifeFragment extends BaseFragment {

    private static final String TAG = "LifeFragment";
    @BindView(R.id.life_iv_add)
    ImageView mLifeIvAdd;
    Unbinder unbinder;
    private View mContentView;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Holds the instance made by the latest newInstance call; each call replaces it.
     */
    private static LifeFragment mInstance;

    public static LifeFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new LifeFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getChildView(inflater, container);
    }

    protected View getChildView(LayoutInflater inflater, final ViewGroup container) {
        mContentView = inflater.inflate(R.layout.fragment_life, null);
        // Binding must come before initView, which reads mLifeIvAdd.
        unbinder = ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    private void initView() {
        // The cast requires the button's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException.
        mAnimationDrawable = (AnimationDrawable) mLifeIvAdd.getBackground();
        mLifeIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an AnimationDrawable that is already running has no effect, so repeated
                // taps do not restart it.
                mAnimationDrawable.start();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mLifeIvAdd and its listener; a second call throws.
        unbinder.unbind();
    }

    @OnClick(R.id.life_iv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.life_iv_add:
                showMsg("该功能暂未开放");
                break;
        }
    }
}
