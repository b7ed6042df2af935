/*
 * Lets the user choose one auditor for each custom audit level of a bill and then submits a bill
 * action with those choices. initData reads the bill id, object key, entries JSON and action id
 * from the intent and adds one clickable row for each entry whose audit type is 11. Tapping a row
 * opens a single-user picker limited to that level's audit scope; the result fills the row and
 * stores the user id under the row's level number in mAuditUserMap. Submit checks that every row
 * has a user, posts the bill action and returns RESULT_OK on success.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.business.SelectCustomAuditUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.CustomAuditModelHelper;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpSelectCustomAuditActivity extends BaseActivity {

    private LinearLayout mSelectAuditUserLayout;

    /**
     * Maps a level number (the row tag) to the chosen user id; choosing again for the same level
     * replaces the earlier user.
     */
    private HashMap<Integer, Long> mAuditUserMap;
    private long mBillId;
    private String mObjectkey;
    private String mEntries;
    /**
     * The row waiting for a picker result; onSaveInstanceState and onRestoreInstanceState carry it
     * across recreation as a child index.
     */
    private ContentRelativeLayout mCurrentClickNodeView;
    private String action_id;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpSelectCustomAuditActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_select_custom_audit_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_select_custom_audit_list));
        mSelectAuditUserLayout = (LinearLayout) findViewById(R.id.erp_select_audit_user_list);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        setRightText(getString(R.string.button_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when there is at least one row and every row has a user.
                if(checkInput()){
                    submitBill();
                }
            }
        });
    }

    private void submitBill() {
        Map<String, Object> param = new HashMap<String, Object>();
        // Company id comes from preferences and falls back to 0 when unset.
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));

        JSONArray mJsonArray = new JSONArray();
        // The single bill is sent as a JSON array string, so id 42 becomes "[42]".
        mJsonArray.add(mBillId);
        param.put("bill_ids", mJsonArray.toJSONString());

        param.put("object_key", mObjectkey);
        param.put("action_id", action_id);
        // audit_user is added only when at least one level row exists.
        addAuditUserParam(param);

        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));

        NetworkLayerApi.sendHandlerDisposeBillStatus(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // On success the dialog closes and the caller receives RESULT_OK; on error the
                // dialog closes, a network toast shows and the screen stays open.
                PromptManager.dismissDialog(materialDialog);
                setResult(Activity.RESULT_OK);
                finish();
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    private void addAuditUserParam(Map<String, Object> mParam) {
        if(mSelectAuditUserLayout.getChildCount() > 0){
            mParam.put("audit_user", SelectCustomAuditUtils.getAuditUserArray(mAuditUserMap));
        }
    }

    private boolean checkInput() {
        // With no rows the check fails silently, so pressing submit does nothing and shows no
        // message.
        if(mSelectAuditUserLayout.getChildCount() == 0){
            return false;
        }

        int childCount = mSelectAuditUserLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ContentRelativeLayout nodeLayout = (ContentRelativeLayout) mSelectAuditUserLayout.getChildAt(i);
            // Blank text means no user was chosen for that row; the toast names the level from the
            // row tag and the check stops at the first such row.
            if(StringUtils.isBlank(nodeLayout.getText().toString())){
                ToastUtils.showShort(String.format(getString(R.string.erp_select_custom_audit_level),nodeLayout.getTag()));
                return false;
            }
        }

        return true;
    }

    @Override
    protected void initData() {
        mAuditUserMap = new HashMap<>();

        Intent intent = getIntent();
        if(intent.hasExtra("bill_id")){
            // Missing extras leave the defaults: bill id 0 and null strings.
            mBillId = intent.getLongExtra("bill_id", 0);
        }
        if(intent.hasExtra("object_key")){
            mObjectkey = intent.getStringExtra("object_key");
        }
        if(intent.hasExtra("entrys")){
            mEntries = intent.getStringExtra("entrys");
        }
        if (intent.hasExtra("action_id")){
            action_id = intent.getStringExtra("action_id");
        }

        loadCustomViews();
    }

    private void loadCustomViews() {
        // Blank entries add no rows, which later blocks submission in checkInput.
        if(StringUtils.isNotBlank(mEntries)){
            try {
                // A parse failure anywhere shows a toast and stops the loop; rows added before the
                // failure stay.
                JSONArray array = JSONArray.parseArray(mEntries);
                if(array != null && array.size() > 0){
                    for (int i = 0; i < array.size(); i++) {
                        // 循环添加自定义节点

                        CustomAuditModel customAuditModel = CustomAuditModelHelper.parseErpCustomerAuditModel(array.getJSONObject(i));
                        if (customAuditModel != null) {
                            // 只处理审核类型为11的节点
                            if (customAuditModel.getAudit_type() == 11) {
                                // Entries with any other audit type get no row and so need no
                                // auditor.
                                addDynamicNode(customAuditModel);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort(getString(R.string.erp_parse_data_failed));
                return;
            }
        }
    }

    private void addDynamicNode(final CustomAuditModel customAuditModel) {
        ContentRelativeLayout nodeLayout = new ContentRelativeLayout(this);
        // The level number serves as both label and tag; onActivityResult casts the tag to
        // Integer, so it must be stored as an int.
        nodeLayout.setLeftTextViewText(String.format(getString(R.string.erp_custom_audit_level), customAuditModel.getLevel_no()));
        nodeLayout.setRightHintText(customAuditModel.getInfo());
        nodeLayout.setTag(customAuditModel.getLevel_no());

        nodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered because the picker result arrives later in onActivityResult and must
                // fill this row.
                mCurrentClickNodeView = (ContentRelativeLayout) v;
                Intent intent = new Intent();
                intent.setClass(ErpSelectCustomAuditActivity.this,SelectDGOUserActivity.class);

                // Limits the picker to the users of this level's audit scope and to a single
                // selection.
                String mUserIds = SelectCustomAuditUtils.parseUserIds(customAuditModel.getAudit_scope());
                intent.putExtra("user_id_can_view", mUserIds);
                intent.putExtra("user_id_can_view_boolean", true);

                intent.putExtra("single_user", true);
                intent.putExtra("select_holder_layout", 0);
                // Request code 1001 is the one onActivityResult checks.
                startActivityForResult(intent,1001);
            }
        });

        mSelectAuditUserLayout.addView(nodeLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentClickNodeView != null) {
            // Stores a child index instead of the view, because views are recreated; rows are
            // rebuilt from the same intent, so the index points at the same level again.
            outState.putInt("current_click_node_index", mSelectAuditUserLayout.indexOfChild(mCurrentClickNodeView));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int index = savedInstanceState.getInt("current_click_node_index", -1);
        // Guards against -1 (nothing saved) and an index beyond the rebuilt rows.
        if (index >= 0 && index < mSelectAuditUserLayout.getChildCount()) {
            mCurrentClickNodeView = (ContentRelativeLayout) mSelectAuditUserLayout.getChildAt(index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 1001){
            // The picker returns the chosen ids and an id-to-name map; only the first id is used,
            // since a single user was requested.
            List<Long> users = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
            Map<Long, String> names = (Map<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
            if(users.size() > 0){
                mCurrentClickNodeView.setRightTextViewText(names.get(users.get(0)));

                int tag = (Integer) mCurrentClickNodeView.getTag();
                // Keyed by the level number held in the row tag, so checkInput's row text and this
                // map stay in step per level.
                mAuditUserMap.put(tag, users.get(0));
            }
        }
    }
}
