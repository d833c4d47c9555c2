package com.valritra.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {
    Pattern mPattern;

    public DecimalDigitsInputFilter() {
        mPattern = Pattern.compile("([0-9]{0,2})+((\\.[0-9]{0,2})?)||(\\.)?"); // 小数点后最多两位
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This matches the text as it would be after the edit. Returning "" rejects the
        // edit, and null accepts it.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = mPattern.matcher(result);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}
