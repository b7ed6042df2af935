/*
 * Shows a paged, searchable list of server rows for a view key and hands the tapped row back to
 * the caller through EventBus before closing. initView reads the intent extras and, when a view
 * key and result model are both present, fetches a template; only a parsed template triggers the
 * list's refresh. Refresh and load-more go through onRefresh, which sets current_page and calls
 * getPickerListDataForNet. That method sends the search keyword and property filters, and turns
 * each reply into models appended to mListData. current_page, refreshGeneration and mListData are
 * shared by the request callbacks and the item click.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ErpBatchDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ToolsErpBatchListActivity extends BaseListActivity<ErpBatchDataModel> {
    /**
     * Sent as start_index. onRefresh(1) resets it to 1 and onRefresh(2) increments it; a failed
     * load-more steps it back.
     */
    private int current_page = 1;
    /**
     * Incremented only by refresh requests; replies tagged with an older value are ignored, so a
     * late reply from an earlier search cannot clear or fill the list.
     */
    private int refreshGeneration = 0;
    public static String PARAM_VIEW_NAME = "view_name";
    public static String PARAM_VIEW_KEY = "view_key";
    public static String PARAM_VIEW_FULLNAME = "param_view_fullName";
    public static String RETURN_RESULT_MODEL = "return_result_model";
    public static final String PROPERTY_PARAM = "property_param";
    public static final String TARGET_ITEM = "target_item";
    /**
     * Static, so every instance shares the last title read from an intent.
     */
    public static String name;
    private BackResultModel backResultModel;
    private Map<String, Object> propertyParam;
    private String fullName;
    private String view_key;
    private EditText searchEditText;
    private TemplateBean templateBean;


    @Override
    protected int getActivityTag() {
        return R.integer.ToolsErpPickerListActivity;
    }


    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        ContentRelativeLayout itemView = new ContentRelativeLayout(getBaseContext());
        // Rows are drawn without the layout's bottom divider.
        itemView.setVisibleBottomLine(false);
        return new ViewHold(itemView);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Each extra is read only when present; a missing one leaves its field null.
        if(intent.hasExtra(PARAM_VIEW_KEY)){
            view_key = intent.getStringExtra(PARAM_VIEW_KEY);
        }
        if(intent.hasExtra(RETURN_RESULT_MODEL)){
            backResultModel = (BackResultModel) intent.getSerializableExtra(RETURN_RESULT_MODEL);
        }
        if(intent.hasExtra(PARAM_VIEW_FULLNAME)){
            fullName = intent.getStringExtra(PARAM_VIEW_FULLNAME);
        }
        if(intent.hasExtra(PARAM_VIEW_NAME)){
            name = intent.getStringExtra(PARAM_VIEW_NAME);
            setText(name);
        }
        if(intent.hasExtra(PROPERTY_PARAM)){
            propertyParam = (Map<String, Object>) intent.getSerializableExtra(PROPERTY_PARAM);
        }
        // Nothing else here starts the first load, so without both values the list stays empty.
        if(StringUtils.isNotBlank(view_key)&&backResultModel!=null){
            getToolsTemplaterForNet();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }


    @Override
    protected void initData() {
        // Starts empty; the load callbacks clear or append to this list.
        mListData =new ArrayList<>();

    }

    @Override
    protected String getMiddleTitleText() {
        return null;
    }


    @Override
    public void onRefresh(int action) {
        // 1 reloads from the first page and 2 loads the next one; other values do nothing.
        if (action == 1){
            current_page = 1;
            getPickerListDataForNet(true);
        }
        else if (action == 2){
            current_page++;
            getPickerListDataForNet(false);
        }

    }

    @Override
    protected View addFixedHeadView() {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.tools_header_search_layout,null);
        searchEditText = (EditText) view.findViewById(R.id.search_edit_view);
        ImageView rightImage = (ImageView)view.findViewById(R.id.imageView3);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search icon hides the keyboard and reloads from page 1, so the
                // current text is sent as the keyword.
                searchEditText.clearFocus();
                KeyBoardUtils.closeKeybord(searchEditText,IworkerApplication.getContext());
                onRefresh(1);
            }
        });
        return view;
    }



    private void getToolsTemplaterForNet() {
        // The preference is read as a Long, with 0 when it is unset.
        long comPanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> mParam = getViewKeyParam(view_key, comPanyId);
        NetworkLayerApi.getTemPlateByViewKey(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response or unparsable template leaves the list empty and shows no error.
                if(response!=null){
                    templateBean = TemplateBeanHelper.inviteTemplateWithDic(response);
                    if(templateBean!=null){
                        // Shows the refresh indicator and triggers the list's refresh; rows load
                        // only after the template has been parsed.
                        mPullRecycler.setSwipeRefreshing(true);
                        mPullRecycler.onRefresh();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showNetErrorToast();
            }
        });

    }

    private Map<String, Object> getViewKeyParam(String viewKey, long comParamyId) {
        Map<String,Object>mparam = new HashMap<>();

        mparam.put("company_id", comParamyId);
        mparam.put("view_key", viewKey);

        return mparam;

    }

    /**
     * 获取选择列表数据
     * @param getNewData 为true时先清空已有数据
     */
    private void getPickerListDataForNet(final boolean getNewData) {
        Map<String,Object> mParam = new HashMap<>();

        mParam.put("view_key", view_key);
        mParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // Carries the page number, so page 3 sends start_index 3 with page_size 20.
        mParam.put("start_index", current_page);
        mParam.put("page_size", 20);
        // searchEditText is assigned in addFixedHeadView, so this needs the header to have been
        // built first.
        String value = searchEditText.getText().toString();
        // A blank search sends neither keyword nor filter; otherwise the keyword is matched on the
        // name field.
        if(StringUtils.isNotBlank(value)){
            mParam.put("keyword",value);
            mParam.put("filter", "name");
        }
        if(propertyParam!=null){
            detailPropertyParam(mParam,propertyParam);
        }
        // Only a reload makes a new generation. If "a" is sent as generation 1 and "ab" as
        // generation 2 before the first reply, the reply for "a" is dropped.
        if(getNewData){
            refreshGeneration++;
        }
        final int generation = refreshGeneration;

        NetworkLayerApi.getHandlerSelectList(mParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Returning before onRefreshCompleted leaves the indicator running for the newer
                // request.
                if(generation != refreshGeneration){
                    return;
                }
                onRefreshCompleted();

                List<ErpBatchDataModel> erpPickerDataModels = initErpPickerData(response);
                if(erpPickerDataModels!=null){
                    // Old rows are cleared only when the reply arrives, so the list stays visible
                    // during a refresh. Pages of the current query are appended in the order their
                    // replies arrive.
                    if(getNewData){
                        mListData.clear();
                    }
                    mListData.addAll(erpPickerDataModels);
                    notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(generation != refreshGeneration){
                    return;
                }
                // A failed load-more rolls the page back so the next attempt retries it: page 2
                // becomes 3, fails, and returns to 2. A failed reload keeps page 1.
                if(!getNewData && current_page > 1){
                    current_page--;
                }
                onRefreshCompleted();
                ToastUtils.showNetErrorToast();

            }
        });
    }

    /**
     * Each property becomes one equality filter under other_params, with the key sent as "filed".
     * For example {"type":5} becomes [{"filed":"type","where":"eq","value":5}].
     */
    private void detailPropertyParam(Map<String, Object> mParam, Map<String, Object> propertyParam) {
        JSONArray otherArray = new JSONArray();
        Iterator<String>iterator  = propertyParam.keySet().iterator();
        while (iterator.hasNext()) {
            JSONObject itemObject = new JSONObject();
            String key = iterator.next();
            itemObject.put("filed", key);
            itemObject.put("where", "eq");
            itemObject.put("value", propertyParam.get(key));
            otherArray.add(itemObject);
        }
        mParam.put("other_params", otherArray);

    }

    private List<ErpBatchDataModel> initErpPickerData(JSONArray response) {
        // Each object with an id becomes one model; its raw JSON is kept for sending back.
        int size = response.size();
        List<ErpBatchDataModel> erpPickerDataModels = new ArrayList<>();
        for(int i = 0;i<size;i++){
            ErpBatchDataModel erpPickerDataModel = new ErpBatchDataModel();
            JSONObject jsonObject = response.getJSONObject(i);
            // An object without an id is skipped and shows a toast, once per bad object.
            if(jsonObject.containsKey("id")){
                erpPickerDataModel.setId(jsonObject.getLongValue("id"));
                if(jsonObject.containsKey("name")){
                    erpPickerDataModel.setName(jsonObject.getString("name"));
                }
                // When both keys exist, fullname replaces name as the displayed text.
                if(jsonObject.containsKey("fullname")){
                    erpPickerDataModel.setName(jsonObject.getString("fullname"));
                }
                if(jsonObject.containsKey("fill_char")){
                    erpPickerDataModel.setFill_char(jsonObject.getString("fill_char"));
                }
                if(jsonObject.containsKey("first_char")){
                    erpPickerDataModel.setFirst_char(jsonObject.getString("first_char"));
                }
                // The whole object is stored so the click handler can return every field, not just
                // id and name.
                erpPickerDataModel.setData(jsonObject.toJSONString());
                erpPickerDataModels.add(erpPickerDataModel);
            }else{
                ToastUtils.showShort("数据格式有误");
            }
        }
        return erpPickerDataModels;

    }

    class ViewHold extends BaseViewHolder{

        ContentRelativeLayout showView;
        public ViewHold(View itemView) {
            super(itemView);
            showView = (ContentRelativeLayout) itemView;
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            int size = mListData.size();
            // Positions outside the current list are ignored, and the activity stays open.
            if(adapterPosition>=0&&adapterPosition<size){
                ErpBatchDataModel erpPickerDataModel = mListData.get(adapterPosition);
                // Without a result model the activity just closes and posts nothing.
                if(backResultModel!=null){
                    backResultModel.setPostValues(getSendData(erpPickerDataModel));
                    ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                    // Event code 2 carries the picked value inside backResultModel to subscribers.
                    toolsEventBusModel.setEventCode(2);
                    toolsEventBusModel.setEventObject(backResultModel);
                    EventBus.getDefault().post(toolsEventBusModel);
                }
                finish();
            }

        }

        private String getSendData(ErpBatchDataModel erpPickerDataModel) {
            String ePickerStr = erpPickerDataModel.getData();
            String s = "";
            if(StringUtils.isNotBlank(ePickerStr)){
                JSONObject pickerDataObject = JSONObject.parseObject(ePickerStr);
                JSONObject allObjec = new JSONObject();
                // The row is wrapped under fullName: with fullName "customer", the result is
                // {"customer":{...row...}}. Blank stored data yields an empty string.
                allObjec.put(fullName,pickerDataObject);
                s = allObjec.toJSONString();
            }
            return s;
        }

        @Override
        protected void onBindViewHolder(int position) {
            ErpBatchDataModel erpPickerDataModel = mListData.get(position);
            // Only the name set during parsing is shown for each row.
            showView.setLeftTextViewText(erpPickerDataModel.getName());

        }
    }
}
