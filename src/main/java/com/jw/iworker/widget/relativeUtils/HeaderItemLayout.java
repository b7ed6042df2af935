/*
 * Fills a titled list with read-only rows that describe a flow's custom fields or an expense's
 * items, one row per entry, using the inherited row builders. Customer, project and store values
 * become clickable rows that open the matching detail screen through the shared createItemTextView
 * overload, keyed by the internal codes 4, 5 and 11; every other value becomes a plain row. The
 * two add methods read different type codes, so the same number means different things in each.
 */
package com.jw.iworker.widget.relativeUtils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreDetailActivity;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.List;

public class HeaderItemLayout extends TitleLinearLayout {
    public HeaderItemLayout(Context context) {
        super(context);
    }

    public HeaderItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFlowFileds(MyFlow mMyFlow) {

        // Checks run in a fixed order: a customer wins over a project, which wins over field type
        // 14 (linked workflows), then a store JSON string, then field type 12 with a value (shown
        // through addAttendItemView), and finally a plain text row.
        List<MyCustomFlowField> flowFields = mMyFlow.getFields();
        if (flowFields != null) {
            // One try wraps the whole loop, so an exception on any field skips all remaining
            // fields while rows already added stay on screen.
            try {
                for (int i = 0; i < flowFields.size(); i++) {
                    MyCustomFlowField flowField = flowFields.get(i);
                    if (flowField.getCustomer() != null) {
                        createItemTextView(flowField.getField_name(), flowField.getCustomer().getCustomer_name(), 4, flowField.getCustomer().getId(), flowField.getCustomer().isCan_view());
                    } else if (flowField.getProject() != null) {
                        createItemTextView(flowField.getField_name(), flowField.getProject().getProject_name(), 5, flowField.getProject().getId(), flowField.getProject().isCan_view());
                    }else if("14".equals(flowField.getField_type())){
                        createItemTextViewWorkFlow(flowField);
                    } else if (StringUtils.isNotBlank(flowField.getStore())) {
                        // The store is parsed from its JSON text and the model itself is handed to
                        // the row, so the detail screen receives the parsed object rather than the
                        // text.
                        ErpUserInfoStoresModel selectedStoresModel = JSONObject.parseObject(flowField.getStore(), ErpUserInfoStoresModel.class);
                        createItemTextView(flowField.getField_name(), selectedStoresModel.getName(), 11, selectedStoresModel.getId(), true, selectedStoresModel);
                    } else if ("12".equals(flowField.getField_type()) && StringUtils.isNotBlank(flowField.getField_value())) {
                        addAttendItemView(flowField.getField_name(), flowField.getField_value());
                    } else {
                        addItemView(flowField.getField_name(), StringUtils.isNotBlank(flowField.getField_value()) ? flowField.getField_value() : "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 关联流程按 名称(编号) 拼接后显示
     */
    private void createItemTextViewWorkFlow(MyCustomFlowField flowField){
        // Each array entry with both a non-blank name and a non-blank num adds name(num) followed
        // by a space; for entries {name: A, num: 7} and {name: B} the text is "A(7) " with the
        // trailing space kept, because entries missing either part are dropped.
        String fieldValue = flowField.getFlow();
        StringBuffer sb = new StringBuffer();
        JSONArray jsonArray = JSONArray.parseArray(fieldValue);
        for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String name = jsonObject.getString("name");
            String num = jsonObject.getString("num");

            if(StringUtils.isNotBlank(name)&&StringUtils.isNotBlank(num)){
                sb.append(name);
                sb.append("(");
                sb.append(num);
                sb.append(") ");
            }
        }
        addItemView(flowField.getField_name(), sb.toString());
    }



    public void addExpenseFileds(List<ExpenseItem> expenseItemList) {
        if (expenseItemList != null) {
            for (int i = 0; i < expenseItemList.size(); i++) {
                ExpenseItem expenseItem = expenseItemList.get(i);
                // The id for the detail screen comes from the id key of the key_value JSON;
                // without that key postId stays 0.
                String key_value = expenseItem.getKey_value();
                long postId = 0;
                JSONObject jsonObject = JSON.parseObject(key_value);
                if (jsonObject != null && jsonObject.containsKey("id")) {
                    postId = Long.valueOf(jsonObject.getString("id"));
                }
                // Expense type 13 maps to the store row (11) and passes the raw key_value text,
                // type 5 maps to the customer row (4) and type 4 to the project row (5). For these
                // three types a blank key_value adds no row at all, and a blank value adds a plain
                // empty row.
                if ("13".equals(expenseItem.getType())) {
                    if (StringUtils.isNotBlank(key_value)) {
                        if (StringUtils.isBlank(expenseItem.getValue())) {
                            addItemView(expenseItem.getName(), "");
                        } else {
                            createItemTextView(expenseItem.getName(), expenseItem.getValue(), 11,
                                    postId, true, key_value);
                        }
                    }
                } else if ("5".equals(expenseItem.getType())) {
                    if (StringUtils.isNotBlank(key_value)) {
                        if (StringUtils.isBlank(expenseItem.getValue())) {
                            addItemView(expenseItem.getName(), "");
                        } else {
                            createItemTextView(expenseItem.getName(), expenseItem.getValue(), 4, postId, true);
                        }
                    }
                } else if ("4".equals(expenseItem.getType())) {
                    if (StringUtils.isNotBlank(key_value)) {
                        if (StringUtils.isBlank(expenseItem.getValue())) {
                            addItemView(expenseItem.getName(), "");
                        } else {
                            createItemTextView(expenseItem.getName(), expenseItem.getValue(), 5, postId, true);
                        }
                    }
                } else {
                    addItemView(expenseItem.getName(), StringUtils.isNotBlank(expenseItem.getValue()) ? expenseItem.getValue() : "");
                }

            }
        }

    }

    private ContentRelativeLayout createItemTextView(final String key, final String value, final int type, final long postId, boolean canView) {
        return createItemTextView(key, value, type, postId, canView, null);
    }

    /**
     * Builds a row whose click opens the detail screen for its code: 4 and 5 send apptype_key and
     * postId, and 11 sends the store object. Any other code gives a row whose click does nothing.
     */
    private ContentRelativeLayout createItemTextView(final String key, final String value, final int type, final long postId, boolean canView, final Object object) {
        ContentRelativeLayout itemView = addItemView(key, value, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 4) {
                    Intent intent = new Intent(context, NewCustomerDetailActivity.class);
                    intent.putExtra("apptype_key", 4);
                    intent.putExtra("id", postId);
                    context.startActivity(intent);
                } else if (type == 5) {
                    Intent intent = new Intent(context, ProjectDetailActivity.class);
                    intent.putExtra("apptype_key", 5);
                    intent.putExtra("id", postId);
                    context.startActivity(intent);
                }else if (type == 11) {
                    Intent intent = new Intent(context, StoreDetailActivity.class);
                    // A parsed store model goes under STORE_DETAIL and raw JSON text under
                    // STORE_KEY_VALUE; any other object, including null, starts the screen without
                    // either extra.
                    if (object instanceof ErpUserInfoStoresModel) {
                        intent.putExtra(StoreDetailActivity.STORE_DETAIL, (ErpUserInfoStoresModel) object);
                    } else if (object instanceof String) {
                        intent.putExtra(StoreDetailActivity.STORE_KEY_VALUE, (String) object);
                    }
                    context.startActivity(intent);
                }
            }
        });
        // When canView is false the row is disabled and shows no arrow.
        itemView.setEnabled(canView);
        itemView.setShowArrow(canView);

        return itemView;
    }


}
