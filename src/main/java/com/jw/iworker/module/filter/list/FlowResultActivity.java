/*
 * Lists filtered approval flows and, when launched in choose mode, lets the user pick flows. init
 * copies preselected ids into chooseDatas, and initView then adds a bottom bar showing the count.
 * Each view holder gets this activity as its callback and calls callBack on a toggle, which
 * updates chooseDatas and the count. Save posts chooseDatas in an EventBusBean and finishes,
 * rather than setting an activity result.
 */
package com.jw.iworker.module.filter.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.FlowViewHolder;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.BatchListBottomView;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ChooseBaseModel;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlowResultActivity extends BaseResultListActivity<MyFlow> implements CallBack<ChooseBaseModel<MyFlow>> {

    /**
     * Created in the constructor so it exists before init. Choose-mode holders get this same list
     * through setChooseIds, so they share its contents.
     */
    protected ArrayList<Long> chooseDatas;
    private BatchListBottomView bottomView;

    public FlowResultActivity(){
        chooseDatas = new ArrayList<>();
    }

    @Override
    public void init() {
        super.init();
        // Ids are read only in choose mode. A null or empty extra leaves the list empty.
        if (isChoose){
            Intent intent = getIntent();
            ArrayList<Long> serializableExtra = (ArrayList)intent.getSerializableExtra(CHOOSE_IDS);
            if (CollectionUtils.isNotEmpty(serializableExtra)){
                chooseDatas.addAll(serializableExtra);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();


        // isChoose is already set here because super.initView runs init.
        if (isChoose){
            addTaskFlowSelectBnt();
        }
    }


    private void addTaskFlowSelectBnt() {
        FrameLayout bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout_container);

        // bottomView exists only in choose mode. callBack writes to it and is handed to holders
        // only in that mode.
        bottomView = new BatchListBottomView(activity);

        bottomView.getTextString().setText("已选：" + String.valueOf(chooseDatas.size()));
        bottomView.getSure().setText("保存");
        bottomView.setOnPickerBottomBtnActionListener(new BatchListBottomView.OnBtnActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSure() {
                // Posts the chosen ids under event code 800001 and then closes. The cancel button
                // is hidden and its handler does nothing.
                EventBusBean refreshTaskFlowEventBean = new EventBusBean(800001);
                refreshTaskFlowEventBean.setData(chooseDatas);
                EventBusUtils.post(refreshTaskFlowEventBean);
                finish();
            }
        });
        bottomView.getCancel().setVisibility(View.GONE);
        bottomLayout.addView(bottomView);
    }

    @Override
    protected List<MyFlow> parse(JSONArray response) {
        List<MyFlow> list = new ArrayList<>();
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                // Null elements are skipped, so the list can be shorter than the array.
                JSONObject mPostJson = response.getJSONObject(i);
                if (mPostJson != null) {
                    MyFlow flow = FlowHelper.singleInfoWithDictionary(mPostJson);
                    list.add(flow);
                }
            }
        }
        return list;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FlowResultActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_flow_item_layout, null);
        FlowViewHolder holder ;
        // In choose mode the holder gets the choose flag, this callback and the shared id list.
        if (isChoose){
             holder = new FlowViewHolder(this,view,mListData,isChoose,this);
            holder.setChooseIds(chooseDatas);
        }else {
             holder = new FlowViewHolder(this,view,mListData);
        }
        return holder;
    }

    @Override
    protected String getMiddleTitleText() {
        // Uses the RESULT_TITLE extra, or the default title when the extra is blank or absent.
        String stringExtra = getIntent().getStringExtra(RESULT_TITLE);
        if (StringUtils.isBlank(stringExtra)){
            stringExtra = "审批";
        }
        return stringExtra;
    }

    /**
     * Single-select clears before adding, so at most one id remains. Example: with isMulti false
     * and [5], choosing 7 gives [7], and then unchoosing 7 gives []. The contains check keeps ids
     * unique. Because id is a long, remove(id) resolves to remove(Object) and removes by value,
     * not by index.
     */
    @Override
    public void callBack(ChooseBaseModel<MyFlow> baseModel) {
        MyFlow t = baseModel.getT();
        long id = t.getId();
        if (baseModel.isChoose()){
            if (!isMulti){
                chooseDatas.clear();
            }
            if (!chooseDatas.contains(id)){
                chooseDatas.add(id);
            }
        }else {
            if (chooseDatas.contains(id)){
                chooseDatas.remove(id);
            }
        }

        bottomView.getTextString().setText("已选：" + String.valueOf(chooseDatas.size()));
    }
}
