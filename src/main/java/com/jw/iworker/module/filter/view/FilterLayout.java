/*
 * Hosts a vertical stack of filter rows above submit and reset buttons and reports user actions
 * through OnFilterActionListener. setFilterItemModels maps each item's type to a widget class,
 * builds the widget by reflection and appends it to the container. Submit first asks every row
 * whether it may be submitted, then passes each row's non-null submit model to the listener. Reset
 * clears every row and then notifies the listener. Every child of the container is cast to
 * BaseFilterWidgetView, so only such rows may be added to it.
 */
package com.jw.iworker.module.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.filter.TpyeToWidgetViewMapping;
import com.jw.iworker.module.filter.model.FilterItemModel;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.filter.view.filterWidgets.BaseFilterWidgetView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ReflectUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.AlertUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends FrameLayout {
    private Context mContext;

    /**
     * Receives submit and reset callbacks. When it is null, rows are still validated or reset, but
     * nothing is notified.
     */
    private OnFilterActionListener mFilterActionListener;

    private LinearLayout filterWidgetsContainer;

    private Button btnSubmit;
    private Button btnReset;

    /**
     * Last list passed to setFilterItemModels, and the source of the rows that are built.
     */
    private List<FilterItemModel> filterItemModels;

    public FilterLayout(Context context) {
        super(context);

        initView();
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }


    public LinearLayout getFilterWidgetsContainer() {
        return filterWidgetsContainer;
    }

    private void initView(){
        // The inflated layout is added to this frame, and the container and both buttons are
        // looked up inside it.
        View view = View.inflate(getContext(), R.layout.widget_filter_layout, null);
        filterWidgetsContainer = (LinearLayout) view.findViewById(R.id.filter_widgets_container);
        btnReset = (Button) view.findViewById(R.id.filter_reset_btn);
        btnSubmit = (Button) view.findViewById(R.id.filter_submit_btn);
        addView(view);


        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset button always asks for confirmation first.
                reset(true);
            }
        });

    }

    /**
     * 重置
     * @param isNeedDialog
     */
    public void reset(boolean isNeedDialog){

        if(isNeedDialog){

            // Rows are cleared only when the user confirms. Choosing the negative button leaves
            // every row as it was.
            AlertUtils.showConfirm(getContext(), getContext().getString(R.string.title_tip), getContext().getString(R.string.is_reset_filter),
                    new AlertUtils.OnAlertConfirmListener() {
                        @Override
                        public void onPositive() {

                            int childCount = filterWidgetsContainer.getChildCount();
                            if(childCount > 0){

                                for(int i=0; i<childCount; i++){
                                    BaseFilterWidgetView filterView = (BaseFilterWidgetView) filterWidgetsContainer.getChildAt(i);
                                    filterView.reset();
                                }
                            }
                            if(mFilterActionListener != null){
                                mFilterActionListener.onFilterReset();
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    });

        }
        else {

            // Same steps as the confirmed branch, run at once without a dialog.
            int childCount = filterWidgetsContainer.getChildCount();
            if(childCount > 0){

                for(int i=0; i<childCount; i++){
                    BaseFilterWidgetView filterView = (BaseFilterWidgetView) filterWidgetsContainer.getChildAt(i);
                    filterView.reset();
                }
            }
            if(mFilterActionListener != null){
                mFilterActionListener.onFilterReset();
            }

        }
    }

    /**
     * 提交筛选，自动获取设置完成的数据，通过监听返回
     */
    private void submit(){
        // Validation runs first, so the listener never receives values while a required row is
        // unset.
        boolean canSubmittedFlag = checkCanSubmitted();
        if(canSubmittedFlag){
            List<FilterSubmitModel.SubmitItemModel> allWaitSubmitModel = getAllWaitSubmitModel();
            if(mFilterActionListener != null){
                mFilterActionListener.onFilterSubmit(allWaitSubmitModel);
            }
        }

    }

    /**
     * 设置子控件数据显示
     * @param filterItemModels
     */
    public void setFilterItemModels(List<FilterItemModel> filterItemModels){
        this.filterItemModels = filterItemModels;
        // New rows are appended after any rows already in the container, and nothing is removed
        // first.
        initFilterItemLayout();
    }

    /**
     * 初始化子模块
     */
    private void initFilterItemLayout(){

        if(!CollectionUtils.isEmpty(filterItemModels)){
            for(FilterItemModel model : filterItemModels){

                String type = model.getType();
                // Types with no mapped widget class add no row.
                Class viewClz = TpyeToWidgetViewMapping.mapping(type);
                if (viewClz != null){

                    try {
                        // The widget is built through a constructor that takes a Context. If no
                        // such constructor exists, the stack trace is printed and that item is
                        // skipped.
                        BaseFilterWidgetView filterWidgetView = (BaseFilterWidgetView) ReflectUtils.newInstance(viewClz, getContext());
                        filterWidgetView.setFilterItemModel(model);
                        // Rows appear in the same order as the models in the list.
                        filterWidgetsContainer.addView(filterWidgetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }

    public void setOnFilterActionListener(OnFilterActionListener listener){
        mFilterActionListener = listener;
    }

    //----------------------------------------------------------

    /**
     * 获取所有待提交的数据，跳过为null的项
     * @return
     */
    public List<FilterSubmitModel.SubmitItemModel> getAllWaitSubmitModel(){
        List<FilterSubmitModel.SubmitItemModel> submitModels = new ArrayList<>();

        int childCount = filterWidgetsContainer.getChildCount();
        if(childCount > 0){

            // Values keep row order. For example, with three rows where the second has nothing
            // set, the list holds two entries, from the first and third rows.
            for(int i=0; i<childCount; i++){

                BaseFilterWidgetView filterView = (BaseFilterWidgetView) filterWidgetsContainer.getChildAt(i);
                FilterSubmitModel.SubmitItemModel submitModel = filterView.getSubmitModel();
                //如果子模块的值已经设置，则存进去
                if(submitModel != null) {
                    submitModels.add(submitModel);
                }

            }

        }

        return submitModels;
    }

    /**
     * 检查是否已经设置了必填项
     * @return
     */
    public boolean checkCanSubmitted(){

        int childCount = filterWidgetsContainer.getChildCount();
        if(childCount>0){

            for(int i=0; i<childCount; i++){

                BaseFilterWidgetView filterView = (BaseFilterWidgetView) filterWidgetsContainer.getChildAt(i);

                // Checking stops at the first failing row, whose warning is shown as a short
                // toast. Later rows are not checked.
                if( !filterView.checkCanBeSubmitted()){
                    ToastUtils.showShort(filterView.getWaringTip());
                    return false;
                }
            }

        }

        // An empty container always passes.
        return true;
    }

    //----------------------------------------------------------

    public interface OnFilterActionListener {

        /**
         * 筛选提交
         * @param submitModels
         */
        void onFilterSubmit(List<FilterSubmitModel.SubmitItemModel> submitModels);

        /**
         * 筛选重置
         */
        void onFilterReset();

        void onFilterError(String errorMessage);
    }



}
