/*
 * Shared constants for the tools screens. They cover intent and JSON key names, button marks, the
 * screen types (create, detail, list), a request code and a result code, and the input_type values
 * that select each form widget. The number in each WIDGET_ name equals its value, and these values
 * are compared against a template item's input_type.
 */
package com.jw.iworker.commonModule.iWorkerTools;

public interface ToolsConst {
    String TOOLS_TITLE = "tools_title";
    String TOOLS_CUSTOM_FIELD_PREFIX = "_ud";
    String TOOLS_TEMPLATE_BTN_FILTER_MARK = "filter";
    String TOOLS_TEMPLATE_BTN_SEARCH_MARK = "search";
    String TOOLS_TEMPLATE_BTN_ADD_MARK = "iwk2 add";
    String TOOLS_TEMPLATE_BTN_DEL_MARK = "iwk2 delete";
    String TOOLS_TEMPLATE_BTN_EDIT_MARK = "iwk2 edit";
    String TOOLS_OBJECT_KEY = "object_key";
    String TOOLS_VIEW_KEY = "view_key";

    String ROOT_VIEW_KEY ="root_view_key";
    String TOOLS_LOOKUP_ROOT_VIEW_KEY ="lookup_root_view_key";
    String TOOLS_VIEW_TYPE = "view_type";
    /**
     * Used as the header tag in ToolsDetailDataVolumeView. ToolsFilterHelper uses the same literal
     * "header" as its default structure.
     */
    String TOOLS_HEADER = "header";
    String TOOLS_DATA_ID = "data_id";
    String TOOLS_INTENT_FILTER_DATA = "tools_intent_filter_data";


    int TOOLS_TYPE_CREATE = 21;
    int TOOLS_TYPE_DETAIL = 30;
    int TOOLS_TYPE_LIST = 32;


    int TOOLS_REQUEST_FILTER_CODE = 1;
    int TOOLS_RESULT_CODE_DETAIL_REFRESH = 233;

    int WIDGET_1_SINGLE_INPUT = 1;

    int WIDGET_2_NUMBER_INPUT = 2;

    int WIDGET_3_DATE_SELECT = 3;

    int WIDGET_6_DROP_DOWN_BOX = 6;

    int WIDGET_7_TIME_SELECT = 7;
    int WIDGET_9_STATUS_SWITCH = 9;
    int WIDGET_10_MULTI_INPUT = 10;
    /**
     * 单据转换字段 多选
     */
    int WIDGET_13_ERP_BATCH_ENTRY = 13;
    /**
     * 单据转换字段 单选
     */
    int WIDGET_14_DETAIL_SINGLE = 14;
    int WIDGET_16_GOOD_PICKER = 16;
    int WIDGET_20_ATTACH_UPLOAD = 20;
    int WIDGET_22_POSITIVE_NUMBER_INPUT = 22;
    int WIDGET_24_DROP_DOWN_BOX = 24;
    int WIDGET_33_ERP_BATCH = 33;
    int WIDGET_51_BTN = 51;
    /**
     * ToolsCacheTemplateHelp compares against the literal 65 to flatten the nested input_items of
     * these items.
     */
    int WIDGET_65_ENTRY_TITLE = 65;
    /**
     * setTabsData in ToolsDetailDataVolumeView fills only widgets of this type.
     */
    int WIDGET_67_TABS_TITLE = 67;

    int WIDGET_100_DETAIL_DATE = 100;
    /**
     * Items of this type receive a synthesized "item_key_<item_key>" field joining province, city
     * and county.
     */
    int WIDGET_105_CITY_SELECT = 105;
    int WIDGET_107_SELECT_USER = 107;
    int WIDGET_108_UNIT_PRECISION = 108;
    /**
     * 关联单查询
     */
    int WIDGET_109_ASSOCIATED_ORDER = 109;
    int WIDGET_110_DETAIL_MULTI = 110;

    int WIDGET_112_FILTER_DATE_RANGE = 112;
    int WIDGET_116_FILE_SELECT = 116;
    int WIDGET_127_BATCH_NUMBER = 127;
    int WIDGET_131_MOBILE_ADDRESS_BOOK = 131;
    int WIDGET_133_POSITION = 133;


}
