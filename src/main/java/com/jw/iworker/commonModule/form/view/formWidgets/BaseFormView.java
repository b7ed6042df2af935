/*
 * Abstract FrameLayout base for template-driven form field widgets, typed by the business model BM
 * that subclasses receive in backAction. setData copies a TemplateViewItemBean into identity
 * fields and a stored BackResultModel, lets the subclass build its UI through initWidgetView, then
 * parses item_val_control rules from item_config. When a value comes back, setBackModel runs
 * formula and event handling, hands post values to backAction and may notify the layout's
 * set-value plugin, while detailItemValControl turns matching rules into an EventBus event.
 * setData must run first, because the later paths dereference the stored template item.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.ToolsCacheTemplateHelp;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ReflectUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 表单字段控件基类
 * </p>
 *
 * @param <BM>    业务model
 */
public abstract class BaseFormView<BM> extends FrameLayout {

    /**
     * Intent extra key under which postReturnResultModelToPage attaches the result snapshot.
     */
    public static String RETURN_RESULT_MODEL = "return_result_model";
    public static String OBJECT_KEY = "object_key";

    /**
     * Every constructor calls initView, so a widget starts hidden until setData decides its
     * visibility.
     */
    public BaseFormView(Context context) {
        super(context);
        initView();
    }

    public BaseFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Holds the metadata copied from the template item; setBackResultModel replaces it wholesale,
     * and getBackResultModel reads its metadata from whichever instance is current.
     */
    private BackResultModel backResultModel = new BackResultModel<BM>();

    /**
     * True means locked: only setBaseFormViewEnable sets it, and no shown path sets it back to
     * false.
     */
    private boolean enable;
    protected IToolsViewPreClickPlugin preClickPlugin;///< 点击behavior
    private TemplateLayout templateLayout;
    /**
     * Entry tag, 0 by default, copied into every EventBus event this widget posts.
     */
    private int isEntry = 0;
    /**
     * Value-control rules parsed from item_config; created only while null, so a repeated setData
     * keeps the first set of rules.
     */
    public ToolsHeaderControlEntryModel toolsHeaderControlEntryModel;

    /**
     * Filled only by detailDataProperty.
     */
    public List<BatchPostDataModel> batchPostDataModels;

    private TemplateViewItemBean templateViewItemBean;

    /**
     * Runs from the constructors before subclass field initializers, so an override must not
     * depend on subclass fields.
     */
    protected void initView() {
        setVisibility(GONE);
    }

    public TemplateLayout getTemplateLayout() {
        return templateLayout;
    }

    public void setTemplateLayout(TemplateLayout templateLayout) {
        this.templateLayout = templateLayout;
    }

    private String dbFieldName;
    private int inputType;

    /**
     * Metadata is copied into the result model before initWidgetView, so the subclass can already
     * read key, title and input type while building its UI.
     */
    public void setData(TemplateViewItemBean templateViewItemBean) {
        this.templateViewItemBean = templateViewItemBean;
        if (templateViewItemBean != null) {
            widgetId = templateViewItemBean.getId();
            dbFieldName = templateViewItemBean.getDb_field_name();
            inputType = templateViewItemBean.getInput_type();
            if (templateViewItemBean.is_visible()) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
            backResultModel.setKey(templateViewItemBean.getItem_key());
            backResultModel.setTitle(templateViewItemBean.getName());
            backResultModel.setDb_field_name(templateViewItemBean.getDb_field_name());
            backResultModel.setObject_data_key(templateViewItemBean.getObject_data_key());
            backResultModel.setStructure(templateViewItemBean.getStructure());
            backResultModel.setInput_type(templateViewItemBean.getInput_type());

            initWidgetView(templateViewItemBean);
            initItemValControl();
            /* 类型65的控件使用基于时间戳的唯一key */
            if (templateViewItemBean.getInput_type() == 65) {
                // The key is replaced only after initWidgetView and initItemValControl, so those
                // still saw the template item_key; for example, 12345 ms gives the key "12345key".
                String key = System.currentTimeMillis() + "key";
                backResultModel.setKey(key);
            }
        } else {
            // A null item hides the widget and leaves any earlier metadata in the result model
            // untouched.
            setVisibility(GONE);
        }
    }

    /**
     * The tag model is stored before delegating, so it is already present when the subclass's
     * initWidgetView runs.
     */
    public void setData(TemplateViewItemBean templateViewItemBean, TemplateLayoutTagModel tagNumModel) {
        if (backResultModel != null) {
            backResultModel.setTagNumModel(tagNumModel);
        }
        setData(templateViewItemBean);
    }

    /**
     * Requires setData to have run, since both arguments come from the stored template item and
     * result model.
     */
    public void detailDataProperty(){
        batchPostDataModels = ToolsControlsConfigCenter.detailDataProperty(getFormWidgetModel(),backResultModel.getTagNumModel());
    }

    /**
     * Any exception while parsing, such as malformed JSON, is printed and swallowed, leaving the
     * widget without value-control rules.
     */
    private void initItemValControl() {
        String itemConfigStr = getFormWidgetModel().getItem_config();
        try {
            JSONObject itemConfig = JSONObject.parseObject(itemConfigStr);
            if (itemConfig != null && itemConfig.containsKey("item_val_control")) {
                JSONArray controlsArray = itemConfig.getJSONArray("item_val_control");
                if (controlsArray != null) {
                    List<ToolsItemValControlModel> toolsItemValControlModels = JSONArray.parseArray(controlsArray.toJSONString(), ToolsItemValControlModel.class);
                    if (toolsHeaderControlEntryModel == null) {
                        toolsHeaderControlEntryModel = new ToolsHeaderControlEntryModel();
                        toolsHeaderControlEntryModel.setToolsItemValControlModels(toolsItemValControlModels);
                        toolsHeaderControlEntryModel.setItemKey(templateViewItemBean.getItem_key());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rules whose equ_val is non-blank and differs from equVal are skipped; every other rule takes
     * one of three branches and has its valuesObject set on the stored rule object itself, so the
     * value stays on that object after the call.
     */
    public void detailItemValControl(String valuesObject,String equVal) {
        if (toolsHeaderControlEntryModel != null && valuesObject != null) {
            List<ToolsItemValControlModel> eventControlModel = new ArrayList<>();
            List<ToolsItemValControlModel> toolsItemValControlModels = toolsHeaderControlEntryModel.getToolsItemValControlModels();
            for (ToolsItemValControlModel toolsItemValControlModel : toolsItemValControlModels) {
                String setVal = toolsItemValControlModel.getSet_val();
                String controlEquVal = toolsItemValControlModel.getEqu_val();
                if (StringUtils.isNotBlank(controlEquVal) && !controlEquVal.equals(equVal)) {
                    continue;
                }
                // When the rule's target item has the same input type as this widget in the cached
                // template for this view_key, the raw valuesObject can be passed on unchanged.
                if (compareInputTypeByItemKey(templateViewItemBean.getInput_type(),templateViewItemBean.getView_key(), toolsItemValControlModel.getItem_key())) {
                    toolsItemValControlModel.setValuesObject(valuesObject);
                    eventControlModel.add(toolsItemValControlModel);
                } else if (StringUtils.isNotBlank(setVal) && setVal.contains("[[") && setVal.contains("]]")) {
                    // Strips the first two and last two characters, so "[[amount]]" yields
                    // "amount", whose current value is then read from the layout; if that value is
                    // null, the rule is dropped.
                    String setItemKey = setVal.substring(2, setVal.length() - 2);
                    String val = getTemplateLayout().getToolsViewValForItemKey(getTemplateLayout().getTagNumModel(), setItemKey);
                    if (val != null) {
                        toolsItemValControlModel.setValuesObject(val);
                        eventControlModel.add(toolsItemValControlModel);
                    }
                } else {
                    // Any other rule carries the comparison value itself.
                    toolsItemValControlModel.setValuesObject(equVal);
                    eventControlModel.add(toolsItemValControlModel);
                }
            }
            // Only the rules collected above travel in the event; nothing is posted when none
            // matched.
            handleItemControlBus(eventControlModel);
        }
    }

    /**
     * Looks up the input type that the cached template for viewKey gives to itemKey and compares
     * it with this widget's type.
     */
    private boolean compareInputTypeByItemKey(int inputType,String viewKey, String itemKey) {
        ToolsCacheTemplateHelp.ToolsCacheTemplateModel toolsCacheTemplateModel = ToolsCacheTemplateHelp.getCacheTemplateModel(viewKey);
        int sendInputType = ToolsCacheTemplateHelp.getInputTypeByItemKeyForModel(itemKey, toolsCacheTemplateModel);
        return (sendInputType == inputType);
    }

    private void handleItemControlBus(List<ToolsItemValControlModel> eventControlModel) {
        if (!CollectionUtils.isEmpty(eventControlModel)) {
            // A fresh entry model is built, so the stored rule list is not replaced; it carries
            // only the matched rules under this widget's item key.
            ToolsHeaderControlEntryModel eventEntryModel = new ToolsHeaderControlEntryModel();
            eventEntryModel.setToolsItemValControlModels(eventControlModel);
            eventEntryModel.setItemKey(toolsHeaderControlEntryModel.getItemKey());
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            // Event code 1 marks a value-control event; the entry tag lets listeners tell entry
            // rows apart.
            toolsEventBusModel.setEventCode(1);
            toolsEventBusModel.setEntryTag(getEntryTag());
            toolsEventBusModel.setEventObject(eventEntryModel);
            EventBus.getDefault().post(toolsEventBusModel);
        }
    }

    protected abstract void initWidgetView(TemplateViewItemBean templateViewItemBean);

    /**
     * 表单数据校验
     *
     * @return 校验是否通过
     */
    public abstract boolean validForm();

    /**
     * Formula targets and events run before backAction unless the model asks to ignore formulas;
     * any exception is printed and stops the remaining steps, so a failing formula also skips
     * backAction and the set-value callback.
     */
    public void setBackModel(BackResultModel backResultModel) {
        try {
            if (!backResultModel.isIgnoreFormula()) {
                ToolsControlsConfigCenter.handleTargetItems(getTemplateLayout(), getFormWidgetModel(), backResultModel);
                ToolsControlsConfigCenter.eventHandle(getFormWidgetModel(), backResultModel);
            }
            // Unchecked cast: post values are handed to the subclass as BM without a runtime type
            // check.
            backAction((BM) backResultModel.getPostValues());
            handleSetValue(backResultModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外界获取回调数据对象
     *
     * @return 回调数据
     */
    public BackResultModel getBackResultModel() {
        // Builds a new object on each call, taking metadata from the stored model and reading
        // values and delete values from the subclass at call time.
        BackResultModel backModel = new BackResultModel<BM>();
        backModel.setKey(backResultModel.getKey());
        backModel.setTagNumModel(backResultModel.getTagNumModel());
        backModel.setDb_field_name(backResultModel.getDb_field_name());
        backModel.setStructure(backResultModel.getStructure());
        backModel.setInput_type(backResultModel.getInput_type());
        backModel.setTitle(backResultModel.getTitle());
        backModel.setValues(getResultValues());
        backModel.setDeleteValues(getDeleteValues());
        return backModel;
    }

    /**
     * 获取更新的值value
     *
     * @return 回调的数据
     */
    protected abstract String getResultValues();

    /**
     * Default reports no deletions; subclasses override it when removed entries must be sent back.
     */
    protected String getDeleteValues() {
        return null;
    }

    /**
     * 设置更新的值value
     *
     * @param values 回调的数据类型
     */
    protected abstract void backAction(BM values);

    /**
     * After this, later snapshots and formula handling read metadata from returnModel;
     * backRefreshView is a no-op hook unless a subclass overrides it.
     */
    public void setBackResultModel(BackResultModel<BM> returnModel) {
        this.backResultModel = returnModel;
        backRefreshView(returnModel);
    }

    protected void backRefreshView(BackResultModel<BM> returnModel) {

    }

    /**
     * A null intent is ignored; otherwise the current snapshot is attached and the activity is
     * started from this view's context.
     */
    public void postReturnResultModelToPage(Intent intent) {
        if (intent != null) {
            BackResultModel returnResult = getBackResultModel();
            intent.putExtra(RETURN_RESULT_MODEL, returnResult);
            getContext().startActivity(intent);
        }
    }

    /**
     * Asks ReflectUtils for the actual type of the concrete subclass, as returned by getClass().
     */
    public Class getDataModelClass() {
        Class clz = ReflectUtils.getClassActualType(getClass());
        return clz;
    }


    public TemplateViewItemBean getFormWidgetModel() {
        return templateViewItemBean;
    }

    // 为那些特殊(不受模板数据控制的symbol)的控件提供json数据
    public void setViewData(String viewData) {

    }

    public void setPreClickPlugin(IToolsViewPreClickPlugin preClickPlugin) {
        this.preClickPlugin = preClickPlugin;
    }

    /**
     * 设置控件为不可编辑
     */
    public void setBaseFormViewEnable() {
        // One-way lock: it blocks descendant focus, drops the click listener and removes the
        // background, and the intercept below then swallows every touch.
        enable = true;
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnClickListener(null);
        setBackgroundResource(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, every touch is intercepted, so children never receive one.
        return enable ? true : super.onInterceptTouchEvent(ev);
    }

    /**
     * Copied from the template item id in setData.
     */
    protected long widgetId;

    public void setSuggestVariable(String suggestVariable) {
    }

    public int getEntryTag() {
        return isEntry;
    }

    public void setEntryTag(int isEntry) {
        this.isEntry = isEntry;
    }

    /**
     * Never returns null; a missing field name becomes the empty string.
     */
    public String getDbFieldName() {
        return !TextUtils.isEmpty(dbFieldName) ? dbFieldName : "";
    }

    public int getInputType() {
        return inputType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the layout reference means handleSetValue returns early after detach.
        templateLayout = null;
    }

    private int toolsType;

    public int getToolsType() {
        return toolsType;
    }

    public void setToolsType(int toolsType) {
        this.toolsType = toolsType;
    }

    /**
     * Post values must be a String; any other type makes the cast fail, and setBackModel's catch
     * absorbs it.
     */
    private void handleSetValue(BackResultModel backResultModel) {
        TemplateLayout templateLayout = getTemplateLayout();
        if (templateLayout == null) {
            return;
        }
        ToolsSetValueCallbackPlugin setValueCallbackPlugin = getTemplateLayout().getSetValueCallbackPlugin();
        if (setValueCallbackPlugin != null && backResultModel != null) {
            String values = (String) backResultModel.getPostValues();
            try {
                // Only a value that parses to a JSON object ends here quietly; text that fails to
                // parse, or parses to another JSON type such as the number 5 (whose cast throws),
                // reaches the callback under the field name.
                JSONObject object = (JSONObject) JSONObject.parse(values);
            } catch (Exception e) {
                String dbFieldName = getDbFieldName();
                if (!TextUtils.isEmpty(dbFieldName)) {
                    handleSetValueCallback(dbFieldName, values);
                }
            }
        }
    }

    /**
     * Re-reads the layout and plugin instead of trusting the caller's check, and returns quietly
     * when either is missing.
     */
    private void handleSetValueCallback(String dbFieldName, String value) {
        TemplateLayout templateLayout = getTemplateLayout();
        if (templateLayout == null) {
            return;
        }
        ToolsSetValueCallbackPlugin setValueCallbackPlugin = getTemplateLayout().getSetValueCallbackPlugin();
        if (setValueCallbackPlugin != null) {
            setValueCallbackPlugin.onSetValue(this, dbFieldName, value);
        }
    }

    private View coverView;

    /**
     * Passing false adds a transparent full-size child with an empty click listener; because it is
     * added last, it sits above the widget's content and takes the taps. Passing true removes it,
     * and the null checks make repeated calls harmless.
     */
    public void setEnabledBySelf(boolean enabledBySelf) {
        if (enabledBySelf) {
            if (coverView != null) {
                removeView(coverView);
                coverView = null;
            }
        } else {
            if (coverView == null) {
                coverView = new View(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                coverView.setLayoutParams(layoutParams);
                coverView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                addView(coverView);
            }
        }
    }

}
