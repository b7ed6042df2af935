/*
 * Builds a vertical list of approver rows from custom audit models and records, per audit level,
 * which user was picked. Clicking a row remembers it and starts SelectDGOUserActivity for a result
 * with TOOLS_AUDIT_REQUESTCODE, limited to the users parsed from that model's audit scope. The
 * hosting activity must pass the returned Intent to onActivityResult, which shows the chosen name
 * on the remembered row and stores the level and user id that getSendAuditUser turns into a JSON
 * array.
 */
package com.jw.iworker.commonModule.form.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.business.SelectCustomAuditUtils;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsBullAuditLayout extends LinearLayout{
    public static final int TOOLS_AUDIT_REQUESTCODE = 10011;
    private ContentRelativeLayout mCurrentClickNodeView;
    /**
     * Maps each row's level number, taken from its tag, to the selected user id; picking again for
     * the same level overwrites the earlier id.
     */
    private HashMap<Integer,Long> mAuditUserMap;
    public ToolsBullAuditLayout(Context context) {
        this(context, null);
    }

    public ToolsBullAuditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolsBullAuditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initData();
    }

    private void initData(){
        mAuditUserMap = new HashMap<>();
    }

    public JSONArray getSendAuditUser(){
        return SelectCustomAuditUtils.getAuditUserArray(mAuditUserMap);
    }


    /**
     * Desc: 加载审批节点 view
     * <p/>
     * <p/>
     */
    public void loadAuditViews(List<CustomAuditModel> customAuditModelList) {
        // A null or empty list adds nothing, and rows already present are never removed, so a
        // second call appends another set of rows.
        if (CollectionUtils.isNotEmpty(customAuditModelList)) {
            for (CustomAuditModel customAuditModel : customAuditModelList) {
                if (customAuditModel != null) {

                    // Only models whose audit type is 11 get a row; all others are skipped.
                    if (customAuditModel.getAudit_type() == 11) {
                        addDynamicNode(customAuditModel);
                    }
                }
            }
        }
    }

    /**
     * 动态加载 审批人员节点 数据
     *
     * @param customAuditModel
     */
    private void addDynamicNode(final CustomAuditModel customAuditModel) {
        ContentRelativeLayout nodeLayout = new ContentRelativeLayout(getContext());
        nodeLayout.setLeftTextViewText(String.format(getContext().getString(R.string.erp_custom_audit_level), customAuditModel.getLevel_no()));
        nodeLayout.setRightHintText(customAuditModel.getInfo());
        nodeLayout.setTag(customAuditModel.getLevel_no());
        nodeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the clicked row tells onActivityResult which level the returned
                // selection belongs to; only the most recent click is kept.
                mCurrentClickNodeView = (ContentRelativeLayout) view;
                Intent intent = new Intent();
                intent.setClass(getContext(), SelectDGOUserActivity.class);
                String mUserIds = SelectCustomAuditUtils.parseUserIds(customAuditModel.getAudit_scope());
                intent.putExtra("user_id_can_view", mUserIds);
                intent.putExtra("user_id_can_view_boolean", true);
                intent.putExtra("single_user", true);
                intent.putExtra("select_holder_layout", 0);
                ((BaseActivity) getContext()).startActivityForResult(intent, TOOLS_AUDIT_REQUESTCODE);
            }
        });
        addView(nodeLayout);
    }


    public void onActivityResult(Intent data){
        List<Long> users = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
        Map<Long,String> names  = (Map<Long,String>) data.getSerializableExtra("extra.param.obj1.key");
        // Only the first returned user is used, matching the single_user extra sent in onClick.
        if (users.size() > 0) {
            mCurrentClickNodeView.setRightTextViewText(names.get(users.get(0)));
            // The tag was set from getLevel_no in addDynamicNode, so unboxing it gives back the
            // level used as the map key.
            int tag = (int) mCurrentClickNodeView.getTag();
            mAuditUserMap.put(tag,users.get(0));
        }
    }
}
