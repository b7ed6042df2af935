/*
 * Lets the user tick outside members in a searchable list and returns the ticked ones. initData
 * fills the adapter once, either from the app-held selectable list filtered to outside members or
 * from every outside member in the local database, and shows a notice when there are none. Taps
 * toggle entries in mSelectUsers, which is handed to the adapter for its ticks. Confirm turns that
 * list into three results keyed by user id.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectPeopleAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 选择外部成员（可多选、可搜索）。FOR_SUPERIOR 时只列上一步允许选择的外部成员
 * （IworkerApplication.getTaskFlowCanSelect），否则列出本地全部外部成员。
 * 结果：extra.param.obj.key 为 id 列表，extra.param.obj1.key 为 id→姓名，
 * SelectDGOUserActivity.USER_PROFILE_URL_IMG 为 id→头像地址。
 */
public class SelectOutSideUserActivity extends BaseActivity {

    /**
     * 外部成员的来源
     */
    public enum OutSideValue {
        FOR_SUPERIOR,
        FOR_ALL
    }

    private ListView mUserLv;
    private EditText mSearchEt;
    private SelectPeopleAdapter mAdapter;
    /**
     * Kept in tap order, which becomes the order of the returned id list.
     */
    private List<MyUser> mSelectUsers = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.SelectOutSideUserActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_outside_user;
    }

    @Override
    protected void initView() {
        setText(R.string.select_outside_user_title);
        setLeftDefault();
        mUserLv = (ListView) findViewById(R.id.select_outside_user_lv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mAdapter = new SelectPeopleAdapter(this, null);
        mUserLv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        setRightText(getString(R.string.is_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWithResult();
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAdapter.setFilter(s.toString());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mUserLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyUser user = (MyUser) mAdapter.getItem(position);
                MyUser selected = null;
                // Matching is by id, not by object identity, so a different object for the same
                // user counts as already selected and a second tap removes it.
                for (MyUser u : mSelectUsers) {
                    if (u.getId() == user.getId()) {
                        selected = u;
                        break;
                    }
                }
                if (selected != null) {
                    mSelectUsers.remove(selected);
                } else {
                    mSelectUsers.add(user);
                }
                // The adapter is given the whole current selection after each tap so it can redraw
                // the ticks.
                mAdapter.setDataSelect(mSelectUsers);
            }
        });
    }

    @Override
    protected void initData() {
        // Null when the extra is missing, which falls through to the list of all local outside
        // members.
        OutSideValue outSideValue = (OutSideValue) getIntent().getSerializableExtra("out_side_value_come_type");
        List<MyUser> users = new ArrayList<>();
        if (outSideValue == OutSideValue.FOR_SUPERIOR) {
            List<MyUser> canSelect = IworkerApplication.getInstance().getTaskFlowCanSelect();
            if (canSelect != null) {
                for (MyUser user : canSelect) {
                    // Null entries and internal users are dropped from the app-held list.
                    if (user != null && user.getIs_external()) {
                        users.add(user);
                    }
                }
            }
        } else {
            Collection collection = DbHandler.findResultByNameValue(MyUser.class, "is_external", true);
            if (collection != null) {
                // The raw Collection is added without a type check, so its elements are assumed to
                // be MyUser.
                users.addAll(collection);
            }
        }
        // An empty list still opens the screen; only a toast is shown.
        if (CollectionUtils.isEmpty(users)) {
            ToastUtils.showShort(R.string.select_outside_user_empty);
        }
        mAdapter.setData(users);
        mAdapter.notifyDataSetChanged();
    }

    private void backWithResult() {
        // If nothing is ticked, the empty list and maps are still returned with RESULT_OK.
        ArrayList<Long> ids = new ArrayList<>();
        HashMap<Long, String> names = new HashMap<>();
        HashMap<Long, String> urls = new HashMap<>();
        for (MyUser user : mSelectUsers) {
            ids.add(user.getId());
            names.put(user.getId(), user.getName());
            // Stores whatever getProfile_image_url returns, which may be null.
            urls.put(user.getId(), user.getProfile_image_url());
        }
        Intent intent = new Intent();
        intent.putExtra("extra.param.obj.key", ids);
        intent.putExtra("extra.param.obj1.key", names);
        // The avatar map is returned under a key defined by SelectDGOUserActivity;
        // SelectNewDGOUserActivity reads only the first two extras.
        intent.putExtra(SelectDGOUserActivity.USER_PROFILE_URL_IMG, urls);
        setResult(RESULT_OK, intent);
        finish();
    }
}
