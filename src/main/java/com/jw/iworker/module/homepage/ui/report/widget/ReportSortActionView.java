/*
 * Shows report items in a reorderable list split into an enabled section and a disabled section,
 * each under a title row, and hands back the edited order and states. The list is flat: index 0 is
 * a title placeholder, then the enabled items, then a second placeholder at bottomDivPos, then the
 * disabled items. Drops, action-icon clicks and the adapter's remove and insert change
 * allItemDatas and bottomDivPos together, so the divider index always matches the list. Call
 * setData to fill the list, use setDragMode to switch between editing and browsing rows, then read
 * getResultData.
 */
package com.jw.iworker.module.homepage.ui.report.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.report.bean.ReportSortBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.dragListView.DragSortController;
import com.jw.iworker.widget.dragListView.DragSortListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportSortActionView extends FrameLayout {
    /**
     * Scratch lists used only by setData to split the incoming items before they are merged into
     * allItemDatas.
     */
    private List<ReportSortBean> hideItemDatas;
    private List<ReportSortBean> showItemDatas;
    /**
     * Backing list of the adapter. It includes both placeholder rows, so positions here equal list
     * view positions.
     */
    private List<ReportSortBean> allItemDatas;
    private boolean isDragMode;
    /**
     * Index of the disabled-section title row in allItemDatas. It stays -1 until setData gets a
     * non-empty list.
     */
    private int bottomDivPos = -1;
    private DragSortListView mLvItems;
    /**
     * The single adapter instance. Its getView and the drop listener both read bottomDivPos to
     * decide which section a row is in.
     */
    private ShowItemAdapter allItemAdapter = new ShowItemAdapter();
    public static final int ITEM_DATA_STATUS_OPEN = 1;
    public static final int ITEM_DATA_STATUS_CLOSE = 2;
    private static final int DATA_TYPE_OPEN_TITLE = 0;
    private static final int DATA_TYPE_CLOSE_TITLE = 1;
    private static final int DATA_TYPE_NORMAL = 2;
    private TextView mTvNodataTip;

    /**
     * Only the row layout depends on this flag, so rebinding the visible rows is enough.
     */
    public void setDragMode(boolean dragMode) {
        isDragMode = dragMode;
        notifyRefreshData();
    }

    public ReportSortActionView(Context context) {
        super(context);
        init();
    }

    public ReportSortActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReportSortActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        allItemDatas = new ArrayList<>();
        showItemDatas = new ArrayList<>();
        hideItemDatas = new ArrayList<>();
        inflate(getContext(), R.layout.widget_report_cateogry_sort_view,this);
        mTvNodataTip = (TextView) findViewById(R.id.widget_report_cate_sort_no_data_tip_tv);
        mLvItems = (DragSortListView) findViewById (R.id.report_sort_show_items_lv);
        mLvItems.setDragEnabled(true);
        mLvItems.setFloatAlpha(0.3f);
        mLvItems.setDividerHeight(0);
        mLvItems.setAdapter(allItemAdapter);
        mLvItems.setFocusable(false);
        DragSortController dragSortController = new DragSortController(mLvItems);
        dragSortController.setBackgroundColor(getResources().getColor(R.color.home_appliction_sort_float));
        mLvItems.setFloatViewManager(dragSortController);
        // Drop indexes are list positions that include both title rows. Example: in
        // [T,A,B,C,div(4),X], dragging C from 3 to 1 removes it, so the divider drops to 3. It is
        // then inserted at 1, so the divider returns to 4, giving [T,C,A,B,div,X].
        mLvItems.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // keep the drop target between the top title and the hidden-items divider
                if (to == 0){
                    to = 1;
                }
                if (to >= bottomDivPos){
                    to = bottomDivPos;
                }
                if (from != to) {
                    ReportSortBean item = (ReportSortBean) allItemAdapter.getItem(from);
                    allItemAdapter.remove (from);
                    allItemAdapter.insert (item, to);
                    notifyRefreshData();
                }
            }
        });
        // Title rows are ignored. The reported state comes only from which side of the divider the
        // tapped row sits on.
        mLvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null || position == 0 || position == bottomDivPos){
                    return;
                }
                int state = ITEM_DATA_STATUS_CLOSE;
                if (position<bottomDivPos){
                    state = ITEM_DATA_STATUS_OPEN;
                }
                // The position passed on is the raw index in allItemDatas, title rows counted, not
                // an index among real items.
                listener.onItemClick(state,position,allItemDatas.get(position));
            }
        });

    }

    /**
     * With two open items and one other, the list becomes [T,O1,O2,T,C1] and bottomDivPos is 3.
     * Any state other than ITEM_DATA_STATUS_OPEN sends an item to the disabled section.
     */
    public void setData(List<ReportSortBean> datas){
        // An empty or null list leaves allItemDatas empty, so no title rows are drawn either.
        showNoDataTip(CollectionUtils.isEmpty(datas));
        showItemDatas.clear();
        hideItemDatas.clear();
        allItemDatas.clear();
        if (CollectionUtils.isNotEmpty(datas)) {
            for (ReportSortBean data : datas) {
                if (data.getState() == ITEM_DATA_STATUS_OPEN) {
                    showItemDatas.add(data);
                } else {
                    hideItemDatas.add(data);
                }
            }
            // The entries built with new ReportSortBean(true) serve as the two title rows.
            // getItemViewType and getResultData tell them apart through isNullData.
            allItemDatas.add(0, new ReportSortBean(true));
            allItemDatas.addAll(showItemDatas);
            allItemDatas.add(new ReportSortBean(true));
            // Taken after the enabled items and the second title are added, so this is that
            // title's index.
            bottomDivPos = allItemDatas.size() - 1;
            allItemDatas.addAll(hideItemDatas);
        }
        notifyRefreshData();
    }

    public void showNoDataTip(boolean isShow){
        mTvNodataTip.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void notifyRefreshData(){
        allItemAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null when there is no data, otherwise a copy in on-screen order with the title rows
     * removed. Item states have already been updated by insert or by the action-icon clicks.
     */
    public List<ReportSortBean> getResultData(){
        List<ReportSortBean> result = null;
        if (CollectionUtils.isNotEmpty(allItemDatas)){
            // Removing title rows from a copy leaves the adapter's list, and its divider index,
            // untouched.
            result = new ArrayList<>(allItemDatas);
            Iterator<ReportSortBean> iterator = result.iterator();
            while (iterator.hasNext()){
                ReportSortBean item = iterator.next();
                if (item.isNullData()){
                    iterator.remove();
                }
            }
        }
        return result;
    }

    private class ShowItemAdapter extends BaseAdapter{

        LinearLayout.LayoutParams iconIvLayoutParams = new LinearLayout.LayoutParams(ViewUtils.dip2px(28),ViewUtils.dip2px(28));

        /**
         * Removing a row above the divider moves bottomDivPos up by one.
         */
        public void remove(int position){
            if (position < bottomDivPos) {
                bottomDivPos -= 1;
            }
            allItemDatas.remove(position);
        }

        public void insert(ReportSortBean item, int position){
            // Landing below the divider's index means the item joined the hidden section.
            // Landing at or above it puts the item before the divider, so bottomDivPos grows by
            // one.
            if (position > bottomDivPos) {
                // State 0 marks a disabled item here. setData treats any state other than
                // ITEM_DATA_STATUS_OPEN the same way.
                item.setState(0);
            }else {
                bottomDivPos += 1;
                item.setState(ITEM_DATA_STATUS_OPEN);
            }
            allItemDatas.add(position,item);
        }

        @Override
        public int getCount() {
            return allItemDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return allItemDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever rows move.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (allItemDatas.get(position).isNullData()){
                // Only the placeholder at index 0 is the enabled title. Any other placeholder is
                // drawn as the disabled title.
                return position == 0?DATA_TYPE_OPEN_TITLE:DATA_TYPE_CLOSE_TITLE;
            }else {
                return DATA_TYPE_NORMAL;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Matches the three DATA_TYPE constants, so a recycled convertView always comes from a
            // row of the same type.
            return 3;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position)==DATA_TYPE_OPEN_TITLE){
                return getTitleLayout(convertView,getResources().getString(R.string.text_enabled));
            }else if (getItemViewType(position)==DATA_TYPE_CLOSE_TITLE){
                return getTitleLayout(convertView,getResources().getString(R.string.text_unenabled));
            }else {
                final ReportSortBean reportSortBean = allItemDatas.get(position);
                SortDataViewHolder viewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from (getContext())
                            .inflate (R.layout.item_report_sort_set_layout, null);
                    // List rows need AbsListView.LayoutParams. The inflated view has no parent, so
                    // its layout params are set here at a fixed 54dp height.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,ViewUtils.dip2px(54)));
                    viewHolder = new SortDataViewHolder (convertView);
                    convertView.setTag (viewHolder);
                } else {
                    viewHolder = (SortDataViewHolder) convertView.getTag ();
                }
                // Enabled rows get the remove icon and disabled rows the add icon, so the action
                // icon always moves a row to the other section.
                if(position<bottomDivPos){
                    viewHolder.mActionIcon.setImageResource (R.mipmap.subtract_application);
                }else {
                    viewHolder.mActionIcon.setImageResource (R.mipmap.increase_application);
                }


                viewHolder.firstBlankContainer.setVisibility(isDragMode?VISIBLE:GONE);
                viewHolder.lastBlankContainer.setVisibility(isDragMode?VISIBLE:GONE);



                if (isDragMode){
                    // iconIvLayoutParams is one shared instance for all rows. Both branches reset
                    // gravity and margins before it is applied, so no row keeps values from
                    // another.
                    iconIvLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    viewHolder.mActionIcon.setVisibility(View.VISIBLE);
                    viewHolder.mArrowIcon.setVisibility(View.GONE);
                    // Only enabled rows show a drag handle, and the drag handle only shows in drag
                    // mode.
                    viewHolder.mDragIcon.setVisibility(position<bottomDivPos?View.VISIBLE:View.GONE);
                    iconIvLayoutParams.setMargins(0,0,0,0);
                }else {
                    iconIvLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    viewHolder.mArrowIcon.setVisibility(position<bottomDivPos?View.VISIBLE:View.GONE);
                    viewHolder.mActionIcon.setVisibility(View.GONE);
                    viewHolder.mDragIcon.setVisibility(View.GONE);
                    // Outside drag mode the action container is hidden, so a 15dp left margin on
                    // the icon stands in for it. This lines up with the title's 15dp margin in
                    // getTitleLayout.
                    iconIvLayoutParams.setMargins(ViewUtils.dip2px(15),0,0,0);
                }

                viewHolder.mIcon.setLayoutParams(iconIvLayoutParams);
                // The click uses the position captured at bind time. notifyRefreshData rebinds
                // rows after every move, so it stays current.
                viewHolder.mActionIcon.setOnClickListener (new OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        if (position < bottomDivPos){
                            // Moves an enabled item to the very end of the list. Example:
                            // [T,A,B,div(3),X] with A clicked gives [T,B,div,X,A] and bottomDivPos
                            // 2.
                            allItemDatas.remove(reportSortBean);
                            allItemDatas.add(reportSortBean);
                            reportSortBean.setState(0);
                            bottomDivPos -= 1;
                        }else if (position > bottomDivPos){
                            allItemDatas.remove(reportSortBean);
                            // Moves a disabled item to the end of the enabled section. Example:
                            // [T,A,div(2),X] with X clicked gives [T,A,X,div] and bottomDivPos 3.
                            allItemDatas.add(bottomDivPos,reportSortBean);
                            reportSortBean.setState(ITEM_DATA_STATUS_OPEN);
                            bottomDivPos += 1;
                        }
                        notifyRefreshData();
                    }
                });
                if (reportSortBean != null) {
                    viewHolder.mTitle.setText (reportSortBean.getTitle ());
                    GlideUtils.load(reportSortBean.getLogo(),viewHolder.mIcon);
                }
                return convertView;
            }

        }


    }

    public interface OnItemClickListener{
        /**
         * flag is ITEM_DATA_STATUS_OPEN or ITEM_DATA_STATUS_CLOSE, chosen by the row's side of the
         * divider.
         */
        public void onItemClick(int flag,int position,ReportSortBean data);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Builds both title rows. Only the text differs, so a recycled title view can be reused for
     * either title.
     */
    public View getTitleLayout(View convertView, String title){
        SortTitleViewHolder sortTitleViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_report_sort_title_layout, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,ViewUtils.dip2px(49)));
            sortTitleViewHolder = new SortTitleViewHolder(convertView);
            convertView.setTag(sortTitleViewHolder);
        } else {
            sortTitleViewHolder = (SortTitleViewHolder) convertView.getTag();
        }




        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sortTitleViewHolder.tvTitle.getLayoutParams();
        // No indent in drag mode, where the blank containers below take the space instead.
        // Otherwise it uses the same 15dp indent as the item icons.
        layoutParams.leftMargin = isDragMode?0:ViewUtils.dip2px(15);
        sortTitleViewHolder.tvTitle.setLayoutParams(layoutParams);
        sortTitleViewHolder.tvTitle.requestLayout();

        sortTitleViewHolder.firstBlankContainer.setVisibility(isDragMode?VISIBLE:GONE);
        sortTitleViewHolder.lastBlankContainer.setVisibility(isDragMode?VISIBLE:GONE);

        sortTitleViewHolder.tvTitle.setText(title);
        return convertView;
    }

    /**
     * Holds the views of one item row so that recycled rows skip findViewById.
     */
    class SortDataViewHolder{
        public ImageView  mIcon;
        public ImageView  mDragIcon;
        public TextView mTitle;
        public ImageView  mActionIcon;
        public ImageView  mArrowIcon;
        public View    firstBlankContainer;
        public View    lastBlankContainer;

        public SortDataViewHolder(View view){
            mDragIcon = (ImageView) view.findViewById (R.id.drag_handle);
            mIcon = (ImageView) view.findViewById (R.id.report_sort_item_icon);
            mTitle = (TextView) view.findViewById (R.id.text);
            mActionIcon = (ImageView) view.findViewById (R.id.reoprt_sort_action_icon);
            mArrowIcon = (ImageView) view.findViewById (R.id.report_sort_item_click_right_arrow_iv);
            firstBlankContainer = view.findViewById (R.id.reoprt_sort_action_icon_container);
            lastBlankContainer = view.findViewById (R.id.item_report_sort_last_blank_container);
            view.setTag(this);
        }
    }

    /**
     * Holds the title text and the two spacer views shown only in drag mode.
     */
    class SortTitleViewHolder{
        public TextView tvTitle;
        public View    firstBlankContainer;
        public View    lastBlankContainer;

        public SortTitleViewHolder(View view){
            tvTitle = (TextView) view.findViewById(R.id.item_report_sort_title_tv);
            firstBlankContainer = view.findViewById(R.id.item_report_sort_first_blank_container);
            lastBlankContainer = view.findViewById(R.id.item_report_sort_last_container);
            view.setTag(this);
        }
    }


}
