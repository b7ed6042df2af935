/*
 * Shows the make-up attendance times for one workflow template as a checkbox list and returns the
 * times the user checks. The template id arrives in the launching intent, and each refresh posts
 * it to the make-up attendance API. Every time string in the reply becomes a MakeUpCardModel in
 * responseList. The adapter count, row binding and the confirm handler all read that same list,
 * and a checkbox tap flips the selected flag of its model. Confirm joins the selected times with
 * commas, sets them as the result and closes the screen.
 */
package com.jw.iworker.module.flow.ui.secondary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.flow.ui.model.MakeUpCardModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomMakeCardActivity extends BaseListActivity<MakeUpCardModel>{
    public static final String CUSTOM_FLOW_WORKFLOW_ID = "custom_work_flow_id";
    private LogTextView sureTv;
    /**
     * Sent as the "template_id" request parameter; 0 when the intent carries no id.
     */
    private long template_id;
    /**
     * Null until the first non-empty reply, so every reader checks for null or emptiness first.
     */
    private ArrayList<MakeUpCardModel> responseList;

    @Override
    protected int getActivityTag() {
        return R.integer.CustomMakeCardActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        sureTv = (LogTextView) getViewById(R.id.right_text_tv);
        // Paging and pull gestures are off, so the list is filled only through onRefresh.
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        template_id = intent.getLongExtra(CUSTOM_FLOW_WORKFLOW_ID, 0l);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setLeftDefault();
        // Hidden until the first checkbox click, which makes it visible.
        sureTv.setVisibility(View.GONE);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An example result is "08:00,18:00" for two checked rows; it is an empty string
                // when nothing is checked.
                intent.putExtra("extra.param.obj.key", getSelectedNames());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Appends each selected time followed by a comma, then drops the final comma. For rows "a" and
     * "b", the builder holds "a,b," and the result is "a,b". If the list is null or empty, it
     * returns "".
     */
    private String getSelectedNames(){
        String nameStr = "";
        StringBuilder builder = new StringBuilder();
        if(CollectionUtils.isEmpty(responseList)){
            return nameStr;
        }
        for(MakeUpCardModel makeUpModel : responseList){
            if(makeUpModel.isSelected()){
                builder.append(makeUpModel.getMakeUpTime()).append(",");
            }
        }
        // A builder of length 1 can only be a lone comma from an empty time, so it is left out and
        // "" is returned.
        if(builder.toString().length() > 1){
            nameStr = builder.toString().substring(0,builder.toString().length()-1);
        }
        return nameStr;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.custom_make_up_card_item_layout,null);
        return new MakeUpCardHolder(view);
    }

    class MakeUpCardHolder extends BaseViewHolder{
        private LinearLayout linearLayout;
        private CheckBox checkBox;

        public MakeUpCardHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.make_card_layout);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_button);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
        }

        @Override
        protected void onBindViewHolder(int position) {
            final MakeUpCardModel makeUpCardModel = responseList.get(position);
            checkBox.setText("   "+makeUpCardModel.getMakeUpTime());
            checkBox.setChecked(makeUpCardModel.isSelected());
            // The tag stores the model bound last, so the click acts on whichever row this
            // recycled holder now shows.
            itemView.setTag(makeUpCardModel);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays visible even if every box is unchecked again.
                    sureTv.setVisibility(View.VISIBLE);
                    MakeUpCardModel makeUpCardModel = (MakeUpCardModel) itemView.getTag();
                    makeUpCardModel.setSelected(!makeUpCardModel.isSelected());
                    // Rebinds every row, so the checkboxes match the flags in responseList.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected String getMiddleTitleText() {
        // Null when the caller passed no title.
        String middleTitle = getIntent().getStringExtra("extra.param.back.name.key");
        return middleTitle;
    }

    @Override
    public void onRefresh(int action) {
        getDataForService();
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    protected int getListDataCount() {
        return responseList != null ? responseList.size() : 0;
    }

    /**
     * Any reply or failure ends the refresh indicator. A null reply changes nothing else. An empty
     * array sets status 1, and a failure sets status 2.
     */
    private void getDataForService(){
        final Map<String,Object> param = new HashMap<>();
        param.put("template_id",template_id);
        NetworkLayerApi.getMakeUpAttendance(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                        onRefreshCompleted();
                if(response != null){
                    if(CollectionUtils.isNotEmpty(response)){
                        // Rebuilds the list from new models, so the earlier checked state is
                        // dropped on each refresh.
                        List<String> list = com.alibaba.fastjson.JSONArray.parseArray(response.toString(), String.class);
                        if(responseList == null){
                            responseList = new ArrayList<>();
                        }else {
                            responseList.clear();
                        }
                        for(int i=0;i<list.size();i++){
                            MakeUpCardModel makeUpCardModel = new MakeUpCardModel();
                            makeUpCardModel.setMakeUpTime(list.get(i));
                            responseList.add(makeUpCardModel);
                        }
                        notifyDataSetChanged();
                    }else {
                        // empty result status
                        mListStatusLayout.setStatus(1);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                        onRefreshCompleted();
                // request failed status
                mListStatusLayout.setStatus(2);
            }
        });

    }
}
