/*
 * Shows one day's schedule for one user as a pull-to-refresh list, where tapping a row opens a
 * detail screen. initView reads the day (epoch milliseconds) and the user id from the intent and
 * builds the adapter with a click handler that routes on apptype. initData sets the title, the
 * top-right popup and hands the adapter and a refresh callback to the swipe layout. Every onResume
 * and every pull calls loadDataFromNet, which merges the server's "data" items with "attend_data"
 * items rebuilt as apptype 1000 rows. The result is then passed to the adapter, and since
 * refreshMore is empty the list only ever holds the latest response.
 */
package com.jw.iworker.module.mySchedule.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.Helper.PostPicturesHelper;
import com.jw.iworker.db.Helper.ScheduleListHelper;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.ScheduleListModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.mySchedule.adapter.ScheduleListAdapter;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleListActivity extends BaseActivity {

    /**
     * Intent extra keys: callers put the day in epoch milliseconds under TIME_KEY and the user id
     * under USER_ID_KEY.
     */
    public static final String TIME_KEY = "time_key";
    public static final String USER_ID_KEY = "user_id_key";

    /**
     * Day shown, in milliseconds; it drives the title, the choice of popup variant and the request
     * date, which is sent in seconds.
     */
    private long mSinceTime;
    private long mUserId;

    @Override
    protected int getActivityTag() {
        return R.integer.ScheduleListActivity;
    }

    MySwipeRefreshLayout mySwipeRefreshLayout;
    ScheduleListAdapter scheduleListAdapter;

    @Override
    protected void initView() {
        // Both extras default to 0 when missing, so a bare intent requests date "0" for user 0.
        mSinceTime = getIntent().getLongExtra(TIME_KEY, 0);
        mUserId = getIntent().getLongExtra(USER_ID_KEY, 0);
        scheduleListAdapter = new ScheduleListAdapter();
        // Routing by apptype: 2 opens the task screen, 10 the work plan screen, 1000 the
        // attendance screen, 7 the flow screen; any other type does nothing on tap.
        scheduleListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                ScheduleListModel model = scheduleListAdapter.getDataAtPosition(position);
                Intent intent = null;
                if (model.getApptype() == 2) {
                    intent = new Intent(ScheduleListActivity.this, TaskDetailActivity.class);
                    intent.putExtra("id", model.getId());
                    startActivity(intent);

                } else if (model.getApptype() == 10) {
                    intent = new Intent(ScheduleListActivity.this, WorkPlanDetailActivity.class);
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                } else if (model.getApptype() == 1000) {
                    intent = new Intent(ScheduleListActivity.this, AttendDetailActivity.class);
                    // The attendance screen takes a LocationOneModel rebuilt from the row; user
                    // and picture fields are copied only when present, and rows built from
                    // attend_data never set a user.
                    LocationOneModel mLocationOneModel = new LocationOneModel();
                    mLocationOneModel.setId(model.getId());
                    mLocationOneModel.setAddress(model.getText());
                    mLocationOneModel.setLat(model.getLat());
                    mLocationOneModel.setLng(model.getLng());
                    mLocationOneModel.setDate(model.getCreated_at());
                    if (model.getUser() != null) {
                        mLocationOneModel.setUserId(model.getUser().getId());
                        mLocationOneModel.setUserName(model.getUser().getName());
                    }
                    if (model.getPicture() != null) {
                        mLocationOneModel.setOriginal_pic(model.getPicture().getOriginal_pic());
                        mLocationOneModel.setThumbnail_pic(model.getPicture().getThumbnail_pic());
                    }
                    // When the row has a positive task_post_id, it is copied and the detail screen
                    // is told not to show its right view; otherwise that extra is not put at all.
                    if (model.getTask_post_id() > 0) {
                        mLocationOneModel.setTask_post_id(model.getTask_post_id());
                        intent.putExtra(AttendDetailActivity.SHOW_RIGHT_VIEW, false);
                    }
                    intent.putExtra("data", mLocationOneModel);
                    startActivity(intent);
                } else if (model.getApptype() == 7) {
                    Intent intent1 = new Intent();
                    intent1.setClass(ScheduleListActivity.this, FlowDetailsActivity.class);
                    intent1.putExtra("postid", model.getId());
                    // The flow screen gets the fixed post name "请假" together with the post id,
                    // apptype and the sender's screen name.
                    intent1.putExtra("postname", "请假");
                    intent1.putExtra("apptype", model.getApptype());
                    intent1.putExtra("name", model.getUser().getScreen_name());
                    startActivity(intent1);
                }

            }
        });
    }

    @Override
    protected void initEvent() {
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initData() {
        setText(DateUtils.format(mSinceTime,"yyyy-M-d"));
        setLeftDefault();
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses grid variant 2 when the shown day is today and variant 5 for any other
                // day.
                if (DateUtils.isSameDay(mSinceTime,Calendar.getInstance().getTimeInMillis())) {
                    PopupWindowUtils.showHomePageGridView(2, ScheduleListActivity.this, mySwipeRefreshLayout);
                } else {
                    PopupWindowUtils.showHomePageGridView(5, ScheduleListActivity.this, mySwipeRefreshLayout);
                }
            }
        });
        mySwipeRefreshLayout.setAdapter(scheduleListAdapter);
        mySwipeRefreshLayout.setRefreshAction(new MyRefreshInvoke(this), false);
    }

    /**
     * Refresh callback for the swipe layout; refreshNew resolves the stored activity reference and
     * reloads only if it still resolves.
     */
    private class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface {
        private WeakReference<ScheduleListActivity> mScheduleListActivityWeakReference = null;

        public MyRefreshInvoke(ScheduleListActivity scheduleListActivity) {
            mScheduleListActivityWeakReference = new WeakReference<>(scheduleListActivity);
        }

        @Override
        public void refreshNew() {
            if (mScheduleListActivityWeakReference != null) {
                ScheduleListActivity scheduleListActivity = mScheduleListActivityWeakReference.get();
                if (scheduleListActivity != null) {
                    scheduleListActivity.loadDataFromNet();
                }
            }
        }

        @Override
        public void refreshMore() {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail screen re-fetches the day from the
        // server.
        loadDataFromNet();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_message;
    }

    /**
     * 网络加载数据
     */
    private void loadDataFromNet() {
        NetworkLayerApi.requestCalendarList(prepareParams(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The spinner is dismissed first on success and on error alike, so it never stays
                // up after a reply; a null response leaves the list as it was.
                mySwipeRefreshLayout.disMissRefreshAnimation();
                if (response != null) {
                    JSONArray dataJson = response.getJSONArray("data");
                    List<ScheduleListModel> scheduleListModels = new ArrayList<>();
                    for (int i = 0;i < dataJson.size();i++) {
                        ScheduleListModel scheduleListModel = ScheduleListHelper.singleInfoWithDictionary(dataJson.getJSONObject(i));
                        scheduleListModels.add(scheduleListModel);
                    }
                    // Attendance entries become apptype 1000 rows so the click handler sends them
                    // to the attendance screen; Double.parseDouble throws on a missing or
                    // non-numeric "date".
                    JSONArray attendJsonArray = response.getJSONArray("attend_data");
                    for (int i = 0; i < attendJsonArray.size(); i++) {
                        JSONObject o = (JSONObject) attendJsonArray.get(i);
                        ScheduleListModel scheduleListModel = new ScheduleListModel();
                        scheduleListModel.setApptype(1000);
                        scheduleListModel.setCreated_at(Double.parseDouble(o.getString("date")));
                        scheduleListModel.setId(o.getLongValue("id"));
                        scheduleListModel.setText(o.getString("address"));
                        scheduleListModel.setLat(o.getDoubleValue("lat"));
                        scheduleListModel.setLng(o.getDoubleValue("lng"));
                        scheduleListModel.setTask_post_id(o.getIntValue("task_post_id"));
                        // The picture is parsed only when the "picture" key exists; otherwise the
                        // row keeps no picture and the click handler skips the picture fields.
                        if (o.containsKey("picture")){
                            JSONObject pictureJson = o.getJSONObject("picture");
                            PostPicture picturesModel = PostPicturesHelper.postPicturesWithDictionary(pictureJson);
                            scheduleListModel.setPicture(picturesModel);

                        }
                        scheduleListModels.add(scheduleListModel);
                    }
                    // Attendance rows come after the "data" rows; nothing here sorts the merged
                    // list.
                    notifyDataChanged(scheduleListModels);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
        });
    }


    /**
     * 组织接口数据
     */
    private Map<String, Object> prepareParams() {
        Map<String, Object> params = new HashMap<>();
        // The day goes out in whole seconds as a string: 1500000000123 ms becomes "1500000000".
        params.put("date", String.valueOf(mSinceTime / 1000));
        params.put("user_id", mUserId);
        return params;
    }

    /**
     * 刷新列表数据
     */
    private void notifyDataChanged(List<ScheduleListModel> scheduleListModel) {
        scheduleListAdapter.refreshWithLocalData(scheduleListModel);

    }
}
