/*
 * Static helpers for template-driven forms. initToolsBaseView maps a template item's input_type to
 * a new BaseFormView subclass. It passes isDetail only to the controls whose constructors take it,
 * and for batch-number controls it reads extra settings from the local database.
 * compareTemplateTagNumber decides whether two layout positions refer to the same slot. The class
 * keeps no state of its own, so the two methods can be called in any order.
 */
package com.jw.iworker.commonModule.iWorkerTools.model;

import android.content.Context;
import android.text.TextUtils;

import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormAssociatedOrderView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormAttachUploadView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormBatchNumberView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormCitySelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDateSelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailDateView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailMultiView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailSingleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormErpBatchEntryView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormErpPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormFileSelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormFilterDateRangeView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormMobileAddressBookView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormMultiInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormNumberInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormPositionView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormPositiveNumberInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormSelectUserView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormSingleInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormStatusSwitchView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormTabsTitleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormTimeSelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormUnitPrecisionView;
import com.jw.iworker.commonModule.form.view.formWidgets.FromDropDownBoxView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsConst;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel;
import com.jw.iworker.db.DbHandler;

/**
 * 自定义表单 (模板) 的工具方法
 */
public class ToolsUtils {

    /**
     * 按模板项的控件类型 (input_type, 见 ToolsConst.WIDGET_*) 创建表单控件 (由调用方 setData);
     * 不支持的类型返回 null
     *
     * @param isDetail 是否为详情 (只读) 界面
     */
    public static BaseFormView initToolsBaseView(TemplateViewItemBean templateViewItemBean, Context context, boolean isDetail) {
        // A null item yields null rather than an exception, the same as an unsupported type, so
        // callers must null-check the result either way.
        if (templateViewItemBean == null) {
            return null;
        }
        // Declared final and left unassigned, so the compiler checks that each case assigns it
        // exactly once; a case that forgot to would not compile.
        final BaseFormView view;
        // Only input_type is read from the item, except in the batch-number case, which also reads
        // view_key.
        switch (templateViewItemBean.getInput_type()) {
            case ToolsConst.WIDGET_1_SINGLE_INPUT:
                // Six constructors receive isDetail: single input, detail single, entry title,
                // tabs title, detail multi and batch number. The other controls never see the flag
                // here.
                view = new FormSingleInputView(context, isDetail);
                break;
            case ToolsConst.WIDGET_2_NUMBER_INPUT:
                view = new FormNumberInputView(context);
                break;
            case ToolsConst.WIDGET_3_DATE_SELECT:
                view = new FormDateSelectView(context);
                break;
            // Two distinct type codes share the same drop-down view.
            case ToolsConst.WIDGET_6_DROP_DOWN_BOX:
            case ToolsConst.WIDGET_24_DROP_DOWN_BOX:
                view = new FromDropDownBoxView(context);
                break;
            case ToolsConst.WIDGET_7_TIME_SELECT:
                view = new FormTimeSelectView(context);
                break;
            case ToolsConst.WIDGET_9_STATUS_SWITCH:
                view = new FormStatusSwitchView(context);
                break;
            case ToolsConst.WIDGET_10_MULTI_INPUT:
                view = new FormMultiInputView(context);
                break;
            case ToolsConst.WIDGET_13_ERP_BATCH_ENTRY:
                view = new FormErpBatchEntryView(context);
                break;
            case ToolsConst.WIDGET_14_DETAIL_SINGLE:
                view = new FormDetailSingleView(context, isDetail);
                break;
            case ToolsConst.WIDGET_16_GOOD_PICKER:
                view = new FormGoodPickerView(context);
                break;
            case ToolsConst.WIDGET_20_ATTACH_UPLOAD:
                view = new FormAttachUploadView(context);
                break;
            case ToolsConst.WIDGET_22_POSITIVE_NUMBER_INPUT:
                view = new FormPositiveNumberInputView(context);
                break;
            case ToolsConst.WIDGET_33_ERP_BATCH:
                view = new FormErpPickerView(context);
                break;
            case ToolsConst.WIDGET_65_ENTRY_TITLE:
                view = new FormEntryTitleView(context, isDetail);
                break;
            case ToolsConst.WIDGET_67_TABS_TITLE:
                view = new FormTabsTitleView(context, isDetail);
                break;
            case ToolsConst.WIDGET_100_DETAIL_DATE:
                view = new FormDetailDateView(context);
                break;
            case ToolsConst.WIDGET_105_CITY_SELECT:
                view = new FormCitySelectView(context);
                break;
            case ToolsConst.WIDGET_107_SELECT_USER:
                view = new FormSelectUserView(context);
                break;
            case ToolsConst.WIDGET_108_UNIT_PRECISION:
                view = new FormUnitPrecisionView(context);
                break;
            case ToolsConst.WIDGET_109_ASSOCIATED_ORDER:
                view = new FormAssociatedOrderView(context);
                break;
            case ToolsConst.WIDGET_110_DETAIL_MULTI:
                view = new FormDetailMultiView(context, isDetail);
                break;
            case ToolsConst.WIDGET_112_FILTER_DATE_RANGE:
                view = new FormFilterDateRangeView(context);
                break;
            case ToolsConst.WIDGET_116_FILE_SELECT:
                view = new FormFileSelectView(context);
                break;
            case ToolsConst.WIDGET_127_BATCH_NUMBER:
                // Built first so the lookup below can configure it; the cast further down holds
                // because view was just assigned this type.
                view = new FormBatchNumberView(context, isDetail);
                // 批次类型 (ph/xlh) 和名称取自模板 info 的 batch 设置 (TemplateBeanHelper.setInfoToDB 存储)
                String batchViewKey = templateViewItemBean.getView_key();
                // An empty or null view_key skips the query. Otherwise the row is fetched by its
                // view_key column, e.g. key "k1" loads the ToolsTemplateInfoModel whose view_key
                // is "k1".
                ToolsTemplateInfoModel info = TextUtils.isEmpty(batchViewKey) ? null
                        : DbHandler.findById(ToolsTemplateInfoModel.class, "view_key", batchViewKey);
                // With no matching row the view is returned without setBatchNumberType ever being
                // called.
                if (info != null) {
                    ((FormBatchNumberView) view).setBatchNumberType(info.getBatch_type(), info.getBatchName());
                }
                break;
            case ToolsConst.WIDGET_131_MOBILE_ADDRESS_BOOK:
                view = new FormMobileAddressBookView(context);
                break;
            case ToolsConst.WIDGET_133_POSITION:
                view = new FormPositionView(context);
                break;
            // Unknown codes return null at once instead of breaking out, so no view is created.
            default:
                return null;
        }
        // Reached only through a break, after view has been assigned.
        return view;
    }

    /**
     * 两个模板位置是否相同: 同一结构 (不区分大小写) 的同一序号
     */
    public static boolean compareTemplateTagNumber(TemplateLayoutTagModel tagModel, TemplateLayoutTagModel otherTagModel) {
        // A null on either side never matches, even when both are null.
        if (tagModel == null || otherTagModel == null) {
            return false;
        }
        // Positions with different tag numbers fail here, before any string comparison.
        if (tagModel.getTagNum() != otherTagModel.getTagNum()) {
            return false;
        }
        String structure = tagModel.getStructure();
        String otherStructure = otherTagModel.getStructure();
        // Null and "" both count as empty, so (null, 2) and ("", 2) match, while ("", 2) and
        // ("entry", 2) do not.
        if (TextUtils.isEmpty(structure) || TextUtils.isEmpty(otherStructure)) {
            return TextUtils.isEmpty(structure) && TextUtils.isEmpty(otherStructure);
        }
        // Case is ignored, so ("Entry", 2) matches ("entry", 2).
        return structure.equalsIgnoreCase(otherStructure);
    }
}
