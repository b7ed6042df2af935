/*
 * Shows a member dashboard with two headline counts (total and new members) and a pie chart with a
 * list that switches between a level breakdown and a category breakdown. The view hooks find the
 * widgets and wire the clicks, initData creates the lists that the breakdowns fill, and the two
 * request methods fetch statistics and fill the views only while the fragment is still added. The
 * field itemDatesIsWhat holds the shared mode that picks which breakdown is shown, and
 * setItemDates fetches a breakdown whenever its list is empty. Tapping a headline or a list row
 * opens the member list for that row's id and id type.
 */
package com.jw.iworker.module.member.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.ErpDashBoardConstant;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.member.model.MemberTypeRadioModel;
import com.jw.iworker.module.member.model.MembersTotalAndNew;
import com.jw.iworker.module.member.ui.activity.MemberListActivity;
import com.jw.iworker.module.member.ui.view.PieAndListDataView;
import com.jw.iworker.module.member.ui.view.SingleRadioAndNumItemView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.LoadProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 会员仪表盘
 */
public class MemberGradeFragment extends BaseAllFragment {
    private LoadProgressView mLoadView;

    private TextView totalMembersText,totalMembersTextView,newMembersText,newMembersTextView;
    private MembersTotalAndNew.NewTypeMember new_members;
    private MembersTotalAndNew.TotalTypeMember totalMembers;
    private PieAndListDataView memberGradePie;
    private LinearLayout totalMembersLayout,newMembersLayout;

    /**
     * The model lists hold the parsed rows and the item lists hold the same rows formatted for
     * display, at the same indexes, so a displayed row's position indexes back into its model
     * list.
     */
    ArrayList<MemberTypeRadioModel> levelMemberTypeRadioModel;
    ArrayList<MemberTypeRadioModel> categoryMemberTypeRadioModel;
    ArrayList<SingleRadioAndNumItemView.SingleItemData> levelItemDates;
    ArrayList<SingleRadioAndNumItemView.SingleItemData> categoryItemDates;
    private SingleRadioAndNumItemView.OnSingleItemListener mOnSingleItemListener;
    /**
     * The two mode values for itemDatesIsWhat; the dashboard starts in level mode.
     */
    private final int LEVEL_ITEM_DATES = 0;
    private final int CATEGORY_ITEM_DATES = 1;
    private int itemDatesIsWhat = LEVEL_ITEM_DATES;

    /**
     * The level response handler calls this to check that the mode has not changed while its
     * request was running.
     */
    public int getItemDatesIsWhat() {
        return itemDatesIsWhat;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.MemberManageActivity;
    }

    @Override
    protected int getResourceId() {
        return R.layout.member_grade_activity;
    }

    @Override
    protected void initView(View parentView) {
        totalMembersTextView = (TextView)parentView.findViewById(R.id.total_members);
        totalMembersText = (TextView)parentView.findViewById(R.id.total_members_text);
        newMembersTextView = (TextView)parentView.findViewById(R.id.new_members);
        newMembersText = (TextView)parentView.findViewById(R.id.new_members_text);
        memberGradePie = (PieAndListDataView)parentView.findViewById(R.id.member_grade_pie);
        totalMembersLayout = (LinearLayout)parentView.findViewById(R.id.total_members_ll);
        newMembersLayout = (LinearLayout)parentView.findViewById(R.id.new_members_ll);
        memberGradePie.setCenterImage(R.mipmap.member_level_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is picked from the old mode before the flip, so leaving level mode
                // shows the structure image and leaving category mode shows the level image.
                memberGradePie.setCenterImage(itemDatesIsWhat == LEVEL_ITEM_DATES? R.mipmap.member_structure_center:R.mipmap.member_level_center);
                if(itemDatesIsWhat == LEVEL_ITEM_DATES){
                    itemDatesIsWhat = CATEGORY_ITEM_DATES;
                    memberGradePie.setCenterText(getString(R.string.member_struct));
                }else {
                    itemDatesIsWhat = LEVEL_ITEM_DATES;
                    memberGradePie.setCenterText(getString(R.string.member_level));
                }
                memberGradePie.setMiddleViewContentText(itemDatesIsWhat == CATEGORY_ITEM_DATES);
                // Shows the cached list for the new mode, or fetches it if that list is still
                // empty.
                setItemDates();
            }
        });
        memberGradePie.setRightText("数量");
        mLoadView = (LoadProgressView) parentView.findViewById(R.id.member_manager_load_view);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        totalMembersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total layout passes zero for both id and type, while the new-members layout
                // passes the ids from the last summary response and does nothing until one has
                // arrived.
                startActivity(getMemberListIntent(0,0));
            }
        });
        newMembersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(new_members != null){
                    startActivity(getMemberListIntent(new_members.getNew_id(),new_members.getNew_id_type()));
                }
            }
        });

        // The middle link opens an explanatory web page in WebViewActivity with a fixed title.
        memberGradePie.setMiddleViewContentText(getActivity().getString(R.string.member_what_is_it), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("type", IntentUtils.WEB_VIEW_SOURCE_TYPE.URL);
                intent.putExtra("url","http://sharing.example/mobile/apps/vip/structure_new.html");
                intent.putExtra("title","什么是会员结构");
                getActivity().startActivity(intent);
            }
        });
        // Brings the middle view in line with the starting mode.
        memberGradePie.setMiddleViewContentText(itemDatesIsWhat == CATEGORY_ITEM_DATES);
    }

    @Override
    public void initData() {
        levelMemberTypeRadioModel = new ArrayList<MemberTypeRadioModel>();
        categoryMemberTypeRadioModel = new ArrayList<MemberTypeRadioModel>();
        levelItemDates = new ArrayList<SingleRadioAndNumItemView.SingleItemData>();
        categoryItemDates = new ArrayList<SingleRadioAndNumItemView.SingleItemData>();
        // Row clicks use the list for the current mode, so the item data and model lists for that
        // mode must have been filled by the same response; for example, tapping the third row
        // (position 2) opens the member at index 2 of that model list.
        mOnSingleItemListener = new SingleRadioAndNumItemView.OnSingleItemListener() {
            @Override
            public void onItemClick(SingleRadioAndNumItemView.SingleItemData singleItemData) {
                ArrayList<MemberTypeRadioModel> memberTypeRadioModels = itemDatesIsWhat == LEVEL_ITEM_DATES? levelMemberTypeRadioModel:categoryMemberTypeRadioModel;
                if(!CollectionUtils.isEmpty(memberTypeRadioModels) && singleItemData != null){
                    MemberTypeRadioModel member = memberTypeRadioModels.get(singleItemData.position);
                    Intent intent = getMemberListIntent(member.getId(),member.getId_type());
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * 获取会员列表的Intent,并携带参数
     */
    private Intent getMemberListIntent(long id,long id_type){
        // The type is narrowed to int, so only its low 32 bits reach MemberListActivity.
        Intent intent = new Intent(getActivity(),MemberListActivity.class);
        intent.putExtra("member_list_id",id);
        intent.putExtra("member_list_id_type",(int)id_type);
        return intent;
    }

    public void setItemDates(){
        // The current list goes to the pie at once, even when empty, so switching modes redraws
        // right away; for example, the first switch to category draws an empty pie, shows the
        // loader and requests the "category" module, whose response then fills the pie.
        ArrayList<SingleRadioAndNumItemView.SingleItemData> singleItemDatas = itemDatesIsWhat == LEVEL_ITEM_DATES? levelItemDates:categoryItemDates;
        memberGradePie.setPieData(singleItemDatas,mOnSingleItemListener);
        if(CollectionUtils.isEmpty(singleItemDatas)){
            mLoadView.show();
            getMemberLevelAndCategory(itemDatesIsWhat);
        }
    }

    @NonNull
    private SingleRadioAndNumItemView.SingleItemData getSingleItemData(int i, MemberTypeRadioModel radioModel) {
        SingleRadioAndNumItemView.SingleItemData singleItemData = new SingleRadioAndNumItemView.SingleItemData();
        // The index i picks a palette color per row, the percent is formatted through the helper
        // with 2 and a percent sign, and the raw count is stored as a float for the right column.
        singleItemData.colorLeft = ErpDashBoardConstant.getErpGlobakColor(i);
        singleItemData.tabNameLeft = radioModel.getName();
        singleItemData.data1Center = ErpNumberHelper.getFloatPercentString(radioModel.getPercent_data(),2,"%");
        singleItemData.data2Right = (float)radioModel.getData();
        singleItemData.isShowArrow = true;
        return singleItemData;
    }

    /**
     * 获得总会员数和新增会员数据
     */
    public void getMembersModel(){
        // The company id comes from preferences and defaults to 0 when unset.
        long company_id = (Long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",company_id);
        param.put("module","total");
        param.put("date_type",1);

        NetworkLayerApi.getMemberDashboardStatisticsDataForObject(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The isAdded check keeps the response from touching views after the fragment has
                // left its activity; a parse failure is swallowed and the earlier text stays.
                if(response != null && isAdded()){
                    try {
                        MembersTotalAndNew membersTotalAndNew = JSON.parseObject(response.toJSONString(),MembersTotalAndNew.class);
                        // Kept in a field so that the new-members click can read its id and id
                        // type later.
                        new_members = membersTotalAndNew.getNew_members();
                        if(new_members != null){
                            newMembersTextView.setText("" + new_members.getNew_members());
                            newMembersText.setText(new_members.getName());
                        }
                        totalMembers = membersTotalAndNew.getTotal_members();
                        if(totalMembers != null){
                            totalMembersTextView.setText("" + totalMembers.getTotal_members());
                            totalMembersText.setText(totalMembers.getName());
                        }
                    }catch (Exception e){

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mLoadView != null) {
                    mLoadView.hide();
                }
            }
        });
    }

    /**
     * 获得会员的等级和类别
     * @param itemDatesIsWhat LEVEL_ITEM_DATES：会员“等级”，CATEGORY_ITEM_DATES：会员“类别”
     */
    public void getMemberLevelAndCategory(final int itemDatesIsWhat){
        // The parameter shadows the field, so the mode is fixed when the request starts and the
        // response fills the lists for that mode even if the user switches modes before it
        // arrives.
        long company_id = (Long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",company_id);
        param.put("module",itemDatesIsWhat == LEVEL_ITEM_DATES? "level":"category");
        param.put("date_type",1);

        NetworkLayerApi.getMemberDashboardStatisticsDataForArray(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(response != null && isAdded()){
                    ArrayList<SingleRadioAndNumItemView.SingleItemData> itemDatas = itemDatesIsWhat == LEVEL_ITEM_DATES? levelItemDates:categoryItemDates;
                    ArrayList<MemberTypeRadioModel> radioModels = itemDatesIsWhat == LEVEL_ITEM_DATES? levelMemberTypeRadioModel:categoryMemberTypeRadioModel;
                    // Both lists are cleared before refilling, so a repeated response replaces the
                    // rows instead of adding duplicates.
                    if(itemDatas == null) itemDatas = new ArrayList<SingleRadioAndNumItemView.SingleItemData>();
                    itemDatas.clear();
                    if(radioModels != null) radioModels.clear();
                    if(response != null){
                        try {
                            // Each element becomes one model and one display row at the same
                            // index, and position records that index for the click listener; an
                            // exception stops the loop and keeps the rows parsed before it.
                            for(int i=0; i < response.size(); i++){
                                JSONObject jsonObject = response.getJSONObject(i);
                                MemberTypeRadioModel radioModel = JSON.parseObject(jsonObject.toJSONString(),MemberTypeRadioModel.class);
                                radioModels.add(radioModel);
                                SingleRadioAndNumItemView.SingleItemData itemData = getSingleItemData(i, radioModel);
                                itemData.position = i;
                                itemDatas.add(itemData);
                            }
                        }catch (Exception e){

                        }
                    }
                    // The pie is redrawn only if the mode still matches; for example, if a level
                    // request is pending when the user switches to category, the level list is
                    // filled but not drawn, and the next switch back shows it from cache without a
                    // new request.
                    if(memberGradePie != null && itemDatesIsWhat == getItemDatesIsWhat()){
                        memberGradePie.setPieData(itemDatas,mOnSingleItemListener);
                    }

                    // The loader is hidden whether or not any rows were parsed.
                    if(mLoadView != null){
                        mLoadView.hide();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the list for that mode stays empty, so the next setItemDates in that
                // mode requests it again.
                if(mLoadView != null){
                    mLoadView.hide();
                }
            }
        });
    }
}
