/*
 * Builds a vertical form from a list of MyTaskFlowCustomerFields, choosing a row widget for each
 * numeric field type and filtering fields by whether the current user level appears in their
 * visible and input scopes. Row views are kept by field id in mFieldViews. Linked customer,
 * project, business and ERP picks, and radio or checkbox choices, are kept in separate per-field
 * maps. A tap records the field id in mCurrentClickItem and opens an editor activity or a wheel
 * dialog. The outcome comes back through a wheel callback, or through the host forwarding
 * onActivityResult, and is written into the row or, when a post id is known, posted at once
 * through edit(). setNavigationActivity must be called before any tap, and getSendFieldsValue
 * gathers the values and checks required fields before a submission.
 */
package com.jw.iworker.widget;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowFieldModel;
import com.jw.iworker.module.taskFlow.model.TaskFlowErpBillModel;
import com.jw.iworker.module.taskFlow.ui.EditSelectBoxActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowErpBillTypeActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务流表单
 */
public class CreateTaskFlowLayout extends LinearLayout {

    /**
     * RQ_CODE
     */
    public static final int RQ_CODE_CUSTOMER = 101;
    public static final int RQ_CODE_PROJECT = 102;
    public static final int RQ_CODE_BUSINESS = 103;
    /**
     * ERP bill results come back as a JSON string under extra.param.obj.key, while the customer,
     * project and business results carry a model object under the same key.
     */
    public static final int RQ_CODE_ERP_BILL = 104;
    /**
     * Sent to the picker activities with this one string as both the extra key and its value.
     */
    public static final String CHECK_FIELD = "check_field";

    /**
     * Static, so one value is shared by every instance; each non-empty inflation resets it to 0.
     */
    public static int touch_flag = 0;
    private Context context;
    /**
     * inflate with attachToRoot true returns the root, so this is the layout itself; it therefore
     * stays a valid anchor for the wheel dialogs even after removeAllViews clears the inflated
     * children.
     */
    private View mRootView;

    /**
     * 刷新界限面标识
     */
    private int requestCodeRandom = 223;

    public int getRequestCodeRandom() {
        return requestCodeRandom;
    }

    /**
     * Lets the host pick the request code for the text and number editors. onActivityResult tests
     * the four RQ_CODE values first, so a value from 101 to 104 would be handled by those branches
     * instead of by setRightText.
     */
    public void setRequestCodeRandom(int requestCodeRandom) {
        this.requestCodeRandom = requestCodeRandom;
    }

    /**
     * 编辑字段来源类型
     */
    public enum FieldsType {
        /**
         * 新建任务流时候的字段条目
         */
        NEW_TASK_FLOW,
        /**
         * 填写任务流表单时的字段
         */
        TASK_FLOW_FORM,

        /**
         * 刷新任务流时候的字段
         */
        FLSH_TASK_FLOW
    }

    /**
     * Taken from each non-empty inflation and sent as post_id by edit(); the detail intents for
     * the form-mode editors also carry it.
     */
    private long mPostId;

    /**
     * 关联的Activity，用于跳转
     */
    private BaseActivity pFromActivity;
    /**
     * 需要跳转的activity
     */
    private Class mNavigationActivityClz;
    /**
     * Decides the key a field is stored under (field_id for NEW_TASK_FLOW, id otherwise) and
     * whether a change only updates the row or is also posted through edit().
     */
    private FieldsType mFieldsType = FieldsType.NEW_TASK_FLOW;
    /**
     * The list from the last non-empty inflation; the click handlers, the time dismiss callback
     * and getSendFieldsValue all search it by field id.
     */
    private List<MyTaskFlowCustomerFields> mTaskFlowFieldModels;
    /**
     * Id of the field being built. The create helpers and the show-text helpers read it instead of
     * taking it as a parameter, so it must be set before they run, as onActivityResult does before
     * calling getErpBillString.
     */
    private long mFieldId = 0;
    private MyTaskFlowCustomerFields mCurrentFieldModel;
    /**
     * User level that is matched against each field's visible_scope and input_scope; it is stored
     * even when an inflation returns early on an empty list.
     */
    private int pCurrentLevel;
    /**
     * Field id of the last tapped row. Every later result, whether from a wheel callback or an
     * activity result, is applied to this field, so only the most recent tap is tracked.
     */
    private long mCurrentClickItem = 0;
    /**
     * Type of the field being built; createSingleInputLayout reads it so that time fields (type 5)
     * never get the red required hint.
     */
    private int mFieldType = -1;
    /**
     * Last option picked in a drop-down. detailSelectItem uses it to mark the preselected entry
     * and fills it with the first entry when it is blank; it is shared by all drop-down fields.
     */
    private String mFiledOptionName;
    /**
     * 一个字段对应一个选择的客户(ppc项目\客户\商机)
     */
    private Map<Long, Long> mCustomerId = new HashMap<>();
    private Map<Long, Long> mBusinessId = new HashMap<>();
    private Map<Long, Long> mProjectId = new HashMap<>();
    /**
     * Raw bill JSON per field id; getSendFieldsValue sends the string unchanged for type 14
     * fields.
     */
    private Map<Long, String> mErpBillId = new HashMap<>();
    /**
     * Row views by field id; getTextFiledContent, setRightText, the wheel callbacks and
     * getSendFieldsValue read or write the shown text through them.
     */
    private HashMap<Long, View> mFieldViews = new HashMap<>();
    /**
     * Selected option texts per radio (type 10) or checkbox (type 11) field; getSendFieldsValue
     * sends these lists, not the widgets' checked state.
     */
    private HashMap<Long, List<String>> mHasCheckMap = new HashMap<>();

    /**
     * Shared listener for the tappable rows built by createSingleInputLayout; the row tag holds
     * the field id. The loop does not stop at a match, so every field with that id gets an
     * onClickDetail call. Ids are compared with field_id in NEW_TASK_FLOW and with id otherwise,
     * the same rule getFieldId applies.
     */
    OnClickListener mItemOnClickEvent = new OnClickListener() {
        // 根据viewTag的值调用onClickDetail方法。
        @Override
        public void onClick(View v) {
            long viewTag = (long) v.getTag();
            if (viewTag <= 0 || !CollectionUtils.isNotEmpty(mTaskFlowFieldModels)) {
                return;
            }
            for (MyTaskFlowCustomerFields field : mTaskFlowFieldModels) {
                if (field == null) {
                    continue;
                }
                long fieldId = mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW ? field.getField_id() : field.getId();
                if (fieldId == viewTag) {
                    onClickDetail(field);
                }
            }
        }
    };

    /**
     * 展示选择列表
     */
    private int mDropViewSelectIndex = -1;
    /**
     * Wheel entries of the drop-down opened last, built by detailSelectItem with an extra leading
     * entry at index 0.
     */
    private List<SingleSelectInfo> mSingleSelectData;
    /**
     * In NEW_TASK_FLOW and FLSH_TASK_FLOW the picked option is written to the row at once; in
     * TASK_FLOW_FORM only the index is remembered, and the option is posted when the dialog
     * closes.
     */
    WheelViewHelper.SelectCallBack mSingleSelectCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                setItemSelect(selectIndex);
            }
            mDropViewSelectIndex = selectIndex;
        }

        @Override
        public void dismissCallBack() {
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM) {
                // Nothing is sent when no post id is known (-1) or no option has been scrolled to
                // yet. mDropViewSelectIndex is reset each time the dialog opens.
                if (mPostId != -1 && mDropViewSelectIndex != -1) {
                    edit(mSingleSelectData.get(mDropViewSelectIndex).getName(), mPostId, mCurrentClickItem);
                }
            }
        }
    };

    /**
     * 选择时间
     */
    private String mCurrentSelectedTimeString = null;
    /**
     * Same split as the drop-down callback: in the new and refresh modes the row text follows the
     * wheel, while TASK_FLOW_FORM posts the last chosen time when the dialog is dismissed.
     */
    WheelViewHelper.SelectCallBack mTimeSelectCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // Time fields are built by createSingleInputLayout, so their stored row is the
            // CustomerFlowLayout this cast expects.
            if (mFieldViews.containsKey(mCurrentClickItem)) {
                if (mFieldsType == FieldsType.NEW_TASK_FLOW || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                    CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) mFieldViews.get(mCurrentClickItem);
                    mCustomerFlowLayout.setRightText(mTimeStr);
                }
            }
            // Kept in every mode; only TASK_FLOW_FORM reads it back on dismiss.
            mCurrentSelectedTimeString = mTimeStr;
        }

        @Override
        public void dismissCallBack() {
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM) {
                // onClickDetail resets mCurrentSelectedTimeString to null before the wheel opens,
                // so closing the dialog without scrolling posts nothing.
                if (mPostId != -1 && mCurrentSelectedTimeString != null) {
                    // The wheel reports the display pattern, so the matching time field's
                    // date_type converts it to the send pattern before posting. mFieldsType is
                    // TASK_FLOW_FORM in this branch, so the ternary always takes getId().
                    for (MyTaskFlowCustomerFields mTaskFlowFieldModel : mTaskFlowFieldModels) {
                        long mFieldId = mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW ? mTaskFlowFieldModel.getField_id() : mTaskFlowFieldModel.getId();
                        if (mFieldId == mCurrentClickItem && mTaskFlowFieldModel.getType() == 5) {
                            String mDataType = DateUtils.getTypeOfTime(mTaskFlowFieldModel.getDate_type());
                            long mSelectTime = DateUtils.getLongForDateString(mCurrentSelectedTimeString, mDataType);
                            mCurrentSelectedTimeString = DateUtils.format(mSelectTime, DateUtils.getDateSendType(mTaskFlowFieldModel.getDate_type()));
                        }
                    }
                    edit(mCurrentSelectedTimeString, mPostId, mCurrentClickItem);
                }
            }
        }
    };

    /**
     * Each of the three constructors ends here; the one- and two-argument forms pass null
     * attributes and a style of 0.
     */
    public CreateTaskFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CreateTaskFlowLayout(Context context) {
        this(context, null);
    }

    public CreateTaskFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets vertical stacking and inflates the item layout into this view; the field rows are added
     * later by inflaterLayoutFromFields.
     */
    private void init(Context context) {
        this.context = context;
        // Rows are stacked top to bottom in the order addView is called, which follows the order
        // of the field list.
        setOrientation(LinearLayout.VERTICAL);
        mRootView = LayoutInflater.from(context).inflate(R.layout.act_task_flow_item_layout, this, true);
    }

    /**
     * Builds one row per field in list order for the given mode and post. A null or empty list
     * leaves the current rows, mode, post id and field list untouched.
     */
    public void inflaterLayoutFromFields(List<MyTaskFlowCustomerFields> pTaskFlowFieldModels, int pCurrentLevel, FieldsType pFieldsType, long pPostId) {
        this.pCurrentLevel = pCurrentLevel;
        if (!CollectionUtils.isNotEmpty(pTaskFlowFieldModels)) {
            return;
        }
        touch_flag = 0;
        mPostId = pPostId;
        // Only child views are removed. mFieldViews, mHasCheckMap and the id maps keep entries
        // from earlier inflations, keyed by field id. A rebuilt checkbox field starts its
        // mHasCheckMap entry afresh.
        removeAllViews();
        mFieldsType = pFieldsType;
        // Kept so that later taps and getSendFieldsValue can find fields by id.
        mTaskFlowFieldModels = pTaskFlowFieldModels;
        View mItemView = null;
        for (MyTaskFlowCustomerFields model : pTaskFlowFieldModels) {
            if (model == null) {
                continue;
            }
            // mCurrentFieldModel, mFieldId and mFieldType are shared state read by the builders
            // below, so they are set before each builder call for this model.
            mCurrentFieldModel = model;
            // Dividers (type 12) are built even when the level is not in visible_scope; every
            // other type is skipped in that case.
            boolean isVisible = checkFieldsVisible(model, pCurrentLevel);
            int fieldType = model.getType();
            if (fieldType != 12) {
                if (!isVisible && !isVisible) {
                    continue;
                }
            }

            // getFieldId depends on mFieldsType, which is assigned above, so this key matches the
            // one the click handlers compute later.
            mFieldId = getFieldId(model);
            mFieldType = fieldType;
            // isEnable comes from input_enable, isInput from the level appearing in input_scope,
            // and isRequired from is_required being 1.
            boolean isEnable = checkFieldsEnable(model);
            boolean isInput = checkFieldsInput(model, pCurrentLevel);
            boolean isRequired = checkFieldsRequired(model);
            if (fieldType == 1) {//单行文本类型
                // Single-line text becomes a tappable row only in NEW_TASK_FLOW; in FLSH_TASK_FLOW
                // CreateMultiInputLayout gives it an inline EditText, and in TASK_FLOW_FORM a
                // TextView.
                if (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW) {
                    mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkFieldsValueIsEmpty(model),
                            model.getName(), getViewShowedText(getResources().getString(R.string.is_no_content), model));
                } else {
                    mItemView = CreateMultiInputLayout(isInput, isEnable, isRequired, checkFieldsValueIsEmpty(model),
                            model.getName(), getViewShowedText(getResources().getString(R.string.is_no_content), model));
                }

            } else if (fieldType == 2) {//多行文本类型
                // Multi-line text always goes through CreateMultiInputLayout, whose widget depends
                // on the mode.
                mItemView = CreateMultiInputLayout(isInput, isEnable, isRequired, checkFieldsValueIsEmpty(model), model.getName(),
                        getViewShowedText(getResources().getString(R.string.is_no_content), model));
            } else if (fieldType == 4) {//数字类型
                // Number fields fall back to "0.00" when the field's scale is above 0 and to "0"
                // otherwise; for example, scale 2 shows "0.00".
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkFieldsValueIsEmpty(model), model.getName(),
                        getViewShowedText(model.getScale() > 0 ? "0.00" : "0", model));
            } else if (fieldType == 5) {//时间类型
                // Time fields default to the current time in the display pattern; a stored value
                // is re-rendered by getViewShowDateText.
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkFieldsValueIsEmpty(model), model.getName(),
                        getViewShowDateText(DateUtils.format(System.currentTimeMillis(), DateUtils.getTypeOfTime(model.getDate_type())), model));
            } else if (fieldType == 6) {//(ppc项目)
                // Linked project, customer, ERP and business fields use their own emptiness
                // checks. Their show-text helpers also record the stored id or bill JSON under
                // mFieldId in the new and refresh modes, which is how an existing pick becomes
                // sendable.
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkProjectFieldsValueIsEmpty(model), model.getName(),
                        getProjectShowedText(getResources().getString(R.string.please_choice), model));
            } else if (fieldType == 7) {//关联客户
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkCustomerFieldsValueIsEmpty(model), model.getName(),
                        getCustomerShowedText(getResources().getString(R.string.please_choice), model));
            } else if (fieldType == 14) {//关联ERP
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkErpBillFieldsValueIsEmpty(model), model.getName(),
                        getErpBillShowedText(getResources().getString(R.string.please_choice), model));
            } else if (fieldType == 8) {//关联商机
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkBusinessFieldsValueIsEmpty(model), model.getName(),
                        getBusinessShowedText(getResources().getString(R.string.please_choice), model));
            } else if (fieldType == 9) {//选择单行
                // Drop-down fields show the stored option or the please-choose hint and open a
                // wheel of options on tap.
                mItemView = createSingleInputLayout(isInput, isEnable, isRequired, checkFieldsValueIsEmpty(model), model.getName(),
                        getViewShowedText(getResources().getString(R.string.please_choice), model));
            } else if (fieldType == 10) {//单选
                // Radio and checkbox fields add their own views and keep their selection in
                // mHasCheckMap instead of returning a row.
                createRadioLayout(isInput, model, isEnable, checkFieldsValueIsEmpty(model), model.getName(), model.getOption_value(), model.getValue());
            } else if (fieldType == 11) {//多选
                createCheckBoxLayout(isInput, model, isEnable, model.getName(), model.getOption_value());
            } else if (fieldType == 12) {
                // Dividers and descriptions are display-only and carry no value.
                createDividerView();
            } else if (fieldType == 13) {
                createTextDescription(model.getDescription());
            }
            // Rows are recorded under the key getFieldId returned, which later taps and
            // getSendFieldsValue look up.
            if (mItemView != null) {
                mFieldViews.put(mFieldId, mItemView);
            }
        }
    }


    /**
     * Counted as empty for a null field, a null value, or a parsed bill whose bill_id is zero or
     * less.
     */
    private boolean checkErpBillFieldsValueIsEmpty(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if (pTaskFlowFieldModel == null || pTaskFlowFieldModel.getValue() == null) {
            return true;
        }
        // fastjson maps the stored JSON onto TaskFlowErpBillModel.
        TaskFlowErpBillModel billModel = JSON.parseObject(pTaskFlowFieldModel.getValue(), TaskFlowErpBillModel.class);
        if (billModel != null && billModel.getBill_id() <= 0) {
            return true;
        }
        return false;
    }


    /**
     * Empty when the field or its customer object is missing or the customer_id is zero or less;
     * the project and business checks below follow the same rule with their own id fields.
     */
    private boolean checkCustomerFieldsValueIsEmpty(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return pTaskFlowFieldModel == null
                || pTaskFlowFieldModel.getCustomer() == null
                || pTaskFlowFieldModel.getCustomer().getCustomer_id() <= 0;
    }

    private boolean checkProjectFieldsValueIsEmpty(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return pTaskFlowFieldModel == null
                || pTaskFlowFieldModel.getProject() == null
                || pTaskFlowFieldModel.getProject().getProject_id() <= 0;
    }

    private boolean checkBusinessFieldsValueIsEmpty(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return pTaskFlowFieldModel == null
                || pTaskFlowFieldModel.getBusiness() == null
                || pTaskFlowFieldModel.getBusiness().getB_id() <= 0;
    }


    /**
     * Returns the stored value when it has non-blank text and the given placeholder otherwise;
     * callers pass the no-content text, "0" or "0.00", or the please-choose text, depending on the
     * type.
     */
    private String getViewShowedText(String defaultString, MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if (!StringUtils.isBlank((pTaskFlowFieldModel.getValue()))) {
            defaultString = pTaskFlowFieldModel.getValue();
        }
        return defaultString;
    }

    /**
     * The stored value is parsed with the send pattern from getDateSendType into a Long time and
     * formatted again with the display pattern from getTypeOfTime; for date_type 3 that reads
     * "yyyy-MM-dd HH:mm" and shows "yyyy年M月d日 HH:mm".
     */
    private String getViewShowDateText(String defaultString, MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if (pTaskFlowFieldModel != null && StringUtils.isNotBlank(pTaskFlowFieldModel.getValue())) {
            Long mdataTime = DateUtils.format(pTaskFlowFieldModel.getValue(), getDateSendType(pTaskFlowFieldModel.getDate_type()));
            defaultString = DateUtils.format(mdataTime, getTypeOfTime(pTaskFlowFieldModel.getDate_type()));
        }
        return defaultString;
    }

    /**
     * Keeps the placeholder for a null field or blank value; otherwise getErpBillString decides
     * the label.
     */
    private String getErpBillShowedText(String defaultString, MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if ((pTaskFlowFieldModel != null
                && !StringUtils.isBlank((pTaskFlowFieldModel.getValue())))) {
            defaultString = getErpBillString(defaultString, pTaskFlowFieldModel.getValue());

        }
        return defaultString;
    }

    /**
     * Parses the bill JSON. A bill with bill_id above 0 supplies its show content as the label
     * and, in the new and refresh modes, is stored in mErpBillId under mFieldId so that it can be
     * sent later; any other bill leaves the placeholder.
     */
    private String getErpBillString(String defaultString, String pTaskFlowFieldModel) {
        TaskFlowErpBillModel model = JSON.parseObject(pTaskFlowFieldModel, TaskFlowErpBillModel.class);
        if (mErpBillId != null && model != null && model.getBill_id() > 0) {
            if (mFieldsType == FieldsType.NEW_TASK_FLOW || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                mErpBillId.put(mFieldId, pTaskFlowFieldModel);
            }
        }
        if (model != null && model.getBill_id() > 0) {
            defaultString = model.getShowContent();
        }
        return defaultString;
    }


    /**
     * The id to send is taken from the field's value, while the label comes from the customer
     * object and is used only when that object's id is above 0.
     */
    private String getCustomerShowedText(String defaultString, MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if (pTaskFlowFieldModel != null
                && pTaskFlowFieldModel.getCustomer() != null) {
            // Whenever a customer object is present and the value is not blank, the value must be
            // a numeric id string. Otherwise Long.parseLong throws NumberFormatException, and the
            // exception leaves inflaterLayoutFromFields.
            if (mCustomerId != null && StringUtils.isNotBlank(pTaskFlowFieldModel.getValue()) && Long.parseLong(pTaskFlowFieldModel.getValue()) > 0) {
                if (mFieldsType == FieldsType.NEW_TASK_FLOW || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                    mCustomerId.put(mFieldId, Long.parseLong(pTaskFlowFieldModel.getValue()));
                }
            }
            if (pTaskFlowFieldModel.getCustomer().getId() > 0) {
                defaultString = pTaskFlowFieldModel.getCustomer().getCustomer_name();
            }
        }
        return defaultString;
    }

    /**
     * Unlike customer and business fields, the project name is shown whenever the value is
     * non-blank, whatever the project object's id.
     */
    private String getProjectShowedText(String defaultString, MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if (pTaskFlowFieldModel != null
                && pTaskFlowFieldModel.getProject() != null) {
            // Same precondition as for customers: a non-blank value must parse as a long when a
            // project object is present.
            if (mProjectId != null && StringUtils.isNotBlank(pTaskFlowFieldModel.getValue()) && Long.parseLong(pTaskFlowFieldModel.getValue()) > 0) {
                if (mFieldsType == FieldsType.NEW_TASK_FLOW || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                    mProjectId.put(mFieldId, Long.parseLong(pTaskFlowFieldModel.getValue()));
                }
            }
            if (StringUtils.isNotBlank(pTaskFlowFieldModel.getValue())){
                defaultString = pTaskFlowFieldModel.getProject().getProject_name();
            }
        }
        return defaultString;
    }

    /**
     * Mirrors the customer case: the id comes from the value and the business name is shown only
     * when the business object's id is above 0.
     */
    private String getBusinessShowedText(String defaultString, MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        if (pTaskFlowFieldModel != null
                && pTaskFlowFieldModel.getBusiness() != null) {
            // Same precondition as for customers: a non-blank value must parse as a long when a
            // business object is present.
            if (mBusinessId != null && StringUtils.isNotBlank(pTaskFlowFieldModel.getValue()) && Long.parseLong(pTaskFlowFieldModel.getValue()) > 0) {
                if (mFieldsType == FieldsType.NEW_TASK_FLOW || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                    mBusinessId.put(mFieldId, Long.parseLong(pTaskFlowFieldModel.getValue()));
                }
            }
            if (pTaskFlowFieldModel.getBusiness().getId() > 0) {
                defaultString = pTaskFlowFieldModel.getBusiness().getBusiness_name();
            }
        }
        return defaultString;
    }

    /**
     * In TASK_FLOW_FORM this shows a summary row and, when input_enable is set, opens
     * EditSelectBoxActivity in single mode with request code 4882. The other modes place a
     * RadioGroup inline whose buttons can be changed only when the level is in the input scope.
     */
    private void createRadioLayout(boolean isInput, MyTaskFlowCustomerFields pTaskFlowFieldModel, boolean pEnable, boolean pValueEmpty, String title,
                                   String optionValue, String value) {
        if (mFieldsType == FieldsType.TASK_FLOW_FORM) {
            CustomerFlowLayout mFlowModel = new CustomerFlowLayout(context);
            mFlowModel.setLeftText(title);
            // An empty value shows the unset text instead of the value.
            mFlowModel.setRightText(pValueEmpty ? getResources().getText(R.string.is_unSet).toString() : value);
            mFlowModel.setLeftTextBold();
            if (pEnable) {
                mFlowModel.setRightTextColor(getResources().getColor(R.color.colorPrimary));
                mFlowModel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent lIntent = new Intent(pFromActivity, EditSelectBoxActivity.class);
                        lIntent.putExtra("selection_type_key", EditSelectBoxActivity.SelectionType.SINGLE);
                        lIntent.putExtra("selection_type_value", pTaskFlowFieldModel);
                        lIntent.putExtra("post_id", mPostId);
                        pFromActivity.startActivityForResult(lIntent, 4882);
                    }
                });
            } else {
                mFlowModel.setRightTextColor(pValueEmpty ? getResources().getColor(R.color.text_grey_color) : getResources().getColor(R.color.text_black_color));
                mFlowModel.setArrowViewVisibility(false);
            }
            addView(mFlowModel);
        } else {
            // Inflated without a parent and added to this layout once its buttons are built.
            View view = LayoutInflater.from(context).inflate(R.layout.act_radio_layout, null);
            TextView lTextView = (TextView) view.findViewById(R.id.radio_title_name_tv);
            lTextView.setText(title);
            RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.task_flow_radiogroup);
            SetRadioItem(isInput, mRadioGroup, optionValue, pEnable, value);
            // Disabling a ViewGroup does not disable its children, which is why addItemRadioButton
            // also sets each button's enabled state.
            mRadioGroup.setEnabled(isInput);
            lTextView.setEnabled(isInput);
            if (!isInput){
                lTextView.setTextColor(getResources().getColor(R.color.item_prs_color));
            }
            addView(view);
        }
    }

    /**
     * Clears the group first so that a rebuild does not append to old buttons. A button is checked
     * when its text equals the stored value exactly; for example, options "A,B" with the value "B"
     * check B only.
     */
    private void SetRadioItem(boolean isInput, RadioGroup mRadioGroup, String mOptionValue, boolean pEnable, String value) {
        if (StringUtils.isNotBlank(mOptionValue)) {
            mRadioGroup.removeAllViews();
            // Options are split only when the string contains a comma. A single option without a
            // comma produces one radio button.
            if (mOptionValue.contains(",")) {
                String[] arrayItemStr = mOptionValue.split(",");
                for (String itemValue : arrayItemStr) {
                    addItemRadioButton(isInput, mRadioGroup, itemValue, pEnable, itemValue.equals(value), value);
                }
            } else {
                addItemRadioButton(isInput, mRadioGroup, mOptionValue, pEnable, mOptionValue.equals(value), value);
            }
        }
    }

    /**
     * @param pValueEmpty 已填的项目是否为null
     */
    private View createSingleInputLayout(boolean isInput, boolean pLEnable, boolean isRequired, boolean pValueEmpty, String mTitle, String mLabel) {
        // Builds a CustomerFlowLayout row with the title on the left and the value on the right;
        // an empty value is shown as a hint rather than as text, so reading the row text back
        // yields the real value.
        CustomerFlowLayout mFlowModel = new CustomerFlowLayout(context);
        // The tag carries the field id for the click handlers; a field id of 0 or less leaves it
        // unset.
        if (mFieldId > 0) {
            mFlowModel.setTag(mFieldId);
        }
        mFlowModel.setLeftText(mTitle);
        if (pValueEmpty) {
            mFlowModel.setRightTextHint(mLabel);
        } else {
            mFlowModel.setRightText(mLabel);
        }
        // In the new and refresh modes every row gets the arrow and the shared listener and is
        // enabled only when the level may input; an empty required field gets a red hint, except
        // time fields.
        if (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW
                || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
            if (mFieldType != 5) {
                mFlowModel.setRightHintTextColor(isRequired ? getResources().getColor(R.color.red) : getResources().getColor(R.color.colorPrimary));
            } else {
                mFlowModel.setRightHintTextColor(getResources().getColor(R.color.colorPrimary));
            }
            mFlowModel.setArrowViewVisibility(true);
            mFlowModel.setEnabled(isInput);
            mFlowModel.setOnClickListener(mItemOnClickEvent);
        } else {
            mFlowModel.setLeftTextBold();
            if (pValueEmpty) {
                if (mFieldType != 5) {
                    mFlowModel.setRightHintTextColor(pLEnable ? (isRequired ? getResources().getColor(R.color.red) : getResources().getColor(R.color.colorPrimary)) : getResources().getColor(R.color.text_grey_color));
                } else {
                    mFlowModel.setRightHintTextColor(pLEnable ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.text_grey_color));
                }
            } else {
                mFlowModel.setRightTextColor(pLEnable ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.text_black_color));
            }
            mFlowModel.setArrowViewVisibility(pLEnable);
            if (pLEnable) {
                mFlowModel.setOnClickListener(mItemOnClickEvent);
            } else {
                // Finds the tapped field by the row tag and returns after the first match; types
                // other than 14, 7, 6 and 8 do nothing here.
                mFlowModel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long viewTag = (long) v.getTag();
                        if (viewTag <= 0 || !CollectionUtils.isNotEmpty(mTaskFlowFieldModels)) {
                            return;
                        }
                        for (MyTaskFlowCustomerFields field : mTaskFlowFieldModels) {
                            if (field == null) {
                                continue;
                            }
                            long fieldId = mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW ? field.getField_id() : field.getId();
                            if (fieldId == viewTag) {
                                int mFieldType = field.getType();
                                // An ERP field opens its bill detail only when its value is
                                // non-blank and can_view is set; otherwise it opens the bill type
                                // picker with the field's options.
                                if (mFieldType == 14) {
                                    String value = field.getValue();
                                    if (StringUtils.isNotBlank(value) && field.isCan_view()) {
                                        TaskFlowErpBillModel model = JSON.parseObject(field.getValue(), TaskFlowErpBillModel.class);
                                        if (model != null && field.isCan_view() && model.getBill_id()>0) {
                                            ToolsHelper.jumpToolsErpDetail(getContext(), model.getBill_id(), model.getObject_key());
                                        }
                                    } else {
                                        Intent intent = new Intent(pFromActivity, TaskFlowErpBillTypeActivity.class);
                                        intent.putExtra(TaskFlowErpBillTypeActivity.REQUEST_OPTION_VALUE, field.getOption_value());
                                        pFromActivity.startActivityForResult(intent, RQ_CODE_ERP_BILL);
                                    }
                                    return;
                                } else if (mFieldType == 7) {
                                    // Customer, project and business fields open the record's
                                    // detail when can_view allows it, and otherwise open the
                                    // matching picker with need_replay and CHECK_FIELD.
                                    if (field.getCustomer() != null && field.getCustomer().getCan_view()) {
                                        //打开客户详情
                                        Intent intent = new Intent(pFromActivity, NewCustomerDetailActivity.class);
                                        intent.putExtra("apptype_key", 4);
                                        intent.putExtra("id", field.getCustomer().getId());
                                        pFromActivity.startActivityForResult(intent, RQ_CODE_CUSTOMER);
                                    } else {
                                        Intent ppcIntent = new Intent();
                                        ppcIntent.setClass(pFromActivity, PPCCustomerActivity.class);
                                        ppcIntent.putExtra("extra.param.type.key", 4);
                                        ppcIntent.putExtra("need_replay", true);
                                        ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                                        pFromActivity.startActivityForResult(ppcIntent, RQ_CODE_CUSTOMER);
                                    }
                                } else if (mFieldType == 6) {
                                    if (field.getProject() != null && field.getProject().getCan_view()) {
                                        //打开项目详情
                                        Intent intent = new Intent(pFromActivity, ProjectDetailActivity.class);
                                        intent.putExtra("apptype_key", 5);
                                        intent.putExtra("id", field.getProject().getId());
                                        pFromActivity.startActivityForResult(intent, RQ_CODE_PROJECT);
                                    } else {
                                        Intent ppcIntent = new Intent();
                                        ppcIntent.setClass(pFromActivity, PPCProjectActivity.class);
                                        ppcIntent.putExtra("extra.param.type.key", "PROJECT");
                                        ppcIntent.putExtra("need_replay", true);
                                        ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                                        pFromActivity.startActivityForResult(ppcIntent, RQ_CODE_PROJECT);
                                    }
                                } else if (mFieldType == 8) {
                                    if (field.getBusiness() != null && field.getBusiness().isCan_view()) {
                                        //打开商机详情
                                        Intent intent = new Intent(pFromActivity, BussinessDetailActivity.class);
                                        intent.putExtra("apptype_key", 13);
                                        intent.putExtra("id", field.getBusiness().getId());
                                        pFromActivity.startActivityForResult(intent, RQ_CODE_BUSINESS);
                                    } else {
                                        Intent ppcIntent = new Intent();
                                        ppcIntent.setClass(pFromActivity, PPCBussinessActivity.class);
                                        ppcIntent.putExtra("extra.param.type.key", 13);
                                        ppcIntent.putExtra("need_replay", true);
                                        ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                                        pFromActivity.startActivityForResult(ppcIntent, RQ_CODE_BUSINESS);
                                    }
                                }
                                return;
                            }
                        }
                    }
                });
            }
        }
        // Added to this layout here and returned so that inflaterLayoutFromFields can store it in
        // mFieldViews.
        addView(mFlowModel);
        return mFlowModel;
    }

    /**
     * Adds one option button whose enabled state follows the input scope; a tap updates
     * mHasCheckMap and does not post anything.
     */
    private void addItemRadioButton(boolean isInput, RadioGroup mRadioGroup, String itemName, boolean enable, boolean checked, String value) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(itemName);
        radioButton.setTextColor(context.getResources().getColor(R.color.text_black_color));
        if (mFieldId > 0) {
            radioButton.setTag(mFieldId);
        }
        radioButton.setEnabled(isInput);
        if (!isInput){
            radioButton.setTextColor(getResources().getColor(R.color.item_prs_color));
        }
        mRadioGroup.addView(radioButton);
        // The button is added to the group before check(), so the id passed belongs to one of the
        // group's own children. The initial pick is recorded as a one-item list holding the stored
        // value, which equals the button text here.
        if (checked) {
            mRadioGroup.check(radioButton.getId());
            List<String> mCheckBoxItem = new ArrayList<>();
            mCheckBoxItem.add(value);
            mHasCheckMap.put(mFieldId, mCheckBoxItem);
        }
        // A tap replaces the field's list with the tapped text, so a radio field keeps a single
        // entry; a field with no initial pick gets its list on the first tap.
        radioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long mTagId = (long) v.getTag();
                if (mHasCheckMap == null || mTagId <= 0) {
                    return;
                }
                if (mHasCheckMap.containsKey(mTagId)) {
                    List<String> mCheckBoxItem = mHasCheckMap.get(mTagId);
                    if (mCheckBoxItem != null) {
                        mCheckBoxItem.clear();
                        mCheckBoxItem.add(((RadioButton) v).getText().toString());
                    }
                } else {
                    List<String> mCheckBoxItem = new ArrayList<>();
                    mCheckBoxItem.add(((RadioButton) v).getText().toString());
                    mHasCheckMap.put(mTagId, mCheckBoxItem);
                }
            }
        });
    }

    /**
     * In the new and refresh modes this returns an inline EditText whose text getSendFieldsValue
     * reads back. In TASK_FLOW_FORM it returns a TextView that, when enabled, opens
     * EditInformationActivity with the field id, the post id and the form flag.
     */
    private View CreateMultiInputLayout(boolean isInput, boolean pLEnable, boolean pIsRequired, boolean pValueEmpty, String title, String value) {
        View view = LayoutInflater.from(context).inflate(R.layout.act_task_flow_edit_layout, null);
        // Added before the lookups; the view returned from either branch is tagged with mFieldId.
        addView(view);
        TextView mTitleTV = (TextView) view.findViewById(R.id.task_flow_edit_title_tv);
        mTitleTV.setText(title);
        if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM) {
            mTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        View viewMultiTV;
        if (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW
                || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
            EditText mEditText = (EditText) view.findViewById(R.id.task_flow_edit_value_et);
            mEditText.setTag(mFieldId);
            mEditText.setVisibility(View.VISIBLE);
            mEditText.setHint(value);

            // A required empty field shows the placeholder as a red hint; otherwise the text is
            // set and the cursor is moved to its end.
            if (pValueEmpty && pIsRequired) {
                mEditText.setHint(value);
                mEditText.setHintTextColor(getResources().getColor(R.color.red));
            } else {
                mEditText.setText(value);
                mEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
                Selection.setSelection(mEditText.getText(), mEditText.length());
            }
            // The primary text color applies to both branches; fields outside the input scope are
            // then switched to the pressed color.
            mEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
            mEditText.setEnabled(isInput);
            if (!isInput){
                mTitleTV.setTextColor(getResources().getColor(R.color.item_prs_color));
                mEditText.setHintTextColor(getResources().getColor(R.color.item_prs_color));
                mEditText.setTextColor(getResources().getColor(R.color.item_prs_color));
            }
            viewMultiTV = mEditText;
        } else {
            TextView mTextView = (TextView) view.findViewById(R.id.task_flow_text_value_et);
            mTextView.setTag(mFieldId);
            mTextView.setVisibility(View.VISIBLE);
            // A disabled form field shows the value as plain text, grey when empty and black
            // otherwise.
            if (pLEnable) {
                if (pValueEmpty && pIsRequired) {
                    mTextView.setHint(value);
                    mTextView.setHintTextColor(getResources().getColor(R.color.red));
                } else {
                    mTextView.setText(value);
                    mTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            } else {
                if (pValueEmpty) {
                    mTextView.setTextColor(getResources().getColor(R.color.text_grey_color));
                } else {
                    mTextView.setTextColor(getResources().getColor(R.color.text_black_color));
                }
                mTextView.setText(value);
            }
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM
                    && pLEnable) {
                mTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(pFromActivity, EditInformationActivity.class);
                        intent.putExtra("title", title);
                        if (!pValueEmpty) {
                            intent.putExtra("value", value);
                        }
                        intent.putExtra("post_data_from_taskFlow_form_type", true);
                        // The field id is read back from the tag set above and passed as a long;
                        // the result returns under requestCodeRandom.
                        intent.putExtra("post_data_from_taskFlow_form_field_id", Long.parseLong(String.valueOf(v.getTag())));
                        intent.putExtra("post_data_from_taskFlow_task_id", mPostId);
                        pFromActivity.startActivityForResult(intent, requestCodeRandom);
                    }
                });
            }
            viewMultiTV = mTextView;
        }
        return viewMultiTV;
    }

    /**
     * Form mode mirrors createRadioLayout but opens the selector in multi mode. The new and
     * refresh modes build one checkbox per option.
     */
    private void createCheckBoxLayout(boolean isInput, MyTaskFlowCustomerFields pTaskFlowFieldModel, boolean enable, String titleValue, String optionValue) {
        if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM) {
            CustomerFlowLayout mFlowModel = new CustomerFlowLayout(context);
            mFlowModel.setLeftText(titleValue);
            mFlowModel.setRightText(checkFieldsValueIsEmpty(pTaskFlowFieldModel) ? getResources().getText(R.string.is_unSet).toString()
                    : pTaskFlowFieldModel.getValue());
            mFlowModel.setLeftTextBold();
            if (enable) {
                mFlowModel.setRightTextColor(getResources().getColor(R.color.colorPrimary));
                mFlowModel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent lIntent = new Intent(pFromActivity, EditSelectBoxActivity.class);
                        lIntent.putExtra("selection_type_key", EditSelectBoxActivity.SelectionType.MULTI);
                        lIntent.putExtra("selection_type_value", pTaskFlowFieldModel);
                        lIntent.putExtra("post_id", mPostId);
                        pFromActivity.startActivityForResult(lIntent, 4882);
                    }
                });
            } else {
                mFlowModel.setRightTextColor(checkFieldsValueIsEmpty(pTaskFlowFieldModel) ? getResources().getColor(R.color.text_grey_color)
                        : getResources().getColor(R.color.text_black_color));
                mFlowModel.setArrowViewVisibility(false);
            }
            addView(mFlowModel);
        } else if (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW
                || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
            View view = LayoutInflater.from(context).inflate(R.layout.act_task_flow_check_box_layout, null);
            TextView mTitleTV = (TextView) view.findViewById(R.id.task_flow_check_box_title_tv);
            mTitleTV.setText(titleValue);
            LinearLayout mAddCheckLayout = (LinearLayout) view.findViewById(R.id.task_flow_check_box_layout);
            // Clears this field's old selection because addItemCheckButton appends the initially
            // checked options to the list; without this a rebuild would list them twice.
            mHasCheckMap.remove(mFieldId);
            mSetCheckItem(isInput, mAddCheckLayout, optionValue, pTaskFlowFieldModel.getValue());
            mTitleTV.setEnabled(isInput);
            if (!isInput){
                mTitleTV.setTextColor(getResources().getColor(R.color.item_prs_color));
            }
            addView(view);
        }
    }

    /**
     * Turns the comma-separated options into checkboxes, passing each one the stored value for
     * preselection.
     */
    private void mSetCheckItem(boolean isInput, LinearLayout mLinearLayout, String mItemValue, String value) {
        if (StringUtils.isNotBlank(mItemValue)) {
            // As with radios, a single option without a comma produces one checkbox.
            if (mItemValue.contains(",")) {
                String[] arrayItemStr = mItemValue.split(",");
                for (String itemValue : arrayItemStr) {
                    addItemCheckButton(isInput, mLinearLayout, itemValue, value);
                }
            } else {
                addItemCheckButton(isInput, mLinearLayout, mItemValue, value);
            }
        }
    }

    /**
     * Checks the box when its option text exactly equals one of the comma-separated stored values,
     * and records it; for example, options "A,B,C" with the value "A,C" check A and C and leave
     * the list as [A, C].
     */
    private void addItemCheckButton(boolean isInput, LinearLayout mLinearLayout, String itemName, String value) {
        CheckBox mCheckBox = new CheckBox(context);
        mCheckBox.setTag(mFieldId);
        if (StringUtils.isNotBlank(value)) {
            if (value.contains(",")) {
                String[] mStringValue = value.split(",");
                int len = mStringValue.length;
                for (int i = 0; i < len; i++) {
                    if (itemName.equals(mStringValue[i])) {
                        mCheckBox.setChecked(true);
                        if (mHasCheckMap.containsKey(mFieldId)) {
                            List<String> mCheckBoxItem = mHasCheckMap.get(mFieldId);
                            mCheckBoxItem.add(itemName);
                        } else {
                            List<String> mCheckBoxItem = new ArrayList<>();
                            mCheckBoxItem.add(itemName);
                            mHasCheckMap.put(mFieldId, mCheckBoxItem);
                        }
                        break;
                    }
                }
            } else {
                if (itemName.equals(value)) {
                    mCheckBox.setChecked(true);
                    if (mHasCheckMap.containsKey(mFieldId)) {
                        List<String> mCheckBoxItem = mHasCheckMap.get(mFieldId);
                        mCheckBoxItem.add(itemName);
                    } else {
                        List<String> mCheckBoxItem = new ArrayList<>();
                        mCheckBoxItem.add(itemName);
                        mHasCheckMap.put(mFieldId, mCheckBoxItem);
                    }
                }
            }
        }
        mCheckBox.setText(itemName);
        mCheckBox.setTextColor(context.getResources().getColor(R.color.text_black_color));
        // The listener is attached after the initial setChecked, so the preselection above is
        // recorded once by hand and is not added again by the listener.
        mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                long mTagId = (long) buttonView.getTag();
                if (isChecked) {
                    if (mHasCheckMap == null || mTagId == 0) {
                        return;
                    }
                    if (mHasCheckMap.containsKey(mTagId)) {
                        List<String> mCheckBoxItem = mHasCheckMap.get(mTagId);
                        if (mCheckBoxItem != null) {
                            mCheckBoxItem.add(buttonView.getText().toString());
                        }
                    } else {
                        List<String> mCheckBoxItem = new ArrayList<>();
                        mCheckBoxItem.add(buttonView.getText().toString());
                        mHasCheckMap.put(mTagId, mCheckBoxItem);
                    }
                } else {
                    if (mHasCheckMap == null || mTagId == 0) {
                        return;
                    }
                    if (mHasCheckMap.containsKey(mTagId)) {
                        // Unchecking removes the first entry equal to the box text, through
                        // List.remove with a String.
                        List<String> mCheckBoxItem = mHasCheckMap.get(mTagId);
                        if (CollectionUtils.isNotEmpty(mCheckBoxItem)) {
                            mCheckBoxItem.remove(buttonView.getText().toString());
                        }
                    }
                }
            }
        });
        // Boxes outside the input scope still show their checked state but cannot be toggled.
        mCheckBox.setEnabled(isInput);
        if (!isInput){
            mCheckBox.setTextColor(getResources().getColor(R.color.item_prs_color));
        }
        mLinearLayout.addView(mCheckBox);
    }

    /**
     * API level 16 is the level that added View.setBackground, which is used below.
     */
    @TargetApi(16)
    private void createDividerView() {
        // A fixed-height strip whose height is the title top padding dimension and whose
        // background is the grey drawable.
        LinearLayout mLinearLayout = new LinearLayout(context);
        mLinearLayout.setLayoutParams(new
                ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, context.getResources().getDimensionPixelOffset(R.dimen
                .list_item_title_padding_top)));
        mLinearLayout.setBackground(getResources().getDrawable(R.drawable
                .white_gray_select));

        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout);
    }

    /**
     * Type 13 shows the field's description text; getSendFieldsValue has no branch for it, so it
     * is never sent.
     */
    private void createTextDescription(String description) {
        TextDescriptionLayout textDescriptionLayout = new TextDescriptionLayout(context);
        textDescriptionLayout.setTextDescription(description);
        addView(textDescriptionLayout);
    }

    /**
     * Routes a tapped row to the editor for its type. Every result flows back through
     * mCurrentClickItem, which is set here with the same id rule as the row keys.
     */
    private void onClickDetail(MyTaskFlowCustomerFields mTaskFlowFieldModel) {
        // Taps do nothing until setNavigationActivity has supplied the activity that starts the
        // editors.
        if (pFromActivity == null) {
            Logger.v("Activity not set for intent ,you should invoke setNavigationActivity() method ");
            return;
        }
        this.mCurrentClickItem = mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW ? mTaskFlowFieldModel.getField_id() : mTaskFlowFieldModel.getId();
        // Text (1) and number (4) fields open an editor activity seeded with the shown value, and
        // results come back under requestCodeRandom; in TASK_FLOW_FORM the intent also carries the
        // field id, the post id and the form flag.
        int type = mTaskFlowFieldModel.getType();
        //打开编辑框
        if (type == 1 || type == 4) {
            String value = getTextFiledContent(mCurrentClickItem);
            String labletv = mTaskFlowFieldModel.getName();
            Intent intent = new Intent();
            intent.putExtra("title", labletv);
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM) {
                intent.putExtra("post_data_from_taskFlow_form_type", true);
                intent.putExtra("post_data_from_taskFlow_form_field_id", Long.parseLong(String.valueOf(mCurrentClickItem)));
                intent.putExtra("post_data_from_taskFlow_task_id", mPostId);
            }
            if (type == 1) {
                // The no-content placeholder is not passed as a value, so the editor opens blank
                // instead of showing it.
                if (value != null && !value.equals(getResources().getString(R.string.is_no_content))) {
                    intent.putExtra("value", value);
                }
                intent.putExtra("input_text_length", mTaskFlowFieldModel.getLength());
                intent.setClass(pFromActivity, EditInformationActivity.class);
            } else {
                if (StringUtils.isNotBlank(value)) {
                    intent.putExtra("extra.param.obj.key", value);
                } else {
                    // With no value the number editor starts at "0.00" or "0" according to the
                    // scale; textNumber passes the scale, and the minus button is hidden.
                    intent.putExtra("extra.param.obj.key", mTaskFlowFieldModel.getScale() > 0 ? "0.00" : "0");
                }
                intent.putExtra("textNumber", mTaskFlowFieldModel.getScale());
                intent.putExtra("edit_minus_btn_show", false);
                intent.setClass(pFromActivity, EditMoneyNumberActivity.class);
            }
            pFromActivity.startActivityForResult(intent, requestCodeRandom);
        } else if (type == 5) {
            // For time fields the keyboard is hidden, the last pick is cleared, and the wheel
            // opens at the shown value or at the current time.
            KeyBoardUtils.hideInputManager(pFromActivity);
            mCurrentSelectedTimeString = null;
            String value = getTextFiledContent(mCurrentClickItem);
            if (StringUtils.isBlank(value)) {
                value = DateUtils.format(System.currentTimeMillis(), DateUtils.getTypeOfTime(mTaskFlowFieldModel.getDate_type()));
            }
            WheelViewHelper mTimeWheelViewHelper = new WheelViewHelper(pFromActivity, mRootView);
            mTimeWheelViewHelper.setCallBack(mTimeSelectCallBack);
            mTimeWheelViewHelper.setTime(value, mTaskFlowFieldModel.getDate_type() == 3 ? 5 : (mTaskFlowFieldModel.getDate_type() == 2 ? 3 : (mTaskFlowFieldModel.getDate_type() == 1 ? 2 : 3)), 1);
            mTimeWheelViewHelper.showSelectDialog();
        } else if (type == 9) {//展示选中的单选框已选择的选项
            KeyBoardUtils.hideInputManager(pFromActivity);
            // Reset on each opening so that closing without a pick posts nothing in
            // TASK_FLOW_FORM.
            mDropViewSelectIndex = -1;
            detailSelectItem(mTaskFlowFieldModel.getOption_value());
            // No wheel is shown when the option list is empty.
            if (!CollectionUtils.isEmpty(mSingleSelectData)) {
                WheelViewHelper mWheelViewHelper = new WheelViewHelper(pFromActivity, mRootView);
                int mColNum = 1;
                mWheelViewHelper.setSingleSelectStrings(mSingleSelectData);
                mWheelViewHelper.setTime("", mColNum, 2);
                mWheelViewHelper.setCallBack(mSingleSelectCallBack);
                mWheelViewHelper.showSelectDialog();
            }
        } else if (type == 7
                || type == 14
                || type == 8
                || type == 6) {
            // For linked fields, TASK_FLOW_FORM reacts only for fields with input_enable set,
            // opening a detail when it is viewable and a picker otherwise; the other modes always
            // open the picker.
            Intent ppcIntent = new Intent();
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM) {
                if (checkFieldsEnable(mTaskFlowFieldModel)) {
                    if (type == 14) {
                        String value = mTaskFlowFieldModel.getValue();
                        if (StringUtils.isNotBlank(value) && mTaskFlowFieldModel.isCan_view()) {
                            TaskFlowErpBillModel model = JSON.parseObject(mTaskFlowFieldModel.getValue(), TaskFlowErpBillModel.class);
                            if (model != null && mTaskFlowFieldModel.isCan_view() && model.getBill_id() > 0) {
                                ToolsHelper.jumpToolsErpDetail(getContext(), model.getBill_id(), model.getObject_key());
                            }
                        } else {
                            Intent intent = new Intent(pFromActivity, TaskFlowErpBillTypeActivity.class);
                            intent.putExtra(TaskFlowErpBillTypeActivity.REQUEST_OPTION_VALUE, mTaskFlowFieldModel.getOption_value());
                            pFromActivity.startActivityForResult(intent, RQ_CODE_ERP_BILL);
                        }
                    } else if (type == 7) {
                        if (mTaskFlowFieldModel.getCustomer() != null && mTaskFlowFieldModel.getCustomer().getCan_view()) {
                            //打开客户详情
                            Intent intent = new Intent(pFromActivity, NewCustomerDetailActivity.class);
                            intent.putExtra("apptype_key", 4);
                            intent.putExtra("id", mTaskFlowFieldModel.getCustomer().getId());
                            pFromActivity.startActivityForResult(intent, RQ_CODE_CUSTOMER);
                        } else {
                            ppcIntent.setClass(pFromActivity, PPCCustomerActivity.class);
                            ppcIntent.putExtra("extra.param.type.key", 4);
                            ppcIntent.putExtra("need_replay", true);
                            ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                            pFromActivity.startActivityForResult(ppcIntent, RQ_CODE_CUSTOMER);
                        }
                    } else if (type == 6) {
                        if (mTaskFlowFieldModel.getProject() != null && mTaskFlowFieldModel.getProject().getCan_view()) {
                            //打开项目详情
                            Intent intent = new Intent(pFromActivity, ProjectDetailActivity.class);
                            intent.putExtra("apptype_key", 5);
                            intent.putExtra("id", mTaskFlowFieldModel.getProject().getId());
                            pFromActivity.startActivityForResult(intent, RQ_CODE_PROJECT);
                        } else {
                            ppcIntent.setClass(pFromActivity, PPCProjectActivity.class);
                            ppcIntent.putExtra("extra.param.type.key", "PROJECT");
                            ppcIntent.putExtra("need_replay", true);
                            ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                            pFromActivity.startActivityForResult(ppcIntent, RQ_CODE_PROJECT);
                        }
                    } else if (type == 8) {
                        if (mTaskFlowFieldModel.getBusiness() != null && mTaskFlowFieldModel.getBusiness().isCan_view()) {
                            //打开商机详情
                            Intent intent = new Intent(pFromActivity, BussinessDetailActivity.class);
                            intent.putExtra("apptype_key", 13);
                            intent.putExtra("id", mTaskFlowFieldModel.getBusiness().getId());
                            pFromActivity.startActivityForResult(intent, RQ_CODE_BUSINESS);
                        } else {
                            ppcIntent.setClass(pFromActivity, PPCBussinessActivity.class);
                            ppcIntent.putExtra("extra.param.type.key", 13);
                            ppcIntent.putExtra("need_replay", true);
                            ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                            pFromActivity.startActivityForResult(ppcIntent, RQ_CODE_BUSINESS);
                        }
                    }
                }
            } else {
                // The request code chosen here tells onActivityResult which map or label to
                // update.
                int requestCode;
                if (type == 14) {
                    requestCode = RQ_CODE_ERP_BILL;
                    ppcIntent.setClass(pFromActivity, TaskFlowErpBillTypeActivity.class);
                    ppcIntent.putExtra(TaskFlowErpBillTypeActivity.REQUEST_OPTION_VALUE, mTaskFlowFieldModel.getOption_value());
                } else if (type == 7) {
                    requestCode = RQ_CODE_CUSTOMER;
                    ppcIntent.setClass(pFromActivity, PPCCustomerActivity.class);
                    ppcIntent.putExtra("extra.param.type.key", 4);
                } else if (type == 8) {
                    requestCode = RQ_CODE_BUSINESS;
                    ppcIntent.setClass(pFromActivity, PPCBussinessActivity.class);
                    ppcIntent.putExtra("extra.param.type.key", 13);
                } else {
                    requestCode = RQ_CODE_PROJECT;
                    ppcIntent.setClass(pFromActivity, PPCProjectActivity.class);
                    ppcIntent.putExtra("extra.param.type.key", 5);
                }
                ppcIntent.putExtra("need_replay", true);
                ppcIntent.putExtra(CHECK_FIELD, CHECK_FIELD);
                pFromActivity.startActivityForResult(ppcIntent, requestCode);
            }
        }

    }

    /**
     * Marks the picked entry and writes its name into the clicked field's row; an index at or past
     * the list size is ignored. For example, with the entries 无, A and B, index 2 writes "B".
     */
    private void setItemSelect(int selectItem) {

        int size = mSingleSelectData.size();
        if (size > selectItem) {
            mSingleSelectData.get(selectItem).setSelected(true);
            for (int i = 0; i < size; i++) {
                if (i == selectItem) {
                    mFiledOptionName = mSingleSelectData.get(selectItem).getName();
                    // Only the leading entry added by detailSelectItem clears the row and restores
                    // the please-choose hint; mFiledOptionName becomes "" so the next opening
                    // preselects the first entry.
                    if (mFiledOptionName.equals("无") && selectItem == 0) {
                        if (mFieldViews.containsKey(mCurrentClickItem)) {
                            CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) mFieldViews.get(mCurrentClickItem);
                            mFiledOptionName = "";
                            mCustomerFlowLayout.setRightText(mFiledOptionName);
                            mCustomerFlowLayout.setRightTextHint(getResources().getString(R.string.please_choice));
                        }
                        return;
                    }
                    setRightText(mCurrentClickItem, mFiledOptionName);
                    return;
                } else {
                    mSingleSelectData.get(i).setSelected(false);
                }
            }
        }
    }


    /**
     * 获取编辑框的内容
     * @return content
     */
    private String getTextFiledContent(long id) {
        // Returns "" when the field has no stored row. The cast expects a CustomerFlowLayout,
        // which is what createSingleInputLayout stores for the tappable fields that call this.
        if (mFieldViews.containsKey(id)) {
            CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) mFieldViews.get(id);
            return mCustomerFlowLayout.getRightText();
        }
        return "";
    }


    /**
     * Builds the wheel entries from the comma-separated options with "无" put first, so there is
     * always an entry at index 0; for example, "A,B" yields 无, A and B at indices 0, 1 and 2. A
     * blank option string leaves the previous list in place.
     */
    private void detailSelectItem(String mSelectValue) {
        if (StringUtils.isNotBlank(mSelectValue)) {
            mSelectValue = "无" + "," + mSelectValue;
            mSingleSelectData = new ArrayList<>();
            SingleSelectInfo mSingleSelectInfo;
            if (mSelectValue.contains(",")) {
                String[] values = mSelectValue.split(",");
                int len = values.length;
                for (int i = 0; i < len; i++) {
                    String value = values[i];
                    value = StringUtils.replaceRetrunStr(value);
                    // When no option name is kept, the first entry becomes the one marked
                    // selected; each value is passed through replaceRetrunStr before this
                    // comparison.
                    if (StringUtils.isBlank(mFiledOptionName) && i == 0) {
                        mFiledOptionName = value;
                    }
                    if (StringUtils.isNotBlank(value) && mFiledOptionName.equals(value)) {
                        mSingleSelectInfo = new SingleSelectInfo(value, i, true);
                    } else {
                        mSingleSelectInfo = new SingleSelectInfo(value, i, false);
                    }
                    mSingleSelectData.add(mSingleSelectInfo);
                }
            } else {
                mSingleSelectInfo = new SingleSelectInfo(mSelectValue, 0, true);
                mSingleSelectData.add(mSingleSelectInfo);
            }
        }
    }


    /**
     * Reads the picked customer, business or project from extra.param.obj.key and returns its id,
     * or -1 when the row is missing, the result is not RESULT_OK or the extra is absent. With
     * pIsNew set the row label is updated here; otherwise the label is left to the refresh that
     * follows edit().
     */
    private long setPPCtext(Intent data, int requestCode, int resultCode, boolean pIsNew) {
        if (mFieldViews.containsKey(mCurrentClickItem)) {
            View lView = mFieldViews.get(mCurrentClickItem);
            if (resultCode == Activity.RESULT_OK) { //选择客户
                // A failing cast or extra lookup is caught and leads to the -1 return.
                try {
                    CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) lView;
                    if (requestCode == RQ_CODE_CUSTOMER) {
                        CustomerPassModel customerPassModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
                        if (customerPassModel != null) {
                            if (pIsNew) {
                                mCustomerFlowLayout.setRightText(customerPassModel.getCustomer_name());
                            }
                            return customerPassModel.getId();
                        }

                    } else if (requestCode == RQ_CODE_BUSINESS) {
                        // Business results arrive as a Parcelable Parameter, while customer and
                        // project results are Serializable models.
                        Parameter parameterModel = (Parameter) data.getParcelableExtra("extra.param.obj.key");
                        if (parameterModel != null) {
                            if (pIsNew) {
                                mCustomerFlowLayout.setRightText(parameterModel.getName());
                            }
                            return parameterModel.getId();
                        }
                    } else if (requestCode == RQ_CODE_PROJECT) {
                        ProjectPassModel projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
                        if (projectPassModel != null) {
                            if (pIsNew) {
                                mCustomerFlowLayout.setRightText(projectPassModel.getProject_name());
                            }

                            return projectPassModel.getId();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return -1;
    }


    /**
     * The host activity must forward its results here. A result with no intent or no extras
     * changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null
                || data.getExtras() == null) {
            return;
        }
        if (requestCode == RQ_CODE_PROJECT || requestCode == RQ_CODE_BUSINESS
                || requestCode == RQ_CODE_CUSTOMER) {
            // pIsNew is true in the new and refresh modes, where the row label is set locally.
            long id = setPPCtext(data, requestCode, resultCode, (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW
                    || mFieldsType == FieldsType.FLSH_TASK_FLOW));
            // With a post id, the form and refresh modes post the returned id as text at once.
            // Otherwise a found id is kept per field for getSendFieldsValue, and -1 leaves any
            // earlier pick in place.
            if ((mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM
                    || mFieldsType == FieldsType.FLSH_TASK_FLOW) && mPostId != -1) {
                edit("" + id, mPostId, mCurrentClickItem);
            } else if (id != -1) {
                if (requestCode == RQ_CODE_CUSTOMER) {
                    mCustomerId.put(mCurrentClickItem, id);
                } else if (requestCode == RQ_CODE_PROJECT) {
                    mProjectId.put(mCurrentClickItem, id);
                } else {
                    mBusinessId.put(mCurrentClickItem, id);
                }
            }
        } else if (requestCode == RQ_CODE_ERP_BILL) {
            // mFieldId is pointed at the clicked field first because getErpBillString stores the
            // bill under mFieldId.
            if (mFieldViews.containsKey(mCurrentClickItem)) {
                CustomerFlowLayout lView = (CustomerFlowLayout) mFieldViews.get(mCurrentClickItem);
                String stringExtra = data.getStringExtra("extra.param.obj.key");
                if (StringUtils.isNotBlank(stringExtra)) {
                    if (mFieldsType == FieldsType.NEW_TASK_FLOW
                            || mFieldsType == FieldsType.FLSH_TASK_FLOW) {
                        mFieldId = mCurrentClickItem;
                        lView.setRightText(getErpBillString(getResources().getString(R.string.please_choice), stringExtra));
                    }
                }
                // With a post id, the form and refresh modes post the bill string; otherwise the
                // returned string is stored for the clicked field as it is.
                if ((mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM
                        || mFieldsType == FieldsType.FLSH_TASK_FLOW) && mPostId != -1) {
                    edit(StringUtils.isBlank(stringExtra) ? "" : stringExtra, mPostId, mCurrentClickItem);
                } else {
                    mErpBillId.put(mCurrentClickItem, stringExtra);
                }
            }
        } else if (requestCode == requestCodeRandom) {
            // Results from the text and number editors: the returned extra.param.obj.key text
            // replaces the row's shown value.
            setRightText(mCurrentClickItem, (String) data.getExtras().get("extra.param.obj.key"));
        }
    }


    /**
     * Posts one field's new value for the given post while a progress dialog is shown. On a
     * response it marks the host's result as RESULT_OK and, when the response parses into a
     * MyTaskFlow, asks the host to refresh with it; an error only closes the dialog.
     */
    private void edit(String content, long postId, long currentClickItem) {
        Map<String, Object> params = new HashMap<>();
        // The request names the post by post_id and the field by id, and carries the text under
        // value.
        params.put("post_id", postId);
        params.put("id", currentClickItem);
        params.put("value", content);

        // The dialog is dismissed in both the response and the error callback.
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(pFromActivity,
                pFromActivity.getString(R.string.is_posting));
        NetworkLayerApi.editTaskFlowSingleField(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    Intent it = new Intent();
                    pFromActivity.setResult(Activity.RESULT_OK, it);
                    if (myTaskFlow != null) {
                        pFromActivity.refresh(myTaskFlow);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });

    }

    /**
     * Writes the text into the field's row when one is stored; any exception, such as a stored
     * view that is not a CustomerFlowLayout, is caught and the text is dropped.
     */
    private void setRightText(long pFieldId, String pCurrentSelectedTimeString) {
        try {
            if (mFieldViews.containsKey(pFieldId)) {
                CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mFieldViews.get(pFieldId);
                mCustomeFlowLayout.setRightText(pCurrentSelectedTimeString);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Collects one SendTaskFlowFieldModel per sendable field in list order. Returns null when
     * there are no fields or, after a toast naming the field, at the first required field found
     * empty, so null means the form is not ready.
     */
    public List<SendTaskFlowFieldModel> getSendFieldsValue() {

        if (!CollectionUtils.isNotEmpty(mTaskFlowFieldModels)) {
            return null;
        }
        List<SendTaskFlowFieldModel> list = new ArrayList<>();
        for (MyTaskFlowCustomerFields mTaskFlowFieldModel : mTaskFlowFieldModels) {
            // Dividers carry no value.
            if (mTaskFlowFieldModel.getType() == 12) {
                continue;
            }
            // In the new and refresh modes, fields outside the level's input scope are left out;
            // TASK_FLOW_FORM keeps them.
            boolean isInput = checkFieldsInput(mTaskFlowFieldModel, pCurrentLevel);
            if (mFieldsType == CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW
                    && !isInput) {
                //新建任务时要求的输入可见性
                continue;
            } else if (mFieldsType == FieldsType.FLSH_TASK_FLOW
                    && !isInput) {
                continue;
            }
            SendTaskFlowFieldModel lSendTaskFlowFieldModel = new SendTaskFlowFieldModel();
            // Same key rule as getFieldId, so these lookups hit the maps and rows filled during
            // inflation.
            long mFieldId = mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM
                    || mFieldsType == FieldsType.FLSH_TASK_FLOW ? mTaskFlowFieldModel.getId() : mTaskFlowFieldModel.getField_id();
            int type = mTaskFlowFieldModel.getType();
            boolean isRequired = checkFieldsRequired(mTaskFlowFieldModel);
            // Radio and checkbox values come from mHasCheckMap. A required field fails only when
            // the level may also input it; an existing but empty list is still sent for a field
            // that is not required, and a missing entry sends nothing.
            if (type == 10 || type == 11) {
                if (mHasCheckMap != null) {
                    if (mHasCheckMap.containsKey(mFieldId)) {
                        List<String> mFilesValue = mHasCheckMap.get(mFieldId);

                        if (CollectionUtils.isEmpty(mFilesValue)) {
                            if (isRequired && checkBoxInput(mTaskFlowFieldModel, pCurrentLevel)) {
                                ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                                return null;
                            }
                        }
                        lSendTaskFlowFieldModel.setField_id(mFieldId);
                        // StringUtils.getStringValueForList joins the selected texts into the
                        // single value string.
                        lSendTaskFlowFieldModel.setValue(StringUtils.getStringValueForList(mFilesValue));
                        list.add(lSendTaskFlowFieldModel);
                    } else {
                        if (isRequired && checkBoxInput(mTaskFlowFieldModel, pCurrentLevel)) {
                            ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                            return null;
                        }
                    }
                }
            } else if (type == 1) {//单行文本类型
                // NEW_TASK_FLOW stores a row and FLSH_TASK_FLOW an EditText for type 1, so both
                // kinds are read for their text.
                if (mFieldViews.containsKey(mFieldId)) {

                    String rightValue;
                    if (mFieldViews.get(mFieldId) instanceof EditText) {
                        rightValue = ((EditText) mFieldViews.get(mFieldId)).getText().toString();
                    } else {
                        rightValue = ((CustomerFlowLayout) mFieldViews.get(mFieldId)).getRightText();
                    }
                    //必录且为空就返回
                    if (StringUtils.isBlank(rightValue) && isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }

                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                }
            } else if (type == 2) {//多行文本类型
                if (mFieldViews.containsKey(mFieldId)) {
                    // In the new and refresh modes, multi-line text is the EditText returned by
                    // CreateMultiInputLayout.
                    String rightValue = ((EditText) mFieldViews.get(mFieldId)).getText().toString();

                    //必录且为空就返回
                    if (StringUtils.isBlank(rightValue) && isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                }
            } else if (type == 4) {//数字类型
                if (mFieldViews.containsKey(mFieldId)) {

                    String rightValue = ((CustomerFlowLayout) mFieldViews.get(mFieldId)).getRightText();
                    //必录且为空就返回
                    if (StringUtils.isBlank(rightValue) && isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                }
            } else if (type == 5) {//时间类型
                // Time fields are never rejected as empty: a blank row becomes the current time,
                // and the display pattern is then converted to the send pattern for the field's
                // date_type.
                if (mFieldViews.containsKey(mFieldId)) {

                    String rightValue = ((CustomerFlowLayout) mFieldViews.get(mFieldId)).getRightText();
                    String mDataType = DateUtils.getTypeOfTime(mTaskFlowFieldModel.getDate_type());
                    if (StringUtils.isBlank(rightValue)) {
                        rightValue = DateUtils.format(System.currentTimeMillis(), mDataType);
                    }
                    long mSelectTime = DateUtils.getLongForDateString(rightValue, mDataType);
                    rightValue = DateUtils.format(mSelectTime, DateUtils.getDateSendType(mTaskFlowFieldModel.getDate_type()));
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                }
            } else if (type == 6) {
                // Linked project, ERP, customer and business values come from the per-field maps,
                // not from the rows; a field with no map entry fails only when it is required.
                if (mProjectId != null && mProjectId.get(mFieldId) != null) {
                    String rightValue = "" + String.valueOf(mProjectId.get(mFieldId));
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                } else {
                    if (isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                }
            } else if (type == 14) {
                if (mErpBillId != null && mErpBillId.get(mFieldId) != null) {
                    String rightValue = mErpBillId.get(mFieldId);
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                } else {
                    if (isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                }
            } else if (type == 7) {
                if (mCustomerId != null && mCustomerId.get(mFieldId) != null) {
                    String rightValue = "" + String.valueOf(mCustomerId.get(mFieldId));
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                } else {
                    if (isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                }
            } else if (type == 8) {
                if (mBusinessId != null && mBusinessId.get(mFieldId) != null) {
                    String rightValue = "" + String.valueOf(mBusinessId.get(mFieldId));
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                } else {
                    if (isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                }
            } else if (type == 9) {
                // The drop-down value is the row text; choosing the leading clearing entry blanks
                // it, and a blank value then counts as empty.
                if (mFieldViews.containsKey(mFieldId)) {

                    String rightValue = ((CustomerFlowLayout) mFieldViews.get(mFieldId)).getRightText();
                    //必录且为空就返回
                    if (StringUtils.isBlank(rightValue) && isRequired) {
                        ToastUtils.showShort(mTaskFlowFieldModel.getName() + "为必录项");
                        return null;
                    }
                    lSendTaskFlowFieldModel.setField_id(mFieldId);
                    lSendTaskFlowFieldModel.setValue(rightValue);
                    list.add(lSendTaskFlowFieldModel);
                }
            }


        }
        // Field types with no branch above, such as descriptions (13), add nothing to the list.
        return list;
    }

    /**
     * 设置 关联的activity,应该在控件初始化完成后设置
     *
     * @param pFromActivity
     */

    public void setNavigationActivity(BaseActivity pFromActivity, Class pNavigationActivityClz) {
        // Must be called before any tap: onClickDetail returns early without an activity, and
        // edit() and all the editor intents start from it.
        this.pFromActivity = pFromActivity;
        this.mNavigationActivityClz = pNavigationActivityClz;
    }

    /**
     * Only input_enable decides this; a null field is not enabled.
     */
    private boolean checkFieldsEnable(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return (pTaskFlowFieldModel != null
                && pTaskFlowFieldModel.isInput_enable());
    }

    /***
     * 检查字段可见性
     * @param myTaskFlowCustomerFields
     * @param mCurrentLevel 当前用户角色
     * @return 返回是否可见
     */
    private boolean checkFieldsVisible(MyTaskFlowCustomerFields myTaskFlowCustomerFields, int mCurrentLevel) {
        // A field with no visible_scope is hidden; otherwise the level must appear among its
        // entries.
        boolean lBoolean = false;
        if (myTaskFlowCustomerFields != null) {
            String visibleSope = myTaskFlowCustomerFields.getVisible_scope();
            if (visibleSope != null) {
                lBoolean = splitStringToList(visibleSope, String.valueOf(mCurrentLevel));
            }
        }
        return lBoolean;
    }

    /***
     * 检查字段是否可输入
     * @param myTaskFlowCustomerFields
     * @param mCurrentLevel 当前用户角色
     * @return 返回是否可输入
     */
    private boolean checkFieldsInput(MyTaskFlowCustomerFields myTaskFlowCustomerFields, int mCurrentLevel) {
        boolean lBoolean = false;
        if (myTaskFlowCustomerFields != null) {
            String visibleSope = myTaskFlowCustomerFields.getInput_scope();
            if (visibleSope != null) {
                lBoolean = splitStringToList(visibleSope, String.valueOf(mCurrentLevel));
            }
        }
        return lBoolean;
    }


    /**
     * Tells whether mplaceValue is one of the comma-separated entries in value, by exact string
     * match; for example, "1,3" contains "3", but "13" does not contain "1". A blank value never
     * matches.
     */
    private boolean splitStringToList(String value, String mplaceValue) {
        boolean lBoolean = false;
        if (StringUtils.isBlank(value)) {
            return lBoolean;
        }
        // Without a comma the whole string is compared once.
        if (value.contains(",")) {
            List<String> mValueStr = StringUtils.converStringToList(value);
            String valueItem;
            for (int i = 0; i < mValueStr.size(); i++) {
                valueItem = mValueStr.get(i);
                if (StringUtils.isNotBlank(valueItem)
                        && valueItem.equals(mplaceValue)) {
                    return true;
                }
            }
        } else {
            if (value.equals(mplaceValue)) {
                lBoolean = true;
            }
        }
        return lBoolean;
    }

    /**
     * Applies the same input_scope test as checkFieldsInput; getSendFieldsValue uses it for the
     * radio and checkbox required checks.
     */
    private boolean checkBoxInput(MyTaskFlowCustomerFields pTaskFlowFieldModel, int mCurrentLevel) {
        boolean lBoolean = false;
        if (pTaskFlowFieldModel != null) {
            String visibleSope = pTaskFlowFieldModel.getInput_scope();
            if (visibleSope != null) {
                lBoolean = splitStringToList(visibleSope, String.valueOf(mCurrentLevel));
            }
        }
        return lBoolean;
    }

    /**
     * Only is_required equal to 1 counts as required.
     */
    private boolean checkFieldsRequired(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return (pTaskFlowFieldModel!=null && pTaskFlowFieldModel.getIs_required()==1);
    }

    /**
     * A null field counts as not empty here, unlike the linked-field checks, which treat null as
     * empty.
     */
    private boolean checkFieldsValueIsEmpty(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return pTaskFlowFieldModel != null && StringUtils.isBlank(pTaskFlowFieldModel.getValue());
    }

    /**
     * Form and refresh fields are keyed by id and new-task fields by field_id; the maps, tags and
     * click lookups all follow this rule.
     */
    private long getFieldId(MyTaskFlowCustomerFields pTaskFlowFieldModel) {
        return mFieldsType == CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM || mFieldsType == FieldsType.FLSH_TASK_FLOW
                ? pTaskFlowFieldModel.getId() : pTaskFlowFieldModel.getField_id();
    }

    /**
     * Display pattern for a date_type: 3 adds hours and minutes, and every other type shows year,
     * month and day.
     */
    private String getTypeOfTime(int mTimeType) {
        String lString;
        switch (mTimeType) {
            case 1: {
                lString = "yyyy年M月d日";
                break;
            }
            case 2: {
                lString = "yyyy年M月d日";
                break;
            }
            case 3: {
                lString = "yyyy年M月d日 HH:mm";
                break;
            }
            default: {
                lString = "yyyy年M月d日";
                break;
            }
        }

        return lString;
    }

    /**
     * Pattern for values sent or stored: 1 is year and month, 2 a zero-padded day, 3 adds hours
     * and minutes, and other types an unpadded day; getViewShowDateText parses stored values with
     * it.
     */
    private String getDateSendType(int mDateType) {
        String lString;
        switch (mDateType) {
            case 1: {
                lString = "yyyy-M";
                break;
            }
            case 2: {
                lString = "yyyy-MM-dd";
                break;
            }
            case 3: {
                lString = "yyyy-MM-dd HH:mm";
                break;
            }
            default: {
                lString = "yyyy-M-d";
                break;
            }
        }

        return lString;
    }


}
