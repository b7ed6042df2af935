/*
 * A centered popup where the cashier types a card number or phone number, asks the presenter to
 * look the member up, and then shows either the input panel or the result panel, depending on what
 * showMemberDetail receives. The result buttons all read the presenter's current member.
 * Consumption posts an EventBus event to bind that member and pay, then closes the popup. Recharge
 * and edit open their screens and close this one, while the detail button opens the bill list and
 * keeps this popup. initEvent sets listeners on fields that getContentView assigns, so it needs
 * getContentView to have run first.
 */
package com.jw.iworker.module.erpSystem.cashier.module.member;

import android.app.Presentation;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.BindMemberAndPayWrapBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberQueryContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierMemberModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierMemberQueryPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.module.erpSystem.cashier.widget.RoundRectDrawable;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员查询页
 */

public class CashierMemberQueryActivity extends BasePopupStyleMvpActivity<CashierMemberQueryPresenter> implements CashierMemberQueryContrat.ICashierMemberQueryView, View.OnClickListener {

    /**
     * 会员卡卡号，手机号码 输入
     */
    private EditText mEtQueryInput;
    /**
     * 发送查询会员或者下一步按钮
     */
    private CashierColorButton mBtnQueryNextAction;
    /**
     * 创建会员按钮
     */
    private CashierColorButton mBtnCreateNewMember;

    /**
     * 会员查询时 显示的结果
     */
    private LinearLayout mLlQueryResultContainer;
    /**
     * 会员查询时 输入
     */
    private LinearLayout mLlQueryInputContainer;
    /**
     * 会员姓名
     */
    private TextView mTvMemberName;
    /**
     * Holds the VIP badge; getContentView gives it a rounded dark background with a 6.0F radius.
     */
    private FrameLayout mFlVipFlagContainer;
    /**
     * 会员卡卡号
     */
    private TextView mTvMemberNo;
    /**
     * 会员级别
     */
    private TextView mTvMemberLevel;
    /**
     * 会员手机号
     */
    private TextView mTvMemberMobile;
    /**
     * 会员性别
     */
    private TextView mTvMemberSex;
    /**
     * 会员生日
     */
    private TextView mTvMemberBirthday;
    /**
     * 会员卡余额
     */
    private TextView mTvMemberBalance;
    /**
     * 会员累计消费
     */
    private TextView mTvMemberCumulativeConsumption;
    /**
     * 会员可用积分
     */
    private TextView mTvMemberAvailableIntegral;
    /**
     * 消费
     */
    private CashierColorButton mBtnConsumption;
    /**
     * 充值
     */
    private CashierColorButton mBtnCharge;
    /**
     * 详情
     */
    private CashierColorButton mBtnDetail;
    /**
     * 修改会员信息
     */
    private CashierColorButton mBtnEditMember;
    /**
     * 取消回到开单页面
     */
    private CashierColorButton mBtnCancel;

    /**
     * Answers false to the base class's outside-close hook, so Cancel and the navigation buttons
     * are the exits this class provides, each through finish.
     */
    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    /**
     * Sizes the popup to 690dp (converted to pixels) wide with wrapped height, inflates the layout
     * and binds every view that initEvent and showMemberDetail later use.
     */
    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        setPopupWidthHeight(ViewUtils.dip2px(690.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.act_cashier_member_query, null);
        mBtnConsumption = (CashierColorButton) view.findViewById(R.id.cashier_member_query_result_consumption_btn);
        mBtnDetail = (CashierColorButton) view.findViewById(R.id.cashier_member_query_result_detail_btn);
        mBtnCharge = (CashierColorButton) view.findViewById(R.id.cashier_member_query_result_recharge_btn);
        mBtnEditMember = (CashierColorButton) view.findViewById(R.id.cashier_member_query_result_edit_btn);
        mBtnCancel = (CashierColorButton) view.findViewById(R.id.cashier_member_query_result_cancel_btn);
        mEtQueryInput = (EditText) view.findViewById(R.id.cashier_member_query_keywords_input_et);
        mBtnQueryNextAction = (CashierColorButton) view.findViewById(R.id.cashier_member_query_next_btn);
        mBtnCreateNewMember = (CashierColorButton) view.findViewById(R.id.cashier_member_query_create_btn);

        mLlQueryResultContainer = (LinearLayout) view.findViewById(R.id.cashier_member_query_result_container);
        mLlQueryInputContainer = (LinearLayout) view.findViewById(R.id.cashier_member_query_input_container);

        mTvMemberName = (TextView) view.findViewById(R.id.cashier_member_query_result_name);
        mTvMemberNo = (TextView) view.findViewById(R.id.cashier_member_query_result_member_no);
        mTvMemberLevel = (TextView) view.findViewById(R.id.cashier_member_query_result_member_level);
        mTvMemberMobile = (TextView) view.findViewById(R.id.cashier_member_query_result_member_mobile);
        mTvMemberSex = (TextView) view.findViewById(R.id.cashier_member_query_result_member_sex);
        mTvMemberBirthday = (TextView) view.findViewById(R.id.cashier_member_query_result_member_birthday);
        mTvMemberBalance = (TextView) view.findViewById(R.id.cashier_member_query_result_member_balance);
        mTvMemberCumulativeConsumption = (TextView) view.findViewById(R.id.cashier_member_query_result_member_cumulative_consumption);
        mTvMemberAvailableIntegral = (TextView) view.findViewById(R.id.cashier_member_query_result_member_available_integral);
        mFlVipFlagContainer = (FrameLayout) view.findViewById(R.id.cashier_member_vip_flag_container);

        //默认直接输入手机号 或者卡号
        ViewUtils.setEditTextGetFoucs(mEtQueryInput);
        // setBackground only exists from API 16 (JELLY_BEAN), so older devices get the same
        // drawable through the deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mFlVipFlagContainer.setBackground(new RoundRectDrawable(getResources().getColor(R.color.black_333), 6.0F));
        } else {
            mFlVipFlagContainer.setBackgroundDrawable(new RoundRectDrawable(getResources().getColor(R.color.black_333), 6.0F));
        }
        return view;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_member);
    }

    /**
     * Returns null, so this popup supplies no Presentation.
     */
    @Override
    protected Presentation initPresentation() {
        return null;
    }

    /**
     * The presenter gets this view and the shared model instance, and it keeps the current member
     * that every result button reads through getCurrentMember.
     */
    @Override
    protected CashierMemberQueryPresenter loadPresenter() {
        return new CashierMemberQueryPresenter(this, CashierMemberModel.getInstance());
    }

    /**
     * Returns the resource id of the integer resource, not the integer value stored in it.
     */
    @Override
    protected int getActivityTag() {
        return R.integer.CashierMemberQueryActivity;
    }

    @Override
    protected void initEvent() {
        mBtnConsumption.setOnClickListener(this);
        mBtnCharge.setOnClickListener(this);
        mBtnDetail.setOnClickListener(this);
        mBtnEditMember.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnQueryNextAction.setOnClickListener(this);
        mBtnCreateNewMember.setOnClickListener(this);
        mEtQueryInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP means one Enter press triggers one query instead of
                // two (down and up). Returning false leaves the event unconsumed, so the EditText
                // still handles it.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    mBtnQueryNextAction.performClick();
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // The text is sent exactly as typed. An empty field shows a toast and skips the query,
            // but a field holding only spaces is not empty and is sent on.
            case R.id.cashier_member_query_next_btn://查询会员或者是 创建会员 下一步操作是相同的
                String keywords = mEtQueryInput.getText().toString();
                if (TextUtils.isEmpty(keywords)) {
                    toast(getString(R.string.toast_tip_pls_enter_member_no_or_phone));
                    break;
                }
//                发送会员查询请求
                getPresenter().queryMemberDetail(keywords);
                break;
            case R.id.cashier_member_query_create_btn://跳转到创建会员
                toMemberEditPage();
                break;
            // The pay action type comes from the launching intent. It stays -1 when the intent is
            // null or lacks the extra, and the value is wrapped with the current member in the
            // event.
            case R.id.cashier_member_query_result_consumption_btn://绑定会员,回到开单页面,并且 跳转到支付页面
                //                返回页面需要携带的参数
                int payActionForCurrentWindow = -1;
                // getIntent is checked for null before reading the extra, so a missing intent
                // falls back to the -1 default.
                Intent intent = getIntent();
                if (intent != null) {
//                    判断调用该页面是 是直接选择会员还是查看详情
                    payActionForCurrentWindow = intent
                            .getIntExtra("intent_key_for_action_pay_type", -1);
                }
                //                需要返回的会员信息
                BindMemberAndPayWrapBean bindMemberAndPayWrapBean = new BindMemberAndPayWrapBean(getPresenter().getCurrentMember(), payActionForCurrentWindow);
//                通知开单页面绑定会员并支付，然后关闭当前页面
                EventBus.getDefault().post(new EventBusBean(9001016, bindMemberAndPayWrapBean));
                // Finishes right after posting, so the screen that subscribes to event code
                // 9001016 is the one that acts on the member and pay type.
                finish();
                break;
            case R.id.cashier_member_query_result_recharge_btn://跳转到会员充值页面
                toMemberRechargePage();
                break;
            case R.id.cashier_member_query_result_detail_btn://跳转到会员详情
                toMemberRelationBillListPage();
                break;
            case R.id.cashier_member_query_result_edit_btn://跳转到会员信息编辑
                toMemberEditPage();
                break;
            case R.id.cashier_member_query_result_cancel_btn://关闭当前页面，回到开单界面
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到会员详情
     */
    private void toMemberRelationBillListPage() {
        // The member and its id are only attached when a member is loaded; otherwise the bill list
        // starts with no extras. This method does not finish, so going back returns to the shown
        // result.
        Intent intent = new Intent(this, CashierMemberRelationBillListActivity.class);
        CashierMemberBean currentMember = getPresenter().getCurrentMember();
        if (currentMember != null) {
            intent.putExtra("intent_key_for_cashier_member", currentMember);
            intent.putExtra("intent_key_for_member_id", currentMember.getId());
        }
        startActivity(intent);
    }

    @Override
    public void showMemberDetail(CashierMemberBean member) {
        // With no member, the input panel returns and the four action buttons are hidden while
        // Cancel keeps its visibility. The fields are reset so a later result cannot show stale
        // text.
        if (member == null) {
            mLlQueryResultContainer.setVisibility(View.GONE);
            mLlQueryInputContainer.setVisibility(View.VISIBLE);
            mBtnConsumption.setVisibility(View.GONE);
            mBtnDetail.setVisibility(View.GONE);
            mBtnCharge.setVisibility(View.GONE);
            mBtnEditMember.setVisibility(View.GONE);

            mTvMemberName.setText("");
            mTvMemberNo.setText("");
            mTvMemberLevel.setText("");
            mTvMemberMobile.setText("");
            mTvMemberSex.setText("");
            mTvMemberBirthday.setText("");
            mTvMemberBalance.setText("0.00");
            mTvMemberCumulativeConsumption.setText("0.00");
            mTvMemberAvailableIntegral.setText("0");
        } else {
            mBtnConsumption.setVisibility(View.VISIBLE);
            mBtnCharge.setVisibility(View.VISIBLE);
            mBtnDetail.setVisibility(View.VISIBLE);
            mBtnEditMember.setVisibility(View.VISIBLE);
            // Cancel is set visible here, but the null branch never hides it.
            mBtnCancel.setVisibility(View.VISIBLE);
            mLlQueryResultContainer.setVisibility(View.VISIBLE);
            mLlQueryInputContainer.setVisibility(View.GONE);

            mTvMemberName.setText(member.getName());
            mTvMemberNo.setText(member.getCard_no());
            mTvMemberLevel.setText(member.getLevel_name());
            mTvMemberMobile.setText(member.getPhone());
            mTvMemberSex.setText(member.getGender_name());
            // The birthday is parsed as a string of seconds and multiplied by 1000 to get
            // milliseconds, so "946684800" becomes 946684800000 before formatting as yyyy-MM-dd.
            // If the value is null or fails to parse, the birthday view is not updated, and a
            // parse failure prints its stack trace.
            if (member.getBirthday() != null) {
                try {
                    long birth = Long.parseLong(member.getBirthday());
                    mTvMemberBirthday
                            .setText(DateUtils.format(birth * 1000, "yyyy-MM-dd"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Balance and total expense are each formatted to two decimals by the helper, and + ""
            // turns the result into a String. Integral points are shown exactly as returned, with
            // no formatting.
            mTvMemberBalance.setText(ErpNumberHelper.getKeepDecimalNumStr(member.getBalance(), 2) + "");
            mTvMemberCumulativeConsumption.setText(ErpNumberHelper.getKeepDecimalNumStr(member.getTotal_expense(), 2) + "");
            mTvMemberAvailableIntegral.setText(member.getTotal_integral() + "");
        }
    }


    @Override
    public void toMemberRechargePage() {
        // Passes the current member when there is one, then finishes, so leaving the recharge page
        // does not return to this popup.
        Intent intent = new Intent(this, CashierMemberRechargeActivity.class);
        CashierMemberBean currentMember = getPresenter().getCurrentMember();
        if (currentMember != null) {
            intent.putExtra("intent_key_for_cashier_member", currentMember);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Shared by the create button and the edit button. When the presenter has no current member,
     * no member extra is added and the edit screen receives none. The popup finishes after
     * starting it.
     */
    @Override
    public void toMemberEditPage() {
        Intent intent = new Intent(this, CashierMemberAddOrEditActivity.class);
        CashierMemberBean currentMember = getPresenter().getCurrentMember();
        if (currentMember != null) {
            intent.putExtra("intent_key_for_cashier_member", currentMember);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Only delegates to the base class; the view is set up in getContentView and the listeners in
     * initEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
