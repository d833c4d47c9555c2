/*
 * Both constructors call init after super, so a field created in code and one inflated from XML
 * both become single-line with the search action.
 */
package com.dalmevex.widget.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.EditorInfo;

import com.valritra.app.view.EditTextWithDelAndClear;

/**
 * 搜索输入框：单行，键盘右下角为搜索键，有内容时可一键清空
 */
public class SearchEditText extends EditTextWithDelAndClear {

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine();
        // The keyboard's action key reports IME_ACTION_SEARCH to an OnEditorActionListener, which
        // the owner has to attach to run the search.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
