/*
 * Adds nothing to RadioButton; each constructor passes straight through.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class LogRadioButton extends RadioButton {

	public LogRadioButton(Context context) {
		super(context);
	}

	public LogRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LogRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
}
