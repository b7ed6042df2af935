/*
 * Lists the company's external users and lets the user filter them by typed text. On each resume
 * the external users are fetched from the server and stored, then loadDataFromLocal rereads every
 * stored user flagged external. notifyDataChanged drops users in state -3 or -1, sorts the rest by
 * name and hands them to the adapter with their pinyin first letters. The search box only changes
 * the adapter's filter, and tapping a row opens that user's profile.
 */
package com.jw.iworker.module.addressList.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.addressList.adapter.ContactNumberAdapter;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.UserNameComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MyOutSideUsersFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private ListView mOutMembersLv;
    private ImageView  mSearchClearIv;
    private EditText mSearchEt;
    /**
     * Passed to the adapter on each reload; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<MyUser> mOutSideUserData = new ArrayList<MyUser>();
    private ContactNumberAdapter  mContactNumberAdapter;

    @Override
    protected int getFragmentTag() {
        return R.integer.MyOutSideUsersFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fra_outsize_layout;
    }

    @Override
    protected void initView() {
        mOutMembersLv = (ListView) mView.findViewById(R.id.company_outsidemembers_lv);
        mSearchEt = (EditText) mView.findViewById(R.id.search_et);
        mSearchClearIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        mContactNumberAdapter = new ContactNumberAdapter(this.getActivity().getApplicationContext());
        mOutMembersLv.setAdapter(mContactNumberAdapter);
    }

    @Override
    protected void initEvent() {
        mOutMembersLv.setOnItemClickListener(this);

        mSearchClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEt.setText("");
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the empty text set by the clear button, reapplies the
                // adapter filter.
                if(mContactNumberAdapter != null && s !=null){
                    mContactNumberAdapter.setFilter(s.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a profile fetches the list again; a failed
        // request is ignored and the stored list stays on screen.
        loadDataFromNet();
    }

    @Override
    protected void initData() {
        loadDataFromLocal();
    }

    public void loadDataFromNet() {
        NetworkLayerApi.requestOutUserList(new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Users are stored one at a time and then the whole list is reread from the store,
                // so stored users missing from this response still appear.
                if(response!=null){
                    for (int i=0 ;i<response.size();i++){
                        JSONObject jsonObject = response.getJSONObject(i);
                        if(jsonObject != null){
                            MyUser myUser = UserHelper.userWithDictionary(jsonObject);
                            DbHandler.add(myUser);
                        }
                    }
                    loadDataFromLocal();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public void loadDataFromLocal() {
        // The raw Collection is copied into a new list so that filterVerifyUser can remove entries
        // from it.
        Collection userCollection = DbHandler.findResultByNameValue(MyUser.class, "is_external", true);
        List<MyUser> userModels = new ArrayList<MyUser>(userCollection);
        notifyDataChanged(userModels);
    }

    public void notifyDataChanged(List<MyUser> pUserModels) {
        if(pUserModels != null){
            // Filtering changes pUserModels itself, so the caller's list loses those users as
            // well.
            filterVerifyUser(pUserModels);
            mOutSideUserData.clear();
            mOutSideUserData.addAll(pUserModels);
            Collections.sort(mOutSideUserData, new UserNameComparator());
            if (mContactNumberAdapter != null){
                mContactNumberAdapter.setDataSet(mOutSideUserData,true,ContactNumberAdapter.initPinyinFirstLetters(mOutSideUserData));
                mContactNumberAdapter.notifyDataSetChanged();
            }
        }
    }

    private void filterVerifyUser(List<MyUser> userList){
        if(!CollectionUtils.isEmpty(userList)){
            int size = userList.size();
            // Walks backwards so a removal never shifts an index still to be checked. Going
            // forward with states [-1, -1], removing index 0 would move the second -1 onto an
            // index already passed.
            for (int i = size-1 ; i >= 0 ; i--){
                if(userList.get(i).getState() == -3 || userList.get(i).getState() == -1){
                    userList.remove(i);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int count = parent.getCount();
        // A negative position, or one equal to the count, is outside the adapter's rows and is
        // ignored.
        if(position<0 || position == count ){
            return;
        }
        MyUser myUser = (MyUser) mContactNumberAdapter.getItem(position);
        showUserView(myUser);
    }

    private void showUserView(MyUser myUser) {
        if(myUser != null){
            Intent intent = new Intent(this.getActivity().getApplicationContext(), UserViewActivity.class);
            intent.putExtra("user_id", myUser.getId());
            // Uses the same request code 193 as the org tree's profile launch, but without the
            // is_to_change extra.
            this.getActivity().startActivityForResult(intent, 193);
        }
    }

}
