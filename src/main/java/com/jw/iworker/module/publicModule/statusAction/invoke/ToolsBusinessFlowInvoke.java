/*
 * Turns the action callbacks of a business-flow bill detail screen into server requests or screen
 * launches, working on behalf of the host BaseActivity. The constructor parses the model's
 * businessflow and view_data JSON once and caches the post id, add-view key, object key and data
 * id; every later action reads these fields. The status events finish, restart, audit, unaudit and
 * callback share one submit path, which can hand the request to an approver-appoint screen instead
 * of sending it. Push-down actions build a convert payload from the header id and entry row ids,
 * call the bill convert API, and open the target create screen with the converted bill.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsProductionPickingListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsSpecifiedAuditActivity;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 速工作操作流程回调方法实现
 */

public class ToolsBusinessFlowInvoke extends ActionMethod {
    /**
     * Request code for the edit screen, so the host's onActivityResult can tell an edit result
     * apart from the 193 and audit-appoint results.
     */
    public static int EDIT_REQUEST_CODE = 101;
    private BaseActivity mBaseActivity;
    private ToolsBusinessFlowModel toolsBusinessFlowModel;
    /**
     * Optional supplier of extra data that is read only by the "finish" event; it may be null.
     */
    private FinshStorageNumber storageNumber;
    /**
     * Progress dialog shared by invalid and the status-event submit; each call replaces it, and
     * both callbacks dismiss whatever this field holds when they run.
     */
    private MaterialDialog materialDialog;
    /**
     * Bill id taken from businessflow.post_id; it stays 0 when the key is absent and is sent as
     * the target of the status, invalid, delete and task requests.
     */
    private long postId;
    private String addViewKey;
    private String objectKey;
    /**
     * Taken from view_data.header.data_id (0 when absent); edit, flow-to-task and production
     * picking pass it on.
     */
    private long data_id;


    /**
     * A null model leaves every cached field at its default (0 or null), so the later actions send
     * 0 as the post id and a null object key.
     */
    public ToolsBusinessFlowInvoke(BaseActivity baseActivity, ToolsBusinessFlowModel toolsBusinessFlowModel, FinshStorageNumber finshStorageNumber) {
        this.storageNumber=finshStorageNumber;
        this.mBaseActivity = baseActivity;
        this.toolsBusinessFlowModel = toolsBusinessFlowModel;
        if (this.toolsBusinessFlowModel != null) {
            String businesFlow=toolsBusinessFlowModel.getBusinessflow();
            String viewData=toolsBusinessFlowModel.getView_data();
            if (StringUtils.isNotBlank(businesFlow)){
                JSONObject businessFlow= JSONObject.parseObject(businesFlow);
                if (businessFlow.containsKey("post_id")){
                    postId=businessFlow.getLongValue("post_id");
                }
            }
            // The keys are read only from the "header" object; a view_data without it leaves
            // addViewKey, objectKey and data_id unset.
            if (StringUtils.isNotBlank(viewData)){
                JSONObject viewDataObject=JSONObject.parseObject(viewData);
                if (viewDataObject!=null&&viewDataObject.containsKey("header")){
                    JSONObject headerObject=viewDataObject.getJSONObject("header");
                    if (headerObject.containsKey("add_view_key")){
                        addViewKey=headerObject.getString("add_view_key");
                    }
                    if (headerObject.containsKey("object_key")){
                        objectKey=headerObject.getString("object_key");
                    }
                    if (headerObject.containsKey("data_id")){
                        data_id=headerObject.getLongValue("data_id");
                    }
                }

            }
        }
    }

    /**
     * Each status override forwards a fixed event string. Several callbacks share an event: agree
     * and auditInvoke both send "audit", and callBack and backInvoke both send "callback".
     */
    @Override
    public void finishInvoke() {
        detailBusinessFlowEvent("finish");
    }

    @Override
    public void restartInvoke() {
        detailBusinessFlowEvent("restart");
    }

    @Override
    public void auditInvoke() {
        detailBusinessFlowEvent("audit");
    }

    /**
     * Because this sends "audit", agree also goes through the approver-appoint check in
     * detailBusinessFlowEvent.
     */
    @Override
    public void agree() {
        detailBusinessFlowEvent("audit");
    }

    @Override
    public void unAuditInvoke() {
        detailBusinessFlowEvent("unaudit");
    }

    @Override
    public void callBack() {
        detailBusinessFlowEvent("callback");
    }

    @Override
    public void backInvoke() {
        detailBusinessFlowEvent("callback");
    }

    @Override
    public void replayInvoke() {
        replayAction();
    }

    /**
     * Cancels this single bill through the generic bill-status API with action "erp_cancellation".
     * On success the host screen is refreshed to show the new status.
     */
    @Override
    public void invalid() {
        materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, "正在作废中...");
        Map<String, Object> param = new HashMap<>();
        // The company id comes from preferences and falls back to 0 when it was never stored.
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        JSONArray array=new JSONArray();
        array.add(postId);
        // bill_ids is sent as JSON text rather than a list; for post id 42 the value is the string
        // "[42]".
        param.put("bill_ids",array.toJSONString());
        param.put("object_key",objectKey);
        param.put("action_id","erp_cancellation");
        NetworkLayerApi.sendHandlerDisposeBillStatus(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                mBaseActivity.refresh();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * The parent call runs first, then a flow-to-task request is sent. Nothing on screen changes
     * on success.
     */
    @Override
    public void toTaskInvoke() {
        super.toTaskInvoke();
        dealWithFlowToTask();
    }

    /**
     * Editing needs the add-view key from the header. The edit screen class is chosen by
     * objectKey, and the result comes back under EDIT_REQUEST_CODE.
     */
    @Override
    public void editInvoke() {
        if (StringUtils.isNotBlank(addViewKey)) {
            Intent intent = new Intent(mBaseActivity, ToolsHelper.getToolsEditClass(objectKey));
            intent.putExtra("view_key", addViewKey);
            intent.putExtra("business_flow_post_id", postId);
            intent.putExtra("data_id", data_id);
            mBaseActivity.startActivityForResult(intent, EDIT_REQUEST_CODE);
        } else {
            ToastUtils.showShort(mBaseActivity.getString(R.string.tools_view_key_has_not));
        }
    }

    @Override
    public void deleteInvoke() {
        detailBusinessFlowDelete();
    }

    /**
     * Shows a progress dialog and builds the {event, post_id} map. For "finish" and "audit" it
     * checks businessflow.supper_appoint. If an appointed node is found, the whole map goes to
     * ToolsSpecifiedAuditActivity for result and the method returns without sending anything.
     * Otherwise it posts the event directly and refreshes the host when the call succeeds.
     */
    private void detailBusinessFlowEvent(String event) {
        materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, "正在提交中...");
        materialDialog.show();
        Map<String, Object> mparam = new HashMap<>();
        mparam.put("event", event);
        mparam.put("post_id", postId);
        // save_data is attached only for "finish", only when a supplier was given, and only when
        // its value is not blank.
        if (event.equals("finish")) {
            if (this.storageNumber!=null){
               String saveData=storageNumber.getStorageNumber();
                if (StringUtils.isNotBlank(saveData)) {
                    mparam.put("save_data",saveData);
                }
            }
            String noteAppoint = judgeAssignNoteUser();
            if (StringUtils.isNotBlank(noteAppoint)) {
                Intent intent = new Intent();
                intent.setClass(mBaseActivity, ToolsSpecifiedAuditActivity.class);
                intent.putExtra(ToolsSpecifiedAuditActivity.SUPPER_APPOINT_STR,noteAppoint);
                // The request map travels as an intent extra; the cast works because HashMap is
                // Serializable.
                intent.putExtra(ToolsSpecifiedAuditActivity.SEND_DATA, (Serializable) mparam);
                // This flag is the only extra that differs from the audit branch below, where it
                // is false.
                intent.putExtra(ToolsSpecifiedAuditActivity.IS_FISH,true);
                mBaseActivity.startActivityForResult(intent, ToolsSpecifiedAuditActivity.REQUEST_CODE);
                // The dialog is closed here because no request is sent on this path; any follow-up
                // arrives through the host's activity result under REQUEST_CODE.
                PromptManager.dismissDialog(materialDialog);
                return;
            }
        }
        // Audit checks "workflow" first and "assign_node" second, while finish checks only
        // "assign_node".
        if (event.equals("audit")) {
            String noteAppoint = judgeWorkflowNoteUser();
            if (StringUtils.isNotBlank(noteAppoint)) {
                Intent intent = new Intent();
                intent.setClass(mBaseActivity, ToolsSpecifiedAuditActivity.class);
                intent.putExtra(ToolsSpecifiedAuditActivity.SUPPER_APPOINT_STR,noteAppoint);
                intent.putExtra(ToolsSpecifiedAuditActivity.SEND_DATA, (Serializable) mparam);
                intent.putExtra(ToolsSpecifiedAuditActivity.IS_FISH,false);
                mBaseActivity.startActivityForResult(intent, ToolsSpecifiedAuditActivity.REQUEST_CODE);
                PromptManager.dismissDialog(materialDialog);
                return;
            }
        }
        // Reached by every restart, unaudit and callback, and by finish or audit when no appointed
        // node was found.
        NetworkLayerApi.detailBusinessFlowEvent(mparam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                mBaseActivity.refresh();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 删除
     */
    private void detailBusinessFlowDelete() {
        // Asks for confirmation first. The delete request is sent only from the positive button;
        // the negative button does nothing.
        PromptManager.showMessageWithBtnDialog(mBaseActivity, mBaseActivity.getString(R.string.is_well_notify), mBaseActivity.getString(R.string.is_delete), new OnDialogClickInvoke() {
            @Override
            public void onPositiveInvoke() {
                // A local dialog that hides the field of the same name, so a concurrent status
                // submit cannot replace the one this delete dismisses.
                final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
                Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(materialDialog);
                        // With a null response the dialog closes but the screen stays open and
                        // shows no message.
                        if (response != null) {
                            ToastUtils.showShort(mBaseActivity.getString(R.string.is_delete_success));
                            // Returning RESULT_OK and closing the screen tells the caller the bill
                            // no longer exists.
                            mBaseActivity.setResult(Activity.RESULT_OK);
                            mBaseActivity.finish();
                        }
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PromptManager.dismissDialog(materialDialog);
                        ToastUtils.showNetErrorToast();
                    }
                };
                HashMap<String, Object> mParam = new HashMap<>();
                mParam.put("post_id", postId);
                NetworkLayerApi.detailBusinessFlowDelete(mParam, successListener, errorListener);
            }

            @Override
            public void onNegativeInvoke() {

            }
        });
    }

    /**
     * Opens the comment screen in business-flow mode for this bill. Request code 193 is the same
     * one used by the relevance push and production picking.
     */
    private void replayAction() {
        Intent intent = new Intent(mBaseActivity, NewCommentActivity.class);
        intent.putExtra("extra.param.id.key", postId);
        intent.putExtra("is_business_flow_replay", true);
        mBaseActivity.startActivityForResult(intent, 193);
    }


    /**
     * Returns businessflow.supper_appoint.assign_node as text, or null when the JSON, the object
     * or the key is missing. For {"supper_appoint":{"assign_node":"n1"}} the result is "n1".
     */
    private String judgeAssignNoteUser() {
        String s = null;
        String busFlow = toolsBusinessFlowModel.getBusinessflow();
        if (StringUtils.isNotBlank(busFlow)) {
            JSONObject busFlowObject = JSONObject.parseObject(busFlow);
            if (busFlowObject.containsKey("supper_appoint")) {
                JSONObject appointObject = busFlowObject.getJSONObject("supper_appoint");
                if ((appointObject != null && appointObject.containsKey("assign_node"))) {
                    s = appointObject.getString("assign_node");
                }
            }
        }
        return s;
    }

    /**
     * Same lookup as judgeAssignNoteUser, but "workflow" takes priority. When supper_appoint holds
     * both workflow "w" and assign_node "n", the result is "w"; with only assign_node "n", it is
     * "n".
     */
    private String judgeWorkflowNoteUser() {
        String s = null;
        String busFlow = toolsBusinessFlowModel.getBusinessflow();
        if (StringUtils.isNotBlank(busFlow)) {
            JSONObject busFlowObject = JSONObject.parseObject(busFlow);
            if (busFlowObject.containsKey("supper_appoint")) {
                JSONObject appointObject = busFlowObject.getJSONObject("supper_appoint");
                if ((appointObject != null && appointObject.containsKey("workflow"))) {
                    s = appointObject.getString("workflow");
                } else if ((appointObject != null && appointObject.containsKey("assign_node"))) {
                    s = appointObject.getString("assign_node");
                }
            }
        }
        return s;
    }

    /**
     * Pushes using the businessflow button whose key is "convert", unless a "push" button list
     * overrides it.
     */
    @Override
    public void convert() {
        toolsPushOtherBill("convert");
    }

    /**
     * Lets the host supply the text that finish sends as save_data.
     */
    public interface FinshStorageNumber{
        String getStorageNumber();
    }

    /**
     * Sends id = postId and source_id = data_id. There is no progress dialog and nothing happens
     * on success; only failure shows a toast.
     */
    private void dealWithFlowToTask() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", postId);
        param.put("source_id", data_id);
        NetworkLayerApi.toolsFlowToTask(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Pushes to the target named by the given button. It builds convert data of the form
     * {"header": headerId, structure: [rowIds...]}: with header id 10 and entrys
     * [{structure:"s1",data:[{id:5},{id:7}]}], it sends {"header":10,"s1":[5,7]}. If view_data
     * lacks "header" or "entrys", it returns without a request.
     */
    @Override
    public void toolsBillRelevance(ErpButton.PushButton pushButton) {
        super.toolsBillRelevance(pushButton);
        if (pushButton!=null){
            String viewData=toolsBusinessFlowModel.getView_data();
            JSONObject headerObject = null;
            JSONArray entrysArray = null;
            if (StringUtils.isNotBlank(viewData)) {
                JSONObject viewDataObject = JSONObject.parseObject(viewData);
                if (viewDataObject != null && viewDataObject.containsKey("header")) {
                    headerObject = viewDataObject.getJSONObject("header");
                }
                if (viewDataObject != null && viewDataObject.containsKey("entrys")) {
                    entrysArray = viewDataObject.getJSONArray("entrys");
                }
            }
            if ( headerObject==null || entrysArray==null)
                return;
            final String to_object_key = pushButton.getKey();
            String rule_key = pushButton.getRule_key();
            JSONObject convertData = new JSONObject();
            if (headerObject.containsKey("id")) {
                convertData.put("header", headerObject.getLongValue("id"));
            }
            int entrysArraySize = entrysArray.size();
            for (int i = 0; i < entrysArraySize; i++) {
                JSONArray dataIdArray = new JSONArray();
                JSONObject entryObject = entrysArray.getJSONObject(i);
                // An entry with a blank or missing structure still has its row ids collected, but
                // they are dropped because there is no key to store them under.
                String structure = "";
                if (entryObject.containsKey("structure")) {
                    structure = entryObject.getString("structure");
                }
                if (entryObject.containsKey("data")) {
                    JSONArray dataArray = entryObject.getJSONArray("data");
                    int dataSize = dataArray.size();
                    for (int j = 0; j < dataSize; j++) {
                        JSONObject dataObject = dataArray.getJSONObject(j);
                        if (dataObject.containsKey("id")) {
                            long entryDataId = dataObject.getLongValue("id");
                            dataIdArray.add(entryDataId);
                        }
                    }
                }
                if (StringUtils.isNotBlank(structure)) {
                    convertData.put(structure, dataIdArray);
                }
            }
            // The cast unboxes the preference value, which defaults to 0L when no company id was
            // stored.
            final long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.push_in_storage_message));
            Map<String, Object> param = new HashMap<>();
            param.put("object_key", objectKey);
            param.put("to_object_key", to_object_key);
            param.put("rule_key", rule_key);
            param.put("direction", "push");
            param.put("need_convert_data", convertData.toJSONString());
            param.put("company_id", companyId);
            // Same handling as pushBillForNet, except the create screen opens for result with code
            // 193.
            NetworkLayerApi.toolsHandlerBillConvert(param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(materialDialog);
                    if (response != null) {
                        Intent createIntent=new Intent();
                        createIntent.setClass(mBaseActivity, ToolsHelper.getToolsCreateClass(to_object_key));
                        createIntent.putExtra("object_key",to_object_key);
                        if (response.containsKey("convert_data")) {
                            JSONObject convertData = response.getJSONObject("convert_data");
                            ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(convertData);
                            createIntent.putExtra("push_down_data",toolsBillDetailModel);
                            createIntent.putExtra("is_push",true);
                        }
                        mBaseActivity.startActivityForResult(createIntent,193);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    PromptManager.dismissDialog(materialDialog);
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    /**
     * The parent call runs first, then the bill is pushed using the businessflow button whose key
     * is "in_stock".
     */
    @Override
    public void toDoproductionInStock() {
        super.toDoproductionInStock();
        toolsPushOtherBill("in_stock");
    }

    /**
     * Opens the production picking list for this bill, passing data_id as parent_id.
     */
    @Override
    public void toDoproductionPicking() {
        super.toDoproductionPicking();
        Intent intent = new Intent(mBaseActivity, ToolsProductionPickingListActivity.class);
        intent.putExtra("parent_id",this.data_id);
        mBaseActivity.startActivityForResult(intent, 193);
    }

    /**
     * 流程图下推单据
     */
    private void toolsPushOtherBill(String pushKey) {
        // Picks the target and rule from view_data.btns, builds the same header/entry convert data
        // as toolsBillRelevance, and sends the convert request through pushBillForNet. With a
        // blank view_data nothing happens at all, with no dialog and no request. If no button
        // matches, both keys stay empty and the request is still sent.
        String to_obejct_key="";
        String rule_key="";
        JSONObject convertData = new JSONObject();
        String viewData=toolsBusinessFlowModel.getView_data();
        if (StringUtils.isNotBlank(viewData)){
            JSONObject viewDataObject= JSONObject.parseObject(viewData);
           if (viewDataObject.containsKey("header")){
               JSONObject headerObject=viewDataObject.getJSONObject("header");
               if (headerObject.containsKey("id")){
                   convertData.put("header",headerObject.getLongValue("id"));
               }
           }
            if (viewDataObject.containsKey("btns")){
                JSONObject btsObject=viewDataObject.getJSONObject("btns");
                if (btsObject.containsKey("businessflow")){
                    JSONArray pushArray=btsObject.getJSONArray("businessflow");
                    for (int i=0;i<pushArray.size();i++){
                        JSONObject jsonObject=pushArray.getJSONObject(i);
                        // Only the first businessflow button whose key equals pushKey is used,
                        // because the loop breaks on a match.
                        if (pushKey.equals(jsonObject.getString("key"))){
                            to_obejct_key=jsonObject.getString("to_object_key");
                            // Falls back to "t_object_key" when "to_object_key" is empty or
                            // missing.
                            if (TextUtils.isEmpty(to_obejct_key)&&jsonObject.containsKey("t_object_key")){
                                to_obejct_key=jsonObject.getString("t_object_key");
                            }
                            rule_key=jsonObject.getString("rule_key");
                            break;
                        }
                    }
                }
                // A non-empty "push" array overrides whatever the "businessflow" match found, and its first
                // element is used regardless of pushKey. The order of these two blocks therefore
                // decides which target wins.
                if (btsObject.containsKey("push")&&!btsObject.getJSONArray("push").isEmpty()){
                    JSONArray pushArray=btsObject.getJSONArray("push");
                    JSONObject pushObject=pushArray.getJSONObject(0);
                    if (pushObject.containsKey("key")){
                        to_obejct_key=pushObject.getString("key");
                    }
                    if (pushObject.containsKey("rule_key")){
                        rule_key=pushObject.getString("rule_key");
                    }
                }
            }
            // Unlike toolsBillRelevance, missing "header" or "entrys" does not stop the request;
            // convert data then holds only what was found, possibly nothing.
            if (viewDataObject.containsKey("entrys")){
                JSONArray entrysArray=viewDataObject.getJSONArray("entrys");
                int size=entrysArray.size();
                for (int i=0;i<size;i++){
                    JSONArray dataIdArray=new JSONArray();
                    JSONObject entryObject=entrysArray.getJSONObject(i);
                    String structure="";
                    if (entryObject.containsKey("structure")){
                        structure=entryObject.getString("structure");
                    }
                    if (entryObject.containsKey("data")){
                        JSONArray dataArray=entryObject.getJSONArray("data");
                        int dataSize=dataArray.size();
                        for (int j=0;j<dataSize;j++){
                            JSONObject dataObject=dataArray.getJSONObject(j);
                            if (dataObject.containsKey("id")){
                                long entryDataId=dataObject.getLongValue("id");
                                dataIdArray.add(entryDataId);
                            }
                        }
                    }
                    if (StringUtils.isNotBlank(structure)){
                        convertData.put(structure,dataIdArray);
                    }
                }
            }
            long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.push_in_storage_message));
            Map<String, Object> param = new HashMap<>();
            param.put("object_key", objectKey);
            param.put("to_object_key", to_obejct_key);
            param.put("rule_key", rule_key);
            param.put("direction", "push");
            param.put("need_convert_data", convertData.toJSONString());
            param.put("company_id", companyId);
            // A final copy so the target key can be captured by the response callbacks in
            // pushBillForNet.
            final String finalTo_obejct_key=to_obejct_key;
           pushBillForNet(param,finalTo_obejct_key,materialDialog);
        }

    }

    /**
     * Calls the bill convert API. On a non-null response it opens the create screen chosen by the
     * target key. The converted bill is parsed and attached with is_push only when the response
     * has convert_data; otherwise the screen opens with just object_key. It uses startActivity, so
     * no result comes back to the host.
     */
    private void pushBillForNet(Map<String, Object> param, final String finalTo_obejct_key,final MaterialDialog materialDialog) {
        NetworkLayerApi.toolsHandlerBillConvert(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    Intent createIntent=new Intent();
                    createIntent.setClass(mBaseActivity, ToolsHelper.getToolsCreateClass(finalTo_obejct_key));
                    createIntent.putExtra("object_key",finalTo_obejct_key);
                    if (response.containsKey("convert_data")) {
                        JSONObject convertData = response.getJSONObject("convert_data");
                        ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(convertData);
                        createIntent.putExtra("push_down_data",toolsBillDetailModel);
                        createIntent.putExtra("is_push",true);
                    }
                    mBaseActivity.startActivity(createIntent);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
