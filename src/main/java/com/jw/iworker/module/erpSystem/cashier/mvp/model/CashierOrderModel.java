/*
 * Wraps the cashier's order, return and payment server calls, and turns finished orders into
 * receipt print beans. Each request method adds company_id to the caller's own map, plus fixed
 * keys in some methods. It hands the map to CashierApiService with a Volley success listener and
 * error listener. It reports only through the HttpResponseListener: a parsed bean on success, or
 * an HttpResponseException on a null body, a parse error or a Volley error. The generic request
 * methods always return null, so callers must wait for the callback. The conver* methods read a
 * TradeOrderBean plus store and weight settings from CashierConfigManager to fill print beans,
 * while getParamsFromPayParamsBean builds the pay request map from a CashierPayParamsBean.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierOrderActionResponseBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReturnOrderConverDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.MemberRechangeBillBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.RelatedReturnOrderDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ReturnOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierOrderReturnPrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierPreSalePrintBillBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSaleBillSettlePrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSettlePrintGoodBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state apart from the shared instance; all per-call data lives in the params
 * map and listener passed in, so one instance can serve every caller.
 */
public class CashierOrderModel implements ICashierOrderModel {

    /**
     * Lazily created shared instance; getInstance sets it once and nothing resets it.
     */
    private static CashierOrderModel model;

    /**
     * Private so that getInstance is the only way to obtain the model.
     */
    private CashierOrderModel() {

    }

    /**
     * Checks the field before and after taking the class lock, so later calls skip synchronization
     * and two threads racing on first use still end up sharing the one instance created inside the
     * lock.
     */
    public static CashierOrderModel getInstance() {
        if (model == null) {
            synchronized (CashierOrderModel.class) {
                if (model == null) {
                    model = new CashierOrderModel();
                }
            }
        }
        return model;
    }

    /**
     * Sends a new order with update set to 0 and the configured store id and name, overwriting any
     * values the caller put under those keys, then parses the reply into a TradeOrderBean. A null
     * body and a fastjson parse error each become a failure with a string-resource message.
     */
    @Override
    public <T> T postOrderInfo(Map<String, Object> params, final HttpResponseListener<TradeOrderBean> responseListener) {
        params.put("update", 0);
        params.put("store_id", CashierConfigManager.getInstance().getStoreId());
        params.put("store_name", CashierConfigManager.getInstance().getStoreName());
        // company_id is read from preferences under iworker.company_id and is 0 when unset; every
        // request method in this class adds it the same way, replacing any caller value.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // The request runs asynchronously, so this method returns null before either listener is
        // called.
        CashierApiService.postOrderInfo(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null body is reported as a failure rather than passed on as a null
                        // bean.
                        if (response != null) {
                            try {
                                TradeOrderBean tempBillBean = JSON.parseObject(response.toJSONString(), TradeOrderBean.class);
                                responseListener.onSuccess(tempBillBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        } else {
                            responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                    .getString(R.string.http_tip_data_back_error)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The stack trace is printed before the Volley message is forwarded;
                        // getMessage can be null, and that null then becomes the exception text.
                        error.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Pays an existing order, adding is_pos = 1 and company_id, then parses the reply into an
     * OrderPayStatusBean. Whether the payment itself succeeded is read from that bean; this method
     * signals failure only for transport errors, null bodies and parse errors.
     */
    @Override
    public <T> T postOrderPay(Map<String, Object> params, final HttpResponseListener<OrderPayStatusBean> responseListener) {
        params.put("is_pos", 1);
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.postOrderPay(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                OrderPayStatusBean orderPayStatusBean = JSON
                                        .parseObject(response.toJSONString(), OrderPayStatusBean.class);
                                responseListener.onSuccess(orderPayStatusBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        } else {
                            responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                    .getString(R.string.http_tip_data_back_error)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Queries an order's pay status. Unlike the other methods, a null body fails with a hard-coded
     * message instead of a string resource, and parse errors are not printed. Repeated calls with
     * the same map are possible because each call only re-puts company_id.
     */
    @Override
    public <T> T queryOrderStatus(Map<String, Object> params, final HttpResponseListener<OrderPayStatusBean> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.queryOrderStatus(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            responseListener.onFailure(new HttpResponseException("查询结果异常,重试中..."));
                        } else {
                            try {
                                OrderPayStatusBean orderPayStatusBean = JSON
                                        .parseObject(response.toJSONString(), OrderPayStatusBean.class);
                                responseListener.onSuccess(orderPayStatusBean);
                            } catch (JSONException e) {
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                }
        );
        return null;
    }

    /**
     * Adds company_id, posts through postCancelOrderRequest and parses the reply into a
     * CashierOrderActionResponseBean; a null body or parse error becomes a failure with a
     * string-resource message.
     */
    @Override
    public <T> T cancelOrderRequest(Map<String, Object> params, final HttpResponseListener<CashierOrderActionResponseBean> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.postCancelOrderRequest(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                    .getString(R.string.http_tip_data_back_error)));
                        } else {
                            try {
                                CashierOrderActionResponseBean orderActionBean = JSON.parseObject(response.toJSONString(), CashierOrderActionResponseBean.class);
                                responseListener.onSuccess(orderActionBean);
                            } catch (JSONException e) {
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Handled exactly like cancelOrderRequest, including the failure messages, but sent through
     * postCloseOrderRequest.
     */
    @Override
    public <T> T closeOrderRequest(Map<String, Object> params, final HttpResponseListener<CashierOrderActionResponseBean> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.postCloseOrderRequest(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                    .getString(R.string.http_tip_data_back_error)));
                        } else {
                            try {
                                CashierOrderActionResponseBean orderActionBean = JSON.parseObject(response.toJSONString(), CashierOrderActionResponseBean.class);
                                responseListener.onSuccess(orderActionBean);
                            } catch (JSONException e) {
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Fetches orders as a JSON array and converts each element separately, so a malformed element
     * is logged and dropped while the rest are still delivered.
     */
    @Override
    public <T> T getOrderListData(Map<String, Object> params, final HttpResponseListener<List<TradeOrderBean>> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.getTransactionOrderList(
                params,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Starts empty so that a null or empty array still reaches onSuccess as an
                        // empty list, never null. For example, an array of three where the second
                        // element fails to parse yields a list of two.
                        List<TradeOrderBean> tradeOrderBeen = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(response)) {
                            TradeOrderBean orderBeen;
                            JSONObject jsonObject;
                            for (int i = 0; i < response.size(); i++) {
                                jsonObject = response.getJSONObject(i);
                                try {
                                    orderBeen = getTradeOrderBean(jsonObject.toString());
                                    tradeOrderBeen.add(orderBeen);
                                } catch (JSONException e) {
                                    // Only the resource message is logged; the exception detail is
                                    // dropped and the listener is not told about the skipped
                                    // element.
                                    Log.e(CashierOrderModel.class.getSimpleName(), IworkerApplication.getContext()
                                            .getString(R.string.http_tip_data_parse_error));
                                }
                            }
                        }
                        responseListener.onSuccess(tradeOrderBeen);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Parses one order's JSON text into a TradeOrderBean; a fastjson JSONException propagates to
     * the caller's catch block.
     */
    private TradeOrderBean getTradeOrderBean(String content) {
        TradeOrderBean orderBeen;
        orderBeen = JSON.parseObject(content, TradeOrderBean.class);
        return orderBeen;
    }

    /**
     * Uses the same transaction-list endpoint as getOrderListData, so the caller's params decide
     * which records come back. Each element is mapped by hand into a MemberRechangeBillBean rather
     * than by fastjson binding. Returns nothing; results arrive only through the listener.
     */
    @Override
    public void getMemberRechargeBillListData(Map<String, Object> params, final HttpResponseListener<List<MemberRechangeBillBean>> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.getTransactionOrderList(
                params,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        List<MemberRechangeBillBean> rechangeBillBeens = new ArrayList<MemberRechangeBillBean>();
                        if (CollectionUtils.isNotEmpty(response)) {
                            MemberRechangeBillBean rechangeBillBean;
                            JSONObject jsonObject;
                            for (int i = 0; i < response.size(); i++) {
                                jsonObject = response.getJSONObject(i);
                                try {
                                    rechangeBillBean = parseMemberRechargeBillBean(jsonObject);
                                    rechangeBillBeens.add(rechangeBillBean);
                                } catch (JSONException e) {
                                    Log.e(CashierOrderModel.class.getSimpleName(), IworkerApplication.getContext()
                                            .getString(R.string.http_tip_data_parse_error));
                                }
                            }
                        }
                        responseListener.onSuccess(rechangeBillBeens);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
    }

    /**
     * Copies only keys present in the object, so missing fields keep the bean's defaults.
     * total_amount is set only when both bill_amount and donation_amount exist: for example, 100
     * and 20 give 120. If either key is absent, the total is left unset.
     */
    private MemberRechangeBillBean parseMemberRechargeBillBean(JSONObject jsonObject) {
        MemberRechangeBillBean rechangeBillBean = new MemberRechangeBillBean();
        if (jsonObject.containsKey("bill_no"))
            rechangeBillBean.setBill_no(jsonObject.getString("bill_no"));
        if (jsonObject.containsKey("bill_amount"))
            rechangeBillBean.setBill_amount(jsonObject.getDouble("bill_amount"));
        if (jsonObject.containsKey("donation_amount"))
            rechangeBillBean.setDonation_amount(jsonObject.getDouble("donation_amount"));
        if (jsonObject.containsKey("bill_amount") && jsonObject.containsKey("donation_amount"))
            rechangeBillBean.setTotal_amount(jsonObject.getDouble("bill_amount") + jsonObject.getDouble("donation_amount"));
        // build_date is stored as a double into the recharge time, with no unit conversion here.
        if (jsonObject.containsKey("build_date"))
            rechangeBillBean.setRecharge_time(jsonObject.getDouble("build_date"));
        return rechangeBillBean;
    }

    /**
     * Fetches one sale order's detail. object_key is forced to bill_order_sale, overriding any
     * caller value, and a null body fails with a fixed message rather than a string resource.
     */
    @Override
    public <T> T getOrderDetail(Map<String, Object> params, final HttpResponseListener<TradeOrderBean> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("object_key", "bill_order_sale");
        CashierApiService.getTransactionOrderDetail(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            responseListener.onFailure(new HttpResponseException("订单详情获取失败"));
                        } else {
                            TradeOrderBean orderBeen;
                            try {
                                orderBeen = JSON.parseObject(response.toJSONString(), TradeOrderBean.class);
                                responseListener.onSuccess(orderBeen);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Posts a return bill and parses the reply as a TradeOrderBean, the same type that
     * converOrderReturnPrintBean takes.
     */
    @Override
    public <T> T postOrderReturnBill(Map<String, Object> params, final HttpResponseListener<TradeOrderBean> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.postReturnedBill(
                params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                TradeOrderBean tradeOrderBean = JSON.parseObject(response.toJSONString(), TradeOrderBean.class);
                                responseListener.onSuccess(tradeOrderBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        } else {
                            responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                    .getString(R.string.http_tip_data_back_error)));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Lists return orders linked to a sale. The whole array is parsed at once with
     * JSON.parseArray, so one bad element fails the entire call, unlike the per-element loop in
     * getOrderListData.
     */
    @Override
    public <T> T getOrderReturnListData(Map<String, Object> params, final HttpResponseListener<List<ReturnOrderBean>> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierApiService.getRelatedOrderReturnList(
                params,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        List<ReturnOrderBean> returnOrderBeens;
                        if (response != null) {
                            try {
                                returnOrderBeens = JSON.parseArray(response.toJSONString(), ReturnOrderBean.class);
                                responseListener.onSuccess(returnOrderBeens);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        } else {
                            // A null body is treated as success with a null list, not an empty
                            // one, so the callback must handle null.
                            responseListener.onSuccess(null);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
        return null;
    }

    /**
     * Requests a sale-to-return conversion. object_key, rule_key and to_object_key are fixed here
     * and override the caller's values; the parsed CashierReturnOrderConverDetailBean arrives
     * through the listener, and a null body fails with a fixed message.
     */
    @Override
    public void getConverOrderReturnDetail(Map<String, Object> params, final HttpResponseListener<CashierReturnOrderConverDetailBean> httpResponseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        //销售到退货单据类型转换
        params.put("object_key", "bill_order_sale");
        params.put("rule_key", "bill_order_sale_to_bill_return_sale");
        params.put("to_object_key", "bill_return_sale");
        CashierApiService.postConverOrderReturnDetail(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                CashierReturnOrderConverDetailBean cashierReturnOrderConverDetailBean = JSON.parseObject(response.toJSONString(), CashierReturnOrderConverDetailBean.class);
                                httpResponseListener.onSuccess(cashierReturnOrderConverDetailBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                httpResponseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        } else {
                            httpResponseListener.onFailure(new HttpResponseException("单据读取失败"));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
    }

    /**
     * Reads a return bill's detail with object_key fixed to bill_return_sale, parsing the reply
     * into a RelatedReturnOrderDetailBean.
     */
    @Override
    public void getOrderReturnDetail(HashMap<String, Object> params, final HttpResponseListener<RelatedReturnOrderDetailBean> httpResponseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("object_key", "bill_return_sale");
        CashierApiService.getRelatedOrderReturnDetail(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                RelatedReturnOrderDetailBean relatedReturnOrderDetailBean = JSON.parseObject(response.toJSONString(), RelatedReturnOrderDetailBean.class);
                                httpResponseListener.onSuccess(relatedReturnOrderDetailBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                httpResponseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                        .getString(R.string.http_tip_data_parse_error)));
                            }
                        } else {
                            httpResponseListener.onFailure(new HttpResponseException(IworkerApplication.getContext()
                                    .getString(R.string.http_tip_data_back_error)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
                    }
                });
    }

    /**
     * Builds the receipt for a settled sale and returns null when no order is given. Header fields
     * are copied before the try block, so a null header throws out of this method. The amount
     * receivable comes from discount_total_amt, the same figure that cash change is computed
     * against.
     */
    @Override
    public CashierSaleBillSettlePrintBean converSaleOrderSettlePrintBean(TradeOrderBean selectedOrder) {
        CashierSaleBillSettlePrintBean cashierSaleBillSettlePrintBean = null;
        if (selectedOrder != null) {
            cashierSaleBillSettlePrintBean = new CashierSaleBillSettlePrintBean();
            cashierSaleBillSettlePrintBean.setTopTitle(selectedOrder.getHeader().getBill_type_name());
            cashierSaleBillSettlePrintBean.setShopName(CashierConfigManager.getInstance().getStoreName());
            cashierSaleBillSettlePrintBean.setBillAmount(selectedOrder.getHeader().getBill_amount());
            cashierSaleBillSettlePrintBean.setCashierName(selectedOrder.getHeader().getOperator_name());
            cashierSaleBillSettlePrintBean.setSalerName(selectedOrder.getHeader().getSaler_name());
            cashierSaleBillSettlePrintBean.setMemebrName(selectedOrder.getHeader().getCustomer_name());
            cashierSaleBillSettlePrintBean.setOrderNo(selectedOrder.getHeader().getBill_no());
            cashierSaleBillSettlePrintBean.setAmountReceivable(selectedOrder.getHeader().getDiscount_total_amt());
            cashierSaleBillSettlePrintBean.setDiscountTotal(selectedOrder.getHeader().getDiscount_amt());
            cashierSaleBillSettlePrintBean.setBillQty(selectedOrder.getHeader().getBill_qty());
            cashierSaleBillSettlePrintBean.setAvailableDepositAmt(selectedOrder.getHeader().getAvailable_deposit_amt());
            // Pay-type lookup and time conversion can throw, for example Long.parseLong on a null
            // or non-numeric operate_date. The catch keeps the receipt, but every field after the
            // failing step, including the cash flag and paid amounts, stays at its default.
            try {
                ErpCommonEnum.PayType payTypeForCode = ErpCommonEnum.getPayTypeForCode(selectedOrder.getHeader().getPay_type_code());
                // An unknown pay type code prints as "--" instead of failing.
                cashierSaleBillSettlePrintBean.setSettleType(payTypeForCode != null ? payTypeForCode.getName() : "--");
                String operateDate = selectedOrder.getHeader().getOperate_date();
                // operate_date is text holding seconds; multiplying by 1000 gives milliseconds
                // before formatting, for example "1500" becomes 1500000.
                cashierSaleBillSettlePrintBean.setOrderTime(DateUtils.format(Long.parseLong(operateDate) * 1000l, "yyyy-MM-dd HH:mm:ss"));
                // Only cash receipts carry the paid, change and shortfall figures.
                if (payTypeForCode != null && payTypeForCode == ErpCommonEnum.PayType.CASH) {
                    cashierSaleBillSettlePrintBean.setCash(true);
                    double paidInAmount = selectedOrder.getHeader().getPaid_in_amount();
                    double discountTotalAmt = selectedOrder.getHeader().getDiscount_total_amt();
                    cashierSaleBillSettlePrintBean.setPaidInAmount(paidInAmount);
                    // Change and shortfall never both hold a non-zero value. Paid 100 against 85
                    // due gives change 15 and difference 0; paid 80 gives change 0 and difference
                    // -5, kept negative.
                    cashierSaleBillSettlePrintBean.setChangeAmount(paidInAmount > discountTotalAmt ? paidInAmount - discountTotalAmt : 0);
                    cashierSaleBillSettlePrintBean.setDifferAmount(paidInAmount < discountTotalAmt ? paidInAmount - discountTotalAmt : 0);
                } else {
                    cashierSaleBillSettlePrintBean.setCash(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An order with no entries still gets an empty, non-null goods list.
            ArrayList<CashierSettlePrintGoodBean> goods = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(selectedOrder.getCombinEntrys())) {
                CashierSettlePrintGoodBean good;
                for (TradeOrderBean.TradeOrderEntryGoodBean tradeOrderEntryGoodBean : selectedOrder.getCombinEntrys()) {
                    good = new CashierSettlePrintGoodBean();
                    good.setGoodName(tradeOrderEntryGoodBean.getSku_name());
                    good.setWeighing(tradeOrderEntryGoodBean.is_weighing());
                    good.setQty(tradeOrderEntryGoodBean.getQty());
                    // Weighed items show the raw quantity followed by the configured measure unit
                    // name; other items are formatted by ErpNumberHelper.subZeroAndDot.
                    good.setQtyStr(tradeOrderEntryGoodBean.is_weighing() ? tradeOrderEntryGoodBean.getQty()
                            + CashierConfigManager.getInstance().getWeightConfigInfo().getMeasure_unit_name()
                            : ErpNumberHelper.subZeroAndDot(tradeOrderEntryGoodBean.getQty()));
                    good.setPrice(tradeOrderEntryGoodBean.getPrice());
                    good.setAmount(tradeOrderEntryGoodBean.getAmount());
                    good.setFree(tradeOrderEntryGoodBean.is_free());
                    goods.add(good);
                }
            }
            cashierSaleBillSettlePrintBean.setGoods(goods);
        }
        return cashierSaleBillSettlePrintBean;
    }

    /**
     * Builds the return receipt and returns null for a null order. The pay type and bill time are
     * set inside a try block, so a parse failure leaves them unset while the rest of the receipt
     * is still built.
     */
    @Override
    public CashierOrderReturnPrintBean converOrderReturnPrintBean(TradeOrderBean selectedOrder) {
        CashierOrderReturnPrintBean cashierOrderReturnPrintBean = null;
        if (selectedOrder != null) {
            cashierOrderReturnPrintBean = new CashierOrderReturnPrintBean();
            cashierOrderReturnPrintBean.setShopName(CashierConfigManager.getInstance().getStoreName());
            cashierOrderReturnPrintBean.setOrderReturnNo(selectedOrder.getHeader().getBill_no());
            String salerName = selectedOrder.getHeader().getSaler_name();
            String customerName = selectedOrder.getHeader().getCustomer_name();
            String operatorName = selectedOrder.getHeader().getOperator_name();
            // TextUtils.isEmpty covers both null and "", so either case falls back to the
            // cashier's currently selected saler.
            if (TextUtils.isEmpty(salerName))
                salerName = CashierConfigManager.getInstance().getSelectedSaler().getName();
            cashierOrderReturnPrintBean.setSalerName(salerName);
            cashierOrderReturnPrintBean.setMemberName(customerName);
            cashierOrderReturnPrintBean.setOperatorName(operatorName);
            cashierOrderReturnPrintBean.setAllTotal(selectedOrder.getHeader().getBill_amount());
            cashierOrderReturnPrintBean.setAllQty(selectedOrder.getHeader().getBill_qty());
            // source_bill_no is printed as the related order number, tying the return to its sale.
            cashierOrderReturnPrintBean.setRelatedOrderNo(selectedOrder.getHeader().getSource_bill_no());
            try {
                ErpCommonEnum.PayType payTypeForCode = ErpCommonEnum.getPayTypeForCode(selectedOrder.getHeader().getPay_type_code());
                // Unknown pay type codes print as a single "-" here.
                cashierOrderReturnPrintBean.setReturnPayType(payTypeForCode != null ? payTypeForCode.getName() : "-");
                String operateDate = selectedOrder.getHeader().getOperate_date();
                cashierOrderReturnPrintBean.setBillTime(DateUtils.format(Long.parseLong(operateDate) * 1000l, "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<CashierOrderReturnPrintBean.CashierOrderReturnGoodItemPrintBean> goods = new ArrayList<>();
            // Each entry's qty and amount become the returned quantity and refund amount for that
            // line.
            for (TradeOrderBean.TradeOrderEntryGoodBean tradeOrderEntryGoodBean : selectedOrder.getCombinEntrys()) {
                CashierOrderReturnPrintBean.CashierOrderReturnGoodItemPrintBean good = new CashierOrderReturnPrintBean.CashierOrderReturnGoodItemPrintBean();
                good.setWeighing(tradeOrderEntryGoodBean.is_weighing());
                good.setGoodName(tradeOrderEntryGoodBean.getSku_name());
                good.setBackQty(tradeOrderEntryGoodBean.getQty());
                good.setPrice(tradeOrderEntryGoodBean.getPrice());
                good.setReturnAmount(tradeOrderEntryGoodBean.getAmount());
                goods.add(good);
            }
            cashierOrderReturnPrintBean.setReturnGoods(goods);
        }
        return cashierOrderReturnPrintBean;
    }

    /**
     * Follows converSaleOrderSettlePrintBean for pre-sale orders. It adds deposit_amt, leaves out
     * the available deposit and the cash change figures, and sets only the cash flag from the pay
     * type.
     */
    @Override
    public CashierPreSalePrintBillBean converPreSaleOrderSettlePrintBean(TradeOrderBean selectedOrder) {
        CashierPreSalePrintBillBean cashierPreSalePrintBillBean = null;
        if (selectedOrder != null) {
            cashierPreSalePrintBillBean = new CashierPreSalePrintBillBean();
            cashierPreSalePrintBillBean.setTopTitle(selectedOrder.getHeader().getBill_type_name());
            cashierPreSalePrintBillBean.setShopName(CashierConfigManager.getInstance().getStoreName());
            cashierPreSalePrintBillBean.setBillAmount(selectedOrder.getHeader().getBill_amount());
            cashierPreSalePrintBillBean.setCashierName(selectedOrder.getHeader().getOperator_name());
            cashierPreSalePrintBillBean.setSalerName(selectedOrder.getHeader().getSaler_name());
            cashierPreSalePrintBillBean.setMemebrName(selectedOrder.getHeader().getCustomer_name());
            cashierPreSalePrintBillBean.setOrderNo(selectedOrder.getHeader().getBill_no());
            cashierPreSalePrintBillBean.setAmountReceivable(selectedOrder.getHeader().getDiscount_total_amt());
            cashierPreSalePrintBillBean.setDepositAmt(selectedOrder.getHeader().getDeposit_amt());
            cashierPreSalePrintBillBean.setDiscountTotal(selectedOrder.getHeader().getDiscount_amt());
            cashierPreSalePrintBillBean.setBillQty(selectedOrder.getHeader().getBill_qty());
            try {
                ErpCommonEnum.PayType payTypeForCode = ErpCommonEnum.getPayTypeForCode(selectedOrder.getHeader().getPay_type_code());
                cashierPreSalePrintBillBean.setSettleType(payTypeForCode != null ? payTypeForCode.getName() : "--");
                String operateDate = selectedOrder.getHeader().getOperate_date();
                cashierPreSalePrintBillBean.setOrderTime(DateUtils.format(Long.parseLong(operateDate) * 1000l, "yyyy-MM-dd HH:mm:ss"));
                if (payTypeForCode != null && payTypeForCode == ErpCommonEnum.PayType.CASH) {
                    cashierPreSalePrintBillBean.setCash(true);
                } else {
                    cashierPreSalePrintBillBean.setCash(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<CashierSettlePrintGoodBean> goods = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(selectedOrder.getCombinEntrys())) {
                CashierSettlePrintGoodBean good;
                for (TradeOrderBean.TradeOrderEntryGoodBean tradeOrderEntryGoodBean : selectedOrder.getCombinEntrys()) {
                    good = new CashierSettlePrintGoodBean();
                    good.setGoodName(tradeOrderEntryGoodBean.getSku_name());
                    good.setWeighing(tradeOrderEntryGoodBean.is_weighing());
                    good.setQty(tradeOrderEntryGoodBean.getQty());
                    good.setQtyStr(tradeOrderEntryGoodBean.is_weighing() ? tradeOrderEntryGoodBean.getQty()
                            + CashierConfigManager.getInstance().getWeightConfigInfo().getMeasure_unit_name()
                            : ErpNumberHelper.subZeroAndDot(tradeOrderEntryGoodBean.getQty()));
                    good.setFree(tradeOrderEntryGoodBean.is_free());
                    good.setPrice(tradeOrderEntryGoodBean.getPrice());
                    good.setAmount(tradeOrderEntryGoodBean.getAmount());
                    goods.add(good);
                }
            }
            cashierPreSalePrintBillBean.setGoods(goods);
        }
        return cashierPreSalePrintBillBean;
    }

    /**
     * Sums the deposit total of each product not marked free; a null cart or an empty product list
     * gives 0. For example, deposits of 10 and 5 with the second marked free give 10.
     */
    @Override
    public double calculateDepositTotalForCart(CartBean cartBean) {
        double depositTotal = 0;
        if (cartBean != null && CollectionUtils.isNotEmpty(cartBean.getProducts())) {
            RealmList<CartProductBean> products = cartBean.getProducts();
            for (CartProductBean product : products) {
                if (!product.isFree())
                    depositTotal += product.getDespositTotal();
            }
        }
        return depositTotal;
    }

    /**
     * Builds the pay request. The pay fields go into a JSON object serialized as a string under
     * data, while bill_id and object_key sit beside it at the top level. payParamsBean must not be
     * null. Optional fields are added only when non-blank or non-zero, so the server sees them as
     * absent rather than empty.
     */
    @Override
    public Map<String, Object> getParamsFromPayParamsBean(String authCode, CashierPayParamsBean payParamsBean) {
        JSONObject payData = new JSONObject();
        String payType = payParamsBean.getPayType();
        payData.put("pay_type_code", payType);
        // The store's configuration for this pay type supplies pay_key, pay_secret and
        // pay_pattern; when none is configured, these keys are left out.
        StoreBaseInfoBean.StoreItemPayConfig cashPayConfig = CashierConfigManager.getInstance().getPayConfig(payType);
        if (cashPayConfig != null) {
            payData.put("pay_key", cashPayConfig.getPay_key());
            payData.put("pay_secret", cashPayConfig.getPay_secret());
            payData.put("pay_pattern", cashPayConfig.getPay_pattern());
        }
        payData.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
        payData.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
        payData.put("paid_in_amount", payParamsBean.getPaidInAmount());
        // Only the WEIXIN and ALIPAY branches attach the auth code; every other pay type,
        // including ones not listed here, sends none.
        if (ErpCommonEnum.PayType.CASH.getType().equals(payType) || ErpCommonEnum.PayType.BANKCARD.getType().equals(payType)) {
            // cash and bank card need no auth code
        } else if (ErpCommonEnum.PayType.WEIXIN.getType().equals(payType)) {
            payData.put("auth_code", authCode);
        } else if (ErpCommonEnum.PayType.ALIPAY.getType().equals(payType)) {
            payData.put("auth_code", authCode);
        }
        if (StringUtils.isNotBlank(payParamsBean.getMemberName()))
            payData.put("member_name", payParamsBean.getMemberName());
        if (StringUtils.isNotBlank(payParamsBean.getCardNo()))
            payData.put("card_no", payParamsBean.getCardNo());
        if (StringUtils.isNotBlank(payParamsBean.getStoreId()))
            payData.put("store_id", payParamsBean.getStoreId());
        if (StringUtils.isNotBlank(payParamsBean.getStoreId()))
            payData.put("store_name", CashierConfigManager.getInstance().getStoreName());
        if (StringUtils.isNotBlank(payParamsBean.getSalerName()))
            payData.put("saler_name", payParamsBean.getSalerName());
        if (StringUtils.isNotBlank(payParamsBean.getSalerId()))
            payData.put("saler_id", payParamsBean.getSalerId());
        if (StringUtils.isNotBlank(payParamsBean.getBillAmount()))
            payData.put("bill_amount", payParamsBean.getBillAmount());
        if (StringUtils.isNotBlank(payParamsBean.getDonationAmount()))
            payData.put("donation_amount", payParamsBean.getDonationAmount());
        if (!TextUtils.isEmpty(payParamsBean.getMemberPayPwd()))
            payData.put("member_pay_pwd", payParamsBean.getMemberPayPwd());
        // A member id or deposit of 0 is treated as absent, so the key is omitted; for example, a
        // deposit of 0 sends no deposit_amt.
        if (payParamsBean.getMemberId() != 0)
            payData.put("member_id", payParamsBean.getMemberId());
        if (payParamsBean.getDepositAmt() != 0)
            payData.put("deposit_amt", payParamsBean.getDepositAmt());
        Map<String, Object> params = new HashMap<>();
        // payData goes out as JSON text, not as a nested map, so the server receives one string
        // under data.
        params.put("data", payData.toJSONString());
        if (StringUtils.isNotBlank(payParamsBean.getBillId()))
            params.put("bill_id", payParamsBean.getBillId());
        // object_key is always put, even when the bean's value is null.
        params.put("object_key", payParamsBean.getObjectKey());
        return params;
    }

}
