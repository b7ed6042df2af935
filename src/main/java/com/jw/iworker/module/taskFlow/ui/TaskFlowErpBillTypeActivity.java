/*
 * Lets the user choose one ERP source bill for a task flow and return it to the caller. On start,
 * the conversion rules for the passed option value are fetched; each rule's name becomes a bill
 * type, and the first rule is selected and its bills loaded page by page. Tapping the title lets
 * the user switch to another type, which clears the selection and reloads from page one. Row taps
 * come back through callBack, which keeps at most one chosen bill. The confirm button returns that
 * bill's ids, object key, number and type name as a JSON string.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;
import com.jw.iworker.module.taskFlow.holder.BillListViewHolder;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ChooseBaseModel;
import com.jw.iworker.widget.BaseWidget.ItemChooseLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own row callback, so each selection change in a row arrives at callBack.
 */
public class TaskFlowErpBillTypeActivity extends BaseListActivity<ErpFlowModel> implements CallBack<ChooseBaseModel<ErpFlowModel>> {

    /**
     * Next page index to request; it advances only after a page comes back with at least one bill.
     */
    private int page = 1;

    /**
     * Intent extra key for the option value sent as other_params when the rules are loaded.
     */
    public static String REQUEST_OPTION_VALUE = "option_value" ;
    public static String REQUEST_EDIT_ID = "request_edit_id";


    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowErpBillTypeActivity;
    }

    /**
     * Conversion rules from the server, in the same order as the names returned by getBillType.
     */
    private JSONArray typeModelList;

    /**
     * Rule currently selected; its fields are copied into every bill list request.
     */
    private JSONObject currentSelect;

    /**
     * Chosen bills, shared with each row holder; callBack keeps it at zero or one entry.
     */
    protected ArrayList<ErpFlowModel> chooseFlow = new ArrayList<>();


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        String optionValue = intent.getStringExtra(REQUEST_OPTION_VALUE);
        // Loading starts with the rule list; the bill list is fetched only once a rule has been
        // selected.
        getRuleListForPullDown(optionValue);
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Confirm always finishes with RESULT_OK; when nothing is chosen or no rule is
                // selected, the result intent carries no extra.
                if (CollectionUtils.isNotEmpty(chooseFlow) && currentSelect != null) {
                    JSONObject jsonObject = new JSONObject();
                    // Only the first entry is read, which matches callBack keeping at most one.
                    ErpFlowModel erpFlowModel = chooseFlow.get(0);
                    // The bill id is written under both bill_id and id.
                    jsonObject.put("bill_id",erpFlowModel.getId());
                    jsonObject.put("id",erpFlowModel.getId());
                    jsonObject.put("object_key",erpFlowModel.getObject_key());
                    jsonObject.put("bill_type_name",currentSelect.getString("name"));
                    jsonObject.put("bill_no",erpFlowModel.getBill_no());
                    intent.putExtra("extra.param.obj.key",jsonObject.toJSONString());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        ItemChooseLayout itemChooseLayout = new ItemChooseLayout(activity, R.layout.erp_order_list_item, true);
        // Every row holder gets the same chooseFlow list and this activity as callback, so the
        // rows and the activity see one shared selection.
        BillListViewHolder billListViewHolder = new BillListViewHolder(activity, itemChooseLayout, mListData);
        billListViewHolder.setChooseBills(chooseFlow);
        billListViewHolder.setCallBack(this);
        return billListViewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return "选择单据";
    }

    /**
     * Action 1 restarts at page one; any other action loads the page after the last non-empty one.
     * Nothing is fetched until the rules are loaded and one is selected.
     */
    @Override
    public void onRefresh(int action) {
        if (CollectionUtils.isNotEmpty(typeModelList) &&currentSelect != null) {
            if (1 == action) {
                page = 1;
            }
            getDataForNet(currentSelect);
        }
    }

    /**
     * Sends company id, the task-flow object key, direction select and the option value wrapped in
     * a JSON string; the response becomes typeModelList.
     */
    private void getRuleListForPullDown(String objects){
        // A missing company id in preferences falls back to 0.
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",companyId);
        param.put("object_key", ErpCommonEnum.BillType.BILL_TASKFLOW.getObject_key());
        param.put("direction", "select");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key","option_value");
        jsonObject.put("value",objects);
        jsonObject.put("option_value",objects);
        param.put("other_params",jsonObject.toJSONString());
        NetworkLayerApi.handlerGetConvertRuleListForPullDown(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                typeModelList = response;
                // Names are read from typeModelList, so it must be assigned before this call.
                final List<String> types = getBillType();
                if (CollectionUtils.isNotEmpty(types)) {
                    // The title shows the first type's name and opens the type picker when tapped.
                    setText(types.get(0), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker is not offered while a refresh is running, so a type
                            // change cannot overlap a load.
                            if (mPullRecycler != null && !mPullRecycler.isRefreshing()) {
                                PromptManager.showCustomMessageBack(TaskFlowErpBillTypeActivity.activity, types, new CustomerListActivity.SelectTypeInterFace() {
                                    @Override
                                    public void getTypeBack(String type) {
                                        // Maps the chosen name back to its rule by position; if
                                        // two rules share a name, indexOf returns the first one.
                                        int i = types.indexOf(type);
                                        currentSelect = typeModelList.getJSONObject(i);
                                        // A bill chosen under the old type is dropped before the
                                        // new type's list loads.
                                        chooseFlow.clear();
                                        mListStatusLayout.setStatus(4);
                                        onRefresh(1);
                                    }
                                });
                            }
                        }
                    });
                    // The first rule is selected by default and its first page is loaded at once.
                    currentSelect = typeModelList.getJSONObject(0);
                    page = 1;
                    getDataForNet(currentSelect);
                } else {
                    // With no rules, the refresh indicator is stopped and no bill list is
                    // requested.
                    onRefreshCompleted();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Sets the title to the rule's name, then requests one page of up to ten bills for that rule.
     */
    private void getDataForNet(JSONObject currentSelect){
        setText(currentSelect.getString("name"));
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        HashMap<String,Object> mSendParam = new HashMap<>();
        mSendParam.put("company_id",companyId);
        // The rule's fields are copied after company_id, so a company_id key in the rule overrides
        // it; page_index, page_size and object_key are put afterwards, so they win over same-named
        // rule keys.
        mSendParam.putAll(currentSelect);
        mSendParam.put("page_index",page);
        mSendParam.put("page_size",10);
        mSendParam.put("object_key",ErpCommonEnum.BillType.BILL_TASKFLOW.getObject_key());
        NetworkLayerApi.handlerGetSourceBillListConvert(mSendParam,new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Page one replaces the list; later pages append to it.
                if (page == 1) {
                    mListData.clear();
                }
                onRefreshCompleted();
                // For example, from page 1 a response with ten bills appends them and sets page to
                // 2; an empty response leaves page unchanged, so the next load asks for the same
                // page again.
                if (response != null && response.size() > 0) {
                    page++;
                    List<ErpFlowModel> erpFlowModels = JSON.parseArray(response.toJSONString(), ErpFlowModel.class);
                    mListData.addAll(erpFlowModels);
                }
                notifyDataSetChanged();
                mListStatusLayout.checkListDataSetStatus(mListData,1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a first-page load clears the list; data already loaded for later
                // pages is kept.
                if (page == 1) {
                    mListData.clear();
                    notifyDataSetChanged();
                }
                onRefreshCompleted();
                ToastUtils.showNetErrorToast();
                mListStatusLayout.checkListDataIsException(error, mListData);
            }
        });
    }

    /**
     * Returns one name per rule in typeModelList order, or an empty list when no rules are loaded.
     */
    public List<String> getBillType(){
        List<String> billType = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(typeModelList)) {
            for (int i =0; i<typeModelList.size(); i++) {
                billType.add(typeModelList.getJSONObject(i).getString("name"));
            }
        }
        return billType;
    }

    /**
     * The selection is cleared before each change, so choosing a bill replaces the previous one
     * and unchoosing leaves none; the list is redrawn so rows reflect the change.
     */
    @Override
    public void callBack(ChooseBaseModel<ErpFlowModel> erpFlowModelChooseBaseModel) {
        boolean choose = erpFlowModelChooseBaseModel.isChoose();
        ErpFlowModel flowModel = erpFlowModelChooseBaseModel.getT();
        chooseFlow.clear();
        if (choose) {
            chooseFlow.add(flowModel);
        }
        notifyDataSetChanged();

    }
}
