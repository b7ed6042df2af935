/*
 * Popup-style screen where the cashier picks a start and an end time, asks the presenter to
 * reconcile that range, previews the result, and can then print or print and exit the shift.
 * getContentView builds the widgets and the two picker dialogs. Tapping a time label records which
 * label is being edited; a date dialog then chains into a time dialog, whose callback writes the
 * combined text back to that label. The presenter gets the label text as it stands and answers
 * through initPreviewView with a CashierCheckPrintBean, which reveals the print and shift-exit
 * buttons. Outside taps do not close the screen, and no second-screen presentation is supplied.
 */
package com.jw.iworker.module.erpSystem.cashier.module.account;

import android.app.DatePickerDialog;
import android.app.Presentation;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierCheckPrintBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierCheckContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierCheckModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierCheckPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.util.DateUtils;

import java.util.Calendar;

/**
 * 描述:收银台统计界面
 *
 */
public class CashierCheckMvpActivity extends BasePopupStyleMvpActivity<CashierCheckPresenter> implements
        CashierCheckContrat.ICashierCheckView, View.OnClickListener {

    /**
     * Boolean intent extra key read by initArgs into isCheckFinishExit; it defaults to false when
     * absent.
     */
    public static final String IS_CHECK_FINISH_EXIT = "is_check_finish_exit";


    /**
     * Holds which label the pending date and time pick will update. onClick sets it before opening
     * the date dialog, and onTimeSet reads it.
     */
    private int curDateSetTag;

    private static final int TAG_START_TIME = 1;
    private static final int TAG_END_TIME = 2;

    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private CashierCheckPreviewView mCheckPreviewView;
    private CashierColorButton mBtnReconciliation;
    private CashierColorButton mBtnPrintTip;
    private CashierColorButton mBtnPrint;
    private CashierColorButton mBtnShiftExit;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    /**
     * date holds the picked day and time the picked clock value; onDateSet clears time so each
     * pick starts fresh.
     */
    private String date = "";
    private String time = "";
    private String value;

    private boolean isCheckFinishExit;


    private void initArgs(){
        final Intent intent = getIntent();
        if(intent!=null){
            isCheckFinishExit = intent.getBooleanExtra(IS_CHECK_FINISH_EXIT, false);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否允许点击外侧退出当前界面
     *
     * @return 是否允许退出当前界面
     */
    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        // Views are found on the inflated root because it is returned as content and not yet
        // attached to the activity.
        View rootView = View.inflate(this, R.layout.act_cashier_check, null);
        mTvStartTime = rootView.findViewById(R.id.widget_cashier_check_start_time_tv);
        mTvEndTime = rootView.findViewById(R.id.widget_cashier_check_end_time_tv);
        mBtnReconciliation = rootView.findViewById(R.id.widget_cashier_check_reconciliation_btn);
        mCheckPreviewView = rootView.findViewById(R.id.widget_cashier_check_preview_view);
        mBtnPrintTip = rootView.findViewById(R.id.widget_cashier_check_print_tip_btn);
        mBtnPrint = rootView.findViewById(R.id.widget_cashier_check_print_btn);
        mBtnShiftExit = rootView.findViewById(R.id.widget_cashier_check_shift_exit_btn);

        // The print and shift-exit buttons get listeners here, but only initPreviewView makes them
        // visible; the print tip button gets no listener.
        mBtnReconciliation.setOnClickListener(this);
        mBtnPrint.setOnClickListener(this);
        mBtnShiftExit.setOnClickListener(this);

        mCheckPreviewView.showInitialTip();

        // The default range runs from midnight today to the current moment, in the yyyy-MM-dd
        // HH:mm:ss form the presenter receives.
        mTvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd") + " 00:00:00");
        mTvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            // 日期改变的回调
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                time = "";
                // DatePicker months are zero-based, hence the +1; for example, monthOfYear 0 and
                // day 5 give -01-05.
                date = year + "-" + strFillZeroAction(monthOfYear + 1) + "-" + strFillZeroAction(dayOfMonth);
                // Each date choice moves straight into a time choice. If the time dialog is
                // cancelled, the label keeps its old text.
                datePickerDialog.dismiss();
                timePickerDialog.show();
            }
        };
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // The date dialog opens on today and is created once, then reused for both labels.
        datePickerDialog = new DatePickerDialog(CashierCheckMvpActivity.this, mDateSetListener, mYear, mMonth, mDay);

        onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Seconds are always 00; for example, hour 9 and minute 5 become 09:05:00.
                time = strFillZeroAction(hourOfDay) + ":" + strFillZeroAction(minute) + ":00";
                timePickerDialog.dismiss();
                // The label to fill is chosen by the tag that onClick set before the dialogs
                // opened.
                if (curDateSetTag == TAG_START_TIME) {
                    mTvStartTime.setText(date + " " + time);
                } else if (curDateSetTag == TAG_END_TIME) {
                    mTvEndTime.setText(date + " " + time);
                }
            }
        };
        // The time dialog starts at 00:00 in 24-hour mode.
        timePickerDialog = new TimePickerDialog(CashierCheckMvpActivity.this, onTimeSetListener, 0, 0, true);


        return rootView;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.cashier_check_title);
    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }


    @Override
    protected int getActivityTag() {
        return R.integer.CashierCheckMvpActivity;
    }

    @Override
    protected CashierCheckPresenter loadPresenter() {
        return new CashierCheckPresenter(this, new CashierCheckModel());
    }

    @Override
    protected void initEvent() {
        // The time labels are wired here, apart from the buttons set up in getContentView, and
        // both go through the shared onClick.
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
    }

    /**
     * 处理时间选择、对账、打印及交班退出的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.widget_cashier_check_start_time_tv:
                // The tag must be set before the dialog shows so that onTimeSet writes to the
                // right label.
                curDateSetTag = TAG_START_TIME;
                datePickerDialog.show();
                break;
            case R.id.widget_cashier_check_end_time_tv:
                curDateSetTag = TAG_END_TIME;
                datePickerDialog.show();
                break;
            case R.id.widget_cashier_check_reconciliation_btn:
                // The label text is passed on without parsing or order checks, so a start later
                // than the end reaches the presenter unchanged.
                final String startTime = mTvStartTime.getText().toString();
                final String endTime = mTvEndTime.getText().toString();
                getPresenter().reconciliationAction(startTime, endTime);

                break;
            case R.id.widget_cashier_check_print_btn:
                getPresenter().printAction();
                break;
            case R.id.widget_cashier_check_shift_exit_btn:
                // Printing and shift exit are both left to the presenter.
                getPresenter().printAndExitAction();
                break;
        }
    }

    @Override
    public void initPreviewView(CashierCheckPrintBean cashierCheckPrintBean) {
        // Once reconciliation data arrives, the tip button is hidden and the print and shift-exit
        // buttons are shown.
        mCheckPreviewView.initData(cashierCheckPrintBean);
        mBtnPrintTip.setVisibility(View.GONE);
        mBtnPrint.setVisibility(View.VISIBLE);
        mBtnShiftExit.setVisibility(View.VISIBLE);
    }



    /**
     * Left-pads a single-character number with one zero: 7 gives 07 and 12 stays 12. A negative
     * single digit such as -5 already has length 2 and is left as it is.
     */
    private String strFillZeroAction(int num) {
        String number = num + "";
        if (!TextUtils.isEmpty(number)) {
            if (number.length() == 1) {
                number = "0" + num;
            }
        }
        return number;
    }

}
