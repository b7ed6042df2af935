/*
 * Lets the user pick ERP bills of one customer to link to a return-money record, and returns the
 * picks to the calling screen. Bills chosen earlier arrive as JSON in the "result_money_bill"
 * extra and seed chooseFlow. Pages of bills are fetched 10 at a time into mListData. Every row
 * holder shares chooseFlow and reports ticks through callBack, which adds bills or removes them by
 * id. The "确定" button turns chooseFlow into a JSON string of comma-joined bill numbers plus id
 * triples and returns it under "extra.param.obj.key".
 */
package com.jw.iworker.module.flow.returnMoney.view;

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
import com.jw.iworker.module.flow.returnMoney.view.adpter.ReturnMoneyErpBillHolder;
import com.jw.iworker.module.flow.returnMoney.view.adpter.ReturnMoneyErpBillModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ChooseBaseModel;
import com.jw.iworker.widget.BaseWidget.ItemChooseLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 选择回款关联的ERP单据
 */
public class MoneyErpBillActivity extends BaseListActivity<ReturnMoneyErpBillModel>
                                        implements CallBack<ChooseBaseModel<ReturnMoneyErpBillModel>> {

    public static final int REQUEST_CHOOSE_ERP_BILL_TYPE = 840;

    /**
     * Bills parsed from the incoming extra; they are used only to seed chooseFlow.
     */
    private List<ReturnMoneyErpBillModel> flowModelList;

    /**
     * Next page to request. It is reset to 1 by onRefresh(1) and incremented only when a response
     * brings rows.
     */
    private int page = 1;

    /**
     * The current selection. The same list object is handed to every holder through
     * setChooseBills, so edits here show in the rows after notifyDataSetChanged.
     */
    protected ArrayList<ReturnMoneyErpBillModel> chooseFlow = new ArrayList<>();

    private long mCustomerId;

    /**
     * Sent with every request and never changed in this class.
     */
    private int relatedStatus = 1;


    @Override
    protected int getActivityTag() {
        return R.integer.MoneyErpBillActivity;
    }

    @Override
    protected View addFixedHeadView() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The expected shape matches what the confirm button produces: "source_flow_data" holds a
        // JSON array serialized as a string. Reopening the screen with the last result therefore
        // restores the earlier selection.
        String resultMoneyBill = intent.getStringExtra("result_money_bill");
        if (StringUtils.isNotBlank(resultMoneyBill)) {
            JSONObject object = JSONObject.parseObject(resultMoneyBill);
            flowModelList = JSONArray.parseArray(object.getString("source_flow_data"), ReturnMoneyErpBillModel.class);
            if (CollectionUtils.isNotEmpty(flowModelList)) {
                chooseFlow.addAll(flowModelList);
            }
        }
        // Defaults to 0 when the extra is missing, and is still sent as customer_id.
        mCustomerId = intent.getLongExtra("customer_id", 0);
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder billNoSb = new StringBuilder();
                JSONArray billDataJob = new JSONArray();
                JSONObject job = new JSONObject();
                // With nothing selected the result stays an empty string rather than a JSON
                // object.
                String chooseBillResult = "";
                if(CollectionUtils.isNotEmpty(chooseFlow)) {
                    for (ReturnMoneyErpBillModel erpBillModel : chooseFlow) {
                        billNoSb.append(erpBillModel.getBill_number());
                        // Every number gets a trailing comma that is trimmed below. For example,
                        // bills "A1" and "B2" build "A1,B2," and that becomes "A1,B2".
                        billNoSb.append(",");
                        JSONObject billIdsJob = new JSONObject();
                        billIdsJob.put("id", erpBillModel.getId());
                        billIdsJob.put("bill_id", erpBillModel.getBill_id());
                        billIdsJob.put("object_key", erpBillModel.getObject_key());
                        billDataJob.add(billIdsJob);
                    }
                    // A single bill with an empty number leaves only "," (length 1), so both keys
                    // are skipped and the result is "{}".
                    if (billNoSb.toString().length()>1) {
                        String chooseResult = billNoSb.toString().substring(0, billNoSb.toString().length() - 1);
                        job.put("source_flow_no", chooseResult);
                        job.put("source_flow_data", billDataJob.toJSONString());
                    }
                    chooseBillResult =job.toJSONString();
                }
                Intent data = new Intent();
                data.putExtra("extra.param.obj.key", chooseBillResult);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }


    private void getDataForNet() {
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        HashMap<String, Object> mSendParam = new HashMap<>();
        mSendParam.put("company_id", companyId);
        mSendParam.put("page", page);
        mSendParam.put("rows", 10);
        mSendParam.put("customer_id", mCustomerId);
        mSendParam.put("related_status", relatedStatus);
        NetworkLayerApi.getCustomerBalanceList(mSendParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The first page replaces the list, while later pages append to it.
                if (page == 1) {
                    mListData.clear();
                }
                onRefreshCompleted();
                JSONArray rows = response.getJSONArray("rows");
                if (rows != null && rows.size() > 0) {
                    // The page advances only when rows come back, so after an empty page the next
                    // load-more asks for that same page again.
                    page++;
                    List<ReturnMoneyErpBillModel> erpFlowModels = JSON.parseArray(rows.toJSONString(), ReturnMoneyErpBillModel.class);
                    mListData.addAll(erpFlowModels);
                }
                notifyDataSetChanged();
                mListStatusLayout.checkListDataSetStatus(mListData, 1);

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a failed first page clears the list; if a later page fails, the rows
                // already loaded stay on screen.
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

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        ItemChooseLayout itemChooseLayout = new ItemChooseLayout(activity, R.layout.erp_order_list_item, true);
        ReturnMoneyErpBillHolder billListViewHolder = new ReturnMoneyErpBillHolder(activity, itemChooseLayout, mListData);
        billListViewHolder.setChooseBills(chooseFlow);
        billListViewHolder.setCallBack(this);
        itemChooseLayout.setOtherSelect(new ItemChooseLayout.OtherSelect<ReturnMoneyErpBillModel>() {
            @Override
            public boolean otherConditions(ReturnMoneyErpBillModel myErpFlow) {
                // Returns false for bills whose is_related is 1.
                return myErpFlow.getIs_related() != 1;
            }

            @Override
            public boolean itemChoose(ReturnMoneyErpBillModel myErpFlow) {
                // Bills are matched by id rather than by object, because bills restored from the
                // extra are different instances from the fetched rows.
                boolean hasChooseModel = false;
                for (ReturnMoneyErpBillModel chooseBill : chooseFlow) {
                    if (chooseBill.getId() == myErpFlow.getId()) {
                        hasChooseModel = true;
                        break;
                    }
                }
                return hasChooseModel;
            }
        });
        return billListViewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.return_money_erp_bill);
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 restarts from page 1; any other action continues from the current page.
        if (action == 1) {
            page = 1;
        }
        getDataForNet();
    }

    @Override
    public void callBack(ChooseBaseModel<ReturnMoneyErpBillModel> erpFlowModelChooseBaseModel) {
        boolean choose = erpFlowModelChooseBaseModel.isChoose();
        ReturnMoneyErpBillModel flowModel = erpFlowModelChooseBaseModel.getT();
        // Unticking removes the first bill with the same id. The loop breaks right after
        // chooseFlow.remove, so the iterator is never advanced after the list changes.
        if (!choose) {
            Iterator<ReturnMoneyErpBillModel> iterator = chooseFlow.iterator();
            while (iterator.hasNext()) {
                ReturnMoneyErpBillModel chooseBill = iterator.next();
                if (chooseBill.getId() == flowModel.getId()) {
                    chooseFlow.remove(chooseBill);
                    break;
                }
            }
        } else {
            // A ticked bill is added as it is, with no check for an id already in the list.
            chooseFlow.add(flowModel);
        }
        // Redraws the rows so their tick state matches chooseFlow.
        notifyDataSetChanged();
    }
}
