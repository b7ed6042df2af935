/*
 * Lists one user's check-in records for one day, twenty per page, on top of BaseListActivity with
 * MySignInfo rows. initView reads the user id and day from Intent extras. Each onResume runs a
 * pull refresh, which resets paging and requests page 0, while loading more increments
 * current_page first. Each reply updates cache_key, pages and current_page from the server, adds
 * the parsed records to mListData (cleared first on a pull) and notifies the list. HoldView binds
 * each record and, on click, opens AttendDetailActivity with a LocationOneModel converted from it.
 */
package com.jw.iworker.module.location.ui;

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
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 日程：某个人某一天的考勤(签到)记录，每页 20 条，点开看签到详情
 */
public class LocationCaleandarShotListActivity extends BaseListActivity<MySignInfo> {

    /**
     * The extra keys are public static fields so callers can use them to build the launching
     * Intent.
     */
    public static String USER_ID = "user_id";
    public static String CALEANDAR_TIME = "caleandar_time";
    /**
     * A fixed app_type value sent with every request.
     */
    private static final String APP_TYPE = "attend";

    /**
     * Stays 0 when the extra is missing; getParamter then returns null and no request is sent.
     */
    private long userId = 0;
    /** 毫秒，发给服务器时换成秒 */
    private long sinceTime;
    /**
     * The server's cache_key is echoed back on later page requests; a pull refresh resets it to
     * empty.
     */
    private String cache_key = "";
    private int current_page = 0;
    /**
     * The page count reported by the server; each pull refresh resets it to 1.
     */
    private int pages = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.LocationCaleandarShotListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent.hasExtra(USER_ID)) {
            userId = intent.getLongExtra(USER_ID, 0);
        }
        if (intent.hasExtra(CALEANDAR_TIME)) {
            sinceTime = intent.getLongExtra(CALEANDAR_TIME, 0);
        }
    }

    @Override
    protected void initData() {
        // Only an empty list is created here; the rows arrive from the refresh that onResume
        // starts.
        mListData = new ArrayList<>();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.home_new_location_item, null);
        return new HoldView(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.app_name_attend);
    }

    @Override
    public void onRefresh(int action) {
        // A pull resets cache_key, page and page count before requesting. Any other action
        // increments the page first, e.g. from 0 to 1, and appends.
        if (action == ACTION_PULL) {
            cache_key = "";
            current_page = 0;
            pages = 1;
            getAttendListForNet(true);
        } else {
            current_page++;
            getAttendListForNet(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means coming back from the detail screen reloads from page 0.
        onRefresh(ACTION_PULL);
    }

    //获取请求参数
    private Map<String, Object> getParamter() {
        // The result stays null unless both the user id and the day are non-zero.
        Map<String, Object> param = null;
        if (userId != 0 && sinceTime != 0) {
            param = new HashMap<>();
            param.put("cache_key", cache_key);
            param.put("app_type", APP_TYPE);
            param.put("select_user_id", userId);
            // Milliseconds become seconds by integer division, e.g. 1500000000999 becomes
            // 1500000000.
            param.put("select_date", sinceTime / 1000);
            param.put("page_count", 20);
            param.put("current_page", current_page);
        }
        return param;
    }

    //获取考勤列表
    private void getAttendListForNet(final boolean isNewGet) {
        Map<String, Object> params = getParamter();
        if (params != null) {
            NetworkLayerApi.getUserSchedulePostList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The refresh indicator stops before any parsing, including when the response
                    // is null.
                    onRefreshCompleted();
                    if (response != null) {
                        if (response.containsKey("cache_key")) {
                            cache_key = response.getString("cache_key");
                        }
                        if (response.containsKey("pages")) {
                            pages = response.getIntValue("pages");
                        }
                        if (response.containsKey("page")) {
                            // The server's page number replaces the local counter, so the next
                            // load-more counts on from the page the server reports.
                            current_page = response.getIntValue("page");
                        }
                        // The list is cleared only inside this branch, so a pull whose reply has
                        // no "data" key leaves the old rows showing.
                        if (response.containsKey("data")) {
                            JSONArray responseArray = response.getJSONArray("data");
                            // Only a pull empties the list; load-more adds the new records after
                            // the existing ones.
                            if (isNewGet) {
                                mListData.clear();
                            }
                            if (responseArray != null) {
                                for (int i = 0; i < responseArray.size(); i++) {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    // Null entries in the array are skipped, so each added record
                                    // comes from a JSON object.
                                    if (jsonObject != null) {
                                        mListData.add(SingleInfoHelper.singleInfoWithDictionary(jsonObject));
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The refresh indicator stops and a network error toast is shown; the list
                    // contents are left as they were.
                    onRefreshCompleted();
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    /**
     * An inner, non-static class, so it can read the activity's mListData and resources and start
     * activities from it.
     */
    class HoldView extends BaseViewHolder {
        TextView createTimeTv;
        TextView locationTv;
        ImageView mCamaraIv;
        ImageView creatorLogoIv;
        TextView createUserName;
        ImageView mAttenCustomerIv;
        TextView mAttenCustomerTv;
        TextView mAttenTaskTv;
        LinearLayout mAttenCustomerLayout;
        LinearLayout mAttendTaskLayout;
        RelativeLayout mAttendTypeLayout;
        TextView mAttendTypeTv;
        LinearLayout mAttenNodeLayout;
        TextView mAttenNodtTv;

        public HoldView(View itemView) {
            super(itemView);
            createTimeTv = (TextView) itemView.findViewById(R.id.attend_create_time_tv);
            locationTv = (TextView) itemView.findViewById(R.id.homepage_new_attend_tv);
            mCamaraIv = (ImageView) itemView.findViewById(R.id.attend_camara_image);
            creatorLogoIv = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            createUserName = (TextView) itemView.findViewById(R.id.atten_user_name_tv);
            mAttenCustomerIv = (ImageView) itemView.findViewById(R.id.attend_customer_image);
            mAttenCustomerTv = (TextView) itemView.findViewById(R.id.attend_customer_tv);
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
            // The adapter position indexes mListData directly; a null entry makes the click do
            // nothing.
            MySignInfo mData = mListData.get(adapterPosition);
            if (mData != null) {
                Intent intent = new Intent(LocationCaleandarShotListActivity.this, AttendDetailActivity.class);
                intent.putExtra("data", toChangeModel(mData));
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MySignInfo mAttendInfo = mListData.get(position);
            if (mAttendInfo == null) {
                return;
            }
            // With no user or a blank image URL, Glide.clear cancels any pending load into this
            // reused view before the placeholder is set, so an older request cannot replace it
            // later.
            if (mAttendInfo.getUser() != null) {
                if (StringUtils.isNotBlank(mAttendInfo.getUser().getProfile_image_url())) {
                    Glide.with(getBaseContext()).load(mAttendInfo.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(creatorLogoIv);
                } else {
                    Glide.clear(creatorLogoIv);
                    creatorLogoIv.setImageResource(R.mipmap.icon_jw_portrait);
                }
                createUserName.setText(mAttendInfo.getUser().getName());
            } else {
                Glide.clear(creatorLogoIv);
                creatorLogoIv.setImageResource(R.mipmap.icon_jw_portrait);
                createUserName.setText("");
            }
            // The task row appears only when the task id is positive and a task object is present.
            if (mAttendInfo.getTask_post_id() > 0 && mAttendInfo.getTask() != null) {
                mAttendTaskLayout.setVisibility(View.VISIBLE);
                mAttenTaskTv.setText(mAttendInfo.getTask().getText());
            } else {
                mAttendTaskLayout.setVisibility(View.GONE);
            }
            createTimeTv.setText(DateUtils.getStatusFormatDate(mAttendInfo.getDate()));
            locationTv.setText(mAttendInfo.getAddress());
            // All three optional layouts are hidden first and each branch below turns its own back
            // on, so a reused row keeps nothing from the previous record.
            mAttendTypeLayout.setVisibility(View.GONE);
            mAttenCustomerLayout.setVisibility(View.GONE);
            mAttenNodeLayout.setVisibility(View.GONE);
            String customerName = mAttendInfo.getCustomer() == null ? "" : mAttendInfo.getCustomer().getCustomer_name();
            // 客户拜访 / 考勤地址 / 门店地址，后者覆盖前者
            if (StringUtils.isNotBlank(customerName)) {
                mAttendTypeLayout.setVisibility(View.VISIBLE);
                mAttendTypeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_atten_green_backg_image));
                mAttendTypeTv.setText("客户拜访");
                mAttenCustomerLayout.setVisibility(View.VISIBLE);
                mAttenCustomerIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_atten_customer_image));
                mAttenCustomerTv.setText(customerName);
            }
            // Example: a record with both a customer and a company name ends up with the red
            // background, the company label and the company name, because this branch runs after
            // the customer branch.
            if (StringUtils.isNotBlank(mAttendInfo.getCompany_name())) {
                mAttendTypeLayout.setVisibility(View.VISIBLE);
                mAttendTypeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_atten_red_backg_image));
                mAttendTypeTv.setText("考勤地址");
                mAttenCustomerLayout.setVisibility(View.VISIBLE);
                mAttenCustomerIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_atten_complay_image));
                mAttenCustomerTv.setText(mAttendInfo.getCompany_name());
            }
            String store = mAttendInfo.getStore();
            if (StringUtils.isNotBlank(store)) {
                mAttendTypeLayout.setVisibility(View.VISIBLE);
                mAttendTypeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_atten_red_backg_image));
                mAttendTypeTv.setText("门店地址");
                mAttenCustomerLayout.setVisibility(View.VISIBLE);
                mAttenCustomerIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_atten_complay_image));
                // The store string is parsed as JSON and its "name" field is shown.
                JSONObject json = (JSONObject) JSONObject.parse(store);
                mAttenCustomerTv.setText(json.getString("name"));
            }
            if (StringUtils.isNotBlank(mAttendInfo.getRemarks())) {
                mAttenNodeLayout.setVisibility(View.VISIBLE);
                mAttenNodtTv.setText("备注: " + mAttendInfo.getRemarks());
            }
            // The camera icon reflects only whether a picture object exists, not whether any of
            // its URLs are filled.
            mCamaraIv.setVisibility(mAttendInfo.getPicture() != null ? View.VISIBLE : View.GONE);
        }

        /** 转成签到详情页读的 model */
        private LocationOneModel toChangeModel(MySignInfo info) {
            // Copies the record into the detail model. Picture fields become empty strings without
            // a picture, the customer becomes 0 and an empty string without a customer, and the
            // user becomes 0 and an empty string without a user.
            LocationOneModel model = new LocationOneModel();
            model.setId(info.getId());
            model.setLat(info.getLat());
            model.setLng(info.getLng());
            model.setAddress(info.getAddress());
            model.setAddress_id(info.getAddress_id());
            model.setBmiddle_pic(info.getPicture() == null ? "" : info.getPicture().getBmiddle_pic());
            model.setOriginal_pic(info.getPicture() == null ? "" : info.getPicture().getOriginal_pic());
            model.setThumbnail_pic(info.getPicture() == null ? "" : info.getPicture().getThumbnail_pic());
            model.setDate(info.getDate());
            model.setmCustomerId(info.getCustomer() == null ? 0 : info.getCustomer().getId());
            model.setmCustomerName(info.getCustomer() == null ? "" : info.getCustomer().getCustomer_name());
            model.setPost_comment_id(info.getPost_comment_id());
            // This uses the same task check as the binding, so a task id without a task object
            // leaves the model's task id at 0.
            if (info.getTask_post_id() > 0 && info.getTask() != null) {
                model.setTask_post_id(info.getTask_post_id());
            }
            model.setUserId(info.getUser() == null ? 0 : info.getUser().getId());
            model.setUserName(info.getUser() == null ? "" : info.getUser().getName());
            // The remarks are carried in the model's node field.
            model.setNode(info.getRemarks());
            return model;
        }
    }
}
