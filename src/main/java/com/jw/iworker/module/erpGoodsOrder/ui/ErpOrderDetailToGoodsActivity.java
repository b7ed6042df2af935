/*
 * Shows the goods of an order in an expandable list with one group per stock group. initEvent
 * attaches an anonymous adapter that reads every group and child from stockGroupManager. It then
 * reads the object key and the serialized goods list from the launching intent, relabels gift
 * goods, hands the list to the manager and expands all groups. Each child row shows quantity,
 * price and amount (blanked for bill types ErpUtils flags), picture, note, a gift badge and batch
 * information from GoodsBatchHelper. initData fetches the batch title asynchronously into
 * batchTitleString, which rows read each time they are bound.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.OrderDetailToBatchListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.sales.ErpGoodDetailedStockGroupManager;
import com.jw.iworker.module.erpGoodsOrder.ui.sales.ErpSaleBillStockGoodsListAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.sales.ErpStockGroupModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.logWidget.LogExpandableListView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only screen: rows are not selectable, and the only row action is opening the batch list of
 * a single-batch good.
 */
public class ErpOrderDetailToGoodsActivity extends BaseActivity {

    private LogExpandableListView mExLvGoodsList;
    private BaseExpandableListAdapter adapter;
    /**
     * Owns the grouped data; the adapter queries getStockGroupList on every call, so the list
     * reflects whatever setSourceData last built.
     */
    private ErpGoodDetailedStockGroupManager stockGroupManager = new ErpGoodDetailedStockGroupManager();


    /**
     * The list taken from the intent; processMarkFreeGood edits its models in place before they
     * reach the manager.
     */
    private ArrayList<ErpNewGoodsModel> orderToGoods ;

    /**
     * Bill type key from the intent, passed to ErpUtils.isNotShowPriceBill and to every
     * GoodsBatchHelper the rows create.
     */
    private String objectKey;



    /**
     * Intent extra keys a caller must use: a serializable ArrayList of ErpNewGoodsModel under
     * ORDER_TO_GOODS and a string under ORDER_OBJECT_KEY.
     */
    public static final String ORDER_TO_GOODS="orderToGoods";
    public static final String ORDER_OBJECT_KEY="object_key";

    private List<ErpNewGoodsModel> orderToGoodsCopy;

    public String batchTitleString;//批号的标题 ，可能是特殊批号，可能是批号

    @Override
    protected int getActivityTag() {
        return R.integer.ErpOrderDetailToGoodsActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_order_to_goods_detail_activity;
    }

    @Override
    protected void initView() {
        mExLvGoodsList = (LogExpandableListView) findViewById(R.id.exlv_goods_list);
        // Removes the default group arrow, because group rows draw their own arrow image depending
        // on the expanded state.
        mExLvGoodsList.setGroupIndicator(null);
    }

    @Override
    protected void initEvent() {
        setText("商品明细");
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErpOrderDetailToGoodsActivity.this.finish();
            }
        });

        adapter = new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                // The group count follows the stock groups. Three stock groups give 3, one group
                // gives 1 and none gives 0.
                return stockGroupManager.getStockGroupList().size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // Goods count of the group when the group list and that group's goods are both
                // non-empty, otherwise 1; a group with 4 goods gives 4, a group with an empty
                // goods list gives 1.
                return (CollectionUtils.isNotEmpty(stockGroupManager.getStockGroupList())
                        && CollectionUtils.isNotEmpty(stockGroupManager.getStockGroupList().get(groupPosition).getGoods())) ?
                        stockGroupManager.getStockGroupList().get(groupPosition).getGoods().size() : 1;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return stockGroupManager.getStockGroupList().get(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                // Returns the goods model that getChildView casts to ErpNewGoodsModel.
                return stockGroupManager.getStockGroupList().get(groupPosition).getGoods().get(childPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                // Ids are plain positions, matching hasStableIds returning false.
                return groupPosition;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return childPosition;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                ErpSaleBillStockGoodsListAdapter.CartGroupTitleViewHolder holder;
                if (convertView == null) {
                    // Inflate once and keep the holder in the tag so recycled group views skip the
                    // findViewById lookups.
                    convertView = View.inflate(activity, R.layout.erp_send_goods_group_item_layout, null);
                    holder = new ErpSaleBillStockGoodsListAdapter.CartGroupTitleViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ErpSaleBillStockGoodsListAdapter.CartGroupTitleViewHolder) convertView.getTag();
                }

                ErpStockGroupModel groupModel = (ErpStockGroupModel) getGroup(groupPosition);
                // A group with no name hides both its spacer and its header, so its goods appear
                // with no visible title.
                if (groupModel == null || TextUtils.isEmpty(groupModel.getName())) {
                    holder.topBlockView.setVisibility(View.GONE);
                    holder.mainContainerView.setVisibility(View.GONE);
                } else {
                    holder.tvTitle.setText(groupModel.getName());
                    // Expanded groups show a bottom line and an up arrow; collapsed ones hide the
                    // line and show a down arrow.
                    if (isExpanded) {
                        holder.bottomLineView.setVisibility(View.VISIBLE);
                        holder.ivStatusArrow.setImageResource(R.mipmap.blue_circle_top_arrow);
                    } else {
                        holder.bottomLineView.setVisibility(View.GONE);
                        holder.ivStatusArrow.setImageResource(R.mipmap.blue_circle_bottom_arrow);
                    }

                    // The spacer separates consecutive groups: position 0 gives GONE, position 1
                    // and later give VISIBLE.
                    holder.topBlockView.setVisibility(groupPosition > 0 ? View.VISIBLE : View.GONE);
                    holder.mainContainerView.setVisibility(View.VISIBLE);
                }

                return convertView;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

                final ErpNewGoodsModel product = (ErpNewGoodsModel) getChild(groupPosition, childPosition);

                ViewNewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(activity, R.layout.erp_order_to_goods_new_list_item, null);
                    // No setTag here because the ViewNewHolder constructor tags the view with
                    // itself.
                    holder = new ViewNewHolder(convertView);

                } else {

                    holder = (ViewNewHolder) convertView.getTag();
                }

                // ============数量和单位===========
                holder.content_item_count.setText("X " + ErpUtils.getPriceString(product.getQty()) + product.getUnit());

                // ============商品成交价============
                if (!ErpUtils.isNotShowPriceBill(objectKey)) {
                    // Prices are shown unless the bill type is flagged; the else branch clears
                    // both fields so a recycled row keeps no earlier price.
                    holder.content_item_money.setText("¥  " + ErpUtils.getStringFormat(product.getPrice()));

                    String amount = product.getAmount();
                    // A blank amount falls back to price times quantity, turned into text and then
                    // formatted; price 3 and quantity 4 give their product 12 before formatting.
                    if (StringUtils.isBlank(amount)) {
                        amount = (product.getPrice() * product.getQty()) + "";
                    }
                    holder.billGoodsAmountTv.setText("¥  " + ErpUtils.getStringFormat(amount));

                } else {
                    holder.content_item_money.setText("");
                    holder.billGoodsAmountTv.setText("");
                }

                // ============头像单双行控制，显示头像===============
                holder.goods_item_content_tv.setText(product.getSku_no() + " " + product.getSku_name(), "获取失败");
                // Loads through the application context, so the request follows the application
                // lifecycle rather than this activity's; the placeholder shows until the image
                // arrives.
                Glide.with(IworkerApplication.getContext()).load(product.getSku_pic()).centerCrop()
                        .placeholder(R.mipmap.erp_default_graph).crossFade().into(holder.goods_list_user_layout);

                // 商品备注
                if (StringUtils.isNotBlank(product.getNote())) {
                    // Visibility is set in both branches because rows are recycled between goods
                    // with and without notes.
                    holder.billGoodsNoteLayout.setVisibility(View.VISIBLE);
                    holder.billGoodsNoteTv.setText("备注: " + product.getNote());
                } else {
                    holder.billGoodsNoteLayout.setVisibility(View.GONE);
                }

                // ============商品类型===============
                if (product.getIs_free() == 1) {
                    // Only is_free equal to 1 gets the red gift badge; any other value hides it.
                    holder.goodsSalesTypeTv.setVisibility(View.VISIBLE);
                    holder.goodsSalesTypeTv.setText(IworkerApplication.getContext().getResources().getString(R.string.erp_goods_sales_gifts));
                    holder.goodsSalesTypeTv.setRedBackgroundBackFont(true);
                } else {
                    holder.goodsSalesTypeTv.setVisibility(View.GONE);
                }


                //批号处理
                final GoodsBatchHelper goodsBatchHelper = new GoodsBatchHelper(product,objectKey);

                //商品批号和序列号,开关是否为打开的
                if (goodsBatchHelper.isOpenBatch()) {
                    //展示批号
                    holder.goodsPickerList.setVisibility(View.VISIBLE);

                    // A single-batch good gets a clickable link; the colours saved by the holder
                    // restore the look a recycled row may have lost in the grey branch below.
                    if (goodsBatchHelper.isOneGoodOneBatch()) {
                        holder.goodsPickerList.setTextColor(holder.goodsPickerListColors);
                        holder.goodsPickerList.setText("查看"+batchTitleString);

                        holder.goodsPickerList.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //单品单批号，跳去查看批号列表的页面
                                Intent intent = OrderDetailToBatchListActivity.jumpOrderDetailToPickerListActivity(activity,product);
                                // product is final per row, so the listener opens the batch list
                                // of the good this row was last bound to.
                                startActivity(intent);
                            }
                        });
                    } else if (goodsBatchHelper.isOneGoodMoreBatch()) {
                        // Several batches are listed inline instead, so the click is removed and
                        // the text greyed.
                        holder.goodsPickerList.setOnClickListener(null);
                        holder.goodsPickerList.setClickable(false);
                        holder.goodsPickerList.setTextColor(getResources().getColor(R.color.black1_666666));
                        holder.goodsPickerList.setText(batchTitleString + "："+goodsBatchHelper.getGoodsBatch());

                    }
                } else {
                    //不展示批号
                    holder.goodsPickerList.setVisibility(View.GONE);
                }

                return convertView;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                // Rows are display only and never selectable.
                return false;
            }
        };
        // The adapter is set before the data loads; expanding groups afterwards makes the list
        // show the loaded rows.
        mExLvGoodsList.setAdapter(adapter);

        Intent bundleIntent = getIntent();
        // Read before any row binds, since getChildView and GoodsBatchHelper use it.
        objectKey = bundleIntent.getStringExtra(ORDER_OBJECT_KEY);

        Bundle bundle = bundleIntent.getExtras();
        // getExtras returns null when the intent carries no extras; then no goods are handed to
        // the manager.
        if (bundle != null) {
            // Unchecked cast: the extra must be an ArrayList of ErpNewGoodsModel.
            orderToGoods = (ArrayList<ErpNewGoodsModel>) bundleIntent.getSerializableExtra(ORDER_TO_GOODS);
            if(orderToGoods!=null){
                // Must run before setSourceData so the manager sees the rewritten stock id and
                // name of gift goods when it builds groups.
                processMarkFreeGood(orderToGoods);
                stockGroupManager.setSourceData(orderToGoods);
                // Every group is expanded right after loading so all rows are visible. The count
                // comes from the adapter, so it may be 0.
                int groupCount = adapter.getGroupCount();
                if (groupCount > 0) {
                    for (int i = 0; i < groupCount; i++) {
                        mExLvGoodsList.expandGroup(i);
                    }
                }
            }
        }
    }



    /**
     * 标记商品是赠品的
     *
     * @param orderToGoods
     */
    private void processMarkFreeGood(ArrayList<ErpNewGoodsModel> orderToGoods) {

        // Does nothing for an empty list.
        if (CollectionUtils.isNotEmpty(orderToGoods)) {
            for (ErpNewGoodsModel newGoodsModel : orderToGoods) {
                if (newGoodsModel.getIs_free() == 1) {
                    // Every gift good gets stock id -1 and the gift stock name, so gift goods
                    // share one stock id and name apart from real stocks.
                    newGoodsModel.setStock_id(-1L);
                    newGoodsModel.setStock_name("赠品");
                }
            }
        }
    }

    @Override
    protected void initData() {
        // An empty goods model is enough here because only the batch field name for objectKey is
        // requested; objectKey holds whatever value it has when initData runs.
        GoodsBatchHelper goodsBatchHelper = new GoodsBatchHelper(new ErpGoodsModel(),objectKey);
        goodsBatchHelper.getBatchFieldName(new CallBack<String>() {
            @Override
            public void callBack(String data) {
                // Stored, not applied: getChildView reads it each time a row is bound.
                batchTitleString  = data;
            }
        });
    }



    /**
     * Holds the views of one goods row; the constructor finds them once and tags the row view with
     * itself.
     */
    class ViewNewHolder {

        ImageView goods_list_user_layout;
        LogTextView goods_item_content_tv;
        LogTextView content_item_money;
        LogTextView content_item_count;
        LogTextView billGoodsAmountTv;
        LinearLayout billGoodsNoteLayout;
        TextView billGoodsNoteTv;
        TextView goodsPickerList;
        ColorStateList goodsPickerListColors;
        GoodsSalesPromotionLayout goodsSalesTypeTv;

        public ViewNewHolder(View view) {
            goods_list_user_layout = (ImageView) view
                    .findViewById(R.id.task_list_user_layout);
            goods_item_content_tv = (LogTextView) view
                    .findViewById(R.id.goods_item_content_tv);
            content_item_money = (LogTextView) view
                    .findViewById(R.id.content_item_money);
            content_item_count = (LogTextView) view
                    .findViewById(R.id.content_item_count);
            billGoodsAmountTv = (LogTextView) view.findViewById(R.id.content_item_all_money);
            billGoodsNoteLayout = (LinearLayout) view.findViewById(R.id.erp_bill_goods_note_layout);
            billGoodsNoteTv = (TextView) view.findViewById(R.id.erp_bill_goods_note_tv);

            goodsPickerList = (TextView) view.findViewById(R.id.goods_picker_list);
            // Captures the layout's original colour list before any branch changes it, so the
            // single-batch branch can restore it on a recycled row.
            goodsPickerListColors = goodsPickerList.getTextColors();
            goodsSalesTypeTv = (GoodsSalesPromotionLayout) view.findViewById(R.id.goods_sales_type_tv);
            view.setTag(this);
        }
    }
}
