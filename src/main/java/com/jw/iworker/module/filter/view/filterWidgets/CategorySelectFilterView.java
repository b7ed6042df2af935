/*
 * Category option filter row. Tapping the row opens a popup that lists each category as a header
 * followed by its options, which the user checks or unchecks. Taps change a working copy of the
 * selection, and only the popup's result callback copies it into the committed set, which then
 * shows as comma-joined names on the row. The committed set drives the initial check marks, the
 * submitted option ids, required-field validation and reset. Subclasses set single or multiple
 * mode in refresh, which runs after the base class has parsed the item's data.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.filter.model.CategoryRadioSelectModel;
import com.jw.iworker.module.filter.model.CategroySelectItemModel;
import com.jw.iworker.module.filter.model.FilterItemModel;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.filter.model.SelectOptionModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.PopupWindowActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * T is the subclass's model type handed to refresh, while conditionModel is always typed as
 * CategoryRadioSelectModel.
 */
public abstract class CategorySelectFilterView<T> extends BaseFilterWidgetView<CategoryRadioSelectModel> {

    private LinearLayout mContentLayout;
    /**
     * 包裹 mContentLayout 的滚动布局
     */
    private ScrollView scrollView;
    /**
     * popupWindow 用来显示pupWindow 通过addViews(ScrollView)传递过去
     */
    private PopupWindowActivity popupWindowActivity;

    /**
     * Committed selection. Membership depends on SelectOptionModel's equals and hashCode.
     */
    private Set<SelectOptionModel> selectedOptions = new HashSet<>();

    protected boolean isSingleOption;  //是不是单选
    /**
     * Upper limit in multiple mode, where 0 means no limit.
     */
    protected int maxCount;

    /**
     * 临时可变的选中值
     */
    private Set<SelectOptionModel> resultOptions = new HashSet<>();

    /**
     * Row in this widget's layout that opens the popup and shows the chosen names. It is set by
     * refreshView.
     */
    protected ContentRelativeLayout contentRl;

    public CategorySelectFilterView(Context context) {
        super(context);
    }

    public CategorySelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategorySelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.category_option_layout;
    }

    /**
     * The parsed model holds the subclass's own type, so refresh sets the single or multiple mode
     * before the row is shown again.
     */
    @Override
    public void setFilterItemModel(FilterItemModel itemModel) {
        super.setFilterItemModel(itemModel);
        // When the item carried no data, refresh is skipped, so no click handler is bound and the
        // mode flags keep their defaults.
        if (conditionModel != null) {
            refresh((T) conditionModel);
        }
    }

    @Override
    protected void refreshView(final CategoryRadioSelectModel model) {
        // The title from the item model labels both the row and the popup.
        final String title = getFilterItemModel().getTitle();
        // With the shown subclasses, refreshView runs once from the base setFilterItemModel and
        // again from refresh, and each run rebinds the same row.
        contentRl = (ContentRelativeLayout) findViewById(R.id.category_option_rl);
        contentRl.setShowArrow(false);
        contentRl.setLeftTextViewText(title);
        contentRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //复制当前选中值作为临时结果
                resultOptions = new HashSet<SelectOptionModel>(selectedOptions);

                // A new popup and new option views are built on each tap, so check marks always
                // start from the committed set.
                popupWindowActivity = new PopupWindowActivity(getContext(),v);
                popupWindowActivity.setTitle(title);
                popupWindowActivity.addViews(getCategorySelectItemViews(model));
                popupWindowActivity.show(new PopupWindowActivity.OnSelectedListener() {
                    @Override
                    public void onResult() {
                        popupWindowActivity.dismiss();
                        //赋值

                        selectedOptions = new HashSet<>(resultOptions);

                        resultOptions.clear();

                        //右侧显示选中项名称
                        contentRl.setRightTextViewText(getOptionNames(selectedOptions));

                    }
                });


            }
        });
    }

    /**
     * 创建类别view,如果没有数据返回的是空
     *
     * @return
     */
    private View getCategorySelectItemViews( CategoryRadioSelectModel radioSelectModel) {
        // Without a model, null is handed to the popup as its content.
        if (radioSelectModel == null) {
            return null;

        }

        // mContentLayout is replaced on every open, and clear() searches whichever list was built
        // last.
        scrollView = new ScrollView(getContext());
        mContentLayout = new LinearLayout(getContext());
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        List<CategroySelectItemModel> categories = radioSelectModel.getCategories();
        parseCategory(categories);

        scrollView.addView(mContentLayout);
        return scrollView;

    }

    /**
     * 解析类别及其options，加入mContentLayout
     *
     * @param categories 所有的类别
     */
    protected void parseCategory(List<CategroySelectItemModel> categories) {
        if (CollectionUtils.isNotEmpty(categories)) {
            int cnt = categories.size();
            for (int i = 0; i < cnt; i++) {
                // Headers and options share one vertical list. For example, category A with two
                // options and category B with one give five children in the order A, option,
                // option, B, option.
                TextView categoryRl = createCategoryView(categories.get(i));
                mContentLayout.addView(categoryRl);
                List<SelectOptionModel> optionModels = categories.get(i).getOptions();
                parseOptions(optionModels);
            }
        }


    }

    /**
     * 单个类别的view
     *
     * @param category
     * @return
     */
    private TextView createCategoryView(CategroySelectItemModel category) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.item_min_high));
        textView.setLayoutParams(layoutParams);
        textView.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),0,0,0);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        textView.setBackgroundColor(getContext().getResources().getColor(R.color.customer_tabLayout_color));
        textView.setText(category.getCategory_name());
        textView.setTextColor(getContext().getResources().getColor(R.color.no_read_text_color));

        return textView;
    }

    /**
     * @param optionModels 所有的选项
     */
    protected void parseOptions(List<SelectOptionModel> optionModels) {
        if (CollectionUtils.isNotEmpty(optionModels)) {
            int cnt = optionModels.size();
            for (int i = 0; i < cnt; i++) {
                ContentRelativeLayout itemView = createItemView(optionModels.get(i));
                itemView.setShowArrow(false);
                mContentLayout.addView(itemView);
            }
        }


    }

    /**
     * 设置复选框显示的内容
     *
     * @param itemModel
     * @return
     */
    private ContentRelativeLayout createItemView(final SelectOptionModel itemModel) {

        final ContentRelativeLayout itemView = new ContentRelativeLayout(getContext());
        itemView.setLeftTextViewText(itemModel.getName());
        // The option id as tag lets clear() find this row. Header views carry no tag and are
        // passed over.
        itemView.setTag(itemModel.getId());
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果当前布局已经选中则再点击取回
                boolean isChecked = !((ContentRelativeLayout) v).isChecked();

                ((ContentRelativeLayout) v).setChecked(isChecked);

                if (isChecked) {
                    // Single mode unchecks the rows of every earlier pick before the working set
                    // is reduced to this option.
                    if (isSingleOption) {
                        clear(resultOptions);
                        resultOptions.clear();
                        resultOptions.add(itemModel);
                    } else {

                        // With maxCount 3 and three options already picked, a fourth tap undoes
                        // its own check mark and adds nothing.
                        if (maxCount == 0 || resultOptions.size() < maxCount) {
                            resultOptions.add(itemModel);
                        } else {
                            ((ContentRelativeLayout) v).setChecked(false);
                        }

                    }
                } else {
                    // Unchecking drops the option from the working set in either mode.
                    resultOptions.remove(itemModel);
                }


            }
        });
        //如果本身已经选中的选项设置选中
        if (CollectionUtils.isNotEmpty(selectedOptions)) {
            // Options already committed open in the checked state.
            if (selectedOptions.contains(itemModel))
                itemView.setChecked(true);
        }
        return itemView;
    }

    /**
     * 遍历某个结果数组，取消mContentLayout 中相应的选择
     *
     * @param optionModels
     */
    private void clear(Set<SelectOptionModel> optionModels) {
        if (CollectionUtils.isNotEmpty(optionModels)) {
            int cnt = mContentLayout.getChildCount();
            for (SelectOptionModel optionModel : optionModels) {
                // For each id, only the first row whose tag equals it is unchecked.
                for (int i = 0; i < cnt; i++) {
                    Object tag = mContentLayout.getChildAt(i).getTag();
                    if (tag != null && tag.equals(optionModel.getId())) {
                        ((ContentRelativeLayout) mContentLayout.getChildAt(i)).setChecked(false);
                        break;
                    }
                }

            }

        }
    }

    /**
     * 将数组转换为string 用","分隔
     *
     * @param optionModels
     * @return
     */
    private String getOptionNames(Set<SelectOptionModel> optionModels) {
        String s = "";
        if (CollectionUtils.isNotEmpty(optionModels)) {
            for (SelectOptionModel optionModel : optionModels) {
                // Names follow the set's iteration order, not tap order. Picks A and B give "A,B"
                // or "B,A", and an empty set gives an empty string.
                s += optionModel.getName() + ",";
            }
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }


    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        FilterSubmitModel.SubmitItemModel submitModel = new FilterSubmitModel.SubmitItemModel();
        submitModel.setGroup_key(getFilterItemModel().getGroup_key());
        submitModel.setType(getFilterItemModel().getType());
        List<String> idArr = new ArrayList<>();
        for(SelectOptionModel option : selectedOptions){
            idArr.add(option.getId());
        }
        submitModel.setValues(idArr);
        // Returning null when nothing is committed makes FilterLayout leave this row out of the
        // submitted list.
        if(idArr.size() <= 0){
            submitModel = null;
        }
        return submitModel;
    }

    @Override
    public void reset() {

        if(CollectionUtils.isNotEmpty(selectedOptions)){
            // Only the committed set and the row text are cleared, so the next popup opens with
            // nothing checked.
            selectedOptions.clear();
        }

        if (contentRl != null) {
            contentRl.setRightTextViewText("");
        }

    }

    @Override
    public boolean checkCanBeSubmitted() {
        // A required flag of 1 with no committed option fails. Any other flag value always passes.
        return getFilterItemModel().getIs_required() != 1 || selectedOptions.size() != 0;
    }

    @Override
    public String getWaringTip() {
        return "请选择" + getFilterItemModel().getTitle();
    }

    public ContentRelativeLayout getContentRl() {
        return contentRl;
    }

    /**
     * 刷新布局
     * @param model
     */
    protected abstract void refresh(T model);


}
