/*
 * Lists company users from the local database by state and handles taps according to that state.
 * initData reads the state from the intent, sets the title and a matching click listener, then
 * fills the adapter through getDataFromDatabase. For state 0 a tap toggles the user's id in a
 * selection list and a right-hand action sends the selected ids as an invite. For states 1 and -1
 * a tap opens the user's profile screen.
 */
package com.jw.iworker.module.addressList.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.addressList.adapter.UserItemAdapter;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @desc 企业邀请 三种类型 未激活，已激活，停用状态
 */

public class UserItemDetailActivity extends BaseActivity {
    ListView users;
    UserItemAdapter adapter;
    /**
     * Check-mark views of every tapped row, repeats included, so the invite action can hide them
     * all at once.
     */
    List<View> selectViews;
    /**
     * Selected user ids in tap order; a second tap on the same row removes its id, so no id is
     * held twice.
     */
    LinkedList<Long> userids;
    @Override
    protected int getActivityTag() {
        return R.integer.UserItemDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_item_detail;
    }

    @Override
    protected void initView() {
        userids=new LinkedList<>();
        users = (ListView) findViewById(R.id.users);
        selectViews = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        userids.clear();
        // Created with null data; rows arrive later from getDataFromDatabase.
        adapter = new UserItemAdapter(this,null);
        setLeftDefault();
        // A missing extra defaults to 0, so the unactivated list is shown.
        int state = getIntent().getIntExtra("extra.param.type.key",
                0);
        switch (state) {
            case 0:// 未激活
                setText("未激活用户");
                users.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, final long id) {
                        View imageView = view.findViewById(R.id.company_user_check_mark_iv);
                        selectViews.add(imageView);
                        if (userids.contains(id)){
                            imageView.setVisibility(View.GONE);
                            // With a long argument this resolves to remove(Object), because a long
                            // cannot narrow to the int index overload, so the id is removed by
                            // value.
                            userids.remove(id);
                        }else{
                            imageView.setVisibility(View.VISIBLE);
                            userids.add(id);
                        }
                        // The invite action is registered again on every tap, each time with the
                        // same behaviour.
                        setRightText("邀请", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list is sent as its toString form, so ids 7 and 9 go out as
                                // "[7, 9]".
                                invite(userids.toString());
                                for (View view:selectViews) {
                                    view.setVisibility(View.GONE);
                                }
                                // Clearing after the call is fine because invite already holds the
                                // string built from the list.
                                userids.clear();
                            }
                        });
                    }
                });

                break;
            case 1:// 已激活
                setText("激活用户");
                users.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MyUser itemAtPosition = (MyUser) parent.getItemAtPosition(position);
                        Intent lIntent = new Intent(UserItemDetailActivity.this, UserViewActivity.class);
                        // The row id from the adapter is passed as the profile's user_id.
                        lIntent.putExtra("user_id",id);
                        startActivity(lIntent);
                    }
                });
                break;
            case -1: //停用用户
                setText("停用用户");
                users.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent lIntent = new Intent(UserItemDetailActivity.this, UserViewActivity.class);
                        lIntent.putExtra("user_id",id);
                        startActivity(lIntent);
                    }
                });
                break;

        }
        users.setAdapter(adapter);
        getDataFromDatabase(state, adapter);

    }

    private void invite(String userids) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_ids",userids);
        NetworkLayerApi.inviteUnUser(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response body is reported as a failure, the same as a network error.
                if (response!=null){
                    ToastUtils.showShort("邀请成功");
                }else{
                    ToastUtils.showShort("邀请失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("邀请失败");
            }
        });
    }

    /**
     * 根据标识 进行数据的展示
     * @param flag
     * @param adapter
     */
    public void getDataFromDatabase(int flag, UserItemAdapter adapter) {
        // Loads every stored user and filters in memory by id and state.
        List<MyUser> mUserDatas = DbHandler.findAll(MyUser.class);
        //进行数据的展示
        if (!CollectionUtils.isEmpty(mUserDatas)) {
            List<MyUser> users = new ArrayList<>();
            for (MyUser user : mUserDatas) {
                if(user.getId()>=50){//屏蔽管理元用户
                    int state = user.getState();
                    if (flag == 0) {//未激活状态 可能分配用户初始状态为2 需特殊处理一下
                        // A state-2 user is listed only when flag is 0, never under flag 1 or -1.
                        if (state == flag||state == 2) {
                            users.add(user);
                        }
                    } else {
                        if (state == flag) {
                            users.add(user);
                        }
                    }
                }

            }

            // The filtered list replaces the adapter data even when filtering left it empty; for
            // example, every stored user with an id below 50 is dropped.
            adapter.setData(users);
            adapter.notifyDataSetChanged();
        }
    }

}
