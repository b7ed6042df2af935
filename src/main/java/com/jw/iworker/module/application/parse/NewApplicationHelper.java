/*
 * Fetches the user's application groups from the server, turns them into MyNewApplication objects,
 * caches them in the local database and maps a chosen NewApplicationModel to the Intent that opens
 * it. getApplicationModelFromNet sends the stored company id. Its response goes to parse, which
 * walks my_application_apps and lets addAppList pick one of three converters for each entry. parse
 * replaces the stored groups whenever at least one was parsed, and it saves my_config_setting_id
 * in preferences. getApplicationIntent resolves an entry in a fixed order: third-party web view,
 * known class name, known object key, negative application id, then view_type.
 */
package com.jw.iworker.module.application.parse;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.ApplicationModelHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.documenCenter.ui.DocumentCenterActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreroomsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierListActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopActivity;
import com.jw.iworker.module.flow.ui.ExpenseListActivity;
import com.jw.iworker.module.flow.ui.FlowActivity;
import com.jw.iworker.module.groupModule.ui.GroupListActivity;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.module.member.ui.activity.MemberListActivity;
import com.jw.iworker.module.member.ui.activity.MemberManageActivity;
import com.jw.iworker.module.mySchedule.ui.CalendarActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.resourceManage.SelectResourceListActivity;
import com.jw.iworker.module.salary.activity.SalaryVerifyActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.sina.weibo.sdk.utils.LogUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewApplicationHelper {


    /**
     * Results reach callBack possibly twice. When isAddLoc is true, the stored groups are passed
     * at once, and the network result follows later. On a network error only a toast is shown and
     * callBack is not called.
     */
    public static void getApplicationModelFromNet(boolean isAddLoc,final CallBack<List<MyNewApplication>> callBack){

        if (isAddLoc) {
            List<MyNewApplication> objects = DbHandler.findAll(MyNewApplication.class);
            callBack.callBack(objects);
        }
        HashMap<String, Object> mGetParam = new HashMap<>();
        // The company id comes from preferences and defaults to 0 when unset. modify_date is
        // always sent as 0.
        mGetParam.put("company_id",(long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        mGetParam.put("modify_date",0);
        NetworkLayerApi.applicationModelSetting(mGetParam,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is ignored, so the caller gets no network callback.
                if(response != null){
                    try{
                        // If parsing throws, the error is only logged and callBack is not invoked,
                        // so the caller keeps whatever it received earlier.
                        ArrayList<MyNewApplication> parse = parse(response, callBack);

                        callBack.callBack(parse);
                    }catch (Exception e){
                        LogUtil.e("-----------NewApplicationHelper","获取应用列表蹦了"+e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });


    }


    /**
     * Builds one MyNewApplication per non-null element of my_application_apps, in server order,
     * taking name, type and the converted entries of its list array. Without that key the result
     * holds only the optional extra group added at the end.
     */
    private static ArrayList<MyNewApplication> parse(JSONObject jsonObject, CallBack<List<MyNewApplication>> callBack) {

        ArrayList<MyNewApplication> applications = new ArrayList<>();

        if (jsonObject != null && jsonObject.containsKey("my_application_apps")) {

            JSONArray jsonArray = jsonObject.getJSONArray("my_application_apps");
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject objectItem = jsonArray.getJSONObject(i);

                if (objectItem != null) {
                    MyNewApplication myNewApplication = new MyNewApplication();
                    myNewApplication.setName(objectItem.getString("name"));
                    myNewApplication.setType(objectItem.getString("type"));
                    RealmList<NewApplicationModel> arrayList = new RealmList<>();
                    // Entries that fail to convert, or that are filtered out, are left out of the
                    // group's list.
                    addAppList(objectItem.getJSONArray("list"), arrayList);
                    myNewApplication.setList(arrayList);
                    applications.add(myNewApplication);
                }

            }

            // Read only when my_application_apps is present, because the check sits inside that
            // branch.
            if (jsonObject.containsKey("my_config_setting_id")) {
                PreferencesUtils.putPreferenceValue("my_config_setting_id", jsonObject.getLong("my_config_setting_id").longValue());
            }

        }
        // The stored rows are cleared and rewritten only when at least one group was parsed, so an
        // empty response keeps the previous cache. A failure during delete or insert is caught
        // without logging, and the parsed list is still returned.
        if (CollectionUtils.isNotEmpty(applications)) {

            try {
                DbHandler.deleteDB(MyNewApplication.class);
                DbHandler.addAll(applications);
            } catch (Exception e) {
            }
        }



        // When mShenhuaFlag is 1, a group of type shenhua built from
        // ApplicationModelHelper.getShenHuaApps is appended last. It is added only after the
        // database write.
        if(IworkerApplication.mShenhuaFlag == 1){
            MyNewApplication myNewApplication=new MyNewApplication();
            List<NewApplicationModel> shenHuaApps = ApplicationModelHelper.getShenHuaApps();
            RealmList<NewApplicationModel> realmList=new RealmList<>();
            realmList.addAll(shenHuaApps);
            myNewApplication.setName("客户专属应用");
            myNewApplication.setType("shenhua");
            myNewApplication.setList(realmList);
            applications.add(myNewApplication);
        }

        return applications;

    }

    /**
     * Builds an entry by parsing a JSON string with a fixed id of 20 and a view_type of 32.
     * getApplicationIntent routes view_type 32 through ToolsHelper.getToolsListClass with this
     * object key.
     */
    private static NewApplicationModel addTestItem(String name,String objectKey) {
        String test = "{\"object_key\":\""+objectKey+"\"," +
                "\"id\":\"20\"," +
                "\"view_type\":\"32\"," +
                "\"name\":\""+name+"\"}";
        NewApplicationModel newApplicationModel = JSON.parseObject(test, NewApplicationModel.class);
        return newApplicationModel;
    }

    /**
     * Chooses a converter for each element. model_type thirdapp goes to getApplicationThirdModel,
     * type "2" goes to getHybridApplication, and anything else goes to getApplicationModel. The
     * thirdapp test comes first, so an element with both model_type thirdapp and type "2" takes
     * the third-party branch. A null or empty array adds nothing.
     */
    private static void addAppList(JSONArray oaArray, RealmList<NewApplicationModel> arrayList) {
        if (!CollectionUtils.isEmpty(oaArray)) {
            for (int i = 0 ; i< oaArray.size(); i++) {
                JSONObject object = null;
                // If an element cannot be read as an object, the whole array is logged and object
                // stays null. The null then falls to getApplicationModel, which returns null, so
                // the element is skipped.
                try {
                    object = oaArray.getJSONObject(i);
                } catch (Exception e) {
                    LogUtil.e("-----------NewApplicationHelper","获取应用列表解析蹦了"+oaArray.toString());
                }
                NewApplicationModel applicationModel ;
                if (object != null && "thirdapp".equals(object.getString("model_type"))) {
                    applicationModel = getApplicationThirdModel(object);
                }else if (object != null && object.containsKey("type") &&"2".equals(object.getString("type"))) {
                    applicationModel = getHybridApplication(object);
                } else {
                    applicationModel = getApplicationModel(object);
                }
                // Null results are dropped. These come from unreadable elements and store_transfer
                // entries.
                if (applicationModel != null) {
                    arrayList.add(applicationModel);
                }
            }
        }
    }

    /**
     * Maps every JSON field onto NewApplicationModel through fastjson. It then uses logo as img
     * and title as name, replacing any name field. A null parse result is replaced by an empty
     * model, so this never returns null.
     */
    private static NewApplicationModel getHybridApplication(JSONObject object) {
        NewApplicationModel applicationModel = JSON.parseObject(object.toJSONString(), NewApplicationModel.class);
        if (applicationModel == null) {
            applicationModel = new NewApplicationModel();
        }
        applicationModel.setImg(applicationModel.getLogo());
        applicationModel.setName(object.getString("title"));
        return applicationModel;
    }

    /**
     * Does the same conversion as getHybridApplication, used for thirdapp entries.
     * getApplicationIntent later opens these entries through their url in a web view.
     */
    private static NewApplicationModel getApplicationThirdModel(JSONObject jsonObject) {
        NewApplicationModel applicationModel = JSON.parseObject(jsonObject.toJSONString(), NewApplicationModel.class);
        if (applicationModel == null) {
            applicationModel = new NewApplicationModel();
        }
        applicationModel.setImg(applicationModel.getLogo());
        applicationModel.setName(jsonObject.getString("title"));
        return applicationModel;
    }

    /**
     * Returns null for a null object or for class store_transfer, which keeps that entry out of
     * every group. The class key is copied into classX explicitly, and getApplicationIntent routes
     * on that value. setApplicationIcon runs only after classX is set.
     */
    private static NewApplicationModel getApplicationModel(JSONObject jsonObject){
        NewApplicationModel applicationModel=null;
        if (jsonObject != null){
            applicationModel = JSON.parseObject(jsonObject.toJSONString(), NewApplicationModel.class);
            if (applicationModel==null){
                applicationModel=new NewApplicationModel();
            }
            if (jsonObject.containsKey("class")) {
                String className = jsonObject.getString("class");
                if ("store_transfer".equals(className)){
                    return null;
                }
                applicationModel.setClassX(className);
            }
            ApplicationModelHelper.setApplicationIcon(applicationModel);
        }
        return applicationModel;
    }


    /**
     * Returns null for a null model, or when no rule below gives the intent a target activity. The
     * first stored MyBaseAll row, if there is one, supplies the URLs for application ids -3, -4
     * and -5.
     */
    public static Intent getApplicationIntent(Context mContext,NewApplicationModel applicationModel){

        if (null == applicationModel){
            return null;
        }
        MyBaseAll myBaseAll = null;
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAlls)&&null!=myBaseAlls.get(0)){
            myBaseAll = myBaseAlls.get(0);
        }
        Intent intent=new Intent();
        // Third-party entries open their url in WebViewActivity, titled with the entry name, and
        // skip every later rule.
        if ("thirdapp".equals(applicationModel.getModel_type())) {
            intent=IntentUtils.setWebViewIntent(mContext,WebViewActivity.class,applicationModel.getUrl(),applicationModel.getName(),true);
        } else {
            // Class names are checked first and the first match wins. Some matches also add a
            // title or type extra that the target activity reads.
            String clszz = applicationModel.getClassX();
            String object_key = applicationModel.getObject_key();
            if ("schedule".equals(clszz)) {
                intent.setClass(mContext,CalendarActivity.class);
            } else if ("flow".equals(clszz)) {
                intent.setClass(mContext,FlowActivity.class);
                intent.putExtra("post_type_key",  FlowActivity.Type.APP_POST);
            } else if ("project".equals(clszz)) {
                intent.putExtra("extra.param.type.key",5);
                intent.setClass(mContext,PPCProjectActivity.class);
            } else if ("customer".equals(clszz)) {
                intent.setClass(mContext,CustomerRelationManageActivity.class);
            } else if ("business".equals(clszz)) {
                intent.putExtra("extra.param.type.key",13);
                intent.setClass(mContext,PPCBussinessActivity.class);
            } else if ("group".equals(clszz)) {
                intent.setClass(mContext,GroupListActivity.class);
            } else if ("document".equals(clszz)) {
                intent.setClass(mContext,DocumentCenterActivity.class);
            } else if ("attend".equals(clszz)) {
                intent.setClass(mContext,WorkerAttendActivity.class);
            } else if ("store_count".equals(clszz)) {
                intent.setClass(mContext,ErpStockTakingActivity.class);
            } else if ("supplier".equals(clszz)) {
                intent.setClass(mContext,SupplierListActivity.class);
            } else if ("stockquery".equals(clszz)) {
                intent.setClass(mContext,StoreroomsActivity.class);
            } else if ("member".equals(clszz)) {
                intent.setClass(mContext,MemberManageActivity.class);
            } else if ("store_cash".equals(clszz)) {
                intent.setClass(mContext,FrontCashierActivity.class);
            } else if ("wages".equals(clszz)) {
                intent.setClass(mContext,SalaryVerifyActivity.class);
                intent.putExtra("title",IworkerApplication.getContext().getString(R.string.application_name_for_salary_verify));
            } else if ("store_patrol".equals(clszz)) {
                intent.setClass(mContext,CruiseShopActivity.class);
                intent.putExtra("title",IworkerApplication.getContext().getString(R.string.application_name_for_cruise_shop));
            } else if ("meeting_room".equals(clszz)){
                intent.setClass(mContext,SelectResourceListActivity.class);
                intent.putExtra("title",IworkerApplication.getContext().getString(R.string.application_name_for_meeting_room));
            } else if (StringUtils.isNotBlank(object_key)) {
                if (ErpCommonEnum.BillType.BILL_AFR.getObject_key().equals(object_key)) {
                    intent.setClass(mContext, ExpenseListActivity.class);
                    intent.putExtra(ExpenseListActivity.EXPENSE_OBJECT_KEY, ErpCommonEnum.BillType.BILL_AFR.getObject_key());
                    intent.putExtra(ExpenseListActivity.EXPENSE_TITLE, IworkerApplication.getContext().getString(R.string.is_expense));
                } else if (ErpCommonEnum.BillType.BILL_FEEAPPLY.getObject_key().equals(object_key)) {
                    intent.setClass(mContext, ExpenseListActivity.class);
                    intent.putExtra(ExpenseListActivity.EXPENSE_OBJECT_KEY, ErpCommonEnum.BillType.BILL_FEEAPPLY.getObject_key());
                    intent.putExtra(ExpenseListActivity.EXPENSE_TITLE, IworkerApplication.getContext().getString(R.string.flow_expense_apply));
                } else if (ErpCommonEnum.BillType.MEMBER_RECHARGE.getObject_key().equals(object_key)) {
                    // Member recharge reuses the member list with search_input_type set to 2.
                    intent.setClass(mContext, MemberListActivity.class);
                    intent.putExtra("search_input_type",2);
                    if (applicationModel.getView_type()==21) {
                    }
                }
            }
            // Falls back to application_id only when nothing above set a target. For -3, -4 and -5
            // the web view needs a MyBaseAll row. Without one the intent stays without a target
            // and the view_type step below is tried.
            if (intent.getComponent()==null){
                int i = applicationModel.getApplication_id();
                switch (i) {
                    case -2:
                        intent = IntentUtils.setWebViewIntent(mContext, WebViewActivity.class, "https://app.example/lottery_mobile"
                                , mContext.getResources().getString(R.string.app_name_lottery_mobile),false);
                        break;
                    case -3:
                        if (myBaseAll!=null)
                        intent = IntentUtils.setWebViewIntent(mContext, WebViewActivity.class, myBaseAll.getBi_url()
                            , mContext.getResources().getString(R.string.app_name_moblie_report),true);
                        break;
                    case -4:
                        if (myBaseAll!=null)
                        intent = IntentUtils.setWebViewIntent(mContext, WebViewActivity.class, myBaseAll.getParty_url()
                                , mContext.getResources().getString(R.string.app_name_party_learn),true);
                        break;
                    case -5:
                        if (myBaseAll!=null)
                        intent = IntentUtils.setWebViewIntent(mContext, WebViewActivity.class, myBaseAll.getNotifys_url()
                                , mContext.getResources().getString(R.string.app_name_announcement),true);
                        break;
                }
                // A view_type of 0 sets no target, so the method returns null. For example, 21
                // opens NewTemplateActivity, 30 opens ToolsAllTemplateDetailActivity, 32 asks
                // ToolsHelper for a class by object_key, and any other non-zero value such as 5
                // opens ToolsListActivity. Each of these gets the same five extras.
                if (intent.getComponent()==null){
                    if (applicationModel.getView_type()!= 0){
                        switch (applicationModel.getView_type()) {
                            case 21:
                                intent.setClass(mContext, NewTemplateActivity.class);
                               break;
                            case 30:
                                intent.setClass(mContext, ToolsAllTemplateDetailActivity.class);
                                break;
                            case 32:
                                intent.setClass(mContext, ToolsHelper.getToolsListClass(object_key));
                                break;
                            default:
                                intent.setClass(mContext, ToolsListActivity.class);
                                break;
                         }
                        intent.putExtra("root_view_key",applicationModel.getRoot_view_key());
                        intent.putExtra("tools_title",applicationModel.getName());
                        intent.putExtra("view_key",applicationModel.getView_key());
                        intent.putExtra("object_key",applicationModel.getObject_key());
                        intent.putExtra("data_id",applicationModel.getData_id());
                    }
                    // The intent is turned into null when no rule set a target, so callers must
                    // check for null before starting it.
                    if (intent.getComponent()==null){
                        intent=null;
                    }
                }
            }
        }
        return intent;
    }

}
