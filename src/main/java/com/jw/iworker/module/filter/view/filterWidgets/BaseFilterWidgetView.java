/*
 * Base for a single filter row. The constructor inflates the subclass's layout, and
 * setFilterItemModel parses the item's JSON data into the subclass's condition type and passes it
 * to refreshView. Subclasses then answer FilterLayout's calls for validation, warning text, submit
 * values and reset.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.module.filter.model.FilterItemModel;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.util.ReflectUtils;

public abstract class BaseFilterWidgetView<T> extends FrameLayout {

    protected FilterItemModel filterItemModel;

    /**
     * Parsed form of the item's data. It stays null until setFilterItemModel parses non-empty
     * data.
     */
    protected T conditionModel;

    public BaseFilterWidgetView(Context context) {
        super(context);

        initView();
    }

    public BaseFilterWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public BaseFilterWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView(){
        // This runs from the superclass constructor, before subclass field initializers, so
        // getContentLayoutId must not rely on subclass instance fields.
        int layoutId = getContentLayoutId();
        View view = View.inflate(getContext(), layoutId, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    protected abstract int getContentLayoutId();

    protected abstract void refreshView(T model);

    public FilterItemModel getFilterItemModel() {
        return filterItemModel;
    }

    public Class getDataModelClass(){
        // The parse target class comes from ReflectUtils applied to the runtime subclass, not to
        // this base class.
        Class clz = ReflectUtils.getClassActualType(this.getClass());
        return clz;
    }

    /**
     * 设置数据，解析后交给子类刷新显示
     * @param itemModel
     */
    public void setFilterItemModel(FilterItemModel itemModel){
        filterItemModel = itemModel;
        Class dataModelClass = getDataModelClass();
        // If the item is null, the class is unknown or the data is empty, conditionModel keeps its
        // old value and refreshView is not called. The item itself is still stored.
        if(itemModel != null && dataModelClass != null && !TextUtils.isEmpty(itemModel.getData())){
            conditionModel = (T) JSON.parseObject(itemModel.getData(), dataModelClass);
            refreshView(conditionModel);
        }
    }

    /**
     * 获取当前的设置信息
     * @return
     */
    public abstract FilterSubmitModel.SubmitItemModel getSubmitModel();

    /**
     * 重置
     */
    public abstract void reset();
    /**
     * 检查设置信息是否已经能够满足提交，有的子类没有设置项的话，可以一直返回true
     * @return
     */
    public abstract boolean checkCanBeSubmitted();

    /**
     * 不通过时候的提示语
     * @return
     */
    public abstract String getWaringTip();

}
