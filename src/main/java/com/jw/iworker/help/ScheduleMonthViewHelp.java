/*
 * Lays out a month calendar as rows of day cells inside a LinearLayout and fills the cells with
 * schedule data by position. initData works out the visible date range from the selected date and
 * asks the listener to load data for that range. generateContentView then builds one
 * DateWidgetDayCell per grid slot, and refreshCalcalendarDatas or updateCalendar hands out mData
 * entries in grid order. setSelectCalcalendar and setChangMonthListner must be called before
 * initData, which reads mCalSelected and calls the listener without null checks. A tap inside the
 * shown month moves the selection, while a tap on a day from a neighbouring month rebuilds the
 * whole grid.
 */
package com.jw.iworker.help;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.jw.iworker.db.model.New.ScheduleIndex;
import com.jw.iworker.module.mySchedule.bean.ScheduleMonthCurrent;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.DateWidgetDayCell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ScheduleMonthViewHelp {

    private Context mCtx;

    private int mScrrenWidth;

    private long mFirstDateOfView;

    private long mEndDateOfView;

    /**
     * Width of one day cell in pixels, set once in the constructor; cell height is this plus 10.
     */
    private float iDayCellSize;

    private LinearLayout mConView;

    /**
     * Cells in grid order, so a cell's index equals its id (row * 7 + column) and the index of its
     * entry in mData.
     */
    private ArrayList<DateWidgetDayCell> mDateDell=new ArrayList<DateWidgetDayCell>();
    // 数据源
    private List<ScheduleIndex> mData = Collections.synchronizedList(new ArrayList<ScheduleIndex>());

    // 当前时间（今日）
    private Calendar mCalToday = Calendar.getInstance();
    // 日历显示日期
    private Calendar mCalCalendar = Calendar.getInstance();
    // 当前选择日期
    private Calendar mCalSelected;

    /**
     * Set by initData to 4, 5 or 6 rows, since a month of 28–31 days plus 0–6 leading days spans
     * 28 to 37 slots.
     */
    private int mRowNum = 0;
    private int mColNum = 7;



    private ChangMonthListner mChangMonthListner;

    // 存储节假日数据
    private ScheduleMonthCurrent mScheduleHolidayModle;


    public ScheduleMonthViewHelp(Context ctx,LinearLayout ContainerView,int mScrrenWidth) {
        mCtx=ctx;
        this.mScrrenWidth=mScrrenWidth;
        this.mConView=ContainerView;
        // Float division plus one, e.g. a 1080 px width gives 1080 / 7 + 1 ≈ 155.29.
        iDayCellSize = (float) this.mScrrenWidth / mColNum + 1;
    }
    /**
     * compute the date range shown by the month view and request its data
     */
    public void initData() {
        // Works on a copy set to the 1st of the selected month so mCalSelected itself is not
        // moved.
        Calendar cal = Calendar.getInstance();
        cal.setTime(mCalSelected.getTime());
        cal.set(Calendar.DATE, 1);
        int week = cal.get(Calendar.DAY_OF_WEEK);// 当月的第一天星期几
        int allDay = mCalSelected.getActualMaximum(Calendar.DAY_OF_MONTH);// 当月有多少天
        // The grid starts on Sunday (DAY_OF_WEEK 1), so this is how many days of the previous
        // month lead the grid.
        int startAddDay = week - 1;
        int endAddDay;
        if (week > 1) {
            allDay += startAddDay;
        }
        // Rounds the slot count up to whole weeks, e.g. a 31-day month starting Wednesday (week 4)
        // gives 3 + 31 = 34 slots, 34 % 7 = 6, so 5 rows.
        int moreDay = allDay % mColNum;
        if (moreDay > 0) {
            mRowNum = (allDay / mColNum) + 1;// 显示多少行
        } else {
            mRowNum = (allDay / mColNum);
        }

        // First visible day keeps the selected date's time of day; in the example it is the Sunday
        // 3 days before the 1st.
        cal.add(Calendar.DATE, -startAddDay);// 当月第一天-多余的天数
        mFirstDateOfView = cal.getTimeInMillis();

        // The end is the first day past the grid (first day + 35 days in the example); both bounds
        // then go to CallBaskRefresh with isTap false.
        endAddDay = mRowNum * mColNum;// 周数*每周的天数
        cal.add(Calendar.DATE, endAddDay);
        mEndDateOfView = cal.getTimeInMillis();
        // 刷新数据
        mChangMonthListner.CallBaskRefresh(mFirstDateOfView, mEndDateOfView, false);
    }

    /**
     * generate dayview
     */
    public void generateContentView() {
        // Clears old rows and cells so the new cells' ids and list positions start again at 0.
        mConView.removeAllViews();
        mDateDell.clear();
        // Walks the grid from its first day, moving forward one day per cell at the end of the
        // inner loop.
        mCalCalendar.setTimeInMillis(mFirstDateOfView);

        for (int iRow = 0; iRow < mRowNum; iRow++) {

            LinearLayout layRow = ViewUtils.createLayout(LinearLayout.HORIZONTAL, mCtx);

            for (int iDay = 0; iDay < mColNum; iDay++) {

                DateWidgetDayCell mDayCell = new DateWidgetDayCell(mCtx, iDayCellSize, iDayCellSize+10);
                // The id is what the click handler compares to find the tapped cell.
                mDayCell.setId(iRow * mColNum + iDay);
                mDayCell.setItemClick(mOnDayCellClick);

                String mDateTime = DateUtils.format(mCalCalendar.getTime(), "yyyyMMdd");
                int mDayOfWeek = mCalCalendar.get(Calendar.DAY_OF_WEEK);
                int mCurrentYear = mCalCalendar.get(Calendar.YEAR);
                int mCurrentMonth = mCalCalendar.get(Calendar.MONTH);
                int mCurrentDayOfMonth = mCalCalendar.get(Calendar.DAY_OF_MONTH);
                boolean isSameDay=DateUtils.isSameDay(mCalCalendar.getTimeInMillis(), mCalToday.getTimeInMillis());
                int mCurrentSelectMonth = mCalSelected.get(Calendar.MONTH);
                boolean mIsRestDay = false;
                // Weekends are rest days by default; the holiday data below can override this.
                if (mDayOfWeek == Calendar.SATURDAY || Calendar.SUNDAY == mDayOfWeek) {
                    mIsRestDay = true;
                }
                String mHolidayName = "";
                // Dates are matched as yyyyMMdd keys; the holiday check runs after the workday
                // check, so a date listed in both ends up as a rest day.
                if (mScheduleHolidayModle != null) {
                    if (CollectionUtils.isNotEmpty(StringUtils.converStringToList(mScheduleHolidayModle.getWorkdays()))
                            && mScheduleHolidayModle.getWorkdays().contains(mDateTime)) {
                        mIsRestDay = false;
                    }

                    if (CollectionUtils.isNotEmpty(StringUtils.converStringToList(mScheduleHolidayModle.getHolidays()))
                            && mScheduleHolidayModle.getHolidays().contains(mDateTime)) {
                        mIsRestDay = true;
                    }

                }
                mDayCell.setDate(mCurrentYear, mCurrentMonth, mCurrentDayOfMonth,isSameDay,
                        mCurrentSelectMonth, mDayOfWeek, mIsRestDay, mHolidayName);
                // Only the cell whose day matches mCalSelected starts out selected.
                if (DateUtils.isSameDay(mCalSelected.getTimeInMillis(), mCalCalendar.getTimeInMillis())) {
                    mDayCell.setSelected(true);
                } else {
                    mDayCell.setSelected(false);
                }
                mDateDell.add(mDayCell);
                layRow.addView(mDayCell);

                mCalCalendar.add(Calendar.DATE, 1);
            }
            mConView.addView(layRow);
        }
        mConView.setBackgroundColor(Color.WHITE);
        mConView.invalidate();
    }

    /**
     * 刷新日历视图
     */
    public void updateCalendar() {
        mCalCalendar.setTimeInMillis(mFirstDateOfView);
        int size = mDateDell.size();
        for (int i = 0; i < size; i++) {
            DateWidgetDayCell mDllCell = mDateDell.get(i);
            ScheduleIndex mScheduleNewData = null;
            // Three cases: empty or null mData gives every cell a new empty ScheduleIndex, cells
            // past the end of a shorter list get null, and a null entry also gives null.
            if (!CollectionUtils.isEmpty(mData)) {
                int mDataSize = mData.size();
                if (i <= mDataSize - 1) {
                    if (mData.get(i) != null) {
                        mScheduleNewData = mData.get(i);
                    } else {
                        mScheduleNewData = null;
                    }

                }
            } else {
                mScheduleNewData = new ScheduleIndex();
            }
            mDllCell.setDataShedule(mScheduleNewData);
            // Each refresh reports the selected cell's schedule to the listener, so the listener
            // always sees that day's data after new data arrives.
            if (mDllCell.getSelected() && mChangMonthListner != null) {
                mChangMonthListner.selectDateWidget(mDllCell.getSchduleInex());
            }
            mCalCalendar.add(Calendar.DATE, 1);
        }

        mConView.setBackgroundColor(Color.WHITE);
        mConView.invalidate();
    }


    /**
     * onDayCellclick evenet
     */
    private DateWidgetDayCell.OnItemClick mOnDayCellClick = new DateWidgetDayCell.OnItemClick() {

        @Override
        public void OnClick(DateWidgetDayCell item) {
            long selectedDate = item.getDate().getTimeInMillis();// 点击日期
            // Same month: only the selection flags change, updateCalendar re-reports the selected
            // day's data, then CallBaskToDetail gets the new date.
            if (DateUtils.isSameMonth(selectedDate, mCalSelected.getTimeInMillis())) {
                int size = mDateDell.size();
                for (int i = 0; i < size; i++) {
                    DateWidgetDayCell mItem = mDateDell.get(i);
                    if (item.getId() == mItem.getId()) {
                        item.setSelected(true);
                    } else {
                        mItem.setSelected(false);
                    }
                }
                mCalSelected.setTimeInMillis(selectedDate);
                updateCalendar();
                mChangMonthListner.CallBaskToDetail(mCalSelected);
            } else {
                // Neighbouring month: the range is rebuilt around the tapped date, so the listener
                // gets CallBaskRefresh twice, first from initData with isTap false and then here
                // with isTap true.
                mCalSelected.setTimeInMillis(selectedDate);
                initData();
                generateContentView();
                mChangMonthListner.CallBaskRefresh(mFirstDateOfView, mEndDateOfView, true);
            }
        }
    };



    public void setChangMonthListner(ChangMonthListner mChangMonthListner) {
        this.mChangMonthListner = mChangMonthListner;
    }

    public void setSelectCalcalendar(Calendar calcalendar) {
        // Stores the caller's Calendar object itself, so taps on the grid change the caller's
        // Calendar too.
        mCalSelected = calcalendar;
    }

    public void refreshCalcalendarUi() {
        initData();
        generateContentView();
    }

    /**
     * A null model keeps the previous holiday data. Either way mData is replaced and the grid is
     * rebuilt before it is filled, so holiday flags and schedule entries both take effect.
     */
    public void refreshCalcalendarDatas(ScheduleMonthCurrent mScheduleHolidayModleDb) {
        if (mScheduleHolidayModleDb != null) {

            mScheduleHolidayModle = mScheduleHolidayModleDb;

            if (CollectionUtils.isNotEmpty(mScheduleHolidayModleDb.getSheduleIndex())) {
                mData.clear();
                mData.addAll(mScheduleHolidayModleDb.getSheduleIndex());
                generateContentView();
                updateCalendar();
            } else {
                mData.clear();
                generateContentView();
                updateCalendar();
            }

        } else {
            mData.clear();
            generateContentView();
            updateCalendar();
        }
    }

    /**
     * 回收资源
     */

    public void recycleBitmap() {
        DateWidgetDayCell.recycleBitmap();
    }

    /**
     * objs null
     */
    public void setObjsToNull() {
        // Most methods here use these fields without checks, so call this only once the view is no
        // longer used.
        mConView=null;
        mDateDell=null;
        mData=null;
        mCalToday=null;
        mCalCalendar=null;
        mCalSelected=null;
    }

    /**
     * Interface 天点击事件
     */
    public interface ChangMonthListner {
        public void CallBaskToDetail(Calendar mCalSelected);

        public void selectDateWidget(ScheduleIndex dayCell);

        /**
         * isTap is false when the range comes from initData and true when it follows a tap on a
         * day outside the shown month.
         */
        public void CallBaskRefresh(long mFirstDateOfView, long mEndDateOfView, boolean isTap);

    }
}
