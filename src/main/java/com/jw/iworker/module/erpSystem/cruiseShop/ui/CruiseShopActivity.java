/*
 * Store-patrol home screen. The location view reports the position, the presenter turns it into
 * nearby stores for a spinner, and choosing a store loads its patrol record and template. Each
 * template module becomes a row, marked finished when the record's data JSON has a non-blank value
 * under the module id. Tapping a row opens CruiseShopTypeActivity, and an OK result reloads the
 * record. A blank header means not arrived: only the arrive action is wired, and the module list
 * is hidden behind a cover. A present header means arrived: the leave action is wired and requires
 * every module to be filled. Arrive and leave build their request parameters here from the
 * location JSON.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.module.base.BaseMvpExtendedActivity;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStoreBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStorePatrolBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseToTaskBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplate;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateData;
import com.jw.iworker.module.erpSystem.cruiseShop.model.CruiseShopModel;
import com.jw.iworker.module.erpSystem.cruiseShop.presenter.CruiseShopPresenter;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.view.CruiseLocationView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.Spinner.CustomMaterialSpinner;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CruiseShopActivity extends BaseMvpExtendedActivity implements ICruiseShopView {

    /**
     * Request code for the module editing screen; onActivityResult reloads the patrol record only
     * for this code together with RESULT_OK.
     */
    public static final int JUMP_SHOP_TYPE_REQUEST = 1384;
    private CruiseLocationView cruiseLocationView;
    private CruiseShopPresenter cruiseShopPresenter;
    private CustomMaterialSpinner currentStoreSpi;
    private TextView currentStoreRate,storeArriveTime,storeArriveText;
    private LogLinearLayout cruiseTypeLayout;
    /**
     * Last non-null store list; spinner positions index straight into it.
     */
    private List<CruiseStoreBean> cruiseStoreBeans;
    /**
     * Store picked in the spinner; when null, the plan text and the json_data values fall back to
     * an empty string.
     */
    private CruiseStoreBean currentStoreBean;
    /**
     * Patrol record last shown; its header is read when leaving and when opening a module row.
     */
    private CruiseStorePatrolBean cruiseTypeList;
    private View cruiseLocationViewCover;
    /**
     * Interval JSON taken from the current template and passed to the module screen under the
     * "cruise_shop_type_bean" extra.
     */
    private String  interval_json;

    @Override
    protected int getActivityTag() {
        return R.integer.CruiseShopActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.curise_shop_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowDialogCancel = false;
        cruiseLocationView = (CruiseLocationView) findViewById(R.id.cruise_location_view);
        // The location view gets the saved state here and its lifecycle calls from onResume,
        // onPause and onDestroy below.
        cruiseLocationView.setCreateBundle(savedInstanceState);
        currentStoreSpi = (CustomMaterialSpinner) findViewById(R.id.current_store);
        currentStoreSpi.setPadding(ViewUtils.dip2px(16),currentStoreSpi.getTop(),ViewUtils.dip2px(16),currentStoreSpi.getBottom());
        currentStoreSpi.setArrowDrawable(ResourcesCompat.getDrawable(getResources(),R.mipmap.erp_statistics_bottom_arrow,null));
        currentStoreRate = (TextView) findViewById(R.id.current_store_rate);
        storeArriveTime = (TextView) findViewById(R.id.store_arrive_time);
        storeArriveText = (TextView) findViewById(R.id.store_arrive_text);
        cruiseLocationViewCover = findViewById(R.id.cruise_location_view_cover);
        // The empty listener consumes taps, so while the cover is visible, clicks do not reach the
        // views beneath it.
        cruiseLocationViewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //请求获取当前位置
        cruiseLocationView.setLocationCallBack(new CallBack<AttendAddressListModel>() {
            @Override
            public void callBack(AttendAddressListModel locationOptionModel) {
                // A null location is ignored, so no store request is made.
                if (locationOptionModel != null) {
                    double lat = locationOptionModel.getLat();
                    double lng = locationOptionModel.getLng();
                    cruiseShopPresenter.getAttendMessage(lat,lng);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        cruiseLocationView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cruiseLocationView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cruiseLocationView.onDestroy();
    }


    @Override
    protected void initView() {
        cruiseTypeLayout = (LogLinearLayout) findViewById(R.id.cruise_shop_type_layout);
        setLeftDefault();
        setRightText(getString(R.string.cruise_shop_right_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,CruiseShopRecordListActivity.class));

            }
        });
        setText(getString(R.string.cruise_shop_homepage));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // Also kept in a typed field so this activity can call postSaveStoreSign, which is not
        // part of the presenter interface.
        cruiseShopPresenter = new CruiseShopPresenter(this,new CruiseShopModel());
        return cruiseShopPresenter;
    }

    @Override
    protected void initData() {
        initMethods();

    }

    private void initMethods() {
        // Only starts the permission request; store loading starts later from the location
        // callback.
        cruiseShopPresenter.getPerMissionsMessage();
    }

    @Override
    public void showShopList(List<CruiseStoreBean> cruiseStoreBean) {
        // Null blanks the spinner text but keeps the previous cruiseStoreBeans and item listener.
        if (cruiseStoreBean == null) {
            currentStoreSpi.setText("");
        }else {
            cruiseStoreBeans = cruiseStoreBean;
            ArrayList<String> itemTitles = new ArrayList<>();
            for (CruiseStoreBean storeBean : cruiseStoreBean) {
                itemTitles.add(storeBean.getStore_name());
            }
            currentStoreSpi.setItems(itemTitles);
            currentStoreSpi.setOnItemSelectedListener(new CustomMaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(CustomMaterialSpinner view, int position, long id, Object item) {
                    chooseCurrentStore(position);
                }
            });
            //默认选择第一个
            currentStoreSpi.setSelectedIndex(0);
            // Called directly so the first store's patrol loads as soon as the list arrives; the
            // presenter only passes non-empty lists here.
            chooseCurrentStore(0);
        }
    }

    /**
     * 选择门店后，获取门店巡店类型
     * @param position
     */
    private void chooseCurrentStore(int position) {
        // The position must be within cruiseStoreBeans; a null entry shows an error message
        // instead of loading.
        currentStoreBean = cruiseStoreBeans.get(position);
        if (currentStoreBean != null) {
            cruiseShopPresenter.getCruiseShopType(currentStoreBean);
        }else {
            showPermissionMessage(getString(R.string.cruise_shop_store_list_error));
        }
    }

    @Override
    public void showCruiseType(final CruiseStorePatrolBean cruiseType) {
        // A record without a template shows a toast and the no-patrol message.
        if (cruiseType != null && cruiseType.getTemplate() != null) {
            String storePlan;
            if (currentStoreBean != null) {
                storePlan = currentStoreBean.getPatrol_store_plan();
            }else {
                storePlan = "";
            }
            if (StringUtils.isBlank(storePlan)) {
                showPermissionMessage(getString(R.string.current_shop_no_store_plan));
            }else {
                showPermissionMessage(getString(R.string.current_shop_plan_time) + storePlan);
            }
            cruiseTypeList = cruiseType;
            PatrolTemplate template = cruiseTypeList.getTemplate();
            interval_json = template.getInterval_json();
//          这个是已经输入的状态和信息，根据id获取
            JSONObject dataList = JSONObject.parseObject(cruiseType.getData());
            List<PatrolTemplateData> module_data = template.getModule_data();
            // Rows are rebuilt on each load, so a reload after editing does not duplicate them.
            cruiseTypeLayout.removeAllViews();
//          循环生成主体

            if (CollectionUtils.isNotEmpty(module_data)) {
                for (PatrolTemplateData bean : module_data) {
                    ContentRelativeLayout contentRelativeLayout = getContentRelativeLayout(dataList, bean);
                    cruiseTypeLayout.addView(contentRelativeLayout);
                }
            }
//          为在途和到达画底部的action
            if (StringUtils.isBlank(cruiseType.getHeader())) {
                cruiseLocationView.setLeaveTextListener(null);
                cruiseLocationView.setArriveTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cruiseShopPresenter.postSaveStoreSign(false);
                    }
                });
            }else {
                cruiseLocationView.setArriveTextListener(null);
                cruiseLocationView.setLeaveTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving needs childrenData on every row's tag. The first blank one names
                        // its module in a toast and stops. childrenData is filled only when rows
                        // are built, so an edit counts once onActivityResult has reloaded the
                        // record.
                        int childCount = cruiseTypeLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            ContentRelativeLayout  childAt =(ContentRelativeLayout) cruiseTypeLayout.getChildAt(i);
                            PatrolTemplateData tag= (PatrolTemplateData) childAt.getTag();
                            if (StringUtils.isBlank(tag.getChildrenData())) {
                                ToastUtils.showShort(tag.getName() + getString(R.string.current_shop_children_empty));
                                return;
                            }
                        }
                        // Asks for confirmation; only the positive button sends the leave sign.
                        showSelectDialog("提醒", getString(R.string.current_shop_leave_message), new OnDialogClickInvoke() {
                            @Override
                            public void onPositiveInvoke() {
                                cruiseShopPresenter.postSaveStoreSign(true);
                            }

                            @Override
                            public void onNegativeInvoke() {

                            }
                        });
                    }
                });
            }
            // Runs after the listeners are set, so visibility follows the same header.
            setCruiseArriveState(cruiseType);
        }else {
            ToastUtils.showShort(getString(R.string.cruise_shop_patrol_error));
            showPermissionMessage(getString(R.string.cruise_shop_no_patrol));
        }
    }

    /**
     * 设置巡店到达状态的样式
     * @param cruiseType
     */
    private void setCruiseArriveState(CruiseStorePatrolBean cruiseType) {
        // A blank header parses to null and gives the not-arrived style: the cover is shown, the
        // module list is hidden and the arrive texts are cleared.
        JSONObject jsonObject = JSON.parseObject(cruiseType.getHeader());
        if (jsonObject != null) {
            cruiseLocationViewCover.setVisibility(View.GONE);
            cruiseTypeLayout.setVisibility(View.VISIBLE);
            // arrive_attend is read as a double (0 if absent) and formatted to minute precision.
            String format = DateUtils.format(jsonObject.getDoubleValue("arrive_attend"), "yyyy-MM-dd HH:mm");
            storeArriveTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.work_attend_record_time_green,0,0,0);
            storeArriveTime.setText(format);
            storeArriveText.setText(getString(R.string.current_shop_button_arrive));
        }else {
            cruiseTypeLayout.setVisibility(View.GONE);
            cruiseLocationViewCover.setVisibility(View.VISIBLE);
            storeArriveText.setText("");
            storeArriveTime.setText("");
            storeArriveTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.work_attend_record_time,0,0,0);
        }
    }

    /**
     * 生成保持某一个巡店状态的view
     * @param dataList
     * @param bean
     * @return
     */
    private ContentRelativeLayout getContentRelativeLayout(JSONObject dataList, PatrolTemplateData bean) {

        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(getBaseContext());
        contentRelativeLayout.setLeftTextViewText(bean.getName());
        // Rows start grey and turn blue only when the module has saved data.
        contentRelativeLayout.setRightTextColor(getResources().getColor(R.color.grey2_dedfe0));
//      用id来标注是否下一页已经完成
        if (dataList != null && StringUtils.isNotBlank(dataList.getString("" + bean.getId()))) {
            String childrenData = dataList.getString("" + bean.getId());
            // Stored on the bean that becomes the row's tag, which is where the leave check reads
            // it.
            bean.setChildrenData(childrenData);
            contentRelativeLayout.setRightTextViewText(getString(R.string.current_shop_children_finish));
            contentRelativeLayout.setRightTextColor(getResources().getColor(R.color.blue1_4a90e2));
        }else {
            contentRelativeLayout.setRightTextViewText(getString(R.string.current_shop_children_no_finish));
        }
        contentRelativeLayout.setTag(bean);
        contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolTemplateData tag = (PatrolTemplateData) v.getTag();
                Intent intent = new Intent();
                intent.setClass(CruiseShopActivity.this,CruiseShopTypeActivity.class);
                intent.putExtra("cruise_shop",currentStoreBean);
                intent.putExtra("cruise_shop_item_bean",tag);
                intent.putExtra("cruise_shop_type_bean",interval_json);
                intent.putExtra("cruise_shop_template_data",currentStoreBean !=null?currentStoreBean.getJson_data():"");
                // Before arrival, the selected store's json_data is sent as the header string;
                // after arrival, the record's own header is sent.
                String header = cruiseTypeList.getHeader();
                if (StringUtils.isBlank(header)) {
                    intent.putExtra("cruise_shop_header_string",cruiseStoreBeans.get(currentStoreSpi.getSelectedIndex()).getJson_data());

                }else {
                    intent.putExtra("cruise_shop_header_string",header);
                }
                startActivityForResult(intent, JUMP_SHOP_TYPE_REQUEST);

            }
        });
        return contentRelativeLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_SHOP_TYPE_REQUEST && resultCode == RESULT_OK) {
            // The store already has an entry in the presenter map, so this reload shows no loading
            // dialog and no unfinished-patrol prompt.
            cruiseShopPresenter.getCruiseShopType(currentStoreBean);

        }
    }

    @Override
    public void showPermissionMessage(String message) {
        currentStoreRate.setText(message);
    }

    @Override
    public Map<String, Object> getSaveStoreSignParams(final boolean is_leave, final CallBack<Map<String, Object>> callBack) {
        // The dialog opened here is hidden by the presenter's response or error listener.
        showLoadDialog((is_leave?getString(R.string.current_shop_button_leave): getString(R.string.current_shop_button_arrive))+"中...");
        cruiseLocationView.getLocationJson(new CallBack<JSONObject>() {
            @Override
            public void callBack(JSONObject object) {
                HashMap<String, Object> params = new HashMap<>();
                // The company id comes from preferences and defaults to 0.
                params.put("company_id", (long) (Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
                JSONObject jsonObject = new JSONObject();
                try {
                    // Arrive sends the location JSON as the header with is_leave 0. Leave parses
                    // the current header, merges the location keys into it (same-named keys are
                    // overwritten) and sends is_leave 1.
                    if (!is_leave) {
//                  到达
                        jsonObject.put("header",object);
                        params.put("is_leave",0);
                    }else {
//                  离店，将相关参数补齐全部放到header中
                        JSONObject header = JSON.parseObject(cruiseTypeList.getHeader());
                        header.putAll(object);

                        jsonObject.put("header",header);
                        params.put("is_leave",1);
                    }
                    // save_data carries the string form of {"header": ...}.
                    params.put("save_data",jsonObject.toJSONString());
                    params.put("json_data",currentStoreBean !=null?currentStoreBean.getJson_data():"");
                    callBack.callBack(params);
                }catch (Exception e){
                    LogUtil.e(CruiseShopActivity.activity.getClass().getName(),"loge---------------门店巡店-》到店，离店的提交参数拼接失败");

                }
            }
        });

        // The parameters reach the caller only through the callback; the return value is always
        // null.
        return null;
    }

    @Override
    public void jumpCruiseShopRecordListActivity(final CruiseStorePatrolBean cruiseStorePatrolBean) {
        Intent intent = new Intent(activity, CruiseShopRecordListActivity.class);
        //判断当前巡店history中是否存在异常任务
        String to_task = cruiseStorePatrolBean.getTo_task();
        try {
            // If to_task fails to parse, the exception is swallowed and the record list opens
            // without task extras.
            CruiseToTaskBean entryBean = JSONObject.parseObject(to_task, CruiseToTaskBean.class);
            if (entryBean != null) {
                // The task extras are added only when entry1 holds at least one item.
                if (CollectionUtils.isNotEmpty(entryBean.getEntry1())) {
                    intent.putExtra(CruiseShopRecordListActivity.CRUISE_TO_TASK, true);
                    intent.putExtra(CruiseShopRecordListActivity.CRUISE_TO_TASK_STRING, to_task);
                }
            }
        }catch (Exception e){
        }
        startActivity(intent);
    }

    @Override
    public void showSelectDialog(String title, String message, OnDialogClickInvoke clickInvoke) {
        PromptManager.showMessageWithBtnDialog(activity,title,message,false,clickInvoke);
    }

    @Override
    public void refreshCurrentShopView() {
        // Reloads the selected store's patrol record, for example after a failed sign.
        cruiseShopPresenter.getCruiseShopType(currentStoreBean);
    }
}
