/*
 * Implements the offline goods-data banner on top of a local database holding one ErpLoadModel
 * record and the GoodsModel rows. initData picks the starting state: a stored record means data
 * exists, so the banner shows its time with update and delete; otherwise the server is asked
 * whether data is available. startLoading requests the goods changed since the stored timestamp,
 * writes them, and saves the new timestamp, so later downloads are incremental. erpLoadModel is
 * the shared in-memory copy that every path reads and updates.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class StockDownLoadView extends DownLoadView {
    /**
     * In-memory mirror of the stored download record; its time is sent as the increment timestamp
     * and decides whether a download is full or incremental.
     */
    private ErpLoadModel erpLoadModel = new ErpLoadModel();
    /**
     * Set by cancel so that a download response arriving later is dropped; the network request
     * itself keeps running.
     */
    private boolean isStop;

    public StockDownLoadView(Context context) {
        super(context);
    }

    public StockDownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockDownLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public synchronized void initData(){
        List<ErpLoadModel> erpLoadModels = DbHandler.findAll(ErpLoadModel.class);

        // Only the first stored record is used; its fields are copied into the existing model
        // instead of replacing it.
        if(erpLoadModels != null && erpLoadModels.size() >0 ){
            ErpLoadModel locModel = erpLoadModels.get(0);
            this.erpLoadModel.setCompany_id(locModel.getCompany_id());
            this.erpLoadModel.setVersion(locModel.isVersion());
            this.erpLoadModel.setTime(locModel.getTime());
            this.erpLoadModel.setSize(locModel.getSize());
            setContentText("离线资料："+ DateUtils.format(erpLoadModel.getTime(),"yyyy-MM-dd HH:mm"));
            setTypeState(TYPE_UPDATE);
        }else{
            HashMap<String,Object> params = new HashMap<>();
            params.put("company_id",company_id);
            params.put("org_id",company_id);
            params.put("timestamp",erpLoadModel.getTime());
            NetworkLayerApi.getSkuIncrementState(params, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(response != null){
                        ErpLoadModel loadModel = JSON.parseObject(response.toJSONString(),ErpLoadModel.class);
                        erpLoadModel.setVersion(loadModel.isVersion());
                        erpLoadModel.setSize(loadModel.getSize());
                        erpLoadModel.setCompany_id(company_id);
                        // Server says data is available: offer a download. Otherwise a nonzero
                        // local time means data already exists, so show update and delete.
                        if(loadModel != null &&  loadModel.isVersion() ){
                            setTypeState(TYPE_NONE);
                            return;
                        }else if(erpLoadModel.getTime() != 0){
                            setContentText("离线资料："+ DateUtils.format(erpLoadModel.getTime(),"yyyy-MM-dd HH:mm:ss"));
                            setTypeState(TYPE_UPDATE);
                            return;
                        }
                    }
                        // Reached for a null response, or when the server reports no new data and
                        // the local time is 0.
                        setTypeState(TYPE_NONE);

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // On network failure only a toast is shown; the banner keeps whatever state it
                    // had.
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    @Override
    protected void imageQuestionClick(View view) {
        String content = "离线仓库资料仅下载本仓库有过历史记录的商品资料，若新商品未发生出入库记录，仍需联网查询盘点";
        final String[] contents = { content};
        PromptManager.showListNoTitle(getContext(), contents, "知道了", null);
    }

    @Override
    protected void deleteFile() {
        // Both tables are cleared and the model is reset to time 0, so initData finds no record
        // and asks the server again. Its reply arrives after DownLoadView has already set
        // TYPE_NONE and may change the state again.
        DbHandler.deleteDB(ErpLoadModel.class);
        DbHandler.deleteDB(GoodsModel.class);
        erpLoadModel = new ErpLoadModel();
        erpLoadModel.setCompany_id(company_id);
        initData();
    }

    @Override
    protected void stopLoading() {
        // Only raises the flag; the pending response is ignored when it arrives, and the banner
        // returns to the download prompt right away.
        isStop = true;
        setTypeState(TYPE_NONE);
    }

    @Override
    protected void startLoading() {
        isStop = false;
        setContentText("正在下载...");
        HashMap<String,Object> params = new HashMap<>();
        params.put("company_id",company_id);
        params.put("org_id",company_id);
        params.put("timestamp",erpLoadModel.getTime());
        NetworkLayerApi.getSkuIncrementList(params, new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(!isStop){
                    // Time 0 means a full download, so old goods and records are cleared before
                    // the new rows are inserted; a nonzero time appends the increment on top of
                    // the existing data.
                    if(erpLoadModel.getTime() == 0){
                        DbHandler.deleteDB(GoodsModel.class);
                        DbHandler.deleteDB(ErpLoadModel.class);
                    }
                    if(response != null && response.size() >0){
                        List<GoodsModel> goodsModels = JSON.parseArray(response.toJSONString(),GoodsModel.class);
                        DbHandler.addAll(goodsModels);
                    }
                    // The new timestamp comes from the time ResponseCodeHandler recorded, divided
                    // by 1000L; for example 1700000000000 becomes 1700000000, and that value is
                    // sent as the timestamp on the next download.
                    erpLoadModel.setTime(DateUtils.mLongtoDouble(DateUtils.getDateTime(ResponseCodeHandler.time)/1000L));
                    // Saved so that initData finds this record next time and shows the update
                    // state without a server call.
                    DbHandler.add(erpLoadModel);
                    setContentText("离线资料："+ DateUtils.format(erpLoadModel.getTime(),"yyyy-MM-dd HH:mm"));
                    setTypeState(TYPE_UPDATE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showNetErrorToast();
                // After a failed download, initData re-derives the state from the database, or
                // from the server if the database is empty.
                initData();
            }
        });
    }

    @Override
    protected String getContextString() {
         // Returns HTML, which setContentText renders through Utils.fromHtml; the size is shown
         // only when the server has reported one.
         String contextString = null;
        if(erpLoadModel.getSize() !=null){
            contextString = "<font color=#4a90e2>下载离线资料</font>（"+erpLoadModel.getSize()+"），提升3倍盘点速度！";
        }else {
            contextString = "<font color=#4a90e2>下载离线资料</font>，提升3倍盘点速度！";
        }
        return contextString;
    }
}
