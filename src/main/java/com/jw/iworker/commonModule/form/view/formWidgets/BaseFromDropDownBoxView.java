/*
 * Shows a tappable row with a title and a selected-name text, and on tap opens a bottom popup list
 * of id/name choices. The list's source depends on getDataMethod: "data" copies the cache list,
 * "lookup_root_view_key" fetches rows from the network using methodKeyStr, and any other value
 * (including "variable") copies the info list. Every source is copied into newFormIdAndNameModels,
 * which is the list the adapter shows. Tapping an item stores it in selectModel, shows its name
 * and, when a BackResultModel is set, posts an EventBus event with code 2. Field and default
 * setters must run before data is parsed, because initErpPickerData and setSuggestVariable read
 * them.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.FormIdAndNameModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.view.adapter.FromDropDownItemAdapter;
import com.jw.iworker.help.PopWindowViewHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 下拉框控件
 */


public class BaseFromDropDownBoxView extends RelativeLayout {

    private TextView leftTitleTv, downBoxTv;
    private ImageView rightIv;
    private PopupWindow popupWindow;
    /**
     * Popup content, inflated without a parent so the PopupWindow can take it as its content view;
     * it is built once and reused on every opening.
     */
    private View entryView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private FromDropDownItemAdapter fromDropDownItemAdapter;
    /**
     * Current choice; set by an item tap, by setSelectModel, or by the default-value match in
     * setSuggestVariable.
     */
    private FormIdAndNameModel selectModel;
    /**
     * Single list handed to the adapter; every data source clears it and refills it, so callers
     * must not keep their own reference to it.
     */
    private List<FormIdAndNameModel> newFormIdAndNameModels = new ArrayList<>();
    /**
     * Sent as view_key in the network lookup; if it is blank, a tap only shows a toast.
     */
    private String methodKeyStr;

    private BackResultModel backResultModel;//返回数据模型
    /**
     * Expected to be a JSON object string; initErpPickerData keeps its last key/value pair in
     * defaultValueKey and defaultValueCondition.
     */
    private String defaultValue;
    private String defaultValueKey;
    private String defaultValueCondition;
    /**
     * JSON key read as each option's display name.
     */
    private String displayField = "name";
    /**
     * JSON key read as each option's id; an element without it is dropped during parsing.
     */
    private String suggestIdField = "id";
    private String getDataMethod;
    /**
     * Becomes true in setSuggestVariable and is never reset; after that, closing the popup keeps
     * the list instead of clearing it.
     */
    private boolean isSuggest = false;
    private List<FormIdAndNameModel> cacheDataFormIdAndNameModels = new ArrayList<>();
    private List<FormIdAndNameModel> infoFormIdAndNameModels = new ArrayList<>();
    /**
     * The other two constructors chain to this one, so initView runs exactly once per instance.
     */
    public BaseFromDropDownBoxView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView();
    }

    public BaseFromDropDownBoxView(Context context) {
        this(context, null);
    }

    public BaseFromDropDownBoxView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    public void setBackResultModel(BackResultModel backResultModel) {
        this.backResultModel = backResultModel;
    }

    private void initView() {
        // Inflating with this as root attaches the row layout to the view itself.
        View view = View.inflate(getContext(), R.layout.from_drop_down_layout, this);
        entryView = View.inflate(getContext(), R.layout.from_drop_down_pop_layout, null);
        swipeRefreshLayout = ((SwipeRefreshLayout)entryView.findViewById(R.id.swipe_refresh_widget));
        // Pull-to-refresh is off; the spinner is only switched on and off by getMethodDataForNet
        // and the dismiss listener.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = ((RecyclerView) entryView.findViewById(R.id.recyclerview));
        leftTitleTv = ((TextView) view.findViewById(R.id.widget_form_left_title));
        downBoxTv = ((TextView) view.findViewById(R.id.drop_down_box_layout));
        rightIv = (ImageView) findViewById(R.id.view_right_arrow);
        // The whole inflated row, not just the arrow, opens the list.
        view.setOnClickListener(downOnclick);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        fromDropDownItemAdapter = new FromDropDownItemAdapter();
        recyclerView.setAdapter(fromDropDownItemAdapter);
        // The adapter reports taps here, and this is the only place an item tap is handled.
        fromDropDownItemAdapter.setFromDropDownOnItemBack(new FromDropDownItemAdapter.FromDropDownOnItemBack() {
            @Override
            public void onItemBack(FormIdAndNameModel formIdAndNameModel, int adapterPosition) {
                if (formIdAndNameModel != null){
                    selectModel = formIdAndNameModel;
                    downBoxTv.setText(formIdAndNameModel.getName());
                    // The event carries only id and name, unlike the default match in
                    // setSuggestVariable, which sends the item's full JSON object.
                    if (backResultModel != null) {
                        JSONObject sendObject = new JSONObject();
                        sendObject.put("id", formIdAndNameModel.getId());
                        sendObject.put("name", formIdAndNameModel.getName());
                        backResultModel.setPostValues(sendObject.toJSONString());
                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                        toolsEventBusModel.setEventCode(2);
                        toolsEventBusModel.setEventObject(backResultModel);
                        EventBus.getDefault().post(toolsEventBusModel);
                    }
                    // Closing after a pick also runs the dismiss listener, which clears the list
                    // unless suggest mode is on.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Changes only the shown text; selectModel stays as it was and no event is posted.
     */
    public void setDownBoxTv(String name){
        downBoxTv.setText(name);
    }

    public void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Changes only the stored choice; the shown text is not updated.
     */
    public void setSelectModel(FormIdAndNameModel selectModel){
        this.selectModel = selectModel;
    }

    public FromDropDownItemAdapter getFromDropDownItemAdapter() {
        return fromDropDownItemAdapter;
    }

    public FormIdAndNameModel getSelectFromIdAndNameModel(){
        return selectModel;
    }
    public void setLeftTitleTv(String leftTitleStr) {
        leftTitleTv.setText(leftTitleStr);
    }

    /**
     * Each local branch refills the shared list before showing it, so an earlier network result is
     * never shown again from local data.
     */
    View.OnClickListener downOnclick = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            if ("data".equals(getDataMethod)) {
                newFormIdAndNameModels.clear();
                newFormIdAndNameModels.addAll(cacheDataFormIdAndNameModels);
                showPopWind();
            } else if("variable".equals(getDataMethod)){
                newFormIdAndNameModels.clear();
                newFormIdAndNameModels.addAll(infoFormIdAndNameModels);
                showPopWind();
            } else if ("lookup_root_view_key".equals(getDataMethod)) {
                if (StringUtils.isNotBlank(methodKeyStr)) {
                    getMethodDataForNet();
                }else {
                    ToastUtils.showShort("没有获取lookup_root_view_key");
                }
            } else {
                newFormIdAndNameModels.clear();
                newFormIdAndNameModels.addAll(infoFormIdAndNameModels);
                showPopWind();
            }
        }
    };
    /**
     * Requests only the first page, with start_index 1 and page_size 20, so at most that page's
     * rows appear.
     */
    private void getMethodDataForNet() {
        newFormIdAndNameModels.clear();
        // The popup opens at once with an empty list and the spinner running. The response then
        // refills the same list.
        swipeRefreshLayout.setRefreshing(true);
        showPopWind();
        // The company id comes from preferences and defaults to 0L when it is missing.
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String,Object> mParam = new HashMap<>();
        mParam.put("start_index",1);
        mParam.put("page_size",20);
        mParam.put("company_id",companyId);
        mParam.put("view_key",methodKeyStr);
        NetworkLayerApi.getHandlerSelectList(mParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                swipeRefreshLayout.setRefreshing(false);
                // A null array leaves the list empty, but the adapter is still notified so the
                // cleared list is redrawn.
                if (jsonArray != null) {
                    List<FormIdAndNameModel> dataList = initErpPickerData(jsonArray);
                    newFormIdAndNameModels.clear();
                    newFormIdAndNameModels.addAll(dataList);
                    fromDropDownItemAdapter.setListData(newFormIdAndNameModels);
                }
                fromDropDownItemAdapter.notifyDataSetChanged();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only the spinner stops; the popup stays open with an empty list.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Turns a JSON array into options. A string element becomes {"id":"0","name":element}, and an
     * object element is used as it is. With the default fields, ["A", {"id":"7","name":"B"},
     * {"code":1}] yields (0, A) and (7, B), and the third element triggers a toast and is skipped.
     * Each option keeps its source JSON, plus the value under defaultValueKey as isStandard.
     */
    private List<FormIdAndNameModel> initErpPickerData(JSONArray response) {
        // For defaultValue {"is_default":"1"}, defaultValueKey becomes "is_default" and
        // defaultValueCondition becomes "1". With several keys, the last one iterated wins. A
        // parse failure is ignored and leaves the earlier values in place.
        if (StringUtils.isNotBlank(defaultValue)) {
            try {
                JSONObject defaultValueObject = JSONObject.parseObject(defaultValue);
                Iterator<String> defaultValueKeyIterator = defaultValueObject.keySet().iterator();
                while (defaultValueKeyIterator.hasNext()) {
                    defaultValueKey = defaultValueKeyIterator.next();
                    defaultValueCondition = defaultValueObject.getString(defaultValueKey);
                }
            } catch (Exception e) {

            }
        }
        int size = response.size();
        List<FormIdAndNameModel> datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            FormIdAndNameModel formIdAndNameModel = new FormIdAndNameModel();
            Object obj = response.get(i);
            if (obj != null) {
                JSONObject jsonObject;
                if (obj instanceof String) {
                    jsonObject = new JSONObject();
                    jsonObject.put("id", "0");
                    jsonObject.put("name", obj);
                } else {
                    jsonObject = response.getJSONObject(i);
                }
                formIdAndNameModel.setJsonObject(jsonObject);
                // isStandard is filled only when defaultValueKey is set and the element has that
                // key; setSuggestVariable compares it with defaultValueCondition.
                if (StringUtils.isNotBlank(defaultValueKey)) {
                    if (jsonObject.containsKey(defaultValueKey)) {
                        formIdAndNameModel.setIsStandard(jsonObject.getString(defaultValueKey));
                    }
                }
                // A blank id field falls back to "id", and the field itself is overwritten so
                // later calls use it too.
                if (TextUtils.isEmpty(suggestIdField)) {
                    suggestIdField = "id";
                }
                if (jsonObject.containsKey(suggestIdField)) {
                    formIdAndNameModel.setId(jsonObject.getString(suggestIdField));
                    // If the display field is missing, the option is still added with no name set.
                    if (jsonObject.containsKey(displayField)) {
                        formIdAndNameModel.setName(jsonObject.getString(displayField));
                    }
                    datas.add(formIdAndNameModel);
                } else {
                    ToastUtils.showShort("数据格式有误");
                }

            }
        }
        return datas;
    }
    /**
     * Puts the shared list into the adapter, creates the popup on first use, and shows it if it is
     * not already showing.
     */
    private void showPopWind() {

        if (fromDropDownItemAdapter != null) {
            fromDropDownItemAdapter.setListData(newFormIdAndNameModels);
        }

        if (popupWindow == null) {
            // The default height is 250dp. On Android N and later, a showAsDropDown call resizes
            // the popup to the space below the anchor; for a 1920px-high screen and an anchor
            // bottom at 600, the height becomes 1320.
            popupWindow = new PopupWindow(entryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(250)) {
                @Override
                public void showAsDropDown(View anchor) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //设置弹出窗体的高度
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);

                        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;

                        setHeight(h);
                    }

                    super.showAsDropDown(anchor);
                }
            };
            //设置动画效果
            popupWindow.setAnimationStyle(R.style.menu_animation);
            // 设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // On first creation the popup is dimmed and shown here, so the isShowing check below
            // skips a second show.
            PopWindowViewHelper.setLayoutAlpha((Activity) getContext(), 0.3f);
            popupWindow.showAtLocation(BaseFromDropDownBoxView.this, Gravity.BOTTOM, 0, 0);

            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopWindowViewHelper.setLayoutAlpha((Activity) getContext(), 1.0f);
                    if (!isSuggest) {
                        newFormIdAndNameModels.clear();
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
        if (!popupWindow.isShowing()) {
            // On each later opening the window is dimmed again to 0.3 before the popup is shown.
            PopWindowViewHelper.setLayoutAlpha((Activity) getContext(), 0.3f);
            popupWindow.showAtLocation(BaseFromDropDownBoxView.this, Gravity.BOTTOM, 0, 0);
        }
    }


    public void setMethodKeyData(String viewKey) {
        methodKeyStr = viewKey;
    }

    /**
     * Copies the given items into its own list, so later changes to the argument do not reach the
     * popup.
     */
    public void setCacheData(List<FormIdAndNameModel> idAndNameModels) {
        cacheDataFormIdAndNameModels.clear();
        cacheDataFormIdAndNameModels.addAll(idAndNameModels);
    }

    /**
     * Fills whichever list infoFormIdAndNameModels currently refers to; setSuggestVariable may
     * have replaced that list.
     */
    public void setInfoData(List<FormIdAndNameModel> idAndNameModels) {
        infoFormIdAndNameModels.clear();
        infoFormIdAndNameModels.addAll(idAndNameModels);
    }
    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    public void setSuggestIdField(String suggestIdField) {
        this.suggestIdField = suggestIdField;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Turns on suggest mode even when the argument is blank. A JSON object adds one option built
     * from suggestIdField and displayField. A JSON array is parsed with initErpPickerData, becomes
     * the new info list, is appended to the shown list, and then each option whose isStandard
     * equals defaultValueCondition is selected. setDefaultValue must run before this, because
     * defaultValueCondition is derived during the parse.
     */
    public void setSuggestVariable(String suggestVariable) {
        isSuggest = true;
        if (!StringUtils.isBlank(suggestVariable)) {
            if (JSON.parse(suggestVariable) instanceof JSONObject) {
                JSONObject valueObject = JSON.parseObject(suggestVariable);
                FormIdAndNameModel formIdAndNameModel = new FormIdAndNameModel();
                formIdAndNameModel.setId(valueObject.getString(suggestIdField));
                formIdAndNameModel.setName(valueObject.getString(displayField));
                newFormIdAndNameModels.add(formIdAndNameModel);
                fromDropDownItemAdapter.setListData(newFormIdAndNameModels);
                fromDropDownItemAdapter.notifyDataSetChanged();
            } else if (JSON.parse(suggestVariable) instanceof JSONArray) {
                JSONArray variableArray = JSON.parseArray(suggestVariable);
                // Replaces the info list with a new list object, so this parse result is what the
                // variable and default click branches copy from.
                infoFormIdAndNameModels = initErpPickerData(variableArray);
                newFormIdAndNameModels.addAll(infoFormIdAndNameModels);
                if (defaultValueCondition != null) {
                    // The loop does not stop at a match: if several options match, each one posts
                    // an event, and the last one stays selected and shown.
                    for (int i = 0; i < newFormIdAndNameModels.size(); i++) {
                        FormIdAndNameModel formIdAndNameModel = newFormIdAndNameModels.get(i);
                        String isStandard = formIdAndNameModel.getIsStandard();
                        if (!StringUtils.isBlank(isStandard)) {
                            if (defaultValueCondition.equals(isStandard)) {
                                selectModel = formIdAndNameModel;
                                downBoxTv.setText(formIdAndNameModel.getName());
                                if (backResultModel != null) {
                                    JSONObject sendObject = selectModel.getJsonObject();
                                    // A matched option without JSON returns from the whole method,
                                    // so later options are not checked.
                                    if (sendObject == null) return;
                                    backResultModel.setPostValues(sendObject.toJSONString());
                                    ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                                    toolsEventBusModel.setEventCode(2);
                                    toolsEventBusModel.setEventObject(backResultModel);
                                    EventBus.getDefault().post(toolsEventBusModel);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks which branch of downOnclick supplies the options; null falls through to the info list.
     */
    public void setGetDataMethod(String getDataMethod) {
        this.getDataMethod = getDataMethod;
    }

}
