/*
 * Lets the user fill in one inspection module by building an InspectionShopEntryView for each
 * template child of the PatrolTemplateData passed in the intent. Views are prefilled from the
 * item's server childrenData or, when that is blank, from a local draft stored in the database
 * under keyValue. Each view gets an integer tag from 2000 upward, kept in viewMap, so image-upload
 * events from EventBus and activity results can be routed back to the right view. Submitting
 * checks every view through CruiseViewBeanHelper, then posts all item params with the header and
 * template JSON. The draft is deleted on successful submit, and saved on back only when the screen
 * was filled from local data.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStoreBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolChildrenData;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateData;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateType;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.module.erpSystem.cruiseShop.utils.CruiseViewBeanHelper;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.InspectionShopEntryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CruiseShopTypeActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData.
     */
    public static final String CRUISE_SHOP_TYPE_BEAN = "cruise_shop_type_bean";
    public static final String CRUISE_SHOP_HEADER_STRING = "cruise_shop_header_string";
    public static final String CRUISE_SHOP_TEMPLATE_DATA = "cruise_shop_template_data";
    public static final String CRUISE_SHOP_ITEM_BEAN = "cruise_shop_item_bean";
    public static final String CRUISE_SHOP = "cruise_shop";
    private LinearLayout rootLayout;
    private LinearLayout cruiseEntryLayout;
    /**
     * Raw type data handed to CruiseViewBeanHelper; submitting requires it to be non-blank.
     */
    private String cruiseShopTypeString;
    private CruiseViewBeanHelper cruiseViewHelper;
    private PatrolTemplateData cruiseShopTypeListBean;
    @Override
    protected int getActivityTag() {
        return R.integer.CruiseShopTypeActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.curise_shop_type_layout;
    }


    @Override
    protected void initView() {
        this.rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        this.cruiseEntryLayout = (LinearLayout) findViewById(R.id.cruise_entry_layout);

    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.iworker_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the template item and the type string must be present, otherwise only a
                // toast is shown.
                if (cruiseShopTypeListBean != null && !StringUtils.isBlank(cruiseShopTypeString)){
                    int childCount = cruiseEntryLayout.getChildCount();
                    // Views are checked in layout order, and the first one that fails stops the
                    // whole submit.
                    for (int i = 0; i < childCount;i++){
                        InspectionShopEntryView childAt = (InspectionShopEntryView) cruiseEntryLayout.getChildAt(i);
                        boolean canSubmit = cruiseViewHelper.checkCanSubmit(i, childAt);
                        if (!canSubmit){
                            return;
                        }
                    }
                    submitData();
                    return;
                }
                ToastUtils.showShort("数据返回异常");
            }
        });
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent.hasExtra(CRUISE_SHOP_ITEM_BEAN)){
            cruiseShopTypeListBean = (PatrolTemplateData) intent.getSerializableExtra(CRUISE_SHOP_ITEM_BEAN);
        }
        if (intent.hasExtra(CRUISE_SHOP_HEADER_STRING)){
            cruiseShopHeaderString = intent.getStringExtra(CRUISE_SHOP_HEADER_STRING);
        }
        if (intent.hasExtra(CRUISE_SHOP_TEMPLATE_DATA)){
            cruiseShopTemplateData = intent.getStringExtra(CRUISE_SHOP_TEMPLATE_DATA);
        }
        // This builds the draft key from the template item, so CRUISE_SHOP_ITEM_BEAN must have
        // been read above. Example: item id 12, company 3 and store 45 give "cruise_edit_12_3_45".
        // Without this extra, keyValue keeps its bare default.
        if (intent.hasExtra(CRUISE_SHOP)){
           CruiseStoreBean storeBean = (CruiseStoreBean) intent.getSerializableExtra(CRUISE_SHOP);
            keyValue = "cruise_edit_" + cruiseShopTypeListBean.getId() +"_"+ cruiseShopTypeListBean.getCompany_id()+"_"+ storeBean.getStore_id();
        }
        if (intent.hasExtra(CRUISE_SHOP_TYPE_BEAN)){
            this.cruiseShopTypeString = intent.getStringExtra(CRUISE_SHOP_TYPE_BEAN);
            // The helper exists only when the type extra is present, and getCruiseEntry and the
            // submit path both call it.
            cruiseViewHelper = new CruiseViewBeanHelper(activity,rootLayout, cruiseShopTypeString);
            cruiseViewHelper.setCallBack(new CallBack<String>() {
                @Override
                public void callBack(String stringBaseEntity) {
                    if (currentInspectionView != null){
                        currentInspectionView.setInspectionSelectTv(stringBaseEntity);
                    }
                    cruiseViewHelper.setCurrentStateView(stringBaseEntity,currentInspectionView);
                }
            });
        }
        // The entry views are built only after the helper and keyValue are ready, because
        // getCruiseEntry uses both.
        if (cruiseShopTypeListBean != null){
            setText(cruiseShopTypeListBean.getName());
            this.getCruiseEntry(cruiseShopTypeListBean);
        }
    }
    /**
     * The entry view whose result click most recently opened the selection dialog.
     */
    private InspectionShopEntryView currentInspectionView;
    /**
     * Rebuilds one entry view per template child. Each view is tagged with its PatrolChildren and
     * with a numeric tag, and is prefilled from the JSON object keyed by child id. isLoc records
     * whether that JSON came from the local draft.
     */
    private void getCruiseEntry(PatrolTemplateData cruiseShopTypeListBean) {
        List<PatrolTemplateData.PatrolChildren> children = cruiseShopTypeListBean.getChildren();
        String childrenData = cruiseShopTypeListBean.getChildrenData();
        isLoc = false;
        if (StringUtils.isBlank(childrenData)) {
            // no server data: restore the locally saved draft
            isLoc = true;
            childrenData = getSaveEditData();
        }
        JSONObject jsonObject = JSONObject.parseObject(childrenData);
        // Existing views are cleared so a rebuild does not stack duplicates.
        cruiseEntryLayout.removeAllViews();
        if (viewMap == null){
            viewMap = new HashMap<>();
        }
        // Tags start at 2000 and rise by one per view, so the third child gets 2002; the routing
        // in onMessageEvent and onActivityResult divides back to these keys.
        int tag = 2000;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            PatrolTemplateData.PatrolChildren patrolChildren = children.get(i);
            InspectionShopEntryView view = new InspectionShopEntryView(activity);
            view.setTag(patrolChildren);
            view.setViewTag(tag);
            view.setItemData(patrolChildren);
            // Every view but the last shows a bottom line.
            view.setLayoutBottomLineVisibility(i != size - 1);
            view.setInspectionResultClick(new InspectionShopEntryView.InspectionResultClick() {
                @Override
                public void getInspectionShopEntryView(InspectionShopEntryView view) {
                    currentInspectionView = view;
                    cruiseViewHelper.showSelectDialog();
                }
            });
            viewMap.put(tag,view);
            tag += 1;
            cruiseEntryLayout.addView(view);
            // Views are left unfilled when there is no parsed data.
            if (jsonObject != null){
                // Saved data is keyed by the child id as a string, matching the keys written by
                // saveEditData.
                PatrolChildrenData patrolChildrenData = JSONObject.parseObject(jsonObject.getString("" + patrolChildren.getId()), PatrolChildrenData.class);
                if (patrolChildrenData != null){
                    // The state view is restored from the stored value before the child data is
                    // applied; isLoc tells the view whether that data is a local draft.
                    cruiseViewHelper.setCurrentStateView(patrolChildrenData.getInterval_value(),view);
                    view.setItemChildData(patrolChildrenData,isLoc);
                }
            }
        }
    }
    /**
     * Maps each view tag (2000, 2001, ...) to its entry view, for routing upload events and
     * activity results.
     */
    private Map<Integer,InspectionShopEntryView> viewMap;
    private String keyValue = "cruise_edit_";
    /**
     * True when the views were filled from the local draft or had no server data; only then is a
     * draft saved on back.
     */
    private boolean isLoc = false;
    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IUpLoadStateModel upLoadState){
        if (upLoadState != null){
            int tag = upLoadState.getTag();
            // Integer division maps an upload tag to its view; for example, tag 2002005 becomes
            // view 2002.
            int pTag = tag / 1000;
            InspectionShopEntryView inspectionShopEntryView = viewMap.get(pTag);
            inspectionShopEntryView.getUpImagePrs(upLoadState);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            // Request codes carry the view tag times ten plus a digit, so 20021 / 10 routes to
            // view 2002.
            int pTag = requestCode / 10;
            if (viewMap != null){
                InspectionShopEntryView inspectionShopEntryView = viewMap.get(pTag);
                if (inspectionShopEntryView != null){
                    inspectionShopEntryView.onActivityResult(requestCode,resultCode,data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects each view's params, marks them is_edit, keys them by child id, and stores the
     * resulting JSON text in the database under keyValue.
     */
    private void saveEditData() {
        int childCount = cruiseEntryLayout.getChildCount();
        JSONObject jsonObject = new JSONObject();
        for (int i = 0 ; i < childCount;i++){
            InspectionShopEntryView childAt = (InspectionShopEntryView) cruiseEntryLayout.getChildAt(i);
            PatrolTemplateData.PatrolChildren patrolChildren = (PatrolTemplateData.PatrolChildren) childAt.getTag();
            JSONObject itemParams = childAt.getItemParams();
            itemParams.put("is_edit",true);
            jsonObject.put(""+patrolChildren.getId(),itemParams);
        }
        String s = jsonObject.toJSONString();
        CruiseShopTypeSaveDataBean cruiseShopTypeSaveDataBean = new CruiseShopTypeSaveDataBean();
        cruiseShopTypeSaveDataBean.setKey(keyValue);
        cruiseShopTypeSaveDataBean.setSaveData(s);
        DbHandler.add(cruiseShopTypeSaveDataBean);
    }

    /**
     * Returns the stored draft JSON for keyValue, or an empty string when none exists.
     */
    public String getSaveEditData(){
        CruiseShopTypeSaveDataBean cruiseShopTypeSaveDataBean  = DbHandler.findById(CruiseShopTypeSaveDataBean.class,"key",keyValue);
        if (cruiseShopTypeSaveDataBean != null){
            String saveData = cruiseShopTypeSaveDataBean.getSaveData();
            return saveData;
        }
        return "";
    }

    private String cruiseShopHeaderString;
    private String cruiseShopTemplateData;
    /**
     * Each view's params are enriched with the company id, template, module and field identifiers
     * and the required flag. data_id is added only when the view holds child data. The value range
     * and score are added only when the helper matches the selected text to a template type.
     */
    private void submitData() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(activity, "正在提交...");
        int childCount = cruiseEntryLayout.getChildCount();
        HashMap<String,Object> params = new HashMap<>();
        long companyId = ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("company_id",companyId);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < childCount; i++){
            InspectionShopEntryView childAt = (InspectionShopEntryView) cruiseEntryLayout.getChildAt(i);
            PatrolTemplateData.PatrolChildren patrolChildren = (PatrolTemplateData.PatrolChildren) childAt.getTag();
            JSONObject itemParams = childAt.getItemParams();
            itemParams.put("company_id",companyId);
            itemParams.put("template_id",cruiseShopTypeListBean.getTemplate_id());
            itemParams.put("template_name",cruiseShopTypeListBean.getTemplate_name());
            itemParams.put("module_name",cruiseShopTypeListBean.getName());
            itemParams.put("module_id",cruiseShopTypeListBean.getId());
            itemParams.put("filed_name",patrolChildren.getName());
            itemParams.put("filed_id",patrolChildren.getId());
            itemParams.put("is_require",patrolChildren.getIs_require());
            PatrolChildrenData itemChildData = childAt.getItemChildData();
            if(itemChildData != null){
                itemParams.put("data_id",itemChildData.getId());
            }
            PatrolTemplateType chooseTemplateType = cruiseViewHelper.getChooseTemplateType(childAt.getInspectionSelectTv());
            if (chooseTemplateType != null){
                itemParams.put("max_value",chooseTemplateType.getEnd_index());
                itemParams.put("min_value",chooseTemplateType.getStart_index());
                itemParams.put("score",chooseTemplateType.getScore());
            }
            jsonArray.add(itemParams);
        }
        JSONObject jsonObject = new JSONObject();
        // The header arrives as a JSON string and is parsed so it nests as an object.
        jsonObject.put("header",JSON.parseObject(cruiseShopHeaderString));
        jsonObject.put("entry1",jsonArray);
        // save_data is sent as JSON text, and json_data is the raw template string from the
        // intent.
        params.put("save_data",jsonObject.toJSONString());
        params.put("json_data",cruiseShopTemplateData);
        NetworkLayerApi.postSaveModuleData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null){
                    // A successful submit deletes the draft, so the next visit starts from server
                    // data or nothing.
                    DbHandler.delete(CruiseShopTypeSaveDataBean.class,"key",keyValue);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path also sets RESULT_OK, but it stays on the screen so the user can
                // retry.
                setResult(Activity.RESULT_OK);
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, and the draft is then written only for screens that were
        // filled locally.
        super.onBackPressed();
        if (isLoc){
            saveEditData();
        }
    }
}
