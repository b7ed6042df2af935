/*
 * Renders a business-flow section listing, for each appoint model, an assignee row followed by one
 * auditor row per entry in its workflow JSON, and collects the people picked for those rows. Each
 * row carries a string tag of the form level_type_index, where type is assign or auditors.
 * Clicking a configured row stores its tag in viewTag and starts SelectDGOUserActivity for a
 * result, limited to the users, organisations and groups from that row's userpicker JSON. The host
 * must forward the result Intent to onActivityResult, which fills in the row whose tag equals
 * viewTag and saves its data in dataMap under that tag. getNodeData then regroups dataMap by level
 * and type into one JSON string.
 */
package com.jw.iworker.commonModule.form.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ToolsBusinessFlowNodeLayout extends LinearLayout {

    /**
     * The second segment of a row tag is compared against these two constants in onActivityResult
     * and getNodeData to tell assignee rows from auditor rows.
     */
    private final String assignType = "assign";
    private final String auditorsType = "auditors";
    public ToolsBusinessFlowNodeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ToolsBusinessFlowNodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ToolsBusinessFlowNodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
    private List<ToolsBusinessFlowAppointModel> toolsBusinessFlowAppointModels;
    /**
     * Tag of the most recently clicked row; a later click before the result arrives replaces it,
     * so the result is applied to that later row.
     */
    private String viewTag;
    /**
     * Selections keyed by full row tag, such as "3_assign_0" or "3_auditors_2"; a new pick for the
     * same row replaces its entry.
     */
    private Map<String,JSONObject> dataMap = new HashMap<>();
    public static final int REQUEST_USER_CODE = 10010;
    public void setApponitData(List<ToolsBusinessFlowAppointModel> toolsBusinessFlowAppointModels){
        this.toolsBusinessFlowAppointModels = toolsBusinessFlowAppointModels;
        // A null or empty list keeps the current rows and selections; otherwise rows, stored
        // selections and row references are all reset before rebuilding, so old tags cannot match
        // new results.
        if(CollectionUtils.isNotEmpty(toolsBusinessFlowAppointModels)){
            removeAllViews();
            dataMap.clear();
            contentRelativeLayouts.clear();
            addLineView();
            addAppointView();
        }
    }

    private void addLineView(){
        View columnsView = new View(getContext());
        // Adds a 20dp grey spacer above the rows.
        columnsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(20)));
        columnsView.setBackgroundColor(getResources().getColor(R.color.grey1_f5f5f5));
        addView(columnsView);
    }
    /**
     * Every row added, assignee and auditor alike, in display order; onActivityResult scans it for
     * the tag equal to viewTag.
     */
    private List<ContentRelativeLayout> contentRelativeLayouts = new ArrayList<>();
    private void addAppointView(){
        for (final ToolsBusinessFlowAppointModel toolsBusinessFlowAppointModel :toolsBusinessFlowAppointModels){
            ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(getContext());
            int assignLevel = toolsBusinessFlowAppointModel.getLevel();
            // Assignee tags always end in index 0, so level 3 gives "3_assign_0".
            String assignTag = assignLevel+"_"+assignType+"_"+0;
            contentRelativeLayout.setTag(assignTag);
            String apponitName = toolsBusinessFlowAppointModel.getName();
            contentRelativeLayout.setLeftTextViewText(apponitName);
            String userPicker = toolsBusinessFlowAppointModel.getUserpicker();
            // A row becomes clickable only when userpicker parses to a non-empty JSON object;
            // otherwise it is made non-clickable and its arrow hidden.
            if(StringUtils.isNotBlank(userPicker)){
                final JSONObject userPickerObject = JSONObject.parseObject(userPicker);
                if(userPickerObject!=null&&userPickerObject.size()>0){
                    contentRelativeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewTag = (String) v.getTag();
                            String multi = toolsBusinessFlowAppointModel.getMulti();
                            // A click does nothing unless multi is set; the flag passed on is true
                            // only when multi is "y", and initAppointClick negates it for the
                            // single_user extra.
                            if(StringUtils.isNotBlank(multi)){
                                initAssignOnclick(userPickerObject,multi.equals("y"));
                            }
                        }
                    });
                }else{
                    contentRelativeLayout.setClickable(false);
                    contentRelativeLayout.setShowArrow(false);
                }
            }else{
                contentRelativeLayout.setClickable(false);
                contentRelativeLayout.setShowArrow(false);
            }
            addView(contentRelativeLayout);
            contentRelativeLayouts.add(contentRelativeLayout);
            String workFlow = toolsBusinessFlowAppointModel.getWorkflow();
            if(StringUtils.isNotBlank(workFlow)){
                // Each workflow entry becomes an auditor row placed directly below its assignee
                // row.
                JSONArray workFlowArray = JSONArray.parseArray(workFlow);
                int workFlowSzie = workFlowArray.size();
                for (int i = 0; i < workFlowSzie; i++) {
                    ContentRelativeLayout workFlowLayout = new ContentRelativeLayout(getContext());
                    StringBuffer auditorBuffer = new StringBuffer(apponitName);
                    boolean multi = false;
                    JSONObject workFlowObject = workFlowArray.getJSONObject(i);
                    // The entry's level builds both the tag and the label, so assign level 3 with
                    // level 2 gives tag "3_auditors_2" and a label of the appoint name followed by
                    // the level-2 audit suffix; without a level key the row gets neither.
                    if(workFlowObject.containsKey("level")){
                        int level = workFlowObject.getIntValue("level");
                        String auditorsTag = assignLevel+"_"+auditorsType+"_"+level;
                        workFlowLayout.setTag(auditorsTag);
                        auditorBuffer.append("第").append(level).append("审核");
                        workFlowLayout.setLeftTextViewText(auditorBuffer.toString());
                    }
                    // multi stays false unless the entry's multi value is exactly "y".
                    if(workFlowObject.containsKey("multi")){
                        String multiStr = workFlowObject.getString("multi");
                        if(StringUtils.isNotBlank(multiStr)){
                            if("y".equals(multiStr)){
                                multi = true;
                            }else {
                                multi = false;
                            }
                        }
                    }
                    // An entry with no userpicker key keeps the row's default clickability, while
                    // a present but empty picker makes it non-clickable; in neither case is the
                    // arrow hidden here.
                    if(workFlowObject.containsKey("userpicker")){
                        final JSONObject pickerObject = workFlowObject.getJSONObject("userpicker");
                        if(pickerObject!=null&&pickerObject.size()>0){
                            final boolean finalMulti = multi;
                            workFlowLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewTag = (String) v.getTag();
                                    initAuditorOnclick(pickerObject,finalMulti);
                                }
                            });
                        }else{
                            workFlowLayout.setClickable(false);
                        }
                    }
                    addView(workFlowLayout);
                    contentRelativeLayouts.add(workFlowLayout);
                }
            }
        }

    }
    /**
     * Auditor rows restrict by user only, so orgs and groups are passed as null and the picker
     * keeps holder layout 0.
     */
    private void initAuditorOnclick(JSONObject userPickerObject,boolean singleUser){
        List<Long> userIds = new ArrayList<>();
        if(userPickerObject.containsKey("user")){
            JSONArray userArray = userPickerObject.getJSONArray("user");
            if(userArray!=null){
                userIds = userArray.toJavaList(Long.class);
            }
        }
        initAppointClick(userIds, null,null,singleUser);
    }
    /**
     * Missing or null user, org and group arrays stay empty lists, which initAppointClick treats
     * the same as absent.
     */
    private void initAssignOnclick(JSONObject userPickerObject,boolean singleUser){
        List<Long> userIds = new ArrayList<>();
        List<Long> orgs = new ArrayList<>();
        List<Long> groups = new ArrayList<>();
        if(userPickerObject.containsKey("user")){
            JSONArray userArray = userPickerObject.getJSONArray("user");
            if(userArray!=null){
                userIds = userArray.toJavaList(Long.class);
            }
        }
        if(userPickerObject.containsKey("org")){
            JSONArray orgArray = userPickerObject.getJSONArray("org");
            if(orgArray!=null){
                orgs = orgArray.toJavaList(Long.class);
            }
        }
        if(userPickerObject.containsKey("group")){
            JSONArray orgArray = userPickerObject.getJSONArray("group");
            if(orgArray!=null){
                groups = orgArray.toJavaList(Long.class);
            }
        }
        initAppointClick(userIds, orgs,groups,singleUser);
    }

    /**
     * 打开人员选择页面，限定可选的人员、部门和群组
     */
    public void initAppointClick(List<Long> permissionUsers,List<Long> permissionOrgss,List<Long> permissionGroups, boolean singleUser) {
        // The holder layout extra follows which restrictions are present: 0 with users only, 1
        // when orgs are given, 2 when only groups are given, and 8 when both orgs and groups are
        // given.
        boolean hasOrg = false;
        Intent intent = new Intent(getContext(), SelectDGOUserActivity.class);
        // Allowed user ids are joined with a comma separator into a single string extra.
        intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
        intent.putExtra("user_id_can_view_boolean", true);
        intent.putExtra("single_user", !singleUser);
        intent.putExtra("select_holder_layout", 0);
        if (permissionOrgss != null && permissionOrgss.size() > 0) {
            List<Long> orgIds = new ArrayList<>();
            // Copying into a new ArrayList ensures the value stored in the Intent is Serializable
            // whatever list type the caller passed.
            orgIds.addAll(permissionOrgss);
            intent.putExtra("select_org_value", (Serializable) orgIds);
            intent.putExtra("select_holder_layout", 1);
            hasOrg = true;
        }

        if (permissionGroups != null && permissionGroups.size() > 0) {
            List<Long> groupIds = new ArrayList<>();
            groupIds.addAll(permissionGroups);
            intent.putExtra("is_can_select_ids", (Serializable) groupIds);
            if (hasOrg) {
                intent.putExtra("select_holder_layout", 8);
            } else {
                intent.putExtra("select_holder_layout", 2);
            }

        }
        ((BaseActivity)getContext()).startActivityForResult(intent, REQUEST_USER_CODE);

    }

    public void onActivityResult(Intent data) {
        List<Long> userIds = new ArrayList<>();
        HashMap<Long, String> mScheduleUser = new  HashMap<>();
        long orgId = -1;
        String mOrgName =null;
        long groupId = 0;
        String mGroupName = null ;
        // The result is read as exactly one kind, checked in this order: users with names, one
        // organisation, or one group; the unused values keep their defaults of orgId -1 and
        // groupId 0, which the checks below treat as nothing chosen.
        if (data.hasExtra("extra.param.obj1.key")) {
            mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
            userIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
        }else if(data.hasExtra("is_select_resout")){
            orgId = data.getLongExtra("resout_orgID", 0L);
            mOrgName = data.getStringExtra("resout_orgName");
        }else if(data.hasExtra("select_group_result")){
            groupId = data.getLongExtra("result_groupID",0);
            mGroupName = data.getStringExtra("result_groupName");
        }
        // Without a stored tag there is no row to match, so the result is ignored.
        if(StringUtils.isNotBlank(viewTag)){
            // A tag such as "3_auditors_2" splits into level "3", type "auditors" and index "2";
            // the level is not needed here because the full tag is the dataMap key.
            final String[] param = viewTag.split("_");
            String type = param[1];
            String level = param[2];
            for (ContentRelativeLayout currentLayout:contentRelativeLayouts){
                String tag = (String) currentLayout.getTag();
                if(viewTag.equals(tag)){
                    JSONObject dataObject;
                    if(type.equals(assignType)){
                        dataObject = new JSONObject();
                        // For assignee rows every chosen user is stored as an id and name object;
                        // dataObject is rebuilt on each result, so a new pick drops any earlier
                        // users, org or group for this row.
                        if(userIds!=null&&userIds.size()>0&&mScheduleUser!=null){
                            JSONArray userArray = new JSONArray();
                            for (Long userId:userIds){
                                JSONObject userObject = new JSONObject();
                                userObject.put("id",userId);
                                userObject.put("name",mScheduleUser.get(userId));
                                userArray.add(userObject);
                            }
                            dataObject.put("user",userArray);
                        }
                        // orgId stays -1 unless an organisation result arrived, so org id 0 still
                        // counts as chosen, while group id 0 does not.
                        if(orgId>-1){
                            JSONArray orgArray = new JSONArray();
                            JSONObject orgObject = new JSONObject();
                            orgObject.put("id",orgId);
                            orgObject.put("name",mOrgName);
                            orgArray.add(orgObject);
                            dataObject.put("org",orgArray);
                        }
                        if(groupId>0){
                            JSONArray groupArray = new JSONArray();
                            JSONObject groupObject = new JSONObject();
                            groupObject.put("id",groupId);
                            groupObject.put("name",mGroupName);
                            groupArray.add(groupObject);
                            dataObject.put("group",groupArray);
                        }
                        dataMap.put(viewTag,dataObject);
                        // The shown text is user names, then the org name, then the group name,
                        // with no separator between these parts, e.g. "A,B" followed directly by
                        // the org name.
                        String userName = getSelectUserFormations(mScheduleUser);
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(userName);
                        if(StringUtils.isNotBlank(mOrgName)){
                            stringBuffer.append(mOrgName);
                        }
                        if(StringUtils.isNotBlank(mGroupName)){
                            stringBuffer.append(mGroupName );
                        }
                        currentLayout.setRightTextViewText(stringBuffer.toString());
                    }else if(type.equals(auditorsType)){
                        // Auditor rows keep only the first chosen user, stored as index to user
                        // id, e.g. {"2": 1001}; an empty user result leaves the earlier selection
                        // and text in place.
                        if(userIds!=null&&userIds.size()>0&&mScheduleUser!=null){
                            dataObject = new JSONObject();
                            long userId = userIds.get(0);
                            dataObject.put(level,userId);
                            dataMap.put(viewTag,dataObject);
                            currentLayout.setRightTextViewText(mScheduleUser.get(userId));
                        }
                    }
                }
            }
        }

    }

    /**
     * 获取选中人员的名字
     * @return
     */
    private String getSelectUserFormations(HashMap<Long,String> mHasSelectUser){
        // Joins the map's names with commas in the map's iteration order, which a HashMap does not
        // fix, so {1:"A",2:"B"} can give "A,B"; an empty map gives an empty string.
        String user_names = "";

        if(!mHasSelectUser.isEmpty()){
            Iterator<Map.Entry<Long, String>> iter = mHasSelectUser.entrySet().iterator();
            StringBuffer mNameSb = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry<Long, String> entry = iter.next();
                Long key = entry.getKey();
                String val = entry.getValue();
                mNameSb.append(val+",");
            }
            // When the map is non-empty the buffer always ends with a comma, which this substring
            // removes.
            if(mNameSb.length()-1>=0){
                user_names = mNameSb.toString().substring(0,mNameSb.length()-1);
            }
        }

        return user_names;
    }

    public String getNodeData(){
        // An empty string is returned when nothing has been selected yet.
        String nodeData = "";
        if(dataMap!=null&&dataMap.size()>0){
            JSONObject sendObject = new JSONObject();
            Set<String> keyset = dataMap.keySet();
            Iterator<String> iterator = keyset.iterator();
            while (iterator.hasNext()){
                String key = iterator.next();
                JSONObject dataObject = dataMap.get(key);
                String [] keyParam = key.split("_");
                // Entries are grouped first by level and then by type name: assign rows go under
                // "assign_users", and any other type under "node_auditors".
                String paramLevel = keyParam[0];
                String paramType;
                if(keyParam[1].equals(assignType)){
                    paramType="assign_users";
                }else {
                    paramType="node_auditors";
                }
                // When the level and type already exist, the entry's keys are merged into the
                // existing object, so auditor entries {"1": 11} and {"2": 12} at level 3 become
                // {"3": {"node_auditors": {"1": 11, "2": 12}}}.
                if(sendObject.containsKey(paramLevel)){
                    JSONObject levelObject = sendObject.getJSONObject(paramLevel);
                    if(levelObject.containsKey(paramType)){
                        JSONObject typeObject = levelObject.getJSONObject(paramType);
                        Set<String> dataKeyStr= dataObject.keySet();
                        Iterator<String> dataIterator = dataKeyStr.iterator();
                        while (dataIterator.hasNext()){
                            String dataKey = dataIterator.next();
                            typeObject.put(dataKey,dataObject.get(dataKey));
                        }
                        levelObject.put(paramType,typeObject);
                    }else{
                        levelObject.put(paramType,dataObject);
                    }
                }else{
                    JSONObject levelObject = new JSONObject();
                    levelObject.put(paramType,dataObject);
                    sendObject.put(paramLevel,levelObject);
                }
            }
            nodeData = sendObject.toString();
        }
        return nodeData;
    }

}
