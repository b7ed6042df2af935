/*
 * Looks up a member by a free-text keyword for the current company and shows the result. A
 * non-null result is kept as the current member and displayed; a null result only shows a "not
 * found" toast. currentMember keeps the last member found; an empty or failed search does not
 * clear it.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberQueryContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierMemberModel;
import com.jw.iworker.util.PreferencesUtils;

import java.util.HashMap;

public class CashierMemberQueryPresenter extends BasePresenter<CashierMemberQueryContrat.ICashierMemberQueryView, ICashierMemberModel> {

    /**
     * Updated only by a non-null lookup result, so it can still hold the member from an earlier
     * search.
     */
    private CashierMemberBean currentMember;

    public CashierMemberQueryPresenter(CashierMemberQueryContrat.ICashierMemberQueryView iView, ICashierMemberModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
    }

    public void queryMemberDetail(final String keywords){
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_member_query));
        HashMap<String, Object> params = new HashMap<>();
        // The keyword goes unchanged into the search parameter, and the company id falls back to
        // 0L when no preference is stored.
        params.put("search", keywords);
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        getIModel().getMemberDetail(params, new HttpResponseListener<CashierMemberBean>() {
            @Override
            public void onSuccess(CashierMemberBean member) {
                if (member != null){
                    currentMember = member;
                    getIView().showMemberDetail(member);
                } else {
                    // An empty result is a success with a null body, handled here rather than in
                    // onFailure.
                    getIView().toast((getIView().getString(R.string.toast_tip_member_no_find)));
                }
                getIView().hideLoadDialog();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // Failures show the exception's toString text, not only its message.
                getIView().toast(exception.toString());
                getIView().hideLoadDialog();
            }
        });

    }

    public CashierMemberBean getCurrentMember() {
        return currentMember;
    }
}
