/*
 * Screen for choosing who handles the next stage of a business flow, either an executor or a
 * reviewer. initData reads the intent's picker configuration (a JSON string), the request
 * parameters and the isFinish flag. It then adds one row whose tap opens SelectDGOUserActivity,
 * limited to the configured users and, for executors, organisations. onActivityResult turns the
 * picked users or organisation into a JSON object kept in sendObject and shows the names on the
 * tapped row. Confirming adds that object to the parameters under executor, posts them, and
 * finishes with RESULT_OK once the request succeeds.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ToolsSpecifiedAuditActivity extends BaseActivity {
    private LinearLayout mAppointLayout;
    /**
     * JSON text describing the picker: the level keys, the multi flag, and a userpicker object
     * with arrays of allowed user and org ids.
     */
    private String supperAppoint;
    public static String SUPPER_APPOINT_STR = "supper_appoint_str";
    public static String SEND_DATA = "send_data";
    public static String IS_FISH = "is_firsh";

    public static int REQUEST_USER_CODE = 10010;
    public static int REQUEST_CODE = 10020;
    private ContentRelativeLayout currentLayout;
    /**
     * Built by onActivityResult and replaced on every successful pick. It stays null until then,
     * which blocks the confirm button.
     */
    private JSONObject sendObject;
    /**
     * True means an executor is being chosen and false means a reviewer. It decides the row label,
     * the toast shown when nothing is picked, and how onActivityResult builds sendObject.
     */
    private boolean isFinish;
    public int selectType = 1;// 1执行人  2审核人
    /**
     * Request parameters passed in under SEND_DATA; the confirm handler adds the chosen people to
     * this map before posting it.
     */
    private Map<String,Object> param;
    @Override
    protected int getActivityTag() {
        return R.integer.ToolsSpecifiedAuditActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_specified_audit_layout;
    }

    @Override
    protected void initView() {
        setText("指定人");
        setLeftDefault();
        setRightText(getString(R.string.is_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request goes out only after a completed pick. Otherwise the toast asks for an
                // executor or a reviewer, depending on isFinish.
                if(sendObject!=null){
                    param.put("executor",sendObject);
                    sendData(param);
                }else{
                    if(isFinish){
                        ToastUtils.showShort("请选择执行人");
                    }else{
                        ToastUtils.showShort("请选择审核人");
                    }
                }
            }
        });
        mAppointLayout=(LinearLayout) findViewById(R.id.appoint_layout);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if(intent.hasExtra(SUPPER_APPOINT_STR)){
            supperAppoint=intent.getStringExtra(SUPPER_APPOINT_STR);
        }
        if(intent.hasExtra(SEND_DATA)){
            param=(Map<String, Object>) intent.getSerializableExtra(SEND_DATA);
        }
        if(intent.hasExtra(IS_FISH)){
            isFinish=intent.getBooleanExtra(IS_FISH,false);
        }
        if(StringUtils.isNotBlank(supperAppoint)){
            initSupperAppoint();
        }
    }

    private void initSupperAppoint() {
        try {
            JSONObject supperObject= JSONObject.parseObject(supperAppoint);
            initassignNodeView(supperObject);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the single selection row. In executor mode selectType stays 1. In reviewer mode it
     * becomes 2 only when audit_level is present, and falls back to the executor label when only
     * node_level exists. With neither key the label stays empty. The row responds to taps only if
     * a userpicker object is present.
     */
    private void initassignNodeView(final JSONObject supperObject) {
        final ContentRelativeLayout contentRelativeLayout=new ContentRelativeLayout(getBaseContext());
        String leftStr="";
        if(isFinish){
            selectType=1;
            if(supperObject.containsKey("node_level")){
                leftStr="请选择下一阶段执行人";
            }
        }else {
            if(supperObject.containsKey("audit_level")){
                leftStr="请选择下一阶段审核人";
                selectType=2;
            }else if(supperObject.containsKey("node_level")){
                leftStr="请选择下一阶段执行人";
            }
        }
        boolean isMulti = false;
        contentRelativeLayout.setLeftTextViewText(leftStr);
        // multi equal to y allows several users; any other value, or a missing key, means a single
        // user.
        if(supperObject.containsKey("multi")){
            if(supperObject.get("multi").equals("y")){
                isMulti=true;
            }else {
                isMulti=false;
            }
        }
        JSONObject selectUserObject = null;
        if(supperObject.containsKey("userpicker")){
            selectUserObject=supperObject.getJSONObject("userpicker");
        }
        final boolean finalIsMulti = isMulti;
        final JSONObject finalSelectUserObject = selectUserObject;
        if(finalSelectUserObject !=null) {
            contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentLayout = contentRelativeLayout;

                    List<Long> userIds = null, org = null;
                    if(finalSelectUserObject.containsKey("user")){
                        JSONArray userArray= finalSelectUserObject.getJSONArray("user");
                        if(userArray!=null){
                            userIds=userArray.toJavaList(Long.class);
                        }

                    }

                    // Organisation ids are offered only in executor mode, so a reviewer pick is
                    // limited to users.
                    if(selectType ==1){
                        if(finalSelectUserObject.containsKey("org")){
                            JSONArray userArray= finalSelectUserObject.getJSONArray("org");
                            if(userArray!=null){
                                org=userArray.toJavaList(Long.class);
                            }

                        }
                    }
                    initAppointClick(userIds,org, finalIsMulti);
                }
            });
        }
        mAppointLayout.addView(contentRelativeLayout);
    }

    /**
     * The third argument carries the multi flag, so single_user is sent as its negation. The
     * allowed user ids are sent as one comma-joined string. When an org list is given, a copy of
     * it is attached and the holder layout switches from 0 to 1.
     */
    public void initAppointClick(List<Long> permissionUsers, List<Long> permissionOrgss, boolean single_user) {
            Intent intent = new Intent(this, SelectDGOUserActivity.class);
            intent.putExtra("user_id_can_view",  StringUtils.join(permissionUsers,","));
            intent.putExtra("user_id_can_view_boolean", true);
            intent.putExtra("single_user", !single_user);
            intent.putExtra("select_holder_layout", 0);
            if(permissionOrgss!=null){
                List<Long> orgIds=new ArrayList<>();
                orgIds.addAll(permissionOrgss);
                intent.putExtra("select_org_value", (Serializable) orgIds);
                intent.putExtra("select_holder_layout", 1);
            }

        startActivityForResult(intent, REQUEST_USER_CODE);
    }
    private void sendData(Map<String,Object> mparam) {
        // The progress dialog is dismissed on both outcomes. Only success closes the screen with
        // RESULT_OK. A failure shows a network error toast and keeps the selection, so confirm can
        // be pressed again.
        final MaterialDialog  materialDialog = PromptManager.showIndeterminateProgressDialog(this, this.getString(R.string.is_posting));
        NetworkLayerApi.detailBusinessFlowEvent(mparam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            List<Long> userIds = null;
            HashMap<Long, String> mScheduleUser=null;
            String mScheduleUserName=null;
            long orgId=0l;
            // The picker returns either users, as a name map plus an id list, or one organisation
            // id and name. Only one of the two branches is read for each result.
            if(data.hasExtra("extra.param.obj1.key")) {
                mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                userIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
            }else if (data.hasExtra("is_select_resout")){
                orgId=data.getLongExtra("resout_orgID",0l);
                mScheduleUserName=data.getStringExtra("resout_orgName");
            }
            JSONObject dataObject=new JSONObject();
            // Executor: every picked user is sent. The org is added whenever orgId is above 0.
            if(isFinish){
                if(userIds != null && userIds.size() > 0 && mScheduleUser != null) {
                    JSONArray userArray=new JSONArray();
                    for (Long userId : userIds) {
                        JSONObject userObject=new JSONObject();
                        userObject.put("id",userId);
                        userObject.put("name",mScheduleUser.get(userId));
                        userArray.add(userObject);
                    }
                    dataObject.put("user",userArray);
                }
                if(orgId>0){
                    JSONArray orgArray=new JSONArray();
                    JSONObject orgObject=new JSONObject();
                    orgObject.put("id",orgId);
                    orgObject.put("name",mScheduleUserName);
                    orgArray.add(orgObject);
                    dataObject.put("org",orgArray);

                }
                // The row shows the user names joined by commas, then a comma and the organisation
                // name when users are present. For example, users A and B with org Sales show
                // A,B,Sales, and org Sales alone shows Sales.
                String userName = getSelectUserFormations(mScheduleUser);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(userName);
                if (StringUtils.isNotBlank(mScheduleUserName)) {
                    stringBuffer.append((stringBuffer.length() > 0 ? "," : "") + mScheduleUserName);
                }
                currentLayout.setRightTextViewText(stringBuffer.toString());
            }else {
                // Reviewer mode keeps only the first picked id, so a single reviewer is sent even
                // if several were chosen, and any organisation result is ignored.
                if(userIds != null && userIds.size() > 0 && mScheduleUser != null) {
                    long userId=userIds.get(0);
                    JSONObject userObject=new JSONObject();
                    userObject.put("id",userId);
                    userObject.put("name",mScheduleUser.get(userId));
                    JSONArray userArray=new JSONArray();
                    userArray.add(userObject);
                    dataObject.put("user",userArray);
                    currentLayout.setRightTextViewText(mScheduleUser.get(userId));
                }
            }
            // Stored even when it is empty, for example after an organisation result in reviewer
            // mode. Confirm then posts an empty executor object.
            sendObject=dataObject;
        }
    }
    /**
     * Joins the map's names with commas and removes the trailing comma. The order follows HashMap
     * iteration, not pick order, so {1: A, 2: B} gives A,B or B,A. A null or empty map gives an
     * empty string.
     */
    private String getSelectUserFormations(HashMap<Long, String> mHasSelectUser) {
        String user_names="";
        if(mHasSelectUser != null && !mHasSelectUser.isEmpty()) {
            Iterator<Map.Entry<Long, String>> iter = mHasSelectUser.entrySet().iterator();
            StringBuffer mNameSb = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry<Long, String> entry = iter.next();
                entry.getKey();
                String val = entry.getValue();
                mNameSb.append(val+ ",");
            }
            if (mNameSb.length() - 1 >= 0)
                user_names = mNameSb.toString().substring(0, mNameSb.length() - 1);
        }
        return user_names;
    }
}
