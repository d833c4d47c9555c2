package com.dalmevex.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of the older screens. onVisibilityChanged(true) is called when the page is
 * resumed, not hidden and, inside a ViewPager, the current page; false when one of these ends.
 * Each change is reported once.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    private boolean mVisible;

    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onClick(View view) {
    }

    public void showMsg(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisibility(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisibility(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisibility(boolean visible) {
        if (visible != mVisible) {
            mVisible = visible;
            onVisibilityChanged(visible);
        }
    }
}
