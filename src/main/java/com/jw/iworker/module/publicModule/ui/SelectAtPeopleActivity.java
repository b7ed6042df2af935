/*
 * Shows users from the local Realm database, filters them by the search box, and returns the
 * chosen user or users to the caller. The "type" extra picks the data source, and
 * "extra.param.type.key" picks the mode. In mode 225 a tap returns one user at once. In mode 226
 * taps toggle users in mSelectUsers, and the confirm button returns their comma-joined ids and
 * names. initData and initEvent use the adapter and search box that initView creates, so initView
 * has to run before them.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectPeopleAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAtPeopleActivity extends  BaseActivity {

	/**
	 * USE_LIST is a live query of users with state 0 that are not external. LOCAL_AUDITS takes the
	 * users of the "backsection" config. MYSELF_USERS takes the ids passed in the intent plus the
	 * current user.
	 */
	public enum DataSourceType {
		LOCAL_AUDITS, USE_LIST, MYSELF_USERS
	};

	private DataSourceType mDataSourceType = DataSourceType.USE_LIST;
	private ListView mUserLv = null;
	private EditText mSearchEt;
	// 选中的person列表
	private List<MyUser> mSelectUsers = Collections
			.synchronizedList(new ArrayList<MyUser>());
	/**
	 * 225 means single pick and 226 means multi-pick. With any other value a tap only refreshes
	 * the adapter's selection.
	 */
	private int mTodoType = 225;
	/**
	 * Holds either one id or a comma-joined list built by getUserFormation.
	 */
	private String mTodoUserId = "";
	private String mUserName = "";
	/**
	 * Only the single-pick tap fills this and returns it.
	 */
	private String mUserPhones = "";
	private SelectPeopleAdapter selectUserHasImageAdatper;
	/**
	 * Kept as a field so onDestroy can detach its change listener.
	 */
	private RealmResults realmResults;

    @Override
    protected int getActivityTag() {
        return R.integer.SelectAtPeopleActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_at_people;
    }

    @Override
    protected void initView() {
        setText("选择人员");
        setLeftText(R.string.is_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-pick mode mSelectUsers is always empty, so mTodoUserId stays "" and
                // the confirm button only shows the "please select" toast.
                getUserFormation();
                if (mTodoUserId == null || mTodoUserId.length() == 0) {
                    ToastUtils.showShort("请选择人员");
                } else {
                    Intent it = new Intent();
                    it.putExtra("extra.param.user.name.key", mUserName);
                    it.putExtra("extra.param.user.id.key", mTodoUserId);
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });

        mUserLv = (ListView) findViewById(R.id.select_user_gridview);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        KeyBoardUtils.closeKeybord(mSearchEt, this);
        // Starts with no data; initData feeds it through notifyDataSetChanged.
        selectUserHasImageAdatper = new SelectPeopleAdapter(this, null);
        mUserLv.setAdapter(selectUserHasImageAdatper);
    }

    @Override
    protected void initEvent() {
        if (getIntent().hasExtra("type")) {
            mDataSourceType = (DataSourceType) getIntent().getSerializableExtra("type");
        }
        if (getIntent().hasExtra("extra.param.type.key")) {
            // 记录type
            mTodoType = getIntent().getIntExtra("extra.param.type.key", 226);
        }
        mSearchEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (selectUserHasImageAdatper==null) {
					return;
				}
				// Filtering runs on every keystroke against the adapter's current data.
				selectUserHasImageAdatper.setFilter(s.toString());
				selectUserHasImageAdatper.notifyDataSetChanged();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mUserLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mTodoType == 225) {
					MyUser user = (MyUser) selectUserHasImageAdatper.getItem(position);
					if (user == null) {
						return;
					}
					mUserName = String.valueOf(user.getName());
					mTodoUserId = String.valueOf(user.getId());
					// Prefers the personal phone, then the work mobile. If both are blank, the
					// phone value is used as it is.
					if(StringUtils.isNotBlank(user.getPhone())){
						mUserPhones=String.valueOf(user.getPhone());
					}else if(StringUtils.isNotBlank(user.getWork_mobile())){
						mUserPhones=String.valueOf(user.getWork_mobile());
					}else{
						mUserPhones=String.valueOf(user.getPhone());
					}
					Intent it = new Intent();
					// mSelectUsers is empty in this mode, so this call leaves the name and id set
					// above unchanged.
					getUserFormation();
					it.putExtra("extra.param.user.name.key", mUserName);
					it.putExtra("extra.param.user.id.key", mTodoUserId);
					// The phone number is returned under the key extra.param.id.key.
					it.putExtra("extra.param.id.key", mUserPhones);
					it.putExtra("url", user.getProfile_image_url());
					setResult(RESULT_OK, it);
					finish();
				} else if (mTodoType == 226) {
					MyUser user = (MyUser) selectUserHasImageAdatper.getItem(position);
					if (user == null) {
						return;
					}
					setUserSelect(user);   
				}
				// Runs after every tap in any mode, so the adapter can mark the current selection.
				selectUserHasImageAdatper.setDataSelect(mSelectUsers);
			}
		});

	}

    /**
     * Toggles a user. For example, with [A, B] selected, tapping B removes it and tapping C
     * appends it. Membership is tested with contains, while removal matches by id.
     */
    private void setUserSelect(MyUser User) {
		int len = mSelectUsers.size();
		if (mSelectUsers.contains(User)) {
			for (int i = 0; i < len; i++) {
				if (mSelectUsers.get(i).getId() == User.getId()) {
					mSelectUsers.remove(i);
					return;
				}
			}
		} else {
			mSelectUsers.add(User);
		}
	}

    @Override
    protected void initData() {
        if (mDataSourceType == DataSourceType.USE_LIST) {
			// In this branch the adapter is filled only from the change listener. Each change
			// copies the results into a new ArrayList.
			realmResults = DbHandler.findResultWithFilterUserList(MyUser.class,"state",0,"is_external", false);
			realmResults.addChangeListener(new RealmChangeListener() {
				@Override
				public void onChange() {
					List<MyUser> userModels = new ArrayList<>(realmResults);
					notifyDataSetChanged(userModels);
				}
			});
        } else if (mDataSourceType == DataSourceType.LOCAL_AUDITS) {
            initBaseAllConfig();
        } else if (mDataSourceType == DataSourceType.MYSELF_USERS) {
            // Each id is kept only if a user with that id and state 1 exists; the record then
            // added comes from a plain findById.
            long[] ids = getIntent().getLongArrayExtra("ids");
            if (ids == null || ids.length == 0) {
                return;
            }
            List<MyUser> userModels = new ArrayList<>();
            for (long id :
                    ids) {
                MyUser myDeparentmentModel = DbHandler.findByIdWithState(MyUser.class, id, "state", 1);
                if (myDeparentmentModel != null) {
                    userModels.add(DbHandler.findById(MyUser.class, id));
                }
            }
            // Makes sure the current user, whose id is read from the "iworker.userid" preference
            // with a default of 0, is in the list. If no entry matches, the current user is
            // appended.
            boolean hasSelf = false;

            for (int i = 0; i < userModels.size(); i++) {
                MyUser myUser = userModels.get(i);
                if (myUser != null) {
                    if (userModels.get(i).getId() == ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l)).longValue()) {
                        hasSelf = true;
                        break;
                    }
                }
            }
            if (!hasSelf) {
                userModels.add(DbHandler.findById(MyUser.class, ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l)).longValue()));
            }
            // Any exception while filling the adapter is swallowed, which leaves the list empty.
            try {
                if (userModels.size() > 0) {
                    notifyDataSetChanged(userModels);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (realmResults != null) {
            // Detaching the listeners stops Realm callbacks from reaching the adapter after the
            // activity is gone.
            realmResults.removeChangeListeners();
        }
        super.onDestroy();
    }

    /**
     * Reads only the first MyBaseAll record. Each "backsection" config replaces the adapter data,
     * so the last matching one wins.
     */
    private void initBaseAllConfig() {
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isEmpty(myBaseAlls)) {
            return;
        }
        MyBaseAll myBaseAll = myBaseAlls.get(0);
        if (myBaseAll != null) {
            RealmList<SendBackConfig> sendBackConfigs = myBaseAll.getBack_section();
            for (int i = 0; i < sendBackConfigs.size(); i++) {
                SendBackConfig sendBackConfig = sendBackConfigs.get(i);
                if (sendBackConfig != null && sendBackConfig.getType().equals("backsection")) {
                    notifyDataSetChanged(sendBackConfig.getUsers());
                }
            }
        }
    }
	/**
	 * Reapplies the current search text, so new data appears already filtered.
	 */
	public synchronized void notifyDataSetChanged(List<MyUser> mData) {
		selectUserHasImageAdatper.setData(mData);
		selectUserHasImageAdatper
				.setFilter(mSearchEt.getText().toString());
		selectUserHasImageAdatper.notifyDataSetChanged();
	}
	/**
	 * 拼接选中人员的id和名称
	 */
	private void getUserFormation() {
		// For selected ids 5 and 9 this gives "5,9", with the trailing comma cut off. An empty
		// selection leaves the earlier values untouched.
		StringBuffer userIds = new StringBuffer();
		StringBuffer userNames = new StringBuffer();
		int size = mSelectUsers.size();
		for (int i = 0; i < size; i++) {
			MyUser Users = mSelectUsers.get(i);
			userIds.append(Users.getId()).append(",");
			userNames.append(Users.getName()).append(",");
		}
		if (userIds.length() > 0) {
			mTodoUserId = userIds.substring(0, userIds.length() - 1);
			mUserName = userNames.substring(0, userNames.length() - 1);
		}
	}
}
