/*
 * General ERP bill list on top of ToolsListActivity. initView turns intent extras into fields:
 * title, bill type, date filter, relation flag and customer. getListData uses those fields to
 * choose between the customer-relation endpoint and the plain select endpoint; both are paged by
 * 10 and both render through showBillToolsData. onBindViewHolder draws expected-return and
 * contract rows itself from each row's initial_data and leaves every other type to the base class.
 * The top-right button opens a new-bill template, prefilled with the customer when both its id and
 * name are known.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能：订单列表界面
 *
 */
public class ErpBillListActivity extends ToolsListActivity {
    public static final String IS_RELATION = "is_relation";
    public static final String INTENT_ASSOCIATED_STRING = "extra_intent_associated_string";
    public static final String TITLE = "title";
    public static final String EXTRA_PARAM_CUSTOMER = "customer_id";
    public static final String EXTRA_PARAM_CUSTOMER_NAME = "customer_name";
    /**
     * This starts as ORDER_BILL unless a subclass sets it before initView or the ERP_BILL_TYPE
     * extra replaces it.
     */
    protected ErpCommonEnum.BillType billType = ErpCommonEnum.BillType.ORDER_BILL;
    private CustomerRelationManageActivity.DirectoryDate dateType;
    /**
     * Chooses the endpoint in getListData: the relation list when true, the plain bill list
     * otherwise.
     */
    private boolean isRelation;
    /**
     * This stays 0 when the extra is absent and becomes -1 when the extra holds no long. Neither
     * passes the > 0 checks, so no customer filter or prefill is applied.
     */
    private long mCustomerId;//客户id
    private String mCustomerName;

    @Override
    public boolean getFilterBtnShow() {
        return false;
    }

    @Override
    public boolean getAddBtnShow() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent.hasExtra(TITLE)) {
            String title = getIntent().getStringExtra(TITLE);
            setText(title);
        }
        if(intent.hasExtra(ErpBaseActivity.ERP_BILL_TYPE)){
            // The extra overrides any type a subclass set earlier, and objectKey is updated to
            // match it.
            billType = (ErpCommonEnum.BillType) getIntent().getSerializableExtra(ErpBaseActivity.ERP_BILL_TYPE);
            objectKey = billType.getObject_key();
        }
        if(intent.hasExtra("SINGLE_DIRECTORY_type")){
            dateType = (CustomerRelationManageActivity.DirectoryDate) intent.getSerializableExtra("SINGLE_DIRECTORY_type");
        }
        if(intent.hasExtra(IS_RELATION)){
            isRelation = intent.getBooleanExtra(IS_RELATION,false);
        }
        if(intent.hasExtra(EXTRA_PARAM_CUSTOMER)){
            mCustomerId = intent.getLongExtra(EXTRA_PARAM_CUSTOMER,-1);
            if(intent.hasExtra(EXTRA_PARAM_CUSTOMER_NAME)){
                mCustomerName = intent.getStringExtra(EXTRA_PARAM_CUSTOMER_NAME);
            }
        }

        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ToolsHelper.getToolsNewTemplateIntent(activity,billType.getObject_key());
                // Prefilling needs both a positive id and a non-blank name. For example, id 42 and
                // name "X" give {"customer_id":42,"customer_name":"X"}.
                if(mCustomerId > 0 && StringUtils.isNotBlank(mCustomerName)){
                    JSONObject other_object = new JSONObject();
                    other_object.put(EXTRA_PARAM_CUSTOMER,mCustomerId);
                    other_object.put(EXTRA_PARAM_CUSTOMER_NAME,mCustomerName);
                    intent.putExtra("template_other_param",other_object.toString());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getListData() {
        // page is kept by the base list and passed on as start_index.
        if(isRelation){
            getCustomerRelationBillList(page);
        }else {
            getBillListData(page);
        }
    }

    /**
     * other_params is sent as a JSON string. For customer 42 it is
     * {"relation_type":"customer","customer_id":42}; without a customer it is only the relation
     * type.
     */
    private void getCustomerRelationBillList(int pageName){
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id",
                company_id);
        param.put("start_index", pageName);
        param.put("page_size", 10);
        param.put("object_key",billType.getObject_key());
        if(dateType!=null){
            param.put("date_type", dateType.getTime_type());
        }
        JSONObject other_params = new JSONObject();
        other_params.put("relation_type","customer");
        if(mCustomerId>0){
            other_params.put(EXTRA_PARAM_CUSTOMER,mCustomerId);
        }
        param.put("other_params",other_params.toJSONString());
        NetworkLayerApi.getHandlerSelectRelationList(param,new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray objects) {
                showBillToolsData(objects);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorNet(volleyError);
            }
        });
    }

    /**
     * Unlike the relation request, customer_id is a top-level parameter here. object_key is sent
     * only for bill types that have one.
     */
    private void getBillListData(int index) {
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("company_id", company_id);
        param.put("start_index", index);
        param.put("page_size", 10);
        if(billType.isHasObjectKey()){
            param.put("object_key", billType.getObject_key());
        }
        if(mCustomerId>0){
            param.put(EXTRA_PARAM_CUSTOMER, mCustomerId);
        }
        if(dateType!=null){
            param.put("date_type", dateType.getTime_type());
        }
        NetworkLayerApi.getHandlerSelectList(param,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray objects) {
                        showBillToolsData(objects);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        errorNet(volleyError);
                    }
                });
    }

    @Override
    protected void onBindViewHolder(ToolsBaseViewHolder holder, ToolsListBaseBean toolsListBaseBean) {
        // For expected-return rows the content has two lines: the return date formatted as
        // "yyyy年M月d日", and the amount to 2 decimals followed by the currency name. A blank
        // currency name becomes "". Rows whose initial_data does not parse leave the holder
        // untouched.
        if(billType==ErpCommonEnum.BillType.EXPECTED_RETURN){
            //预计回款 特殊处理
            String initialData = toolsListBaseBean.getInitial_data();
            ErpFlowModel billModel = JSONObject.parseObject(initialData, ErpFlowModel.class);
            if(billModel!=null){
                setHeaderUserInfo(holder, billModel);
                // The date arrives as a double and is converted to a long before formatting.
                double back_date = billModel.getBack_date();
                String format = DateUtils.dateStringToFormat(DateUtils.mDoubletoLong(back_date), "yyyy年M月d日");
                String text = "预计回款时间："+format;
                double amount = billModel.getAmount();
                String currency_name = billModel.getCurrency_name();
                if(StringUtils.isBlank(currency_name)){
                    currency_name="";
                }
                text = text+"\n预计回款金额："+ErpUtils.getStringFormat(amount,2)+" "+currency_name;
                holder.tvContent.setText(text);

                // Holders are recycled, so the state area is emptied before the returned-amount
                // label is added; otherwise labels would pile up.
                holder.contentState.removeAllViews();
                holder.contentState.setVisibility(View.VISIBLE);
                TextView stateTv = ViewUtils.addReturnMoney(holder.contentState, "已回款：\u00a5  " + ErpUtils.getStringFormat(billModel.getRelation_back_amount(),2));
                stateTv.setTextColor(getResources().getColor(R.color.blue1_4a90e2));
            }

        }else if(billType==ErpCommonEnum.BillType.BILL_CONTRACT){
            //合同 特殊处理
            String initialData = toolsListBaseBean.getInitial_data();
            ErpFlowModel billModel = JSONObject.parseObject(initialData, ErpFlowModel.class);
            if(billModel!=null){
                setHeaderUserInfo(holder, billModel);
                // The contract amount is printed as returned, after the money sign, with no
                // decimal formatting.
                String text = "合同名称："+billModel.getContract_name();
                text = text+"\n签约金额："+getResources().getString(R.string.money_sign)+billModel.getContract_amount();
                holder.tvContent.setText(text);

                holder.contentState.removeAllViews();
                // A status label is added only when bill_status is non-null. Q and Y are shown
                // green, H uses the price colour, and other codes keep the default colour. With a
                // null status the area is emptied and its visibility is left as it was.
                String bill_status = billModel.getBill_status();
                if(bill_status!=null){
                    TextView stateTv = ViewUtils.addUserHeader(holder.contentState, billModel.getBill_status_name());
                    holder.contentState.setVisibility(View.VISIBLE);
                    if(bill_status.equals("Q")||bill_status.equals("Y")){
                        stateTv.setTextColor(getResources().getColor(R.color.green));
                    }else if(bill_status.equals("H")){
                        stateTv.setTextColor(getResources().getColor(R.color.erp_goods_item_price_color));
                    }
                }
            }
        }else {
            // Every other bill type uses the base row layout.
            super.onBindViewHolder(holder, toolsListBaseBean);
        }

    }

    private void setHeaderUserInfo(ToolsBaseViewHolder holder, ErpFlowModel billModel) {
        // The builder is looked up in the local database. If it is not found, the avatar falls back
        // to the default portrait and the badge and name are cleared. The source and date line
        // below is always written.
        MyUser myUser = DbHandler.findById(MyUser.class, billModel.getBuilder_id());
        if (null!=myUser){
            String profile_image_url =myUser.getProfile_image_url();
            Glide.with(IworkerApplication.getContext())
                    .load(profile_image_url)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(holder.ivUserLogo);
            // Recycled holders may show a badge from an earlier row, so both branches set its
            // visibility explicitly.
            if (myUser.getIs_external()){
                holder.ivUserVipLogo.setVisibility(View.VISIBLE);
                holder.ivUserVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            }else {
                holder.ivUserVipLogo.setVisibility(View.GONE);
            }

            holder.tvBuilderName.setText(myUser.getName());
        }else {
            // Clearing cancels any pending load for this recycled view, so an earlier row's avatar
            // cannot arrive after the default portrait is set.
            Glide.clear(holder.ivUserLogo);
            holder.ivUserLogo.setImageResource(R.mipmap.icon_jw_portrait);
            holder.ivUserVipLogo.setVisibility(View.GONE);
            holder.tvBuilderName.setText("");
        }
        // For example, source "Web" gives "来自Web  " plus the formatted build date plus "发起".
        String source = "来自"+billModel.getSource()+"  "+ DateUtils.getStatusFormatDate(billModel.getBuild_date()) +"发起";
        holder.tvBuilderDate.setText(source);
    }
}
