/*
 * Defines every status action a detail screen can trigger as a method with an empty body. A
 * subclass overrides only the actions it supports, and any other action it is asked to run does
 * nothing. Most actions take no arguments and return nothing. The two exceptions are associated,
 * which yields the button model for an action layout, and toolsBillRelevance, which receives the
 * push button the user picked.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.widget.ActionLayout;

public class ActionMethod {

	public void editInvoke() {
	};

	public void deleteInvoke() {
	};

	public void urgeInvoke() {
	};

	public void restartInvoke() {
		
	};
	
	public void stop(){};

	public void finishInvoke() {
	};

	public void submitInvoke() {
	};

	public void claim() {
	};

	public void accept() {
	};

	public void reject() {
	};

	public void pause() {
	};

	public void resume() {
	};

	public void transferInvoke() {
	};

	public void replayInvoke() {
	};

	public void auditInvoke() {
	};

	public void unAuditInvoke() {
	};

	public void evaluate() {
	};

	public void toTaskInvoke() {
	};

	public void backInvoke() {
	};

	public void revokeInvoke() {
	};

	public void toAfrInvoke() {
	};

	public void praise() {
	};

	public void cancelPraise() {
	};

	public void attendInvoke() {
	};

	public void flowInvoke() {
	};

	public void agree() {
	};

	public void close() {
	};

	public void addAttend() {
	};

	public void cancelAttend() {
	};

	public void photo() {
	};

	public void copy() {
	};

	public void taskConfirm() {
	};

	public void callBack() {
	};
	/**
	 * 关联工作流
	 */
	public void associatedWorkflow(){}
	/**
	 * By default this ignores the layout argument and returns a fresh, empty ErpButton, so callers
	 * get a non-null object even when a subclass defines no linked buttons.
	 */
	public  ErpButton associated(ActionLayout aActionLayout){
		return new ErpButton();
	}

	/**
	 * 新建预计回款
	 */
	public void associatedExpectedReturnedMoney(){}

	/**
	 * 新建合同
	 */
	public void billContract(){}

	public void baseCrmBusiness(){};

	/**
	 * 撤销
	 */
	public void revokeBillInvoke(){};

	/**
	 * 编辑
	 */
	public void editBillInvoke(){}

	/**
	 * 删除
	 */
	public void deleteBillInvoke(){};

	/**
	 * 提交
	 */
	public void submitBillInvoke(){};

	/**
	 * 确认
	 */
	public void confirmBill(){};
	/**
	 * 打回
	 */
	public void backBillInvoke(){};

	/**
	 * 批准
	 */
	public void agreeBill(){}

	/**
	 * 反审核
	 */
	public void unAuditBillInvoke(){}

	/**
	 * 关闭
	 */
	public void closeBill(){}

	/**
	 * 重启
	 */
	public void openBillInvoke(){}

	/**
	 * 关联回款单
	 */
	public void toReturnedMoney(){}

	public void invalid(){}

	/**
	 * 付款
	 */
	public void pay(){}

	public void convert(){
		
	}

	public void pushBillReturnSale(){
	};
	public void relationWorkflow() {};
	/**
	 * Receives the push button chosen for converting this bill into another bill type; the base
	 * version discards it.
	 */
	public void toolsBillRelevance(ErpButton.PushButton pushButton) {};

	//写入生产入库
	public void toDoproductionInStock(){}

	//写入生产领料单
	public void toDoproductionPicking(){}

}
