/*
 * Lists store-visit records page by page, 20 per request, and opens CruiseShopRecordActivity with
 * a record's id on tap. onRefresh action 1 resets to page 1 and clears the list once a response
 * arrives, while action 2 requests current_page and appends. current_page moves forward only when
 * a page returns rows, so after page 1 loads, the next load-more asks for page 2. Intent extras
 * can add request filters through a serialized HashMap. They can also first open
 * CruiseShopToTaskActivity, and the list reloads when that screen returns RESULT_OK.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.hybrid.action.business.ReportHybridAction;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopRecordBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CruiseShopRecordListActivity extends BaseListActivity<CruiseShopRecordBean>{
    /**
     * Boolean extra; when it is true, initData launches CruiseShopToTaskActivity straight away.
     */
    public static String CRUISE_TO_TASK ="cruise_to_task";
    /**
     * String extra that is passed on unchanged to CruiseShopToTaskActivity.
     */
    public static String CRUISE_TO_TASK_STRING ="cruise_to_task_string";
    /**
     * Request code that onActivityResult matches to reload the list.
     */
    public static int CRUISE_TO_TASK_REQUEST =851;

    /**
     * Next page to request. It starts at 1, is reset on refresh and is increased in parseNetData
     * after a non-empty page.
     */
    private int current_page = 1;
    /**
     * Extra request parameters from the Intent. They are merged last, so on a key clash they
     * override company_id, start_index or page_size.
     */
    private HashMap mParam;
    @Override
    protected int getActivityTag() {
        return R.integer.CruiseShopRecordListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View inflate = View.inflate(getBaseContext(), R.layout.cruise_shop_record_item_view, null);
        return new CruiseShopRecordViewHolder(inflate);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The task screen opens on top at once, and its result is handled in onActivityResult.
        if (intent.getBooleanExtra(CRUISE_TO_TASK,false)){
            Intent intentJump = new Intent(this,CruiseShopToTaskActivity.class);
            String stringExtra = getIntent().getStringExtra(CRUISE_TO_TASK_STRING);
            intentJump.putExtra(CRUISE_TO_TASK_STRING,stringExtra);
            startActivityForResult(intentJump,CRUISE_TO_TASK_REQUEST);
        }
        if (intent.hasExtra(ReportHybridAction.HASH_MAP_PARAM)) {
            mParam = (HashMap) intent.getSerializableExtra(ReportHybridAction.HASH_MAP_PARAM);
        }

    }

    @Override
    protected String getMiddleTitleText() {
        return "巡店记录";
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(int action) {
        // 1: refresh, 2: load more
        if (action == 1) {
            // A refresh always restarts from page 1; the old rows are cleared only when the
            // response arrives, so they stay visible in the meantime.
            current_page = 1;
            getListDataForNet(current_page, false);
        } else if (action == 2) {
            getListDataForNet(current_page, true);
        }
    }

    private void getListDataForNet(int page, final boolean isMore) {
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        param.put("start_index", page);
        // start_index receives the page number (1, 2, ...), not an item offset.
        param.put("page_size", 20);
        if (mParam != null && mParam.size() > 0) {
            param.putAll(mParam);
        }
        NetworkLayerApi.getStoreRecordList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A null response skips onRefreshCompleted, so only a non-null response or the
                // error listener ends the refresh.
                if (response != null) {
                    // Only a page-1 load clears the existing rows; load-more appends to them.
                    if (!isMore) {
                        if (mListData !=null) {
                            mListData.clear();
                        }
                    }
                    parseNetData(response);
                    onRefreshCompleted();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                mListStatusLayout.setStatus(2);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls the base initData rather than this override, so the CRUISE_TO_TASK launch and the
        // mParam read are not repeated.
        if (CRUISE_TO_TASK_REQUEST ==requestCode&&resultCode== RESULT_OK){
             super.initData();
        }
    }
    private void parseNetData(JSONArray response){
        if (response!=null) {
            try {
                // If parsing throws, the exception is printed and no redraw happens. mListData
                // keeps whatever it held at that point, which on a refresh has already been
                // cleared.
                List<CruiseShopRecordBean> modelList = JSONArray.parseArray(response.toJSONString(),CruiseShopRecordBean.class);
                if (CollectionUtils.isNotEmpty(modelList)){
                    // An empty page leaves current_page unchanged, so the next load-more asks for
                    // the same page again.
                    current_page++;
                    mListData.addAll(modelList);
                }
                getAdapter().notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public class CruiseShopRecordViewHolder extends BaseViewHolder{
        public LogImageView ivHeaderImage , ivVipLogo;
        public LogTextView tvName,tvStoreName , tvContent , tvSource;
        public CruiseShopRecordViewHolder(View itemView) {
            super(itemView);
            ivHeaderImage = (LogImageView)itemView.findViewById(R.id.user_logo_imageview);
            ivVipLogo = (LogImageView)itemView.findViewById(R.id.user_vip_logo_iv);
            tvName = (LogTextView)itemView.findViewById(R.id.tv_name);
            tvStoreName = (LogTextView)itemView.findViewById(R.id.tv_store_name);
            tvContent = (LogTextView)itemView.findViewById(R.id.tv_content);
            tvSource = (LogTextView)itemView.findViewById(R.id.tv_source);
        }

        @Override
        protected void onItemClick(View view,  int position) {
            CruiseShopRecordBean recordBean = mListData.get(position);
            // Only the record id is passed, and CruiseShopRecordActivity fetches the details
            // itself.
            Intent intent = new Intent(activity, CruiseShopRecordActivity.class);
            intent.putExtra(CruiseShopRecordActivity.GET_RECORD_ID,recordBean.getId());
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            CruiseShopRecordBean recordBean = mListData.get(position);
            setAdapterUiShow(recordBean);
        }
        private void setAdapterUiShow(CruiseShopRecordBean billModel) {
            // The user is looked up in the local database. Avatar, badge and name are reset to
            // defaults when that user is not found.
            MyUser user = DbHandler.findById(MyUser.class, billModel.getUser_id());
            if (user!=null) {
                String imageUrl = user.getProfile_image_url();
                GlideUtils.load(imageUrl, R.mipmap.icon_jw_portrait, ivHeaderImage);
                if (user.getIs_external()) {
                    ivVipLogo.setVisibility(View.VISIBLE);
                    ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
                } else {
                    ivVipLogo.setVisibility(View.GONE);
                }
                tvName.setText(user.getName());
            } else {
                GlideUtils.load(null, R.mipmap.icon_jw_portrait, ivHeaderImage);
                ivVipLogo.setVisibility(View.GONE);
                tvName.setText("");
            }

            tvStoreName.setText("门店："+billModel.getStore_name());
            // leave_attend arrives as a numeric string, which is parsed as a double and formatted.
            // The time line is hidden when the string is blank, and a non-numeric value makes
            // Double.valueOf throw NumberFormatException.
            String mDateTimeStr = billModel.getLeave_attend();
            if (StringUtils.isNotBlank(mDateTimeStr)) {
                mDateTimeStr = DateUtils.format(Double.valueOf(mDateTimeStr).doubleValue(), "yyyy-MM-dd HH:mm");
                tvContent.setText("时间："+mDateTimeStr);
                tvContent.setVisibility(View.VISIBLE);
            }else{
                tvContent.setVisibility(View.GONE);
            }
            // A blank source is left out, which gives text such as "来自  " followed by the build
            // date from DateUtils.getStatusFormatDate and then "发起".
            String text = "来自" + (StringUtils.isNotBlank(billModel.getSource())? billModel.getSource() : "") + "  " + DateUtils.getStatusFormatDate(billModel.getBuild_date()) + "发起";
            tvSource.setText(text);
        }
    }
}
