/*
 * Lets the user enter a number through a custom numeric keyboard, shows it in a text view, and
 * hands it back when the confirm button is tapped. initValue reads the intent extras and builds a
 * NumberKeyBoardHelper. The helper's callback writes each typed value into mMoneyTv, and any
 * existing value is loaded into it as a starting point. initEvent wires the buttons and pops the
 * keyboard once after the first layout pass. On confirm the value goes out by the first route that
 * applies: an EventBus CostDetailEvenModel, a ToolsEventBusModel carrying the BackResultModel, a
 * network edit of a task-flow field, or an activity result.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.model.CostDetailEvenModel;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 需要修改的数字Activity
 */

public class EditMoneyNumberActivity extends BaseActivity {

    private TextView mTitletv;
    private ImageView mLeftIv;
    private ImageView mRightIv;
    private TextView mRightTv;
    private TextView mLeftTv;
    private EditText mContextEt;
    private String titleName;
    private String mContent;
    private boolean isControlDecimalCount;
    /**
     * Holds the int read from CHAR_NUMBER_KEY; it reaches the helper only when
     * isControlDecimalCount is true.
     */
    private int isDouble;
    private TextView mMoneyTv;
    private int mEditType;
    private BackResultModel backResultModel;
    private LogLinearLayout mRelativeWrapperLayout;
    private NumberKeyBoardHelper mNumberKeyBoardHelper;//数字输入helper类
    /**
     * Guards the automatic keyboard popup in onGlobalLayout so that it happens only on the first
     * layout pass.
     */
    private boolean isAutoShowKeyPop;
    private boolean isEdit;
    private boolean isNeedPostFormData;
    /**
     * Field id sent as "id" by edit; it must be nonzero, together with the task id and
     * isNeedPostFormData, for the network route to be used.
     */
    private long isNeedPostFormDataId;
    private long isNeedPostFormDataPostId;
    /**
     * When true, the confirm handler posts a CostDetailEvenModel and skips every other return
     * route.
     */
    private boolean sendEventBus;
    private String eventBusTag;
    public final static int EDIT_TEYP_MONEY = 0;
    public final static int EDIT_TEYP_DAY = 1;
    /**
     * Passing false under this key hides the minus button; when the extra is absent the button is
     * shown.
     */
    public static final String EDIT_MINUS_BTN_UNENABLE = "edit_minus_btn_show";
    public static final String CHAR_NUMBER_KEY = "textNumber";

    /**
     * These defaults stand when the intent carries no extras; otherwise initValue overwrites
     * titleName and mContent, possibly with null.
     */
    public EditMoneyNumberActivity() {
        this.isNeedPostFormData = false;
        this.titleName = "请填写";
        this.mContent = "";
        this.isControlDecimalCount = false;
        this.isDouble = 0;
        this.sendEventBus = false;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.EditMoneyNumberActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_com_edit_layout;
    }

    @Override
    protected void initView() {
        mTitletv = (TextView) findViewById(R.id.title_tv);
        mLeftIv = (ImageView) findViewById(R.id.left_iv);
        mRightIv = (ImageView) findViewById(R.id.right_iv);
        mLeftTv = (TextView) findViewById(R.id.left_text_tv);
        mLeftTv.setVisibility(View.VISIBLE);
        mRightTv = (TextView) findViewById(R.id.right_text_tv);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setBackgroundResource(R.drawable.new_select);
        mLeftIv.setVisibility(View.GONE);
        mRightIv.setVisibility(View.GONE);
        mRightTv.setVisibility(View.VISIBLE);
        mContextEt = (EditText) findViewById(R.id.formation_content_et);
        mContextEt.setFocusable(true);
        mMoneyTv = (TextView) findViewById(R.id.formation_money_tv);

        mRelativeWrapperLayout = (LogLinearLayout) findViewById(R.id.warpper_layout);
    }

    @Override
    protected void initData() {


        initValue();
    }

    @Override
    public void initEvent() {
        setText("设置数据");
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from mMoneyTv, not mContextEt, because initValue hides the
                // EditText and all input goes through the keyboard helper.
                String content = mMoneyTv.getText().toString();
                if (sendEventBus) {
                    CostDetailEvenModel costDetailEvenModel = new CostDetailEvenModel();
                    costDetailEvenModel.setLayoutTag(eventBusTag);
                    costDetailEvenModel.setLayoutValue(content);
                    EventBus.getDefault().post(costDetailEvenModel);

                    finish();
                } else {
                    // A BackResultModel from the caller takes precedence over the network and
                    // setResult routes; the early return keeps those routes from running after
                    // finish.
                    if (backResultModel != null) {
                        backResultModel.setPostValues(content);
                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                        toolsEventBusModel.setEventCode(2);
                        toolsEventBusModel.setEventObject(backResultModel);
                        EventBus.getDefault().post(toolsEventBusModel);
                        finish();
                        return;
                    }
                    // All three conditions must hold. Otherwise the value is returned as an
                    // activity result under "extra.param.obj.key", the same key the initial value
                    // was read from.
                    if (isNeedPostFormData && isNeedPostFormDataPostId != 0 && isNeedPostFormDataId != 0) {
                        edit(content, isNeedPostFormDataPostId, isNeedPostFormDataId);
                    } else {
                        Intent it = new Intent();
                        it.putExtra("extra.param.obj.key", content);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                }

            }
        });
        mMoneyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumberKeyBoardHelper.showKeyBoardMenu();
            }
        });
        // onGlobalLayout fires on every layout pass, so the flag below limits the automatic
        // keyboard popup to once, after the wrapper layout exists.
        mRelativeWrapperLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAutoShowKeyPop) {
                    mNumberKeyBoardHelper.showKeyBoardMenu();
                    isAutoShowKeyPop = true;
                }
            }
        });
    }

    /**
     * 编辑提交该字段的值
     *
     * @param content
     * @param postId
     * @param currentClickItem
     */
    private void edit(String content, long postId, long currentClickItem) {

        // Sends post_id, id and value to editTaskFlowSingleField behind a progress dialog. Only a
        // successful response sets RESULT_OK with an empty intent and closes the screen. On error
        // the dialog is dismissed and the user stays here with the value intact.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", postId);
        params.put("id", currentClickItem);
        params.put("value", content);

        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.editTaskFlowSingleField(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                Intent it = new Intent();
                setResult(RESULT_OK, it);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    /**
     * Receives every value change from the keyboard helper; complete has nothing to do here.
     */
    NumberKeyBoardHelper.Callback numberKeyBoardCallBack = new NumberKeyBoardHelper.Callback() {

        @Override
        public void callback(String moneyStr) {
            // A blank string is ignored, so the callback never clears the displayed value.
            if (StringUtils.isBlank(moneyStr)) {//如果为空那么直接返回
                return;
            }
            // Drops only the first character; for "¥  12.50" the text view shows "  12.50".
            if (moneyStr.contains("¥  ")) {
                mMoneyTv.setText(moneyStr.substring(1));
            } else {
                mMoneyTv.setText(moneyStr);
            }
        }

        @Override
        public void complete() {
        }
    };

    /**
     * 获取默认值
     */
    public void initValue() {
        Intent it = getIntent();
        if (it.getExtras() != null) {
            titleName = it.getExtras().getString("extra.param.back.name.key");
            mContent = it.getExtras().getString("extra.param.obj.key");
            mEditType = it.getExtras().getInt("extra.param.type.key");
            // The decimal-count constructor is chosen whenever the key is present, even if its
            // value is 0.
            if (it.getExtras().containsKey(CHAR_NUMBER_KEY)) { //判断key是否存在
                isDouble = it.getExtras().getInt(CHAR_NUMBER_KEY);
                isControlDecimalCount = true;
            }

            if (StringUtils.isNotBlank(mContent)) {
                isEdit = true;
            }
            isNeedPostFormData = it.getBooleanExtra("post_data_from_taskFlow_form_type", false);
            isNeedPostFormDataId = it.getLongExtra("post_data_from_taskFlow_form_field_id", 0);
            isNeedPostFormDataPostId = it.getLongExtra("post_data_from_taskFlow_task_id", 0);
            sendEventBus = it.getBooleanExtra("cost_event_bus", false);
            eventBusTag = it.getStringExtra("cost_event_bus_tag");

        }
        // The EditText is hidden for good; mMoneyTv plus the keyboard popup replace it.
        mContextEt.setVisibility(View.GONE);
        mMoneyTv.setVisibility(View.VISIBLE);
        /*设置金额输入键盘*/
        if (isControlDecimalCount) {//控制小数位
            mNumberKeyBoardHelper = new NumberKeyBoardHelper(this, mRelativeWrapperLayout, isEdit, mEditType, isDouble, numberKeyBoardCallBack);

        } else {
            mNumberKeyBoardHelper = new NumberKeyBoardHelper(this, mRelativeWrapperLayout, isEdit, mEditType, numberKeyBoardCallBack);
        }
        //设置减号btn是否显示，默认显示
        mNumberKeyBoardHelper.setMinusBtnShow(getIntent().getBooleanExtra(EDIT_MINUS_BTN_UNENABLE, true));


        if (StringUtils.isNotBlank(titleName)) {
            mTitletv.setText(titleName);
        }
        // Seeds both the displayed text and the helper's own value, so that further keypresses
        // continue from the existing number.
        if (StringUtils.isNotBlank(mContent)) { //在初始值中设置默认初始值
            mMoneyTv.setText(mContent);
            isEdit = true;
            mNumberKeyBoardHelper.setValue(mContent);
        }

        if (it != null) {
            // When the caller passes a BackResultModel under BaseFormView.RETURN_RESULT_MODEL,
            // confirm routes the value through a ToolsEventBusModel with event code 2.
            backResultModel = (BackResultModel) it.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }

    }



}
