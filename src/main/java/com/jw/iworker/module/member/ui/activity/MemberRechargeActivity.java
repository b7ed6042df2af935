/*
 * Collects a member top-up (recharge amount, bonus amount, salesperson, store and an optional
 * note), then hands a MemberRechargeModel to PaymentSelectActivity and closes. initData reads the
 * member from the launching intent and defaults the salesperson to the logged-in user, taken from
 * preferences and the local database. It also loads the user's store, and setting a store id
 * starts a fetch of that store's payment configuration into payConfigs. Both number keyboards
 * share one callback, which uses curInputMoney to pick the row to write and then recomputes
 * getMoney, backMoney and actMoney from the displayed text. Picker screens for salesperson, note
 * and store report back through onActivityResult, keyed by request code, and checkInput refuses
 * submission until payConfigs has been loaded.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUserInfoStoreHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreSelectActivity;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.PayManagerUtil;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.util.payManager.bean.MemberRechargeModel;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.BottomLongButton;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemberRechargeActivity extends BaseActivity{

    private ContentRelativeLayout memberGetAmountMoney;  // 充值
    private ContentRelativeLayout memberBackAmountMoney; // 赠送金额
    private ContentRelativeLayout memberActualMoney;     // 实收金额
    private ContentRelativeLayout memberSalesperson; // 营业员

    private ContentRelativeLayout memberStoreLayout;

    /**
     * Boxed id, first set in initData from preferences and replaced by the salesperson picker
     * result; checkInput compares it with 0 to require a salesperson.
     */
    private Long mSalesmanId;
    /**
     * Stays 0 until setStoreInfo runs; while 0, getStorePayInfo sends no request and checkInput
     * blocks submission.
     */
    private long storeId;
    private String mSalesmanName;
    private String storeName;

    protected BottomLongButton mSubmitBtn;  // 确认充值
    private long memberId;
    private String memberName;
    private String cardNo;
    private String phone;
    private String note;
    private RelativeLayout remarkNote;                   // 备注
    private LogTextView remarkNoteTitle;
    private LogTextView remarkNoteContent;

    private LinearLayout parentLayout;
    private LinearLayout mBottomView;            //底部pad布局

    private NumberKeyBoardHelper mGetMoneyNumberHelper;     // 充值金额 键盘
    private NumberKeyBoardHelper mBackMoneyNumberHelper;     // 赠送 键盘
    /**
     * Written by the row click listeners before a keyboard opens; the shared numberCallBack sends
     * text to the recharge row when 0 and to the bonus row otherwise.
     */
    private int curInputMoney;    // 当前输入： 充值金额 0 赠送金额 1

    /**
     * Re-parsed from the displayed row text on every keyboard callback, so the row not being
     * edited is read again each time.
     */
    private float getMoney;         // 充值
    private float backMoney;        // 赠送
    /**
     * Always getMoney + backMoney; for example 100 recharge plus 20 bonus gives 120, sent as the
     * paid-in amount.
     */
    private float actMoney;         // 实收

    private WheelViewHelper mWheelTimeHelper;

    /**
     * Null until getStorePayInfo succeeds, and checkInput refuses to submit while it is null; an
     * empty list skips the member-balance check.
     */
    private List<PayConfig> payConfigs;

    public static final String PARAM_MEMBER_ID ="member_id";
    public static final String PARAM_MEMBER_NAME ="member_name";
    public static final String PARAM_CARD_NO="card_no" ;
    public static final String PARAM_PHONE ="phone";

    private MaterialDialog loadDialog;

    private MemberModel memberModel;
    /**
     * Request codes matched in onActivityResult; the store picker uses the literal 197 instead of
     * a constant.
     */
    private static final int REQURST_CODE_MEMBER_NOTE = 1004;
    private static final int RQ_CODE_SALESMAN = 1005;


    @Override
    protected int getActivityTag() {
        return R.integer.MemberDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_recharge_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.member_recharge_title));
        parentLayout = (LinearLayout) getViewById(R.id.parent_layout);
        memberGetAmountMoney = (ContentRelativeLayout) getViewById(R.id.member_recharge_amount_money);
        memberBackAmountMoney = (ContentRelativeLayout) getViewById(R.id.member_charge_gift_money);
        memberActualMoney = (ContentRelativeLayout) getViewById(R.id.member_charge_actual_money);
        memberSalesperson = (ContentRelativeLayout) getViewById(R.id.member_recharge_sales_person);
        memberStoreLayout = (ContentRelativeLayout) getViewById(R.id.member_recharge_store_layout);
        remarkNote = (RelativeLayout) getViewById(R.id.remark_note);
        remarkNoteTitle = (LogTextView) getViewById(R.id.remark__note_title);
        remarkNoteContent = (LogTextView) getViewById(R.id.remark_note_content);

        mSubmitBtn = (BottomLongButton) getViewById(R.id.submit_btn);
        mBottomView = (LinearLayout) getViewById(R.id.bottom_view);
    }

    @Override
    protected void initEvent() {
        setLeftText(getString(R.string.member_button_cancel),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /* 充值金额 */
        memberGetAmountMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the keyboard opens, because the shared callback reads it to
                // decide which row receives the typed amount.
                curInputMoney = 0;
                mGetMoneyNumberHelper.showKeyBoardMenu();
            }
        });
         /* 赠送金额 */
        memberBackAmountMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curInputMoney = 1;
                mBackMoneyNumberHelper.showKeyBoardMenu();
            }
        });
        /** 营业员 */
        memberSalesperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current salesperson as the only preselected user; the picker's ids
                // and id-to-name map come back under the extra keys read in onActivityResult.
                Intent intent = new Intent();
                List<Long> mUserSet = new ArrayList<>();
                mUserSet.add(mSalesmanId);
                LinkedHashMap<Long, String> mSelectNamesMap = new LinkedHashMap<>();
                mSelectNamesMap.put(mSalesmanId, mSalesmanName);
                intent.putExtra("has_select_id", (Serializable) mUserSet);
                intent.putExtra("has_select_name", mSelectNamesMap);
                intent.putExtra("single_user", true);
                intent.putExtra("select_holder_layout", 0);
                intent.setClass(activity, SelectDGOUserActivity.class);
                startActivityForResult(intent, RQ_CODE_SALESMAN);
            }
        });

        /** 备注 */
        remarkNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank note is normalized to an empty string before it is handed to the editor
                // screen.
                String remarkText = StringUtils.isBlank(remarkNoteContent.getText().toString()) ? "" : remarkNoteContent.getText().toString();
                Intent getNoteDetailIntent = EditInformationActivity.setOpenEditTextIntent(MemberRechargeActivity.this, remarkNoteTitle.getText().toString(), remarkText ,300,false);
                startActivityForResult(getNoteDetailIntent, REQURST_CODE_MEMBER_NOTE);
            }
        });

        // 确认充值
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    submit();
                }
            }
        });

        // The click listeners above use these helpers only when tapped, so they exist before any
        // keyboard can be opened; both keyboards share mBottomView and numberCallBack.
        mGetMoneyNumberHelper = new NumberKeyBoardHelper(this, mBottomView,true, 0, numberCallBack);
        mBackMoneyNumberHelper = new NumberKeyBoardHelper(this, mBottomView,true, 0, numberCallBack);

        memberStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MemberRechargeActivity.this, StoreSelectActivity.class);
                // 197 is the request code that onActivityResult checks for the returned store.
                startActivityForResult(intent,197);
            }
        });

    }

    /* 数字键盘回调 */
    private NumberKeyBoardHelper.Callback numberCallBack = new NumberKeyBoardHelper.Callback() {
        @Override
        public void callback(String s) {
            if (s != null) {
                // The prefix is a yen sign plus two spaces, added only when missing, so "50" is
                // shown as "¥  50" and the replace calls below can strip it again.
                if (!s.contains("¥  ")) {
                    s = "¥  " + s;
                }
                if (curInputMoney == 0) {
                    memberGetAmountMoney.setRightTextViewText(s);

                } else {
                    memberBackAmountMoney.setRightTextViewText(s);
                }

                // Both rows are read back from their text, and a blank row counts as 0; for
                // example "¥  100" and an empty bonus row give getMoney 100 and backMoney 0.
                String  curProductMoney = memberGetAmountMoney.getText().replace("¥  ","");
                getMoney = StringUtils.isBlank(curProductMoney) ? 0 : Float.valueOf(curProductMoney);

                String totalAmountMoney = memberBackAmountMoney.getText().replace("¥  ","");
                backMoney = StringUtils.isBlank(totalAmountMoney) ? 0 : Float.valueOf(totalAmountMoney);

                // 实收剩余重新计算
                memberActualMoney.setRightTextViewText("¥  " +(getMoney + backMoney));
                // The same sum shown in the actual-amount row is kept for submit; with 100 and 20
                // the row shows "¥  120.0" and actMoney is 120.
                actMoney = getMoney + backMoney ;
            }
        }

        @Override
        public void complete() {
        }
    };

    /**
     * Runs its checks in this order: pay config loaded, member-card payment enabled, recharge
     * nonzero, salesperson chosen, store chosen. The first failure shows a toast and returns
     * false.
     */
    private boolean checkInput() {
        boolean canSubmit = false;
        if(payConfigs==null){
            ToastUtils.showShort("获取门店支付配置失败，请重新选择门店");
            return canSubmit;
        }
        // An empty config list passes this check; only a non-empty list with no member-card entry
        // blocks submission.
        if (CollectionUtils.isNotEmpty(payConfigs)){
            boolean isOpenMemberBalancePay = checkIsOpenMemberBalancePay(payConfigs);
            if(!isOpenMemberBalancePay){
                ToastUtils.showShort("当前门店未开启会员余额支付");
                return canSubmit;
            }
        }
        // Only an exact 0 is rejected here.
        if (getMoney == 0) {
            ToastUtils.showShort("充值金额须大于0");
        }
        else if (mSalesmanId == 0) {
            ToastUtils.showShort("请选择营业员");
        }
        else if(storeId == 0){
            ToastUtils.showShort("请选择门店");
        }
        else {
            canSubmit = true;
        }

        return canSubmit;
    }

    /**
     * Compares each config name with the MEMBERCARD pay type, ignoring case, and stops at the
     * first match; an empty list returns false.
     */
    private boolean checkIsOpenMemberBalancePay(List<PayConfig> payConfigs) {
        boolean isOpenMemberBalancePay = false;
        for(PayConfig payConfig:payConfigs){
            if(payConfig.getName().equalsIgnoreCase(ErpCommonEnum.PayType.MEMBERCARD.getType())){
                isOpenMemberBalancePay = true;
                break;
            }
        }
        return isOpenMemberBalancePay;
    }

    /**
     * Builds the recharge model from the current fields, while the store id and name travel as
     * separate extras. pay_amount is getMoney alone, so with 100 recharge and 20 bonus the payment
     * screen gets 100 while the model's paid-in amount is 120. finish() takes this screen off the
     * back stack once payment selection opens.
     */
    private void submit() {

        MemberRechargeModel model = new MemberRechargeModel();
        model.setMemberId(memberId);
        model.setMemberName(memberName);
        model.setCardNo(cardNo);
        model.setPhone("");
        model.setBillAmount(getMoney);
        model.setDonationAmount(backMoney);
        model.setPaidInAmount(actMoney);
        model.setSalesmanId(mSalesmanId);
        model.setSalesmanName(mSalesmanName);
        model.setNote(note);

        Intent intent = new Intent();
        intent.setClass(this, PaymentSelectActivity.class);
        intent.putExtra("member_recharge_flag",true);
        intent.putExtra("member_model",model);
        intent.putExtra("store_id",storeId);
        intent.putExtra("store_name",storeName);
        intent.putExtra("object_key", ErpCommonEnum.BillType.MEMBER_RECHARGE.getObject_key());
        intent.putExtra("pay_amount", getMoney);
        startActivity(intent);
        finish();
    }



    @Override
    protected void initData() {
        /** 接收传入的会员数据 */
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one leaves the field at 0 or null.
        if(intent.hasExtra(PARAM_MEMBER_ID)){
            memberId = intent.getLongExtra(PARAM_MEMBER_ID,0l);
        }
        if(intent.hasExtra(PARAM_MEMBER_NAME)){
            memberName = intent.getStringExtra(PARAM_MEMBER_NAME);
        }
        if(intent.hasExtra(PARAM_CARD_NO)){
            cardNo = intent.getStringExtra(PARAM_CARD_NO);
        }
        if(intent.hasExtra(PARAM_PHONE)){
            phone = intent.getStringExtra(PARAM_PHONE);
        }

        // The default salesperson is the logged-in user, whose id comes from preferences and whose
        // name comes from the local MyUser record.
        mSalesmanId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        MyUser mMyUser = DbHandler.findById(MyUser.class, mSalesmanId.longValue());
        mSalesmanName = mMyUser.getName();
        memberSalesperson.setRightTextViewText(mSalesmanName);

        // Started last and asynchronously, so payConfigs stays null until the store request and
        // the follow-up pay-config request both complete.
        initStoreInfo();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and null data are ignored, so note, salesperson and store keep their
        // previous values.
        if (data != null && resultCode == RESULT_OK) {
            String content ;
            // The note editor returns its text under this key; the salesperson picker reuses the
            // same key for its id list.
            content = data.getStringExtra("extra.param.obj.key");
            if (requestCode == REQURST_CODE_MEMBER_NOTE) {
                if (StringUtils.isBlank(content)) {
                    content = "";
                }
                note = content;
                remarkNoteContent.setText(note);
            }
            if (requestCode == RQ_CODE_SALESMAN) {// 营业员
                List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key"); // 选中的id
                HashMap<Long,String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                // Because the picker was opened with single_user, only the first returned id is
                // used, and its name is looked up in the returned map.
                mSalesmanId = mHasSelectUserId.get(0);
                mSalesmanName = mHasSelectUser.get(mHasSelectUserId.get(0));
                memberSalesperson.setRightTextViewText(mSalesmanName);
            }
            if(requestCode == 197){
                // A store chosen here goes through setStoreInfo, which replaces storeId and
                // fetches that store's pay configuration again.
                ErpUserInfoStoresModel selectedStoresModel = (ErpUserInfoStoresModel) data.getSerializableExtra("stores_model");
                if(selectedStoresModel!=null){
                    memberStoreLayout.setRightTextViewText(selectedStoresModel.getName());
                    setStoreInfo(selectedStoresModel);
                }
            }
        }
    }

    /**
     * Reuses the loading dialog if one already exists; every response and error path dismisses it.
     */
    private void initStoreInfo() {
        if(loadDialog==null){
            loadDialog = PromptManager.showMaterialLoadView(this,"加载门店信息...");
        }else{
            loadDialog.show();
        }
        NetworkLayerApi.getErpUserInfoInStore(new Response.Listener<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(com.alibaba.fastjson.JSONObject response) {
                // Parses only when the response is non-null and "ret" is either absent or not
                // 10000, and "data" is either absent or non-null. Any other outcome dismisses the
                // dialog without a store, so storeId stays 0.
                if (response != null && (!response.containsKey("ret") || response.getIntValue("ret") != 10000)) {
                    if (!response.containsKey("data") || response.get("data") != null) {
                        ErpUserInfoStoresModel storesModel = ErpUserInfoStoreHelper.getUserInfoFopDrc(response);
                        if (storesModel != null) {
                            memberStoreLayout.setRightTextViewText(storesModel.getName());
                            setStoreInfo(storesModel);
                            PromptManager.dismissDialog(loadDialog);
                            return;
                        }
                    }
                }
                PromptManager.dismissDialog(loadDialog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(loadDialog);
            }
        });
    }

    /**
     * A null model is ignored; otherwise the id and name are stored before the pay-config fetch,
     * which reads storeId.
     */
    private void setStoreInfo(ErpUserInfoStoresModel storeInfo) {
        if(storeInfo!=null){
            storeId = storeInfo.getId();
            storeName = storeInfo.getName();
            getStorePayInfo();
        }
    }

    /**
     * Sends the company id from preferences and the current storeId. On success payConfigs is
     * replaced, and warnings are only toasted; blocking happens later in checkInput.
     */
    private void getStorePayInfo() {
        if(storeId!=0){
            long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0l);
            Map<String,Object> param = new HashMap<>();
            param.put("company_id",companyId);
            param.put("store_id",storeId);
            PayManagerUtil.getPayBasicInfo(param, new IPayCallBack<StorePaySettingInfo, String>() {
                @Override
                public void onSuccess(StorePaySettingInfo successInfo) {
                    payConfigs = successInfo.getPay_info();
                    // This record-type warning is shown only here; checkInput tests payConfigs
                    // alone.
                    if(successInfo.getRecord_type_id() == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE){
                        ToastUtils.showShort("当前门店"+successInfo.getRecord_type_name()+"不支持会员充值");
                    }else if(CollectionUtils.isNotEmpty(payConfigs)){
                        boolean isOpenMemberBalancePay = checkIsOpenMemberBalancePay(payConfigs);
                        if(!isOpenMemberBalancePay){
                            ToastUtils.showShort("当前门店未开启会员余额支付");
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showShort(error);
                }
            });
        }
    }
}
