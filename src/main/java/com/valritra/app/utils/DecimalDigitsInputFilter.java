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
        // This matches the existing text dest, not the inserted source. Returning "" rejects the
        // edit, and null accepts it.
        Matcher matcher = mPattern.matcher(dest);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}
