/*
 * CheckBox with three looks chosen by setState, each setting background, text colour and checked
 * flag together; it starts as STATE_UN_CLICK. getState returns whatever was last passed, even a
 * value outside the three constants.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.jw.iworker.R;

/**
 *
 * 自定义checBox
 *
 */
public class LogCheckBox extends CheckBox {

	public static final int STATE_CLICK = 0;
	public static final int STATE_UN_CLICK = 1;
	public static final int STATE_CAN_NOT_CLICK = 2;

	protected int state;
	public Context mContext;

	public LogCheckBox(Context context) {
		this(context, null);
	}

	public LogCheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LogCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		setState(STATE_UN_CLICK);
	}

	/**
	 * 可设置三种状态：
	 * 
	 * STATE_CLICK  STATE_UN_CLICK  STATE_CAN_NOT_CLICK
	 * 
	 * @param mstate
	 */
	public void setState(int mstate) {
		// Stored before the switch, so an unknown code is kept while the look stays unchanged.
		state = mstate;
		switch (state) {
		case STATE_CLICK:
			this.setBackgroundResource(R.drawable.blue_btn_black_line);
			this.setTextColor(getResources().getColor(R.color.white));
			this.setChecked(true);
			break;
		case STATE_UN_CLICK:
			this.setBackgroundResource(R.drawable.ck_un_click_bg);
			this.setTextColor(getResources().getColor(R.color.black_333));
			this.setChecked(false);
			break;
		// Only the look and checked flag change here; setEnabled is not called, so the box still
		// receives taps.
		case STATE_CAN_NOT_CLICK:
			this.setBackgroundResource(R.drawable.ck_can_not_click);
			this.setTextColor(getResources().getColor(R.color.white));
			this.setChecked(false);
			break;
		default:
			break;
		}
	}

	public int getState() {
		return state;
	}


}
