/*
 * Shows or hides the soft keyboard through the platform InputMethodManager and copies plain text
 * through the ClipboardManager. The keyboard can be shown or hidden for an EditText, hidden for an
 * AtEditText's inner field, or hidden for whatever view has focus in an Activity. Each method is
 * static and stands alone. The keyboard methods return quietly when an argument is null or the
 * system service is missing.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jw.iworker.R;
import com.jw.iworker.widget.AtEditText;

/**
 * 软键盘与剪贴板
 */
public class KeyBoardUtils {

    /**
     * 打开软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        // Focus comes first so the input method attaches to this field. SHOW_FORCED asks the
        // platform to keep the keyboard open until it is hidden explicitly.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding is keyed by the field's window token, not the field itself, so it closes the
            // keyboard for the whole window the field sits in.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 关闭AtEditText的软键盘
     */
    public static void closeNewKeybord(AtEditText atEditText, Context context) {
        if (atEditText == null) {
            return;
        }
        // A null context is handled inside closeKeybord, so only the wrapper itself needs checking
        // here.
        closeKeybord(atEditText.getEditTextView(), context);
    }

    /**
     * 关闭当前界面的软键盘
     */
    public static void hideInputManager(Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view, the decor view still supplies this activity's window token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves alone a keyboard that was shown with SHOW_FORCED, such as one
            // opened by openKeybord.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void copyContent(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // A null content is stored as an empty string, and the clip label is null. The success
            // toast appears only when the clipboard service exists.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content == null ? "" : content));
            ToastUtils.showShort(R.string.util_copy_success);
        }
    }
}
