/*
 * Accepts an edit only if the whole resulting text is digits with at most one decimal point and at
 * most pointLength digits after it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入数字和一个小数点，小数位数不超过pointLength（默认2位）
 */
public class CashierInputFilter implements InputFilter {
    private int pointLength = 2;

    public void setPointLength(int pointLength) {
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit: the part before the replaced range,
        // then the new characters, then the part after it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0," + pointLength + "})?")) {
            // Returning the old span in place of the edit keeps the field unchanged. With
            // pointLength 2, typing 5 into 1.23 gives 1.235, which fails the pattern and is
            // dropped.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
