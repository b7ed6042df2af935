/*
 * Shows a paged list of attendance sign-in records tied to one post and one plan user, loaded from
 * the server. initData reads the post and user ids from the launching Intent, then onRefresh
 * either resets the paging state or advances the page and calls getListAttendForNet. Each request
 * sends the ids, the page, a page size of 20 and a cache key. The response's cache_key, pages and
 * page are written back into the fields and reused by the next request. HoldView binds each record
 * to a row, and a tap turns the record into a LocationOneModel and opens AttendDetailActivity with
 * it.
 */
package com.jw.iworker.module.workplan.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.SingleInfoHelper;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List screen whose rows are MySignInfo records held in the base class's mListData, which both the
 * network callback and HoldView read.
 */
public class PlanRelationAttendActivity extends BaseListActivity<MySignInfo> {
    /**
     * Intent extra key for the post whose attendance is listed, read as a long; without it post_id
     * stays 0 and no load is made.
     */
    public static final String RELATION_POST_ID = "relation_post_id";
    public static final String CREATE_USER_ID = "create_user_id";
    /**
     * Sent as plan_user_id; stays 0 when the CREATE_USER_ID extra is absent.
     */
    private long userId;
    private long post_id;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // hasExtra guards keep the field at its default 0 rather than overwriting a value with the
        // getLongExtra default.
        if(intent.hasExtra(RELATION_POST_ID)){
            post_id = intent.getLongExtra(RELATION_POST_ID,0);
        }
        if(intent.hasExtra(CREATE_USER_ID)){
            userId = intent.getLongExtra(CREATE_USER_ID,0);
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.PlanRelationAttendActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the row is built from the layout alone and attached later
        // by the list adapter.
        View view = View.inflate(getBaseContext(), R.layout.home_new_location_item, null);
        return new HoldView(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.app_name_attend);
    }
    /**
     * Empty on a fresh load, then replaced by whatever the server returns and echoed back on the
     * next page request.
     */
    private String cache_key = "";

    /**
     * Page index sent to the server; after each response it is overwritten by the server's page
     * value.
     */
    private int current_page = 0;
    /**
     * Page count from the last response; starts at 1 so the first load-more check passes before
     * any reply arrives.
     */
    private int pages = 1;



    @Override
    public void onRefresh(int action) {
        // A missing or non-positive post id stops every load, fresh or load-more, with a short
        // toast.
        if(post_id <= 0){
            ToastUtils.showShort("日志参数传入不对");
            return;
        }
        // Action 1 is a fresh load that resets paging; any other value is treated as load-more.
        // Example: the server replied pages=3 and page=3, so a load-more raises current_page to 4,
        // and 4 > 3 returns without a request.
        if(action == 1){
            cache_key = "";
            current_page = 0;
            pages = 1;
            getListAttendForNet(true);
        }else{
            current_page ++;
            if(current_page > pages)return;
            getListAttendForNet(false);
        }

    }
    /**
     * Reads the fields at call time, so it must run after onRefresh has updated current_page and
     * cache_key.
     */
    private Map<String,Object> getParamter(){
        Map<String,Object> param = new HashMap<>();
        param.put("post_id",post_id);
        param.put("plan_user_id",userId);
        param.put("current_page",current_page);
        param.put("page_count",20);
        param.put("cache_key",cache_key);
        return param;
    }

    /**
     * isGetNew true replaces the list contents with the response; false appends the response rows
     * to what is already shown.
     */
    private void getListAttendForNet(final boolean isGetNew) {
        NetworkLayerApi.getPlanRelationAttendList(getParamter(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Called first on success and on error, so the refresh indicator stops whatever
                // the response body holds.
                onRefreshCompleted();
                if (response != null) {
                    // A key missing from the response leaves the previous value in place, so for
                    // example an absent pages keeps the earlier page count.
                    if(response.containsKey("cache_key")){
                        cache_key = response.getString("cache_key");
                    }
                    if(response.containsKey("pages")){
                        pages = response.getIntValue("pages");
                    }
                    if(response.containsKey("page")){
                        // The server's page replaces the local counter, so the next load-more
                        // increments from the page the server reports.
                        current_page = response.getIntValue("page");
                    }
                    if(response.containsKey("data")){
                        JSONArray responseArray = response.getJSONArray("data");
                        // On a fresh load the list is cleared first, so a null or empty data array
                        // leaves no old rows. A null data array then ends handling here.
                        if(isGetNew){
                            mListData.clear();
                            notifyDataSetChanged();
                        }
                        if(responseArray == null) return;
                        List<MySignInfo> signInfosList = new ArrayList<>();
                        // On a load-more, an empty data array leaves mListData as it is.
                        if (responseArray != null && responseArray.size() > 0) {
                            int size = responseArray.size();
                            for (int i = 0; i < size; i++) {
                                // Null entries are skipped, so the appended list can be shorter
                                // than the data array.
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    // Each non-null entry is turned into a MySignInfo by
                                    // SingleInfoHelper and kept in the response's order.
                                    MySignInfo mySignInfo = SingleInfoHelper.singleInfoWithDictionary(responseArray.getJSONObject(i));
                                    signInfosList.add(mySignInfo);
                                }
                            }
                            if(isGetNew)mListData.clear();
                            mListData.addAll(signInfosList);
                            notifyDataSetChanged();
                        }
                    }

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
     * Row holder; views are looked up once in the constructor and refilled on every bind, because
     * holders are reused across positions.
     */
    class HoldView extends BaseViewHolder {

        TextView createTimeTv;
        TextView locationTv;
        ImageView locationTaskIv;
        ImageView mCamaraIv;
        ImageView creatorLogoIv;
        TextView createUserName;
        ImageView mAttenCustomerIv;
        TextView mAttenCustomerTv;
        ImageView mAttenTaskIv;
        TextView mAttenTaskTv;
        LinearLayout mAttenCustomerLayout;
        LinearLayout mAttendTaskLayout;
        RelativeLayout mAttendTypeLayout;
        private TextView mAttendTypeTv;
        LinearLayout mAttenNodeLayout;
        TextView mAttenNodtTv;
        public HoldView(View itemView) {
            super(itemView);
            createTimeTv = (TextView) itemView.findViewById(R.id.attend_create_time_tv);
            locationTv = (TextView) itemView.findViewById(R.id.homepage_new_attend_tv);
            locationTaskIv = (ImageView) itemView.findViewById(R.id.attend_task_image);
            mCamaraIv = (ImageView) itemView.findViewById(R.id.attend_camara_image);
            creatorLogoIv = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            createUserName = (TextView) itemView.findViewById(R.id.atten_user_name_tv);

            mAttenCustomerIv = (ImageView) itemView.findViewById(R.id.attend_customer_image);
            mAttenCustomerTv = (TextView) itemView.findViewById(R.id.attend_customer_tv);
            mAttenTaskIv = (ImageView) itemView.findViewById(R.id.attend_task_image);
            mAttenTaskTv = (TextView) itemView.findViewById(R.id.attend_task_tv);
            mAttenCustomerLayout = (LinearLayout) itemView.findViewById(R.id.attend_customer_layout);
            mAttendTaskLayout = (LinearLayout) itemView.findViewById(R.id.attend_task_layout);
            mAttendTypeLayout = (RelativeLayout) itemView.findViewById(R.id.attend_type_layout);
            mAttendTypeTv = (TextView) itemView.findViewById(R.id.attend_type_tv);
            mAttenNodeLayout = (LinearLayout) itemView.findViewById(R.id.attend_note_layout);
            mAttenNodtTv = (TextView) itemView.findViewById(R.id.attend_note_tv);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Reads the record by adapter position from the shared list, so the position must
            // still match mListData.
            MySignInfo mData = mListData.get(adapterPosition);
            if (mData != null) {
                Intent intent = new Intent(PlanRelationAttendActivity.this, AttendDetailActivity.class);
                LocationOneModel mLocationOneModel = toChangeModel(mData);
                intent.putExtra("data", mLocationOneModel);
                // Opens the detail screen with the converted record under the "data" extra.
                startActivityForResult(intent, 193);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MySignInfo mAttendInfo = mListData.get(position);
            if (mAttendInfo != null) {
                // Stays GONE here; the type badge is shown only by the customer, company or store
                // branches below.
                int typeLayoutVisable = View.GONE;
                // The avatar loads only when both the user and a non-blank image URL exist.
                if (mAttendInfo.getUser() != null && StringUtils.isNotBlank(mAttendInfo.getUser().getProfile_image_url())) {
                    Glide.with(getBaseContext()).load(mAttendInfo.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(creatorLogoIv);
                } else {
                    // Clearing the view cancels any load still pending from a previous bind of
                    // this recycled row before the placeholder is set.
                    Glide.clear(creatorLogoIv);
                    creatorLogoIv.setImageResource(R.mipmap.icon_jw_portrait);
                }
                createUserName.setText(mAttendInfo.getUser() != null ? mAttendInfo.getUser().getName() : "");
                // The task row needs both a positive task id and a task object, the same rule
                // toChangeModel uses when copying the task id.
                if (mAttendInfo.getTask_post_id() > 0&& mAttendInfo.getTask() != null) {

                    mAttendTaskLayout.setVisibility(View.VISIBLE);
                    String task = mAttendInfo.getTask().getText();
                    mAttenTaskTv.setText(task);
                } else {
                    mAttendTaskLayout.setVisibility(View.GONE);
                }
                createTimeTv.setText(DateUtils.getStatusFormatDate(mAttendInfo.getDate()));

                // Badge, customer row and note row are hidden first so a reused row shows nothing
                // left over from its last record.
                mAttendTypeLayout.setVisibility(typeLayoutVisable);
                locationTv.setText(mAttendInfo.getAddress());
                mAttenCustomerLayout.setVisibility(View.GONE);
                mAttenNodeLayout.setVisibility(View.GONE);
                String customerName = "";
                if(mAttendInfo.getCustomer() != null){
                    customerName = mAttendInfo.getCustomer().getCustomer_name();
                }

                // The customer, company and store checks run in that order, and each one that
                // matches overwrites the badge and label set before it. Example: a record with
                // both a customer name and a store shows the store badge and the store's name.
                if (StringUtils.isNotBlank(customerName)) {
                    mAttendTypeLayout.setVisibility(View.VISIBLE);
                    mAttendTypeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_atten_green_backg_image));
                    mAttendTypeTv.setText("客户拜访");
                    locationTv.setText(mAttendInfo.getAddress());
                    mAttenCustomerLayout.setVisibility(View.VISIBLE);
                    mAttenCustomerIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_atten_customer_image));
                    mAttenCustomerTv.setText(customerName);
                }
                if (StringUtils.isNotBlank(mAttendInfo.getCompany_name())) {
                    mAttendTypeLayout.setVisibility(View.VISIBLE);
                    mAttendTypeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_atten_red_backg_image));
                    mAttendTypeTv.setText("考勤地址");
                    locationTv.setText(mAttendInfo.getAddress());
                    mAttenCustomerLayout.setVisibility(View.VISIBLE);
                    mAttenCustomerIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_atten_complay_image));
                    mAttenCustomerTv.setText(mAttendInfo.getCompany_name());
                }
                String store = mAttendInfo.getStore();
                if (StringUtils.isNotBlank(store)) {
                    mAttendTypeLayout.setVisibility(View.VISIBLE);
                    mAttendTypeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_atten_red_backg_image));
                    mAttendTypeTv.setText("门店地址");
                    locationTv.setText(mAttendInfo.getAddress());
                    mAttenCustomerLayout.setVisibility(View.VISIBLE);
                    mAttenCustomerIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_atten_complay_image));
                    // The store field holds JSON text, and only its "name" key is shown.
                    JSONObject json = (JSONObject) JSONObject.parse(store);
                    String store_name = json.getString("name");
                    mAttenCustomerTv.setText(store_name);
                }
                // The note row appears only for non-blank remarks, with the remarks after a fixed
                // prefix.
                if (StringUtils.isNotBlank(mAttendInfo.getRemarks())) {
                    mAttenNodeLayout.setVisibility(View.VISIBLE);
                    mAttenNodtTv.setText("备注: " + mAttendInfo.getRemarks());
                }
                // The camera icon shows whenever a picture object exists, whatever its URLs hold.
                if (mAttendInfo.getPicture() != null) {
                    mCamaraIv.setVisibility(View.VISIBLE);
                } else {
                    mCamaraIv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Copies a record into the model the detail screen takes. A null record gives an empty
         * model, and a missing picture, customer or user gives "" for text and 0 for ids.
         */
        private LocationOneModel toChangeModel(MySignInfo mLocationListModel) {
            LocationOneModel mLocationOneModel = new LocationOneModel();
            if (mLocationListModel != null) {
                mLocationOneModel.setId(mLocationListModel.getId());
                mLocationOneModel.setLat(mLocationListModel.getLat());
                mLocationOneModel.setLng(mLocationListModel.getLng());
                mLocationOneModel.setAddress(mLocationListModel.getAddress());
                mLocationOneModel.setAddress_id(mLocationListModel.getAddress_id());
                mLocationOneModel.setBmiddle_pic(mLocationListModel.getPicture() == null ? "" :
                        mLocationListModel.getPicture().getBmiddle_pic());
                mLocationOneModel.setDate(mLocationListModel.getDate());
                mLocationOneModel.setmCustomerId(mLocationListModel.getCustomer() == null ? 0 : mLocationListModel.getCustomer().getId());
                mLocationOneModel.setmCustomerName(mLocationListModel.getCustomer() == null ? "" : mLocationListModel.getCustomer().getCustomer_name());
                mLocationOneModel.setPost_comment_id(mLocationListModel.getPost_comment_id());
                mLocationOneModel.setOriginal_pic(mLocationListModel.getPicture() == null ? "" :
                        mLocationListModel.getPicture().getOriginal_pic());
                mLocationOneModel.setThumbnail_pic(mLocationListModel.getPicture() == null ? "" :
                        mLocationListModel.getPicture().getThumbnail_pic());
                long taskID = mLocationListModel.getTask_post_id();
                // The task id is copied only when the task object is also present; otherwise the
                // model keeps its own default.
                if (taskID > 0 && mLocationListModel.getTask() != null) {
                    mLocationOneModel.setTask_post_id(mLocationListModel.getTask_post_id());
                }

                mLocationOneModel.setUserId(mLocationListModel.getUser() == null ? 0 : mLocationListModel.getUser().getId());
                mLocationOneModel.setUserName(mLocationListModel.getUser() == null ? "" : mLocationListModel.getUser().getName());
                // The record's remarks are passed through as the model's node text.
                mLocationOneModel.setNode(mLocationListModel.getRemarks());
            }
            return mLocationOneModel;
        }
    }
}
