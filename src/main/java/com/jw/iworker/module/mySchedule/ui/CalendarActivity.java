/*
 * Shows a month calendar of one user's schedule, starting with the logged-in user.
 * ScheduleMonthViewHelp draws the month and reports the visible range back through
 * mChangMonthListner. getCalendarData sends that range to the server and hands the parsed days,
 * holidays and workdays to the helper. Picking a day calls getPostNumber, which fills a panel of
 * five per-category counts; tapping a count opens that category's list for the same user and date.
 * Users with rights over more than one user can tap the title to switch the viewed user. initView
 * must run before initEvent, because the helper needs the container and the screen width that
 * initView sets.
 */
package com.jw.iworker.module.mySchedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.CakendarPostBeanHelper;
import com.jw.iworker.db.Helper.ScheduleIndexHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.ScheduleIndex;
import com.jw.iworker.help.ScheduleMonthViewHelp;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.LeaveCaleandarSnapShotListActivity;
import com.jw.iworker.module.location.ui.LocationCaleandarShotListActivity;
import com.jw.iworker.module.mySchedule.bean.CakendarPostBean;
import com.jw.iworker.module.mySchedule.bean.ScheduleMonthCurrent;
import com.jw.iworker.module.publicModule.ui.SelectAtPeopleActivity;
import com.jw.iworker.module.task.ui.TaskCaleandarSnapShotListActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowCaleandarShotListActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanCaleandarSnapShotListActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Visible range in milliseconds, set only by CallBaskRefresh; it stays 0 until the helper
     * first reports a range.
     */
    public long mFirstDateOfView = 0;
    public long mEndDateOfView = 0;

    private LogLinearLayout mScheduleContainerLayout;
    private LinearLayout calendarPostLayout;
    private LogTextView mScheduleTimeTv;
    private TextView mScheduleLeftBt, mScheduleRightBt;
    private ContentRelativeLayout taskLayout, taskFlowLayout,attendLayout,workplanLayout,flowLeaveLayout;
    String calendarTitleName;

    private int scrrenWidth;

    private ScheduleMonthViewHelp mScheduleMonthViewHelper;
    /**
     * Selected month and day. The same object is handed to the helper, and its time is sent with
     * count requests and list launches.
     */
    private Calendar mCalSelected = Calendar.getInstance();
    /**
     * User whose schedule is shown: read from preferences in initData and replaced by the picker
     * result.
     */
    long mScheduleUserId;

    private void updateUIByPermission(Set<Long> permissionUserIds){
        // The title becomes a picker only when the set holds more than one id. The ids are copied
        // into a long array so they can go into the intent, and request code 161 is checked again
        // in onActivityResult.
        if(permissionUserIds.size()>1){
            final long[] idslong =new long[permissionUserIds.size()];
            int i = 0;
            for(long id:permissionUserIds){
                idslong[i] = id;
                i++;
            }
            setText(calendarTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CalendarActivity.this, SelectAtPeopleActivity.class);
                    intent.putExtra("extra.param.back.name.key", 225);
                    intent.putExtra("type", SelectAtPeopleActivity.DataSourceType.MYSELF_USERS);
                    intent.putExtra("ids",idslong);
                    startActivityForResult(intent, 161);
                }
            });
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CalendarActivity;
    }

    @Override
    protected void initView() {
        calendarTitleName = UserHelper.getLoginUserName().concat("的日程");
        setText(calendarTitleName);
        // The stored user id defaults to 0 when none is saved; external users skip the picker
        // setup.
        if(!PermissionUtils.isExternal((Long)PreferencesUtils.getPreferenceValue("iworker.userid", (long)0))){//非外部人员可选择查看他人日程
            Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long)PreferencesUtils.getPreferenceValue("iworker.userid", (long)0));
            updateUIByPermission(permissionUsers);
        }

        setLeftDefault();
        // This listener reads mScheduleContainerLayout only on click, after initView has assigned
        // it below.
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowUtils.showHomePageGridView(2, CalendarActivity.this, mScheduleContainerLayout);
            }
        });

        mScheduleContainerLayout = (LogLinearLayout) findViewById(R.id.schedule_view_container_layout);
        mScheduleTimeTv = (LogTextView) findViewById(R.id.tv_Top_Date);
        mScheduleLeftBt = (TextView) findViewById(R.id.btn_pre_day);
        mScheduleRightBt = (TextView) findViewById(R.id.btn_next_day);

        calendarPostLayout = (LinearLayout) findViewById(R.id.calendar_post_layout);
        taskLayout = (ContentRelativeLayout)findViewById(R.id.calendar_task_layout);
        taskFlowLayout = (ContentRelativeLayout)findViewById(R.id.calendar_task_flow_layout);
        attendLayout = (ContentRelativeLayout)findViewById(R.id.calendar_attend_layout);
        workplanLayout = (ContentRelativeLayout)findViewById(R.id.calendar_workplan_layout);
        flowLeaveLayout = (ContentRelativeLayout)findViewById(R.id.calendar_flow_leave_layout);

        // Screen width in pixels, passed to the helper when it is built in initEvent.
        scrrenWidth = getWindowManager().getDefaultDisplay().getWidth();
        setTitle();
    }

    @Override
    protected void initEvent() {
        mScheduleLeftBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Moves back one month, redraws the helper and title, then refetches using
                // whatever range the helper last reported.
                Date d = DateUtils.dateAdd(mCalSelected.getTime(),  Calendar.MONTH, -1);
                mCalSelected.setTime(d);
                mScheduleMonthViewHelper.setSelectCalcalendar(mCalSelected);
                mScheduleMonthViewHelper.refreshCalcalendarUi();
                setTitle();
                getCalendarData();
            }
        });
        mScheduleRightBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the previous-month handler, one month forward.
                Date d = DateUtils.dateAdd(mCalSelected.getTime(),  Calendar.MONTH, 1);
                mCalSelected.setTime(d);
                mScheduleMonthViewHelper.setSelectCalcalendar(mCalSelected);
                mScheduleMonthViewHelper.refreshCalcalendarUi();
                setTitle();
                getCalendarData();
            }
        });
        taskLayout.setOnClickListener(this);
        taskFlowLayout.setOnClickListener(this);
        attendLayout.setOnClickListener(this);
        flowLeaveLayout.setOnClickListener(this);
        workplanLayout.setOnClickListener(this);
        // Built here rather than in initView so that it gets the container and width that initView
        // has already looked up; setSelectCalcalendar and the listener must be set before initData
        // and generateContentView.
        mScheduleMonthViewHelper = new ScheduleMonthViewHelp(this,mScheduleContainerLayout, scrrenWidth);
        mScheduleMonthViewHelper.setSelectCalcalendar(mCalSelected);
        mScheduleMonthViewHelper.setChangMonthListner(mChangMonthListner);
        mScheduleMonthViewHelper.initData();
        mScheduleMonthViewHelper.generateContentView();
    }

    @Override
    protected void initData() {
        mScheduleUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid",(long)0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns. onActivityResult runs before onResume, so a
        // newly picked user's data loads here.
        getCalendarData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.schedule_manager_layout;
    }

    private ScheduleMonthViewHelp.ChangMonthListner mChangMonthListner = new ScheduleMonthViewHelp.ChangMonthListner() {

        @Override
        public void CallBaskToDetail(Calendar pCalcalendar) {

        }

        @Override
        public void CallBaskRefresh(long firstMonthTime, long lastMonthTime, boolean isNeedQueryDb) {
            // Stores the new range before querying, so getCalendarData sends the bounds just
            // reported. The title updates even when no query is needed.
            mFirstDateOfView = firstMonthTime;
            mEndDateOfView = lastMonthTime;
            if (isNeedQueryDb) {
                getCalendarData();
            }
            setTitle();
        }

        @Override
        public void selectDateWidget(ScheduleIndex pDateAffairData) {
            // Each day selection fetches fresh counts for mCalSelected.
            getPostNumber();
        }
    };

    public void setTitle(){
        // Year then an unpadded month number, with Chinese unit characters.
        mScheduleTimeTv.setText(DateUtils.format(mCalSelected.getTime(), "yyyy年M月"));
    }

    //碎片页面信息展示:
    private void initItemDataView(CakendarPostBean cakendarPostBean){
        // A null bean shows 0 in all five rows. This is the path the error handler uses.
        taskLayout.setRightTextViewText(String.valueOf(cakendarPostBean==null?0:cakendarPostBean.getTask()));
        taskFlowLayout.setRightTextViewText(String.valueOf(cakendarPostBean==null?0:cakendarPostBean.getTaskflow()));
        attendLayout.setRightTextViewText(String.valueOf(cakendarPostBean==null?0:cakendarPostBean.getAttend()));
        workplanLayout.setRightTextViewText(String.valueOf(cakendarPostBean==null?0:cakendarPostBean.getWorkplan()));
        flowLeaveLayout.setRightTextViewText(String.valueOf(cakendarPostBean==null?0:cakendarPostBean.getLeave()));

        AnimationSet set = new AnimationSet(true);
        Animation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        set.addAnimation(alpha);
        // Slides in from 30% of its width to the left, fading in
        // over 300 ms.
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.3f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translate.setDuration(300);
        set.addAnimation(translate);
        // A 0.5 delay means each child starts half a duration, 150 ms, after the previous one. The
        // fifth row starts at 600 ms and ends at 900 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);


        calendarPostLayout.setLayoutAnimation(controller);
        // The panel is shown again only here, after numberViewGone hid it.
        calendarPostLayout.setVisibility(View.VISIBLE);
    }

    //碎片页面隐藏
   private void numberViewGone(){
        // Hides the counts panel so a previous day's numbers are not shown while a new request is
        // pending.
        calendarPostLayout.setVisibility(View.GONE);
    }

    /*** 获取日历数据*/
    private void getCalendarData(){
        Map<String,Object> params =new HashMap<String,Object>();
        // The server takes seconds, so both millisecond bounds are divided by 1000; for example
        // 86,400,000 ms becomes 86,400.
        long start_date = mFirstDateOfView / 1000;
        long end_date = mEndDateOfView / 1000;
        params.put("start_date",start_date);
        params.put("end_date",end_date);
        params.put("user_id",mScheduleUserId);


        NetworkLayerApi.requestCalendar(this, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                ScheduleMonthCurrent scheduleMonthCurrent=new ScheduleMonthCurrent();
                // Each key is parsed only if present, so missing parts stay null in the object
                // passed to the helper.
                if (response.containsKey("sheduleIndex")){//实体化 ScheduleIndex
                    JSONArray sheduleIndexArray = response.getJSONArray("sheduleIndex");
                    List<ScheduleIndex> scheduleIndexes = new ArrayList<ScheduleIndex>();
                    for (int i = 0; i < sheduleIndexArray.size(); i++) {
                        ScheduleIndex scheduleIndex = ScheduleIndexHelper.sendScheduleIndexWithDictionary(sheduleIndexArray.getJSONObject(i));
                        scheduleIndexes.add(scheduleIndex);
                    }
                    scheduleMonthCurrent.setSheduleIndex(scheduleIndexes);
                }
                if(response.containsKey("holidays")){
                    JSONArray holidaysArray = response.getJSONArray("holidays");
                    scheduleMonthCurrent.setHolidays(StringUtils.getStringFromJsonArray(holidaysArray));
                }

                if(response.containsKey("workdays")){
                    JSONArray workdays = response.getJSONArray("workdays");
                    scheduleMonthCurrent.setWorkdays(StringUtils.getStringFromJsonArray(workdays));
                }
                // The helper gets the whole parsed month at once; on error it gets nothing and
                // keeps what it had.
                mScheduleMonthViewHelper.refreshCalcalendarDatas(scheduleMonthCurrent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The calendar is left unchanged on a network error; only a toast is shown.
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /***碎片*/
    private void getPostNumber(){
        numberViewGone();
        Map<String,Object> params =new HashMap<String,Object>();
        params.put("select_user_id",mScheduleUserId);
        // Sends the selected time in seconds, while the list screens in onClick get milliseconds.
        params.put("select_date",mCalSelected.getTimeInMillis()/1000);
        NetworkLayerApi.getScheduleItemPostNumber(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    CakendarPostBean cakendarPostBean = CakendarPostBeanHelper.parsingCakendarPostBeanForJson(response.getJSONObject("schedule_lists"));
                    // If the parsed bean is null the panel stays hidden, because numberViewGone
                    // already ran.
                    if (cakendarPostBean != null) {
                        initItemDataView(cakendarPostBean);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the panel is shown with zeros, not left hidden.
                initItemDataView(null);
                ToastUtils.showNetErrorToast();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 161) {//被查看人员
            if (resultCode == Activity.RESULT_OK) {
                // Writes the title view directly with the picked name plus the schedule suffix.
                TextView mTitleTv = (TextView) findViewById(R.id.title_tv);
                mTitleTv.setText(data.getStringExtra("extra.param.user.name.key").concat("的日程"));
                // The id arrives as a String extra, and Long.parseLong throws if it is not
                // numeric. Data is reloaded for this id in onResume.
                mScheduleUserId = Long.parseLong(data.getStringExtra("extra.param.user.id.key"));
                setTitle();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         // Each row opens its own list screen with the viewed user and the selected time in
         // milliseconds, so the list matches the day whose counts were shown.
         case R.id.calendar_task_layout:
             Intent taskIntent = new Intent();
             taskIntent.setClass(this,TaskCaleandarSnapShotListActivity.class);
             taskIntent.putExtra(TaskCaleandarSnapShotListActivity.USER_ID,mScheduleUserId);
             taskIntent.putExtra(TaskCaleandarSnapShotListActivity.CALEANDAR_TIME,mCalSelected.getTimeInMillis());
             startActivity(taskIntent);
             break;
         case R.id.calendar_task_flow_layout:
             Intent taskFlowIntent = new Intent();
             taskFlowIntent.setClass(this,TaskFlowCaleandarShotListActivity.class);
             taskFlowIntent.putExtra(TaskFlowCaleandarShotListActivity.USER_ID,mScheduleUserId);
             taskFlowIntent.putExtra(TaskFlowCaleandarShotListActivity.CALEANDAR_TIME,mCalSelected.getTimeInMillis());
             startActivity(taskFlowIntent);
             break;
         case R.id.calendar_workplan_layout:
             Intent workplanIntent = new Intent();
             workplanIntent.setClass(this,WorkPlanCaleandarSnapShotListActivity.class);
             workplanIntent.putExtra(WorkPlanCaleandarSnapShotListActivity.USER_ID,mScheduleUserId);
             workplanIntent.putExtra(WorkPlanCaleandarSnapShotListActivity.CALEANDAR_TIME,mCalSelected.getTimeInMillis());
             startActivity(workplanIntent);
             break;
         case R.id.calendar_attend_layout:
             Intent attendIntent = new Intent();
             attendIntent.setClass(this,LocationCaleandarShotListActivity.class);
             attendIntent.putExtra(LocationCaleandarShotListActivity.USER_ID,mScheduleUserId);
             attendIntent.putExtra(LocationCaleandarShotListActivity.CALEANDAR_TIME,mCalSelected.getTimeInMillis());
             startActivity(attendIntent);
             break;
         case R.id.calendar_flow_leave_layout:
             Intent leaveIntent = new Intent();
             leaveIntent.setClass(this,LeaveCaleandarSnapShotListActivity.class);
             leaveIntent.putExtra(LeaveCaleandarSnapShotListActivity.USER_ID,mScheduleUserId);
             leaveIntent.putExtra(LeaveCaleandarSnapShotListActivity.CALEANDAR_TIME,mCalSelected.getTimeInMillis());
             startActivity(leaveIntent);
             break;
     }
    }
}
