package com.dalmevex.fragment;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of the older screens. onVisibilityChanged(true) is called when the page is
 * resumed, not hidden and, inside a ViewPager, the current page; false when one of these ends.
 * Each change is reported once.
 */
public class BaseFragment extends Fragment {

    private boolean mVisible;

    public void onVisibilityChanged(boolean visible) {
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
