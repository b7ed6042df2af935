/*
 * Lets the user edit one task-flow custom field as either a multi-choice or a single-choice list,
 * then posts the chosen value to the server. initEvent reads the selection type, the field model
 * and the post id from the launching Intent and builds both choice creators. initData depends on
 * those fields and adds the matching choice view to the container. The confirm button calls send,
 * which reads the checked string from the same creator and passes it to edit. On success the
 * screen finishes with RESULT_OK; on failure it stays open and shows a network error toast.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.creator.MultiChoiceCreator;
import com.jw.iworker.util.creator.SingleChoiceCreator;

import java.util.HashMap;
import java.util.Map;

public class EditSelectBoxActivity extends BaseActivity {

    /**
     * Intent extra keys. The field model and the creators are set up only when the caller supplies
     * all three.
     */
    public static final String TYPE_KEY = "selection_type_key";
    public static final String TYPE_VALUE = "selection_type_value";
    public static final String POST_ID_KEY = "post_id";
    public static final int REQUEST_CODE = 4882;

    /**
     * Field being edited. Its name, options and current value feed the choice view, and its id is
     * sent back as "id".
     */
    private MyTaskFlowCustomerFields mTaskFlowFieldModel = null; // 单个字段（包含多选和单选）
    private FrameLayout mContainerLayout;

    private MultiChoiceCreator mMultiChoiceCreator ; // 封装多选的创建和取值
    private SingleChoiceCreator mSingleChoiceCreator; // 封装单选的创建和取值

    /**
     * Sent as "post_id". It stays 0 if the extra is missing.
     */
    private long mPostId;
    //默认为单选
    private SelectionType mDefaultSelectionType = SelectionType.SINGLE;

    /**
     * The caller passes a constant as a Serializable extra under TYPE_KEY. MULTI selects the
     * multi-choice creator, and every other value, null included, falls to single choice.
     */
    public enum SelectionType {
        SINGLE("单选"),
        MULTI("多选");
        /**
         * Label stored with each constant.
         */
        private String mTypeString;
        SelectionType(String type){
            mTypeString = type;
        }
    }


    @Override
    protected int getActivityTag() {
        return R.integer.EditSelectBoxActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_selection_box_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.edit_fields));
        setLeftImageRes(R.drawable.title_back_select,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setRightText(R.string.is_sure,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        send();
                    }
                });

        mContainerLayout = (FrameLayout) findViewById(R.id.container);
    }

    @Override
    protected void initEvent() {
        Intent lIntent = getIntent();
        // All three extras must be present; otherwise only a verbose log line is written and
        // nothing else is initialised.
        if (lIntent.hasExtra(TYPE_KEY)
                && lIntent.hasExtra(TYPE_VALUE)
                && lIntent.hasExtra(POST_ID_KEY)) {
            // A null extra compares unequal to MULTI, so initData and send both take the
            // single-choice branch.
            mDefaultSelectionType = (SelectionType) lIntent.getSerializableExtra(TYPE_KEY);
            mTaskFlowFieldModel = (MyTaskFlowCustomerFields) lIntent.getSerializableExtra(TYPE_VALUE);
            mPostId = lIntent.getLongExtra(POST_ID_KEY,0);
            // Both creators are built whatever the type, but only the one matching
            // mDefaultSelectionType is used afterwards.
            mMultiChoiceCreator = MultiChoiceCreator.builder(this);
            mSingleChoiceCreator = SingleChoiceCreator.builder(this);
        } else {
            Logger.v("this class is used for edit checkBox or RadioGroup,"
                    + "so please give me the value and postId with the key "
            );
        }

    }

    /**
     * 根据多选或者是单选设置对应的布局
     */
    @Override
    protected void initData() {
        if (mDefaultSelectionType == SelectionType.MULTI) {
            // The multi-choice creator builds its whole view in one call from the field name,
            // options and current value.
            mContainerLayout.addView(mMultiChoiceCreator.create(
                    mTaskFlowFieldModel.getName(),
                    mTaskFlowFieldModel.getOption_value(),
                    mTaskFlowFieldModel.getValue()
            ));

        } else {
            // Single choice takes two steps: init builds the view from the name and options, and
            // only then does createRadioGroup receive the current value.
            mContainerLayout.addView(
                    mSingleChoiceCreator.init(
                            mTaskFlowFieldModel.getName(),
                            mTaskFlowFieldModel.getOption_value())
            );
            mSingleChoiceCreator.createRadioGroup(mTaskFlowFieldModel.getValue());
        }
    }

    // 点击确认的时候将选择结果传给服务器
    private void send() {
        String result;
        // The result must come from the same creator initData displayed, so this branch mirrors
        // the one in initData.
        if (mDefaultSelectionType == SelectionType.MULTI) {
            result = mMultiChoiceCreator.getCheckedString();
        } else {
            result = mSingleChoiceCreator.getCheckedString();
        }

        edit(result,mPostId,mTaskFlowFieldModel.getId());

    }

    private void edit(String content, long postId, long currentClickItem) {

        // Request body: post id, field id and the checked string.
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("id", currentClickItem);
        params.put("value",content);
        // The progress dialog is shown before the request, and each listener dismisses it.
        final MaterialDialog lMaterialDialog = PromptManager
                .showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.editTaskFlowSingleField(params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(lMaterialDialog);
                        // The result Intent carries no extras, so the caller learns only that the
                        // save succeeded.
                        Intent it = new Intent();
                        setResult(RESULT_OK, it);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PromptManager.dismissDialog(lMaterialDialog);
                        // The screen stays open with the user's choice intact, so tapping confirm
                        // again resends it.
                        ToastUtils.showNetErrorToast();
                    }
                });
    }



}
