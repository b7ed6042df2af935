/*
 * Drives a popup of up to five scrolling wheels that either picks a date and time or picks one
 * entry from a list, and reports the choice as text. The constructor inflates the popup, finds the
 * wheels and their containers, and attaches one scroll listener per wheel. setTime then records
 * the start text, the wheel count and the mode, and runs initView followed by initTypeData, which
 * parses the start value and fills each wheel's string list and adapter. Each finished scroll
 * stores that wheel's index in a shared field, may rebuild the month or day wheel, and calls
 * addCallBack, which joins the selected labels and hands them to the SelectCallBack.
 * setSingleSelectStrings and setIsSelectWage only take effect on the wheels at the next setTime or
 * setSingleSelect, so they belong before it.
 */
package com.jw.iworker.util.wheel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jw.iworker.R;
import com.jw.iworker.help.PopWindowViewHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WheelViewHelper {

    private static final String TAG = WheelViewHelper.class.getSimpleName();

    private Activity mActivity;

    private PopupWindow mDialog = null;
    /**
     * In date mode the wheels hold year, month, day, hour and minute in that order; in list mode
     * only the first wheel carries data.
     */
    private JW_WheelView mWheelViewFirst = null;
    private JW_WheelView mWheelViewSecond = null;
    private JW_WheelView mWheelViewThird = null;
    private JW_WheelView mWheelViewFouth = null;
    private JW_WheelView mWheelViewFivth = null;

    /**
     * Confirm area: a click on it dismisses the popup (see setSureLayout), and setIsSelectWage
     * shows or hides it.
     */
    private LinearLayout mSureLayout;
    /**
     * Containers that initView shows or hides; the first wheel has no container field here and is
     * never hidden.
     */
    private LinearLayout mSecondLayout;
    private LinearLayout mThirdLayout;
    private LinearLayout mFouthLayout;
    private LinearLayout mFivthLayout;

    /**
     * Anchor view handed to PopWindowViewHelper when the popup is shown.
     */
    private View mParentRelativeLayout;

    /**
     * The "00" pattern pads minute labels to two digits, so minute 5 becomes "05".
     */
    private String parten = "00";
    private DecimalFormat decimal = new DecimalFormat(parten);
    /**
     * Current position of each wheel, written by the scroll listeners and the init methods, and
     * read back through getPositionIfBig, which clamps it into the list bounds.
     */
    public int mFirstSelectIndex;
    private int mSecondSelectIndex;
    private int mThirdSelectIndex;
    private int mFourthSelectIndex;
    private int mFivethSelectIndex;

    private String mStartTime;
    /**
     * Labels shown on each wheel; the lists are cleared and refilled rather than replaced, and
     * each refill is followed by a fresh adapter.
     */
    public List<String> mFirstContentStr = new ArrayList<>();
    private List<String> mSecondContentStr = new ArrayList<>();
    private List<String> mThirdContentStr = new ArrayList<>();
    private List<String> mFourthContentStr = new ArrayList<>();
    private List<String> mFivthContentStr = new ArrayList<>();
    /**
     * List-mode source; an entry whose isSelected is true sets the first wheel's starting
     * position.
     */
    private List<SingleSelectInfo> mSingleSelectData = null;

    private SelectCallBack mCallBack;

    /**
     * Date parts of the start value; scrollDayChange overwrites mYear and mMonth from the wheels,
     * and initThirdStrData clamps mDay to the month length.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMin;
    /**
     * Bounds for filling the wheels: years 1900 to 2100 unless setStartEndYearYear changes them,
     * hours 0 to 23, minutes 0 to 59, months 1 to 12; mDefaultEndDay comes from initEndDay.
     */
    private int mDefaultEndDay, mDefaultStartYear = 1900, mDefaultEndYear = 2100, mDefaultEndHour = 23, mDefaultEndMin = 59, mDefaultEndMonth = 12;
    /**
     * Pixel size from the dimension resource, applied to each wheel after its adapter is set.
     */
    private float textSize;

    /**
     * Month numbers as strings, matched against String.valueOf(month) in initEndDay: 31-day months
     * here, 30-day months below; anything in neither table takes the February rule.
     */
    private final static String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private final static String[] months_little = {"4", "6", "9", "11"};
    private List<String> list_big = null;
    private List<String> list_little = null;

    /**
     * Wage mode: the first wheel shows only the ten years ending at the current year and does not
     * wrap, the month wheel does not wrap and is rebuilt when the year changes, and the confirm
     * area is shown.
     */
    private boolean isSelectWage = false;

    public int typeSelect;
    /*
    * 时间选择为1
    * 列表单项选择为2
    * */


    public WheelViewHelper(Activity activity, View parent) {
        mActivity = activity;
        Context mContext = mActivity.getApplicationContext();
        mParentRelativeLayout = parent;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
        View lDatePickerView = inflater.inflate(R.layout.single_select_view, null);
        mDialog = PopWindowViewHelper.getPopWrapContent(lDatePickerView);
        textSize = mContext.getResources().getDimension(R.dimen.font_size_16sp);
        mWheelViewFirst = (JW_WheelView) lDatePickerView.findViewById(R.id.first_wheelview);
        mWheelViewSecond = (JW_WheelView) lDatePickerView.findViewById(R.id.second_wheelview);
        mWheelViewThird = (JW_WheelView) lDatePickerView.findViewById(R.id.third_wheelview);
        mWheelViewFouth = (JW_WheelView) lDatePickerView.findViewById(R.id.fouth_wheelview);
        mWheelViewFivth = (JW_WheelView) lDatePickerView.findViewById(R.id.fiveth_wheelview);

        mSureLayout = (LinearLayout) lDatePickerView.findViewById(R.id.sure_layout);
        // Visible at first; setIsSelectWage hides it again unless wage mode is turned on.
        mSureLayout.setVisibility(View.VISIBLE);
        mSecondLayout = (LinearLayout) lDatePickerView.findViewById(R.id.second_wheelview_layout);
        mThirdLayout = (LinearLayout) lDatePickerView.findViewById(R.id.third_wheelview_layout);
        mFouthLayout = (LinearLayout) lDatePickerView.findViewById(R.id.fouth_wheelview_layout);
        mFivthLayout = (LinearLayout) lDatePickerView.findViewById(R.id.fivth_wheelview_layout);

        mWheelViewFirst.addScrollingListener(firstScrollListner);
        mWheelViewSecond.addScrollingListener(secondScrollListner);
        mWheelViewThird.addScrollingListener(thirdScrollListner);
        mWheelViewFouth.addScrollingListener(fourthScrollListner);
        mWheelViewFivth.addScrollingListener(fivethScrollListner);

        // Installs a confirm handler that only dismisses; a later setSureLayout call replaces it.
        setSureLayout(null);

        // Every dismissal restores the activity to full opacity and then notifies dismissCallBack
        // when a callback is set.
        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDialog.dismiss();
                ViewUtils.setLayoutAlpha(mActivity, 1f);
                if (mCallBack != null) {
                    mCallBack.dismissCallBack();
                }
            }
        });
    }

    /**
     * Wrap setting for the first wheel; the wage branch sets it to false before the wheel is
     * configured.
     */
    boolean isCyclic;

    /**
     * Text produced by the latest addCallBack; empty until the first call.
     */
    private String selectCallBackString = "";

    public String getSelectCallBackString() {
        return selectCallBackString;
    }

    /**
     * Replaces the confirm click handler. With a listener, that listener runs first and the popup
     * is dismissed afterwards; with null, a click only dismisses. Either way the dismiss listener
     * from the constructor then runs.
     */
    public void setSureLayout(View.OnClickListener oc) {
        if (oc != null) {
            final View.OnClickListener listener = oc;
            mSureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        } else {

            mSureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Number of wheels in use, set by setTime and read by initView, initTypeData, initAdapterData,
     * getStringContent and setSingleSelect.
     */
    private int colNum;

    /**
     * Shows the first colNum wheels. Only 1 to 5 are handled; any other value leaves visibility
     * as it was.
     */
    private void initView() {
        switch (colNum) {
            case 1:
                mSecondLayout.setVisibility(View.GONE);
                mThirdLayout.setVisibility(View.GONE);
                mFouthLayout.setVisibility(View.GONE);
                mFivthLayout.setVisibility(View.GONE);
                break;
            case 2:
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.GONE);
                mFouthLayout.setVisibility(View.GONE);
                mFivthLayout.setVisibility(View.GONE);
                break;
            case 3:
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.VISIBLE);
                mFouthLayout.setVisibility(View.GONE);
                mFivthLayout.setVisibility(View.GONE);
                break;
            case 4:
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.VISIBLE);
                mFouthLayout.setVisibility(View.VISIBLE);
                mFivthLayout.setVisibility(View.GONE);
                break;
            case 5:
                mSecondLayout.setVisibility(View.VISIBLE);
                mThirdLayout.setVisibility(View.VISIBLE);
                mFouthLayout.setVisibility(View.VISIBLE);
                mFivthLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * In date mode, parses mStartTime with a pattern that matches colNum, splits the result into
     * year through minute, and computes the month length before filling the wheels; list mode goes
     * straight to the wheels. A blank start time, or colNum 1, leaves the calendar at the current
     * moment.
     */
    private void initTypeData() {
        if (typeSelect == 1) {
            list_big = Arrays.asList(months_big);
            list_little = Arrays.asList(months_little);
            Calendar startCalendar = Calendar.getInstance();
            if (!StringUtils.isBlank(mStartTime)) {
                switch (colNum) {
                    case 2:
                        startCalendar.setTimeInMillis(DateUtils.format(mStartTime, "yyyy年M月"));
                        break;
                    case 3:
                        startCalendar.setTimeInMillis(DateUtils.format(mStartTime, "yyyy年M月d日"));
                        break;
                    case 4:
                        startCalendar.setTimeInMillis(DateUtils.format(mStartTime, "yyyy年M月d日 H时"));
                        break;
                    case 5:
                        startCalendar.setTimeInMillis(DateUtils.format(mStartTime, "yyyy年M月d日 HH:mm"));
                        break;
                }
            }
            mYear = startCalendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so March reads 2 and is stored as 3 to match the
            // "3月" labels.
            mMonth = startCalendar.get(Calendar.MONTH) + 1;
            mDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            mHour =  startCalendar.get(Calendar.HOUR_OF_DAY);
            mMin = startCalendar.get(Calendar.MINUTE);
            initEndDay(mYear, mMonth);
        }
        initAdapterData();
    }

    /**
     * Sets mDefaultEndDay to the length of the given month: 31 or 30 from the tables, otherwise
     * the February length by the Gregorian rule. For example 1900 divides by 100 but not by 400,
     * so it gets 28, while 2000 and 2024 get 29.
     */
    private void initEndDay(int mCurrentYear, int mCurrentMonth) {
        if (list_big.contains(String.valueOf(mCurrentMonth))) {
            mDefaultEndDay = 31;
        } else if (list_little.contains(String.valueOf(mCurrentMonth))) {
            mDefaultEndDay = 30;
        } else {
            if ((mCurrentYear % 4 == 0 && mCurrentYear % 100 != 0) || mCurrentYear % 400 == 0) {
                mDefaultEndDay = 29;
            } else {
                mDefaultEndDay = 28;
            }
        }
    }

    /**
     * Reads a label with the index clamped to the list: a negative index returns the first entry
     * and one past the end returns the last, so with three entries index 5 gives the third. A null
     * or empty list yields an empty string.
     */
    public String getPositionIfBig(List<String> strings, int position) {
        if (strings != null && strings.size() > 0) {
            if (position < 0) {
                return strings.get(0);
            } else if (position < strings.size()) {
                return strings.get(position);
            } else {
                return strings.get(strings.size() - 1);
            }
        } else {
            return "";
        }
    }

    /**
     * After the first wheel stops, records its index; in date mode it rebuilds the month wheel in
     * wage mode or the day wheel otherwise, then reports the new selection.
     */
    OnWheelScrollListener firstScrollListner = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(JW_WheelView wheel) {
            mFirstSelectIndex = wheel.getCurrentItem();
            if (typeSelect == 1) {
                if (isSelectWage) {
                    scrollMonthChange();
                } else {
                    scrollDayChange();
                }
            }
            Log.d(TAG, "Year---------->>" + getPositionIfBig(mFirstContentStr, mFirstSelectIndex));
            addCallBack();
        }
    };

    WheelStringAdapter mWheelSecondStringAdapter;

    /**
     * Reads the chosen year and month back from their labels by cutting at 年 and 月, so "2024年"
     * gives 2024 and "2月" gives 2. It then recomputes the month length and rebuilds the day wheel,
     * which here shows 29 days. Both labels must contain their suffix for the substring to
     * succeed.
     */
    private void scrollDayChange() {
        String yearStr = getPositionIfBig(mFirstContentStr, mFirstSelectIndex);
        int indexYear = yearStr.indexOf("年");
        mYear = Integer.valueOf(yearStr.substring(0, indexYear));

        String monthStr = getPositionIfBig(mSecondContentStr, mSecondSelectIndex);
        int indexMonth = monthStr.indexOf("月");
        mMonth = Integer.valueOf(monthStr.substring(0, indexMonth));
        initEndDay(mYear, mMonth);
        initThirdStrData();
    }

    /**
     * Rebuilds the month wheel from the selected year and today's date. For a year other than this
     * one it lists the months after the current month up to 12; for this year it lists 1 up to the
     * current month. With the current month at 5, another year gives 6月 to 12月 and this year gives
     * 1月 to 5月; in December the other-year list is empty. The month selection returns to the first
     * entry in both cases.
     */
    private void scrollMonthChange() {
        String yearStr = getPositionIfBig(mFirstContentStr, mFirstSelectIndex);
        int indexYear = yearStr.indexOf("年");
        int mSelectYear = Integer.valueOf(yearStr.substring(0, indexYear));
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        if (mSelectYear != currentYear) {
            mSecondContentStr.clear();
            for (int i = currentMonth + 1; i <= mDefaultEndMonth; i++) {
                mSecondContentStr.add(String.valueOf(i) + "月");
            }
            mSecondSelectIndex = 0;
        } else {
            mSecondContentStr.clear();
            for (int i = 1; i <= currentMonth; i++) {
                mSecondContentStr.add(String.valueOf(i) + "月");
            }
            mSecondSelectIndex = 0;
        }

        mWheelSecondStringAdapter = new WheelStringAdapter(mSecondContentStr);
        mWheelViewSecond.setAdapter(mWheelSecondStringAdapter);
        mWheelViewSecond.setCyclic(isSelectWage ? false : true);
        mWheelViewSecond.setLabel("");
        mWheelViewSecond.setCurrentItem(mSecondSelectIndex);
        mWheelViewSecond.setTextSize(textSize);
    }

    /**
     * Records the month index; outside wage mode it rebuilds the day wheel so its length fits the
     * new month, for example dropping 31日 when moving to 4月, then reports.
     */
    OnWheelScrollListener secondScrollListner = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(JW_WheelView wheel) {
            mSecondSelectIndex = wheel.getCurrentItem();
            Log.d(TAG, "Month---------->>" + getPositionIfBig(mSecondContentStr, mSecondSelectIndex));
            if (!isSelectWage) {
                scrollDayChange();
            }
            addCallBack();
        }
    };

    /**
     * The third, fourth and fifth listeners only store their index and report; they leave the
     * other wheels unchanged.
     */
    OnWheelScrollListener thirdScrollListner = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(JW_WheelView wheel) {
            mThirdSelectIndex = wheel.getCurrentItem();
            addCallBack();
        }
    };

    OnWheelScrollListener fourthScrollListner = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(JW_WheelView wheel) {
            mFourthSelectIndex = wheel.getCurrentItem();
            addCallBack();
        }
    };

    OnWheelScrollListener fivethScrollListner = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(JW_WheelView wheel) {
            mFivethSelectIndex = wheel.getCurrentItem();
            addCallBack();
        }
    };


    /**
     * Fills the first wheel, then wheels two through colNum in order; wheels beyond colNum keep
     * whatever lists they held before.
     */
    private void initAdapterData() {
        initFirstStrData(typeSelect);
        switch (colNum) {
            case 1:
                //已经初始化
                break;
            case 2:
                initSecondStrData();
                break;
            case 3:
                initSecondStrData();
                initThirdStrData();
                break;
            case 4:
                initSecondStrData();
                initThirdStrData();
                initFouthStrData();
                break;
            case 5:
                initSecondStrData();
                initThirdStrData();
                initFouthStrData();
                initFivthStrData();
                break;
        }
    }

    /**
     * Builds the first wheel's labels and its starting index, then installs a fresh adapter over
     * the list.
     */
    private void initFirstStrData(int selectType) {
        mFirstContentStr.clear();
        int index = 0;
        if (selectType == 1) {
            //get a date to initialize the WheelView
            if (isSelectWage) {
                isCyclic = false;
                Calendar mCalendar = Calendar.getInstance();
                int year = mCalendar.get(Calendar.YEAR);
                if (year == mYear) {
                    for (int i = 9; i >= 1; i--) {
                        mFirstContentStr.add(String.valueOf(year - i) + "年");
                    }
                    mFirstContentStr.add(String.valueOf(year) + "年");
                    mFirstSelectIndex = 9;
                } else if (year > mYear) {
                    int dex = year - mYear;
                    for (int i = 9; i >= 1; i--) {
                        mFirstContentStr.add(String.valueOf(year - i) + "年");
                    }
                    mFirstContentStr.add(String.valueOf(year) + "年");
                    mFirstSelectIndex = 9 - dex;
                }
            } else {
                // Lists every year from mDefaultStartYear to mDefaultEndYear; with the defaults
                // that is 201 entries, and a start year of 2024 lands at index 124. When mYear is
                // outside the range, mFirstSelectIndex keeps its earlier value.
                for (int i = mDefaultStartYear; i <= mDefaultEndYear; i++) {
                    if (i == mYear) {
                        mFirstSelectIndex = index;
                    }
                    mFirstContentStr.add(String.valueOf(i) + "年");
                    index++;
                }
            }
        } else if (selectType == 2) {
            // Adds a label for each non-null entry, while the index counts every entry, nulls
            // included. When several entries are selected the last one wins; when none is, the
            // earlier index stays.
            if (!CollectionUtils.isEmpty(mSingleSelectData)) {
                int size = mSingleSelectData.size();
                for (int i = 0; i < size; i++) {
                    if (mSingleSelectData.get(i) != null) {
                        if (mSingleSelectData.get(i).isSelected()) {
                            mFirstSelectIndex = index;
                        }
                        mFirstContentStr.add(mSingleSelectData.get(i).getName());
                    }
                    index++;
                }
            }
        }
        WheelStringAdapter mWheelFirstStringAdapter = new WheelStringAdapter(mFirstContentStr);
        mWheelViewFirst.setAdapter(mWheelFirstStringAdapter);
        mWheelViewFirst.setLabel("");
        mWheelViewFirst.setCurrentItem(mFirstSelectIndex);
        mWheelViewFirst.setTextSize(textSize);
        mWheelViewFirst.setCyclic(isCyclic);
    }

    /**
     * Rebinds the first wheel to a new adapter over mFirstContentStr, so changes made to that
     * public list appear on the wheel; the selection is not reset.
     */
    public void update() {
        WheelStringAdapter mWheelFirstStringAdapter = new WheelStringAdapter(mFirstContentStr);
        mWheelViewFirst.setAdapter(mWheelFirstStringAdapter);
    }

    /**
     * Lists 1月 to 12月 and selects mMonth's position, which is mMonth minus one; the wheel wraps
     * except in wage mode.
     */
    private void initSecondStrData() {
        mSecondContentStr.clear();

        int index = 0;
        for (int i = 1; i <= mDefaultEndMonth; i++) {
            if (i == mMonth) {
                mSecondSelectIndex = index;
            }
            mSecondContentStr.add(String.valueOf(i) + "月");
            index++;
        }
        WheelStringAdapter mWheelSecondStringAdapter = new WheelStringAdapter(mSecondContentStr);
        mWheelViewSecond.setAdapter(mWheelSecondStringAdapter);
        mWheelViewSecond.setCyclic(isSelectWage ? false : true);
        mWheelViewSecond.setLabel("");
        mWheelViewSecond.setCurrentItem(mSecondSelectIndex);
        mWheelViewSecond.setTextSize(textSize);
    }

    /**
     * Lists days 1 to mDefaultEndDay, clamping mDay to that length first, so a start day of 31
     * selects 30日 once the month becomes April.
     */
    private void initThirdStrData() {
        mThirdContentStr.clear();
        int index = 0;
        for (int i = 1; i <= mDefaultEndDay; i++) {
            if (mDay > mDefaultEndDay) {
                mDay = mDefaultEndDay;
            }
            if (i == mDay) {
                mThirdSelectIndex = index;
            }
            mThirdContentStr.add(String.valueOf(i) + "日");
            index++;
        }
        WheelStringAdapter mWheelThirdStringAdapter = new WheelStringAdapter(mThirdContentStr);
        mWheelViewThird.setAdapter(mWheelThirdStringAdapter);
        mWheelViewThird.setCyclic(true);
        mWheelViewThird.setLabel("");
        mWheelViewThird.setCurrentItem(mThirdSelectIndex);
        mWheelViewThird.setTextSize(textSize);
    }

    /**
     * Hours 0 to 23 without padding, so each hour's index equals the hour itself.
     */
    private void initFouthStrData() {
        mFourthContentStr.clear();
        int index = 0;
        for (int i = 0; i <= mDefaultEndHour; i++) {
            if (i == mHour) {
                mFourthSelectIndex = index;
            }
            mFourthContentStr.add(String.valueOf(i));
            index++;
        }
        WheelStringAdapter mWheelFouthStringAdapter = new WheelStringAdapter(mFourthContentStr);
        mWheelViewFouth.setAdapter(mWheelFouthStringAdapter);
        mWheelViewFouth.setCyclic(true);
        mWheelViewFouth.setLabel("");
        mWheelViewFouth.setCurrentItem(mFourthSelectIndex);
        mWheelViewFouth.setTextSize(textSize);
    }


    /**
     * Minutes 00 to 59, padded through the "00" format, so each minute's index equals the minute
     * itself.
     */
    private void initFivthStrData() {
        mFivthContentStr.clear();
        int index = 0;
        for (int i = 0; i <= mDefaultEndMin; i++) {
            if (i == mMin) {
                mFivethSelectIndex = index;
            }
            mFivthContentStr.add(decimal.format(i));
            index++;
        }
        WheelStringAdapter mWheelFivthStringAdapter = new WheelStringAdapter(mFivthContentStr);
        mWheelViewFivth.setAdapter(mWheelFivthStringAdapter);
        mWheelViewFivth.setCyclic(true);
        mWheelViewFivth.setLabel("");
        mWheelViewFivth.setCurrentItem(mFivethSelectIndex);
        mWheelViewFivth.setTextSize(textSize);
    }

    /**
     * Rebuilds selectCallBackString from the current indexes and passes it on with an index: in
     * date mode the joined date text with index 0, in list mode the first wheel's label with its
     * position. Any other typeSelect reports an empty string and 0.
     */
    public void addCallBack() {
        int callIndex = 0;
        selectCallBackString = "";
        if (typeSelect == 1) {
            selectCallBackString = getStringContent(selectCallBackString);
        } else if (typeSelect == 2) {
            callIndex = mFirstSelectIndex;
            selectCallBackString = getPositionIfBig(mFirstContentStr, mFirstSelectIndex);
        }


        if (mCallBack != null) {
            mCallBack.callback(selectCallBackString, callIndex);
        }
    }

    /**
     * colNum 4 builds a value such as "2024年3月9日 9时". colNum 5 builds one such as
     * "2024年3月9日 9:05"; an hour of 0 is written as "00", giving "00:05". For any other colNum,
     * callBackStr is returned as given.
     */
    public String getStringContent(String callBackStr) {
        // Two wheels give text such as "2024年3月" and three give "2024年3月9日"; the labels already
        // carry their suffixes.
        if (colNum == 2) {
            callBackStr = getPositionIfBig(mFirstContentStr, mFirstSelectIndex) + getPositionIfBig(mSecondContentStr, mSecondSelectIndex);
        } else if (colNum == 3) {
            callBackStr = getPositionIfBig(mFirstContentStr, mFirstSelectIndex) + getPositionIfBig(mSecondContentStr, mSecondSelectIndex)
                    + getPositionIfBig(mThirdContentStr, mThirdSelectIndex);
        } else if (colNum == 4) {
            callBackStr = getPositionIfBig(mFirstContentStr, mFirstSelectIndex) + getPositionIfBig(mSecondContentStr, mSecondSelectIndex)
                    + getPositionIfBig(mThirdContentStr, mThirdSelectIndex) + " " + getPositionIfBig(mFourthContentStr, mFourthSelectIndex) + "时";
        } else if (colNum == 5) {
            callBackStr = getPositionIfBig(mFirstContentStr, mFirstSelectIndex) + getPositionIfBig(mSecondContentStr, mSecondSelectIndex)
                    + getPositionIfBig(mThirdContentStr, mThirdSelectIndex) + " "
                    + (getPositionIfBig(mFourthContentStr, mFourthSelectIndex).equals("0") ? (getPositionIfBig(mFourthContentStr, mFourthSelectIndex) + "0") : getPositionIfBig(mFourthContentStr, mFourthSelectIndex))
                    + ":" + getPositionIfBig(mFivthContentStr, mFivethSelectIndex);
        }
        return callBackStr;
    }

    /**
     * Reports the current selection before showing, so the callback receives the starting value
     * even if no wheel is ever scrolled.
     */
    public void showSelectDialog() {
        addCallBack();
        PopWindowViewHelper.showPopHasAlpha(mActivity, mDialog, mParentRelativeLayout);
    }

    public void disSelectDialog() {
        PopWindowViewHelper.dissmissPopHasAlpha(mActivity, mDialog);
    }

    /**
     * Stores the mode, the start text and the wheel count, then rebuilds visibility and every
     * wheel in use. Calling it again reconfigures the popup, since each list is cleared before it
     * is refilled.
     */
    public void setTime(String currentStr, int colNum, int typeSelect) {
        this.typeSelect = typeSelect;
        mStartTime = currentStr;
        this.colNum = colNum;
        updateDialog();
    }

    /**
     * Keeps the caller's list itself; setSingleSelect later changes the selected flags on those
     * same objects.
     */
    public void setSingleSelectStrings(List<SingleSelectInfo> mSingleSelectData) {
        this.mSingleSelectData = mSingleSelectData;
    }

    public List<SingleSelectInfo> getSingleSelectData() {
        return this.mSingleSelectData;
    }

    private void updateDialog() {
        initView();
        initTypeData();
    }

    /**
     * Stores the flag and shows the confirm area in wage mode or hides it otherwise; the wheels
     * follow the flag at the next setTime.
     */
    public void setIsSelectWage(boolean isSelectWage) {
        this.isSelectWage = isSelectWage;
        if (this.isSelectWage) {
            mSureLayout.setVisibility(View.VISIBLE);
        } else {
            mSureLayout.setVisibility(View.GONE);
        }
    }

    public void setCallBack(SelectCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * With one wheel and data present, marks only the entry at currentInt as selected and clears
     * the rest, then rebuilds. A currentInt outside the list clears every flag, and the first
     * wheel's index then keeps its earlier value.
     */
    public void setSingleSelect(int currentInt) {
        if (colNum == 1 && CollectionUtils.isNotEmpty(mSingleSelectData)) {
            for (int i = 0; i < mSingleSelectData.size(); i++) {
                SingleSelectInfo selectInfo = mSingleSelectData.get(i);
                if (i == currentInt) {
                    selectInfo.setSelected(true);
                } else {
                    selectInfo.setSelected(false);
                }
            }
        }
        updateDialog();
    }

    /**
     * A value of zero or below keeps the current bound; the new range applies from the next
     * setTime on.
     */
    public void setStartEndYearYear(int startYear, int endYear) {
        if (startYear > 0) {
            mDefaultStartYear = startYear;
        }
        if (endYear > 0) {
            mDefaultEndYear = endYear;
        }
    }

    /**
     * callback receives the text built by addCallBack and, in list mode, the first wheel's
     * position (0 in date mode); dismissCallBack is called from the popup's dismiss listener.
     */
    public interface SelectCallBack {
        void callback(String time, int index);

        void dismissCallBack();
    }
}
