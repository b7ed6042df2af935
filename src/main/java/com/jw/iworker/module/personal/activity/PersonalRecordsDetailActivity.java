/*
 * Shows a person's record: a header card with photo, name, position and sex, followed by tappable
 * sections built from a template. initData reads the object key and data id from the intent and
 * calls getTemplateByDataId. That method loads the record, fills the header card, then loads the
 * template named by the header's detail_view_key and hands both to a callback. The callback stores
 * the header and entry JSON in fields, rebuilds the section list with initTemplateView and, when
 * the template's rights allow, applies entry data. Tapping a section posts its items as a sticky
 * event and opens PersonalInformationActivity to show them.
 */
package com.jw.iworker.module.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseHasDialogActivity;
import com.jw.iworker.module.personal.ToolsTemplateHelper;
import com.jw.iworker.module.personal.model.ToolsTemplateData;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack2;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：个人档案详情
 */

public class PersonalRecordsDetailActivity extends BaseHasDialogActivity {

    private String objectKey;
    private long dataId;
    /**
     * Raw header and entry JSON of the loaded record. They are set in the callback before
     * initTemplateView runs, and it reads them through the helper calls.
     */
    private String headerData;
    private String entrys;
    /**
     * Intent extra keys read in initData.
     */
    private static final String OBJECT_KEY = "object_key";
    private static final String DATA_ID = "data_id";
    private LinearLayout mItemsLayout;
    private ImageView userIcon;
    private TextView userName;
    private TextView userPosition;
    private ImageView userSex;
    /**
     * Maps an entry name to the layout consulted by initEntryData; it is cleared on each load.
     */
    private HashMap<String,TemplateLayout> entryItems = new HashMap<>();
    private TitleImageLayout mToolsEnclosureLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.PersonalRecordsDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.personal_records_template_layout;
    }

    @Override
    protected void initView() {
        mItemsLayout = (LinearLayout) findViewById(R.id.items_layout);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (TextView) findViewById(R.id.user_name);
        userSex = (ImageView) findViewById(R.id.user_sex);
        userPosition = (TextView) findViewById(R.id.user_position);
        mToolsEnclosureLayout = (TitleImageLayout) findViewById(R.id.tools_enclosure_layout);
    }

    @Override
    protected void initEvent() {
        // The custom back arrow acts like the system back key.
        View leftHeaderIv = findViewById(R.id.left_header_iv);
        leftHeaderIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(OBJECT_KEY)) {
            objectKey = intent.getExtras().getString(OBJECT_KEY);
        }
        if (intent.hasExtra(DATA_ID)) {
            dataId = intent.getLongExtra(DATA_ID,0);
        }
        // The callback runs only after both requests succeed, so a failed load leaves the previous
        // sections in place.
        getTemplateByDataId(dataId, objectKey, new CallBack2<ToolsBillDetailModel, ToolsTemplateData>() {
            @Override
            public void callBack(ToolsBillDetailModel toolsBillDetailModel, ToolsTemplateData templateBean) {
                // Clearing first keeps a repeated load from stacking duplicate sections.
                entryItems.clear();
                mItemsLayout.removeAllViews();
                // header and entrys must be stored before initTemplateView, which passes them to
                // the helper.
                headerData = toolsBillDetailModel.getHeader();
                entrys = toolsBillDetailModel.getEntrys();
                JSONArray arrayEntrys = JSONArray.parseArray(entrys);
                initTemplateView(templateBean);
                // Entry data is applied only under the same full-rights condition that built the
                // entry sections.
                if(showAll(templateBean)){
                    initEntryData(arrayEntrys);
                }
                String files = toolsBillDetailModel.getFiles();
                String pictures = toolsBillDetailModel.getPictures();
                // Pictures and files go to the attachment view only when the layout contains it.
                if(mToolsEnclosureLayout != null){
                    mToolsEnclosureLayout.setEnclosure(pictures,files);
                }
            }
        });
    }

    /**
     * True only when info.hr_employee_right.show_all is 1. A missing info, rights object or key,
     * or any other value gives false, and then only the base-info section is built and no entry
     * data is applied.
     */
    private boolean showAll(ToolsTemplateData templateBean) {
        boolean show = false;
        JSONObject info = templateBean.getInfo();
        if(info != null){
            JSONObject hrEmployeeRight = info.getJSONObject("hr_employee_right");
            if(hrEmployeeRight != null){
                if(hrEmployeeRight.containsKey("show_all")){
                    int showAll = hrEmployeeRight.getIntValue("show_all");
                    if(showAll == 1){
                        show = true;
                    }
                }
            }
        }
        return show;
    }

    /**
     * Each field is applied only when its key is present, so a missing key leaves that view as the
     * layout set it. The photo is loaded together with the default header icon resource.
     */
    private void showHeaderView(JSONObject headerInfo){
        if(headerInfo.containsKey("photo")){
            String photo = headerInfo.getString("photo");
            GlideUtils.load(photo,R.mipmap.personal_records_header_icon,userIcon);
        }
        if(headerInfo.containsKey("user_name")){
            String name = headerInfo.getString("user_name");
            userName.setText(name);
        }
        if(headerInfo.containsKey("position")){
            String position = headerInfo.getString("position");
            userPosition.setText(position);
        }
        if(headerInfo.containsKey("sex")){
            String sex = headerInfo.getString("sex");
            // A sex value equal to the localized man string shows the man icon. Any other value,
            // empty included, shows the woman icon.
            userSex.setImageResource( (getString(R.string.personal_records_man).equals(sex)) ? R.mipmap.user_sex_man : R.mipmap.user_sex_woman);
        }
    }

    /**
     * For each entry that has a name and a data array, finds the layout stored under that name in
     * entryItems. Inside that layout, it sets the data array's JSON text on every form widget
     * whose structure equals the entry name. Entries with no stored layout or no data array are
     * skipped, and an entry without a name is looked up under the empty string.
     */
    private void initEntryData(JSONArray arrayEntrys) {
        if (!CollectionUtils.isEmpty(arrayEntrys)) {
            final int size = arrayEntrys.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = arrayEntrys.getJSONObject(i);
                if (jsonObject != null) {
                    String entryStructure = "";
                    JSONArray dataArray = null;
                    if (jsonObject.containsKey("name")) {
                        entryStructure = jsonObject.getString("name");
                    }
                    if (jsonObject.containsKey("data")) {
                        dataArray = jsonObject.getJSONArray("data");
                    }

                    TemplateLayout templateLayout = entryItems.get(entryStructure);
                    if(templateLayout != null && dataArray != null){
                        List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
                        if (CollectionUtils.isNotEmpty(baseFormViews)) {
                            for (BaseFormView baseFormView : baseFormViews) {
                                TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
                                if (templateViewItemBean != null) {
                                    String viewStructure = templateViewItemBean.getStructure();
                                    if (StringUtils.isNotBlank(viewStructure) && viewStructure.equals(entryStructure)) {
                                        baseFormView.setViewData(dataArray.toJSONString());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The base-info section holds the header items. With full rights, each entry item then becomes
     * one section titled by its name. getPersonalEntry returns only type 65 and 67 items, so one
     * of the two branches below always applies.
     */
    private void initTemplateView(ToolsTemplateData templateBean) {
        List<TemplateViewItemBean> personalHeader = ToolsTemplateHelper.getPersonalHeader(templateBean,headerData);
        if(CollectionUtils.isNotEmpty(personalHeader)){
            ContentRelativeLayout baseFormView = initToolsBaseView(getString(R.string.personal_records_base_info), personalHeader);
            mItemsLayout.addView(baseFormView);
        }
        if(showAll(templateBean)) {
            List<TemplateViewItemBean> personalEntry = ToolsTemplateHelper.getPersonalEntry(templateBean,headerData, entrys);
            if (CollectionUtils.isNotEmpty(personalEntry)) {
                for (TemplateViewItemBean viewItems : personalEntry) {
                    List<TemplateViewItemBean> newViewItems = new ArrayList<>();
                    int inputType = viewItems.getInput_type();
                    // A type-65 item forms its own section. A type-67 item contributes its
                    // children, parsed again from the input_items string that getPersonalEntry
                    // rewrote with header values. A 67 item with no children still gets a section,
                    // with an empty list.
                    if (65 == inputType) {
                        newViewItems.add(viewItems);
                    } else if (67 == inputType) {
                        List<TemplateViewItemBean> inputItems = ToolsTemplateHelper.getViewItems(viewItems.getInput_items());
                        if (CollectionUtils.isNotEmpty(inputItems)) {
                            newViewItems.addAll(inputItems);
                        }
                    }
                    ContentRelativeLayout baseFormView = initToolsBaseView(viewItems.getName(), newViewItems);
                    mItemsLayout.addView(baseFormView);
                }
            }
        }
    }

    /**
     * Two chained requests: first the record by data id, then the template by the header's
     * detail_view_key. The callback runs only when both responses are non-null, the header
     * parses to an object and the template parses.
     */
    public void getTemplateByDataId(long dataId, String objectKey, final CallBack2<ToolsBillDetailModel, ToolsTemplateData> callBack2){
        // The loading dialog is hidden on every exit path below.
        showLoadDialog(getString(R.string.is_requesting));
        // The company id comes from preferences and defaults to 0. The second request reads it
        // again.
        final long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        param.put("data_id", dataId);
        param.put("object_key", objectKey);
        param.put("company_id", companyId);
        NetworkLayerApi.getAllTempalteByDataId(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // The header is JSON text inside the record. A blank or unparsable header ends
                    // the load with the network error toast.
                    final ToolsBillDetailModel  toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(response);
                    String header = toolsBillDetailModel.getHeader();
                    if(StringUtils.isNotBlank(header)){
                        JSONObject headerObject = JSONObject.parseObject(header);
                        if(headerObject != null){
                            // The header card is filled before the template request, so it stays
                            // shown even when that request fails.
                            showHeaderView(headerObject);
                            String detailViewKey = headerObject.getString("detail_view_key");
                            long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
                            Map<String, Object> mParam = new HashMap<>();
                            mParam.put("company_id", companyId);
                            mParam.put("view_key", detailViewKey);
                            NetworkLayerApi.getTemPlateByViewKey(mParam, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    hideLoadDialog();
                                    if (response != null) {
                                        // templateBean is null when parsing fails, and then
                                        // the callback is not run.
                                        final ToolsTemplateData templateBean = ToolsTemplateHelper.parseData(response);
                                        if (templateBean != null) {
                                            callBack2.callBack(toolsBillDetailModel,templateBean);
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideLoadDialog();
                                    ToastUtils.showNetErrorToast();
                                }
                            });
                        } else {
                            hideLoadDialog();
                            ToastUtils.showNetErrorToast();
                        }
                    } else {
                        hideLoadDialog();
                        ToastUtils.showNetErrorToast();
                    }

                } else {
                    hideLoadDialog();
                    ToastUtils.showNetErrorToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The first request's error toast appears only for a non-empty message. The second
                // request shows a generic network toast instead.
                hideLoadDialog();
                if(!TextUtils.isEmpty(error.getMessage())){
                    ToastUtils.showShort(error.getMessage());
                }
            }
        });
    }

    /**
     * Builds one section row titled left. A tap posts the captured item list as a sticky event and
     * then starts PersonalInformationActivity with left as its title. The post comes before
     * startActivity so that the new screen finds the event in its initData. The posted list holds
     * the same bean objects this section was built from.
     */
    public ContentRelativeLayout initToolsBaseView(final String left, final List<TemplateViewItemBean> viewItemses) {
        ContentRelativeLayout relativeLayout = new ContentRelativeLayout(activity);
        relativeLayout.setLeftTextViewText(left);
        relativeLayout.setVisibleBottomLine(false);
        LinearLayout.LayoutParams layoutParams = getLayoutParams();
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.postSticky(viewItemses);
                Intent intent = new Intent(activity, PersonalInformationActivity.class);
                intent.putExtra(PersonalInformationActivity.PERSONAL_TITLE, left);
                startActivity(intent);
            }
        });
        return relativeLayout;
    }

    /**
     * Full width and content height, with 10dp side margins and 5dp top and bottom margins.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ViewUtils.dip2px(10f);
        layoutParams.topMargin = ViewUtils.dip2px(5);
        layoutParams.rightMargin = ViewUtils.dip2px(10f);
        layoutParams.bottomMargin = ViewUtils.dip2px(5f);
        return layoutParams;
    }
}
