/*
 * Lets the user select picking rows and submit them. On start it fetches a list template by a
 * fixed root view key and keeps the template's visible view items. It then pages list data for the
 * template's object key, filtered by the parent id from the intent. Each row shows "name: value"
 * lines built from those items, and tapping a row toggles its selection. The submit button posts
 * the selected ids and closes the screen on a true "data" reply. objectKey and validItemViews are
 * set only in the template callback, which is also what triggers the first load through
 * onRefresh(1).
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.production;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsListModel;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:领料列表Tools(客制化)
 */
public class ToolsProductionPickingListActivity extends BaseListActivity<ToolsListBaseBean> {
    /**
     * A 1-based page index sent as start_index; it is only ever incremented, after a page returns
     * rows.
     */
    protected int page = 1;
    /**
     * The intent extra key for the parent record id, read as a long that defaults to 0.
     */
    public static final String PARENT_ID = "parent_id";
    /*领料列表模版*/
    private String rootViewKey = "cvmazgpt";
    protected String objectKey;
    protected TemplateBean templateBean;
    /**
     * Holds the data ids of the selected rows; it drives the checkbox state when binding and is
     * the payload on submit.
     */
    private List<String> selectGoodsIds=new ArrayList<>();
    /**
     * Stays null until the template arrives, and while it is null getContentText returns null.
     */
    protected List<TemplateViewItemBean> validItemViews;
    private long parentId;

	@Override
	protected int getActivityTag() {
		return R.integer.ToolsProductionPickingListActivity;
	}

    @Override
    protected void initData() {
		setText(R.string.tools_select_picking_title);
        // With the extra missing, 0 is sent as the parentid filter value.
        parentId = getIntent().getLongExtra(PARENT_ID,0L);
        mListData = new ArrayList<>();
        // Pull to refresh is off; loading starts only from the template callback.
        enablePullToRefresh(false);
        getListTemplate();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleGoodsPicking();
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.tools_production_pick_layout, null);
        return new ToolsBaseViewHolder(view);
    }

    class ToolsBaseViewHolder extends BaseViewHolder{
        protected LinearLayout llContentContainer;
        protected TextView tvContent;
        private  CheckBox selectCb;


        public ToolsBaseViewHolder(View itemView) {
            super(itemView);
            llContentContainer = (LinearLayout) itemView.findViewById(R.id.tools_base_list_content_container);
            selectCb = (CheckBox) itemView.findViewById(R.id.item_select_cb);
            // The checkbox ignores direct taps, so only onItemClick toggles it, which keeps it in
            // step with selectGoodsIds.
            selectCb.setClickable(false);
            tvContent = (TextView) itemView.findViewById(R.id.tools_base_list_content_text_tv);
            tvContent.setLineSpacing(4, 1.2f);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            selectCb.setChecked(!selectCb.isChecked());

            // Here the adapter position is used directly as the index into mListData.
            ToolsListBaseBean toolsListBaseBean = mListData.get(adapterPosition);
            String dataId= toolsListBaseBean.getData_id();
            int listS = selectGoodsIds.size();
            // 已选中则取消选中，否则加入选中列表
            for(int i = listS-1;i>=0;i--){
                String selectId = selectGoodsIds.get(i);
                if(dataId.equals(selectId)){
                    selectGoodsIds.remove(i);
                    return;
                }
            }
            selectGoodsIds.add(dataId);
        }

        @Override
        protected void onBindViewHolder(int position) {
            ToolsListBaseBean toolsListBaseBean = mListData.get(position);

            // The check state is rebuilt from selectGoodsIds on every bind, so a recycled holder
            // does not keep another row's check.
            selectCb.setChecked(selectGoodsIds.contains(toolsListBaseBean.getData_id()));
            String contentText = getContentText(toolsListBaseBean);
            if (!(StringUtils.isBlank(contentText))) {
                tvContent.setText(contentText);
            } else {
                tvContent.setText("");
            }
        }
    }
    /**
     * Builds one "name: value" line per valid item whose db field name is a key in the bean's
     * custom field map, joined by newlines. For input_type 100 the value is read as seconds,
     * multiplied by 1000 and formatted as yyyy-MM-dd; for example, 86400 becomes 86400000 ms. If
     * that value does not parse, its line is skipped. Items whose field is absent from the map add
     * nothing.
     */
    protected String getContentText(ToolsListBaseBean toolsListBaseBean){
        StringBuffer sb = new StringBuffer();
        Map<String, String> toolsCustomeFileds = toolsListBaseBean.getToolsCustomeFileds();
        if (validItemViews != null) {
            for (TemplateViewItemBean templateViewItemBean : validItemViews) {
                if (toolsCustomeFileds.containsKey(templateViewItemBean.getDb_field_name())) {
                    String val = toolsCustomeFileds.get(templateViewItemBean.getDb_field_name());
                    if (templateViewItemBean.getInput_type()==100){
                        try {
                            long date = Long.parseLong(val);

                            if (sb.length() != 0) {
                                sb.append('\n');
                            }
                            sb.append(templateViewItemBean.getName()+": "+DateUtils.format(date*1000,"yyyy-MM-dd"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        if (sb.length() != 0) {
                            sb.append('\n');
                        }
                        // Values that fail StringUtils.checkStrIsValid are shown as 未填写.
                        sb.append(templateViewItemBean.getName()+": "+(StringUtils.checkStrIsValid(val)?val:"未填写"));
                    }
                }
            }
        }
        // Returns null rather than an empty string; onBindViewHolder turns a blank result into
        // empty text.
        return sb.length()>0?sb.toString():null;
    }
    @Override
    protected String getMiddleTitleText() {
        return null;
    }

    @Override
    public void onRefresh(int action) {
        // Only action 1 is handled; it clears the rows and requests the current page.
        if(action == 1){
            mListData.clear();
            notifyDataSetChanged();
            getListData();
        }

    }
	/**
	 * 获取列表模版
	 */
	private void getListTemplate() {
        IWorkerTemplateManager.getInstance().getTemPlateByRootViewKeyForNet(rootViewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean mTemplate) {
				// objectKey must be set before initValidItemViews, because that call starts the
				// request that sends it.
				objectKey = mTemplate.getObject_key();
                templateBean = mTemplate;
                initValidItemViews();
            }

            @Override
            public void getTemplateDataFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }
	/**
	 * 获取当前页的数据
	 */
	private void getListData() {
		Map<String, Object> requestParams = getRequestParams();
        ToolsListModel.getInstance().getListData(requestParams, new HttpResponseListener<List<ToolsListBaseBean>>() {
            @Override
            public void onSuccess(List<ToolsListBaseBean> data) {
                // page advances only when rows came back, so after an empty page the next request
                // asks for the same page again.
                if (CollectionUtils.isNotEmpty(data)) {
                    mListData.addAll(data);
                    page += 1;
                }
                notifyDataSetChanged();
				mListStatusLayout.checkListDataSetStatus(mListData,1);
                // The no-more-data toast appears only when rows are already listed and this page
                // was empty.
                if (CollectionUtils.isNotEmpty(mListData) && CollectionUtils.isEmpty(data))
                    toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
                onRefreshCompleted();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                ToastUtils.showShort(exception.getMessage());
                onRefreshCompleted();
				// The failure status is checked against the current rows, which are kept as they
				// are.
				mListStatusLayout.checkListDataIsException(exception,mListData);
			}
        });
    }
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        // The company id comes from preferences and defaults to 0.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("start_index", page);
        params.put("page_size", 20);
		params.put("object_key", objectKey);
		JSONObject order = new JSONObject();
		// Orders by build_date with the value 1.
		order.put("build_date",1);
        params.put("order_by", order.toJSONString());
		params.put("other_params",getOtherParam().toJSONString());
		return params;
    }

	private JSONArray getOtherParam() {
		JSONArray jsonArray = new JSONArray();
		/*增加过滤条件*/
			JSONObject filterjsonObj = new JSONObject();
			// A single filter object: value is parentId, where is eq and filed is parentid; for
			// example, parentId 42 sends value 42.
			filterjsonObj.put("value",parentId);
			filterjsonObj.put("where","eq");
			filterjsonObj.put("filed","parentid");
			jsonArray.add(filterjsonObj);
		return jsonArray;
	}

    /**
     * Parses view_items as a JSON array of arrays and flattens the inner arrays in order. Only
     * after parsing succeeds does it start the first load with onRefresh(1). If the template is
     * null, view_items is empty or the JSON is invalid, no list request is made.
     */
    protected void initValidItemViews() {
        validItemViews = new ArrayList<>();
        if (templateBean != null) {
            String viewItems = templateBean.getView_items();
            if (!(TextUtils.isEmpty(viewItems))) {
                try {
                    JSONArray templatesArr = JSON.parseArray(viewItems);
                    for (int i = 0; i < templatesArr.size(); i++) {
                        JSONArray arr = templatesArr.getJSONArray(i);
                        for (int j = 0; j < arr.size(); j++) {
                            JSONObject jsonObject = arr.getJSONObject(j);
                            // Objects without is_visible are kept; objects with is_visible 0 are
                            // dropped.
                            if (!jsonObject.containsKey("is_visible")||jsonObject.getIntValue("is_visible") != 0) {
                                validItemViews.add(JSON.parseObject(jsonObject.toJSONString(), TemplateViewItemBean.class));
                            }
                        }
                    }
                    onRefresh(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure leaves validItemViews holding whatever was added before the
                    // error.
                    ToastUtils.showLong("列表模版数据解析异常");
                }
            }
        }
    }
    private void handleGoodsPicking(){
        if(CollectionUtils.isNotEmpty(selectGoodsIds)){
            Map<String, Object> param = new HashMap<>();
            // The selected ids are sent as one JSON array string under the key ids.
            param.put("ids", JSONArray.toJSONString(selectGoodsIds));
            NetworkLayerApi.postToolsToBillPicking(param, new Response.Listener<JSONObject>() {

                @Override

                public void onResponse(JSONObject response) {
                    // The screen closes only when the reply's data is true; a false or null reply
                    // leaves it open with no message.
                    if(response !=null && response.getBooleanValue("data")){
                        finish();
                    }
                }
            }, new Response.ErrorListener() {

                @Override

                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showShort(error.getMessage());
                }
            });
        }else{
            // With nothing selected, no request is sent and a prompt is shown instead.
            ToastUtils.showShort(getString(R.string.tools_select_value_message));
        }


    }

}
