/*
 * Shows a paged, refreshable list of records whose displayed fields come from a server-side list
 * template. initView reads the template keys and preset filters from the intent, and initData
 * requests the template by whichever key is present. On success, the template's object key
 * replaces objectKey, and initValidItemViews sets up the add and filter buttons, keeps the visible
 * header fields and starts the first page load. getListData sends the page number and merged
 * filters and appends results. Filter results, the reload button and matching event-bus events all
 * restart from page 1.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsFilterHelper;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsFilterParamsBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsListModel;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolsListActivity extends BaseListActivity<ToolsListBaseBean> {

    /**
     * One-based page index sent as start_index; it is reset to 1 on a full refresh and advanced
     * only after a non-empty page arrives.
     */
    protected int page = 1;
    /**
     * Taken from the intent, then overwritten with the template's object key when a template
     * loads; drives the list request, the create and detail screens and the event filter.
     */
    protected String objectKey;
    protected String viewKey;
    protected String rootViewKey;
    protected TemplateBean templateBean;
    protected List<TemplateViewItemBean> validItemViews;
    /**
     * Lookup key captured from the template's filter button item and handed to the filter screen
     * each time it opens.
     */
    protected String filterLookupRootViewKey;
    /**
     * otherParams stays as given by the intent, while filterParams is replaced by each filter
     * screen result; getRequestParams merges both into one other_params array.
     */
    protected List<ToolsFilterParamsBean> otherParams;
    protected List<ToolsFilterParamsBean> filterParams;
    public static final String OTHER_PARAMS = "other_params";
    public static final String FILTER_PARAMS = "filter_params";

    @Override
    protected int getActivityTag() {
        return R.integer.ToolsListActivity;
    }
    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            objectKey = intent.getStringExtra("object_key");
            viewKey = intent.getStringExtra("view_key");
            rootViewKey = intent.getStringExtra("root_view_key");
            // getSerializableExtra returns null when the extra is absent, so both lists may be
            // null.
            otherParams = (List<ToolsFilterParamsBean>) intent.getSerializableExtra(OTHER_PARAMS);
            filterParams = (List<ToolsFilterParamsBean>) intent.getSerializableExtra(FILTER_PARAMS);
        }
    }

    @Override
    protected void initData() {
        mListData = new ArrayList<ToolsListBaseBean>();
        // Only one template request is made, chosen in the order root view key, object key, view
        // key; with none set, nothing loads.
        if(StringUtils.isNotBlank(rootViewKey)){
            getListDateTemplateForRootViewKey();
        }else if(StringUtils.isNotBlank(objectKey)){
            getListDataTemplateForObjectKey();
        }else if(StringUtils.isNotBlank(viewKey)){
            getListDataTemplateForViewKey();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // The reload button puts the status layout into state 4 and then restarts from the
                // first page.
                mListStatusLayout.setStatus(4);
                onRefresh(1);
            }
        });
    }
    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.item_tools_base_list_data, null);
        return new ToolsBaseViewHolder(view);
    }

    @Override
    protected String getMiddleTitleText() {
        Intent intent = getIntent();
        // Falls back to an empty title when there is no intent or the tools_title extra is missing
        // or empty.
        String title = !TextUtils.isEmpty(title = intent != null ? intent.getStringExtra("tools_title") : "")? title:"";
        return title;
    }
    @Override
    public void onRefresh(int action) {
        if (action == 1) {
            mListData.clear();
            notifyDataSetChanged();
            page = 1;
            getListData();
        } else if (action == 2) {
            getListData();
        }
    }

    /**
     * 单据列表数据显示
     */
    protected void showBillToolsData(JSONArray response) {
        if (response != null) {
            List<String> beanFields = new ArrayList<>();
            List<ToolsListBaseBean> toolsListBaseBeen = ToolsListModel.getInstance().parseToolsListData(response, beanFields);
            showBillToolsData(toolsListBaseBeen);
        }
        onRefreshCompleted();
    }

    protected void getListData() {
        Map<String, Object> params = getRequestParams();
        // Success appends the page and ends the refresh; failure goes to errorNet, which accepts
        // the HttpResponseException as a VolleyError.
        ToolsListModel.getInstance().getListData(params, new HttpResponseListener<List<ToolsListBaseBean>>() {
            @Override
            public void onSuccess(List<ToolsListBaseBean> toolsListBaseBeen) {
                showBillToolsData(toolsListBaseBeen);
                onRefreshCompleted();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                errorNet(exception);
            }
        });
    }

    /**
     * Ends the refresh and lets the status layout decide, from the error and the current data,
     * whether to show an error state.
     */
    protected void errorNet(VolleyError error) {
        ToastUtils.showShort(error.getMessage());
        onRefreshCompleted();
        mListStatusLayout.checkListDataIsException(error, mListData);
    }

    protected void showBillToolsData(List<ToolsListBaseBean> toolsListBaseBeen) {
        // Example: a first load returning 10 rows moves page to 2, so the next load-more asks for
        // start_index 2; an empty batch leaves page unchanged, so a later load-more repeats the
        // same index.
        if (CollectionUtils.isNotEmpty(toolsListBaseBeen)) {
            mListData.addAll(toolsListBaseBeen);
            page++;
        }
        notifyDataSetChanged();
        mListStatusLayout.checkListDataSetStatus(mListData, 1);
        // The "no more data" toast appears only when a load-more returns nothing after earlier
        // rows; an empty first load is left to the status layout.
        if(CollectionUtils.isNotEmpty(mListData)&&CollectionUtils.isEmpty(toolsListBaseBeen)){
            toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
        }
    }
    /**
     * Rebuilds validItemViews from scratch; with no template or empty view_items it returns early
     * and no list request is made.
     */
    protected void initValidItemViews() {
        validItemViews = new ArrayList<>();
        if (templateBean == null)
            return;
        String viewItems = templateBean.getView_items();
        if (TextUtils.isEmpty(viewItems))
            return;
        try {
            // view_items is an array of rows, each an array of item objects.
            JSONArray templatesArr = JSON.parseArray(viewItems);
            for (int i = 0; i < templatesArr.size(); i++) {
                JSONArray arr = templatesArr.getJSONArray(i);
                for (int j = 0; j < arr.size(); j++) {
                    JSONObject item = arr.getJSONObject(j);
                    //过滤删除、新建数据按钮
                    if (item.containsKey("input_type") && item.containsKey("item_config")) {
                        boolean isAction = btnParseAction(item);
                        if(isAction){
                            continue;
                        }
                    }
                    //if Boolean is_visible = false continue
                    if (item.containsKey("is_visible")) {
                        // Only an explicit is_visible of 0 hides an item; items without the key
                        // are kept.
                        int isVisible = item.getIntValue("is_visible");
                        if (isVisible == 0) {
                            continue;
                        }
                    }
                    // header_structure
                    if (item.containsKey("structure")) {
                        // Only items whose structure is "header" become list fields, converted to
                        // TemplateViewItemBean by a JSON round trip.
                        if ("header".equals(item.getString("structure")))
                            validItemViews.add(JSON.parseObject(item.toJSONString(), TemplateViewItemBean.class));
                    }
                }

            }
            // The first page is requested only after the whole template parsed; a JSONException
            // shows a toast and leaves the list unloaded.
            onRefresh(1);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showLong(R.string.tools_list_template_parse_data_error);
        }
    }

    protected boolean btnParseAction(JSONObject item) {
        int input_type = item.getIntValue("input_type");
        // Only input_type 51 items are inspected; one button_type string may contain both "iwk2
        // add" and "filter", setting up both buttons.
        if (51 == input_type) { // 新建按钮、删除按钮
            JSONObject itemConfig = item.getJSONObject("item_config");
            if(itemConfig.containsKey("button_type")) {
                String buttonType = itemConfig.getString("button_type");
                if (!TextUtils.isEmpty(buttonType) && buttonType.contains("iwk2 add")) {
                    if (getAddBtnShow()) {  // 是否显示新建按钮
                        setAddBtn();
                    }
                }
                if (!TextUtils.isEmpty(buttonType) && buttonType.contains("filter")) {
                    if (getFilterBtnShow()) {  // 是否显示筛选按钮
                        // The lookup key is read from the item itself, not from item_config.
                        setFilterBtn(item.getString("lookup_root_view_key"));
                    }
                }
            }
            return false;
        }
        return false;
    }

    protected void setFilterBtn(String rootViewKey) {
        // An empty lookup key leaves the filter button unset.
        if (!TextUtils.isEmpty(rootViewKey)) {
            filterLookupRootViewKey = rootViewKey;
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ToolsListActivity.this, ToolsListFilterActivity.class);
                    intent.putExtra("lookup_root_view_key", filterLookupRootViewKey);
                    // Request code 1 is what onActivityResult checks to apply the returned
                    // filters.
                    startActivityForResult(intent,1);
                }
            });
        }
    }
    protected void setAddBtn() {
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIntent = new Intent();
                // The create screen class is chosen by ToolsHelper from objectKey, which by this
                // point holds the template's object key.
                createIntent.setClass(ToolsListActivity.this, ToolsHelper.getToolsCreateClass(objectKey));
                createIntent.putExtra("object_key", objectKey);
                startActivity(createIntent);
            }
        });
    }
    /**
     * Example: page 3 with no filters gives company_id, start_index 3, page_size 10, object_key
     * and order_by {"build_date":1}, with no other_params entry.
     */
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        // Defaults to 0 when no company id is stored in preferences.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        params.put("start_index", page);
        params.put("page_size", 10);

        params.put("object_key", objectKey);
        JSONObject object = new JSONObject();
        object.put("build_date", 1);
        params.put("order_by", object.toJSONString());

        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(otherParams)){
            JSONArray otherPArray = ToolsFilterHelper.handleFilterParams(otherParams);
            jsonArray.addAll(otherPArray);
        }
        // handleFilterParams is called even when filterParams is null; its result is null-checked
        // before merging.
        JSONArray filterParams = ToolsFilterHelper.handleFilterParams(this.filterParams);
        if(filterParams!=null&&filterParams.size()>0) {
            jsonArray.addAll(filterParams);
        }
        if(jsonArray!=null&&jsonArray.size()>0) {
            params.put("other_params", jsonArray.toJSONString());
        }

        return params;
    }
    /**
     * Hook for subclasses: returning true means the subclass handled the item click and the
     * default detail navigation is skipped.
     */
    protected boolean onItemClickSelf(ToolsListBaseBean toolsListBaseBean){
        return false;
    }
    /**
     * 是否显示筛选按钮 默认显示
     */
    public boolean getFilterBtnShow(){
        return true;
    }
    /**
     * 是否显示新建按钮 默认显示
     */
    public boolean getAddBtnShow() {
        // The add button is hidden only for the personal-records bill type.
        return !ErpCommonEnum.BillType.BILL_PERSONAL_RECORDS.getObject_key().equals(objectKey);
    }
    /**
     * The avatar and external badge are set only when builder_id parses and the user exists in the
     * local database; Long.parseLong throws on a non-numeric id.
     */
    protected void onBindViewHolder(ToolsBaseViewHolder holder, ToolsListBaseBean toolsListBaseBean) {
        String builderId = toolsListBaseBean.getBuilder_id();
        if (StringUtils.isNotBlank(builderId)) {
            MyUser user = DbHandler.findById(MyUser.class, Long.parseLong(builderId));
            if (user != null) {
                String imageUrl = user.getProfile_image_url();
                holder.ivUserLogo.setVisibility(View.VISIBLE);
                Glide.with(IworkerApplication.getContext())
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(holder.ivUserLogo);
                if (user.getIs_external()) {
                    holder.ivUserVipLogo.setVisibility(View.VISIBLE);
                    holder.ivUserVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
                } else {
                    holder.ivUserVipLogo.setVisibility(View.GONE);
                }
            }
        }
        holder.tvBuilderName.setText(toolsListBaseBean.getBuilder_name());
        String bData = toolsListBaseBean.getBuild_date();
        if (StringUtils.isNotBlank(bData)) {
            long date = Long.parseLong(bData);
            // Renders as "来自 <source>  <formatted date>发起"; the date line is left untouched when
            // build_date is blank.
            holder.tvBuilderDate.setText("来自 " + toolsListBaseBean.getSource()+ "  "+ DateUtils.getStatusFormatDate(date) + "发起");
        }
        String contentText = getContentText(toolsListBaseBean);
        if(!StringUtils.isBlank(contentText)){
            holder.tvContent.setText(contentText);
        } else {
            holder.tvContent.setText("");
        }
    }
    /**
     * Example: header fields 客户→customer and 日期→d with input_type 100, and initial_data
     * {"customer":"A","d":"abc"}, give "客户: A\n日期: 未填写", because "abc" fails the date parse.
     */
    protected String getContentText(ToolsListBaseBean toolsListBaseBean) {
        StringBuffer sb = new StringBuffer();
        String initialData = toolsListBaseBean.getInitial_data();
        JSONObject object = JSONObject.parseObject(initialData);
        // Nothing is built when initial_data parses to null or an empty object, or before the
        // template has loaded.
        if (validItemViews != null && CollectionUtils.isNotEmpty(object)) {
            for (TemplateViewItemBean validItemView : validItemViews) {
                String name = validItemView.getName();
                String dbFieldName = validItemView.getDb_field_name();
                // Fields lacking a display name or database column are skipped entirely, not shown
                // as 未填写.
                if(StringUtils.isBlank(name) || StringUtils.isBlank(dbFieldName)){
                    continue;
                }
                String val = object.getString(dbFieldName);
                boolean isValid = StringUtils.checkStrIsValid(val);
                // Input type 100 values are read as epoch seconds, multiplied by 1000 for
                // milliseconds and formatted as yyyy-MM-dd.
                if (validItemView.getInput_type() == 100 && isValid) {
                    try {
                        long date = Long.parseLong(val);
                        val = DateUtils.format(date * 1000, "yyyy-MM-dd");
                    } catch (Exception e) {
                        val = null;
                        isValid = false;
                    }
                }
                if (sb.length() != 0)
                    sb.append('\n');
                // Each header field becomes one "name: value" line, with 未填写 for values that
                // checkStrIsValid rejects or that cannot be read as a date.
                sb.append(name).append(": ").append(isValid ? val : "未填写");
            }
        }
        // null rather than an empty string when no line was built, so the caller clears the text
        // view.
        return sb.length() > 0 ? sb.toString() : null;
    }
    /**
     * Holds the views of one list row; binding is delegated to the activity's onBindViewHolder so
     * subclasses can override it.
     */
    public class ToolsBaseViewHolder extends BaseViewHolder {

        public ImageView ivUserLogo;
        public TextView tvBuilderName;
        public LinearLayout llContentContainer;
        public TextView tvBuilderDate;
        public TextView tvContent;
        public ImageView ivUserVipLogo;
        public LinearLayout contentState;

        public ToolsBaseViewHolder(View itemView) {
            super(itemView);
            ivUserLogo = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            ivUserLogo.setVisibility(View.VISIBLE);
            tvBuilderName= (TextView) itemView.findViewById(R.id.tools_base_list_build_name_tv);
            llContentContainer= (LinearLayout) itemView.findViewById(R.id.tools_base_list_content_container);
            tvBuilderDate= (TextView) itemView.findViewById(R.id.tools_base_list_build_date);
            tvContent= (TextView) itemView.findViewById(R.id.tools_base_list_content_text_tv);
            // Adds 4 pixels of extra spacing and a 1.2 line-height multiplier to the content text.
            tvContent.setLineSpacing(4, 1.2f);
            ivUserVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            contentState = (LinearLayout) itemView.findViewById(R.id.content_state);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // handleReuseWay lets subclasses intercept the click; returning false stops all
            // default handling.
            boolean doNext = handleReuseWay(view,adapterPosition);
            if(doNext){
                // The adapter position is mapped through the adapter before indexing mListData.
                int position = ToolsListActivity.this.getAdapter().getPosition(adapterPosition);
                ToolsListBaseBean toolsListBaseBean = mListData.get(position);
                if(onItemClickSelf(toolsListBaseBean)){
                    return;
                }
                // A detail view key must be present even though only object_key and data_id are
                // passed to the detail screen.
                if (StringUtils.isNull(toolsListBaseBean.getDetail_view_key())) {
                    toast("未找到详情视图");
                    return;
                }
                Intent intent = new Intent(ToolsListActivity.this, ToolsHelper.getToolsDetailClass(objectKey));
                intent.putExtra("object_key", objectKey);
                // data_id is preferred, with id as the fallback and 0 sent when both are blank.
                long dataId = 0;
                String data_id = toolsListBaseBean.getData_id();
                if (StringUtils.isNotBlank(data_id)) {
                    dataId = Long.parseLong(data_id);
                } else if (StringUtils.isNotBlank(toolsListBaseBean.getId())) {
                    dataId = Long.parseLong(toolsListBaseBean.getId());
                }
                intent.putExtra("data_id", dataId);
                startActivity(intent);
            }

        }

        @Override
        protected void onBindViewHolder(int position) {
            // Null entries in the list are left unbound.
            final ToolsListBaseBean toolsListBaseBean = mListData.get(position);
            if (toolsListBaseBean == null) {
                return;
            }
            ToolsListActivity.this.onBindViewHolder(this, toolsListBaseBean);
        }
    }

    protected void getListDataTemplateForObjectKey() {
        // Success leaves the spinner running for initValidItemViews to hand over to the list
        // refresh; failure stops it and shows the error message.
        mPullRecycler.setSwipeRefreshing(true);
        ToolsListModel.getInstance().getListTemplateByObjKey(objectKey, new HttpResponseListener<TemplateBean>() {

            @Override
            public void onSuccess(TemplateBean templateBean) {
                objectKey = templateBean.getObject_key();
                ToolsListActivity.this.templateBean = templateBean;
                initValidItemViews();
            }
            @Override
            public void onFailure(HttpResponseException exception) {
                toast(exception.getMessage());
                mPullRecycler.setSwipeRefreshing(false);
            }
        });
    }
    /**
     * Same flow as the object-key loader, requesting the template by view key.
     */
    protected void getListDataTemplateForViewKey() {
        mPullRecycler.setSwipeRefreshing(true);
        ToolsListModel.getInstance().getListTemplateByViewKey(viewKey, new HttpResponseListener<TemplateBean>() {
            @Override
            public void onSuccess(TemplateBean templateBean) {
                objectKey = templateBean.getObject_key();
                ToolsListActivity.this.templateBean = templateBean;
                initValidItemViews();
            }
            @Override
            public void onFailure(HttpResponseException exception) {
                toast(exception.getMessage());
                mPullRecycler.setSwipeRefreshing(false);
            }
        });
    }
    /**
     * Same flow again, requesting the template by root view key; initData tries this loader first.
     */
    protected void getListDateTemplateForRootViewKey() {
        mPullRecycler.setSwipeRefreshing(true);
        ToolsListModel.getInstance().getListTemplateByRootViewKey(rootViewKey, new HttpResponseListener<TemplateBean>() {
            @Override
            public void onSuccess(TemplateBean templateBean) {
                objectKey = templateBean.getObject_key();
                ToolsListActivity.this.templateBean = templateBean;
                initValidItemViews();
            }
            @Override
            public void onFailure(HttpResponseException exception) {
                toast(exception.getMessage());
                mPullRecycler.setSwipeRefreshing(false);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean event) {
        // Events with code 800002 carry an object key and trigger a full refresh only when it
        // equals this list's objectKey.
        if (event != null && event.getEventCode() == 800002) {
            String objKey = (String) event.getData();
            if (TextUtils.isEmpty(this.objectKey)||!this.objectKey.equals(objKey))
                return;
            mListStatusLayout.setStatus(4);
            onRefresh(1);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events arrive only
        // while the activity exists.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the filter screen closed without returning data, so the filters stay
        // as they were.
        if(requestCode == 1&&data != null){
            setFilterParamsAndRefresh(data);
        }
    }

    protected void setFilterParamsAndRefresh(Intent data) {
        // The returned selection replaces the previous filterParams rather than merging with them;
        // otherParams from the intent are kept.
        filterParams = (List<ToolsFilterParamsBean>) data.getSerializableExtra("tools_intent_filter_data");
        onRefresh(1);
    }
    /**
     * Default hook lets every click continue to the standard handling.
     */
    protected boolean handleReuseWay(View view,int adapterPosition) {
        return true;
    }
}
