/*
 * Shows one member's profile (name, level, card number, contact data, spending, points and
 * balance) and lets the user recharge, edit or delete the member, or open that member's record
 * screens. initData takes either a serialized MemberModel or a bare id from the launching Intent.
 * onResume paints any cached model at once, then asks the server for fresh detail. The detail
 * reply replaces memberModel, stores it through DbHandler, reveals the edit and delete icons from
 * its "btns" array, and then fetches a form template whose header fields with no matching
 * MemberModel field are drawn as custom fields. memberModel and addViewKey are shared state read
 * by the click handlers and the request builders.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.member.parse.MemberModelHelper;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ReflectUtils;
import com.jw.iworker.util.SmsUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.AlertUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.alertView.AlertViewLikeIp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemberDetailActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData: the model key is checked first, and the id key only when
     * no model came through it.
     */
    public static String SEND_MEMBER_MODEL_PARAMETER = "send_member_model_parameter";
    public static String SEND_MEMBER_ID_PARAMETER = "send_member_id_parameter";
    private ContentRelativeLayout memberUserNameCrl;
    private ContentRelativeLayout memberPhoneNumberCrl;
    private ContentRelativeLayout memberGenderCrl;
    private ContentRelativeLayout memberBirthdayCrl;
    private TextView memberTopNameTv;
    private TextView memberTopLevelTv;
    private TextView memberTopNumberTv;
    private ContentRelativeLayout memberCartNoCrl;
    private TextView memberNodeTv;
    private TextView memberTopCumulativeNumberTv;
    private TextView memberCurrentScoreTv;
    private RelativeLayout memberCumulativeLayout;
    private RelativeLayout memberCurrentScoreLayout;
    private ImageView memberDeleterBt;
    private ImageView memberEditBt;
    private RelativeLayout memberCurrentBalanceLayout;
    private ImageView memberCurrentBalanceIv;
    private TextView memberCurrentBalanceTv;

    /**
     * Member id taken from the Intent when no model was passed. It stays 0 when that extra is
     * absent too, and getDetailParamter uses it only while memberModel is null.
     */
    private long memberId;
    /**
     * Current member: set from the Intent, then replaced by each detail reply. The click handlers
     * check it for null first, since it may still be missing until the first reply lands.
     */
    private MemberModel memberModel;
    /**
     * Set true once a detail reply lists an edit button; it is combined with addViewKey to decide
     * whether the edit icon shows.
     */
    private boolean isHasEditAuthority;
    /**
     * Labels for the phone action sheet. Index 0 sends a text message and index 1 places a call,
     * matching the positions handled in addPhoneSelectView.
     */
    private String[] mShowStr;
    private AlertViewLikeIp alertViewLikeIp;

    /**
     * View key of the edit form, taken from the template header's "add_view_key". It is passed to
     * ToolsEditMemberActivity, and the edit icon stays hidden while it is empty.
     */
    private String addViewKey;


    @Override
    protected int getActivityTag() {
        return R.integer.MemberDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_detail_layout;
    }

    @Override
    protected void initView() {
        setText(R.string.member_detail_title);
        memberUserNameCrl = (ContentRelativeLayout) findViewById(R.id.member_detail_user_name_crl);
        memberPhoneNumberCrl = (ContentRelativeLayout) findViewById(R.id.member_detail_phone_number_crl);
        memberGenderCrl = (ContentRelativeLayout) findViewById(R.id.member_detail_gender_crl);
        memberBirthdayCrl = (ContentRelativeLayout) findViewById(R.id.member_detail_birthday_crl);
        memberTopNameTv = (TextView) findViewById(R.id.member_detail_top_name_tv);
        memberTopLevelTv = (TextView) findViewById(R.id.member_detail_top_level_tv);
        memberTopNumberTv = (TextView) findViewById(R.id.member_detail_top_number_tv);
        memberCartNoCrl = (ContentRelativeLayout) findViewById(R.id.member_detail_card_number_crl);
        memberNodeTv = (TextView) findViewById(R.id.member_detail_note_tv);
        memberTopCumulativeNumberTv = (TextView) findViewById(R.id.member_detail_cumulative_number_tv);
        memberCurrentScoreTv = (TextView) findViewById(R.id.member_detail_current_score_tv);
        memberCumulativeLayout = (RelativeLayout) findViewById(R.id.member_detail_cumulative_layout);
        memberCurrentScoreLayout = (RelativeLayout) findViewById(R.id.member_detail_current_score_layout);
        memberDeleterBt = (ImageView) findViewById(R.id.member_detail_message_delete);
        memberEditBt = (ImageView) findViewById(R.id.member_detail_message_edit);

        // Both action icons start hidden and appear only when the server's "btns" list grants
        // them.
        memberDeleterBt.setVisibility(View.GONE);
        memberEditBt.setVisibility(View.GONE);
        memberCurrentBalanceLayout = getViewById(R.id.member_detail_current_balance_layout);
        memberCurrentBalanceIv = getViewById(R.id.member_detail_current_balance_iv);
        memberCurrentBalanceTv = getViewById(R.id.current_balance_tv);

    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        // The title-bar action opens the recharge screen with the member's id, name, card number
        // and phone; a tap before any model is known does nothing.
        setRightText(getString(R.string.member_button_recharge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                if (memberModel == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(MemberDetailActivity.this, MemberRechargeActivity.class);
                intent.putExtra("member_id", memberModel.getId());
                intent.putExtra("member_name", memberModel.getName());
                intent.putExtra("card_no", memberModel.getCard_no());
                intent.putExtra("phone", memberModel.getPhone());
                startActivity(intent);
            }
        });
        memberDeleterBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMemberToNet();
            }
        });
        memberEditBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberModel != null) {
                    // The edit form receives the view key from the template header and this
                    // member's id as data_id, so nothing is opened until both the model and the
                    // template reply have arrived.
                    Intent intent = new Intent(MemberDetailActivity.this, ToolsEditMemberActivity.class);
                    intent.putExtra("view_key", addViewKey);
                    intent.putExtra("data_id", memberModel.getId());
                    intent.putExtra("search_input_type", 1);
                    startActivity(intent);
                }
            }
        });
        // Each record-screen tap logs an analytics event named after this class plus a label, then
        // passes the member id and the matching total to the next screen.
        memberCumulativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(MemberDetailActivity.activity, MemberDetailActivity.activity.getClass().getSimpleName() + "-" + getString(R.string.event_member_total_expense));
                if (memberModel != null) {
                    Intent intent = new Intent(MemberDetailActivity.this, MemberRecordActivity.class);
                    intent.putExtra(MemberRecordActivity.INCOMING_MEMBER_ID, memberModel.getId());
                    intent.putExtra(MemberRecordActivity.TOTAL_EXPENSE_MONEY, memberModel.getTotal_expense());
                    startActivity(intent);
                }
            }
        });
        memberCurrentScoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(MemberDetailActivity.activity, MemberDetailActivity.activity.getClass().getSimpleName() + "-" + getString(R.string.event_member_total_score));
                if (memberModel != null) {
                    Intent intent = new Intent(MemberDetailActivity.this, MemberScoreRecordActivity.class);
                    intent.putExtra(MemberScoreRecordActivity.INCOMING_MEMBER_ID, memberModel.getId());
                    intent.putExtra(MemberScoreRecordActivity.TOTAL_SCORE_NUMBER, memberModel.getTotal_integral());
                    startActivity(intent);
                }
            }
        });
        memberCurrentBalanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(MemberDetailActivity.activity, MemberDetailActivity.activity.getClass().getSimpleName() + "-" + getString(R.string.member_detail_current_balance));
                if (memberModel != null) {
                    Intent intent = new Intent(MemberDetailActivity.this, MemberBalanceRecordActivity.class);
                    intent.putExtra(MemberBalanceRecordActivity.INCOMING_MEMBER_ID, memberModel.getId());
                    intent.putExtra(MemberBalanceRecordActivity.CURRENT_BALANCE_MONEY, memberModel.getBalance());
                    startActivity(intent);
                }
            }
        });

        // The phone row reacts only when a non-blank number is known, which is why the call branch
        // in addPhoneSelectView does not recheck the number.
        memberPhoneNumberCrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberModel != null && StringUtils.isNotBlank(memberModel.getPhone())) {
                    addPhoneSelectView();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mShowStr = new String[]{getString(R.string.send_SMS), getString(R.string.make_phone_call)};
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            memberModel = (MemberModel) bundle.getSerializable(SEND_MEMBER_MODEL_PARAMETER);
        }
        // A passed model wins; the id extra is read only when none came, and it defaults to 0.
        if (memberModel == null) {
            memberId = intent.getLongExtra(SEND_MEMBER_ID_PARAMETER, 0);
        }
        // The phone row is styled as tappable with an arrow and the primary color, unlike the
        // other rows, which setDataToView makes arrowless and grey.
        memberPhoneNumberCrl.setShowArrow(true);
        memberPhoneNumberCrl.setRightTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from recharge, edit or a record
        // screen refreshes the numbers. The cached model is painted first so the screen is filled
        // while the request runs.
        if (memberModel != null) {
            setDataToView();
        }
        getMemberDetailForNet();
    }

    /**
     * Copies each displayed member value into the views. It can run again for every new model
     * because it only overwrites view text and style.
     */
    private void setDataToView() {
        if (memberModel != null) {
            memberTopNameTv.setText(memberModel.getName());
            memberTopLevelTv.setText(memberModel.getLevel_name());
            memberTopNumberTv.setText(memberModel.getCard_no());
            memberNodeTv.setText(memberModel.getNote());
            memberNodeTv.setTextColor(getResources().getColor(R.color.no_read_text_color));
            memberNodeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            // Spending shows a yen sign and is formatted with 2 as the decimal argument; the
            // balance uses the same argument, and points go through getIntValue.
            memberTopCumulativeNumberTv.setText("\u00A5  " + ErpNumberHelper.getKeepDecimalNumStr(memberModel.getTotal_expense(), 2));
            memberCurrentScoreTv.setText(ErpNumberHelper.getIntValue(memberModel.getTotal_integral()));
            memberCurrentBalanceTv.setText(ErpNumberHelper.getKeepDecimalNumStr(memberModel.getBalance(), 2));
            memberCartNoCrl.setRightTextViewText(memberModel.getCard_no());
            memberCartNoCrl.setShowArrow(false);
            memberUserNameCrl.setRightTextViewText(memberModel.getName());
            memberUserNameCrl.setShowArrow(false);
            memberUserNameCrl.setRightTextColor(getResources().getColor(R.color.black_666));
            memberPhoneNumberCrl.setRightTextViewText(memberModel.getPhone());
            memberGenderCrl.setRightTextViewText(memberModel.getGender_name());
            memberGenderCrl.setShowArrow(false);
            memberGenderCrl.setRightTextColor(getResources().getColor(R.color.black_666));
            // The birthday string holds seconds since the epoch and is multiplied by 1000 to get
            // milliseconds, so "86400" becomes 86,400,000 ms, one day after the epoch, before it
            // is formatted as yyyy-MM-dd. A non-numeric value is caught and the row keeps its
            // previous text; an empty value skips setting the text.
            String birthday = memberModel.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                String birthdayStr = memberModel.getBirthday();
                try {
                    long birth = Long.parseLong(birthdayStr);
                    memberBirthdayCrl.setRightTextViewText(DateUtils.format(birth * 1000, "yyyy-MM-dd"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            memberBirthdayCrl.setShowArrow(false);
            memberBirthdayCrl.setRightTextColor(getResources().getColor(R.color.black_666));
        }
    }

    /**
     * Fetches the member detail. Nothing is sent when getDetailParamter returns null, that is,
     * when no company id is stored. Errors are ignored, leaving whatever is already on screen.
     */
    private void getMemberDetailForNet() {
        Map<String, Object> sendParam = getDetailParamter();
        if (sendParam != null) {
            NetworkLayerApi.getMemberDetailInfo(sendParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        // Only a reply with a "member" key replaces the model, stores it, and
                        // starts the template request. A reply without that key still updates the
                        // icons from "btns".
                        if (response.containsKey("member")) {
                            JSONObject memberDetailJson = response.getJSONObject("member");
                            if (memberDetailJson != null) {
                                memberModel = MemberModelHelper.memberModelWithDictionary(memberDetailJson);
                                if (memberModel != null) {
                                    setDataToView();
                                    DbHandler.add(memberModel);
                                }
                            }
                            // The template request reads memberModel's id. Any exception while
                            // building or sending that request is caught here, and the member
                            // fields already drawn remain.
                            try {
                                getMemberDetailTemplate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (response.containsKey("btns")) {
                            // The button list is matched as serialized JSON text, so any entry
                            // whose text contains "edit" or "delete" counts. Here the edit icon
                            // shows only if addViewKey is already known from an earlier template
                            // reply; otherwise the template reply makes that decision.
                            String btns = response.getJSONArray("btns").toJSONString();
                            if (StringUtils.isNotBlank(btns)) {
                                if (btns.contains("edit")) {
                                    isHasEditAuthority = true;
                                    if (!TextUtils.isEmpty(addViewKey))
                                        memberEditBt.setVisibility(View.VISIBLE);
                                }
                                if (btns.contains("delete")) {
                                    memberDeleterBt.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    /**
     * 删除成员
     */
    private void deleteMemberToNet() {
        // Deletion asks for confirmation first; choosing the negative button does nothing.
        AlertUtils.showConfirm(this, getString(R.string.title_tip), getString(R.string.member_is_delete), new AlertUtils.OnAlertConfirmListener() {
            @Override
            public void onPositive() {
                Map<String, Object> sendDeleteParam = getDeleteParamter();
                // Without a loaded member or a stored company id, no request is sent and no
                // message appears.
                if (sendDeleteParam != null) {
                    NetworkLayerApi.setMemberDelete(sendDeleteParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // On success the deletion is broadcast before the screen closes, so
                            // receivers of the list-sync action learn of it. The failure path only
                            // shows a toast and keeps the screen open.
                            sendDelReceiver();
                            ToastUtils.showShort(getResources().getString(R.string.member_delete_successful));
                            finish();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.showShort(R.string.is_delete_failed);
                        }
                    });
                }
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Broadcasts sync action type 2 on the list-sync action, with the current model as the payload
     * object.
     */
    private void sendDelReceiver() {
        Intent intent = new Intent();
        intent.setAction("com.jw.iworker.sync_list_data_receiver");
        intent.putExtra("sync_action_type", 2);
        intent.putExtra("sync_action_data_obj", memberModel);
        sendBroadcast(intent);
    }


    /**
     * Builds the detail request body from the stored company id and the member id. It returns null
     * when the company id is 0 or missing, so the caller skips the request. Example: with company
     * 7, no model, and memberId 15, the body is {id=15, company_id=7}.
     */
    private Map<String, Object> getDetailParamter() {
        Map<String, Object> sendParamter = new HashMap<>();
        long comPanyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (comPanyId > 0) {
            sendParamter.put("id", memberModel != null ? memberModel.getId() : memberId);
            sendParamter.put("company_id", comPanyId);
        } else {
            sendParamter = null;
        }
        return sendParamter;
    }

    /**
     * The delete endpoint takes the ids as a JSON array string; for member 42, "ids" becomes
     * "[42]".
     */
    private Map<String, Object> getDeleteParamter() {
        Map<String, Object> sendParamter;
        long comPanyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (memberModel != null && comPanyId > 0) {
            sendParamter = new HashMap<>();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add(memberModel.getId());
            sendParamter.put("company_id", comPanyId);
            sendParamter.put("ids", jsonArray.toJSONString());
        } else {
            sendParamter = null;
        }
        return sendParamter;
    }

    /**
     * A new action sheet is created on each phone tap. Position -1 dismisses it, 0 opens the SMS
     * composer with an empty body, and 1 shows the call prompt.
     */
    private void addPhoneSelectView() {
        alertViewLikeIp = new AlertViewLikeIp(mShowStr,
                this, new AlertViewLikeIp.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    if (memberModel != null) {
                        String memberPhone = memberModel.getPhone();
                        if (position == 0 && StringUtils.isNotBlank(memberPhone)) {
                            SmsUtils.goToSendSmsPage(activity, memberPhone, "");
                        } else if (position == 1) {
                            SmsUtils.showTelephone(MemberDetailActivity.this, memberPhone);
                        }
                    }
                } else {
                    ((AlertViewLikeIp) o).dismiss();
                }
            }
        }).setCancelable(true);
        alertViewLikeIp.show();
    }

    /**
     * 获取详情模板 显示自定义字段
     */
    private void getMemberDetailTemplate() {
        // A missing company id is sent here as 0, whereas the detail and delete requests are
        // skipped in that case.
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> params = new HashMap<>();
        params.put("data_id", memberModel.getId());
        params.put("object_key", ErpCommonEnum.BillType.BASE_MEMBERSHIP);
        params.put("company_id", companyId);
        IWorkerTemplateManager.getInstance().getTemplateByDataIdForNet(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply carrying "businessflow" is not parsed for custom fields or the edit form
                // key.
                if (response != null && !response.containsKey("businessflow")) {
                    ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(response);
                    String header = toolsBillDetailModel.getHeader();
                    if (StringUtils.isNotBlank(header)) {
                        // A header key counts as a custom field when reflection finds no
                        // MemberModel field of that name. For a header {name, card_no, hobby},
                        // where MemberModel declares name and card_no, customFields ends up as
                        // [hobby].
                        List<String> customFields = new ArrayList<>();
                        JSONObject headerObject = JSONObject.parseObject(header);
                        Set<Map.Entry<String, Object>> entries = headerObject.entrySet();
                        for (Map.Entry<String, Object> entry : entries) {
                            String key = entry.getKey();
                            try {
                                ReflectUtils.getField(MemberModel.class, key);
                            } catch (NoSuchFieldException e) {
                                customFields.add(key);
                            }
                        }
                        // The edit form key is stored before the detail template is fetched, so
                        // the visibility check at the end of this callback already sees it.
                        if (headerObject.containsKey("add_view_key")) {
                            addViewKey = headerObject.getString("add_view_key");
                        }
                        if (headerObject.containsKey("detail_view_key")) {
                            String detailViewKey = headerObject.getString("detail_view_key");
                            // A second request fetches the detail template. Its view items are
                            // pruned to the custom fields, so standard fields already shown in the
                            // fixed rows are not drawn again from the template.
                            IWorkerTemplateManager.getInstance().getTemPlateByViewKeyForNet(detailViewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
                                @Override
                                public void getTemplateDataSuccessful(TemplateBean templateBean) {
                                    String viewItems = templateBean.getView_items();
                                    List<List<TemplateViewItemBean>> groups = null;
                                    if (StringUtils.isNotBlank(viewItems)) {
                                        groups = TemplateBeanHelper.getTemplateViewForNet(viewItems);
                                    }
                                    if (groups != null && groups.size() > 0) {
                                        for (List<TemplateViewItemBean> list : groups) {
                                            // The iterator's remove is used because removing from
                                            // the list inside a for-each loop would throw
                                            // ConcurrentModificationException.
                                            Iterator<TemplateViewItemBean> iterator = list.iterator();
                                            while (iterator.hasNext()) {
                                                TemplateViewItemBean viewItemBean = iterator.next();
                                                if (!customFields.contains(viewItemBean.getDb_field_name())) {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                    }
                                    // The pruned groups are written back into the template so the
                                    // layout is built from the kept items only.
                                    templateBean.setView_items(JSON.toJSONString(groups));
                                    ToolsDetailDataVolumeView mTemplateLayout = findViewById(R.id.member_detail_custom_fields_container);
                                    // Existing child views are cleared before the new template is
                                    // applied, since this callback runs again after each resume's
                                    // detail reply.
                                    mTemplateLayout.clearChildView();
                                    mTemplateLayout.getTemplateLayout().setData(templateBean, true, ToolsHelper.getTemplateLayoutTagModel("header", 1));
                                    mTemplateLayout.initData(templateBean, headerObject);
                                }

                                @Override
                                public void getTemplateDataFail(String message) {

                                }
                            });
                        }
                    }
                }
                // Edit visibility is decided here from isHasEditAuthority and addViewKey on every
                // template reply, including one with "businessflow" or no header. The error
                // listener below does the same.
                memberEditBt.setVisibility(isHasEditAuthority && !TextUtils.isEmpty(addViewKey) ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                memberEditBt.setVisibility(isHasEditAuthority && !TextUtils.isEmpty(addViewKey) ? View.VISIBLE : View.GONE);
            }
        });
    }
}
