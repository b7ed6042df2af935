/*
 * Caps an EditText by a weighted length in which characters in U+4E00–U+9FA5 count two and all
 * others one, trimming each insertion to what still fits.
 */
package com.jw.iworker.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入长度，汉字(U+4E00–U+9FA5)按2个长度计算
 */
public class EditTextInputFilter implements InputFilter {
    private final int mMaxLength;

    public EditTextInputFilter(int maxLength) {
        mMaxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the weight still free once the span being replaced is excluded; for example, a
        // maximum of 10 with "abc" present and nothing selected leaves 7.
        int keep = mMaxLength - (getLength(dest, 0, dstart) + getLength(dest, dend, dest.length()));
        if (keep <= 0) {
            // Returning "" rejects the whole insertion.
            return "";
        }
        int count = 0;
        for (int i = start; i < end; i++) {
            count += charLength(source.charAt(i));
            // Stops at the first character that would exceed the budget and keeps what came before
            // it: with 7 free, inserting four CJK characters reaches 8 on the fourth, so only the
            // first three are kept.
            if (count > keep) {
                return source.subSequence(start, i);
            }
        }
        // null tells the framework to accept the source unchanged.
        return null;
    }

    private static int getLength(CharSequence text, int start, int end) {
        int count = 0;
        for (int i = start; i < end; i++) {
            count += charLength(text.charAt(i));
        }
        return count;
    }

    private static int charLength(char c) {
        return c >= '\u4e00' && c <= '\u9fa5' ? 2 : 1;
    }
}
