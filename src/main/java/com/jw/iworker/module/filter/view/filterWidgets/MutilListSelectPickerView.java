/*
 * Shows a row that opens a popup list of options and submits the ids of the checked options. The
 * first tap builds the popup and its SearchIndexListWidget once. It also copies the model's
 * options into SearchAndIndexBean objects, and their checked flags are the real selection state.
 * On confirm, the popup closes and the row shows the comma-joined names of checked beans.
 * getSubmitModel, reset and checkCanBeSubmitted all walk the same searchAndIndexBeens list.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.filter.model.FilterListItemModel;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.filter.model.SelectPickerModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.PopupWindowActivity;
import com.jw.iworker.widget.searchIndexListView.SearchIndexListWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MutilListSelectPickerView extends BaseFilterWidgetView<SelectPickerModel> {

    /**
     * Created in refreshView; runs when the popup confirms.
     */
    private PopupWindowActivity.OnSelectedListener onSelectedListener;
    private PopupWindowActivity popupWindowActivity;
    private SearchIndexListWidget searchIndexListWidget;
    private ContentRelativeLayout contentRl;

    /**
     * Set from selectedOptions on every tap, before the popup is shown, so onResult never sees it
     * null.
     */
    private HashSet<SelectPickerModel> resultOptions;
    private Set<SelectPickerModel> selectedOptions = new HashSet<>();
    /**
     * Built on the first tap only; later taps reuse the same beans, so checked flags persist
     * between openings.
     */
    private ArrayList<SearchIndexListWidget.SearchAndIndexBean> searchAndIndexBeens;

    public MutilListSelectPickerView(Context context) {
        super(context);
    }

    public MutilListSelectPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutilListSelectPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.category_option_layout;
    }

    @Override
    protected void refreshView(SelectPickerModel selectPickerModel) {
        // The title serves as both the row label and the popup title.
        final String title = getFilterItemModel().getTitle();
        contentRl = (ContentRelativeLayout) findViewById(R.id.category_option_rl);
        contentRl.setLeftTextViewText(title);
        onSelectedListener = new PopupWindowActivity.OnSelectedListener() {
            @Override
            public void onResult() {
                popupWindowActivity.dismiss();
                // Copies first, then clears; the copy is a new set, so clearing resultOptions
                // leaves selectedOptions intact.
                selectedOptions = new HashSet<>(resultOptions);
                resultOptions.clear();
                // Reads the beans' checked flags, not the sets above.
                contentRl.setRightTextViewText(getOptionNames());
            }
        };
        contentRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resultOptions = new HashSet<>(selectedOptions);
                // The popup, list widget and options are built once, from the selectPickerModel
                // given to this refreshView call.
                if (popupWindowActivity == null) {
                    popupWindowActivity = new PopupWindowActivity(getContext(), v);
                    popupWindowActivity.setTitle(title);
                    popupWindowActivity.addViews(getSelectListLayout(selectPickerModel));
                    popupWindowActivity.setOnSelectedListener(onSelectedListener);
                    // Must follow getSelectListLayout, which creates the searchIndexListWidget
                    // that receives the data.
                    setSearchIndexListWidgetData(selectPickerModel);
                }
                // Refreshing on every open makes flags cleared by reset show up in the list.
                searchIndexListWidget.refresh();
                popupWindowActivity.show();
            }
        });
    }

    private View getSelectListLayout(SelectPickerModel selectPickerModel) {
        if (searchIndexListWidget == null) {
            searchIndexListWidget = new SearchIndexListWidget(getContext());
            // Multiple selection is enabled only when the item type equals "multi_picker"; any
            // other type lists options for single choice.
            searchIndexListWidget.setAllowMutilSelect(getFilterItemModel().getType().equals("multi_picker"));
        }
        return searchIndexListWidget;
    }

    private void setSearchIndexListWidgetData(SelectPickerModel model) {
        searchAndIndexBeens = new ArrayList<>();
        if (model != null && CollectionUtils.isNotEmpty(model.getOptions())) {
            for (FilterListItemModel bean : model.getOptions()) {
                SearchIndexListWidget.SearchAndIndexBean indexBean = new SearchIndexListWidget.SearchAndIndexBean();
                indexBean.setId(bean.getId());
                indexBean.setName(bean.getName());
                // Keeps just the first character of first_char for the index, for example "abc"
                // gives "a"; a null or empty first_char gives "".
                indexBean.setFirstLetter(!TextUtils.isEmpty(bean.getFirst_char()) ? bean.getFirst_char().substring(0, 1) : "");
                searchAndIndexBeens.add(indexBean);
            }
        }
        // The list widget still gets an empty list when the model is null or has no options.
        searchIndexListWidget.setData(searchAndIndexBeens);
    }

    /**
     * Joins the names of checked beans with commas and trims the trailing comma, so checked "A"
     * and "C" give "A,C," and then "A,C"; no checks give "".
     */
    private String getOptionNames(){
        String names = "";
        if (CollectionUtils.isNotEmpty(searchAndIndexBeens)){
            for (SearchIndexListWidget.SearchAndIndexBean selectOptionModel : searchAndIndexBeens) {
                if (selectOptionModel.isChecked()){
                    names += selectOptionModel.getName() + ",";
                }
            }
        }

        if (names.endsWith(",")){
            names = names.substring(0, names.length()-1);
        }
        return names;
    }

    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        FilterSubmitModel.SubmitItemModel<String> submitItemModel = new FilterSubmitModel.SubmitItemModel<>();
        submitItemModel.setGroup_key(getFilterItemModel().getGroup_key());
        submitItemModel.setType(getFilterItemModel().getType());
        List<String> idArr = new ArrayList<>();
        for (SearchIndexListWidget.SearchAndIndexBean selectOptionModel : searchAndIndexBeens) {
            if (selectOptionModel.isChecked()) {
                // Each id is turned into its string form by concatenation with "".
                idArr.add(selectOptionModel.getId() + "");
            }
        }
        submitItemModel.setValues(idArr);
        // Returns null instead of an empty model when nothing is checked, so callers must handle
        // null.
        if (idArr.size() <= 0) submitItemModel = null;
        return submitItemModel;
    }

    @Override
    public void reset() {
        if (contentRl != null) {
            contentRl.setRightTextViewText("");
        }
        // Clears the row text, the selection set and every bean's flag; the widget is refreshed
        // only if it exists.
        selectedOptions = new HashSet<>();
        if (CollectionUtils.isNotEmpty(searchAndIndexBeens)) {
            for (SearchIndexListWidget.SearchAndIndexBean bean : searchAndIndexBeens) {
                bean.setChecked(false);
            }
        }
        if (searchIndexListWidget != null) searchIndexListWidget.refresh();
    }

    @Override
    public boolean checkCanBeSubmitted() {
        boolean result = true;
        // Before the first tap there are no beans, so a required item counts as having nothing
        // checked.
        if (searchAndIndexBeens == null) searchAndIndexBeens = new ArrayList<>();
        boolean hasChecked = false;
        for (SearchIndexListWidget.SearchAndIndexBean searchAndIndexBean : searchAndIndexBeens) {
            if (searchAndIndexBean.isChecked()){
                hasChecked = true;
                break;
            }
        }
        boolean isRequired = getFilterItemModel().getIs_required()==1;
        if (isRequired && !hasChecked){
            result = false;
        }
        return result;
    }

    @Override
    public String getWaringTip() {
        // Prefixes the item title with a fixed prompt.
        return "请选择" + getFilterItemModel().getTitle();
    }
}
