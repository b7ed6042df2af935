/*
 * Shows one store-visit record fetched by its id. A header view shows the store, the user, the
 * overall pass rate and the arrive and leave times, followed by one row per module with its pass
 * rate. initData reads the record id from the Intent before the base initData runs, and onRefresh
 * sends the request. parseNetData then fills the rows, the header and a map from each module id to
 * that module's item list. Tapping a row passes the matching list and the module name to
 * CruiseShopItemMessagelActivity.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopItemBean;
import com.jw.iworker.module.erpSystem.cruiseShop.model.CruiseShopItemMsgModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡店记录详情界面
 */
public class CruiseShopRecordActivity extends BaseListActivity<CruiseShopItemBean> {
    private View view;
    private ContentRelativeLayout cruiseStoreName;
    private ContentRelativeLayout cruiseStoreUser;
    private ContentRelativeLayout qualifiedPercentText;
    private TextView arriveStoreTime;
    private TextView arriveStoreText;
    private TextView leaveStoreTime;
    private TextView leaveStoreText;
    public static String RECORD_TITLE = "record_title";
    /**
     * Extra that holds the record id as a long; a missing id reads as 0, which stops the request
     * in onRefresh.
     */
    public static String GET_RECORD_ID="data_id";
    private long dataId;
    /**
     * Maps a module id to its item rows; parseNetData fills it and row taps read it. Entries are
     * only put and never cleared, so a later response overwrites just the keys it contains.
     */
    private Map<Long,List<CruiseShopItemMsgModel>> csItemMsgMap=new HashMap<>();
    @Override
    protected int getActivityTag() {
        return R.integer.CruiseShopRecordActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Each row is a ContentRelativeLayout built in code rather than inflated, and the holder
        // casts itemView back to that type.
        ContentRelativeLayout layout = new ContentRelativeLayout(parent.getContext());

        return new CruiseRecordItemHolder(layout);
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected View addListHeadView() {
        // The header is built here and its child views are kept in fields, so setDataToHeader can
        // fill them once the response arrives.
        view = View.inflate(activity, R.layout.cruise_shop_record_detail_header, null);
        cruiseStoreName = (ContentRelativeLayout) view.findViewById(R.id.cruise_store_name);
        cruiseStoreUser = (ContentRelativeLayout) view.findViewById(R.id.cruise_store_user);
        qualifiedPercentText = (ContentRelativeLayout) view.findViewById(R.id.qualified_percent_text);
        qualifiedPercentText.setLeftTextColor(R.color.black1_666666);
        arriveStoreTime = (TextView) view.findViewById(R.id.arrive_store_time);
        arriveStoreText = (TextView) view.findViewById(R.id.arrive_store_text);
        leaveStoreTime = (TextView) view.findViewById(R.id.leave_store_time);
        leaveStoreText = (TextView) view.findViewById(R.id.leave_store_text);
        return view;
    }

    /**
     * Names and times come from the header object, while the overall pass rate comes from the
     * top-level response. Times are read as doubles and formatted as yyyy-MM-dd HH:mm, and a
     * missing key makes getDoubleValue return 0.
     */
    private void setDataToHeader(JSONObject response, JSONObject header) {
        if (response != null && header != null) {
            cruiseStoreName.setRightTextViewText(header.getString("store_name"));
            cruiseStoreUser.setRightTextViewText(header.getString("user_name"));
            qualifiedPercentText.setLeftTextViewText("总合格率" + response.getString("qualified_percent"));
            arriveStoreTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iworker_schedule_green_point, 0, 0, 0);
            arriveStoreTime.setText(DateUtils.format(header.getDoubleValue("arrive_attend"), "yyyy-MM-dd HH:mm"));
            arriveStoreText.setText(R.string.cruise_shop_arrive_attend);
            arriveStoreText.setTextColor(getResources().getColor(R.color.black2_333333));
            leaveStoreTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iworker_schedule_green_point, 0, 0, 0);
            leaveStoreTime.setText(DateUtils.format(header.getDoubleValue("leave_attend"), "yyyy-MM-dd HH:mm"));
            leaveStoreText.setText(R.string.cruise_shop_leave_attend);
            leaveStoreText.setTextColor(getResources().getColor(R.color.black2_333333));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // view must already have been set by addListHeadView when this runs; the header is made
        // non-clickable.
        view.setOnClickListener(null);
        view.setClickable(false);
        view.setEnabled(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Read before super.initData() so that the id is in place for any refresh started there; a
        // missing extra gives 0.
        dataId = intent.getLongExtra(GET_RECORD_ID,0);
        super.initData();
    }

    @Override
    protected String getMiddleTitleText() {
        return StringUtils.isNotBlank(getIntent().getStringExtra(RECORD_TITLE))?getIntent().getStringExtra(RECORD_TITLE):"巡店记录";
    }

    class CruiseRecordItemHolder extends BaseViewHolder {
        ContentRelativeLayout relativeLayout;

        public CruiseRecordItemHolder(View itemView) {
            super(itemView);
            relativeLayout = (ContentRelativeLayout) itemView;
            relativeLayout.setShowArrow(true);
        }

        @Override
        protected void onItemClick(View view,  int position) {
            // Nothing can be opened until module_data has filled the map.
            if (csItemMsgMap==null||csItemMsgMap.isEmpty()){
                return;
            }
            // Position 0 is the header view, so list rows start at position 1.
            if (position <= 0) {
                return;
            }
            //因为前面添加了一个headerview 所以这个位置需要进行减一来保证数据的准确性
            CruiseShopItemBean cruiseItem = mListData.get(position-1);
            Intent intent = new Intent(activity, CruiseShopItemMessagelActivity.class);
            intent.putExtra(CruiseShopItemMessagelActivity.CRUISE_SHOP_RECORD_ITEM_TITLE,cruiseItem.getModule_name());
            Bundle bundle=new Bundle();
            // The map can return null when module_data had no key for this module; the next screen
            // then shows no rows, because its loadData skips a null list.
            bundle.putSerializable(CruiseShopItemMessagelActivity.CRUISE_SHOP_RECORD_ITEM_DATA_LIST,(Serializable)csItemMsgMap.get(cruiseItem.getModule_id()));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            CruiseShopItemBean itemBean = mListData.get(position);
            relativeLayout.setLeftTextViewText(itemBean.getModule_name());
            relativeLayout.setRightTextViewText("合格率" + itemBean.getQualified_percent());
        }
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(int action) {
        Map<String, Object> param = new HashMap<>();
        // company_id comes from preferences and defaults to 0 when it is unset.
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        // An id of 0 means the Intent carried no record id, so the refresh ends at once and an
        // error toast is shown.
        if (dataId==0){
            onRefreshCompleted();
            ToastUtils.showShort(R.string.cruise_shop_data_error);
        }else {
            param.put("data_id",dataId);
            NetworkLayerApi.getStoreRecordDetileList(param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        parseNetData(response);
                        onRefreshCompleted();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error the header is hidden, the title is set again and the list status is
                    // set to 2.
                    onRefreshCompleted();
                    if (view!=null){
                        view.setVisibility(View.GONE);
                    }
                    setText(getMiddleTitleText());
                    mListStatusLayout.setStatus(2);
                }
            });
            // Volley delivers responses asynchronously, so this call ends the refresh right after
            // the request is queued, before any reply arrives.
            onRefreshCompleted();
        }
    }

    /**
     * Rows are replaced only when entry parses to a non-empty list; an empty or missing entry
     * keeps the old rows. modelList is also the list that module_data is matched against, so only
     * modules that appear in this response's entry get mapped.
     */
    private void parseNetData(JSONObject response) {
        List<CruiseShopItemBean> modelList = new ArrayList<>();
        if (response != null) {
            if (response.containsKey("entry")) {
                modelList = JSON.parseArray(response.getString("entry"), CruiseShopItemBean.class);
                if (CollectionUtils.isNotEmpty(modelList)) {
                    mListData.clear();
                    mListData.addAll(modelList);
                    notifyDataSetChanged();
                }
            }
            if (response.containsKey("header")) {
                JSONObject header = response.getJSONObject("header");
                if (header != null) {
                    setDataToHeader(response, header);
                }
            }
            if (response.containsKey("module_data")) {
                JSONObject module = response.getJSONObject("module_data");
                if (module != null) {
                    for (CruiseShopItemBean csBean : modelList) {
                        long moduleId = csBean.getModule_id();
                        // module_data keys are module ids as strings; for example, module 12 is
                        // looked up under "12".
                        if (module.containsKey("" + moduleId)) {
                            JSONArray moduleData = module.getJSONArray("" + moduleId);
                            if (moduleData != null) {
                                // The array is turned back into JSON text and then parsed into
                                // typed models.
                                List<CruiseShopItemMsgModel> csItemMsgList = JSONArray.parseArray(moduleData.toJSONString(), CruiseShopItemMsgModel.class);
                                csItemMsgMap.put(moduleId, csItemMsgList);
                            }
                        }
                    }
                }
            }
        }
    }
}
