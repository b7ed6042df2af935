/*
 * Shows one month's per-user return-money targets for a target type, lets the user filter rows by
 * name and edit single amounts, and posts the whole set back. Loading goes from makeParams through
 * requestReturnMoneyTargets into lDataReturnMoneyBeans and the adapter, then addUser looks up the
 * matching local MyUser records into mUser, which showSearchEt needs for filtering. mCalSelected
 * and type are shared by the load request and the submit request, so the month saved is the one on
 * screen. A row tap records mClickPosition and opens EditMoneyNumberActivity, and onActivityResult
 * writes the formatted amount back into that row.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DataReturnMoneyHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.returnMoney.model.DataReturnMoneyBean;
import com.jw.iworker.module.flow.returnMoney.view.adpter.SetTargetAdapter;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

public class SetTargetActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Selected month, starting at the current date; both the date header and every request read
     * it, and preAction and nextAction move it.
     */
    private Calendar mCalSelected = Calendar.getInstance();
    /**
     * Adapter position of the row being edited, or -1 before any row was tapped; onActivityResult
     * only writes back when it is set.
     */
    private int mClickPosition = -1;
    private static final int RQ_CODE_MONEY = 101;
    private ImageView mPreButton;
    private ImageView mNextButton;
    private TextView mTopDateTv;
    private EditText mEditText;
    private RecyclerView mRecyclerView;
    private SetTargetAdapter mSetTargetAdapter;

    public static final String TARGET_TAG = "target_tag";
    public static final String TARGET_TYPE = "target_type";
    /**
     * Every row from the last successful load, kept apart from what the adapter shows so a search
     * can filter it.
     */
    private List<DataReturnMoneyBean> lDataReturnMoneyBeans = new ArrayList<>();
    /**
     * Local user records for the loaded rows, matched by id; showSearchEt filters through these.
     */
    private List<MyUser> mUser = new ArrayList<>();
    private int type;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.SetReturnMoneyTargetActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_set_returnmoney_target;
    }

    @Override
    protected void initView() {
        // Defaults to 1 when the caller passes no type; the same value is sent when loading and
        // when saving.
        type = getIntent().getIntExtra(TARGET_TYPE, 1);
        String targetTag = getIntent().getStringExtra(TARGET_TAG);
        // Without this guard a missing tag would put "null" into the title; with an empty tag it
        // reads "设置目标".
        if (targetTag == null) {
            targetTag = "";
        }
        setText("设置" + targetTag + "目标");
        setLeftText(R.string.is_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSend();
            }
        });
        mPreButton = (ImageView) findViewById(R.id.btn_pre_day);
        mNextButton = (ImageView) findViewById(R.id.btn_next_day);
        mTopDateTv = (TextView) findViewById(R.id.tv_Top_Date);
        mEditText = (EditText) findViewById(R.id.search_et);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEvent() {
        // Sets the header once here; after that, only the month buttons update it.
        mTopDateTv.setText(DateUtils.format(mCalSelected.getTime(), "yyyy年M月"));
        mPreButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mSetTargetAdapter = new SetTargetAdapter();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(mSetTargetAdapter);
        mSetTargetAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                mClickPosition = position;
                Intent it_text = new Intent();
                // Passed to the money editor as its "textNumber" extra.
                it_text.putExtra("textNumber", 4);
                it_text.setClass(SetTargetActivity.this, EditMoneyNumberActivity.class);
                startActivityForResult(it_text, RQ_CODE_MONEY);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSearchEt(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the first load after the adapter exists, because the response handler writes
        // straight into it.
        getData();
    }

    @Override
    protected void initData() {
    }

    private void getData() {
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestReturnMoneyTargets(makeParams(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The view may already be gone when the response arrives, so the spinner is only
                // stopped if it exists.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed response keeps the previous month's rows and users. The list
                // can then still show data that does not belong to the new month.
                if (response != null) {
                    List<DataReturnMoneyBean> mDataBeanList = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        if (jsonObject != null) {
                            DataReturnMoneyBean dataReturnMoneyBean = DataReturnMoneyHelper.returnMoneyParsWithJson(jsonObject);
                            if (dataReturnMoneyBean != null) {
                                mDataBeanList.add(dataReturnMoneyBean);
                            }
                        }
                    }
                    // Rows that parse to null are dropped, so the list can hold fewer rows than
                    // the response. Any text still in the search box is not reapplied, so the full
                    // list is shown.
                    lDataReturnMoneyBeans = mDataBeanList;
                    mSetTargetAdapter.refreshWithLocalData(lDataReturnMoneyBeans);
                    // Rebuilt after the rows change so that searching works on the users of the
                    // month just loaded.
                    mUser = addUser(lDataReturnMoneyBeans);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private Map<String, Object> makeParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("year", DateUtils.format(mCalSelected.getTime(), "yyyy"));
        // Month without a leading zero, so March is sent as "3", in the same form as t_month on
        // submit.
        params.put("month", DateUtils.format(mCalSelected.getTime(), "M"));
        params.put("type", type);
        return params;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data Intent leaves the row unchanged.
        if (data != null) {
            switch (requestCode) {
                case RQ_CODE_MONEY:
                    String content = (String) data.getExtras().get("extra.param.obj.key");
                    if (mClickPosition != -1) {
                        // The position is looked up in the adapter's current list, which may be a
                        // filtered search result rather than the full list.
                        DataReturnMoneyBean lDataReturnMoneyBean = mSetTargetAdapter.getDataAtPosition(mClickPosition);
                        content = formatMoney(content);
                        lDataReturnMoneyBean.setAmount(content);
                        mSetTargetAdapter.notifyItemChanged(mClickPosition);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Pads amounts that have a decimal point to four decimal places, and turns blank input into
     * "0.0000". For "12.5", indexOf(".") is 2 and the length is 4, so count starts at 4 - 2 - 1 =
     * 1 and three zeros are added, giving "12.5000". Input without a point, such as "12", and
     * input with four or more decimals are returned unchanged.
     */
    private String formatMoney(String amount) {
        if (StringUtils.isBlank(amount)) {
            amount = "0.0000";
        } else if (amount.contains(".")) {
            int count = amount.length() - amount.indexOf(".") - 1;
            for (; count < 4; count ++) {
                amount = amount + "0";
            }
        }
        return amount;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pre_day:
                preAction();
                break;
            case R.id.btn_next_day:
                nextAction();
                break;
            default:
                break;
        }
    }
    //姓名查询
    public void showSearchEt(final String search) {
        final ArrayList<DataReturnMoneyBean> mSearchDatas = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mUser)) {
            for (MyUser u : mUser) {
                String mSearchStr = u.getFirstLetter().toUpperCase().concat(u.getFirstLetter().toLowerCase()).concat(u.getName());
                if (StringUtils.isNotBlank(u.getFullname())) {
                    String mobileStr = "|".concat(u.getFullname());
                    mSearchStr = mSearchStr.concat(mobileStr);
                }
                if (StringUtils.isNotBlank(u.getEmail())) {
                    String emialStr = "|".concat(u.getEmail().toLowerCase(Locale.getDefault()));
                    mSearchStr = mSearchStr.concat(emialStr);
                }
                if (mSearchStr.contains(search)) {
                    for (DataReturnMoneyBean mSearchData : lDataReturnMoneyBeans) {
                        // Rows link to users by id, so one user can bring in several rows if their
                        // ids repeat.
                        if (mSearchData.getId() == u.getId()) {
                            mSearchDatas.add(mSearchData);
                        }
                    }
                }
            }
        }
        // Both branches hand the adapter a list, so an empty match clears the rows on screen.
        if (CollectionUtils.isEmpty(mSearchDatas)) {
            mSetTargetAdapter.refreshWithLocalData(new ArrayList<>());
        } else {
            mSetTargetAdapter.refreshWithLocalData(mSearchDatas);
        }
    }

    //用户匹配
    public List<MyUser> addUser(List<DataReturnMoneyBean> mDatas) {
        List<MyUser> mOrmUsers = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            DataReturnMoneyBean mDataReturnMoney = mDatas.get(i);
            try {
                MyUser mOrmUser = DbHandler.findById(MyUser.class, mDataReturnMoney.getId());
                mOrmUsers.add(mOrmUser);
            } catch (Exception e) {
            }
        }
        return mOrmUsers;
    }

    /**
     * Steps back one month, updates the header, and reloads. nextAction mirrors this one month
     * forward.
     */
    private void preAction() {
        Date d = DateUtils.dateAdd(mCalSelected.getTime(), Calendar.MONTH, -1);
        mCalSelected.setTime(d);
        mTopDateTv.setText(DateUtils.format(d.getTime(), "yyyy年M月"));
        getData();
    }

    private void nextAction() {
        Date d = DateUtils.dateAdd(mCalSelected.getTime(), Calendar.MONTH, 1);
        mCalSelected.setTime(d);
        mTopDateTv.setText(DateUtils.format(d.getTime(), "yyyy年M月"));
        getData();
    }

    //发送请求
    public void toSend() {
        org.json.JSONObject json = new org.json.JSONObject();
        for (DataReturnMoneyBean mDataReturnMoney : mSetTargetAdapter.getData()) {
            try {
                // The "" + prefix turns the numeric id into the string key that org.json needs.
                json.put("" + mDataReturnMoney.getId(), mDataReturnMoney.getAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The progress dialog stays up until either the success or the error callback dismisses
        // it.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.sendReturnMoneyTargets(prepareParams(json), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // The screen closes on any success callback, but the toast appears only when the
                // body is not null. On error the screen stays open so the user can try again.
                if (response != null) {
                    ToastUtils.showShort("设置成功");
                }
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort("设置失败");
            }
        });
    }

    /**
     * Wraps the payload under the single form field "data" as a JSON string holding t_type,
     * t_year, t_month and t_data. If building it throws JSONException, the map is returned without
     * "data".
     */
    private Map<String, Object> prepareParams(org.json.JSONObject jsonObject) {
        Map<String, Object> sendParam = new HashMap<>();
        org.json.JSONObject jsons = new org.json.JSONObject();
        try {
            jsons.put("t_type", type);
            jsons.put("t_year", DateUtils.format(mCalSelected.getTime(), "yyyy"));
            jsons.put("t_month", DateUtils.format(mCalSelected.getTime(), "M"));
            jsons.put("t_data", jsonObject);
            sendParam.put("data", jsons.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendParam;
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
