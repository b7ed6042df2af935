/*
 * Shows, for one picked day, when the chosen meeting rooms or resources are booked, and opens the
 * application form for a new booking. initData reads every resource and the current selection from
 * the intent, and sets the title. Each day picked on the date strip stores selectedDate and calls
 * refreshResourceRequest. That builds the query with getRequestParams and
 * resourceFilterParamsHandle, then hands the fetched bills to initResouseWidgetData, which groups
 * them into one row per selected resource. The title popup changes selectMeetingRooms and the
 * cur-source fields. A time-slot drag or the right button opens ResourceSubmitActivity, and its
 * return under request code 193 reloads the bookings.
 */
package com.jw.iworker.module.resourceManage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsListModel;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.resourceManage.bean.ResourceDetailBean;
import com.jw.iworker.module.resourceManage.listener.OnDragTimeSelectedListener;
import com.jw.iworker.module.resourceManage.view.PopRecyclerViewWindow;
import com.jw.iworker.module.resourceManage.view.ResourceTimeSelectManagerLayout;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.SelectDateRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 会议室使用情况订单
 */
public class ResourceTargetDateSelectActivity extends BaseActivity {

    /**
     * Used as the bill type in the list query, passed as object_key to the submit screen, and set
     * on every occupy entry built from the results.
     */
    public static final String RESOURCE_BILL_OBJECT_KEY = "bill_apply_source";

    /**
     * Created on the first refresh and shown again on later ones.
     */
    private MaterialDialog loadDialog;

    private SelectDateRecyclerView selectDateRecyclerView;
    private ResourceTimeSelectManagerLayout timeSelectManagerLayout;

    /**
     * Entry 0 acts as an "all" placeholder: the code copies this list and then removes index 0 to
     * get only the real resources.
     */
    private List<ToolsListBaseBean> data; //所有会议室
    /**
     * The rows of the time layout follow this list's order, and onTimeSelected indexes it by row
     * position.
     */
    private List<ToolsListBaseBean> selectMeetingRooms; //选择的会议室

    /**
     * Decides whether a popup pick goes to singleSelectClick or to mutiSelectClick.
     */
    private String selectType = SelectResourceListActivity.SINGLE_SELECT; //选择类型

    /**
     * Built as year-month-day from the date strip; it stays null until the first pick, and
     * refreshResourceRequest does nothing while it is empty.
     */
    private String selectedDate; //当前选择的时间
    private PopRecyclerViewWindow mPopupWindow;

    private boolean isSelectAll = false;

    /**
     * Holds a value only while exactly one resource is chosen; it is cleared to "" for "all" or
     * multi-selection. When both fields are non-empty, the new-bill button prefills the source.
     */
    private String curSelectSourceId;
    private String curSelectSourceName;
    /**
     * Keyed by resource id string; the LinkedHashMap keeps the rows in selection order.
     */
    private Map<String, ResourceDetailBean> resourceDetailMap;

    @Override
    protected int getActivityTag() {
        return R.integer.ResourceTargetDateSelectActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.meeting_room_use_caselayout;
    }

    @Override
    protected void initView() {
        // The guide shows on the first entry only, because the flag is written as false right
        // after the guide starts.
        if((boolean) PreferencesUtils.getPreferenceValue("is_first_enter_resouce_manage",true)) {
            Intent intent = new Intent(this,ResourceManageOperatGuideActivity.class);
            startActivity(intent);
            PreferencesUtils.putPreferenceValue("is_first_enter_resouce_manage",false);
        }

        selectDateRecyclerView = (SelectDateRecyclerView) findViewById(R.id.selectDateRecyclerView);
        timeSelectManagerLayout = (ResourceTimeSelectManagerLayout) findViewById(R.id.resourceTimeSelectManagerLayout);
    }

    @Override
    protected void initEvent() {
        setSelectType(SelectResourceListActivity.SINGLE_SELECT);
        setLeftDefault();
        // A tap on the title toggles the resource popup; the popup is built on the first tap from
        // the current data and selection.
        setText("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow == null) {
                    initPopWindow();
                }

                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(ResourceTargetDateSelectActivity.this.findViewById(R.id.title));
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });

        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResourceTargetDateSelectActivity.this
                        , ResourceSubmitActivity.class);
                intent.putExtra("is_push", true);
                intent.putExtra("object_key", RESOURCE_BILL_OBJECT_KEY);

                // The source is prefilled only when a single resource is selected; otherwise the
                // form opens empty.
                if(!TextUtils.isEmpty(curSelectSourceId) && !TextUtils.isEmpty(curSelectSourceName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("source_name",curSelectSourceName);
                    jsonObject.put("source_id",curSelectSourceId);
                    ToolsBillDetailModel postToolsBillModel = createPostToolsBillModel(jsonObject);
                    intent.putExtra("push_down_data", postToolsBillModel);
                }

                // Request code 193 is matched in onActivityResult so the bookings reload after
                // returning from the form.
                startActivityForResult(intent,193);
            }
        });

        selectDateRecyclerView.setOnSelectDateListener(new SelectDateRecyclerView.OnSelectDateListener() {
            @Override
            public void onSelect(String year, String month, String day, Calendar calendar) {
                //用户选择的信息拼接
                selectedDate = year + "-" + month + "-" + day;
                refreshResourceRequest();
            }
        });

        timeSelectManagerLayout.setOnDragTimeSelectedListener(new OnDragTimeSelectedListener() {
            @Override
            public void onTimeSelected(int position, String startTime, String endTime) {
                //订单提交（跳转到使用申请单）
                if (selectMeetingRooms != null) {
                    // position is the row index of the dragged slot, and it matches the order of
                    // selectMeetingRooms.
                    ToolsListBaseBean remoteData = selectMeetingRooms.get(position); //点击行所在的会议室

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("source_id", remoteData.getId());
                    String name = remoteData.getToolsCustomeFileds().get("name");
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }
                    jsonObject.put("source_name",name);
                    // The date and time are joined and parsed as "yyyy-MM-dd HH:mm:ss", then
                    // divided by 1000 to give seconds. That is the same unit the list results use,
                    // since initResouseWidgetData multiplies them back by 1000.
                    jsonObject.put("start_date"
                            , DateUtils.getLongDateTime(selectedDate + " " + startTime
                                    , "yyyy-MM-dd HH:mm:ss") / 1000);
                    jsonObject.put("end_date"
                            , DateUtils.getLongDateTime(selectedDate + " " + endTime
                                    , "yyyy-MM-dd HH:mm:ss") / 1000);

                    ToolsBillDetailModel postToolsBillModel = createPostToolsBillModel(jsonObject);

                    Intent intent = new Intent(ResourceTargetDateSelectActivity.this, ResourceSubmitActivity.class);
                    intent.putExtra("is_push", true);
                    intent.putExtra("object_key", RESOURCE_BILL_OBJECT_KEY);
                    intent.putExtra("push_down_data", postToolsBillModel);
                    startActivityForResult(intent,193);
                }
            }
        });
    }

    /**
     * 拼接编辑提交订单数据
     */
    private ToolsBillDetailModel createPostToolsBillModel(JSONObject jsonObject) {
        ToolsBillDetailModel toolsBillDetailModel = new ToolsBillDetailModel();
        // The header carries the prefilled fields as a JSON string, and the submit screen receives
        // it as push_down_data.
        toolsBillDetailModel.setHeader(jsonObject.toJSONString());
        return toolsBillDetailModel;
    }

    private void initPopWindow() {
        mPopupWindow = new PopRecyclerViewWindow(this, data, selectMeetingRooms, selectType);
        mPopupWindow.setOnPopWindowClickListener(new PopRecyclerViewWindow.OnPopWindowClickListener() {
            @Override
            public void onBottomClick(View view) {
            }

            @Override
            public void onSubmit(int position) {
                if (selectType.equals(SelectResourceListActivity.SINGLE_SELECT)) {
                    singleSelectClick(position);
                } else if (selectType.equals(SelectResourceListActivity.MUTI_SELECT)) {
                    mutiSelectClick(position);
                }
            }

            @Override
            public void onCancel() {
            }

        });
    }

    private void mutiSelectClick(int position) {
        // i outlives the loop. If no selected id matches, the loop ends with i == size and the
        // resource is added; otherwise the matching entry is removed, so each tap toggles one
        // resource.
        int i = 0;
        if (position != 0) {
            //取消全部选择
            if (isSelectAll) {
                isSelectAll = false;
                selectMeetingRooms.clear();
            }

            int size = selectMeetingRooms.size();
            for (; i < size; i++) {
                if (data.get(position).getId().equals(selectMeetingRooms.get(i).getId())) {
                    selectMeetingRooms.remove(i);
                    break;
                }
            }
            if (i == size) {
                selectMeetingRooms.add(data.get(position));
            }
        } else {
            // Position 0 is the "all" entry: a tap flips between every real resource and none.
            isSelectAll = !isSelectAll;
            selectMeetingRooms.clear();
            if (isSelectAll) {
                selectMeetingRooms.addAll(data);
                selectMeetingRooms.remove(0); //去除全部
            }
        }

        // Clearing these makes the new-bill button open without a prefilled source after any
        // multi-select change.
        curSelectSourceId = "";
        curSelectSourceName = "";
    }

    private void singleSelectClick(int position) {
        selectMeetingRooms.clear();

        // Position 0 selects everything; removing index 0 after addAll drops the placeholder
        // itself.
        if (position == 0) {
            selectMeetingRooms.addAll(data);
            selectMeetingRooms.remove(0); //去除全部
            setText("全部");
            curSelectSourceId = "";
            curSelectSourceName = "";
        } else {
            ToolsListBaseBean remoteData = data.get(position);
            selectMeetingRooms.add(remoteData);

            curSelectSourceName = remoteData.getToolsCustomeFileds().get("name") != null
                    ? remoteData.getToolsCustomeFileds().get("name") : "";
            curSelectSourceId = remoteData.getId();
            setText(curSelectSourceName);
        }
        // Reloads for the new selection; nothing happens until a date has been picked.
        refreshResourceRequest();
    }

    private void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras must be present, since the size() call below would fail on null.
        data = (ArrayList<ToolsListBaseBean>) intent.getSerializableExtra("all_data");
        selectMeetingRooms = (ArrayList<ToolsListBaseBean>) intent.getSerializableExtra("select_data");
        isSelectAll = intent.getBooleanExtra("is_select_all", false);

        // The selection counts as complete when it holds every entry except the placeholder.
        // Example: data of 5 (placeholder plus 4 rooms) with 4 selected sets isSelectAll.
        if (selectMeetingRooms.size() == data.size() - 1) {
            isSelectAll = true;
        }
        if (isSelectAll) {
            selectMeetingRooms.clear();
            selectMeetingRooms.addAll(data);
            selectMeetingRooms.remove(0); //去除全部

            // With only one real resource, its name is shown and set as the current source instead
            // of "全部".
            if (selectMeetingRooms.size() == 1) {
                //已经选择全部，但是最后变成多选框只剩一个会议室的情况，保持选中状态
                initSelectedFirstMeetingRoom();
            } else {
                setText("全部");
            }
        } else {
            //没有选择全部，初始化选中第一个会议室
            initSelectedFirstMeetingRoom();
        }
    }

    private void initSelectedFirstMeetingRoom() {
        // Requires a non-empty selection, because get(0) throws on an empty list.
        ToolsListBaseBean meetingRoom = selectMeetingRooms.get(0);
        String meetingRoomName = "";
        if(meetingRoom.getToolsCustomeFileds().get("name") != null) {
            meetingRoomName = meetingRoom.getToolsCustomeFileds().get("name");
        }
        setText(meetingRoomName);

        curSelectSourceId = meetingRoom.getId(); //源单
        curSelectSourceName = meetingRoomName;
    }

    /**
     * 刷新资源占用详情列表
     */
    private void refreshResourceRequest() {
        if (!TextUtils.isEmpty(selectedDate)) {

            if (loadDialog == null) {
                loadDialog = PromptManager.
                        showMaterialLoadView(this, "加载中...");
            } else {
                loadDialog.show();
            }

            Map<String, Object> requestParams = getRequestParams();
            ToolsListModel.getInstance().getListData(requestParams
                    , new HttpResponseListener<List<ToolsListBaseBean>>() {
                        @Override
                        public void onSuccess(List<ToolsListBaseBean> toolsListBaseBeens) {
                            initResouseWidgetData(toolsListBaseBeens);
                            loadDialog.dismiss();
                        }

                        @Override
                        public void onFailure(HttpResponseException exception) {
                            ToastUtils.showShort(exception.getMessage());
                            loadDialog.dismiss();
                        }
                    });
        }
    }

    public Map<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // Only the first page of up to 1000 bills for the day is requested.
        params.put("start_index", 1);
        params.put("page_size", 1000);
        params.put("object_key", RESOURCE_BILL_OBJECT_KEY);

        JSONArray otherParams = new JSONArray();

        // The same value for start and end limits the query to the single picked day.
        params.put("start_date", selectedDate);
        params.put("end_date", selectedDate);

        // A source filter is added only when the selection is a strict subset of the resources.
        JSONObject jsonObject = resourceFilterParamsHandle();
        if(jsonObject != null) {
            otherParams.add(jsonObject);
        }

        JSONObject statusFilter = new JSONObject();
        // Only bills whose bill_status is one of these two codes are fetched, so only those show
        // as occupied.
        statusFilter.put("value", ErpCommonEnum.BILL_STATUS.BILL_STATUS_QR.getCode() + ","
                + ErpCommonEnum.BILL_STATUS.BILL_STATUS_YSH.getCode());
        statusFilter.put("filed", "bill_status");
        statusFilter.put("where", "in");
        otherParams.add(statusFilter);

        // other_params is sent as one JSON array string.
        params.put("other_params",otherParams.toJSONString());

        return params;
    }

    /**
     *  返回请求过滤的源单参数
     */
    private JSONObject resourceFilterParamsHandle() {

        if(selectMeetingRooms != null && selectMeetingRooms.size() > 0) {
            int selectResourceSize = selectMeetingRooms.size();
            // The placeholder is added to the count so it can be compared with data.size().
            // Example: data holds a placeholder and 4 rooms (size 5). With 4 selected the count is
            // 5, so no filter is built; with 2 selected the count is 3, so an "in" filter is
            // built.
            if(CollectionUtils.isNotEmpty(data)
                    && "0".equals(data.get(0).getId()))
            {
                selectResourceSize++;
            }

            if(data.size() != selectResourceSize) {

                JSONObject jsonObject = new JSONObject();
                // With the "0" placeholder present, one selected room gives a count of 2, so it
                // goes through the "in" branch with a single id. "eq" is reached only when
                // data[0]'s id is not "0".
                if(selectResourceSize == 1) {
                    jsonObject.put("value",selectMeetingRooms.get(0).getId());
                    jsonObject.put("filed","source_id");
                    jsonObject.put("where","eq");
                } else {
                    StringBuffer inStr = new StringBuffer();
                    for (ToolsListBaseBean selectMeetingRoom : selectMeetingRooms) {
                        inStr.append(selectMeetingRoom.getId() + ",");
                    }

                    // Drops the trailing comma, so "7,9," becomes "7,9".
                    if(inStr.length() > 0) {
                        //去除尾部逗号
                        inStr.deleteCharAt(inStr.length() - 1);
                    }

                    jsonObject.put("value", inStr.toString());
                    jsonObject.put("filed","source_id");
                    jsonObject.put("where","in");
                }

                return jsonObject;
            }
        }

        // null means no source filter: either nothing is selected or the whole list is.
        return null;
    }

    /**
     *  配置所选资源使用详情的数据
     */
    public void initResouseWidgetData(List<ToolsListBaseBean> toolsListBaseBeens) {
        // The map is reused across refreshes and cleared, so entries from an earlier day or
        // selection do not linger.
        if(resourceDetailMap == null) {
            resourceDetailMap = new LinkedHashMap<>();
        }
        resourceDetailMap.clear();

        // The size is read before the null check below, so a null selection would already throw
        // here.
        int selectResourceSize = selectMeetingRooms.size();
        //首先初始化所有资源
        if(selectMeetingRooms != null) {
            // Each selected resource gets an entry even with no bills, so free resources still
            // appear as empty rows. Ids must be numeric for Long.parseLong.
            for(int i = 0;i < selectResourceSize;i++) {
                ToolsListBaseBean resourceBean = selectMeetingRooms.get(i);
                long resourceId = Long.parseLong(resourceBean.getId());
                ResourceDetailBean resourceDetailBean = new ResourceDetailBean();
                String resourceName = "";
                if(resourceBean.getToolsCustomeFileds().get("name") != null) {
                    resourceName = resourceBean.getToolsCustomeFileds().get("name");
                }
                resourceDetailBean.setId(resourceId);
                resourceDetailBean.setName(resourceName);
                resourceDetailMap.put(resourceBean.getId(),resourceDetailBean);
            }
        }

        if(CollectionUtils.isNotEmpty(toolsListBaseBeens)) {
            for (ToolsListBaseBean toolsListBaseBeen : toolsListBaseBeens) {
                Map<String, String> toolsCustomeFileds = toolsListBaseBeen.getToolsCustomeFileds();
                //源单
                if(toolsCustomeFileds.get("source_id") != null) {
                    String sourceId = toolsCustomeFileds.get("source_id");
                    String title = "";
                    if(toolsCustomeFileds.get("apply_content") != null) {
                        title = toolsCustomeFileds.get("apply_content");
                    }

                    String builderName = toolsListBaseBeen.getBuilder_name();
                    long startTime = 0;
                    long endTime = 0;
                    try {
                        // Seconds from the server become milliseconds. If start fails to parse,
                        // both times stay 0; if only end fails, end stays 0.
                        startTime = Long.parseLong(toolsCustomeFileds.get("start_date")) * 1000;
                        endTime = Long.parseLong(toolsCustomeFileds.get("end_date")) * 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ResourceDetailBean.OccupyBean occupyBean = new ResourceDetailBean.OccupyBean();
                    occupyBean.setTitle(title);
                    occupyBean.setBuildName(builderName);
                    occupyBean.setObjectKey(RESOURCE_BILL_OBJECT_KEY);
                    occupyBean.setDataId(toolsListBaseBeen.getId());
                    occupyBean.setStartTime(startTime);
                    occupyBean.setEndTime(endTime);

                    //根据当前查询时间，处理时间是源单跨选择多天的情况
                    dateMutilDayHandle(occupyBean);
                    // Bills whose source is not among the selected resources are dropped.
                    ResourceDetailBean resourceDetailBean = resourceDetailMap.get(sourceId);
                    if(resourceDetailBean != null) {
                        resourceDetailBean.getOccupyBeanList().add(occupyBean);
                    }
                }
            }
        }

        //装载数据
        timeSelectManagerLayout.setData(new ArrayList<ResourceDetailBean>(resourceDetailMap.values()));
        // Whether slots can be dragged depends on the picked day compared with now.
        timeSelectManagerLayout.setWidgetIsAllowAction(checkIsAllowAction());
    }

    /**
     * 日期跨天处理
     */
    private void dateMutilDayHandle(ResourceDetailBean.OccupyBean occupyBean)
    {
        if(occupyBean != null) {
            long startTime = 0;
            long endTime = 0;


            // The start of the picked day in milliseconds, taken from DateUtils.format with the
            // "yyyy-MM-dd" pattern.
            Long selectDateStartTime = DateUtils.format(selectedDate, "yyyy-MM-dd");
            // 23*3600000 + 59*60000 + 59*1000 = 86,399,000 ms after the start of the day, which
            // fits in int arithmetic.
            Long selectDateEndTime = selectDateStartTime + 23 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000; //选中的当天23:59:59

            // Bills are clipped to the picked day. Example: a bill from 22:00 the day before to
            // 10:00 on the picked day becomes midnight to 10:00.
            if(occupyBean.getStartTime() < selectDateStartTime) {
                //开始时间小于查询开始时间，则以查询开始时间为资源起始时间
                startTime = selectDateStartTime;
            } else {
                startTime = occupyBean.getStartTime();
            }

            if(occupyBean.getEndTime() > selectDateEndTime) {
                //结束时间大于查询结束时间，则以查询结束时间为资源结束时间
                endTime = selectDateEndTime;
            } else {
                endTime = occupyBean.getEndTime();
            }

            occupyBean.setStartTime(startTime);
            occupyBean.setEndTime(endTime);
        }
    }

    /**
     * 检测当前资源是否允许操作
     * @return true:允许操作 false:不允许操作
     */
    private boolean checkIsAllowAction() {
        boolean isAllow = false;
        long curTime = System.currentTimeMillis();

        // The picked day at its start and the current time go to compareDate, and a result of zero
        // or more enables actions.
        isAllow = DateUtils.
                compareDate(DateUtils.getLongDateTime(selectedDate,"yyyy-MM-dd")
                        ,curTime) >= 0;
        return isAllow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the submit form's request code 193 triggers a reload.
        switch (requestCode) {
            case 193:{
                refreshResourceRequest();
                break;
            }
        }
    }
}
