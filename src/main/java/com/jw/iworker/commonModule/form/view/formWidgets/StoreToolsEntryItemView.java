/*
 * Builds one collapsible entry card for a stock in/out document's detail list. A
 * StretchContainerLayout titled with a hint string wraps a TemplateLayout of form widgets and,
 * when allowed, a red remove button below it. setTemplateValue fills the card and also stores the
 * tag model that getDBFileValue, getItemKeyValue and getItemTag rely on, so it must be called
 * before those reads. Pressing remove first reports the stored tag through DeleteBackInterface and
 * then detaches the card from its parent. The batch queries take their answer from the first
 * FormBatchNumberView found among the template's widgets.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.StretchContainerLayout;

import java.util.List;

/**
 * 描述:
 * 出入库单据明细列表中item
 */

public class StoreToolsEntryItemView extends LinearLayout implements View.OnClickListener {


    private Context mContext;
    /**
     * Created only when initView adds the remove button, so it stays null for tab cards, show-only
     * cards and cards built without a delete button.
     */
    private TextView mDeleteCl;
    private DeleteBackInterface mDeleteBackInterface;

    /**
     * Set by setTemplateValue and handed back to the TemplateLayout on every read, so that each
     * read addresses this entry's values; it is null until a non-empty template has been applied.
     */
    private TemplateLayoutTagModel tagNumModel;
    private TemplateLayout templateLayout;
    /**
     * Held only for callers through its getter and setter; nothing in this class reads it.
     */
    private long goodsId;
    private JSONObject dataObject;

    /**
     * Defaults to true, and onlyShow and isForTabs default to false, so the three standard view
     * constructors always build a card with the remove button.
     */
    private boolean isShowDelBtn = true;
    private boolean onlyShow;
    private boolean isForTabs;
    private boolean productIsOpenBatch;

    public StoreToolsEntryItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.tools_entry_layout_white_back);
        mContext = context;
        initView();
    }

    public StoreToolsEntryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.tools_entry_layout_white_back);
        mContext = context;
        initView();
    }

    public StoreToolsEntryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.tools_entry_layout_white_back);
        mContext = context;
        initView();
    }

    public StoreToolsEntryItemView(Context context,boolean onlyShow, boolean isForTabs) {
        this(context, onlyShow, isForTabs,true);
    }

    /**
     * The flags are assigned before initView because initView reads them to decide whether to add
     * the remove button; the three-argument constructor above passes true for isShowDelBtn.
     */
    public StoreToolsEntryItemView(Context context,boolean onlyShow, boolean isForTabs,boolean isShowDelBtn) {
        super(context);
        this.onlyShow = onlyShow;
        this.isForTabs = isForTabs;
        this.isShowDelBtn = isShowDelBtn;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.tools_entry_layout_white_back);
        mContext = context;
        initView();
    }

    public void setDeleteBackInterface(DeleteBackInterface mDeleteBackInterface) {
        this.mDeleteBackInterface = mDeleteBackInterface;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long mGoodsId) {
        this.goodsId = mGoodsId;
    }

    public JSONObject getDataObject() {
        return dataObject;
    }

    public void setDataObject(JSONObject dataObject) {
        this.dataObject = dataObject;
    }

    private void initView() {
        // isForTabs is passed to the stretch container as well as being used to decide on the
        // remove button.
        StretchContainerLayout stretchLayout = new StretchContainerLayout(mContext,isForTabs);
        stretchLayout.setTitle(getResources().getString(R.string.tools_entry_hint_message));

        LinearLayout containerLLayout = new LinearLayout(getContext());
        containerLLayout.setOrientation(LinearLayout.VERTICAL);

        templateLayout = new TemplateLayout(mContext);
        templateLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        containerLLayout.addView(templateLayout);

        // The remove button is added only for an editable card (onlyShow false) that is not in
        // tabs and has isShowDelBtn true.
        if(!isForTabs&&!onlyShow &&this.isShowDelBtn){
            mDeleteCl = new TextView(mContext);
            LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(45));
            mDeleteCl.setGravity(Gravity.CENTER);
            mDeleteCl.setBackgroundColor(getResources().getColor(R.color.white));
            mDeleteCl.setLayoutParams(linearParams);
            mDeleteCl.setText("-移除");
            mDeleteCl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mDeleteCl.setOnClickListener(this);
            mDeleteCl.setTextColor(getResources().getColor(R.color.red1_e15025));
            containerLLayout.addView(mDeleteCl);
        }

        stretchLayout.addContentView(containerLLayout);
        addView(stretchLayout);
        // The card fills its parent's width and leaves a 16dp gap below itself; the params are
        // LinearLayout params, matching a LinearLayout parent.
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, 0, ViewUtils.dip2px(16));
        setLayoutParams(linearParams);
    }

    @Override
    public void onClick(View view) {
        // Only the remove button registers this listener. Without a DeleteBackInterface the click
        // does nothing; with one, the callback receives the tag before the card is removed, and
        // the parent must be a LinearLayout for the cast to succeed.
        if (view.getId() == mDeleteCl.getId()&&this.mDeleteBackInterface != null) {
            this.mDeleteBackInterface.detailDeleteItem(tagNumModel);
            LinearLayout viewGroup = (LinearLayout) getParent();
            viewGroup.removeView(StoreToolsEntryItemView.this);
        }
    }

    public TemplateLayout setTemplateValue(List<TemplateViewItemBean>
                                                   templateViewItemBeenList, TemplateLayoutTagModel
                                                   templateLayoutTagModel,int isEntry) {
        // A null or empty list leaves the stored tag and the layout untouched and returns null, so
        // callers must check the result. Otherwise the items, tag, onlyShow and isEntry go to the
        // card's TemplateLayout, which is returned.
        TemplateLayout templateLayout = null;
        if (CollectionUtils.isNotEmpty(templateViewItemBeenList)) {
            this.tagNumModel = templateLayoutTagModel;
            this.templateLayout.setItemDataAndTag(templateViewItemBeenList, templateLayoutTagModel , onlyShow,isEntry);
            templateLayout = this.templateLayout;
        }
        return templateLayout;
    }

    public TemplateLayout getTemplateLayout() {
        return templateLayout;
    }

    public interface DeleteBackInterface {
        /**
         * 删除Item
         */
        void detailDeleteItem(TemplateLayoutTagModel tagModel);
    }

    public Object getDBFileValue(String dbFileName) {
        // Reads a value by database field name through the stored tag, so setTemplateValue must
        // already have run with a non-empty list.
        return templateLayout.getToolsViewValForDbFieldName(tagNumModel,dbFileName);
    }

    /**
     * 获取数据
     * @param itemKey 字段key
     * @param getTitle 为true返回名称，为false返回id
     */
    public SelectKeyResultModel getItemKeyValue(String itemKey,boolean getTitle) {
        // Uses the same stored tag as getDBFileValue, so it has the same dependency on
        // setTemplateValue.
        return templateLayout.getToolsViewValForItemKey(tagNumModel,itemKey,getTitle);
    }

    public TemplateLayoutTagModel getItemTag() {
        return tagNumModel;
    }

    /**
     * 商品是否开启批次管理
     */
    public boolean productIsOpenBatch() {
        // Only the first FormBatchNumberView in the widget list decides the answer. With no such
        // widget, or an empty list, the product counts as not batch-managed.
        List<BaseFormView> listBaseFormView = getTemplateLayout().getListBaseFormView();
        if (CollectionUtils.isNotEmpty(listBaseFormView)) {
            for (BaseFormView baseFormView : listBaseFormView) {
                if(baseFormView instanceof  FormBatchNumberView){
                    return  ((FormBatchNumberView) baseFormView).productIsOpenBatch();
                }
            }
        }
        return false;
    }

    public long getBatchRuleId() {
        // Works like productIsOpenBatch: the first FormBatchNumberView supplies the rule id, and 0
        // means no such widget was found.
        List<BaseFormView> listBaseFormView = getTemplateLayout().getListBaseFormView();
        if (CollectionUtils.isNotEmpty(listBaseFormView)) {
            for (BaseFormView baseFormView : listBaseFormView) {
                if(baseFormView instanceof  FormBatchNumberView){
                    return  ((FormBatchNumberView) baseFormView).getBatchRuleId();
                }
            }
        }
        return 0l;
    }
}
