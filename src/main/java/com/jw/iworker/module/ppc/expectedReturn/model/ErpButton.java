/*
 * Holds an ERP bill's three button groups (bill, push and workflow) and turns their string keys
 * into integer action ids for the UI. getBillButton and getWorkFlowButton each map one list key by
 * key and skip unknown keys. getPushAssociatedButton only checks whether any push button exists.
 * getAllButton merges these results into one ordered list, puts an extra id at the front when the
 * workflow has a returned-money button, and inserts the push id after the first two. Each list
 * this code reads must be set, not null, before these methods run.
 */
package com.jw.iworker.module.ppc.expectedReturn.model;

import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;

import java.util.ArrayList;
import java.util.List;

public class ErpButton {

    private List<Button> bill;
    private List<PushButton> push;
    private List<Button> workflow;

    public List<Button> getBill() {
        return bill;
    }

    public void setBill(List<Button> bill) {
        this.bill = bill;
    }

    public List<PushButton> getPush() {
        return push;
    }

    public void setPush(List<PushButton> push) {
        this.push = push;
    }

    public List<Button> getWorkflow() {
        return workflow;
    }

    public void setWorkflow(List<Button> workflow) {
        this.workflow = workflow;
    }
    /**------------------------------底部按钮-------------------------------**/
    public class Button {
        /**
         * Matched against the switch cases in getBillButton and getWorkFlowButton. A null key
         * there throws NullPointerException, because a switch on a null String throws.
         */
        public String key;
        public String name;
    }

    /**
     * The methods below use only the number of push buttons, and getPushActionId takes a key from
     * the caller, not from these objects.
     */
    public class PushButton {
        public String key;

        public String getRule_key() {
            return rule_key;
        }

        public void setRule_key(String rule_key) {
            this.rule_key = rule_key;
        }

        public String rule_key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Keeps the order of the bill list and adds one id per recognised key. Unknown keys are
     * skipped and repeated keys give repeated ids. For example, keys [erp_edit, other, erp_delete]
     * give [43, 44].
     */
    public List<Integer> getBillButton() {
        List<Integer> lIds = new ArrayList<>();
        for(int i=0;i<bill.size();i++){
            Button button = bill.get(i);
            switch (button.key){
                case "erp_revoke"://撤销
                    lIds.add(42);
                    break;
                case "erp_edit"://编辑
                    lIds.add(43);
                    break;
                case "erp_delete"://删除
                    lIds.add(44);
                    break;
                case "erp_submit"://提交 审核  操作事件
                    lIds.add(45);
                    break;
                case "erp_confirm"://退货确认
                    lIds.add(46);
                    break;
                case "erp_callback"://取消退货确认
                    lIds.add(47);
                    break;
                case "erp_agree"://同意
                    lIds.add(48);
                    break;
                case "erp_unaudit"://反审核
                    lIds.add(49);
                    break;
                case "erp_close"://关闭
                    lIds.add(50);
                    break;
                case "erp_open"://重新开启
                    lIds.add(51);
                    break;
                case "submit_pay"://提交付款单
                    lIds.add(54);
                    break;
                case "erp_cancellation": //作废
                    lIds.add(53);
                    break;
                default:
                    break;
            }
        }
        return lIds;
    }


    /**
     * Gives a single id, 10035, when at least one push button exists, whatever the count, and an
     * empty list when there are none.
     */
    public List<Integer> getPushAssociatedButton() {
        List<Integer> lIds = new ArrayList<>();
        int size = push.size();
        if (size>0){
            lIds.add(10035);
        }
        return lIds;
    }


    /**
     * The first matching bill type wins. A key that matches neither type keeps the default of -2.
     */
    public int getPushActionId(String key){
        int actionId =-2;

        if (ErpCommonEnum.BillType.BILL_TASKFLOW.getObject_key().equals(key)){
            actionId = 10036;//推送任务
        }else if (ErpCommonEnum.BillType.BASE_CRM_BUSINESS.getObject_key().equals(key)){
            actionId = 10041; //推送商机
        }
        return actionId;
    }

    /**
     * Works like getBillButton but over the workflow keys. "to_returned_money" has no case here;
     * hasReturnMonet checks for it instead.
     */
    public ArrayList<Integer> getWorkFlowButton() {
        ArrayList<Integer> lIds = new ArrayList<>();
        for (int i = 0; i < workflow.size(); i++) {
            Button button = workflow.get(i);
            switch (button.key){
                case "edit":
                    lIds.add(0);
                    break;
                case "delete":
                    lIds.add(1);
                    break;
                case "restart":
                    lIds.add(3);
                    break;
                case "audit":
                    lIds.add(13);
                    break;
                case "unaudit":
                    lIds.add(14);
                    break;
                case "back":
                    lIds.add(17);
                    break;
                case "transfer":
                    lIds.add(11);
                    break;
                case "urge":
                    lIds.add(2);
                    break;
                case "to_task":
                    lIds.add(16);
                    break;
                case "agree":
                    lIds.add(23);
                    break;
                case "reply":
                    lIds.add(12);
                    break;
                default:
                    break;
            }
        }
        return lIds;
    }

    public boolean hasReturnMonet() {
        String key = "to_returned_money";
        return hasButton(key);
    }

    /**
     * Scans the workflow list with an exact, case-sensitive match and stops at the first hit. An
     * empty list returns false.
     */
    public boolean hasButton(String key) {
        boolean isExit = false;
        for (int i = 0; i < workflow.size(); i++) {
            Button button = workflow.get(i);
            if (key.equals(button.key)) {
                isExit = true;
                break;
            }
        }
        return isExit;
    }

    /**
     * Order of the result: bill ids, then workflow ids, then 52 put at index 0 when present, then
     * the push id. For example, bill [erp_edit, erp_delete], workflow [to_returned_money, reply]
     * and one push button give [43,44,12], then [52,43,44,12], and finally [52,43,10035,44,12].
     */
    public List<Integer> getAllButton() {
        List<Integer> buttons = new ArrayList<>();
        List<Integer> lbButton = getBillButton();
        ArrayList<Integer> wfButton = getWorkFlowButton();

        buttons.addAll(lbButton);
        buttons.addAll(wfButton);
        if (hasReturnMonet()) {
            buttons.add(0, 52);
        }

        List<Integer> associatedButton = getPushAssociatedButton();/**关联操作按钮*/
        // Inserting at index 2 needs at least two elements, or addAll would throw
        // IndexOutOfBoundsException, so shorter lists get the push id appended instead.
        if (buttons.size()>=2){
            buttons.addAll(2,associatedButton);
        }else {
            buttons.addAll(associatedButton);
        }

        return buttons;
    }
}
