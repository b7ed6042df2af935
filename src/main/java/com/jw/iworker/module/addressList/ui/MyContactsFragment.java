/*
 * Lists company members from the local database, sorted by name, in a ContactNumberAdapter, with a
 * search box that filters as the text changes. initView creates the adapter and applies the two
 * arguments from getInstance, initEvent wires clicks and search, and initData loads through
 * loadDataFromLocal. mSelectUsers holds the selection: in select mode a click toggles a member,
 * tells the host activity through OnAddUserModelListener and passes the list to the adapter;
 * otherwise it opens the member's profile. setIsCanSelect must be called before data loads for the
 * current user to be preselected.
 */
package com.jw.iworker.module.addressList.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.addressList.adapter.ContactNumberAdapter;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.chat.listener.OnAddUserModelListener;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.UserNameComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 单位成员列表：按姓名排序、按首字母分组，可搜索。
 * 普通模式点击成员打开其资料；选择模式（多方通话选人）点击勾选 / 取消勾选，
 * 并通知宿主 Activity（OnAddUserModelListener）。
 */
public class MyContactsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys read by initView, selectHost and toggleSelect.
     */
    private static final String ARG_IS_WHETHER = "is_whether";
    private static final String ARG_VISIBLE_MOBILE = "visible_user_mobile";

    private ListView mMembersLv;
    private ImageView mSearchClearIv;
    private EditText mSearchEt;
    private ContactNumberAdapter mContactNumberAdapter;
    private List<MyUser> mUserData = new ArrayList<>();
    /**
     * The current selection, passed to the adapter after every change. It is not cleared on
     * reload, so earlier picks survive a new load.
     */
    private List<MyUser> mSelectUsers = new ArrayList<>();
    /**
     * Select mode flag; while it is false, a click opens the member's profile instead.
     */
    private boolean mIsCanSelect;

    /**
     * @param isWhether         是否为多方通话：当前用户作为主持人始终显示为选中
     * @param visibleUserMobile 是否在成员名下显示手机号
     */
    public static MyContactsFragment getInstance(boolean isWhether, boolean visibleUserMobile) {
        // The flags go into the arguments Bundle so they are still there if the system recreates
        // the fragment.
        MyContactsFragment fragment = new MyContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_WHETHER, isWhether);
        bundle.putBoolean(ARG_VISIBLE_MOBILE, visibleUserMobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setIsCanSelect(boolean isCanSelect) {
        this.mIsCanSelect = isCanSelect;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.MyContactsFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fra_outsize_layout;
    }

    @Override
    protected void initView() {
        mMembersLv = (ListView) findViewById(R.id.company_outsidemembers_lv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchClearIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        mContactNumberAdapter = new ContactNumberAdapter(getActivity().getApplicationContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both flags stay false when the fragment was created without arguments.
            mContactNumberAdapter.setIsWhether(bundle.getBoolean(ARG_IS_WHETHER, false));
            mContactNumberAdapter.setVisibleUserMobile(bundle.getBoolean(ARG_VISIBLE_MOBILE, false));
        }
        mMembersLv.setAdapter(mContactNumberAdapter);
    }

    @Override
    protected void initEvent() {
        mMembersLv.setOnItemClickListener(this);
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
                // Every edit re-applies the filter, including clearing through the clear icon,
                // which passes an empty string.
                if (mContactNumberAdapter != null && s != null) {
                    mContactNumberAdapter.setFilter(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadDataFromLocal();
    }

    /**
     * 从本地库读取成员：外部成员和已删除 / 已停用的成员由适配器过滤
     */
    public void loadDataFromLocal() {
        // Returns early when called before initView has created the adapter.
        if (mContactNumberAdapter == null) {
            return;
        }
        // Only internal members are queried; the untyped Collection is copied into a typed list so
        // it can be sorted.
        Collection userCollection = DbHandler.findResultByNameValue(MyUser.class, "is_external", false);
        List<MyUser> users = new ArrayList<MyUser>(userCollection);
        Collections.sort(users, new UserNameComparator());
        mUserData.clear();
        mContactNumberAdapter.setDataSet(null, false, null);
        mContactNumberAdapter.setData(users);
        mUserData.addAll(users);
        // A reload keeps any search text already typed applied to the new data.
        if (mSearchEt != null && mSearchEt.getText().length() > 0) {
            mContactNumberAdapter.setFilter(mSearchEt.getText().toString());
        }
        // The selection is restored only in select mode. selectHost runs first, so the current
        // user is already in mSelectUsers when the adapter receives the list.
        if (mIsCanSelect) {
            selectHost(users);
            mContactNumberAdapter.setDataSelect(mSelectUsers);
        }
        mContactNumberAdapter.notifyDataSetChanged();
    }

    /**
     * 多方通话：主持人（当前用户）始终在通话中，首次加载时即加入所选人员并通知宿主
     */
    private void selectHost(List<MyUser> users) {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.getBoolean(ARG_IS_WHETHER, false)) {
            return;
        }
        // Reads the logged-in user's id, with 0 when the preference is missing.
        long loginUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        // If the current user was already selected by an earlier load, nothing is added, so
        // reloads neither duplicate the user nor notify the host again.
        for (MyUser selected : mSelectUsers) {
            if (selected.getId() == loginUserId) {
                return;
            }
        }
        // Each member whose id matches is added to the selection and reported to the host.
        for (MyUser user : users) {
            if (user.getId() == loginUserId) {
                mSelectUsers.add(user);
                if (getActivity() instanceof OnAddUserModelListener) {
                    ((OnAddUserModelListener) getActivity()).add(user);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the list's current range.
        if (position < 0 || position >= parent.getCount()) {
            return;
        }
        MyUser myUser = (MyUser) mContactNumberAdapter.getItem(position);
        if (myUser == null) {
            return;
        }
        if (mIsCanSelect) {
            toggleSelect(myUser);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), UserViewActivity.class);
            intent.putExtra("user_id", myUser.getId());
            // The profile screen is started from the activity with request code 193, so its result
            // goes to the activity's onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(intent, 193);
        }
    }

    private void toggleSelect(MyUser myUser) {
        // 主持人（当前用户）固定在通话中，不能取消
        long loginUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean(ARG_IS_WHETHER, false) && myUser.getId() == loginUserId) {
            return;
        }
        // The listener is optional; without it the selection still changes in this fragment.
        OnAddUserModelListener listener = getActivity() instanceof OnAddUserModelListener
                ? (OnAddUserModelListener) getActivity() : null;
        if (mSelectUsers.contains(myUser)) {
            mSelectUsers.remove(myUser);
            if (listener != null) {
                listener.remove(myUser);
            }
        } else {
            mSelectUsers.add(myUser);
            if (listener != null) {
                listener.add(myUser);
            }
        }
        mContactNumberAdapter.setDataSelect(mSelectUsers);
    }
}
