/*
 * Shows a single editing screen for one value: multi-line or single-line text, a number, or a
 * money amount typed on a custom number pad. All settings come from intent extras read in
 * initValue. On confirm, the entered text leaves by the first matching route: a cost event on the
 * event bus, a form result on the event bus, a server field update before closing, or a plain
 * activity result. When a length limit is given, a filter caps the text and a watcher shows the
 * remaining count, with each Chinese character counted twice.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.model.CostDetailEvenModel;
import com.jw.iworker.util.EditTextInputFilter;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.CreateTaskFlowLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class EditInformationActivity extends BaseActivity {

    public static final int CUSTOMER_LINKMAN_NAME_REQEST_CODE = 103;
    public static final String EDIT_INFORMATION_TITLE = "title";
    public static final String EDIT_INFORMATION_DEFAULT_TEXT = "value";
    public static final String INPUT_TEXT_LENGTH = "input_text_length";
    /**
     * With this flag true and both ids below nonzero, confirm saves the value to the server before
     * closing.
     */
    public static final String NEED_POST_DATA_BEFORE_BACK = "post_data_from_taskFlow_form_type";
    public static final String NEED_POST_DATA_ID = "post_data_from_taskFlow_form_field_id";
    public static final String TASK_FLOW_ID = "post_data_from_taskFlow_task_id";

    private BackResultModel backResultModel;
    private EditText mContextEt;
    private TextView mMaxCountTv;
    private boolean isNeedPostFormData = false;
    /**
     * Sent as post_id; read from the TASK_FLOW_ID extra, 0 when missing.
     */
    private long isNeedPostFormDataPostId;
    /**
     * Sent as id; read from the NEED_POST_DATA_ID extra, 0 when missing.
     */
    private long isNeedPostFormDataId;
    /**
     * Set from the cost_event_bus extra. When true, confirm posts a cost event tagged with
     * eventBusTag and skips every other route.
     */
    private boolean sendEventBus = false;
    private String eventBusTag;
    private TextView mMoneyTv;
    private NumberKeyBoardHelper mNumberKeyBoardHelper;
    /**
     * Keeps the layout listener from opening the number pad more than once.
     */
    private boolean isAutoShowKeyPop;

    public enum InformationInputType {
        MULTI_TEXT("多行输入文本"),
        NUMBER_TEXT("数字文本"),
        SINGLE_TEXT("单行输入文本"),
        MONEY_TEXT("金额输入文本");

        private String mInputType;

        InformationInputType(String typeString) {
            mInputType = typeString;
        }
    }

    /**
     * Stays multi-line text when the caller passes no type extra.
     */
    private InformationInputType mDefaultInputType = InformationInputType.MULTI_TEXT;

    /**
     * Limit from INPUT_TEXT_LENGTH; 0 or less means no counter, no watcher and no filter.
     */
    private int charNumber;

    @Override
    protected int getActivityTag() {
        return R.integer.EditInformationActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_formation;
    }

    @Override
    protected void initData() {
        initValue();
    }

    @Override
    protected void initView() {
        mContextEt = (EditText) findViewById(R.id.formation_content_et);
        mMoneyTv = (TextView) findViewById(R.id.formation_money_tv);
        mMaxCountTv = (TextView) findViewById(R.id.alter_text_number_tv);
    }

    @Override
    public void initEvent() {
        // Resets the task-flow layout's shared static touch flag to 0 whenever this screen starts
        // handling events.
        CreateTaskFlowLayout.touch_flag = 0;
        KeyBoardUtils.openKeybord(mContextEt, IworkerApplication.getContext());

        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(mContextEt,IworkerApplication.getContext());
                EditInformationActivity.this.finish();
            }
        });

        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(mContextEt, IworkerApplication.getContext());
                String content;
                // Money mode hides the edit text, so the value is read from the money view that
                // the number pad callback fills.
                if(mDefaultInputType == InformationInputType.MONEY_TEXT){
                    content = mMoneyTv.getText().toString();
                }else{
                    content = mContextEt.getText().toString();
                }

                if (sendEventBus) {
                    CostDetailEvenModel costDetailEvenModel = new CostDetailEvenModel();
                    costDetailEvenModel.setLayoutTag(eventBusTag);
                    costDetailEvenModel.setLayoutValue(content);
                    EventBus.getDefault().post(costDetailEvenModel);
                    EditInformationActivity.this.finish();
                } else {
                    // A form result model from the extras takes precedence over the server and
                    // plain routes. It is posted with event code 2 and carries the entered value.
                    if (backResultModel != null) {
                        backResultModel.setPostValues(content);
                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                        toolsEventBusModel.setEventCode(2);
                        toolsEventBusModel.setEventObject(backResultModel);
                        EventBus.getDefault().post(toolsEventBusModel);
                        EditInformationActivity.this.finish();
                        return;
                    }

                    // A server save needs the flag and both ids nonzero. Otherwise the text is
                    // returned as the activity result under extra.param.obj.key.
                    if(isNeedPostFormData && isNeedPostFormDataPostId != 0 && isNeedPostFormDataId != 0){
                        edit(content);
                    }else {
                        Intent it = new Intent();
                        it.putExtra("extra.param.obj.key", content);
                        setResult(RESULT_OK, it);
                        EditInformationActivity.this.finish();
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
        // This listener fires on every layout pass; isAutoShowKeyPop limits the automatic pad
        // opening in money mode to the first pass.
        mMoneyTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(mDefaultInputType == InformationInputType.MONEY_TEXT && !isAutoShowKeyPop){
                    mNumberKeyBoardHelper.showKeyBoardMenu();
                    isAutoShowKeyPop = true;
                }
            }
        });
    }

    /**
     * Uses mContextEt, mMoneyTv and mMaxCountTv, so initView must already have bound them.
     */
    public void initValue() {
        Intent it = getIntent();
        // Without extras every setting keeps its default: multi-line input, no limit, and no title
        // set here.
        if (it.getExtras() != null) {
            if(it.hasExtra("extra.param.type.key")) {
                mDefaultInputType = (InformationInputType) it.getSerializableExtra("extra.param.type.key");
            }

            // getInt returns 0 when the key is absent, which disables the limit.
            charNumber = it.getExtras().getInt(INPUT_TEXT_LENGTH);

            String titleText = it.getExtras().getString(EDIT_INFORMATION_TITLE);
            if (StringUtils.isNotBlank(titleText)) {
                setText(titleText);
            } else {
                setText("请输入文本内容");
            }
            String contextText = it.getExtras().getString(EDIT_INFORMATION_DEFAULT_TEXT);
            if (StringUtils.isNotBlank(contextText)) {
                // Before display, the preset value is cut to the limit by the string helper using
                // the GB2312 charset.
                if(charNumber > 0){
                    contextText = StringUtils.substring(contextText,charNumber,"GB2312");
                }
                mContextEt.setText(contextText);
            }

            isNeedPostFormData = it.getBooleanExtra(NEED_POST_DATA_BEFORE_BACK,false);
            isNeedPostFormDataId = it.getLongExtra(NEED_POST_DATA_ID,0);
            isNeedPostFormDataPostId = it.getLongExtra(TASK_FLOW_ID, 0);

            sendEventBus = it.getBooleanExtra("cost_event_bus", false);
            eventBusTag = it.getStringExtra("cost_event_bus_tag");
        }

        // Runs even when no extras arrived; with charNumber 0 it does nothing.
        setInputTextLength(charNumber);

        //初始化
        switch (mDefaultInputType) {
            case MULTI_TEXT:
            case SINGLE_TEXT:
                // Single-line mode gets the same multi-line input type as multi-line mode.
                mContextEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case NUMBER_TEXT:
                mContextEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case MONEY_TEXT:
                // Swaps the edit text for the money view and opens the pad at once.
                // mNumberKeyBoardHelper is created only here, and the money view's click listener
                // depends on it.
                mContextEt.setVisibility(View.GONE);
                mMoneyTv.setVisibility(View.VISIBLE);
                mNumberKeyBoardHelper = new NumberKeyBoardHelper(this, findViewById(R.id.root), false,0,numberKeyBoardCallBack);
                mNumberKeyBoardHelper.showKeyBoardMenu();
                break;
        }

        if (it != null) {
            // Read after the type switch; the confirm handler checks it for null.
            backResultModel = (BackResultModel) it.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
    }

    /**
     * Sends post_id, id and value to the single-field edit call. On success it returns an empty OK
     * result and closes. On failure it only dismisses the dialog, so the user stays on the screen
     * with the text.
     */
    private void edit(String content){
        Map<String, Object> params = new HashMap<>();
        params.put("post_id",isNeedPostFormDataPostId);
        params.put("id",isNeedPostFormDataId);
        params.put("value",content);

        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(this,getString(R.string.is_posting));
        NetworkLayerApi.editTaskFlowSingleField(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);

                Intent it = new Intent();
                setResult(RESULT_OK, it);
                EditInformationActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    /**
     * Only a positive limit shows the counter (starting at the full limit), attaches the watcher,
     * and replaces the edit text's filters with a single length filter.
     */
    private void setInputTextLength(int pCharNumber) {
        if (pCharNumber>0) {
            mMaxCountTv.setVisibility(View.VISIBLE);
            mMaxCountTv.setText(String.valueOf(pCharNumber));
            mContextEt.addTextChangedListener(inputTextLengthWatcher);
            InputFilter[] filters = { new EditTextInputFilter(pCharNumber) };
            mContextEt.setFilters(filters);
        }
    }

    /**
     * onTextChanged stores the weighted length and afterTextChanged shows the limit minus that
     * length. The display depends on the platform calling them in that order.
     */
    TextWatcher inputTextLengthWatcher = new TextWatcher() {

        private int tempLength;
        String regEx = "[\\u4e00-\\u9fa5]";

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                // The weighted length adds the Chinese-character count to the plain length. For
                // example, two Chinese characters plus "ab" give 4 + 2 = 6, so with a limit of 10
                // the counter shows 4.
                tempLength = s.length() + getChineseCount(s.toString());
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The remaining count is refreshed on every change, including when the text is empty.
            if (tempLength >= 0){
                mMaxCountTv.setText(String.valueOf(charNumber - tempLength));
            }
            // The counter turns red once the weighted length reaches the limit; empty text keeps
            // the primary colour.
            if( tempLength > 0 && charNumber - tempLength <= 0){
                mMaxCountTv.setTextColor(EditInformationActivity.this.getBaseContext().getResources().getColor(R.color.red));
            }else {
                mMaxCountTv.setTextColor(EditInformationActivity.this.getBaseContext().getResources().getColor(R.color.colorPrimary));
            }
        }

        private int getChineseCount(String str) {
            int count = 0;
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            while (m.find()) {
                // The pattern has no capturing groups, so groupCount is 0 and each match adds
                // exactly one.
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }

    };

    NumberKeyBoardHelper.Callback numberKeyBoardCallBack = new NumberKeyBoardHelper.Callback() {
        @Override
        public void callback(String result) {
            // Only results containing the currency sign followed by two spaces are shown, with the
            // result's first character dropped.
            if(!StringUtils.isBlank(result)&&result.contains("¥  ")){
                mMoneyTv.setText(result.substring(1));
            }
        }

        @Override
        public void complete() {

        }
    };

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard on back; onStop does the same for every other way the screen is
        // left.
        KeyBoardUtils.closeKeybord(mContextEt, IworkerApplication.getContext());
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        KeyBoardUtils.closeKeybord(mContextEt, IworkerApplication.getContext());
        super.onStop();
    }

    /**
     * Null title and content become empty strings, and an empty title makes initValue fall back to
     * its default title. The type extra is added only for numbers, so every other call opens in
     * multi-line mode.
     */
    public static Intent setOpenEditTextIntent(Context context, String title, String content, int maxLength,boolean isNumber) {
        Intent intent = new Intent();
        intent.setClass(context, EditInformationActivity.class);
        intent.putExtra(EDIT_INFORMATION_TITLE, title == null ? "" : title);
        intent.putExtra(EDIT_INFORMATION_DEFAULT_TEXT, content == null ? "" : content);
        intent.putExtra(INPUT_TEXT_LENGTH, maxLength);
        if(isNumber){
            intent.putExtra("extra.param.type.key", InformationInputType.NUMBER_TEXT);
        }
        return intent;
    }

}
