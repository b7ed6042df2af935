/*
 * Empty versions of all three TextWatcher methods, so a subclass overrides only the ones it needs,
 * such as afterTextChanged.
 */
package com.jw.iworker.help;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需要afterTextChanged的TextWatcher
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
