/*
 * Shows one product's stock in a single chosen warehouse or store, using the product, store and
 * stock objects passed in the launching intent. initView reveals the bill-number label and the
 * stock detail container, and initData fills the header with the product image, name and number.
 * It then builds the detail rows in getStockDetailAtUi and hands them to ViewTypeHelp to render.
 * Some rows carry click listeners that open batch, other-store or in/out detail screens, passing
 * the same product and stock objects on.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ViewTypeHelp;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.StockProductBatchNoDetailListActivity;

import java.util.ArrayList;
import java.util.List;

/*
* 类功能描述 仓库/门店，库存量详情
*/
public class ErpStoreQueryStockDetailActivity extends BaseActivity {

    private ImageView mErpGoodsDescribeImage;
    private TextView mErpGoodsDescribeBill;
    private TextView mErpGoodsDescribeTv;

    /*
    * erpGoodsModel 商品实体
    * mStoreInfo 选择仓库/门店实体
    * mStockInfo 选择仓库/门店 信息对象
    * */
    private ErpGoodsModel erpGoodsModel;
    /**
     * Only forwarded to the other-stock screen; nothing in this class reads it or checks it for
     * null.
     */
    private ErpUserInfoStoresModel mStoreInfo;
    private ErpStockInfoModel mStockInfo;
    //库存信息单位
    private LinearLayout mErpStockDetail;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpStoreQueryStockDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_inventory_stock_detail;
    }

    @Override
    protected void initView() {
        mErpGoodsDescribeImage = (ImageView) findViewById(R.id.erp_goods_describe_image);
        mErpGoodsDescribeBill = (TextView) findViewById(R.id.erp_goods_bill_id);
        // The bill label is made visible here because initData later writes the product number
        // into it.
        mErpGoodsDescribeBill.setVisibility(View.VISIBLE);
        mErpGoodsDescribeTv = (TextView) findViewById(R.id.erp_goods_describe_tv);
        mErpStockDetail = (LinearLayout) findViewById(R.id.stock_detail_layout);
        // The detail container is shown here; initData fills it with rows only when the product
        // and stock were both passed in.
        mErpStockDetail.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.store_query_stock_detail_title_string));
        setLeftDefault();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("chooseGoods")) {
            erpGoodsModel = (ErpGoodsModel) intent.getSerializableExtra("chooseGoods");
        }
        if (intent.hasExtra("chooseStore")) {
            mStoreInfo = (ErpUserInfoStoresModel) intent.getSerializableExtra("chooseStore");
        }


        if (intent.hasExtra("chooseStock")) {
            mStockInfo = (ErpStockInfoModel) intent.getSerializableExtra("chooseStock");
        }

        // Without a product or a stock there is nothing to show, so the header and rows stay
        // empty. This check also keeps getStockDetailAtUi from dereferencing null models.
        if (erpGoodsModel == null || mStockInfo == null) return;

        // The application context is used for the image load, and the placeholder shows until the
        // medium-size picture loads or if it fails.
        Glide.with(IworkerApplication.getContext())
                .load(erpGoodsModel.getBmiddle_pic())
                .centerCrop()
                .placeholder(R.mipmap.erp_default_graph)
                .crossFade()
                .into(mErpGoodsDescribeImage);
        mErpGoodsDescribeTv.setText(erpGoodsModel.getName());
        mErpGoodsDescribeBill.setText(erpGoodsModel.getNumber());

        List<ViewTypeHelp> strings = getStockDetailAtUi();
        ViewTypeHelp.setViewTypeHelpsToUi(mErpStockDetail, strings);

    }

    /**
     * Builds the rows in display order: stock name, current quantity, sale price, then links to
     * other stocks and to the in/out detail. It reads erpGoodsModel and mStockInfo directly, so
     * both must be non-null before it is called.
     */
    public List<ViewTypeHelp> getStockDetailAtUi() {
        List<ViewTypeHelp> strings = new ArrayList<>();
        strings.add(new ViewTypeHelp(getString(R.string.store_query_stock_detail_current_stock),
                mStockInfo.getName(), null, false, true));
        // The quantity is formatted with the product's unit decimals, followed by its unit name.
        double nowNumber=erpGoodsModel.getStock_qty();
        ViewTypeHelp currentStore=new ViewTypeHelp(getString(R.string.store_query_stock_detail_current_store_number),
                ErpUtils.getStringFormat(nowNumber, erpGoodsModel.getUnit_decimal())
                        + erpGoodsModel.getUnit());
        // The quantity row becomes a link only when stock is above zero and batch tracking is "1".
        // For example, 0 in stock gives a plain row, while 3.5 with batch "1" opens the batch list
        // for this stock, titled with its name.
        if (nowNumber>0.0 && "1".equals(erpGoodsModel.getIs_open_batch())){
            currentStore.listener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = StockProductBatchNoDetailListActivity.jumpActivity(ErpStoreQueryStockDetailActivity.activity, erpGoodsModel);
                    intent.putExtra("stock_id", mStockInfo.getId());
                    intent.putExtra("title", mStockInfo.getName());
                    startActivity(intent);
                }
            };
            currentStore.colorText= R.color.colorPrimary;
        }
        strings.add(currentStore);
        strings.add(new ViewTypeHelp(getString(R.string.store_query_stock_detail_sale_price),
                "\u00a5  " + ErpUtils.getPriceString(erpGoodsModel), null, false, true));
        // Gets an empty value; its only job is to open the same product's stock in the other
        // stores.
        strings.add(new ViewTypeHelp(getString(R.string.store_query_stock_detail_other_stock), "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ErpStoreQueryOtherStockActivity.jumpErpStoreQueryOtherStockActivity(ErpStoreQueryStockDetailActivity.activity,
                                erpGoodsModel, mStoreInfo);
                    }
                }, true, true));

        // Opens the in/out records for this product in the chosen stock.
        strings.add(new ViewTypeHelp(getString(R.string.store_query_stock_detail_inout_store_detail), "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ErpStoreQueryDetailToGoodsActivity.jumpErpStoreQueryDetailToGoodsActivity(ErpStoreQueryStockDetailActivity.activity, erpGoodsModel, mStockInfo);
                    }
                }, true, true));
        return strings;
    }
}
