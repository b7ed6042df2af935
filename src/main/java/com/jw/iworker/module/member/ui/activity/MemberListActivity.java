/*
 * Shows a paged, searchable list of members that lets the user tick members and send them an SMS.
 * The intent extras read in processIntent decide whether the list is narrowed to an id/id_type
 * pair and how rows and the create/filter actions behave. Pull-to-refresh and search both go
 * through onRefresh(int), and loadMemberListData fills the shared mMemberListData, advancing page
 * and cache_key after each successful response. Two broadcast receivers act on the same rows: one
 * syncs edits made elsewhere, and the other re-evaluates the SMS button after a check change.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.MemberViewHolder;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.member.model.MemberListModel;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.member.parse.MemberListModelParse;
import com.jw.iworker.module.member.receiver.ProcessSmsStatusReceiver;
import com.jw.iworker.module.member.receiver.SyncListDataChangeReceiver;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.SmsUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.HashMap;
import java.util.List;

public class MemberListActivity extends BaseActivity {

    @Override
    protected int getActivityTag(){
        return R.integer.MemberListActivity;
    }

    /**
     * Page size sent as "count" with every list request.
     */
    private int count = 10;
    /**
     * Next page to request; it is set to 1 on a full refresh and only increases after a non-null
     * response, so a failed request is retried for the same page.
     */
    private int page;
    /**
     * Server-side paging token returned by the previous response and echoed back on later pages.
     */
    private String cache_key = "";

    public static final String SEARCH_INPUT_TYPE = "search_input_type";
    public static final String MEMBER_LIST_ID = "member_list_id";
    public static final String MEMBER_LIST_ID_TYPE = "member_list_id_type";
    public static final int DETAIL_TYPE = 0;
    public static final int BACK_TYPE = 1;
    public static final int RECHARGE_TYPE = 2;

    private PullRecycler mRvMemberList;
    private Button mBtnSendSmS;
    private EditText mEtSearch;


    private MemberListModel mMemberListData;
    private BaseListAdapter memberListAdapter;

    /**
     * One of DETAIL_TYPE, BACK_TYPE or RECHARGE_TYPE taken from SEARCH_INPUT_TYPE; it defaults to
     * 0 (DETAIL_TYPE) when no extras are present.
     */
    private int inputType;
    private long id;
    private int id_type;
    private LinearLayoutManager layoutManager;
    private String keyWords;
    private int order_field;
    private SyncListDataChangeReceiver<MemberModel> mListDataChangeReceiver;
    private ProcessSmsStatusReceiver processSmsReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.member_list_activity;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText(getString(R.string.member_list_title));

        //默认设置新建会员
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberListActivity.this,ToolsCreateMemberActivity.class);
                intent.putExtra("object_key", ErpCommonEnum.BillType.BASE_MEMBERSHIP.getObject_key());
                // In BACK_TYPE mode the mode is forwarded to the create screen and this list is
                // closed before that screen starts.
                if(inputType == BACK_TYPE){
                    intent.putExtra(SEARCH_INPUT_TYPE,inputType);
                    finish();
                }
                startActivity(intent);
            }
        });
        mRvMemberList = (PullRecycler) findViewById(R.id.member_list_rv);
        mBtnSendSmS = (Button) findViewById(R.id.member_list_send_sms_btn);
        mEtSearch = (EditText) findViewById(R.id.member_list_search_input_et);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        processIntent();
    }

    @Override
    protected void initEvent() {
        //根据条件显示右上角的筛选
        if((id ==0 && id_type == 0 && inputType == 0) || inputType == BACK_TYPE){
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In BACK_TYPE mode the mode travels to the filter screen inside ArgsInfo and
                    // this list is closed.
                    if(inputType == BACK_TYPE){
                        FilterActivity.ArgsInfo info = new FilterActivity.ArgsInfo();
                        info.getMap().put(SEARCH_INPUT_TYPE, inputType);
                        FilterActivity.goToFilterActivity(MemberListActivity.this,"member",info);
                        finish();
                    }else{
                        FilterActivity.goToFilterActivity(MemberListActivity.this,"member");
                    }
                }
            });
        }

        mBtnSendSmS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSms();
            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i){
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Stored keywords are read by getMemberListRequestParam, so every later
                        // page request keeps the same search until it is changed again.
                        keyWords = mEtSearch.getText().toString().trim();
                        KeyBoardUtils.closeKeybord(mEtSearch, MemberListActivity.this);
                        mRvMemberList.onRefresh();
                        break;
                }
                // Returning true for every action means the editor never runs its default handling
                // for any IME action.
                return true;
            }
        });
    }

    private void sendSms() {
        // An empty result means no checked member has a phone, and in that case only a toast is
        // shown.
        String mobiles = getSelectedContactMobileListStr();
        if(!TextUtils.isEmpty(mobiles)) {
            SmsUtils.goToSendSmsPage(this, mobiles);
        }else {
            ToastUtils.showShort(getString(R.string.member_list_send_sms_invalid_contact_tip));
        }
    }

    /**
     * Joins the phones of checked members with commas, skipping empty phones. For example, if A is
     * checked with 111, B is unchecked and C is checked with 333, the buffer becomes "111,333,"
     * and the trailing comma is removed to give "111,333".
     */
    private String getSelectedContactMobileListStr() {
        List<MemberModel> members = mMemberListData.getRows();
        StringBuffer mobiles = new StringBuffer();
        if(!CollectionUtils.isEmpty(members)) {
            for (MemberModel member : members) {
                if (member.isChecked() && !TextUtils.isEmpty(member.getPhone())) {
                        mobiles.append(member.getPhone() + ",");
                }
            }
            if (mobiles.length() > 0 && ',' == mobiles.charAt(mobiles.length() - 1)) {
                mobiles = mobiles.deleteCharAt(mobiles.length() - 1);
            }

        }
        return mobiles.toString();
    }

    @Override
    protected void initData() {
        // The model must exist before initRecyclerView, because the adapter and view holders read
        // its rows list.
        mMemberListData = new MemberListModel();
        initRecyclerView();
        mRvMemberList.onRefresh();
    }

    private void processIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            inputType = bundle.getInt(SEARCH_INPUT_TYPE,0);
            // These extras are read only when some bundle exists, so id and id_type stay 0
            // otherwise.
            id = getIntent().getLongExtra(MEMBER_LIST_ID,0);
            id_type = getIntent().getIntExtra(MEMBER_LIST_ID_TYPE,0);
        }
    }

    private void loadMemberListData() {
        HashMap<String,Object> param = getMemberListRequestParam();
        NetworkLayerApi.getMemberListData(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response != null) {
                    // The parser writes into the existing model, so the adapter and both
                    // receivers, which hold its rows list, see the new data.
                    MemberListModelParse.parse(mMemberListData,response);
                    cache_key = mMemberListData.getCache_key();
                    memberListAdapter.notifyDataSetChanged();
                    page++;
                }
                // Completion is signalled on success, on a null response and on error, so the
                // refresh indicator always stops.
                mRvMemberList.onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRvMemberList.onRefreshCompleted();
            }
        });
    }

    private HashMap<String, Object> getMemberListRequestParam() {
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        // The cache key is blanked only when page is 0. A full refresh sets page to 1 but clears
        // cache_key itself.
        param.put("cache_key", page == 0 ? "":cache_key);
        if(!TextUtils.isEmpty(keyWords)) {
            param.put("search",keyWords);
        }
        param.put("count",count);
        // The narrowing pair is sent only when both values are positive. A single positive value
        // is ignored.
        if(id > 0 && id_type > 0) {
            param.put("id",id);
            param.put("id_type",id_type);
        }
        // The company id comes from preferences and falls back to 0 when it is unset.
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        return param;
    }

    private void setAllMemberCheckFlag(boolean flag) {
        if(!CollectionUtils.isEmpty(mMemberListData.getRows())) {
            for (MemberModel member : mMemberListData.getRows()) {
                member.setChecked(flag);
            }
        }
    }

    /**
     * Shows the send button if at least one loaded row is checked and hides it otherwise,
     * including when no rows are loaded. ProcessSmsStatusReceiver calls this after a selection
     * change.
     */
    public void processSmsBtnStatus(){
        boolean smsBtnShowFlag = false;
        if(!CollectionUtils.isEmpty(mMemberListData.getRows())) {
            for (MemberModel member : mMemberListData.getRows()) {
                if (member.isChecked()) {
                    smsBtnShowFlag = true;
                    break;
                }
            }
        }
        mBtnSendSmS.setVisibility(smsBtnShowFlag ? View.VISIBLE:View.GONE);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRvMemberList.setLayoutManager(layoutManager);
        mRvMemberList.addItemDecoration(new DividerItemDecoration(this, 1));
        memberListAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                View memberItemView = View.inflate(MemberListActivity.this, R.layout.item_member_list_data_view, null);
                // Each holder gets the same rows list that getDataCount measures, along with the
                // screen mode, so row taps can behave according to inputType.
                MemberViewHolder memberViewHolder = new MemberViewHolder(MemberListActivity.this, memberItemView, mMemberListData.getRows());
                memberViewHolder.setInputType(inputType);
                return memberViewHolder;
            }
            @Override
            protected int getDataCount() {
                return mMemberListData.getRows() != null ? mMemberListData.getRows().size():0;
            }
        };
        mRvMemberList.setAdapter(memberListAdapter);
        mRvMemberList.setRecyclerListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                MemberListActivity.this.onRefresh(action);
            }
        });
    }



    /**
     * Action 1 restarts from page 1: it clears rows and cache_key and redraws the empty list
     * before loading. Any other action loads the current page and appends to the rows already
     * shown.
     */
    private void onRefresh(int action){
        if(action == 1){
            page = 1;
            mMemberListData.getRows().clear();
            memberListAdapter.notifyDataSetChanged();
            cache_key = "";
            loadMemberListData();
        }else {
            loadMemberListData();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is bound to the rows list of the current mMemberListData. Items are matched
        // by equal id, and a null on either side never matches.
        mListDataChangeReceiver = new SyncListDataChangeReceiver<MemberModel>(mMemberListData.getRows()) {
            @Override
            public boolean compare(MemberModel itemDataObj, MemberModel actionDataObj) {
                return itemDataObj != null && actionDataObj != null && itemDataObj.getId() == actionDataObj.getId();
            }

            @Override
            public void onFinish(int actionType) {
                //操作类型为3时重新加载列表，其他操作仅刷新列表
                if (actionType == 3) {
                    onRefresh(1);
                } else {
                    memberListAdapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jw.iworker.sync_list_data_receiver");
        // Registered in onCreate and unregistered in onDestroy, so list changes are still received
        // while the screen is in the background.
        registerReceiver(mListDataChangeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListDataChangeReceiver != null) {
            unregisterReceiver(mListDataChangeReceiver);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // One receiver instance is reused across start/stop cycles. It is registered in onStart
        // and unregistered in onStop, so selection updates arrive only while the screen is
        // visible.
        if(processSmsReceiver == null){
            processSmsReceiver = new ProcessSmsStatusReceiver() {
                @Override
                protected void OnProcessSmsStatus() {
                    MemberListActivity.this.processSmsBtnStatus();
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jw.iworker.process_sms_status_receiver");
        registerReceiver(processSmsReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (processSmsReceiver != null) {
            unregisterReceiver(processSmsReceiver);
        }
    }
}
