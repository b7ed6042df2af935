/*
 * Shows the detail of one item needing attention: its name and a list of reason messages, both
 * taken from a serialized object passed in the launching intent. initData copies the object's id
 * and id_type into fields, fills the name row and builds one styled row per message, with a thin
 * separator between rows. The name row's click handler and the arrow visibility apply the same
 * test to those fields, so the arrow shows exactly when a tap opens DashBoardActivity for that id.
 */
package com.jw.iworker.module.erpSystem.dashBoard.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpNeedAttentionObjectListMsgInfo;
import com.jw.iworker.util.ViewUtils;

import java.util.List;

public class NeedAttentionObjDetailActivity extends BaseActivity {
    private TextView mTvAttentionObjName;
    private TextView mTvAttentionReason;
    private LinearLayout mLlNameContainer;
    private LinearLayout mLlReasonContainer;
    /**
     * Both stay 0 when no object arrives, which disables navigation and hides the arrow.
     */
    private long id;
    private int id_type;

    @Override
    protected int getActivityTag() {
        return R.integer.NeedAttentionObjDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_erp_statistics_need_obj_detail;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        mLlNameContainer = (LinearLayout) findViewById(R.id.erp_statistics_need_attention_obj_name_container_ll);
        mTvAttentionObjName = (TextView) findViewById(R.id.erp_statistics_need_attention_obj_name_tv);
        mLlReasonContainer = (LinearLayout) findViewById(R.id.erp_statistics_need_attention_obj_reason_container_ll);
    }

    @Override
    protected void initEvent() {
        mLlNameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only for a nonzero id and an id_type that is nonzero and below 4; any
                // other values make the tap do nothing.
                if (id != 0 && id_type != 0 && id_type < 4) {
                    Intent intent = new Intent(NeedAttentionObjDetailActivity.this,DashBoardActivity.class);
                    // The long id is narrowed to int here, so an id outside int range would arrive
                    // changed.
                    intent.putExtra("id", (int) id);
                    intent.putExtra("id_type", id_type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With no extra under this key, attentionObj is null, nothing is filled in and the arrow
        // is hidden below.
        ErpNeedAttentionObjectListMsgInfo attentionObj = (ErpNeedAttentionObjectListMsgInfo) getIntent().getSerializableExtra("attention_boj_data");
        if (attentionObj != null) {
            id = attentionObj.getId();
            id_type = attentionObj.getId_type();
            String name = attentionObj.getName();
            setText(name);
            List<String> msgList = attentionObj.getMsgList();
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null to setText.
            mTvAttentionObjName.setText("" + name);
            addReasonTv(msgList);
        }
        // Mirrors the click guard in initEvent.
        if (id ==0 || id_type == 0 || id_type >= 4) {
            findViewById(R.id.erp_statistics_need_attention_obj_arrow_iv).setVisibility(View.INVISIBLE);
        }
    }

    private void addReasonTv(List<String> msgList) {
        // A null or empty list adds no rows.
        if (msgList != null && msgList.size() > 0) {
            for (int i = 0; i < msgList.size(); i++) {
                // A separator goes before every row except the first, so three messages give three
                // rows and two lines.
                if (i > 0) {
                    mLlReasonContainer.addView(getSeparationLineView());
                }
                TextView reasonTv = getReasonTv(msgList.get(i));
                mLlReasonContainer.addView(reasonTv);
            }
        }
    }

    private TextView getReasonTv(String reason) {
        TextView textView = new TextView(NeedAttentionObjDetailActivity.this);
        textView.setText(reason);
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(ViewUtils.dip2px(NeedAttentionObjDetailActivity.this, 20), 0, 0, 0);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Each row is full width with a fixed 56dp height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(NeedAttentionObjDetailActivity.this, 56));
        textView.setLayoutParams(params);

        Drawable drawable = getResources().getDrawable(R.mipmap.erp_statistics_mine);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(ViewUtils.dip2px(NeedAttentionObjDetailActivity.this, 8));

        return textView;
    }


    public View getSeparationLineView() {
        View view = new View(this);
        view.setBackgroundColor(Color.parseColor("#dddddd"));
        // The height of 1 is in raw pixels, not dp, so the line stays one pixel thick on any
        // screen density.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }
}
