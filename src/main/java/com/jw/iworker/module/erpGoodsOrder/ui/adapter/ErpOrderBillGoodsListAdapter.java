/*
 * Binds the editable goods rows of a bill. Each row shows the product image, name, unit price, row
 * total, a SKU and barcode line and a quantity counter, and lets the user change the count with
 * up/down buttons or by typing, delete the row, or open its details. Every count change writes the
 * new count into the row's ErpGoodsModel, redraws that row's total from getTotalPrices and then
 * calls RefreshCartMoney, so the host must register that listener before rows are used. Deleted
 * rows with a positive entry id are collected in a list the host reads through getDeleteIds.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ErpOrderBillGoodsListAdapter extends ListItemAdapter<ErpGoodsModel> {
    private RefreshCartMoney refreshCartMoney;
    private ViewSetBack viewSetBack;
    /**
     * Entry ids of deleted rows in deletion order; only positive ids are added, and nothing in
     * this class clears the list.
     */
    private List<Long> deleteIds = new ArrayList<>();

    /**
     * Returns the field itself rather than a copy, so later deletions also show up in a list the
     * caller already holds.
     */
    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public ErpOrderBillGoodsListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ErpGoodsModel item = getItem(position);
        final GoodsListViewHold holder;
        // A row view is inflated only when there is nothing to recycle; the holder stores itself
        // as the view's tag, so a recycled view hands back its holder here.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.erp_send_goods_item_layout, null);
            holder = new GoodsListViewHold(convertView);
        } else {
            holder = (GoodsListViewHold) convertView.getTag();
        }
        // Refreshed on every bind because a recycled holder still carries the position of the row
        // it showed before; the typed-count callback reads it to find its row.
        holder.position = position;
        Glide.with(IworkerApplication.getContext()).load(item.getThumbnail_pic()).centerCrop().placeholder(R.mipmap
                .erp_default_graph).crossFade().into(holder.goodsIv);
        holder.goodsNameTv.setText(item.getName());
        holder.priceTv.setText("\u00A5  " + ErpUtils.getPriceString(item));
        holder.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
        // SKU编码：123456|条码：12345644
        holder.goodsTextContent.setVisibility(View.GONE);
        // The line is hidden and emptied first so a recycled view never keeps the previous item's
        // codes. With number A1 and barcode 690 it reads SKU编码：A1|条码：690; with only a barcode the
        // bar is left out, and with neither the line stays hidden.
        holder.goodsTextContent.setText("");
        if (StringUtils.isNotBlank(item.getNumber())) {
            holder.goodsTextContent.append("SKU编码：" + item.getNumber());
        }
        if (StringUtils.isNotBlank(item.getStripe_code())) {
            if (StringUtils.isNotBlank(holder.goodsTextContent.getText().toString())) {
                holder.goodsTextContent.append("|");
            }
            holder.goodsTextContent.append("条码：" + item.getStripe_code());
        }
        if (StringUtils.isNotBlank(holder.goodsTextContent.getText().toString())) {
            holder.goodsTextContent.setVisibility(View.VISIBLE);
        }
        try {
            // If getDecimalFormat throws, setNumberFormat is skipped and the counter keeps the
            // format it already had, which on a recycled view belongs to the previous item.
            holder.mCountLayout.setNumberFormat(ErpUtils.getDecimalFormat(item.getUnit_decimal()));
        } catch (Exception e) {
        }
        holder.mCountLayout.setNumber(item.getCartnNumber());
        final GoodsListViewHold finalHolder = holder;
        holder.mCountLayout.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
            @Override
            public void downClick() {
                // Each button press moves the count by exactly one, whatever the unit's decimal
                // setting, then redraws this row's total and refreshes the cart money.
                item.setCartnNumber(item.getCartnNumber() - 1);
                finalHolder.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                refreshCartMoney.refreshCartMoney();
            }

            @Override
            public void upClick() {
                item.setCartnNumber(item.getCartnNumber() + 1);
                finalHolder.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                refreshCartMoney.refreshCartMoney();
            }
        });
        holder.goodsDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only entries with a positive entry id are recorded for the host; other rows are
                // removed without being recorded.
                if (item.getEntry_id() > 0) {
                    deleteIds.add(item.getEntry_id());
                }
                // The row is handed to deleteItem with the position captured at bind time, and the
                // cart money is refreshed afterwards.
                deleteItem(position);
                refreshCartMoney.refreshCartMoney();
            }
        });
        holder.billDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening details is optional; with no ViewSetBack registered the click does
                // nothing.
                if (viewSetBack != null) {
                    viewSetBack.setOnBack(position);
                }

            }
        });
        final GoodsListViewHold hold = holder;
        EditText editText = holder.mCountLayout.getNumberText();
        // The callback gets the raw field text; text that parses as a double, e.g. "2.5", sets the
        // count to 2.5, and other partial text is ignored. The row to update is looked up through hold.position.
        ErpUtils.setEditTextAccuracy(editText, item.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
            @Override
            public void callBack(CharSequence content) {
                // An emptied field counts as zero, so clearing the text sets the count to 0 and
                // redraws the total.
                if (!TextUtils.isEmpty(content)) {
                    SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(content);
                    String price = ssb.toString();
                    double newPrice;
                    try {
                        newPrice = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    getItem(hold.position).setCartnNumber(newPrice);
                    hold.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                } else {
                    getItem(hold.position).setCartnNumber(0);
                    hold.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                }
            }
        });
        return convertView;
    }

    /**
     * Must be set before any row can change, since the counter, typing and delete callbacks call
     * it without a null check, unlike viewSetBack.
     */
    public void setRefreshCartMoney(RefreshCartMoney refreshCartMoney) {
        this.refreshCartMoney = refreshCartMoney;
    }

    /**
     * One holder per inflated row view, kept as its tag so the view lookups run once per view.
     */
    class GoodsListViewHold {
        ImageView goodsIv;
        TextView goodsNameTv;
        TextView priceTv;
        NumericUpDownLinearLayout mCountLayout;
        TextView goodsDeleteTv;
        TextView totalPriceTv;
        RelativeLayout billDetailLayout; //每个编辑单据的点击事件
        TextView goodsTextContent; //SKU 或者条码
        int position;

        public GoodsListViewHold(View view) {
            goodsIv = (ImageView) view.findViewById(R.id.erp_goods_describe_image);
            goodsNameTv = (TextView) view.findViewById(R.id.erp_goods_describe_tv);
            priceTv = (TextView) view.findViewById(R.id.erp_goods_price);
            mCountLayout = (NumericUpDownLinearLayout) view.findViewById(R.id.erp_goods_counter_layout);
            goodsDeleteTv = (TextView) view.findViewById(R.id.tv_delete);
            totalPriceTv = (TextView) view.findViewById(R.id.erp_goods_total_price);
            billDetailLayout = (RelativeLayout) view.findViewById(R.id.erp_bill_detail_layout);
            goodsTextContent = (TextView) view.findViewById(R.id.goods_text_content);
            view.setTag(this);
        }
    }

    /**
     * Called after every count change and every deletion made from a row.
     */
    public interface RefreshCartMoney {
        void refreshCartMoney();
    }

    /**
     * Receives the position of the row whose detail area was clicked.
     */
    public interface ViewSetBack {
        void setOnBack(int position);
    }

    public void setViewSetBack(ViewSetBack viewSetBack) {
        this.viewSetBack = viewSetBack;
    }
}
