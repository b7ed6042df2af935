/*
 * Drives the member add/edit screen. initData reads a serialized member from the intent; if one is
 * there, the presenter switches to edit mode and fills the form. Both submit paths go through
 * submitMemberAction. It adds the company id, calls the model and, on success, shows an add/edit
 * toast. It then either closes the screen or opens the recharge screen with the returned member.
 * initData must run before any submit, or the toast wording and the carried-over member fields
 * fall back to the new-member case.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.module.member.CashierMemberRechargeActivity;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberAddOrEditContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierMemberModel;
import com.jw.iworker.util.PreferencesUtils;

import java.util.Map;

public class CashierMemberAddOrEditPresenter extends BasePresenter<CashierMemberAddOrEditContrat.ICashierMemberAddOrEditView, ICashierMemberModel>{

    /**
     * Success action codes; they are compared only inside the submit callback to choose between
     * going to recharge and exiting.
     */
    private static final int SUCCESS_ACTION_GO_RECHARGE = 1;
    private static final int SUCCESS_ACTION_EXIT = 2;
    /**
     * Holds the intent's member in edit mode, or a member built from name and phone on the
     * go-recharge path. It is null for a new member before that.
     */
    private CashierMemberBean memberInfo;
    /**
     * Set only in initData and never reset; it picks the add or edit wording of the success toast.
     */
    private boolean isEditMember;

    public CashierMemberAddOrEditPresenter(CashierMemberAddOrEditContrat.ICashierMemberAddOrEditView iView, ICashierMemberModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        if (getIView().getIntent() != null){
            CashierMemberBean memInfo = (CashierMemberBean) getIView().getIntent().getSerializableExtra("intent_key_for_cashier_member");
            if (memInfo != null){
                memberInfo = memInfo;
                isEditMember = true;
                getIView().showMemberDetail(memInfo);
            }
        }
    }

    /**
     * For a new member, memberInfo is built here from name and phone so the recharge screen can
     * show them. From here on memberInfo is non-null; the add/edit wording of the success toast
     * follows whether a member was passed in by the intent.
     */
    public void addOrUpdateMemberGoRecharge(String name, String phone, Map<String, Object> params){
        if (memberInfo == null){
            memberInfo = new CashierMemberBean();
            memberInfo.setName(name);
            memberInfo.setPhone(phone);
        }
        submitMemberAction(SUCCESS_ACTION_GO_RECHARGE, params);
    }

    public void addOrUpdateMemberGoExit(Map<String, Object> params){
        // No local member is built on this path, because exiting never reads memberInfo.
        submitMemberAction(SUCCESS_ACTION_EXIT, params);
    }

    private void submitMemberAction(final int successAction, Map<String, Object> params){
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_data_uploading));
        // This writes into the caller's map. The company id falls back to 0L when no preference is
        // stored.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        getIModel().addOrUpdateMember(params, new HttpResponseListener<CashierMemberBean>() {
            @Override
            public void onSuccess(CashierMemberBean memberBean) {

                // The add/edit wording depends on whether a member was passed in by the intent.
                getIView().toast(getIView().getString(R.string.text_filed_name_member)
                        + (!isEditMember ? getIView().getString(R.string.text_action_name_add) : getIView().getString(R.string.text_action_name_edit))
                        + getIView().getString(R.string.text_tip_sataus_success));
                if (successAction == SUCCESS_ACTION_EXIT){
                    getIView().finish();
                } else if (successAction == SUCCESS_ACTION_GO_RECHARGE){
                    // A null server result leaves the screen open, with only the toast shown and
                    // the dialog hidden.
                    if (memberBean != null){

                        // Balance, name and phone from the local member overwrite the returned
                        // ones, so the recharge screen shows the values held here. For a newly
                        // built member, the balance is whatever a fresh CashierMemberBean holds.
                        if (memberInfo != null){
                            memberBean.setBalance(memberInfo.getBalance());
                            memberBean.setName(memberInfo.getName());
                            memberBean.setPhone(memberInfo.getPhone());
                        }

                        Intent intent = new Intent();
                        intent.setClass((Context) getIView(), CashierMemberRechargeActivity.class);
                        intent.putExtra("intent_key_for_cashier_member", memberBean);
                        getIView().startActivity(intent);
                        getIView().finish();
                    }
                }
                // Hidden last, after the screen may already have been asked to finish.
                getIView().hideLoadDialog();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // Failures show the exception's detail message rather than getMessage.
                getIView().toast(exception.getDetailMessage());
                getIView().hideLoadDialog();
            }
        });
    }

    public CashierMemberBean getMemberInfo() {
        return memberInfo;
    }
}
