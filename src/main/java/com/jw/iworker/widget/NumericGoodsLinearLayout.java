/*
 * Extends a numeric up-down control so that, for goods where GoodsBatchHelper reports batch
 * handling as open, a cover view, numberLayoutCover, is shown over the number controls and a tap
 * on it opens a WidgetBatchListDialog or runs a caller-given click listener. Otherwise
 * hiddenCoverLayout hides the cover and removes its click handler. Three setGoodsModel overloads
 * prefer a cached selection from ErpCacheDataFromUI over the passed model when building the
 * dialog. The overloads taking a plain OnClickListener, or a stock id with a DialogCallBack, do
 * not consult the cache.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;

public class NumericGoodsLinearLayout extends NumericUpDownLinearLayout {
    /**
     * Rebuilt on every setGoodsModel call from the goods model and bill type, and only read within
     * that call.
     */
    private GoodsBatchHelper pickerHelper;

    public NumericGoodsLinearLayout(Context context) {
        super(context);
    }

    public NumericGoodsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericGoodsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGoodsModel(ErpGoodsModel goodsModel, final ErpCommonEnum.BillType billType, final WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog> callBack){
        final ErpGoodsModel finalCacheSelectGoodsList;
        // A cached selection for this bill type and goods model, when present, is what the dialog
        // is opened with; otherwise the model passed in is used.
        ErpGoodsModel cache = ErpCacheDataFromUI.getCacheSelectGoodsList(billType,goodsModel);
        if (cache == null) {
            finalCacheSelectGoodsList = goodsModel;
        } else {
            finalCacheSelectGoodsList = cache;
        }
        pickerHelper = new GoodsBatchHelper(goodsModel,billType);
        boolean openPicker = pickerHelper.isOpenBatch();
        // When open, the cover is made visible and given the click handler. The dialog is created
        // on each tap with the callback passed to its constructor, and creating it is the only
        // step the click performs.
        if (openPicker){
            //不打开按钮
            numberLayoutCover.setVisibility(VISIBLE);
            numberLayoutCover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new WidgetBatchListDialog(v.getContext(), billType, finalCacheSelectGoodsList, callBack);
                }
            });
        } else {
            hiddenCoverLayout();
        }
    }

    public void setGoodsModel(ErpGoodsModel goodsModel, final ErpCommonEnum.BillType billType, final WidgetBatchListDialog.OnDialogActionListener listener){
        final ErpGoodsModel finalCacheSelectGoodsList;
        ErpGoodsModel cache = ErpCacheDataFromUI.getCacheSelectGoodsList(billType,goodsModel);
        if (cache == null) {
            finalCacheSelectGoodsList = goodsModel;
        } else {
            finalCacheSelectGoodsList = cache;
        }
        pickerHelper = new GoodsBatchHelper(goodsModel,billType);
        boolean openPicker = pickerHelper.isOpenBatch();
        if (openPicker){
            //不打开按钮
            numberLayoutCover.setVisibility(VISIBLE);
            numberLayoutCover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This overload passes a null callback to the constructor and attaches the
                    // listener afterwards through setOnDialogActionListener.
                    WidgetBatchListDialog dialog = new WidgetBatchListDialog(v.getContext(), billType, finalCacheSelectGoodsList,null);
                    dialog.setOnDialogActionListener(listener);
                }
            });
        } else {
            hiddenCoverLayout();
        }
    }

    public void setGoodsModel(ErpGoodsModel goodsModel,final long stockId, final ErpCommonEnum.BillType billType, final WidgetBatchListDialog.OnDialogActionListener listener){
        final ErpGoodsModel finalCacheSelectGoodsList;
        ErpGoodsModel cache = ErpCacheDataFromUI.getCacheSelectGoodsList(billType,goodsModel);
        if (cache == null) {
            finalCacheSelectGoodsList = goodsModel;
        } else {
            finalCacheSelectGoodsList = cache;
        }
        pickerHelper = new GoodsBatchHelper(goodsModel,billType);
        boolean openPicker = pickerHelper.isOpenBatch();
        if (openPicker){
            //不打开按钮
            numberLayoutCover.setVisibility(VISIBLE);
            numberLayoutCover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the previous overload, with the stock id also passed to the
                    // dialog.
                    WidgetBatchListDialog dialog = new WidgetBatchListDialog(v.getContext(), stockId, billType, finalCacheSelectGoodsList,null);
                    dialog.setOnDialogActionListener(listener);
                }
            });
        } else {
            hiddenCoverLayout();
        }
    }

    /**
     * The caller's listener is attached to the cover as is; no dialog is built and the cache is
     * not read.
     */
    public void setGoodsModel(ErpGoodsModel goodsModel,final ErpCommonEnum.BillType billType, final OnClickListener listener){
        pickerHelper = new GoodsBatchHelper(goodsModel,billType);
        boolean openPicker = pickerHelper.isOpenBatch();
        if (openPicker){
            //不打开按钮
            numberLayoutCover.setVisibility(VISIBLE);
            numberLayoutCover.setOnClickListener(listener);
        } else {
            hiddenCoverLayout();
        }
    }

    /**
     * Uses the goods model exactly as passed, with the stock id and callback, and skips the cached
     * selection.
     */
    public void setGoodsModel(final ErpGoodsModel goodsModel,final long stock_id, final ErpCommonEnum.BillType billType, final WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog> callBack){
        pickerHelper = new GoodsBatchHelper(goodsModel,billType);
        boolean openPicker = pickerHelper.isOpenBatch();
        if (openPicker){
            //不打开按钮
            numberLayoutCover.setVisibility(VISIBLE);
            numberLayoutCover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new WidgetBatchListDialog(v.getContext(), stock_id, billType, goodsModel, callBack);
                }
            });
        } else {
            hiddenCoverLayout();
        }
    }

    /**
     * Clearing the click handler together with hiding the cover means a handler from an earlier
     * goods model does not stay attached when the same view is given a model without batch
     * handling.
     */
    public void hiddenCoverLayout() {
        numberLayoutCover.setVisibility(GONE);
        numberLayoutCover.setOnClickListener(null);
    }
}
