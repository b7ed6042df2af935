/*
 * Answers batch-number questions for one goods item, product or tools config within a bill type.
 * Each constructor sets one of goodsModel, product or erpToolsConfig and, in most cases, the bill
 * object_key. isOpenBatch needs a listed bill type and an open flag, and both batch-mode checks
 * build on it. getBatchFieldName fetches the config when none is held and caches it in the field
 * the checks read. The static methods join, total, seed and update chosen batch lists.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.model.BatchConfig;
import com.jw.iworker.module.base.model.ErpToolsConfig;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;

public class GoodsBatchHelper {

    /**
     * getBatchFieldName may later fill erpToolsConfig on a helper built from goods or product.
     */
    private ErpGoodsModel goodsModel;
    private ErpNewGoodsModel product;
    private ErpToolsConfig erpToolsConfig;
    /**
     * Left null by the one-argument constructors, which makes isOpenBatch and isConfigOpenBatch
     * false.
     */
    private String billType;

    public GoodsBatchHelper(ErpGoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    public GoodsBatchHelper(ErpNewGoodsModel product) {
        this.product = product;
    }

    public GoodsBatchHelper(ErpNewGoodsModel product, String object_key) {
        this.product = product;
        this.billType = object_key;
    }

    public GoodsBatchHelper(ErpGoodsModel erpGoodsModel, ErpCommonEnum.BillType billType) {
        this(erpGoodsModel);
        this.billType = billType.getObject_key();
    }

    public GoodsBatchHelper(ErpGoodsModel erpGoodsModel, String object_key) {
        this(erpGoodsModel);
        this.billType = object_key;
    }

    public GoodsBatchHelper(ErpToolsConfig erpToolsConfig, ErpCommonEnum.BillType billType) {
        this.erpToolsConfig = erpToolsConfig;
        this.billType = billType.getObject_key();
    }

    public GoodsBatchHelper(ErpToolsConfig erpToolsConfig, String object_key) {
        this.erpToolsConfig = erpToolsConfig;
        this.billType = object_key;
    }

    /**
     * 系列号
     * @return
     */
    public boolean isOneGoodOneBatch() {
        // A helper built from an ErpToolsConfig alone always gets false here, because isOpenBatch
        // ignores the config.
        if(isOpenBatch()) {
            return checkIsOpenTypeBatch("xlh");
        }
        return false;
    }

    /**
     * Batch type "ph" instead of "xlh"; one stored type string can't match both.
     */
    public boolean isOneGoodMoreBatch() {
        if(isOpenBatch()) {
            return checkIsOpenTypeBatch("ph");
        }
        return false;
    }

    /**
     * 商品是否打开了具体的批号模式
     *
     * @return
     */
    private boolean checkIsOpenTypeBatch(String typeTag) {
        // The goods model takes precedence over the product and the product over the config; with
        // none usable the answer is false.
        if (null != goodsModel) {
            return typeTag.equals(goodsModel.getBatch_type());
        } else if (null != product) {
            return typeTag.equals(product.getSku_batch_type());

        } else if (null != erpToolsConfig && erpToolsConfig.getBatch() != null) {
            return typeTag.equals(erpToolsConfig.getBatch().getBatch_type());
        }
        return false;
    }

    /**
     * 是否开启了批号模式
     *
     * @return
     */
    public boolean isOpenBatch() {
        // The open flag must be exactly "1".
        boolean isOpen = false;
        boolean isType = isBatchNumBillType();
        if (null != goodsModel) {
            isOpen = isType && "1".equals(goodsModel.getIs_open_batch());
        } else if (null != product) {
            isOpen = isType && "1".equals(product.getSku_is_open_batch());
        }
        return isOpen;
    }

    /**
     * 后台配置参数是否已开启
     * @return
     */
    public boolean isConfigOpenBatch(){
        // False when there is no config or no batch section.
        boolean isOpen = false;
        boolean isType = isBatchNumBillType();
        if (null != erpToolsConfig && erpToolsConfig.getBatch() != null) {
            BatchConfig batch = erpToolsConfig.getBatch();
            isOpen = isType && "1".equals(batch.getIs_open());
        }
        return isOpen;
    }

    /**
     * 暂时只有一下单据类型配置
     *
     * @return
     */
    private boolean isBatchNumBillType() {
        // Exact, case-sensitive match; a null billType matches none.
        return "bill_order_sale".equals(billType)
                || "bill_assign_store".equals(billType)
                || "bill_assgin_normal".equals(billType)
                || "bill_stock_in_distribution".equals(billType)
                || "bill_stock_return_purchase".equals(billType)
                || "bill_stock_out_distribution".equals(billType)
                || "bill_stock_out_sale".equals(billType);
    }

    /**
     * 获取商品选的批号
     *
     * @return
     */
    public String getGoodsBatch() {
        if (null != goodsModel) {
            return goodsModel.getBatch_number();
        } else if (null != product) {
            return product.getBatch_number();
        }
        return "";
    }

    /**
     * Batches A and B give "A,B"; an empty list gives "".
     */
    public static String getPickerString(List<ProductBatchDetailBean> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ProductBatchDetailBean item = list.get(i);
            sb.append(item.getBatch_no());
            sb.append(",");
        }
        String re = sb.toString();
        if (re.endsWith(",")) {
            re = sb.substring(0, sb.length() - 1);
        }
        return re;
    }

    /**
     * 获取批号或者系列号售卖的数量
     *
     * @param list
     * @return
     */
    public static double getBatchNumber(List<ProductBatchDetailBean> list,GoodsBatchHelper pickerHelper) {
        // Entries with input numbers 2 and 3 give 5, or 2 when each entry counts as one piece.
        double number = 0;
        for (int i = 0; i < list.size(); i++) {
            ProductBatchDetailBean item = list.get(i);
            if (pickerHelper.isOneGoodOneBatch()) {
                number = number + 1;
            } else {
                number = number + item.getInputNumber();
            }
        }
        return number;
    }
    /**
     * 获取批号选择字段名称
     */
    public void getBatchFieldName(final CallBack<String> callBack) {

        // A response is cached and later calls answer synchronously; calls made before it arrives
        // each send a request.
        if(erpToolsConfig == null){
            HashMap<String,Object> mParam = new HashMap<>();
            mParam.put("company_id",(Long)PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
            if(StringUtils.isNotBlank(billType)){
                mParam.put("object_key",billType);
            }
            NetworkLayerApi.erpToolsConfig(mParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(response!= null){
                        erpToolsConfig = JSONObject.parseObject(response.toString(),ErpToolsConfig.class);
                        // Without a batch section the callback is never called.
                        BatchConfig batch = erpToolsConfig.getBatch();
                        if(batch != null && callBack != null){
                            callBack.callBack(batch.getBatch_field_name());
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The cache stays empty so a later call retries, and the callback gets the
                    // fixed default "批号".
                    erpToolsConfig = null;
                    if(callBack != null){
                        callBack.callBack("批号");
                    }
                }
            });
        }else{
            BatchConfig batch = erpToolsConfig.getBatch();
            if(batch != null && callBack != null){
                callBack.callBack(batch.getBatch_field_name());
            }
        }
    }

    /**
     * The model is left unchanged unless a batch number is typed, no list is chosen and
     * getCartnNumber() is above 0; the new list holds one chosen entry.
     */
    public static void initOneGoodMoreBatchListObject(ErpGoodsModel good) {
        if (good != null
                && !TextUtils.isEmpty(good.getBatch_number())
                && CollectionUtils.isEmpty(good.getChoosePickerList())
                && good.getCartnNumber() > 0) {
            //一个商品多个批次，如果输入了没有选择直接进行了保存操作，列表这里需要默认选中商品输入的那个批号并且数量默认为商品输入的数量
            ProductBatchDetailBean productBatchDetailBean = new ProductBatchDetailBean();
            productBatchDetailBean.setBatch_no(good.getBatch_number());
            productBatchDetailBean.setBatch_type(good.getBatch_type());
            productBatchDetailBean.setInputNumber(good.getCartnNumber());
            productBatchDetailBean.setChoose(true);
            RealmList<ProductBatchDetailBean> batchProductBeanList = new RealmList<>();
            batchProductBeanList.add(productBatchDetailBean);
            good.setChoosePickerList(batchProductBeanList);
        }
    }

    public static void setOneGoodMoreBatchListObjectQty(ErpGoodsModel good, String batchNum, double qty) {
        // Only the first exact batch_no match is updated; with no match, nothing is added.
        if (good != null && !CollectionUtils.isEmpty(good.getChoosePickerList()) && !TextUtils.isEmpty(batchNum)) {
            RealmList<ProductBatchDetailBean> chooseBatchList = good.getChoosePickerList();
            for(ProductBatchDetailBean batchDetailBean : chooseBatchList){
                if(batchNum.equals(batchDetailBean.getBatch_no())){
                    batchDetailBean.setInputNumber(qty);
                    return;
                }
            }
        }
    }

}
