/*
 * Keeps every choice in mSelectData, which holds three insertion-ordered id-to-name maps under
 * KEY_GROUP, KEY_ORG and KEY_USER. initView creates the maps empty, initData seeds them from the
 * caller's is_has_select_node_data, and they then grow through list taps and through the results
 * of the department, group and outside-member screens. After each change, refreshSelected redraws
 * the summary text and the adapter's ticks from those maps. initData and onActivityResult depend
 * on the maps and views that initView creates. The claim flag is cleared by any other choice and
 * only counts at confirm when all three maps are empty.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectPeopleAdapter;
import com.jw.iworker.module.publicModule.ui.bean.SelectDepartmentData;
import com.jw.iworker.module.publicModule.userList.UserDataSourceType;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作流指派 / 抄送选人：可按部门、群组、外部成员选择，也可在成员列表里直接勾选。
 * 结果放在 extra.param.obj.key，为 {0: 群组 id→名称, 1: 部门 id→名称, 2: 成员 id→姓名}；
 * 选择“待认领”时只返回 is_can_grab_single。
 * 人员来源由 user_data_come_type 决定：FROM_PREVIOUS_DATA 时为上一步暂存的可选人员
 * （IworkerApplication.getReplaceUserModel），否则为本地全部内部成员。
 */
public class SelectNewDGOUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The keys also set the summary order: refreshSelected walks from 0 to 2, so groups print
     * before departments, and departments before members.
     */
    public static final int KEY_GROUP = 0;
    public static final int KEY_ORG = 1;
    public static final int KEY_USER = 2;

    /**
     * These codes tell onActivityResult which picker returned. The group picker and the department
     * picker send back the same list extra, so the code alone decides how the items are filed.
     */
    private static final int REQUEST_ORG = 230;
    private static final int REQUEST_GROUP = 227;
    private static final int REQUEST_OUTSIDE = 193;

    private View mClaimLayout;
    private TextView mClaimTv;
    private View mOrgLayout;
    private View mGroupLayout;
    private View mOutsideLayout;
    private TextView mSelectedTv;
    private EditText mSearchEt;
    private ListView mUserLv;
    private SelectPeopleAdapter mAdapter;

    /**
     * LinkedHashMap keeps names in the order they were added, which is the order shown in the
     * summary. Putting an id that is already present again only replaces its name and keeps its
     * position.
     */
    private Map<Integer, LinkedHashMap<Long, String>> mSelectData = new HashMap<>();
    /**
     * Rebuilt from scratch on every refresh. It holds only members that appear in mAllUsers, so an
     * id picked through another screen but absent from the list gets no tick, though its name
     * still appears in the summary.
     */
    private List<MyUser> mSelectUsers = new ArrayList<>();
    private List<MyUser> mAllUsers = new ArrayList<>();
    /**
     * Starts from the caller's is_has_select_node_data choice; a member tap or any picker result
     * resets it to false.
     */
    private boolean mIsClaimSelected;

    @Override
    protected int getActivityTag() {
        return R.integer.SelectNewDGOUserActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_new_dgo_user;
    }

    @Override
    protected void initView() {
        setText(R.string.select_new_dgo_user_title);
        setLeftDefault();
        mClaimLayout = findViewById(R.id.select_claim_layout);
        mClaimTv = (TextView) findViewById(R.id.select_claim_tv);
        mOrgLayout = findViewById(R.id.select_org_layout);
        mGroupLayout = findViewById(R.id.select_group_layout);
        mOutsideLayout = findViewById(R.id.select_outside_layout);
        mSelectedTv = (TextView) findViewById(R.id.select_selected_tv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mUserLv = (ListView) findViewById(R.id.select_user_lv);
        // Created with no data; initData supplies the member list later.
        mAdapter = new SelectPeopleAdapter(this, null);
        mUserLv.setAdapter(mAdapter);
        // All three maps must exist before initData and onActivityResult call get on them, or
        // those calls would return null and fail.
        mSelectData.put(KEY_GROUP, new LinkedHashMap<Long, String>());
        mSelectData.put(KEY_ORG, new LinkedHashMap<Long, String>());
        mSelectData.put(KEY_USER, new LinkedHashMap<Long, String>());
    }

    @Override
    protected void initEvent() {
        setRightText(getString(R.string.is_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWithResult();
            }
        });
        mClaimLayout.setOnClickListener(this);
        mOrgLayout.setOnClickListener(this);
        mGroupLayout.setOnClickListener(this);
        mOutsideLayout.setOnClickListener(this);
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
                // Tapping toggles the member: an id already in the map is removed, otherwise the
                // id is added with the user's name.
                MyUser user = (MyUser) mAdapter.getItem(position);
                LinkedHashMap<Long, String> users = mSelectData.get(KEY_USER);
                if (users.containsKey(user.getId())) {
                    users.remove(user.getId());
                } else {
                    users.put(user.getId(), user.getName());
                }
                // Picking a member drops the claim choice, so confirm then returns the members
                // rather than claim.
                mIsClaimSelected = false;
                refreshSelected();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If this extra is missing, sourceType is null and the else branch loads local internal
        // members.
        UserDataSourceType sourceType = (UserDataSourceType) intent.getSerializableExtra("user_data_come_type");
        if (sourceType == UserDataSourceType.FROM_PREVIOUS_DATA) {
            List<MyUser> users = IworkerApplication.getInstance().getReplaceUserModel();
            if (users != null) {
                mAllUsers.addAll(users);
            }
        } else {
            Collection collection = DbHandler.findResultByNameValue(MyUser.class, "is_external", false);
            if (collection != null) {
                for (Object o : collection) {
                    MyUser user = (MyUser) o;
                    // Users whose state is -1 or -3 are left out; every other state, including any
                    // other negative one, is kept.
                    if (user.getState() != -1 && user.getState() != -3) {
                        mAllUsers.add(user);
                    }
                }
            }
        }
        mAdapter.setData(mAllUsers);
        // 部门、群组是否可选由上一步给出的可选范围决定
        mClaimLayout.setVisibility(intent.getBooleanExtra("is_can_grab_single", false) ? View.VISIBLE : View.GONE);
        // Only sets the initial highlight; it takes effect at confirm only if nothing else is
        // chosen.
        mIsClaimSelected = intent.getBooleanExtra("is_has_select_claim", false);
        // Only keys 0 to 2 with non-null maps are copied, using putAll into this screen's own
        // maps. For example, {1: {5: "Sales"}, 7: {...}} copies only department 5 and skips key 7.
        Map<Integer, LinkedHashMap<Long, String>> hasSelect = (Map<Integer, LinkedHashMap<Long, String>>) intent.getSerializableExtra("is_has_select_node_data");
        if (hasSelect != null) {
            for (Map.Entry<Integer, LinkedHashMap<Long, String>> entry : hasSelect.entrySet()) {
                if (entry.getValue() != null && mSelectData.containsKey(entry.getKey())) {
                    mSelectData.get(entry.getKey()).putAll(entry.getValue());
                }
            }
        }
        refreshSelected();
    }

    @Override
    public void onClick(View v) {
        Intent source = getIntent();
        if (v == mClaimLayout) {
            // 待认领：不指定具体人员，由该阶段的可选人员认领
            Intent intent = new Intent();
            // Returns only the claim flag and finishes at once, dropping anything already selected
            // on this screen.
            intent.putExtra("is_can_grab_single", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v == mOrgLayout) {
            Intent intent = new Intent(this, SelectNewOrgActivity.class);
            // Falls back to tree_model when the caller gave no model type.
            intent.putExtra(SelectNewOrgActivity.SELECT_ORG_MODEL_TYPE,
                    source.hasExtra("select_org_model_type") ? source.getSerializableExtra("select_org_model_type") : SelectNewOrgActivity.ModelType.tree_model);
            // The lower-department restriction is passed on only when the flag is true and its
            // data is present; otherwise the department screen gets neither extra.
            if (source.getBooleanExtra("is_select_lower_org_boolean", false) && source.hasExtra("is_select_lower_org")) {
                intent.putExtra(SelectNewOrgActivity.IS_SELECT_LOWER_ORG_BOOLEAN, true);
                intent.putExtra(SelectNewOrgActivity.IS_SELECT_LOWER_ORG, source.getSerializableExtra("is_select_lower_org"));
            }
            startActivityForResult(intent, REQUEST_ORG);
        } else if (v == mGroupLayout) {
            Intent intent = new Intent(this, SelectDepartmentActivity.class);
            intent.putExtra("extra.param.type.key", SelectDepartmentActivity.TYPE_GROUP);
            // When the caller set a group restriction, it is passed on together with
            // extra.param.type2.key set to true.
            if (source.hasExtra("select_group_for_incoming")) {
                intent.putExtra("extra.param.type2.key", true);
                intent.putExtra("select_group_for_incoming", source.getSerializableExtra("select_group_for_incoming"));
            }
            startActivityForResult(intent, REQUEST_GROUP);
        } else if (v == mOutsideLayout) {
            Intent intent = new Intent(this, SelectOutSideUserActivity.class);
            // Passed on as is. If the caller did not set it, null is put, and
            // SelectOutSideUserActivity then lists every local outside member.
            intent.putExtra("out_side_value_come_type", source.getSerializableExtra("out_side_value_come_type"));
            startActivityForResult(intent, REQUEST_OUTSIDE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return leaves both the selection and the claim flag unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ORG || requestCode == REQUEST_GROUP) {
            List<SelectDepartmentData> selectList = data.getParcelableArrayListExtra("extra.param.type.key");
            if (CollectionUtils.isNotEmpty(selectList)) {
                for (SelectDepartmentData item : selectList) {
                    // From the group screen every item is filed as a group. From the department
                    // screen, items of type 1 are filed as departments and all other items as
                    // members.
                    if (requestCode == REQUEST_GROUP) {
                        mSelectData.get(KEY_GROUP).put(item.getId(), item.getName());
                    } else if (item.getType() == 1) {
                        mSelectData.get(KEY_ORG).put(item.getId(), item.getName());
                    } else {
                        mSelectData.get(KEY_USER).put(item.getId(), item.getName());
                    }
                }
            }
        } else if (requestCode == REQUEST_OUTSIDE) {
            // Outside members arrive as a list of ids plus an id-to-name map. Each id goes into
            // the member map with its name, which is null if the name map lacks that id.
            List<Long> ids = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
            HashMap<Long, String> names = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
            if (ids != null && names != null) {
                for (Long id : ids) {
                    mSelectData.get(KEY_USER).put(id, names.get(id));
                }
            }
        }
        // Any accepted picker result clears the claim choice.
        mIsClaimSelected = false;
        refreshSelected();
    }

    /**
     * 刷新已选摘要和成员列表里的勾选
     */
    private void refreshSelected() {
        mClaimTv.setSelected(mIsClaimSelected);
        StringBuilder names = new StringBuilder();
        // Relies on the three keys being the consecutive values 0, 1 and 2.
        for (int key = KEY_GROUP; key <= KEY_USER; key++) {
            Iterator<String> iterator = mSelectData.get(key).values().iterator();
            while (iterator.hasNext()) {
                names.append(iterator.next()).append(" ");
            }
        }
        // Names are joined by single spaces and the ends trimmed. For example, group "A",
        // department "B" and member "C" show as "A B C", and an empty selection shows "".
        mSelectedTv.setText(names.toString().trim());
        mSelectUsers.clear();
        LinkedHashMap<Long, String> users = mSelectData.get(KEY_USER);
        for (MyUser user : mAllUsers) {
            if (users.containsKey(user.getId())) {
                mSelectUsers.add(user);
            }
        }
        // Ticks are taken from the member map only; groups and departments have no rows in this
        // list.
        mAdapter.setDataSelect(mSelectUsers);
    }

    private void backWithResult() {
        // Claim is only considered here, when no group, department or member is chosen.
        boolean isEmpty = mSelectData.get(KEY_GROUP).isEmpty() && mSelectData.get(KEY_ORG).isEmpty() && mSelectData.get(KEY_USER).isEmpty();
        if (isEmpty) {
            if (mIsClaimSelected) {
                Intent intent = new Intent();
                intent.putExtra("is_can_grab_single", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // With nothing chosen and no claim, the screen stays open and only shows a toast.
                ToastUtils.showShort(R.string.select_new_dgo_user_empty);
            }
            return;
        }
        // Only non-empty maps are returned, so the caller sees no key for an empty category. For
        // example, choosing members only gives {2: {...}}.
        HashMap<Integer, LinkedHashMap<Long, String>> result = new HashMap<>();
        for (Map.Entry<Integer, LinkedHashMap<Long, String>> entry : mSelectData.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("extra.param.obj.key", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
