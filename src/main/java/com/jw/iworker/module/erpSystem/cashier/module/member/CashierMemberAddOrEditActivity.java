/*
 * Popup-style activity with a form for adding or editing a cashier member: name, card number,
 * mobile, gender, birthday and password. When editing, the presenter fills the form through
 * showMemberDetail. Either save button first runs checkInputIsVaild, then uses getParams_2 to
 * build a single JSON "data" string and passes it to the presenter. The member id is included only
 * when the presenter holds member info. Birthdays are picked as yyyy-MM-dd text and converted to
 * and from second-based timestamps.
 */
package com.jw.iworker.module.erpSystem.cashier.module.member;

import android.app.DatePickerDialog;
import android.app.Presentation;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberAddOrEditContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierMemberModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierMemberAddOrEditPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMemberAddOrEditActivity extends BasePopupStyleMvpActivity<CashierMemberAddOrEditPresenter>
        implements CashierMemberAddOrEditContrat.ICashierMemberAddOrEditView, View.OnClickListener {

    private EditText mEtMemberName;
    private EditText mEtMemberNo;
    private EditText mEtMemberMobile;
    private EditText mEtMemberInputPwd;
    private EditText mEtMemberInputRePwd;
    private EditText mEtMemberOldPwd;

    private CashierColorButton mBtnSaveRecharge;
    private CashierColorButton mBtnSaveExit;
    private CashierColorButton mBtnCancel;

    private RadioButton mRbSexMan;
    private RadioButton mRbSexWoman;


    private TextView mTvMemberBirthday;
    private LinearLayout mMemberOldPwdContainer;

    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private DatePickerDialog datePickerDialog;

    private boolean curSelectedSexText;
    /**
     * The last date picked, as yyyy-MM-dd.
     */
    private String date;
    /**
     * The default of 1 is the same fallback that getContentView passes to getInt when the setting
     * is absent.
     */
    private int mPrevShowPassword = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees it while it runs onCreate.
        this.isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        // Sets the system "show_password" flag to 0 while this screen is open. onDestroy writes the
        // value it had before back.
        mPrevShowPassword = Settings.System.getInt(getContentResolver(), "show_password", 1);
        Settings.System.putInt(getContentResolver(), "show_password", 0);

        setPopupGravity(Gravity.CENTER);
        setPopupWidthHeight(ViewUtils.dip2px(690), ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = View.inflate(this, R.layout.act_cashier_member_add_or_edit, null);
        mEtMemberName = (EditText) view.findViewById(R.id.cashier_member_add_or_edit_name_et);
        mEtMemberNo = (EditText) view.findViewById(R.id.cashier_member_add_or_edit_member_no_et);
        mEtMemberMobile = (EditText) view.findViewById(R.id.cashier_member_add_or_edit_mobile_et);
        mTvMemberBirthday = (TextView) view.findViewById(R.id.cashier_member_add_or_edit_birthday_tv);

        mEtMemberInputPwd = (EditText) view.findViewById(R.id.cashier_member_add_or_edit_pwd_et);
        mEtMemberInputRePwd = (EditText) view.findViewById(R.id.cashier_member_add_or_edit_repwd_et);
        mMemberOldPwdContainer = (LinearLayout) view.findViewById(R.id.cashier_member_add_or_edit_old_pwd_container);
        // Hidden by default. showMemberDetail reveals it only for a member who already has a
        // password.
        mMemberOldPwdContainer.setVisibility(View.GONE);
        mEtMemberOldPwd = (EditText) view.findViewById(R.id.cashier_member_add_or_edit_old_pwd_et);

        mBtnSaveRecharge = (CashierColorButton) view.findViewById(R.id.cashier_member_add_or_edit_save_recharge_btn);
        mBtnSaveExit = (CashierColorButton) view.findViewById(R.id.cashier_member_add_or_edit_save_exit_btn);
        mBtnCancel = (CashierColorButton) view.findViewById(R.id.cashier_member_add_or_edit_cancel_btn);

        mRbSexMan = (RadioButton) view.findViewById(R.id.cashier_member_add_or_edit_sex_man_rb);
        mRbSexWoman = (RadioButton) view.findViewById(R.id.cashier_member_add_or_edit_sex_woman_rb);

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. For example, month 0 and day 5 become
                // "01" and "05".
                date = year + "-"
                        + strFillZeroAction(monthOfYear + 1) + "-"
                        + strFillZeroAction(dayOfMonth);
                mTvMemberBirthday.setText(date);
                // Closes the dialog as soon as a date is set.
                datePickerDialog.dismiss();
            }
        };



        Calendar calendar = Calendar.getInstance();
        // 获取年月日
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The dialog is created once and opens on today's date.
        datePickerDialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

        ViewUtils.setEditTextGetFoucs(mEtMemberName);
        return view;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_member);
    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }

    @Override
    protected CashierMemberAddOrEditPresenter loadPresenter() {
        // The presenter is built with the shared model singleton.
        return new CashierMemberAddOrEditPresenter(this, CashierMemberModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierMemberAddOrEditActivity;
    }

    @Override
    protected void initEvent() {
        mBtnSaveRecharge.setOnClickListener(this);
        mBtnSaveExit.setOnClickListener(this);
        mTvMemberBirthday.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }


    @Override
    public void showMemberDetail(CashierMemberBean member) {
        // A null member leaves the form in its add state, with the default title.
        if(member != null){
            mTvTitle.setText(R.string.text_tip_edit_member);

            // Only "f" checks the woman button; any other value, including null, checks the man
            // button.
            if("f".equals(member.getGender())){
                mRbSexWoman.setChecked(true);
            }else{
                mRbSexMan.setChecked(true);
            }

            mEtMemberName.setText(member.getName());
            mEtMemberNo.setText(member.getCard_no());
            mEtMemberMobile.setText(member.getPhone());
            if(member.getBirthday() != null) {
                try {
                    // The stored birthday is a string of seconds, so it is multiplied by 1000 for
                    // milliseconds, e.g. "86400" becomes 86,400,000 ms. Text that is not a number
                    // is caught and the field stays empty.
                    long birth = Long.parseLong(member.getBirthday());
                    mTvMemberBirthday.setText(DateUtils.format(birth * 1000, "yyyy-MM-dd"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Shows the old-password row and clears the hints of the new-password fields.
            if(member.isPassword()){
                mMemberOldPwdContainer.setVisibility(View.VISIBLE);
                mEtMemberOldPwd.setHintTextColor(getResources().getColor(R.color.black_999));
                mEtMemberOldPwd.setHint("******");
                mEtMemberInputPwd.setHint("");
                mEtMemberInputRePwd.setHint("");
            }

        }
    }

    @Override
    public void saveAndRecharge() {
        boolean isPass = checkInputIsVaild();
        // checkInputIsVaild has already shown a toast explaining the failure.
        if(!isPass){
            return;
        }

        Map<String, Object> params = getParams_2();
        String name = mEtMemberName.getText().toString().trim();
        String phone = mEtMemberMobile.getText().toString().trim();
        // Name and phone are passed separately, alongside the JSON params.
        getPresenter().addOrUpdateMemberGoRecharge(name, phone, params);
    }


    @Override
    public Map<String, Object> getParams_2(){
        // All fields are serialized into one JSON string under the single key "data".
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        try {
            data.put("name", mEtMemberName.getText().toString().trim());
            data.put("card_no", mEtMemberNo.getText().toString().trim());
            // getCurSelectedSexRb falls back to the woman button when the man button is unchecked,
            // so this branch always runs.
            if(getCurSelectedSexRb() != null){
                // The flag is "m" or "f", derived from the button text. A null value makes
                // JSONObject.put drop the key.
                data.put("gender", getCurSelectedSexFlag());
                data.put("gender_name", getCurSelectedSexRb().getText().toString().trim());
            }

            if(mTvMemberBirthday.getText().toString().trim().length() > 0){
                // Parses the text to milliseconds and divides by 1000 to get seconds, the reverse
                // of showMemberDetail.
                data.put("birthday", DateUtils.format(mTvMemberBirthday.getText().toString(), "yyyy-MM-dd")/1000);  //转时间戳
            }else{
                // With no birthday the key is still sent, as an empty string.
                data.put("birthday", "");
            }

            // The new password is omitted when it is blank.
            if(!TextUtils.isEmpty(mEtMemberInputPwd.getText().toString().trim())){
                data.put("member_pwd", mEtMemberInputPwd.getText().toString().trim());
            }

            // Member info in the presenter marks an edit, so the member's id is added.
            if(getPresenter().getMemberInfo() != null){
                data.put("id", getPresenter().getMemberInfo().getId());

                String inputPhone = mEtMemberMobile.getText().toString().trim();
                String oldPhone = getPresenter().getMemberInfo().getPhone();
                if(!inputPhone.equals(oldPhone)){
                }
                data.put("phone", mEtMemberMobile.getText().toString().trim());

                String inputCardNo = mEtMemberNo.getText().toString().trim();
                String oldCardNo = getPresenter().getMemberInfo().getCard_no();
                if(!inputCardNo.equals(oldCardNo)){
                    data.put("card_no", mEtMemberNo.getText().toString().trim());
                }

                boolean hasPassword = getPresenter().getMemberInfo().isPassword();
                String oldPwdStr = mEtMemberOldPwd.getText().toString().trim();
                // The old password is sent only when the member has one and something was typed.
                if(hasPassword && !TextUtils.isEmpty(oldPwdStr)){
                    data.put("member_old_pwd", mEtMemberOldPwd.getText().toString().trim());
                }
            }else{//新增会员
                data.put("phone", mEtMemberMobile.getText().toString().trim());
                data.put("card_no", mEtMemberNo.getText().toString().trim());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch(NullPointerException e){
            e.printStackTrace();
        }
        params.put("data", data.toString());
        return params;
    }

    private RadioButton getCurSelectedSexRb(){
        // Returns the man button if it is checked, otherwise the woman button.
        return mRbSexMan.isChecked() ? mRbSexMan : mRbSexWoman;
    }

    private String getCurSelectedSexFlag(){
        RadioButton curSelectedRb = getCurSelectedSexRb();
        String title = curSelectedRb.getText().toString().trim();
        return getGenderWithText(title);
    }

    /**
     * Compares against the localized gender strings and returns null when neither matches.
     */
    private String getGenderWithText(String text){
        String gender = null;
        if(text.equals(getString(R.string.gender_male))){
            gender =  "m";
        }else if(text.equals(getString(R.string.gender_female))){
            gender = "f";
        }
        return gender ;
    }

    public boolean getCurSelectedSexText(){
        return this.curSelectedSexText;
    }


    /**
     * Checks run in a fixed order: name, then mobile, then the password pair, then the old
     * password when editing. Each failure shows a toast and returns false.
     */
    private boolean checkInputIsVaild(){
        String memberName = mEtMemberName.getText().toString().trim();
        if(TextUtils.isEmpty(memberName)){
            toast(getString(R.string.toast_tip_member_name_must_enter));
            return false;
        }

        String memberMobile = mEtMemberMobile.getText().toString().trim();
        if(TextUtils.isEmpty(memberMobile)){
            toast(getString(R.string.toast_tip_member_phone_must_enter));
            return false;
        }

        String oldPwdStr = mEtMemberOldPwd.getText().toString().trim();
        String memberPwd = mEtMemberInputPwd.getText().toString().trim();
        String memberRepwd = mEtMemberInputRePwd.getText().toString().trim();

        // Passes when both password fields are blank or both are equal. For example, "123"/"123"
        // passes, while "123"/"" fails with the mismatch toast.
        if((TextUtils.isEmpty(memberPwd) && TextUtils.isEmpty(memberRepwd)) || memberPwd.equals(memberRepwd)){

            if(getPresenter().getMemberInfo() != null){
                boolean hasPassword = getPresenter().getMemberInfo().isPassword();
                // Setting a new password for a member who already has one requires the old
                // password.
                if(hasPassword && !TextUtils.isEmpty(memberPwd)){
                    if(TextUtils.isEmpty(oldPwdStr)){
                        toast("请输入原有会员密码");
                        return false;
                    }
                }
            }

            return true;
        }else{
            toast(getString(R.string.toast_tip_mutil_enter_pwd_no_match));
        }
        return false;
    }

    @Override
    public void saveAndExit() {
        boolean isPass = checkInputIsVaild();
        if(!isPass){
            return;
        }
        Map<String, Object> params = getParams_2();
        getPresenter().addOrUpdateMemberGoExit(params);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.cashier_member_add_or_edit_save_recharge_btn:  //保存并充值
                saveAndRecharge();
                break;
            case R.id.cashier_member_add_or_edit_save_exit_btn: //保存并退出
                saveAndExit();
                break;
            case R.id.cashier_member_add_or_edit_birthday_tv:
                datePickerDialog.show();
                break;
            case R.id.cashier_member_add_or_edit_cancel_btn:
                CashierMemberAddOrEditActivity.this.finish();
                break;
        }
    }


    /**
     * Left-pads single-digit numbers, e.g. 7 becomes "07" while 12 stays "12".
     */
    private String strFillZeroAction(int num){
        String number = ""+num;
        if(!TextUtils.isEmpty(number)){
            if(number.length()==1){
                number = "0"+num;
            }
        }

        return number;
    }

    @Override
    protected void onDestroy() {
        // The system flag is restored after the base class's teardown, using the value saved in
        // getContentView.
        super.onDestroy();
        //恢复系统标志位
        Settings.System.putInt(getContentResolver(), "show_password", mPrevShowPassword);
    }
}
