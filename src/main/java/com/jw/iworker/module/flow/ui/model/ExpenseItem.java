/*
 * Models one field of a flow form. It builds the field's row view, opens the editor matching its
 * type code when the row is tapped, and records the chosen value. Every value passes through
 * putParams: system fields go straight into params under db_field_name, while custom fields go
 * into jsonObject as a key/value pair. getParams then folds jsonObject into params under
 * "field_data". onActivityResult is the single sink for results, both from started Activities and
 * from the number keyboard, which calls it directly with code 2. A tap must set currentView before
 * any result arrives, because the result handlers write to that view.
 */
package com.jw.iworker.module.flow.ui.model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.help.TimeViewHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreSelectActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.ProjectContentRelativeLayout;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpenseItem extends FiledItemModel implements Serializable {
    /**
     * Date for type "3" fields. It starts at the current time and is replaced on each pick, so
     * reopening the picker starts at the last choice.
     */
    private long time_data;
    /**
     * Timestamp used only as the type "7" default when the field has no value.
     */
    private long time_second_data;
    /**
     * Submitted values for system fields, keyed by db_field_name, plus "field_data" once getParams
     * runs.
     */
    private Map<String, Object> params;
    private boolean enable;
    /**
     * Holds the custom field's key/value pair and any looked-up names such as
     * "<field>_customer_name".
     */
    private JSONObject jsonObject;

    private String key_value;
    /**
     * Current value of the type "7" date-time wheel; it starts at now and is updated on every
     * pick.
     */
    private long startTimeLong;
    /**
     * Created lazily on the first tap of a type "2" row and reused on later taps.
     */
    private NumberKeyBoardHelper mNumberInputPopHelper;
    /**
     * The row last tapped; it is set in the click listener and read by onActivityResult.
     */
    private ContentRelativeLayout currentView;
    /**
     * Text shown on the row, filled in by getDefaultValue.
     */
    private String valueText;
    private String hintText;

    public ExpenseItem() {
        time_data = Calendar.getInstance().getTimeInMillis();
        time_second_data = System.currentTimeMillis();
        params = new HashMap<>();
        jsonObject = new JSONObject();
        startTimeLong = System.currentTimeMillis();
        valueText = "";
        hintText = "";
    }

    /**
     * The last store picked through request code 104.
     */
    public ErpUserInfoStoresModel selectedStoresModel = null;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results leave the field and its row unchanged.
        if(data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            String mInputString = data.getStringExtra("extra.param.obj.key");
            putParams(mInputString);
            currentView.setRightTextViewText(mInputString);

        } else if (requestCode == 2) {
            String num = data.getStringExtra("extra.param.obj.key");
            // For amount, positive values are stored with two decimals ("###.00": 5 -> "5.00", 0.5
            // -> ".50"). Zero or negative amounts are stored as the raw input, which the row also
            // shows.
            if ("amount".equals(db_field_name)) {
                double money = Double.parseDouble(num);
                if (money > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("###.00");
                    String value = decimalFormat.format(money);
                    putParams(value);
                } else {
                    putParams(num);
                }
            } else {
                putParams(num);
            }
            // The row always shows the raw input, so a positive amount entered as 5 is displayed
            // as "5" but stored as "5.00".
            currentView.setRightTextViewText(num);
        } else if (requestCode == 161) {
            // Only the first selected id is used, and its name is looked up in the id-to-name map.
            List<Long> managerID = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
            HashMap<Long,String> selectName = (HashMap<Long,String>) data.getSerializableExtra("extra.param.obj1.key");
            currentView.setRightTextViewText(selectName.get(managerID.get(0)));
            putParams(Long.parseLong(String.valueOf(managerID.get(0))));

        } else if(requestCode == 101){
            // For customer (101), project (103) and store (104) picks, the id goes through
            // putParams and the display name is added to jsonObject. That name is submitted inside
            // field_data.
            CustomerPassModel customerPassModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
            if (null != customerPassModel) {
                currentView.setRightTextViewText(customerPassModel.getCustomer_name());
                putParams(customerPassModel.getId());
                jsonObject.put(db_field_name + "_customer_name", customerPassModel.getCustomer_name());
            }
        }else if(requestCode == 103){
            ProjectPassModel projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
            if (null != projectPassModel) {
                currentView.setRightTextViewText(projectPassModel.getProject_name());
                putParams(projectPassModel.getId());
                jsonObject.put(db_field_name + "_project_name", projectPassModel.getProject_name());
            }
        }else if(requestCode == 104){
            // Unlike the other pickers, the store result is read from the "stores_model" extra.
            selectedStoresModel = (ErpUserInfoStoresModel) data.getSerializableExtra("stores_model");
            if (null != selectedStoresModel) {
                currentView.setRightTextViewText(selectedStoresModel.getStore_name());
                putParams(selectedStoresModel.getId());
                jsonObject.put(db_field_name + "_store_name", selectedStoresModel.getStore_name());
            }
        }
    }

    public ContentRelativeLayout getContentRelativeLayout(final Activity activity, final ViewGroup content,  View.OnClickListener onClickListener) {
        final Intent intentC = new Intent();
        // Must run before the layout is created, because it fills the valueText and hintText used
        // here.
        getDefaultValue();
        final ProjectContentRelativeLayout layout = ViewUtils.createProjectContentRelativeLayout(content, name, valueText, true);
        layout.setRightHintText(hintText);
        layout.setLeftRedTvVisible(required);
        // The tag links the row back to this item for code that only holds the view.
        layout.setTag(this);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // currentView is set before the outside listener runs and before any editor opens,
                // so the later result lands on this row.
                currentView = (ContentRelativeLayout) v;
                onClickListener.onClick(v);
                // With a blank type, only the outside listener runs and no editor opens.
                if (StringUtils.isBlank(type)) {
                    return;
                }
                clickAction(activity, content, layout, intentC);
            }
        };

        layout.setOnClickListener(onClick);
        return layout;
    }

    // 根据字段类型打开对应的输入或选择界面
    private void clickAction(final Activity activity, final ViewGroup content, final ProjectContentRelativeLayout layout, final Intent intentC) {
        Intent intent;
        // Type codes: "1" and "10" open text editors, "2" a number keyboard, "3" a date picker,
        // "7" a date-time wheel, "6" a single choice built from type_data, "5" customers, "4"
        // projects and "13" stores. Other codes do nothing.
        switch (type) {
            case "1":
                intent = EditInformationActivity.setOpenEditTextIntent(currentView.getContext(), currentView.getLeftText(),
                        currentView.getText(), 50, false);
                // Both text editor types return through request code 1, where the text is stored
                // and shown unchanged.
                activity.startActivityForResult(intent, 1);
                break;
            case "10":
                intent = new Intent(activity,EditInformationActivity.class);
                intent.putExtra("title", currentView.getLeftText());
                intent.putExtra("value" , currentView.getText());
                activity.startActivityForResult(intent, 1);
                break;
            case "2":
                if (mNumberInputPopHelper == null) {
                    // The keyboard result does not go through an Activity; its callback feeds
                    // onActivityResult with code 2 and RESULT_OK, which reuses the amount
                    // formatting there.
                    mNumberInputPopHelper = new NumberKeyBoardHelper(activity,activity.getWindow().getDecorView(),true,0,
                            2, new NumberKeyBoardHelper.Callback() {
                        @Override
                        public void callback(String result) {
                            Intent intent = new Intent();
                            intent.putExtra("extra.param.obj.key", result);
                            onActivityResult(2, Activity.RESULT_OK, intent);
                        }
                        @Override
                        public void complete() {

                        }
                    });
                    mNumberInputPopHelper.isAutoAddRmbPrefix(false);
                }
                mNumberInputPopHelper.showKeyBoardMenu();
                break;
            case "3":
                TimeViewHelper viewHelper = new TimeViewHelper(activity, content);
                viewHelper.setCallBack(new CallBack<String>() {
                    @Override
                    public void callBack(String mTimeStr) {
                        // The picked string is turned into a timestamp and reformatted as
                        // yyyy-MM-dd for both storage and display.
                        time_data = DateUtils.getLongDateTime(mTimeStr);
                        String format = DateUtils.format(time_data, "yyyy-MM-dd");
                        putParams(format);
                        layout.setRightTextViewText(format);
                    }
                });
                viewHelper.showDocumentDialog(DateUtils.format(time_data, "yyyy年M月d日 EEEE"));
                break;
            case "7":
                WheelViewHelper.SelectCallBack mTaskTimeCallBack = new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {
                        // Parsed with the same pattern that seeds the wheel below, so the wheel
                        // reopens on the last pick.
                        startTimeLong = DateUtils.getLongDateTime(mTimeStr, "yyyy年M月d日 HH:mm");
                        String format = DateUtils.format(startTimeLong, "yyyy-MM-dd HH:mm");
                        putParams(format);
                        layout.setRightTextViewText(format);
                    }

                    @Override
                    public void dismissCallBack() {

                    }
                };
                WheelViewHelper mDataTimeHelper = new WheelViewHelper(activity, content);
                mDataTimeHelper.setTime(DateUtils.format(startTimeLong, "yyyy年M月d日 HH:mm"), 5, 1);
                mDataTimeHelper.setCallBack(mTaskTimeCallBack);
                mDataTimeHelper.showSelectDialog();
                break;
            case "6":
                List<SingleSelectInfo> mProjectTypes = new ArrayList<>();
                // The default entry always comes first. Each element of the type_data array is
                // parsed as an object, and all of its values become options, e.g.
                // [{"a":"X","b":"Y"}] adds X and Y. On a parse error a toast is shown and the
                // wheel still opens with the options gathered so far.
                mProjectTypes.add(SingleSelectInfo.mDefaultInfo);
                try {
                    List<String> jsonObjects = JSONObject.parseArray(type_data, String.class);
                    for (String jsonObject : jsonObjects) {
                        Collection<Object> values = JSONObject.parseObject(jsonObject).values();
                        for (Object value : values) {
                            SingleSelectInfo info = new SingleSelectInfo(value.toString(), 0, false);
                            mProjectTypes.add(info);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("项目模版解析异常");
                }
                WheelViewHelper mSourceWheelViewHelper = new WheelViewHelper(activity, content);
                mSourceWheelViewHelper.setSingleSelectStrings(mProjectTypes);
                mSourceWheelViewHelper.setTime("", 1, 2);
                mSourceWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String extra, int selectIndex) {
                        // Choosing "无" stores an empty string, but the row still displays "无".
                        if ("无".equals(extra)) {
                            putParams("");
                        } else {
                            putParams(extra);
                        }
                        layout.setRightTextViewText(extra);

                    }

                    @Override
                    public void dismissCallBack() {

                    }
                });
                mSourceWheelViewHelper.showSelectDialog();

                break;
            case "5":
                // intentC is created once per layout and reused on every tap, so its extras
                // persist between clicks.
                intentC.setClass(activity, PPCCustomerActivity.class);
                intentC.putExtra("extra.param.type.key",4);
                intentC.putExtra("need_replay",true);

                activity.startActivityForResult(intentC, 101);
                break;
            case "4":
                intentC.setClass(activity, PPCProjectActivity.class);
                intentC.putExtra("extra.param.type.key",5);
                intentC.putExtra("need_replay",true);

                activity.startActivityForResult(intentC, 103);

                break;
            case "13":
                intentC.setClass(activity, StoreSelectActivity.class);
                intentC.putExtra("request_url","erp_basic/get_user_can_view_store_list.json");
                activity.startActivityForResult(intentC, 104);

                break;
        }
    }

    /**
     * Runs each time the row is built. An existing value is shown as is; otherwise defaults are
     * applied. Types "2", "3" and "7" also store their default, so an untouched field still
     * submits a value: for type "2" that is "0.00" when required, and otherwise the current
     * valueText, which starts as "".
     */
    private void getDefaultValue() {
        if (StringUtils.isBlank(getValue())) {
            switch (type) {
                case "1":
                    if(required){
                        hintText = "未填写";
                    }
                    break;
                case "2":
                    if(required){
                        valueText = "0.00";
                    }
                    putParams(valueText);
                    break;
                case "3":
                    valueText = DateUtils.format(time_data, "yyyy-MM-dd");
                    putParams(valueText);
                    break;
                case "7":
                    valueText = DateUtils.format(time_second_data, "yyyy-MM-dd HH:mm");
                    putParams(valueText);
                    break;
                case "6":
                    hintText = "无";
                    break;
                case "5":
                    hintText = "无";
                    break;
                case "4":
                    hintText = "无";
                    break;
                case "10":
                    if(required){
                        hintText = "未填写";
                    }
                    break;
                case "13":
                    hintText = "无";
                    break;
            }
        } else {
            valueText = getValue();
        }

    }


    public void putParams(Object stringExtra) {
        // A null value is ignored, so a missing result extra keeps the previous value.
        if (stringExtra == null) {
            return;
        }
        if (is_system) {
            params.put(db_field_name, stringExtra);
        } else {
            // Custom fields keep only one key/value pair, so each call overwrites the previous
            // value; any name entries added by onActivityResult stay alongside it.
            jsonObject.put("value" , stringExtra);
            jsonObject.put("key" , db_field_name);
        }
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Map<String, Object> getParams() {
        // field_data is attached only when jsonObject holds something, so system-only fields send
        // no field_data. The map returned is the item's own params map.
        if (jsonObject.size() > 0) {
            params.put("field_data", jsonObject);
        }
        return params;
    }

}
