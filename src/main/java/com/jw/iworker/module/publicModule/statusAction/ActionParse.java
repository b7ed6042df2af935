/*
 * Turns a record's permission flags or button lists into an ordered list of integer action ids for
 * that record. The Object form of parse reads the record's own flag-style fields into a JSONObject
 * by reflection. It then branches on the app type to a task-flow, task or project-like helper, or
 * to a shared generic path, and each adds ids only where hasActionForKey finds a true flag. The
 * billActionParse forms build the list from ERP button groups, and parse(String) maps button names
 * from a JSON array. Ids appear in the order they are appended, so moving a step changes the list
 * order.
 */
package com.jw.iworker.module.publicModule.statusAction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModelHelper;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionParse {


    /**
     * Returns null, not an empty list, when the record is null; otherwise the ids depend on both
     * the record's flags and pAppType.
     */
    public static List<Integer> parse(Object object, int pAppType){
        List<Integer>  lIds = new ArrayList<>();
        if(object == null){
            lIds = null;
        }else{
            // May be null if reading a field fails, in which case hasActionForKey reports every
            // flag as false.
            JSONObject pJSONObject  = parse(object);
            if(pAppType == StatusType.TASK_FLOW){
                addTaskFlowActions(lIds, pJSONObject);
            }else if(pAppType == StatusType.TASK){
                addTaskActions(lIds, pJSONObject);
            }else if(pAppType == StatusType.PROJECT || pAppType == StatusType.CUSTOMER || pAppType == StatusType.BUSSINESS){
                addProjectActions(lIds,pJSONObject,pAppType);
            }else{
                // Worked case for RETURN_MONEY: audit and back both true give 23 then 17, and the
                // back step below adds nothing because 17 is already present; back alone gives 14
                // instead of 17.
                if(hasActionForKey(pJSONObject,"if_can_audit")){
                    if(pAppType == StatusType.RETURN_MONEY) {
                        lIds.add(23);
                        lIds.add(17);
                    } else {
                        lIds.add(23);
                    }
                }
                if(hasActionForKey(pJSONObject,"if_can_back")){
                    if(!lIds.contains(17)) {
                        if (pAppType == StatusType.RETURN_MONEY) {
                            lIds.add(14);
                        } else {
                            lIds.add(17);
                        }
                    }
                }
                // Id 12 is added for every type reaching this generic path, whatever the flags
                // say.
                lIds.add(12);
                checkWhetherHasPraise(lIds,pJSONObject,pAppType);
                if(hasActionForKey(pJSONObject,"if_can_transfer")){
                    lIds.add(11);
                }
                // Either edit flag, or both, yields a single id 0.
                if(hasActionForKey(pJSONObject,"if_can_edit") || hasActionForKey(pJSONObject,"if_can_auditor_edit")){
                    lIds.add(0);
                }
                // Depends only on the app type, not on any flag of the record.
                if(checkWhetherHasFlow(pAppType)){
                    lIds.add(22);
                }
                if(hasActionForKey(pJSONObject,"if_can_unaudit")){
                    lIds.add(14);
                }
                // Both the flag and the module visibility check must pass; the same pairing
                // applies to id 18 below.
                if(hasActionForKey(pJSONObject,"if_can_to_task") && PermissionUtils.isModuleVisible("schedule.task.disable")){
                    lIds.add(16);
                }

                if(hasActionForKey(pJSONObject,"if_can_to_afr") && PermissionUtils.isModuleVisible("flow.afr.disable")){
                    lIds.add(18);
                }

                if(hasActionForKey(pJSONObject,"if_can_urge")){
                    lIds.add(2);
                }
                if(hasActionForKey(pJSONObject,"if_can_delete")){
                    // Loads the logged-in user by the id stored in preferences, defaulting to 0;
                    // id 1 is added only when that user is found, and both branches add the same
                    // id.
                    MyUser loginUser  = DbHandler.findById(MyUser.class, (Long) PreferencesUtils.getPreferenceValue("iworker.userid", (long) 0));
                    if( loginUser != null) {
                        boolean isAdmin = loginUser.getIs_company_admin();
                        if (pAppType == StatusType.STATUS && isAdmin) {
                            lIds.add(1);
                        } else {
                            lIds.add(1);
                        }
                    }
                }
                if(hasActionForKey(pJSONObject,"if_can_evaluate")){
                    lIds.add(15);
                }
            }
        }
        return lIds;
    }

    /**
     * Starts with bill buttons, then workflow buttons, in that order; a null erpButton gives an
     * empty list.
     */
    public static List<Integer> billActionParse(ErpButton erpButton, int apptype){
        List<Integer> parseErp = new ArrayList<>();
        if(erpButton!=null){
            parseErp.addAll(erpButton.getBillButton());
            parseErp.addAll(erpButton.getWorkFlowButton());
            // The apptype > 0 guard means zero or negative types never get flow id 22.
            if(apptype > 0) {
                if (checkWhetherHasFlow(apptype)) {
                    parseErp.add(22);
                }
            }
            if(erpButton.hasReturnMonet()){
                // Id 52 goes to the front, shifting every earlier entry back by one.
                parseErp.add(0,52);
            }
            List<Integer> bullButton = erpButton.getPushAssociatedButton();
            // Push-associated ids are inserted after the first two entries when there are at least
            // two, else appended; for example [52, 5, 7] with push ids [40] becomes [52, 5, 40,
            // 7], while [5] becomes [5, 40].
            if(parseErp.size()>=2){
                parseErp.addAll(2,bullButton);
            }else{
                parseErp.addAll(bullButton);
            }
        }
        return parseErp;
    }

    /**
     * Expects a non-null flow whose bill string parses as a JSON object; both the button set and
     * the app type come from this one flow.
     */
    public static List<Integer> billActionParse(MyFlow mMyFlow){
        String myBillString = mMyFlow.getMyBillString();
        ErpDetailModel detailModel = ErpDetailModelHelper.parse(JSON.parseObject(myBillString));
        ErpButton btns = detailModel.getBtns();
        return  billActionParse(btns,mMyFlow.getApptype());
    }

    /**
     * Names not listed in the switch add nothing, and a null parsed array yields an empty list.
     */
    public static List<Integer> parse(String btns){
        JSONArray parse = JSONArray.parseArray(btns);
        List<Integer> lIds = new ArrayList<>();
        if(parse!=null){
            for(int i = 0 ; i < parse.size() ; ++i){
                String string = parse.getString(i);

                switch (string){
                    case "submit":
                        lIds.add(33);
                        break;
                    case "edit":
                        lIds.add(0);
                        break;
                    case "delete":
                        lIds.add(1);
                        break;
                    case "revoke":
                        lIds.add(34);
                        break;
                    case "reply":
                        lIds.add(12);
                        break;
                    case "confirm_finish":
                        lIds.add(31);
                        break;
                    // Last case of the switch, so falling out of it needs no break.
                    case "erp_callback":
                        lIds.add(17);
                }
            }
        }
        return lIds;
    }

    /**
     * Used for project, customer and business types; each id follows a true flag, except
     * is_attend, which always yields one of two ids when the key is present.
     */
    private static void addProjectActions(List<Integer> pIds,JSONObject pPJSONObject,int appType){
        if(hasActionForKey(pPJSONObject,"if_can_delete")){
            pIds.add(1);
        }
        if(hasActionForKey(pPJSONObject,"if_can_edit")){
            pIds.add(0);
        }
        // A present is_attend of true gives 25 and false gives 24; an absent key gives neither.
        if(pPJSONObject.has("is_attend")){
            boolean isAttend = pPJSONObject.optBoolean("is_attend");
            if(isAttend){
                pIds.add(25);
            }else{
                pIds.add(24);
            }
        }
        if(hasActionForKey(pPJSONObject,"if_can_restart")){
            pIds.add(3);
        }
        // Close id 26 is limited to projects, even when customer or business records carry the
        // flag.
        if(hasActionForKey(pPJSONObject,"if_can_close") && appType == StatusType.PROJECT){
            pIds.add(26);
        }
    }

    /**
     * Applies only to announcement, status, survey and vote types, and only when the praise key
     * exists: true adds 19 and false adds 20, so a present key always yields exactly one of the
     * two.
     */
    private static void checkWhetherHasPraise(List<Integer> pActionts,JSONObject pJSONObject,int pAppType){
        if(pJSONObject.has("if_can_praise")
                && (pAppType == StatusType.ANNOUCEMENT
                    || pAppType == StatusType.STATUS
                    || pAppType == StatusType.SURVEY
                    || pAppType == StatusType.VOTE)){
            if(hasActionForKey(pJSONObject,"if_can_praise")){
                pActionts.add(19);
            }else{
                pActionts.add(20);
            }
        }
    }

    /**
     * 根据返回的数据生成获生成响应的list
     */
    private static void addTaskActions(List<Integer> pActions,JSONObject pJSONObject){
        if(pJSONObject == null || pActions == null){
            return;
        }

        if(hasActionForKey(pJSONObject,"if_can_transfer")){
            pActions.add(11);
        }
        if (hasActionForKey(pJSONObject, "if_can_finish2")) {
            pActions.add(5);
        }
        if (hasActionForKey(pJSONObject, "if_can_confirm")) {
            pActions.add(31);
        }
        // Always added, between the confirm and edit checks, whatever the flags say.
        pActions.add(12);
        if (hasActionForKey(pJSONObject, "if_can_edit")) {
            pActions.add(0);
        }
        // Also added unconditionally, so every task list contains both 12 and 21.
        pActions.add(21);
        if (hasActionForKey(pJSONObject, "if_can_urge")) {
            pActions.add(2);
        }
        if(hasActionForKey(pJSONObject,"if_can_delete")){
            pActions.add(1);
        }
        if(hasActionForKey(pJSONObject,"if_can_restart2")){
            pActions.add(3);
        }
        if (hasActionForKey(pJSONObject, "if_can_evaluate")) {
            pActions.add(15);
        }
    }

    /**
     * Keys are the field names exactly as declared, so only fields named like if_can_edit or
     * is_attend reach the lookups; a null field value leaves its key absent. Any access or JSON
     * error turns the whole result into null.
     */
    private static JSONObject parse(Object object){
        try {
            Class clz = object.getClass();

            //只获取本类声明的属性，不含父类的属性
            Field[] fields = clz.getDeclaredFields();

            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // Needed so private fields can be read; without it field.get throws
                // IllegalAccessException and the method returns null.
                field.setAccessible(true);
                if(field.getName().startsWith("if") || field.getName().startsWith("is")){
                    Object value = field.get(object);
                    jsonObject.put(field.getName(), value);
                }
            }
            return jsonObject;
        }catch (IllegalAccessException|JSONException pE){
        }
        return null;
    }

    /**
     * 根据返回的数据生成获生成响应的list
     */
    private static void addTaskFlowActions(List<Integer> pActions,JSONObject pJSONObject){
        if(pJSONObject == null || pActions == null){
            return;
        }

        // Each flag maps to its own id in this fixed order, and the two edit flags share id 0.
        if(hasActionForKey(pJSONObject,"if_can_claim")){
            pActions.add(6);
        }
        if(hasActionForKey(pJSONObject,"if_can_accept")){
            pActions.add(7);
        }
        if(hasActionForKey(pJSONObject,"if_can_reject")){
            pActions.add(8);
        }
        if(hasActionForKey(pJSONObject,"if_can_reply")){
            pActions.add(12);
        }
        if(hasActionForKey(pJSONObject,"if_can_finish")){
            pActions.add(5);//此为完成权限
        }
        if (hasActionForKey(pJSONObject, "if_can_take_attend")) {
            pActions.add(28);
        }
        if (hasActionForKey(pJSONObject, "if_can_take_photo")) {
            pActions.add(29);
        }
        if(hasActionForKey(pJSONObject,"if_can_urge")){
            pActions.add(2);
        }
        if(hasActionForKey(pJSONObject,"if_can_pause")){
            pActions.add(9);
        }
        if(hasActionForKey(pJSONObject,"if_can_resume")){
            pActions.add(10);
        }
        if(hasActionForKey(pJSONObject,"if_can_transfer")){
            pActions.add(11);
        }
        if(hasActionForKey(pJSONObject,"if_can_edit") || hasActionForKey(pJSONObject,"if_can_auditor_edit")){
            pActions.add(0);
        }
        if(hasActionForKey(pJSONObject,"if_can_stop")){
            pActions.add(4);
        }
        if(hasActionForKey(pJSONObject,"if_can_restart")){
            pActions.add(3);
        }
        if(hasActionForKey(pJSONObject,"if_can_delete")){
            pActions.add(1);
        }
        if(hasActionForKey(pJSONObject,"if_can_copy")){
            pActions.add(30);
        }
        if(hasActionForKey(pJSONObject,"if_can_callback")){
            pActions.add(32);
        }
        // Id 10036 is appended last for every task-flow record, regardless of flags.
        pActions.add(10036);
    }


    /**
     * True for expense, leave, custom-flow and expense-apply types; since CUSTOM_FLOW and STORE
     * are both 11, a store type also returns true.
     */
    private static boolean checkWhetherHasFlow(int pAppType){
        if(pAppType == StatusType.EXPENSE
                || pAppType == StatusType.LEAVE
                || pAppType == StatusType.CUSTOM_FLOW
                || pAppType == StatusType.EXPENSE_APPLY){
            return true;
        }
        return false;

    }
    /**
     * True only when the object and key are non-null, the key exists and its value reads as true;
     * a missing key and a false value are treated alike.
     */
    private static boolean hasActionForKey(JSONObject pJSONObject, String key){
        return pJSONObject != null && key != null
                && pJSONObject.has(key) && pJSONObject.optBoolean(key);
    }

}
