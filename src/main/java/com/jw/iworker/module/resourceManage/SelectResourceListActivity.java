/*
 * Shows a list of resources fetched through ToolsListModel for the current company, with a
 * select-all entry added in front, and passes the chosen entries to
 * ResourceTargetDateSelectActivity. getMeetingRoomTemplate fills both the full list
 * allMeettingRoomBeens and the displayed list mListData. The header's search field rebuilds
 * mListData from the full list on every edit. In single-select mode one tap opens the next screen;
 * in multi-select mode taps toggle flags in isChecks and the confirm button opens it. onPause
 * resets the selection, so returning to this screen starts over.
 */
package com.jw.iworker.module.resourceManage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsListModel;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源选择
 *
 */

public class SelectResourceListActivity extends BaseListActivity<ToolsListBaseBean> {

    /**
     * Sent as object_key in the list request, so the server returns entries of this resource type.
     */
    public static final String RESOURCE_TYPE_OBJECT_KEY = "source_type_entry";
    public static String SINGLE_SELECT="SINGLE_SELECT";
    public static String MUTI_SELECT="MUTI_SELECT";
    /**
     * Entries picked by the user; sent to the next screen as select_data. Created in initData and
     * emptied again in onPause.
     */
    private List<ToolsListBaseBean> selectMeetingRooms;
    /**
     * Every fetched entry, with the select-all entry at index 0. Search filters from this list,
     * and both isChecks and realPosition use its indexes rather than those of the filtered
     * mListData.
     */
    private List<ToolsListBaseBean> allMeettingRoomBeens;
    /**
     * 选择的类型
     */
    private String selectType;
    /**
     * True while the select-all entry (index 0) is the selection; sent to the next screen as
     * is_select_all.
     */
    private boolean selectAll;
    /**
     * One checked flag per entry of allMeettingRoomBeens. It is only created in multi-select mode,
     * so single-select code must not read it.
     */
    private List<Boolean> isChecks;

    public SelectResourceListActivity() {
        allMeettingRoomBeens = new ArrayList<>();
        selectType=SINGLE_SELECT;
        selectAll =false;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.SelectResourceListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        ContentRelativeLayout view=new ContentRelativeLayout(this);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole list arrives in one request, so paging and pull-to-refresh are turned off.
        enableLoadMore(false);
        enablePullToRefresh(false);
        setSelectType(SINGLE_SELECT);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setText(getString(R.string.select_resource_is_select));
        // The confirm button exists only in multi-select mode; in single-select mode a tap on an
        // item opens the next screen by itself.
        if(selectType.equals(MUTI_SELECT)){
            setRightText(getString(R.string.select_resource_is_assure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CollectionUtils.isNotEmpty(selectMeetingRooms)) {
                        Intent intent = new Intent(SelectResourceListActivity.this, ResourceTargetDateSelectActivity.class);
                        intent.putExtra("all_data", (ArrayList) allMeettingRoomBeens);
                        intent.putExtra("select_data", (ArrayList) selectMeetingRooms);
                        intent.putExtra("is_select_all",selectAll);
                        startActivity(intent);
                    }else {
                        ToastUtils.showShort(getString(R.string.select_resource_is_select_tip));
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        selectMeetingRooms = new ArrayList<>();

    }

    @Override
    protected String getMiddleTitleText() {
        return null;
    }

    @Override
    protected View addFixedHeadView() {
        final LinearLayout view=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.select_meeting_room_header,null,false);
        final EditText searchEt=(EditText)view.findViewById(R.id.search_et);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text: clear the shown list, then refill it from the full list by
                // matching. Empty text, for example after the clear icon is tapped, restores every
                // entry, including select-all.
                if (s != null && s.length() > 0) {
                    if (CollectionUtils.isNotEmpty(mListData)) {
                        mListData.clear();
                        notifyDataSetChanged();
                    }
                    initDataSearch(s.toString());
                } else {
                    mListData.clear();
                    mListData.addAll(allMeettingRoomBeens);
                    notifyDataSetChanged();
                }
            }
        });
        ImageView clear_iv=(ImageView) view.findViewById(R.id.search_text_clear_iv);
        clear_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
            }
        });
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        selectAll=false;
        selectMeetingRooms.clear();
        if(selectType.equals(MUTI_SELECT)){
            isChecks=new ArrayList<>();
            for (int i=0;i<allMeettingRoomBeens.size();i++){
                isChecks.add(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adds each entry of the full list whose lowercased first-letter string, followed by the name,
     * contains s. Matching is case-sensitive on s: if getFirstLetter gave "ABC" for the name
     * "Room", the text searched is "abcRoom", so "bc" matches but "BC" does not. Entries without a
     * name are matched against the first letters of "" only.
     */
    private void initDataSearch(String s) {
        for (ToolsListBaseBean meetingRoomBean : allMeettingRoomBeens) {
            String name;
            if(meetingRoomBean.getToolsCustomeFileds().get("name")!=null){
                name=meetingRoomBean.getToolsCustomeFileds().get("name");
            }else {
                name="";
            }
            if (StringUtils.getChinesModel(name).getFirstLetter().toLowerCase().concat(name).contains(s)) {
                mListData.add(meetingRoomBean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onRefresh(int action) {
        // The action argument is not used; each refresh fetches the full list again.
        getMeetingRoomTemplate();
    }

    private void setSelectType(String type){
        selectType=type;
    }


    class  ViewHolder extends BaseViewHolder{
        ContentRelativeLayout meetingRoomRl;
        public ViewHolder(View itemView) {
            super(itemView);
            meetingRoomRl=(ContentRelativeLayout) itemView;
            LogImageView checkedMarkIv=(LogImageView)itemView.findViewById(R.id.check_mark_iv);
            // The cast works only because the check mark's parent is a RelativeLayout. The margin
            // keeps the mark 15dp from the right edge, converted to pixels.
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) checkedMarkIv.getLayoutParams();
            lp.setMargins(0,0, ViewUtils.dip2px(15),0);
            checkedMarkIv.setLayoutParams(lp);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            ToolsListBaseBean mRoom=mListData.get(adapterPosition);
             // Converts the position in the possibly filtered list into the index in the full
             // list, so that index 0 still means select-all while a search is active.
             int  realPosition=allMeettingRoomBeens.indexOf(mRoom);
            if(selectType.equals(SINGLE_SELECT)){
                selectMeetingRooms.add(mRoom);
                // Tapping the select-all entry marks the selection as all resources.
                if(realPosition==0){
                    selectAll=true;
                }
                Intent intent=new Intent(SelectResourceListActivity.this, ResourceTargetDateSelectActivity.class);
                intent.putExtra("all_data", (ArrayList) allMeettingRoomBeens);
                intent.putExtra("select_data", (ArrayList) selectMeetingRooms);
                intent.putExtra("is_select_all",selectAll);
                startActivity(intent);
            }else if(selectType.equals(MUTI_SELECT)){
                // Loads the stored flag into the row first, because rows are reused and the view
                // may show another entry's state. The new state is then the opposite of the stored
                // one.
                meetingRoomRl.setChecked(isChecks.get(realPosition));
                //是否选中
                boolean isChecked;
                if(!((ContentRelativeLayout)view).isChecked()){
                    isChecked=true;
                }else{
                    isChecked=false;
                }

                isChecks.set(realPosition,isChecked);
                //保存全选状态
                if (realPosition==0){
                    selectAll=!selectAll;
                    if(selectAll){
                        for(int i=1;i<isChecks.size();i++){
                            isChecks.set(i,false);
                        }
                        selectMeetingRooms.clear();
                    }
                }else{
                    if(selectAll){
                        selectAll=false;
                        isChecks.set(0,false);
                        selectMeetingRooms.clear();
                    }
                }
                ((ContentRelativeLayout)view).setChecked(isChecked);
                if(isChecked){
                    selectMeetingRooms.add(mRoom);
                }else {
                    // Removes every stored entry equal to the tapped one. Removing while moving
                    // forward skips the element that moves into slot i, so two equal entries in a
                    // row would not both be removed.
                    for (int i=0;i<selectMeetingRooms.size();i++){
                        if (mRoom.equals(selectMeetingRooms.get(i))){
                            selectMeetingRooms.remove(i);
                        }
                    }
                }
                // Rebinds all rows so the other entries' check marks follow the cleared flags.
                notifyDataSetChanged();
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            ToolsListBaseBean mRoom=mListData.get(position);
            // A missing name shows as an empty label; arrows are hidden because a row is a choice,
            // not a link.
            meetingRoomRl.setLeftTextViewText(mRoom.getToolsCustomeFileds().get("name")!=null?mRoom.getToolsCustomeFileds().get("name"):"");
            meetingRoomRl.setShowArrow(false);

        }
    }

    private void getMeetingRoomTemplate(){
        Map<String,Object> requestMap=getRequestParams();
        ToolsListModel.getInstance().getListData(requestMap, new HttpResponseListener<List<ToolsListBaseBean>>() {
            @Override
            public void onSuccess(List<ToolsListBaseBean> toolsListBaseBeen) {
                // An empty or null response leaves both lists unchanged, but the list is still
                // redrawn and the refresh is ended.
                if(CollectionUtils.isNotEmpty(toolsListBaseBeen)){
                    ToolsListBaseBean selectAll=getSelectAll();
                    mListData.addAll(toolsListBaseBeen);
                    // The select-all entry goes to index 0 of both lists so that their indexes
                    // match while no search is active.
                    mListData.add(0,selectAll);
                    allMeettingRoomBeens.addAll(toolsListBaseBeen);
                    allMeettingRoomBeens.add(0,selectAll);
                    if(selectType.equals(MUTI_SELECT)){
                        // Builds one false flag per entry, select-all included, matching the size
                        // of the full list.
                        isChecks=new ArrayList<>();
                        for (int i=0;i<allMeettingRoomBeens.size();i++){
                            isChecks.add(false);
                        }
                    }
                }
                notifyDataSetChanged();
                onRefreshCompleted();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // Only ends the refresh indicator; the lists keep their previous contents.
                onRefreshCompleted();
            }
        });
    }
    //添加全选
    private ToolsListBaseBean getSelectAll() {
        // The id "0" and a localized name make up the select-all entry; it has no other fields
        // set.
        ToolsListBaseBean toolsListBaseBean=new ToolsListBaseBean();
        toolsListBaseBean.setId("0");
        Map<String,String> hasMap=toolsListBaseBean.getToolsCustomeFileds();
        hasMap.put("name",getString(R.string.select_resource_is_all));
        return  toolsListBaseBean;
    }
    /**
     * 获取列表请求参数
     */
    private Map<String, Object> getRequestParams() {
        Map<String, Object> requestMap = new HashMap<>();
        // The company id is read from preferences as a long, and 0 is used when none is stored.
        requestMap.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", (long) 0));
        requestMap.put("object_key", RESOURCE_TYPE_OBJECT_KEY);
        return requestMap;
    }

}
