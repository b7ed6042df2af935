/*
 * Runs the store-patrol screen's logic. A location fix becomes a store list for the view, the
 * chosen store's patrol record is loaded and handed to the view, and arrive or leave sign records
 * are posted. The view builds the sign parameters through a callback before the request is sent.
 * Every network result hides the view's loading dialog and then shows data, a message or a toast.
 * The currentDialog map, keyed by store id, makes the loading dialog and the unfinished-patrol
 * prompt appear only on a store's first load; a leave sign or any sign failure resets it.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStoreBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStorePatrolBean;
import com.jw.iworker.module.erpSystem.cruiseShop.model.CruiseShopModel;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.ICruiseShopView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CruiseShopPresenter extends BasePresenter<ICruiseShopView, CruiseShopModel> implements ICruiseShopPresenter {
    /**
     * Holds store id -> true once that store's patrol record has loaded; no entry means a first
     * load. A failed load of a store removes its entry, and a successful leave or any failed sign
     * clears the whole map.
     */
    private HashMap<Long,Boolean> currentDialog = new HashMap<>();
    public CruiseShopPresenter(ICruiseShopView iView, CruiseShopModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getPerMissionsMessage() {
        M.getPreMissionForNet();
    }

    @Override
    public void getAttendMessage(double lat, double lng) {
        postAttend(lat,lng);
    }

    @Override
    public void postAttend(double lat, double lng) {
        V.showLoadDialog(V.getString(R.string.cruise_shop_get_store_list));
        M.postAttendToNet(lat, lng, new HttpResponseListener<List<CruiseStoreBean>>() {
            @Override
            public void onSuccess(List<CruiseStoreBean> storeBeen) {
                V.hideLoadDialog();
                // A null or empty list shows the no-store message and calls showShopList(null),
                // which blanks the spinner text.
                if (CollectionUtils.isNotEmpty(storeBeen)) {
                    V.showShopList(storeBeen);
                }else {
                    V.showPermissionMessage(V.getString(R.string.cruise_shop_no_store_list));
                    V.showShopList(null);
                }
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                V.hideLoadDialog();
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    @Override
    public void getCruiseShopType(CruiseStoreBean currentStore) {
        // Read before the request so both callbacks can tell a first load (null) from a reload;
        // only a first load shows the loading dialog and may raise the unfinished-patrol prompt.
        Boolean aBoolean = currentDialog.get(currentStore.getStore_id());
        if (aBoolean == null) {
            V.showLoadDialog(V.getString(R.string.current_shop_get_shtor_patrol));
        }
        M.getCruiseShopTypeForNet(currentStore, new HttpResponseListener<CruiseStorePatrolBean>() {
            @Override
            public void onSuccess(CruiseStorePatrolBean storeBeen) {
                // Called on every success, even on a reload where no dialog was shown.
                V.hideLoadDialog();
                if (storeBeen != null) {
                    String header = storeBeen.getHeader();
//                  如果存在未完成的巡店任务
                    if (StringUtils.isNotBlank(header) && aBoolean == null) {
                        // The store is marked before the prompt, so later reloads (after a module
                        // edit or a sign failure) go straight to showCruiseType.
                        currentDialog.put(currentStore.getStore_id(), true);
                        V.showSelectDialog("提醒", V.getString(R.string.current_shop_nufinish_message), new OnDialogClickInvoke() {
                            @Override
                            public void onPositiveInvoke() {
                                V.showCruiseType(storeBeen);
                            }

                            @Override
                            public void onNegativeInvoke() {
                                // Discarding deletes the saved patrol through the model and blanks
                                // the header locally, so the view treats the store as not yet
                                // arrived.
                                M.deleteStorePatrol(storeBeen);
                                storeBeen.setHeader("");
                                V.showCruiseType(storeBeen);
                            }
                        });
                    }else {
                        currentDialog.put(currentStore.getStore_id(), true);
                        V.showCruiseType(storeBeen);
                    }

                }else {
                    V.showPermissionMessage(V.getString(R.string.current_shop_no_store_patrol));
                }
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // Forgets the store so the next attempt counts as a first load again.
                currentDialog.remove(currentStore.getStore_id());
                V.hideLoadDialog();
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    /**
     * The view first shows a loading dialog, reads the location and builds the parameters; only
     * its callback sends the request. That request goes through NetworkLayerApi, not the model. A
     * returned record is parsed and shown, and a leave sign also resets the map and opens the
     * record list.
     */
    public void postSaveStoreSign(boolean is_leave) {
        V.getSaveStoreSignParams(is_leave, new CallBack<Map<String, Object>>() {
            @Override
            public void callBack(Map<String, Object> stringObjectMap) {
                NetworkLayerApi.postSaveStoreSign(stringObjectMap, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        V.hideLoadDialog();
                        // A null response only hides the dialog; the screen keeps its previous
                        // state.
                        if (response != null) {
                            CruiseStorePatrolBean cruiseStorePatrolBean = JSONObject.parseObject(response.toJSONString(), CruiseStorePatrolBean.class);
                            V.showCruiseType(cruiseStorePatrolBean);
                            if (is_leave) {
                                currentDialog.clear();
                                V.jumpCruiseShopRecordListActivity(cruiseStorePatrolBean);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Clearing before the refresh makes the reload behave as a first load, so
                        // the loading dialog and the unfinished-patrol prompt can appear again.
                        currentDialog.clear();
                        V.hideLoadDialog();
                        ToastUtils.showNetErrorToast();
                        V.refreshCurrentShopView();
                    }
                });
            }
        });

    }
}
