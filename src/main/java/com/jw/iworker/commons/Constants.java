/*
 * Holds app-wide constants: the page size the adapter uses as a refresh threshold, type and state
 * codes, date patterns, module type strings and index-addressed label arrays for tabs and
 * statuses. As interface fields, all are implicitly public static final.
 */
package com.jw.iworker.commons;

import com.jw.iworker.IworkerApplication;

public interface Constants {

    String PUSH_SECRET_KEY = "PUSH_SECRET_KEY_PLACEHOLDER";
    public static final String UTF_EIGHT = "UTF-8";

    public static final int REQUEST_CODE_OPEN_FILE = 1002;

    /**
     * BaseRecyclerViewAdapter compares incoming list sizes against this value to choose between
     * replacing and prepending.
     */
    int DATA_COUNT = 10;
    int LIST_COUNT = 20;

    int MAX_DATA_COUNT = 10;
    int TASK_FLOE_LINE_TEXT = 1;
    int TASK_FLOE_MORE_LINE_TEXT = 2;
    int TASK_FLOW_DATE = 5;
    int TASK_FLOW_PROJECT = 6;
    int TASK_FLOW_CUSTOMER = 7;
    int TASK_FLOW_BUSSINESS = 8;
    int TASK_FLOW_DROP_DOWN_LIST = 9;
    int TASK_FLOW_RADIO_BUTTOM = 10;
    int TASK_FLOW_MORE_BUTTOM = 11;
    int TASK_FLOW_DIVIDER_TYPE = 12;
    int TASK_FLOW_TEXT_DESCRIPTION = 13;
    int TASK_FLOW_ERP_BILL = 14;

    /**
     * Priority codes run from -1 to 1.
     */
    int TASK_PRIORITY_LOW = -1;
    int TASK_PRIORITY_MIDDLE = 0;
    int TASK_PRIORITY_HIGH = 1;

    int FLOW_EXECUER_REQUEST_CODE = 10014;

    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    String KEY_TAKE_PHOTO_IMG_PATH = "iworker.take.photo.path";//指定拍照保存路径的Key
    /**
     * The application context's package name is prefixed with no separator; this runs when the
     * interface is first initialized, so the context must exist by then.
     */
    String RECEIVER_ACTION_TOKEN_EXPIRED = IworkerApplication.getContext().getPackageName() + "public.receiver.action.token.expired";

    String EXPECTED_R = "EXPECT_BACKSECTION";
    /**
     * A single M or d prints no leading zero, so month 3 and day 5 render as "3" and "5"; HH is a
     * 24-hour hour.
     */
    String DATE_FORMATE_Y_M_D = "yyyy-M-d";
    String DATE_FORMAT_YMD = "yyyy年M月d日";
    String DATE_FORMATE_YMDHM = "yyyy年M月d日 HH:mm";
    String DATE_FORMATE_YM = "yyyy年M月";
    /**
     * Label arrays are read by position, so reordering entries changes which code maps to which
     * label.
     */
    String[] STATUS_NAME = {"进行中","未启动","已超期","已关闭","无"};
    String[] BUSINESS_STATE = {"跟踪","成功","失败","搁置","失效"};
    String[] WRITE_TYPE = {"消息","任务","私信","工作流","签到","电话会议","日志","报销","请假","回款","费用申请"};
    /**
     * The two empty leading entries leave indexes 0 and 1 without a label.
     */
    String[] STATUS_TYPE = {"","","任务","报销","客户","项目","公告","请假","投票","问卷","日志","流程","回款","商机","费用申请"};
    String[] FLOW_STATE_TEXT = {"审批中", "已通过"};
    String[] PRIORITY_TEXT = {"低","中","高"};
    /**
     * 群组详情
     * 群动态,群成员,群详情
     */
    String[] GROUP_TABLES = {"群组动态","群组成员","群组详情"};
    String[] TARGET_ACT_REPORT_TAB = {"月度","年度"};
    String[] FLOW_TABLES = {"待审批","我发起","全部"};
    String[] TABLE_TRAVEL = {"日志","周计划","月计划"};
    String[] TABLE_CUSTOMER = {"本周","本月","本年"};
    String[] mFragmentTitle = {"本周", "上周", "本月", "上月", "本年"};
    String[] CUSTOMER_NEW_CATEGORY_TABLES ={"全部","已关注"};
    String[] MUTIP_CALL_CATEGORY_TABLES ={"选择参会人","会话记录"};
    String[] ERP_DASH_BOARD_TABLES ={"本周","本月","本年"};
    String[] SHENHUA_INVITR ={"集团内","集团外"};


    /**
     * User state codes are not contiguous: -3, -1, 0, 1 and 2.
     */
    int USER_STATE_STOP = -1;
    int USER_STATE_DELETE = -3;
    int USER_STATE_UNVERIFY_INVITED = 0;
    int USER_STATE_UNVERIFY_UNINVITED = 2;
    int USER_STATE_VERIFY = 1;

    /**
     * Select types use 1, 2, 3 and 5; there is no 4.
     */
    int SELECT_TYPE_STR=2;
    int SELECT_TYPE_TIME=1;
    int SELECT_TYPE_TIME_ALL_DAY=3;
    int SELECT_TYPE_TIME_NO_ALL_DAY=5;



    String POST = "POST";//生意圈 帖子
    String PROJECT = "PROJECT";//项目
    String TASK = "TASK";//任务
    String WORKFLOW = "WORKFLOW";//工作流
    String WORKPLAN = "WORKPLAN";//日志、周计划、月计划
    String CONTRACT = "CONTRACT";//合同
    String AFR = "AFR";//费用申请报销
    String BUSINESS = "BUSINESS";//商机

    String CUSTOMER_ORDER = "CUSTOMER_ORDER";//客户订单
    String TASKFLOW = "TASKFLOW";//任务流程


    int ATTEND_TYPE = 1000;//考勤

    /**
     * Separator string "|".
     */
    String INTERVAL = "|";
    //key表
    String KEY_SINCE = "key_since";

    /**
     * TYPE_DATE and TYPE_MONTH share 3, and TYPE_NUMBER and TYPE_WEEK share 2, so one switch
     * cannot tell them apart.
     */
    public static final int TYPE_TIME = 7;
    public static final int TYPE_CUSTOMER = 5;
    public static final int TYPE_DATE = 3;
    public static final int TYPE_PROJECT= 4;
    public static final int TYPE_NUMBER= 2;
    public static final int TYPE_TEXT = 1;

    public static final int TYPE_MONTH =3;
    public static final int TYPE_WEEK =2;
    public static final int TYPE_DAY =1;
    public static final int TYPE_OPTIONS = 6;

    public static final int MODLE_VISBLE = 1;

    /***群组所有人权限**/
    public static final int MEMBER = 15;
    public static final int DYNAMIC = 16;

    /**
     * Implicitly final as an interface field, despite lacking the keyword.
     */
    public static int LENGTH = 9;

    int WORK_PLAN_DAY = 1;
    int WORK_PLAN_WEEK = 2;
    int WORK_PLAN_MONTH = 3;

    public static final String POPUP_GRID_VIEW_PICTURE = "pic";
    public static final String POPUP_GRID_VIEW_TEXT = "text";
    public static final String POPUP_GRID_VIEW_CLICK = "click";

    public static final String BACKSECTION = "BACKSECTION";

    public static final int DAY_END_LEN = 2;
}
