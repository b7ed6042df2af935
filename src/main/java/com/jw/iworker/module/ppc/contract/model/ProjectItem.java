/*
 * Models one configurable field of a project form and drives its row on screen. The public fields
 * are bound from server JSON. getContentRelativeLayout builds the row with a default value and a
 * click handler, and onActivityResult writes back what the user picked. The type code and
 * db_field_name choose the editor: a text screen, a number keyboard, a date dialog, a wheel
 * picker, or a customer, business or user chooser. Values flow through putParams into params for
 * system fields or jsonObject for custom ones, and getParams merges the two. The host activity
 * must forward results to the item whose row was last tapped, because currentView is set on click.
 */
package com.jw.iworker.module.ppc.contract.model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.help.TimeViewHelper;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.ui.ProjectContentRelativeLayout;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectItem {

    /**
     * Bound by fastjson from the field definition. type is a numeric code held as a string, and
     * type_data supplies the options for type "6".
     */
    public String name;
    public boolean enable;
    public String db_field_name;
    public boolean required;
    public String type;
    public boolean is_system;
    public String type_data;

    /**
     * Created on the first tap of a type "2" row and reused on later taps.
     */
    private NumberKeyBoardHelper mNumberInputPopHelper;
    /**
     * Row last tapped; onActivityResult writes returned text into it, so it is null until the row
     * has been clicked.
     */
    private ContentRelativeLayout currentView;
    /**
     * Starts as the moment of construction and seeds the date shown for type "3" rows; each date
     * the user picks replaces it.
     */
    private long time_data = Calendar.getInstance().getTimeInMillis();
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * user chooser uses 161 written inline.
     */
    private int RQ_CODE_TEXT = 1;
    private int RQ_CODE_AMOUNT = 2;
    private int RQ_CODE_CUSTOMER = 101;
    private int RQ_CODE_BUSINESS = 102;
    /**
     * System fields go straight into params keyed by db_field_name, while custom ones collect in
     * jsonObject until getParams nests it under def_field_values.
     */
    private Map<String, Object> params = new HashMap<>();
    private JSONObject jsonObject = new JSONObject();

    /**
     * Builds the row and stores an initial value before any input, so an untouched field still
     * submits a default. For type "3", start_date and end_date store time_data in whole seconds
     * (1500 ms becomes 1) and show the weekday form; other dates store and show yyyy-MM-dd text.
     * The manager defaults to the logged-in user and the customer to ids from the activity's
     * intent extras.
     */
    public ContentRelativeLayout getContentRelativeLayout(Activity activity, final ViewGroup contactsList, final View.OnClickListener onClickListener) {
        String rightText = "";

        String placeholder = "";
        if ("3".equals(type)) {
            rightText = DateUtils.format(time_data, "yyyy年M月d日 EEEE");
            if ("start_date".equals(db_field_name) || "end_date".equals(db_field_name)) {
                putParams(time_data / 1000L);
            } else {
                rightText = DateUtils.format(time_data, "yyyy-MM-dd");
                putParams(rightText);
            }
        } else if ("1".equals(type)) {
            // Only required text fields get the placeholder; optional ones show an empty hint.
            if (required) {
                placeholder = "未填写";
            }
        } else if ("6".equals(type)) {
            placeholder = "无";
        }
        // Field-name rules run after the type rules, so the rightText they set overrides the one
        // chosen above.
        if ("manager_id".equals(db_field_name)) {
            putParams(IntegerUtils.parse(PreferencesUtils.getPreferenceValue("iworker.userid", 0L)));
            rightText = UserHelper.getLoginUserName();
        } else if ("customer_id".equals(db_field_name)) {
            Intent intent = activity.getIntent();
            // Each extra is read only when present; without them the customer row starts empty and
            // nothing is stored for it.
            if (intent.hasExtra("apptype_postid")) {
                putParams(intent.getLongExtra("apptype_postid", 0));
            }
            if (intent.hasExtra("apptype_name")) {
                rightText = intent.getStringExtra("apptype_name");
            }
        } else if ("amount".equals(db_field_name)) {
            // The stored value is rightText as set above, not the 0.00 that the row then shows.
            putParams(rightText);
            rightText = "0.00";
        }

        final ProjectContentRelativeLayout projectContentRelativeLayout = ViewUtils.createProjectContentRelativeLayout(contactsList, name, rightText, true);

        projectContentRelativeLayout.setRightHintText(placeholder);
        projectContentRelativeLayout.setLeftRedTvVisible(required);
        // Tagging the row with this item lets code that holds only the view find the field it
        // belongs to.
        projectContentRelativeLayout.setTag(this);
        if ("2".equals(type)) {
            projectContentRelativeLayout.setShowArrow(false);
            projectContentRelativeLayout.setRightTextColor(activity.getResources().getColor(R.color.colorPrimary));
        }
        projectContentRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is remembered first so onActivityResult knows which view to
                // update; the caller's listener then runs before any editor opens.
                currentView = (ContentRelativeLayout) v;
                onClickListener.onClick(v);
                Intent intent = null;
                Intent intentC = new Intent();
                // Fields with dedicated choosers are handled here and return, so the type switch
                // below runs only for other fields. The name field allows 200 characters, against
                // 50 for other type "1" text.
                switch (db_field_name) {
                    case "name":
                        intent = EditInformationActivity.setOpenEditTextIntent(v.getContext(), currentView.getLeftText(), currentView.getText(), 200, false);
                        activity.startActivityForResult(intent, RQ_CODE_TEXT);
                        return;
                    case "customer_id":
                        intentC.setClass(activity, PPCCustomerActivity.class);
                        intentC.putExtra("extra.param.type.key", 4);
                        intentC.putExtra("need_replay", true);
                        activity.startActivityForResult(intentC, RQ_CODE_CUSTOMER);
                        return;
                    case "business_id":
                        intentC.setClass(activity, PPCBussinessActivity.class);
                        intentC.putExtra("extra.param.type.key", 13);
                        intentC.putExtra("need_replay", true);
                        activity.startActivityForResult(intentC, RQ_CODE_BUSINESS);
                        return;
                    case "manager_id":
                        intentC = new Intent(activity, SelectDGOUserActivity.class);
                        intentC.putExtra("select_holder_layout", 0);
                        intentC.putExtra("single_user", true);
                        // onActivityResult checks the same literal 161 to recognise this
                        // single-user selection.
                        activity.startActivityForResult(intentC, 161);
                        return;
                    default:
                        break;
                }
                switch (type) {
                    case "1":
                        intent = EditInformationActivity.setOpenEditTextIntent(v.getContext(), currentView.getLeftText(), currentView.getText(), 50, false);
                        activity.startActivityForResult(intent, RQ_CODE_TEXT);
                        break;
                    case "10":
                        // Type "10" opens the edit screen with explicit title and value extras
                        // instead of the helper, so no length is passed.
                        intent = new Intent(activity, EditInformationActivity.class);
                        intent.putExtra("title", currentView.getLeftText());
                        intent.putExtra("value", currentView.getText());
                        activity.startActivityForResult(intent, RQ_CODE_TEXT);
                        break;
                    case "2":
                        if (mNumberInputPopHelper == null) {
                            // The typed value is fed back through onActivityResult as an
                            // RQ_CODE_AMOUNT result, so keyboard input shares the storing path
                            // used for screen results.
                            mNumberInputPopHelper = new NumberKeyBoardHelper(activity, activity.getWindow().getDecorView(), true, 0, 2, new NumberKeyBoardHelper.Callback() {
                                @Override
                                public void callback(String value) {
                                    Intent data = new Intent();
                                    data.putExtra("extra.param.obj.key", value);
                                    onActivityResult(RQ_CODE_AMOUNT, 0, data);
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
                        // A new dialog is built on each tap and opens on the current time_data, so
                        // it starts from the last chosen date.
                        TimeViewHelper helper = new TimeViewHelper(activity, contactsList);
                        helper.setCallBack(new CallBack<String>() {
                            @Override
                            public void callBack(String result) {
                                // Same split as the initial value: start and end dates are stored
                                // in seconds, other dates as yyyy-MM-dd text.
                                if ("start_date".equals(db_field_name) || "end_date".equals(db_field_name)) {
                                    time_data = DateUtils.getLongDateTime(result);
                                    putParams(time_data / 1000L);
                                    projectContentRelativeLayout.setRightTextViewText(DateUtils.format(time_data, "yyyy年M月d日 EEEE"));
                                } else {
                                    time_data = DateUtils.getLongDateTime(result);
                                    String rightText = DateUtils.format(time_data, "yyyy-MM-dd");
                                    putParams(rightText);
                                    projectContentRelativeLayout.setRightTextViewText(rightText);
                                }
                            }
                        });
                        helper.showDocumentDialog(DateUtils.format(time_data, "yyyy年M月d日 EEEE"));
                        break;
                    case "6":

                        // The options start with the shared default entry, followed by every value
                        // of every JSON object listed in type_data. For example, one string
                        // holding an object with values X and Y yields default, X, Y. On a parse
                        // failure a toast appears and the wheel opens with whatever was added
                        // before the error.
                        final List<SingleSelectInfo> mProjectTypes = new ArrayList<>();
                        mProjectTypes.add(SingleSelectInfo.mDefaultInfo);
                        try {
                            List<String> strings = JSONObject.parseArray(type_data, String.class);
                            for (String s : strings) {
                                JSONObject jsonObject1 = JSONObject.parseObject(s);
                                Collection<Object> values = jsonObject1.values();

                                for (Object value : values) {
                                    // Every option id is 0, so the selection callback relies on
                                    // the text, not the index.
                                    SingleSelectInfo mSelectInfo = new SingleSelectInfo(value.toString(), 0, false);
                                    mProjectTypes.add(mSelectInfo);
                                }



                            }
                        }catch (Exception e) {
                            ToastUtils.showShort("项目模版解析异常");
                        }

                        WheelViewHelper mSourceWheelViewHelper = new WheelViewHelper(activity, contactsList);
                        mSourceWheelViewHelper.setSingleSelectStrings(mProjectTypes);
                        mSourceWheelViewHelper.setTime("", 1, 2);

                        mSourceWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                            @Override
                            public void callback(String s, int i) {
                                // Picking the same text used as this row's placeholder stores an
                                // empty string instead of that text, though the row still displays
                                // it.
                                if ("无".equals(s)) {
                                    putParams("");
                                }else {
                                    putParams(s);
                                }
                                projectContentRelativeLayout.setRightTextViewText(
                               s );
                            }

                            @Override
                            public void dismissCallBack() {

                            }
                        });
                        mSourceWheelViewHelper.showSelectDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        return projectContentRelativeLayout;
    }

    /**
     * The host activity must call this with results meant for the row last clicked, matched by the
     * request codes set above. Each branch reads its value from the extra.param.obj.key extra and
     * updates currentView.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RQ_CODE_TEXT) {


            String text = data.getStringExtra("extra.param.obj.key");
            putParams(text);
            currentView.setRightTextViewText(text);
        } else if (requestCode == RQ_CODE_AMOUNT) {

            String amount = data.getStringExtra("extra.param.obj.key");
            // For amount, the number is stored with two decimals through ###.00, so 5 becomes 5.00
            // and 0.5 becomes .50. A zero or negative amount stores nothing and keeps the earlier
            // value, while the row still shows the raw text.
            if ("amount".equals(db_field_name)) {
                double proportion = Double.parseDouble(amount);
                if (proportion > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("###.00");
                    putParams(decimalFormat.format(proportion));
                }
            } else {
                putParams(amount);
            }

            currentView.setRightTextViewText(amount);
        } else if (requestCode == 161) { //负责人
            // Only the first selected id is used. It goes through its string form into a long.
            List<Long> ids = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
            java.util.HashMap<Long, String> maps = (java.util.HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
            currentView.setRightTextViewText(maps.get(ids.get(0)));
            putParams(Long.parseLong(String.valueOf(ids.get(0))));
        } else if (requestCode == RQ_CODE_CUSTOMER) {// 客户
            // A null customer leaves both the row and the stored value unchanged.
            CustomerPassModel customerModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
            if(customerModel != null){
                currentView.setRightTextViewText(customerModel.getCustomer_name());
                putParams(customerModel.getId());
            }
        } else if (requestCode == RQ_CODE_BUSINESS) {
            Parameter nameIdModel = data.getParcelableExtra("extra.param.obj.key");
            String name = nameIdModel.getName();
            currentView.setRightTextViewText(name);
            putParams(nameIdModel.getId());
        }
    }

    /**
     * Null values are ignored, so a missing result never clears a stored value. A repeated call
     * overwrites the earlier value under the same db_field_name.
     */
    public void putParams(Object text) {
        if (text != null) {
            if (is_system) {
                params.put(db_field_name, text);
            } else {
                jsonObject.put(db_field_name, text);
            }
        }
    }

    /**
     * Builds a plain display row showing s, tags it with this item and registers it in the
     * caller's list.
     */
    public ContentRelativeLayout createProjectItemView(LinearLayout ll_contacts_list, String s, List<ContentRelativeLayout> elementContentRelativeLayouts) {
        ContentRelativeLayout contactsContentRelativeLayout = ViewUtils.createContentRelativeLayout(ll_contacts_list, name, s, true);
        contactsContentRelativeLayout.setTag(this);
        elementContentRelativeLayouts.add(contactsContentRelativeLayout);
        return contactsContentRelativeLayout;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDb_field_name() {
        return db_field_name;
    }

    public void setDb_field_name(String db_field_name) {
        this.db_field_name = db_field_name;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean is_system() {
        return is_system;
    }

    public void setIs_system(boolean is_system) {
        this.is_system = is_system;
    }

    /**
     * Nests custom values under def_field_values only when at least one exists. It writes into the
     * same params map, so each call returns that live map and repeated calls re-put the same
     * entry.
     */
    public Map<String, Object> getParams() {
        if (jsonObject.size() > 0) {
            params.put("def_field_values", jsonObject);
        }
        return params;
    }

    public String getType_data() {
        return type_data;
    }

    public void setType_data(String type_data) {
        this.type_data = type_data;
    }
}
