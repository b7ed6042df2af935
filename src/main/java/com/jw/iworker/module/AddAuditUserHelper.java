/*
 * Loads the audit levels for one bill object key from the server and turns each qualifying entry
 * into a tappable row inside the supplied layout. getCustomAuditLevelList sends the request, and
 * its success listener parses each entry and passes it to addDynamicNode. When a row is tapped,
 * its click handler stores that row in mCurrentClickNodeView and then starts SelectDGOUserActivity
 * on the host activity for a result, with request code 1001. Code handling that result can read
 * the tapped row through getCurrentClickNodeView.
 */
package com.jw.iworker.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.business.SelectCustomAuditUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.CustomAuditModelHelper;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class AddAuditUserHelper {

    private Activity context;
    private ContentRelativeLayout mCurrentClickNodeView;
    private LinearLayout mDynamicNodeLayout;

    public AddAuditUserHelper(Activity context, LinearLayout dynamicNodeLayout) {
        this.context = context;
        this.mDynamicNodeLayout = dynamicNodeLayout;
    }


    /**
     * When billObjectKey is blank, no request is sent and no rows are added. Rows are appended on
     * each success, so calling this twice without clearing the layout adds a second set.
     */
    public void getCustomAuditLevelList(String billObjectKey, String url) {
        if (StringUtils.isNotBlank(billObjectKey)) {
            Map<String, Object> params = new HashMap<>();
            // Company and user ids come from saved preferences and fall back to 0 when not stored.
            params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
            params.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
            params.put("object_key", billObjectKey);
            NetworkLayerApi.getCustomAuditLevelList(url,params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null response, a missing "entrys" key or an empty array leaves the
                            // layout unchanged; only a failed request shows the network error
                            // toast.
                            if (response != null && response.containsKey("entrys")) {
                                JSONArray customerAuditLevelArray = response.getJSONArray("entrys");
                                if (customerAuditLevelArray != null && customerAuditLevelArray.size() > 0) {
                                    for (int i = 0; i < customerAuditLevelArray.size(); i++) {
                                        CustomAuditModel customAuditModel = CustomAuditModelHelper.parseErpCustomerAuditModel(customerAuditLevelArray.getJSONObject(i));
                                        // Entries that fail to parse, or whose audit type is
                                        // anything other than 11, get no row.
                                        if (customAuditModel != null && customAuditModel.getAudit_type() == 11) {
                                            addDynamicNode(customAuditModel);
                                        }
                                    }
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.showNetErrorToast();
                        }
                    });
        }
    }

    /**
     * Null until a row has been tapped; after that it holds the most recently tapped row, so the
     * result handler can find the row that started the picker.
     */
    public ContentRelativeLayout getCurrentClickNodeView() {
        return mCurrentClickNodeView;
    }

    /**
     * Builds one row: the left text is the localized level label with the level number filled in,
     * the right hint is the entry's info text, and the tag keeps the level number.
     */
    private void addDynamicNode(final CustomAuditModel customAuditModel) {
        ContentRelativeLayout nodeLayout = new ContentRelativeLayout(IworkerApplication.getContext().getApplicationContext());
        nodeLayout.setLeftTextViewText(String.format(IworkerApplication.getContext().getString(R.string.erp_custom_audit_level), String.valueOf(customAuditModel.getLevel_no())));
        nodeLayout.setRightHintText(customAuditModel.getInfo());
        nodeLayout.setTag(customAuditModel.getLevel_no());
        nodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before launching so the row is known when the result arrives; a later tap
                // on another row overwrites it.
                mCurrentClickNodeView = (ContentRelativeLayout) v;
                Intent intent = new Intent();
                intent.setClass(context, SelectDGOUserActivity.class);
                // users that may be picked for this audit level
                String mUserIds = SelectCustomAuditUtils.parseUserIds(customAuditModel.getAudit_scope());

                // The extras pass the parsed user ids together with flags, including single_user,
                // and the result comes back to the host activity under request code 1001.
                intent.putExtra("user_id_can_view", mUserIds);
                intent.putExtra("user_id_can_view_boolean", true);
                intent.putExtra("single_user", true);
                intent.putExtra("select_holder_layout", 0);
                context.startActivityForResult(intent, 1001);
            }
        });
        mDynamicNodeLayout.addView(nodeLayout);
    }
}
