/*
 * Loads an ERP bill's header and goods lines either from the local Realm database or from the
 * network, passes them to a BillView, loads the workflow's comments, deletes comment replies and
 * opens a print preview. getDataFromLoc and getDataFromNet both fill the shared fields
 * mMyBillDetail and mMyGoodsEntry, and goToPrintPreviewPage reads those fields. One of the loaders
 * must therefore succeed first, or the preview is started with an empty print model. Only the
 * network path sets myFlow and then calls refreshComments. refreshComments either shows an empty
 * list at once or requests the comments, saving each one to the database.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpNewGoodsModelHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.PrintPreviewActivity;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.previewView.ErpBillPrintPreviewView;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.ErpBillPrintModel;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printTask.ErpBillPrintTask;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.view.BillView;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModelHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  所有带单子的详情 逻辑处理类
 *
 */

public class AllBillPresenter implements BillPresenter {

    /**
     * All output goes through this view: the bill through loadBillUi and comments through
     * loadCommentUi.
     */
    private final BillView view;
    /**
     * Goods lines of the last loaded bill; null until a load succeeds, and used to build the
     * printed product rows.
     */
    private RealmList<ErpNewGoodsModel> mMyGoodsEntry;
    //单据信息
    private ErpFlowModel mMyBillDetail;
    /**
     * Workflow from the last network load; getDataFromLoc never sets it.
     */
    private MyFlow myFlow;

    public AllBillPresenter(BillView view) {
        this.view = view;
    }

    /**
     *
     * 从本地取主表数据
     * @param bill_id 带单子控制器传过来的单据id，可以根据这个ID FindById
     */
    @Override
    public void getDataFromLoc(long bill_id) {
        // Loading from the database fills the fields that goToPrintPreviewPage prints from, as
        // getDataFromNet does.
        mMyBillDetail = DbHandler.findById(ErpFlowModel.class, bill_id);
        // If no row has this id, the view gets nothing and mMyBillDetail is now null, so a later
        // print preview is empty.
        if (mMyBillDetail != null) {
            RealmList<ErpNewGoodsModel> realmList = new RealmList<>();
            // The goods lines are stored on the header as JSON array text; when parsing gives
            // null, an empty list is used instead of null.
            JSONArray goodsEntries = JSONArray.parseArray(mMyBillDetail.getMyOrderEntries());
            if (goodsEntries != null){
                List<ErpNewGoodsModel> list = ErpNewGoodsModelHelper.getErpNewGoodsModelWithDic(goodsEntries);
                realmList = new RealmList<>();
                realmList.addAll(list);
            }
            // The same ErpDetailModel shape that the network parser returns is built here, so
            // loadBillUi handles both sources alike.
            ErpDetailModel erpDetailModel = new ErpDetailModel();
            erpDetailModel.setGoodsModel(realmList);
            mMyGoodsEntry = realmList;
            erpDetailModel.setHeader(mMyBillDetail);
            view.loadBillUi(erpDetailModel);
        }
    }

    /**
     *
     * 从网络取主表数据
     * @param bill_id
     */
    @Override
    public void getDataFromNet(long bill_id, final ErpCommonEnum.BillType billType) {
        // The company id comes from preferences with a default of 0L; the cast needs the stored
        // value to be a Long.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",company_id);
        param.put("data_id",bill_id);
        param.put("object_key",billType.getObject_key());
        NetworkLayerApi.getToolsBillForNet(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Any exception while parsing or loading is logged; the view is left
                    // unchanged and the fields may be partly set.
                    ErpDetailModel erpDetailModel = ErpDetailModelHelper.parse(response);
                    mMyGoodsEntry = erpDetailModel.getGoodsModel();
                    mMyBillDetail = erpDetailModel.getHeader();
                    // The object key is set from billType so that goToPrintPreviewPage can tell
                    // customer-order and sale bills apart; a locally loaded header keeps whatever
                    // key it was saved with.
                    mMyBillDetail.setObject_key(billType.getObject_key());
                    myFlow = erpDetailModel.getWorkflow();
                    //这里是为了解决判断订单是否有评论
                    if (myFlow != null) {
                        // This runs before loadBillUi, so when the comment count is 0 the empty
                        // comment list reaches the view before the bill does.
                        refreshComments(myFlow);
                    }
                    view.loadBillUi(erpDetailModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the view receives nothing and the fields keep their
            // earlier values.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void refreshComments(MyFlow myFlow) {
        // A count of 0 shows an empty list without a request; any other count, negative ones
        // included, goes on to getComments.
        if(0 == myFlow.getComments()){
            List<MyComment> myComments = new ArrayList<>();
            view.loadCommentUi(myComments);
        }else{
            getComments(myFlow);
        }
    }

    @Override
    public void replayDeleteWay(long post_id, long comm_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);
        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A response without "ret" gets no toast and no local change.
                if (jsonObject != null && jsonObject.containsKey("ret")) {
                    int ret = jsonObject.getIntValue("ret");
                    // Only ret 0 counts as success, and only then is the local comment row removed
                    // by its id; the view is not refreshed here.
                    if (ret == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        DbHandler.delete(MyComment.class, comm_id);
                    } else {
                        // The server's "msg" text is preferred over the generic failure string.
                        ToastUtils.showShort(jsonObject.containsKey("msg") ? jsonObject.getString("msg") : getString(R.string.toast_comment_delete_failed));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(getString(R.string.toast_comment_delete_failed));
            }
        });
    }

    /**
     * 获取字符串资源
     */
    private String getString(int toast_comment_delete_success) {
        // The application context is used, so this works without an Activity.
        Context context = IworkerApplication.getContext();
        String resourceStr = context.getResources().getString(toast_comment_delete_success);
        return resourceStr;
    }

    /**
     * 获取的工作流的评论列表
     * @param myFlow
     */
    private void getComments(MyFlow myFlow) {
        // This guard means a negative count from refreshComments sends no request and no UI
        // update. For example, a count of -1 passes refreshComments but stops here.
        if (myFlow != null && myFlow.getComments() > 0) {
            getComment(myFlow);
        }
    }

    /**
     * 获取的工作流的评论
     */
    private void getComment(final MyFlow myFlow) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", myFlow.getId());
        // A count of Integer.MAX_VALUE with since_time 0 asks for every comment from the start in
        // one call.
        params.put("count", Integer.MAX_VALUE);
        params.put("since_time", 0);
        // Only a success listener is given, so a failed request leaves the comment UI unchanged.
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray commentsJson) {
                if (commentsJson != null) {
                    List<MyComment> myComments = new ArrayList<>();
                    for (int i = 0; i < commentsJson.size(); i++) {
                        MyComment myComment = CommentHelper.commentWithDictionary(commentsJson.getJSONObject(i));
                        // Each comment is tied to the workflow id before it is saved, one by one,
                        // ahead of the view update.
                        myComment.setLink_status(myFlow.getId());
                        DbHandler.add(myComment);
                        myComments.add(myComment);
                    }
                    // An empty array does not call the view, so comments already shown stay on
                    // screen.
                    if(CollectionUtils.isNotEmpty(myComments)){
                        view.loadCommentUi(myComments);
                    }
                }
            }
        });
    }

    /**
     * 跳转到打印单据预览
     * @param ctx
     */
    public void goToPrintPreviewPage(Context ctx) {
        //构造打印入参
        ErpBillPrintModel requestData = new ErpBillPrintModel();
        if (mMyBillDetail != null) {
            // A missing or empty object key prints as "" and chooses the non-customer-order fields
            // below.
            boolean isHasObjectKey = !TextUtils.isEmpty(mMyBillDetail.getObject_key());
            requestData.setBillObjectKey(isHasObjectKey? mMyBillDetail.getObject_key():"");
            requestData.setTopTitle(mMyBillDetail.getBill_type_name());
            requestData.setOrderNo(mMyBillDetail.getBill_no());
            requestData.setBillTime(DateUtils.format(mMyBillDetail.getBill_date(), "yyyy-MM-dd"));
            requestData.setBuildTime(DateUtils.format(mMyBillDetail.getBuild_date(), "yyyy-MM-dd HH:mm"));
            requestData.setDeliveryTime(DateUtils.format(mMyBillDetail.getDeliver_date(), "yyyy-MM-dd"));
            // For a customer-order bill, company_name is the supplier and customer_name the
            // orderer; for any other key, stock_name and store_name are used instead.
            requestData.setSupplyCompany(isHasObjectKey && ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key().equals(mMyBillDetail.getObject_key()) ? mMyBillDetail.getCompany_name() : mMyBillDetail.getStock_name());
            requestData.setOrderCompany(isHasObjectKey && ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key().equals(mMyBillDetail.getObject_key()) ? mMyBillDetail.getCustomer_name() : mMyBillDetail.getStore_name());
            requestData.setBillSataus(mMyBillDetail.getBill_status_name());
            //入库单 仓库名
            requestData.setDeptNameIn(mMyBillDetail.getStock_in_name());
            //出库单 仓库名
            requestData.setDeptNameOut(mMyBillDetail.getStock_out_name());
            requestData.setSalerName(mMyBillDetail.getSaler_name());
            requestData.setMemberName(mMyBillDetail.getCustomer_name());
            requestData.setOrderTotal(ErpUtils.getStringFormat(mMyBillDetail.getBill_amount()));
            // Discount amounts are printed only for sale bills; a null object key fails this
            // equals check.
            if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(mMyBillDetail.getObject_key())) {
                requestData.setDiscountAmount(ErpUtils.getStringFormat(mMyBillDetail.getDiscount_amt()));
                requestData.setDiscountTotalAmount(ErpUtils.getStringFormat(mMyBillDetail.getDiscount_total_amt()));
            }
            String payTypeCode = mMyBillDetail.getPay_type_code();
            String paymentSstatusName = mMyBillDetail.getPayment_status_name();
            // Payment type and payment status are printed only when a pay type code exists;
            // without one, the status name is dropped as well.
            if (!TextUtils.isEmpty(payTypeCode)) {
                ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(payTypeCode);
                if (payType != null) {
                    requestData.setPayTypeName(payType.getName());
                }
                if(!TextUtils.isEmpty(paymentSstatusName)){
                    requestData.setPayStatusDesc(paymentSstatusName);
                }
            }
            requestData.setBottomText(" ");
            // When there are no goods lines, no product list is set on the print model at all.
            if(mMyGoodsEntry != null && mMyGoodsEntry.size() > 0){
                ArrayList<ErpBillPrintModel.ProductItem> productItems = new ArrayList<>();
                requestData.setProductItem(productItems);
                for(ErpNewGoodsModel good : mMyGoodsEntry){
                    ErpBillPrintModel.ProductItem newItem = new ErpBillPrintModel.ProductItem();
                    // Full-width brackets in the SKU name are replaced with ASCII brackets before
                    // printing.
                    newItem.setName(good.getSku_name().replaceAll("【","[").replaceAll("】","]"));
                    newItem.setPrice(ErpUtils.getStringFormat(good.getPrice()));
                    newItem.setTotal(ErpUtils.getStringFormat(good.getAmount()));
                    newItem.setQty(""+ErpUtils.getStringFormat(good.getQty(),0));
                    productItems.add(newItem);
                }
            }
        }
        // The task carries both the data and the preview view class, and goes into the Intent as
        // an extra, so it must be Serializable or Parcelable.
        ErpBillPrintTask task = new ErpBillPrintTask();
        task.setData(requestData);
        task.setView(ErpBillPrintPreviewView.class);

        Intent intent = new Intent(ctx, PrintPreviewActivity.class);
        intent.putExtra("print_preview_task", task);
        ctx.startActivity(intent);
    }
}
