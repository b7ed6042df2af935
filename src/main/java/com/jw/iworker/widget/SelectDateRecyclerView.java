/*
 * Shows a horizontally scrolling strip of days around a base date, where item position p stands
 * for the base date plus (p − itemcount / 2) days, so the middle item is the base date itself. The
 * adapter computes each day's Calendar lazily on bind and caches it by position. Changing the base
 * date or the range clears that cache so visible items are recomputed. One selected position is
 * highlighted; tapping an item moves the selection, rebinds, and reports the chosen day to the
 * registered listener.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SelectDateRecyclerView extends RecyclerView {
    private Context context;
    private HrAdapter adapter;
    /**
     * Total number of day items; the item at itemcount / 2 is the base date, so the strip covers
     * itemcount / 2 days on each side of it.
     */
    private int itemcount;
    private Calendar calendar;
    private Calendar selectCalendar;
    /**
     * Read only by the layout manager built when setLayoutManager receives null; the manager
     * installed in init ignores it and always allows horizontal scrolling.
     */
    private boolean canScroll = false;
    private int width;

    public interface OnSelectDateListener {
        void onSelect(String year, String month, String day, Calendar calendar);
    }

    private OnSelectDateListener selectDateListener;

    public SelectDateRecyclerView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SelectDateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SelectDateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * itemcount must be set before the adapter is constructed, because the adapter's constructor
     * reads itemcount / 2 as its initial selection.
     */
    private void init() {
        itemcount = 99999;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        adapter = new HrAdapter();
        setAdapter(adapter);
        // Scrolling to three before the middle puts the base-date item fourth of about seven
        // visible, i.e. centered; with 99999 items the middle is 49999 and the target 49996.
        scrollToPosition(itemcount / 2 - 3);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each item gets a seventh of the screen width plus one pixel so seven items cover the
        // full width despite truncation: 1080 / 7 = 154, +1 = 155, and 7 × 155 = 1085.
        width = wm.getDefaultDisplay().getWidth() / 7 + 1;
    }

    /**
     * Looks up the cached Calendar at the selected position, so it returns null when that item has
     * not been bound since the cache was last cleared.
     */
    public Calendar getSelectCalendar() {
        selectCalendar = adapter.getMap().get(adapter.getSelect());
        return selectCalendar;
    }

    /**
     * Limits the strip to maxDateRange days on each side of the base date; 30 gives 61 items,
     * selection on item 30 and a scroll to item 27. setSelect clears the cache and notifies the
     * adapter, which reads the new count.
     */
    public void setMaxDateRange(int maxDateRange) {
        itemcount = maxDateRange * 2 + 1;
        adapter.setSelect(itemcount / 2);
        scrollToPosition(itemcount / 2 - 3);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return canScroll;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            super.setLayoutManager(linearLayoutManager);
        } else {
            super.setLayoutManager(layout);
        }

    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Keeps a reference to the given Calendar as the new base date and drops all cached days; the
     * selected position is kept, so the highlight marks the same offset from the new date.
     */
    public void setDateFromCalendar(Calendar calendar) {
        this.calendar = calendar;
        adapter.getMap().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike setDateFromCalendar, this overwrites the time of the current base Calendar in place
     * with the value from DateUtils.truncate, then refreshes the same way.
     */
    public void setDateFromDouble(double dateFromdouble) {
        calendar.setTime(DateUtils.truncate(dateFromdouble, 1));
        adapter.getMap().clear();
        adapter.notifyDataSetChanged();
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public class HrAdapter extends RecyclerView.Adapter<HrAdapter.ViewHolder> {

        private Map<Integer, Calendar> map;
        private int select;
        private int last;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
            map.clear();
            notifyDataSetChanged();
            last = select;
        }


        public Map<Integer, Calendar> getMap() {
            return map;
        }

        public HrAdapter() {
            map = new HashMap<>();
            select = itemcount / 2;
            last = itemcount / 2;
        }


        @Override
        public HrAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.select_date_recyclerview_item, parent,
                    false);
            ViewHolder viewHolder = new HrAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final HrAdapter.ViewHolder holder, final int position) {
            Calendar item;
            // Reuses the cached day if present; otherwise copies the base time and shifts it by
            // the offset from the middle, e.g. with 61 items position 33 is base + 3 days and
            // position 28 is base − 2.
            if (map.get(position) != null) {
                item = map.get(position);
            } else {
                item = Calendar.getInstance();
                item.setTime(getCalendar().getTime());
                item.add(Calendar.DAY_OF_YEAR, position - itemcount / 2);
                map.put(position, item);
            }
            String month = CashierTableView.genrateRowNo(item.get(Calendar.MONTH) + 1);
            String dayofmont = CashierTableView.genrateRowNo(item.get(Calendar.DAY_OF_MONTH));
            // Calendar numbers Sunday 1 to Saturday 7; subtracting one and turning Sunday's 0 into
            // 7 gives Monday 1 through Sunday 7 for getDayOfWeek.
            int dayofweek = item.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayofweek == 0) {
                dayofweek = 7;
            }
            holder.textView.setText(getDayOfWeek(dayofweek));
            holder.textView_date.setText(month + "." + dayofmont);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding every item clears the old highlight; the listener then gets the
                    // newly selected day, with Calendar's zero-based month shifted by one.
                    select = position;
                    notifyDataSetChanged();
                    last = position;
                    if (selectDateListener != null) {
                        String year = "" + getSelectCalendar().get(Calendar.YEAR);
                        String month = "" + (getSelectCalendar().get(Calendar.MONTH) + 1);
                        String day = "" + getSelectCalendar().get(Calendar.DAY_OF_MONTH);
                        selectDateListener.onSelect(year, month, day, getSelectCalendar());
                    }
                }
            });
            // Both branches are needed because holders are recycled: a view last drawn as selected
            // must be reset to a white background and black text.
            if (select == position) {
                holder.textView_date.setBackgroundResource(R.drawable.select_date_recyclerview_oval_shape);
                holder.textView_date.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.textView_date.setBackgroundColor(getResources().getColor(R.color.white));
                holder.textView_date.setTextColor(getResources().getColor(R.color.black));
            }

        }

        private String getDayOfWeek(int dayOfWeek) {
            String week = null;
            switch (dayOfWeek) {
                case 0:
                    break;
                case 1:
                    week = "一";
                    break;
                case 2:
                    week = "二";
                    break;
                case 3:
                    week = "三";
                    break;
                case 4:
                    week = "四";
                    break;
                case 5:
                    week = "五";
                    break;
                case 6:
                    week = "六";
                    break;
                case 7:
                    week = "日";
                    break;
                default:
                    break;
            }
            return week;
        }

        @Override
        public int getItemCount() {
            return itemcount;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView;
            LinearLayout dateLinearL;
            TextView textView_date;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.text_week);
                textView.setLayoutParams(new LinearLayout.LayoutParams(width, dip2px(20)));
                dateLinearL = (LinearLayout) itemView.findViewById(R.id.date_ll);
                dateLinearL.setLayoutParams(new LinearLayout.LayoutParams(width, dip2px(48)));
                textView_date = (TextView) itemView.findViewById(R.id.text_date);
            }
        }


    }

    /**
     * Fires the listener at once with the current selection so the caller gets an initial value
     * without a tap, falling back to the base date when the selected day is not cached yet.
     */
    public void setOnSelectDateListener(OnSelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
        if (selectDateListener != null) {
            Calendar item = getSelectCalendar() != null ? getSelectCalendar() : calendar;
            String year = "" + item.get(Calendar.YEAR);
            String month = "" + (item.get(Calendar.MONTH) + 1);
            String day = "" + item.get(Calendar.DAY_OF_MONTH);
            selectDateListener.onSelect(year, month, day, item);
        }
    }
}
