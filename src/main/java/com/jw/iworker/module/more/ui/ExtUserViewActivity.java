/*
 * Edits an external member's contact person and the list of colleagues who may view that member.
 * initData loads the member from the local database by the "id" extra, and showUserData fills the
 * screen and seeds the selection state from the stored linker and the viewer JSON. Tapping either
 * row opens SelectDGOUserActivity with the current selection. onActivityResult replaces that
 * selection with what comes back. saveEdit sends mLinker and canViewUsers to the server, so both
 * are shared state that the pickers and the initial load must keep current.
 */
package com.jw.iworker.module.more.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExtUserViewActivity extends BaseActivity implements View.OnClickListener{
    private TextView mUserName;
    private ImageView mHeadView;
    private ImageView mVipLog;
    private ContentRelativeLayout mOutUserContact;
    private ContentRelativeLayout mOutUserCanView;
    private MyUser mUser;
    /**
     * Viewer ids; filled first from the stored viewer JSON, then replaced wholesale by the
     * multi-select picker's result, and sent as "ext_user_viewers" on save.
     */
    private List<Long> canViewUsers = new ArrayList<>();
    /**
     * Viewer id to display name, passed to the picker so it can show the current selection; a
     * viewer unknown to the local database has an id in canViewUsers but no entry here.
     */
    private HashMap<Long, String> canViewUserNames = new HashMap<>();
    /**
     * Selection handed to the single-user picker for the contact row; its first element becomes
     * mLinker after a pick.
     */
    private List<Long> mLinkerUsers = new ArrayList<>();
    private HashMap<Long, String> mLinkerUserNames = new HashMap<>();
    /**
     * Contact person id sent as "ext_user_linker"; stays 0 if no member was loaded and nothing was
     * picked.
     */
    private long mLinker;
    private String mLinerName;

    private static final int RQ_CODE_LINKER = 1001;
    private static final int RQ_CODE_CAN_VIEW = 1002;

    @Override
    protected int getActivityTag() {
        return R.integer.ChoosePaymentActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ext_user_view_layout;
    }

    @Override
    protected void initView() {
        mUserName = (TextView) findViewById(R.id.author_name);
        mHeadView = (ImageView) findViewById(R.id.user_logo_imageview);
        mVipLog = (ImageView) findViewById(R.id.user_vip_logo_iv);
        mOutUserContact = (ContentRelativeLayout) findViewById(R.id.out_user_contact);
        mOutUserCanView = (ContentRelativeLayout) findViewById(R.id.out_user_can_view);
    }

    @Override
    protected void initEvent() {
        setLeftText("取消", this);
        setRightText("保存", this);
        mOutUserContact.setOnClickListener(this);
        mOutUserCanView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both header buttons are registered with this listener in initEvent, so their view ids
        // are dispatched here alongside the two rows.
        switch (v.getId()) {
            case R.id.left_text_tv:
                onBackPressed();
                break;
            case R.id.right_text_tv:
                saveEdit();
                break;
            case R.id.out_user_can_view:
                Intent canViewIntent = new Intent();
                // The list is cast to Serializable so the ArrayList goes through the Serializable
                // overload of putExtra; the picker reads back the ids under "has_select_id".
                canViewIntent.putExtra("has_select_id",(Serializable)canViewUsers);
                canViewIntent.putExtra("has_select_name",canViewUserNames);
                // false allows several users to be chosen, unlike the contact row below, which
                // passes true.
                canViewIntent.putExtra("single_user",false);
                canViewIntent.putExtra("select_holder_layout", 0);
                canViewIntent.setClass(activity, SelectDGOUserActivity.class);
                startActivityForResult(canViewIntent,RQ_CODE_CAN_VIEW);
                break;
            case R.id.out_user_contact:
                Intent linkerIntent = new Intent();
                linkerIntent.putExtra("has_select_id",(Serializable)mLinkerUsers);
                linkerIntent.putExtra("has_select_name",mLinkerUserNames);
                linkerIntent.putExtra("single_user",true);
                linkerIntent.putExtra("select_holder_layout", 0);
                linkerIntent.setClass(activity, SelectDGOUserActivity.class);
                startActivityForResult(linkerIntent,RQ_CODE_LINKER);

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection and the displayed text unchanged.
        if(resultCode!= Activity.RESULT_OK){
            return;
        }
        if(requestCode==RQ_CODE_LINKER){
            // The picker returns its ids and id-to-name map under these keys, and they replace the
            // lists passed in rather than being merged with them.
            mLinkerUsers =(List<Long>) data.getExtras().get("extra.param.obj.key");
            mLinkerUserNames = (HashMap<Long,String>)data.getExtras().get("extra.param.obj1.key");
            // Single-select mode, so only the first returned id is taken as the contact; its name
            // is looked up in the returned map for the row text.
            mLinker=mLinkerUsers.get(0);
            mLinerName = mLinkerUserNames.get(mLinkerUsers.get(0));
            mOutUserContact.setRightTextViewText(mLinerName);
        }else  if(requestCode==RQ_CODE_CAN_VIEW){
            canViewUsers=(List<Long>) data.getExtras().get("extra.param.obj.key");
            canViewUserNames = (HashMap<Long,String>)data.getExtras().get("extra.param.obj1.key");
            // The viewer row is rebuilt from the returned names, comma-separated, whereas the
            // initial load in getCanViewUserName separates names with spaces.
            getSelectUserFormations(canViewUserNames);

        }

    }

    /**
     * Joins the map's values with commas and drops the trailing one, e.g. {5:"Li", 7:"Wang"}
     * builds "Li,Wang," and shows "Li,Wang"; order follows HashMap iteration, and an empty map
     * clears the row text.
     */
    private void  getSelectUserFormations( HashMap<Long, String> mHasSelectUser){
        String user_names="";
        if(!mHasSelectUser.isEmpty()){
            Iterator<Map.Entry<Long, String>> iter = mHasSelectUser.entrySet().iterator();
            StringBuffer mNameSb=new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry<Long, String> entry = iter.next();
                entry.getKey();
                String val = entry.getValue();
                mNameSb.append(val+",");
            }
            if(mNameSb.length()-1>=0){
                user_names=mNameSb.toString().substring(0,mNameSb.length()-1);
            }
        }
        mOutUserCanView.setRightTextViewText(user_names);

    }



    /**
     * Does nothing when no member was loaded; on success it returns RESULT_OK to the caller and
     * closes, on failure it only shows a toast and stays open so the user can retry.
     */
    private  void saveEdit(){
        if(mUser!=null){
            Map<String,Object> param=new HashMap<>();
            param.put("ext_user_id",mUser.getId());
            param.put("ext_user_linker",mLinker);
            param.put("ext_user_viewers",canViewUsers);

            NetworkLayerApi.updateExtUser(param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ToastUtils.showShort("保存成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showShort("保存失败");
                }
            });
        }

    }

    @Override
    protected void initData() {
        setText("编辑外部成员资料");
        Intent intent = getIntent();
        // Without an "id" extra mUser stays null and showUserData leaves every view at its layout
        // default.
        if (intent.hasExtra("id")) {
            mUser = DbHandler.findById(MyUser.class,intent.getLongExtra("id", 0));
        }
        showUserData();

    }


    private void showUserData() {
        if (mUser != null) {
            mLinker=mUser.getExt_linker_id();
            mLinerName=mUser.getExt_linker_name();
            // Seeds the single-select picker with the current contact so it opens with that person
            // already chosen.
            mLinkerUsers.add(mLinker);
            mLinkerUserNames.put(mLinker,mLinerName);
            mUser.getExt_viewer();
            String userName = UserManager.getName(mUser);
            setText(userName);
            mUserName.setText(userName);
            Glide.with(getBaseContext()).load( mUser.getProfile_image_url())
                    .centerCrop().placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mHeadView);
            mVipLog.setVisibility(View.VISIBLE);
            mVipLog.setImageResource(R.mipmap.icon_jw_company_outside_logo);
            mOutUserContact.setRightTextViewText(mUser.getExt_linker_name());
            // getCanViewUserName also appends to canViewUsers and canViewUserNames as a side
            // effect, so this call is what puts the stored viewers into the state that saveEdit
            // sends.
            mOutUserCanView.setRightTextViewText(getCanViewUserName(mUser.getExt_viewer()));
        }
    }


    /**
     * Parses a JSON array of objects such as [{"id":5},{"id":7}]. It collects each "id" into
     * canViewUsers, and for those found locally records the name and appends it plus a space, e.g.
     * "Li Wang ". Objects without "id" are skipped, and a blank string returns "".
     */
    private String  getCanViewUserName(String mOutViewUserIDS){
        String s="";
        if(StringUtils.isNotBlank(mOutViewUserIDS)){
            JSONArray jsonIDSArray= JSON.parseArray(mOutViewUserIDS);
            for (Object ei:jsonIDSArray){
                JSONObject userObject=(JSONObject)ei;
                if(userObject.containsKey("id")){
                    long userId=userObject.getLongValue("id");
                    // A viewer missing from the local database keeps its id but shows no name.
                    MyUser userModel= DbHandler.findById(MyUser.class, userId);
                    canViewUsers.add(userId);
                    if(userModel!=null){
                        s=s+userModel.getName()+" ";
                        canViewUserNames.put(userId,userModel.getName());
                    }

                }
            }
        }
        return s;
    }
}
