/*
 * Drives a drop-down filter bar for member lists. getDropViewType maps each tab position to one of
 * three kinds: an "all members" checkbox, a single-choice sort list or a filter panel. The mapping
 * depends on isShowAllBtn. getTitleView builds each tab header and getDropView builds the pop-up
 * content. The sort list and filter layout it creates are kept in fields, so updateOrderRule,
 * updateFilterRule and the reset methods only have an effect after getDropView has built those
 * views. Sort and filter choices are reported through mFilterDoneListener together with the tab
 * position.
 */
package com.jw.iworker.module.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.member.model.FilterRuleModel;
import com.jw.iworker.module.member.model.OrderRuleModel;
import com.jw.iworker.module.member.ui.view.MemberListFilterLayout;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.filterDropMenu.adapter.BaseFilterMenuAdapter;
import com.jw.iworker.widget.filterDropMenu.adapter.IFilterMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberFilterMenuAdapter extends BaseFilterMenuAdapter implements IFilterMenuAdapter {
    /**
     * Kind codes returned by getDropViewType and checked by getTitleView, getDropView and
     * dropViewAllowPop.
     */
    public final static int TYPE_ALL_SELECT = 1;
    public final static int TYPE_SORT = 2;
    public final static int TYPE_FILTER = 3;
    /**
     * Replaced each time generateSortListview runs, and null until the sort tab's drop view is
     * built.
     */
    private ListView mSortListview;
    private BaseAdapter mSortAdapter;
    /**
     * Set only when the filter drop view is inflated. resetFilterView uses it without a null
     * check, so it must not be called before that.
     */
    private MemberListFilterLayout memberListFilterLayout;
    /**
     * Created empty by generateSortListview and filled only through updateOrderRule.
     */
    private ArrayList<OrderRuleModel> mSortModels;//tab排序条件
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener; //全部会员勾选切换监听
    //是否显示全部按钮

    private boolean isShowAllBtn = true;


    public MemberFilterMenuAdapter(Context context, String... titles) {
        super(context, titles);
    }

    public MemberFilterMenuAdapter(Context context, boolean isShowAllBtn, String...titles) {
        super(context, titles);
        this.isShowAllBtn = isShowAllBtn;
    }

    public MemberFilterMenuAdapter(Context context, List<String> titles) {
        super(context, titles);
    }



    @Override
    public android.view.View getTitleView(int position) {
        // Every tab header is wrapped in a RelativeLayout, and that wrapper is what the method
        // returns.
        final RelativeLayout rl = new RelativeLayout(mContext);
        int type = getDropViewType(position);
        if (type == TYPE_ALL_SELECT) {
            final RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlParams.addRule(RelativeLayout.CENTER_VERTICAL);
            final CheckBox ckSelectAll = new CheckBox(mContext);
            ckSelectAll.setBackgroundColor(0xffffffff);
            ckSelectAll.setTextColor(Color.parseColor("#999999"));
            ckSelectAll.setText(getTitle(position));
            // The custom button drawable replaces the default check mark, and the 30dp left
            // padding keeps the label clear of it.
            ckSelectAll.setButtonDrawable(R.drawable.member_selected_icon);
            ckSelectAll.setPadding(ViewUtils.dip2px(30), 0, 0, 0);
            rl.setPadding(ViewUtils.dip2px(12), 0, 0, 0);
            rl.addView(ckSelectAll, rlParams);
            ckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each check change first runs any click listener set on the tab container, as
                    // if the tab were tapped. It then turns the label dark when checked or grey
                    // when not, and finally tells the external listener.
                    rl.performClick();
                    ckSelectAll.setTextColor(Color.parseColor(isChecked ? "#333333" : "#999999"));
                    if (mCheckedChangeListener != null){
                        mCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });

        } else {
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            final TextView title = new TextView(mContext);
            title.setText(getTitle(position));
            // The colour state list lets the title colour follow the view's state instead of being
            // set by hand.
            title.setTextColor(mContext.getResources().getColorStateList(R.color.color_member_tab_title));
            title.setGravity(Gravity.CENTER);
            title.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.text_member_tab_title,0);
            title.setCompoundDrawablePadding(ViewUtils.dip2px(5));
            rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl.addView(title, rlParams);
        }
        return rl;
    }

    @Override
    public android.view.View getDropView(final int position) {
        // Sort tabs get a fresh list each call. Filter tabs get a freshly inflated panel. Every
        // other kind, including the all-select tab, gets an invisible placeholder.
        if (getDropViewType(position) == TYPE_SORT) {
            return generateSortListview(position);
        } else if (getDropViewType(position) == TYPE_FILTER){
            // Inflating again replaces the memberListFilterLayout field, so later updates and
            // resets reach only the most recent panel.
            final View filterView  =  View.inflate(mContext, R.layout.member_list_filter_layout, null);
            memberListFilterLayout = (MemberListFilterLayout) filterView.findViewById(R.id.member_filter_type);
            Button resetBtn = (Button) filterView.findViewById(R.id.member_filter_reset_btn);
            Button submitBtn = (Button) filterView.findViewById(R.id.member_filter_submit_btn);
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memberListFilterLayout.resetFilterView();
                }
            });
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls submit on the panel before reading getFilterRuleModels, then reports
                    // those models for this tab position.
                    memberListFilterLayout.submit();
                    mFilterDoneListener.onFilterDone(filterView, position, memberListFilterLayout.getFilterRuleModels());
                }
            });
            return  filterView;
        } else {
            View view = new View(mContext);
            view.setVisibility(View.GONE);
            return view;
        }
    }



    /**
     * Starts each time with a new list and an empty model list, so rules loaded earlier are gone
     * until updateOrderRule supplies them again.
     */
    private android.view.View generateSortListview(final int titleposition) {
        mSortListview = new ListView(mContext);
        mSortModels = new ArrayList<OrderRuleModel>();

        mSortAdapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return mSortModels.size();
            }

            @Override
            public Object getItem(int position) {
                return mSortModels.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView,
                                             ViewGroup parent) {
                android.view.View view = android.view.View.inflate(mContext,
                        R.layout.item_member_list_sort_view, null);
                TextView mTvSortName = (TextView) view
                        .findViewById(R.id.item_member_list_sort_name_tv);
                ImageView mIvIsSelected = (ImageView) view
                        .findViewById(R.id.item_member_list_sort_is_selected_iv);
                OrderRuleModel sortModel = mSortModels.get(position);
                mTvSortName.setText(sortModel.getName());
                // A checked rule shows the tick and blue text, and an unchecked one shows no tick
                // and grey text.
                mIvIsSelected.setVisibility(sortModel.isChecked() ? android.view.View.VISIBLE : android.view.View.GONE);
                mTvSortName.setTextColor(sortModel.isChecked() ? Color.parseColor("#4A90E2")
                        : Color.parseColor("#999999"));
                return view;
            }
        };
        mSortListview.setAdapter(mSortAdapter);

        //监听排序Item并将选中状态保存到OrderRuleModel中
        mSortListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, android.view.View view,
                                    int position, long l) {
                // Keeps exactly one rule checked: the tapped row becomes checked and every other
                // row is cleared.
                for (int i = 0; i < mSortModels.size(); i++) {
                    OrderRuleModel sortModel = mSortModels.get(i);
                    if (i == position) {
                        sortModel.setChecked(true);
                    } else {
                        sortModel.setChecked(false);
                    }
                }
                mSortAdapter.notifyDataSetChanged();
                // Reports the captured tab position, not the row position, with an empty string as
                // the result; the chosen rule is read from the models' checked flags.
                mFilterDoneListener.onFilterDone(mSortListview, titleposition, "");
            }
        });
        mSortListview.setBackgroundColor(0xffffffff);
        return mSortListview;
    }

    @Override
    public boolean dropViewAllowPop(int position) {
        // The all-select tab never opens a pop-up; its checkbox does all the work.
        return getDropViewType(position) != TYPE_ALL_SELECT;
    }

    @Override
    public int getDropViewType(int position) {
        // With the all button shown, tabs 0, 1 and 2 are all-select, sort and filter. Without it,
        // tab 0 is sort and tabs 1 and 2 are both filter. Positions beyond 2 use the base class's
        // type.
        switch (position) {
            case 0:
                return isShowAllBtn ? TYPE_ALL_SELECT : TYPE_SORT;
            case 1:
                return isShowAllBtn ? TYPE_SORT : TYPE_FILTER;
            case 2:
                return TYPE_FILTER;
            default:
                return super.getDropViewType(position);
        }
    }

    public void setAllMemberCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener){
        mCheckedChangeListener = checkedChangeListener;
    }


    /**
     * 更新筛选规则
     * @param dynamicFilterRules
     */

    public void updateFilterRule(List<FilterRuleModel> dynamicFilterRules) {
        // Does nothing before the filter panel exists or when the rules are null or empty.
        if (memberListFilterLayout != null && dynamicFilterRules != null && dynamicFilterRules.size() > 0) {
            memberListFilterLayout.setData(dynamicFilterRules);
        }
    }


    /**
     * 更新排序规则
     * @param dynamicOrderRules
     */
    public void updateOrderRule(List<OrderRuleModel> dynamicOrderRules) {
        // Ignored until the sort list has been built, because mSortModels and mSortAdapter are
        // both created in generateSortListview. A non-empty list replaces the current rules and
        // redraws the rows.
        if (dynamicOrderRules != null && dynamicOrderRules != null && dynamicOrderRules.size() > 0 && mSortModels != null) {
            mSortModels.clear();
            mSortModels.addAll(dynamicOrderRules);
            mSortAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 重置筛选项
     */
    public void resetFilterView(){
        // Needs the filter panel to exist already. submit runs after the reset, so the cleared
        // state is applied as well.
        memberListFilterLayout.resetFilterView();
        memberListFilterLayout.submit();
    }


    /**
     * 重置排序参数样式
     */
    public void resetOrderRuleView() {
        if  (mSortListview != null) {
            // Clears every model, then restyles the rows currently attached to the list, pairing
            // child j with the model at the first visible position plus j.
            for (OrderRuleModel sortModel : mSortModels) {
                sortModel.setChecked(false);
            }
            int sortCount = mSortListview.getChildCount();
            int firstPosition = mSortListview.getFirstVisiblePosition();
            for (int j = 0; j < sortCount; j++) {
                // ListView children are the visible rows in order, so child j shows the model at
                // firstPosition + j.
                OrderRuleModel model = mSortModels.get(firstPosition + j);
                model.setChecked(false);
                View parentView = mSortListview.getChildAt(j);
                View cb = parentView.findViewById(R.id.item_member_list_sort_is_selected_iv);
                TextView nameTv = (TextView) parentView.findViewById(R.id.item_member_list_sort_name_tv);
                // Only rows that contain the tick view are restyled; after the earlier loop, every
                // one of them ends up grey.
                if (cb != null) {
                    cb.setVisibility(View.GONE);
                    nameTv.setTextColor(model.isChecked() ? Color.parseColor("#4A90E2")
                            : Color.parseColor("#999999"));
                }
            }
        }
    }
}
