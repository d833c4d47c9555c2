package com.base.tiktok;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹出的对话框基类，打开时直接展开到getHeight()的高度
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        int height = getHeight();
        // 对话框内容的父布局就是底部面板
        View content = getView();
        if (content != null && content.getParent() instanceof View) {
            View bottomSheet = (View) content.getParent();
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = height;
            bottomSheet.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            if (height > 0) {
                behavior.setPeekHeight(height);
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * 对话框高度（px），默认包裹内容
     */
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
