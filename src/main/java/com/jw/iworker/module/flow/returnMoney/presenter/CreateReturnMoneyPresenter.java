/*
 * Connects the create-return-money screen to the server and the local database, and reports
 * results back through the CreateReturnMoneyInterface given to the constructor.
 * getFinanceModelAuth and the static getBasicCurrency both read the company id from preferences,
 * falling back to 0 when none is stored, and send it as "company_id". The first passes the
 * response's boolean "data" to openFinanceModel. The second hands the raw JSON to a
 * caller-supplied CallBack, so it needs no presenter instance. initBaseAllConfig reads the first
 * stored MyBaseAll record and passes on its send-back configs whose type is "backsection".
 */
package com.jw.iworker.module.flow.returnMoney.presenter;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateReturnMoneyPresenter {

    private CreateReturnMoneyInterface moneyInterface;

    public CreateReturnMoneyPresenter(CreateReturnMoneyInterface moneyInterface) {
        this.moneyInterface = moneyInterface;
    }

    public void getFinanceModelAuth() {
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        NetworkLayerApi.getFinanceModelAuth(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response reports nothing, so openFinanceModel is not called at all in
                // that case.
                if (response != null) {
                    // fastjson's getBooleanValue yields false when "data" is absent, so a reply
                    // without the key counts as not enabled.
                    boolean data = response.getBooleanValue("data");
                    moneyInterface.openFinanceModel(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is reported as the finance model being off, so the screen sees
                // the same result as a refusal.
                moneyInterface.openFinanceModel(false);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 从公共配置里边查询数据
     */
    public void  initBaseAllConfig() {
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (!CollectionUtils.isEmpty(myBaseAlls)) {
            // Only the first record is read; any further MyBaseAll rows are ignored.
            MyBaseAll myBaseAll = myBaseAlls.get(0);
            if (myBaseAll != null) {
                RealmList<SendBackConfig> sendBackConfigs = myBaseAll.getBack_section();
                if (sendBackConfigs != null) {
                    for (int i = 0; i < sendBackConfigs.size(); i++) {
                        SendBackConfig sendBackConfig = sendBackConfigs.get(i);
                        // setBackConfig is called once for every matching entry, in list order,
                        // not just for the first match.
                        if (sendBackConfig != null && sendBackConfig.getType().equals("backsection")) {
                            moneyInterface.setBackConfig(sendBackConfig);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取基本币类型
     */
    public static void getBasicCurrency(final  CallBack<JSONObject> moneyType) {
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        NetworkLayerApi.getBasicCurrency(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Both a null response and a network error skip the callback, so the caller is
                // never told about a failure; only a toast appears.
                if (response != null) {
                    moneyType.callBack(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

}
