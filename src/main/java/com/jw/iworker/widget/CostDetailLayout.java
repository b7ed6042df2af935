/*
 * Manages a variable list of expense entries inside one vertical layout, with a button that adds
 * rows up to a limit of fifty. Each row's data model is stored in controlsValueMap and its
 * inflated view in controlsViewMap, both keyed by the row counter costDetailNumberTag. Each
 * editable field in a row carries a string tag "cost_" + row + "_" + type code. Clicks open the
 * number keyboard, launch an edit screen, or pass the tag to CostTypeCallBack. initDataToControls
 * later parses that same tag to find the row and field to update. Any change to an amount or to
 * the set of rows resums all amounts and reports the total through CostMoenyCallBack.
 */
package com.jw.iworker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.flow.ui.model.CostDetailEvenModel;
import com.jw.iworker.module.flow.ui.model.CostDetailModel;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 将 费用明细 在一个view进行管理
 */
public class CostDetailLayout extends LinearLayout {
    /**
     * Prefix of every field tag. For example, the use field of row 3 is tagged "cost_3_1". All
     * three tag parsers split on this prefix to recover "3_1".
     */
    public static final String COST_TAG = "cost_";
    /**
     * Separator between the row number and the type code in a field tag. The parsers read the text
     * before the first "_" as the row key and the second split segment as the type.
     */
    public static final String _TAG = "_";
    //控件内容集合
    private Map<Integer, CostDetailModel> controlsValueMap;
    //控件view集合
    private Map<Integer, View> controlsViewMap;
    /**
     * Container that holds the inflated rows. deleteItemtView finds a row's view here by its
     * Integer tag.
     */
    private LinearLayout costBottomLayout;
    /**
     * Add button. Its listener is attached in initEven.
     */
    private TextView addCostDetailTv;
    /**
     * Context used for inflation and for starting activities. The delete confirmation and the
     * keyboard instead cast getContext() to Activity.
     */
    private Context context;

    /**
     * The type codes form the last segment of each field tag. They select the branch in
     * setItemtControls and setItemPopWindBack. The end-time search at the dates relies on each
     * code being a single digit, so that endsWith matches only the type.
     */
    private final int COST_TYPE_AMOUNT = 0;//金额
    private final int COST_TYPE_USE = 1;//用途
    private final int COST_TYPE_NOTE = 2;//备注
    private final int COST_TYPE_AFR = 3;//报销票信息
    private final int COST_TYPE_STARTIME = 4;//发生起始时间
    private final int COST_TYPE_ENDTIME = 5;//发生结束时间


    /**
     * Cap on the number of rows. The add button refuses with a toast once controlsValueMap holds
     * this many entries.
     */
    private final int mostTag = 50;//最大数字
    /**
     * Counter for row keys. It is incremented before each row is built, and the new value becomes
     * the map key, the row view's tag, the delete control's tag and the middle part of every field
     * tag. Only removeAllControls resets it, so deleting a row never reuses its number.
     */
    private int costDetailNumberTag = 0;

    /**
     * Optional. When it is null, clicks on the type and date fields do nothing.
     */
    private CostTypeCallBack costTypeCallBack;

    /**
     * Receives the clicked field's tag together with the row's current value. That tag is the form
     * initDataToControls expects when a picked value is applied to the field.
     */
    public interface CostTypeCallBack{
        void clickTypeCallBack(String typeClick, int typeId);
        void clickStartTimeCallBack(String costTypeClick, String startTime);
        void clickEndTimeCallBack(String costTypeClick, String endTime);
    }

    /**
     * Optional receiver of the running total computed in initCostAmountMoney.
     */
    private CostMoenyCallBack costMoenyCallBack;

    /**
     * Called with the sum of all row amounts after rows are added or removed and after amounts
     * change.
     */
    public interface CostMoenyCallBack {
        void sendCostMoneyBack(double costAmountMoney);
    }

    /**
     * Delegates to the three-argument constructor, so inflation and listener setup happen for
     * every construction path.
     */
    public CostDetailLayout(Context context) {
        this(context, null);
    }

    public CostDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bottom layout and the add-button listener are ready after construction, but no rows
     * exist until initItemtView, setControlsValue or an add click.
     */
    public CostDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initEven();
    }

    /**
     * Inflates the bottom layout directly into this view, then looks up the row container and the
     * add button inside it.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.new_cost_detail_bottom_layout, this);
        costBottomLayout = (LinearLayout) view.findViewById(R.id.add_cost_detail_layout);
        addCostDetailTv = (TextView)view.findViewById(R.id.add_cost_detail_tv);
    }

    /**
     * Adds one empty row, dated today. Hosts call this to show the first entry.
     */
    public void initItemtView() {
        initEmptyCostDetailModel();
    }

    /**
     * The map is null before the first row exists, so the first click always adds a row.
     */
    private void initEven() {
        addCostDetailTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsValueMap != null && controlsValueMap.size() >= mostTag) {
                    ToastUtils.showShort(R.string.cost_detail_largest_number);
                }else{
                    initEmptyCostDetailModel();
                }
            }
        });
    }

    /**
     * 给所有的控件添加值
     */
    public void setControlsValue(Map<Integer, CostDetailModel> intControlsValueMap) {
        // A null or empty input is ignored and existing rows stay. Otherwise each entry becomes a
        // new row, in the order the input map's values() returns them.
        if (intControlsValueMap != null && intControlsValueMap.size() > 0) {
            if (this.controlsValueMap == null) {
                this.controlsValueMap = new HashMap<>();
            }
            Collection<CostDetailModel> costDetailModelArray = intControlsValueMap.values();
            int i = 0;
            for (CostDetailModel  costDetailModel : costDetailModelArray) {
                i++;
                costDetailNumberTag++;
                // Values are keyed by position 1..n while views take the counter value. The two
                // maps line up only when the counter starts at 0, as on a fresh layout or after
                // removeAllControls.
                this.controlsValueMap.put(i, costDetailModel);
                // The counter has just been incremented, so this row's view key and field tags use
                // the new value.
                initCostDetailView(costDetailModel);
            }
        }
    }

    /**
     * 清空所有费用明细
     */
    public void removeAllControls() {
        // Empties both maps and the row container. Resetting the counter makes the next row key 1
        // again.
        if (controlsValueMap != null) {
            controlsValueMap.clear();
        }
        if (controlsViewMap != null) {
            controlsViewMap.clear();
        }
        if (costBottomLayout != null) {
            costBottomLayout.removeAllViews();
        }
        costDetailNumberTag = 0;
    }


    /**
     * Applies an edited value to one field, given that field's tag. Example: "cost_12_4" splits on
     * "cost_" into "" and "12_4". The row key is 12, taken from before the first "_", and the type
     * is 4, the start time. A tag that does not parse, or one whose row is missing, only prints a
     * stack trace. The tag itself must be non-null, because contains runs before the try block.
     */
    public void initDataToControls(CostDetailEvenModel costDetailEvenModel) {
        if (costDetailEvenModel != null) {
            String layoutTag = costDetailEvenModel.getLayoutTag();
            String sendLayoutValue = costDetailEvenModel.getLayoutValue();
            if (layoutTag.contains(COST_TAG)) {
                try {
                    String[] tagStr = layoutTag.split(COST_TAG);
                    if (tagStr.length >= 2) {
                        String tagValue = tagStr[1];
                        if (tagValue.length() >= 2) {
                            if (tagValue.contains(_TAG)) {
                                int subscript = tagValue.indexOf(_TAG);
                                int tag = Integer.parseInt(tagValue.substring(0, subscript));
                                String[] attayTag = tagValue.split(_TAG);
                                if (attayTag.length >= 2) {
                                    int putType = Integer.parseInt(attayTag[1]);
                                    // If the row was deleted, this view is null. setItemtControls
                                    // then throws on getChildCount and catches the exception
                                    // itself, so nothing changes.
                                    LinearLayout view = (LinearLayout) controlsViewMap.get(tag);
                                    CostDetailModel costDetailModel = controlsValueMap.get(tag);
                                    setItemtControls(putType, view, layoutTag, costDetailModel, sendLayoutValue);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Searches only the direct children of the row view for the child whose String tag equals
     * layoutTag. It handles the first match and returns, updating both the shown text and the
     * model field for putType. Any exception is printed and swallowed.
     */
    private void setItemtControls(int putType, LinearLayout view, String layoutTag,CostDetailModel costDetailModel, String sendLayoutValue) {
        try {
            int size = view.getChildCount();
            for (int i = 0; i < size; i++) {
                View contrulView = view.getChildAt(i);
                String contrul = (String) contrulView.getTag();
                if (layoutTag.equals(contrul)) {
                    ContentRelativeLayout currentView = (ContentRelativeLayout) contrulView;
                    switch (putType) {
                        case COST_TYPE_AMOUNT://金额
                            // Shows the amount with two decimals behind a "¥  " prefix with two
                            // spaces. numberCallBack and initAmountViewClick strip exactly this
                            // prefix.
                            currentView.setRightTextViewText("¥  "+ErpUtils.getThousands(sendLayoutValue,2));
                            // A blank or non-numeric value throws here after the text has already
                            // changed. The model and the total are then left as they were.
                            costDetailModel.setCostMoney(Double.parseDouble(sendLayoutValue));
                            initCostAmountMoney();
                            return;
                        case COST_TYPE_USE://用途
                            currentView.setRightTextViewText(sendLayoutValue);
                            costDetailModel.setCostUse(sendLayoutValue);
                            return;
                        case COST_TYPE_NOTE://备注
                            currentView.setRightTextViewText(sendLayoutValue);
                            costDetailModel.setCostNote(sendLayoutValue);
                            return;
                        case COST_TYPE_AFR://报销票信息
                            // The value must be a JSON object with type_id and type_name. If
                            // type_id is missing, getIntValue yields 0, and a row with id 0 is not
                            // shown by name when it is rebuilt.
                            JSONObject valueObject = JSONObject.parseObject(sendLayoutValue);
                            int type_id = valueObject.getIntValue("type_id");
                            String typeName = valueObject.getString("type_name");
                            currentView.setRightTextViewText(typeName);
                            costDetailModel.setCostTypeId(type_id);
                            costDetailModel.setCostTypeName(typeName);
                            return;
                        case COST_TYPE_STARTIME://发生起始时间
                            // Today's date in the year-month-day pattern is used only as display
                            // text when no value was sent. The model still receives the raw value,
                            // which may be null.
                            String startTimeText = DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日");
                            if (sendLayoutValue != null) {
                               startTimeText = sendLayoutValue;
                            }
                            currentView.setRightTextViewText(startTimeText+" "+DateUtils.dateStringToWeek(sendLayoutValue));
                            costDetailModel.setCostStartTime(sendLayoutValue);
                            String endTime = costDetailModel.getCostEndTime();
                            // When both dates are present, they are converted with the same
                            // pattern and compared. If the new start is later than the end, the
                            // end field and the model's end time are set to the start. For
                            // example, a start of the 5th with an end of the 3rd moves the end to
                            // the 5th.
                            if (StringUtils.isNotBlank(sendLayoutValue) && StringUtils.isNotBlank(endTime)) {
                                long endTimeLong = DateUtils.format(endTime,"yyyy年M月d日");
                                long startTimeLong = DateUtils.format(sendLayoutValue,"yyyy年M月d日");
                                if (startTimeLong > endTimeLong) {//当开始时间大于结束时间时 结束时间设置成和开始时间一样
                                    for (int j = 0; j < size; j++) {
                                        View itemView = view.getChildAt(j);
                                        String contrulTag =  (String) itemView.getTag();
                                        // The end-time field is found by the suffix of its tag,
                                        // which is the end-time type code 5.
                                        if (contrulTag != null && contrulTag.endsWith(String.valueOf(COST_TYPE_ENDTIME))) {
                                            ContentRelativeLayout endTiemView = (ContentRelativeLayout) itemView;
                                            String endTimeText = DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日");
                                            if (sendLayoutValue != null) {
                                                endTimeText = sendLayoutValue;
                                            }
                                            endTiemView.setRightTextViewText(endTimeText+" "+DateUtils.dateStringToWeek(sendLayoutValue));
                                            costDetailModel.setCostEndTime(sendLayoutValue);
                                            return;
                                        }
                                    }
                                }
                            }
                            return;
                        // Mirrors the start-time branch. The shown text falls back to today's
                        // date, while the model stores the raw value.
                        case COST_TYPE_ENDTIME://发生结束时间
                            String endTimeText = DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日");
                            if (sendLayoutValue != null) {
                                endTimeText = sendLayoutValue;
                            }
                            currentView.setRightTextViewText(endTimeText+" "+DateUtils.dateStringToWeek(sendLayoutValue));
                            costDetailModel.setCostEndTime(sendLayoutValue);
                            String startTime = costDetailModel.getCostStartTime();
                            if (StringUtils.isNotBlank(sendLayoutValue) && StringUtils.isNotBlank(startTime)) {
                                long endTimeLong = DateUtils.format(sendLayoutValue,"yyyy年M月d日");
                                long startTimeLong = DateUtils.format(startTime,"yyyy年M月d日");
                                // When the new end is earlier than the start, the start field and
                                // the model's start time are pulled back to the end date.
                                if (endTimeLong < startTimeLong) {//当结束时间小于开始时间时 开始时间设置成和结束时间一样
                                    for (int j = 0; j < size; j++) {
                                        View itemView = view.getChildAt(j);
                                        String contrulTag =  (String) itemView.getTag();
                                        if (contrulTag != null && contrulTag.endsWith(String.valueOf(COST_TYPE_STARTIME))) {
                                            ContentRelativeLayout startTiemView = (ContentRelativeLayout) itemView;
                                            String startime = DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日");
                                            if (sendLayoutValue != null) {
                                                startime = sendLayoutValue;
                                            }
                                            startTiemView.setRightTextViewText(startime+" "+DateUtils.dateStringToWeek(sendLayoutValue));
                                            costDetailModel.setCostStartTime(sendLayoutValue);
                                            return;
                                        }
                                    }
                                }
                            }
                            return;
                        // Other type codes change nothing and leave through the return below.
                        default:
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取控件内容集合
    public Map<Integer, CostDetailModel> getAllControlsData() {
        // Returns the internal map itself, not a copy, so changes made by the caller affect this
        // layout. It is null until the first row is created.
        return controlsValueMap != null ? controlsValueMap : null;
    }


    /**
     *  新增 费用明细 View
     */
    private void initCostDetailView(CostDetailModel costDetailModel) {
        // Inflates with no parent and then appends to the container. The row is keyed and tagged
        // with the current counter, so callers must increment the counter first.
        View view = LayoutInflater.from(context).inflate(R.layout.new_cost_detail_view,null);
        if (costBottomLayout != null) {
            costBottomLayout.addView(view);
        }
        // The view must be registered before initCostDetailItemtView runs. Its single-row check
        // reads the sizes of both maps.
        initcontrolsViewMap(view);
        // This Integer tag is how deleteItemtView finds the row's view in the container.
        view.setTag(costDetailNumberTag);
        initCostDetailItemtView(costDetailModel,view);
    }


    /**
     * 删除指定的费用明细,已填写金额或类型时先弹窗确认
     */
    private void deleteCostDetailView(final int tag) {
        // Rows with an amount above zero or a chosen type id ask for confirmation first. Other
        // rows are removed at once. Unknown keys are ignored. The dialog needs getContext() to be
        // an Activity.
        if (controlsValueMap != null && controlsValueMap.containsKey(tag)) {
            CostDetailModel costDetailModel = controlsValueMap.get(tag);
            if (costDetailModel.getCostMoney() > 0d || costDetailModel.getCostTypeId() > 0) {
                PromptManager.showMessageWithBtnDialog((Activity)getContext(), getResources().getString(R.string.is_well_notify),
                        getResources().getString(R.string.delete_cost_detail), new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        deleteItemtView(tag);
                    }
                    @Override
                    public void onNegativeInvoke() {

                    }
                });
            }else{
                deleteItemtView(tag);
            }
        }
    }


    /**
     * 移除指定费用明细的数据和view
     */
    private void deleteItemtView(int tag) {
        // Removes the row's model, its view entry and its child in the container. The child is
        // matched by its Integer tag, and the loop stops at the first match. The total is then
        // resummed, so the host sees the reduced amount.
        if (controlsValueMap != null && controlsValueMap.containsKey(tag)) {
            controlsValueMap.remove(tag);
        }
        if (controlsViewMap != null && controlsViewMap.containsKey(tag)) {
            controlsViewMap.remove(tag);
        }
        if (costBottomLayout != null && costBottomLayout.getChildCount() > 0) {
            int size = costBottomLayout.getChildCount();
            for (int i = 0; i < size; i++) {
                View view = costBottomLayout.getChildAt(i);
                if ((Integer)view.getTag() == tag) {
                    costBottomLayout.removeViewAt(i);
                    break;
                }
            }
        }
        initCostAmountMoney();
    }


    /**
     * 添加空数据model
     */
    private void initEmptyCostDetailModel() {
        // Both dates default to today's formatted date. The counter is incremented before the
        // model is stored, so the map key matches the tags that initCostDetailView assigns.
        CostDetailModel costDetailModel = new CostDetailModel();
        costDetailModel.setCostStartTime(DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日"));
        costDetailModel.setCostEndTime(DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日"));
        costDetailNumberTag++;
        // The hint text is empty for added rows. setControlsValue keeps whatever hint its models
        // carry.
        costDetailModel.setHintName("");
        if (this.controlsValueMap == null) {
            this.controlsValueMap = new HashMap<>();
        }
        this.controlsValueMap.put(costDetailNumberTag, costDetailModel);
        initCostDetailView(costDetailModel);
    }



    /**
     * Keys the view by the current counter, the same key its model uses. A null view is not
     * stored.
     */
    private void initcontrolsViewMap(View view) {
        if (view != null) {
            if (this.controlsViewMap == null) {
                this.controlsViewMap = new HashMap<>();
            }
            this.controlsViewMap.put(costDetailNumberTag, view);
        }
    }


    /**
     * 初始化 费用明细 View
     */
    private void initCostDetailItemtView(final CostDetailModel costDetailModel,final View view) {
        // Binds a freshly inflated row to its model and sets each field's tag and click action. If
        // either argument is null, only the total is recomputed.
        if (view != null && costDetailModel != null) {
            ///提示模块
            TextView detailHintTv = (TextView) view.findViewById(R.id.cost_detail_hint_tv);
            String hintText = costDetailModel.getHintName();
            detailHintTv.setText(hintText);

            ///删除布局
            ContentRelativeLayout costRemoveLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_remove_layout);
            // The delete control carries the row key, which its click handler reads back.
            costRemoveLayout.setTag(costDetailNumberTag);
            // A row created while it is the only entry has its delete control hidden. Rows added
            // after it keep their delete controls.
            if (controlsValueMap != null && controlsValueMap.size() == 1 &&
                    controlsViewMap != null && controlsViewMap.size() == 1) {
                costRemoveLayout.setVisibility(View.GONE);
            }
            costRemoveLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int tag = (Integer) v.getTag();
                    deleteCostDetailView(tag);
                }
            });


            ///金额布局
            ContentRelativeLayout amountLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_detail_item_amount);
            amountLayout.setLeftRedTvVisible(true);
            // For example, "cost_2_0" is the amount field of row 2.
            amountLayout.setTag(COST_TAG+costDetailNumberTag+_TAG+COST_TYPE_AMOUNT);
            // A zero amount is passed as "0.0" and shown through the same two-decimal thousands
            // format.
            amountLayout.setRightTextViewText("¥  "+ErpUtils.getThousands(String.valueOf(costDetailModel.getCostMoney()),2));
            amountLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentRelativeLayout amountLayout = (ContentRelativeLayout)v;
                    // Remembers which amount field opened the keyboard, so numberCallBack writes
                    // to that row. A later click replaces it.
                    currentMoneyView = amountLayout;
                    // findViewById here searches from this layout, so it finds a bottom_view only
                    // if one exists under this widget.
                    NumberKeyBoardHelper mNumberKeyBoardHelper = new NumberKeyBoardHelper((Activity) getContext(),
                            findViewById(R.id.bottom_view),false,0,numberCallBack);
                    mNumberKeyBoardHelper.showKeyBoardMenu();
                }
            });


            ///用途布局
            ContentRelativeLayout useLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_detail_item_use);
            useLayout.setTag(COST_TAG+costDetailNumberTag+_TAG+COST_TYPE_USE);
            useLayout.setRightTextViewText(costDetailModel.getCostUse());
            useLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Use and note fields open a text edit screen. The screen receives the field
                    // tag, which initDataToControls later matches.
                    initInformationViewClick(v);
                }
            });

            ///备注布局
            ContentRelativeLayout noteLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_detail_item_note);
            noteLayout.setTag(COST_TAG+costDetailNumberTag+_TAG+COST_TYPE_NOTE);
            noteLayout.setRightTextViewText(costDetailModel.getCostNote());
            noteLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    initInformationViewClick(v);
                }
            });

            ///报销票信息布局
            ContentRelativeLayout costTypeLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_detail_item_type);
            costTypeLayout.setTag(COST_TAG+costDetailNumberTag+_TAG+COST_TYPE_AFR);
            int costTypeId = costDetailModel.getCostTypeId();
            String costTypeName = costDetailModel.getCostTypeName();
            // The type name is shown only for a positive id. Id 0 means no type has been chosen.
            if (costTypeId > 0) {
                costTypeLayout.setRightTextViewText(costTypeName);
            }
            costTypeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasPopWindShowClick(v);
                }
            });

            ///发生起始时间
            ContentRelativeLayout costBeginTimeLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_detail_item_begin_time);
            costBeginTimeLayout.setTag(COST_TAG+costDetailNumberTag+_TAG+COST_TYPE_STARTIME);
            String startTime = costDetailModel.getCostStartTime();
            // The text falls back to today's date when the model has no start time.
            // dateStringToWeek still receives the raw value.
            String startTimeText = DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日");
            if (startTime != null) {
                startTimeText = startTime;
            }
            costBeginTimeLayout.setRightTextViewText(startTimeText+" "+DateUtils.dateStringToWeek(startTime));
            costBeginTimeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasPopWindShowClick(v);
                }
            });


            ///发生结束时间
            ContentRelativeLayout costEndTimeLayout = (ContentRelativeLayout) view.findViewById(R.id.cost_detail_item_end_time);
            costEndTimeLayout.setTag(COST_TAG+costDetailNumberTag+_TAG+COST_TYPE_ENDTIME);
            // The end field follows the same fallback as the start field.
            String endTime = costDetailModel.getCostEndTime();
            String endTimeText = DateUtils.format(System.currentTimeMillis(),"yyyy年M月d日");
            if (endTime != null) {
                endTimeText = endTime;
            }
            costEndTimeLayout.setRightTextViewText(endTimeText+" "+DateUtils.dateStringToWeek(endTime));
            costEndTimeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasPopWindShowClick(v);
                }
            });

        }
        initCostAmountMoney();
    }

    /**
     * 带弹窗的点击事件
     */
    private void hasPopWindShowClick(View v) {
        // Passes type and date clicks on to initCostTypeViewClick.
        initCostTypeViewClick(v);
    }


    /**
     * 报销票信息、时间布局点击,回调给外部处理
     */
    private void initCostTypeViewClick(View view) {
        // Parses the clicked field's tag as initDataToControls does. It also checks that the row
        // still exists before handing the row's current value to setItemPopWindBack. Parse
        // failures are printed and ignored.
        if (view != null) {
            ContentRelativeLayout amountLayout = (ContentRelativeLayout)view;
            String typeTag = (String) amountLayout.getTag();
            if (!StringUtils.isBlank(typeTag) && typeTag.contains(COST_TAG)) {
                try {
                    String[] tagStr = typeTag.split(COST_TAG);
                    if (tagStr.length >= 2) {
                        String tagValue = tagStr[1];
                        if (tagValue.length() >= 2) {
                            if (tagValue.contains(_TAG)) {
                                int subscript = tagValue.indexOf(_TAG);
                                int tag = Integer.parseInt(tagValue.substring(0, subscript));
                                String[] attayTag = tagValue.split(_TAG);
                                if (attayTag.length >= 2) {
                                    int putType = Integer.parseInt(attayTag[1]);
                                    if (controlsValueMap != null && controlsValueMap.containsKey(tag)) {
                                        CostDetailModel costDetailModel = controlsValueMap.get(tag);
                                        setItemPopWindBack(costDetailModel, putType, typeTag);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set by the amount click and read by numberCallBack. It stays null until an amount field is
     * clicked.
     */
    private ContentRelativeLayout currentMoneyView;
    //自定义金额输入回调
    private NumberKeyBoardHelper.Callback numberCallBack = new NumberKeyBoardHelper.Callback() {
        @Override
        public void callback(String moneyStr) {
            String returnMoney = "";
            if (moneyStr != null) {
                if (moneyStr.contains("¥  ")) {
                    returnMoney = moneyStr.split("¥  ")[1];
                }else{
                    returnMoney = moneyStr;
                }
            }

            // Does nothing if no amount field was clicked.
            if (currentMoneyView != null) {
                String layoutTag = (String)currentMoneyView.getTag();
                if (layoutTag.contains(COST_TAG)) {
                    try {
                        String[] tagStr = layoutTag.split(COST_TAG);
                        if (tagStr.length >= 2) {
                            String tagValue = tagStr[1];
                            if (tagValue.length() >= 2) {
                                if (tagValue.contains(_TAG)) {
                                    int subscript = tagValue.indexOf(_TAG);
                                    int tag = Integer.parseInt(tagValue.substring(0, subscript));
                                    // If the row was deleted meanwhile, this is null. The
                                    // resulting exception is caught below.
                                    CostDetailModel costDetailModel = controlsValueMap.get(tag);
                                    // An empty string counts as 0. A non-numeric string throws here
                                    // and is caught, so the model keeps its previous amount. The
                                    // display and the total below are still refreshed.
                                    costDetailModel.setCostMoney(StringUtils.isBlank(returnMoney) ? 0d : Double.parseDouble(returnMoney));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The display and the total are updated even when the model keeps its old amount.
                currentMoneyView.setRightTextViewText("¥  "+ErpUtils.getThousands(returnMoney,2));
                initCostAmountMoney();
            }
        }

        // Nothing needs doing when the keyboard closes.
        @Override
        public void complete() {

        }
    };


    /**
     * Passes type, start-time and end-time clicks to the host together with the row's current
     * value. Other type codes and a null callback do nothing.
     */
    private void setItemPopWindBack(CostDetailModel costDetailModel, int putType, String typeTag) {
        if (costDetailModel != null) {
            if (putType == COST_TYPE_AFR) {//报销票信息
                int costType = costDetailModel.getCostTypeId();
                if (costTypeCallBack != null) {
                    costTypeCallBack.clickTypeCallBack(typeTag, costType);
                }
            }else if(putType == COST_TYPE_STARTIME){//发生起始时间
                String startTime = costDetailModel.getCostStartTime();
                if (costTypeCallBack != null) {
                    costTypeCallBack.clickStartTimeCallBack(typeTag, startTime);
                }
            }else if(putType == COST_TYPE_ENDTIME){//发生结束时间
                String endTime = costDetailModel.getCostEndTime();
                if (costTypeCallBack != null) {
                    costTypeCallBack.clickEndTimeCallBack(typeTag, endTime);
                }
            }
        }
    }

    /**
     * May be set at any time. Each click reads the current value.
     */
    public void setCostTypeCallBack(CostTypeCallBack costTypeCallBack) {
        this.costTypeCallBack = costTypeCallBack;
    }

    /**
     * The callback is read on each recompute, so setting it before the first row is added also
     * delivers the initial total.
     */
    public void setCostMoenyCallBack(CostMoenyCallBack costMoenyCallBack) {
        this.costMoenyCallBack = costMoenyCallBack;
    }

    /**
     * 金额布局
     */
    private void initAmountViewClick(View v) {
        // Opens the money edit screen. It passes the field label, the current amount without the
        // "¥  " prefix ("0.00" when blank) and the field tag, so the result can be routed back by
        // tag.
        if (v != null) {
            ContentRelativeLayout amountLayout = (ContentRelativeLayout)v;
            String eventBusTag = (String) amountLayout.getTag();
            Intent intent = new Intent();
            intent.putExtra("extra.param.back.name.key",amountLayout.getLeftText());
            String value = amountLayout.getText();
            if(StringUtils.isNotBlank(value)){
                String money = value;
                if (value.contains("¥  ")) {
                    money = value.replace("¥  ", "");
                }
                intent.putExtra("extra.param.obj.key", money);
            }else{
                intent.putExtra("extra.param.obj.key","0.00");
            }
            intent.putExtra("cost_event_bus", true);
            intent.putExtra("cost_event_bus_tag", eventBusTag);
            intent.setClass(context, EditMoneyNumberActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到输入布局  用途   备注
     */
    private void initInformationViewClick(View view) {
        // Opens the text edit screen with the field label as title. The current text is passed
        // only when it is not blank, along with the field tag.
        if (view != null) {
            ContentRelativeLayout amountLayout = (ContentRelativeLayout) view;
            String eventBusTag = (String) amountLayout.getTag();
            Intent intent = new Intent();
            intent.putExtra("title", amountLayout.getLeftText());
            String value = amountLayout.getText();
            if (StringUtils.isNotBlank(value)) {
                intent.putExtra("value", value);
            }
            intent.putExtra("cost_event_bus", true);
            intent.putExtra("cost_event_bus_tag", eventBusTag);
            intent.setClass(context, EditInformationActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 计算当前所有 费用明细 总金额并回调
     */
    private void initCostAmountMoney() {
        // Sums the amounts of all rows, skipping null models. For example, rows of 12.5 and 7.5
        // report 20.0, and a zero total is still reported. Before any row exists the map is null,
        // and no callback is made.
        if (controlsValueMap != null) {
            double costAmountMoney = 0;
            Collection<CostDetailModel> costDetailModelArray = controlsValueMap.values();
            if (costDetailModelArray != null) {
                for (CostDetailModel costDetailModel : costDetailModelArray) {
                    if (costDetailModel != null)
                        costAmountMoney += costDetailModel.getCostMoney();
                }
                if (costMoenyCallBack != null) {
                    costMoenyCallBack.sendCostMoneyBack(costAmountMoney);
                }
            }
        }
    }

}
