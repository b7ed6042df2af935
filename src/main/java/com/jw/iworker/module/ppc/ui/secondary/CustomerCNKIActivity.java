/*
 * Lets the user type a customer name, check it against the server, and hand the typed text back to
 * the caller. The title and any starting text arrive as intent extras read in initData, and the
 * header built in addFixedHeadView supplies the input field and the search trigger that initData
 * wires up. A search posts the company id and the name, replaces mListData with the returned rows
 * and redraws the list. Each row is kept as a JSON string and parsed again when CustomerNameHolder
 * binds it. The confirm button returns the current text with RESULT_OK under the key
 * extra.param.obj.key.
 */
package com.jw.iworker.module.ppc.ui.secondary;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerCNKIActivity extends BaseListActivity<String> {
    /**
     * Intent extra key for the screen title that initData passes to setText; EDIT_NAME below is
     * the key for the text to prefill.
     */
    public  static String TITLE_NAME="title_name";
    public  static String EDIT_NAME="edit_name";
    private EditText mContextEt;
    private TextView mActionText;
    @Override
    protected int getActivityTag() {
        return R.integer.CustomerCNKIActivity;
    }

    @Override
    protected View addFixedHeadView() {
        // Both fields are assigned only here, and initData dereferences them, so this header must
        // be built before initData runs.
        View view=View.inflate(activity,R.layout.customer_cnki_activity,null);
        mContextEt= (EditText) view.findViewById(R.id.edit_text);
        mContextEt.setHint(R.string.cnki_customer_name_input);
        mActionText= (TextView) view.findViewById(R.id.action_edit_text);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        setText(getIntent().getStringExtra(TITLE_NAME));
        String text = getIntent().getStringExtra(EDIT_NAME);
        if(StringUtils.isNotBlank(text)){
            mContextEt.setText(text);
            // Moves the cursor to the end of the prefilled text; for "abc" the selection index is
            // 3.
            mContextEt.setSelection(text.length());
        }
        KeyBoardUtils.openKeybord(mContextEt, IworkerApplication.getContext());
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(mContextEt, IworkerApplication.getContext());
                Intent intent=new Intent();
                // Returns the text as typed, even when blank; only the search path rejects blank
                // input.
                intent.putExtra("extra.param.obj.key",mContextEt.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.closeKeybord(mContextEt, IworkerApplication.getContext());
                // Blank or whitespace-only input shows a toast and sends no request, so the list
                // keeps its last results.
                if(StringUtils.isNotBlank(mContextEt.getText().toString())){
                    getListForNet();
                }else {
                    ToastUtils.showShort(getString(R.string.cnki_customer_name_is_empty));
                }
            }
        });
        // The list is filled only by getListForNet, so paging and pull-to-refresh are turned off.
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View itemView= View.inflate(activity,R.layout.customer_cnki_list_item,null);
        return new CustomerNameHolder(itemView);
    }

    class CustomerNameHolder extends BaseViewHolder {
        TextView textTitleName;
        TextView textLeft;
        TextView textRight;
        public CustomerNameHolder(View itemView) {
            super(itemView);
            textTitleName= (TextView) itemView.findViewById(R.id.text_title_name);
            textLeft= (TextView) itemView.findViewById(R.id.text_left);
            textRight= (TextView) itemView.findViewById(R.id.text_right);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            // The row is parsed on every bind; if parsing yields null, the recycled views keep
            // whatever they showed before.
            String item = mListData.get(position);
            JSONObject jsonObject = JSON.parseObject(item);
            if(jsonObject!=null){
                textTitleName.setText(jsonObject.getString("customer_name"));
                textLeft.setText(String.format(CustomerCNKIActivity.this.getString(R.string.cnki_customer_manager_name),jsonObject.getString("manager_name")));
                // The date field is read as a number and formatted as year-month-day; fastjson's
                // getDoubleValue gives 0 when the key is absent.
                textRight.setText(String.format(CustomerCNKIActivity.this.getString(R.string.cnki_customer_data),DateUtils.format(jsonObject.getDoubleValue("date"),"yyyy-MM-dd")));
            }
        }
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.cnki_customer_name_title);
    }

    @Override
    public void onRefresh(int action) {
        // Does not fetch anything; it only redraws the current mListData and ends the refresh
        // state.
        notifyDataSetChanged();
        onRefreshCompleted();
    }

    private void getListForNet() {
        Map<String, Object> map=new HashMap<>();
        // Falls back to company id 0 when none is stored.
        map.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        map.put("customer_name", mContextEt.getText().toString());
        NetworkLayerApi.checkCustomerName(map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                // The list is cleared first, so a new search replaces the previous results instead
                // of adding to them. An empty response therefore leaves the list empty and shows
                // the no-data toast.
                mListData.clear();
                if(CollectionUtils.isNotEmpty(json)){
                    // Each element of rows is kept as its JSON text, so one object becomes one
                    // string, and onBindViewHolder parses it later.
                    List<String> list = JSONArray.parseArray(json.getString("rows"), String.class);
                    mListData.addAll(list);
                }
                if(CollectionUtils.isEmpty(mListData)){
                    ToastUtils.showShort(getString(R.string.is_nodata));
                }
                onRefreshCompleted();
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the current list is left as it was; only the refresh state is ended
                // and a network error toast is shown.
                onRefreshCompleted();
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
