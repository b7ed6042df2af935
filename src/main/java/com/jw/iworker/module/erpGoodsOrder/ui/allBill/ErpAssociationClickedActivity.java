/*
 * Lists the bills linked to one source bill under one relation rule, reusing the base list's
 * rendering and paging. initView reads a flag and a RelationItemParamBean from the intent and
 * titles the screen with the related item's name. getListData sends the bean's keys to the
 * bill-relation endpoint, and only when the flag is set. The two static builders create that bean
 * for callers: the ToolsConvertBean overload copies its fields into a RelationItemBean and
 * delegates to the other overload.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.ppc.expectedReturn.model.RelationItemBean;
import com.jw.iworker.module.ppc.expectedReturn.model.RelationItemParamBean;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：关联的单子的列表，点击进入详情
 */

public class ErpAssociationClickedActivity extends ErpBillListActivity {
    public static final String RELATION_BILL_FLAG = "relation_bill_flag";
    public static final String RELATION_PARAM_BEAN = "relation_param_bean";

    /**
     * This is true only when the intent carries RELATION_BILL_FLAG as true. When it is false,
     * getListData sends no request at all.
     */
    private boolean relationBillFlag;
    private RelationItemParamBean paramBean;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // The param bean is read only inside the flag check, so a bean sent without the flag extra
        // is ignored.
        if(intent.hasExtra(RELATION_BILL_FLAG)){
            relationBillFlag = intent.getBooleanExtra(RELATION_BILL_FLAG,false);
            if(intent.hasExtra(RELATION_PARAM_BEAN)){
                paramBean = (RelationItemParamBean) intent.getSerializableExtra(RELATION_PARAM_BEAN);
            }
        }
        // Without a bean or related item, the title set by the base class stays.
        RelationItemBean relationItemBean = paramBean == null ? null : paramBean.getRelationItemBean();
        if(relationItemBean!=null){
            setText(relationItemBean.getName());
        }
    }

    @Override
    protected void getListData() {
        // When the flag is unset, nothing is requested and no message is shown.
        if(relationBillFlag){
            if(paramBean == null){
                ToastUtils.showShort(getString(R.string.net_work_has_no_param));
                return;

            }else {
                // Paging uses page_index from the base page counter, with 10 rows per page.
                Map<String, Object> params = new HashMap<>();
                params.put("object_key",paramBean.getObject_key());
                params.put("current_object_key",paramBean.getCurrent_object_key());
                params.put("rule_key",paramBean.getRule_key());
                params.put("bill_id",paramBean.getBill_id());
                params.put("direction",paramBean.getDirection());
                params.put("page_index", page);
                params.put("page_size",10);
                String view_key = paramBean.getView_key();
                // view_key is sent only when non-blank; it is filled only for task-flow relations.
                if(StringUtils.isNotBlank(view_key)){
                    params.put("view_key",view_key);
                }
                NetworkLayerApi.getBillRelationItems(params, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        showBillToolsData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorNet(error);
                    }
                });
            }
        }
    }

    /**
     * 获取所有关联单子内容点击进入详情需要的参数
     */
    public static RelationItemParamBean getRelationItemParamBean(RelationItemBean itemBean, long data_id, String Object_key){
        // bill_id and current_object_key describe the source bill. object_key, rule_key and
        // direction come from the related item type.
        RelationItemParamBean bean = new RelationItemParamBean();
        bean.setBill_id(data_id);
        bean.setCurrent_object_key(Object_key);
        bean.setObject_key(itemBean.getObject_key());
        bean.setRule_key(itemBean.getRule_key());
        bean.setDirection(itemBean.getDirection());
        //请求参数特殊处理
        if(ErpCommonEnum.BillType.BILL_TASKFLOW.getObject_key().equals(itemBean.getObject_key())){
            // Task-flow items send their template id as view_key; every other type leaves it
            // unset, so the request omits it.
            bean.setView_key(itemBean.getTemplate_id());
        }
        bean.setRelationItemBean(itemBean);
        return bean;
    }

    /**
     * 获取关联单子内容点击进入详情需要的参数
     */
    public static RelationItemParamBean getRelationItemParamBean(ToolsConvertBean toolsConvertBean, long data_id,String object_key){
        // Each field is copied by hand, so a field added to ToolsConvertBean is lost here unless
        // it is also copied.
        RelationItemBean itemBean = new RelationItemBean();
        itemBean.setId(toolsConvertBean.getId());
        itemBean.setDirection(toolsConvertBean.getDirection());
        itemBean.setName(toolsConvertBean.getName());
        itemBean.setObject_key(toolsConvertBean.getObject_key());
        itemBean.setQty(toolsConvertBean.getQty());
        itemBean.setRule_key(toolsConvertBean.getRule_key());
        itemBean.setRule_name(toolsConvertBean.getRule_name());
        itemBean.setTemplate_id(toolsConvertBean.getTemplate_id());
        // Delegating here means the task-flow view_key rule applies to both builders.
        return getRelationItemParamBean(itemBean,data_id,object_key);
    }
}
