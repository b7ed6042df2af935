/*
 * Shows a read-only list of the batch numbers on one order line. initData takes the goods model
 * from the "goods_data" extra and fills the header view with it. It then splits the model's
 * comma-separated batch_number into one OneBatchLayout row per non-blank value. GoodsBatchHelper
 * supplies the display name of the batch field through a callback; that name heads the column, and
 * the same name plus "明细" becomes the title.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.GoodsDetailHeaderView;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.OneBatchLayout;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

public class OrderDetailToBatchListActivity extends BaseActivity {
    private GoodsDetailHeaderView goodsDetailView;
    private LinearLayout pickerListLayout;
    private TextView pickerTitleView;
    /**
     * Stays null when there is no goods model or its batch number is blank, which leaves the list
     * empty.
     */
    private String[] batchSplit;
    private ErpNewGoodsModel goodsData;

    @Override
    protected int getActivityTag() {
        return R.integer.OrderDetailToBatchListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail_picker_list;
    }

    @Override
    protected void initView() {
        setText("明细");
        setLeftDefault();
        goodsDetailView = (GoodsDetailHeaderView) getViewById(R.id.goods_detail_view);
        pickerListLayout = (LinearLayout) getViewById(R.id.picker_list);
        pickerTitleView = (TextView) getViewById(R.id.tv_leftTextView);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        goodsData = (ErpNewGoodsModel) getIntent().getSerializableExtra("goods_data");
        goodsDetailView.setEntryModel(goodsData);
        if (goodsData != null) {
            String batchNumber = goodsData.getBatch_number();
            if (StringUtils.isNotBlank(batchNumber)) {
                batchSplit = batchNumber.split(",");
            }
        }
        // The callback may arrive after the rows are built; it only changes label texts, so the
        // order of the two steps does not matter.
        GoodsBatchHelper pickerHelper = new GoodsBatchHelper(goodsData);
        pickerHelper.getBatchFieldName(new CallBack<String>() {
            @Override
            public void callBack(String s) {
                setText(s + "明细");
                pickerTitleView.setText(s);
            }
        });
        setPickerList(batchSplit);

    }


    /**
     * Blank pieces are skipped, so "A,,B" gives two rows, A and B. The check button is hidden
     * because nothing is picked on this screen.
     */
    private void setPickerList(String[] batchSplit) {
        if (batchSplit != null && batchSplit.length != 0) {
            for (String picker : batchSplit) {
                if (StringUtils.isNotBlank(picker)) {
                    OneBatchLayout pickerLayout = new OneBatchLayout(activity);
                    pickerLayout.getCheckButton().setVisibility(View.GONE);
                    pickerLayout.setLeftText(picker);
                    pickerListLayout.addView(pickerLayout);
                }

            }
        }
    }

    /**
     * Builds the intent but does not start it; the model goes under "goods_data", the key that
     * initData reads.
     */
    public static Intent jumpOrderDetailToPickerListActivity(Activity activity, ErpNewGoodsModel goodsModel) {
        Intent intent = new Intent(activity, OrderDetailToBatchListActivity.class);
        intent.putExtra("goods_data", goodsModel);
        return intent;
    }

}
