/*
 * Binds ErpNewGoodsModel items to stocktaking rows showing picture, name, code, stock quantity
 * with unit and an editable counted quantity, which is written back into the item's taking_qty as
 * the user types. Deleting a row records the item's non-zero id in deleteItemId for the caller to
 * read back, and notifies the RefreshCartMoney listener before the superclass delete runs.
 * flushAdapter copies the item count into an optional note layout. updateView rebinds one visible
 * row in place through the LogListView passed to the constructor.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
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
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogListView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表显示
 */
public class ErpStockGoodsListAdapter extends ListItemAdapter<ErpNewGoodsModel>{

    /**
     * Notified on each deleteItem call; when it is null, deletes happen without notification.
     */
    private RefreshCartMoney refreshCartMoney;
    private ContentRelativeLayout mErpOrderNoteLayout;

    public interface RefreshCartMoney{
        void refreshCartMoney();
    }
    /**
     * Holds a row's views; the constructor sets itself as the view's tag, which getView and
     * updateView read back. position is rewritten on each bind so the quantity callback edits the
     * item the recycled row shows now.
     */
    class ViewHold {
        int position;
        ImageView order_icon_content;
        RelativeLayout stock_taking_item_rl;
        TextView order_name_content;
        TextView tv_leftTextView;
        TextView tv_rightTextView;
        EditText tv_rightEditText;
        TextView tv_orderGoodsNoContent;
        TextView tv_delete;

        public ViewHold(View view){
            order_icon_content = (ImageView) view.findViewById(R.id.order_icon_content);
            stock_taking_item_rl = (RelativeLayout) view.findViewById(R.id.stock_taking_item_rl);
            order_name_content = (TextView) view.findViewById(R.id.order_name_content);
            tv_leftTextView = (TextView) view.findViewById(R.id.tv_leftTextView);
            tv_rightTextView = (TextView) view.findViewById(R.id.tv_rightTextView);
            tv_rightEditText = (EditText) view.findViewById(R.id.tv_rightEditText);
            tv_orderGoodsNoContent = (TextView) view.findViewById(R.id.order_goods_no_content);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);

            view.setTag(this);
        }
    }
    /**
     * Collects ids of deleted items; it only grows, keeps duplicates, and getDeleteItemId hands
     * out this same list rather than a copy.
     */
    private List<Long> deleteItemId = new ArrayList<>();
    private final LogListView mErpOrderGoodsList;

    public void addDeleteItemId(List<Long> mDeleteItemId){
        deleteItemId.addAll(mDeleteItemId);
    }

    public List<Long> getDeleteItemId(){
        return deleteItemId;
    }

    public void setRefreshCartMoney(RefreshCartMoney refreshCartMoney) {
        this.refreshCartMoney = refreshCartMoney;
    }

    public ErpStockGoodsListAdapter(Activity mContext,LogListView mErpOrderGoodsList) {
        super(mContext);
        this.mErpOrderGoodsList = mErpOrderGoodsList;
    }

    public void setmErpOrderNoteLayout(ContentRelativeLayout mErpOrderNoteLayout){
        this.mErpOrderNoteLayout = mErpOrderNoteLayout;
    }

    @Override
    public void flushAdapter() {
        // The count is written before super.flushAdapter runs; with no note layout set, only the
        // superclass refresh happens.
        if (mErpOrderNoteLayout != null){
            mErpOrderNoteLayout.setRightTextViewText(getCount() + "");
        }
        super.flushAdapter();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.erp_stock_taking_goods_new_item, null);
            viewHold = new ViewHold(convertView);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // A recycled convertView carries the holder of an earlier row, so position must be reset
        // before the callback below can use it.
        viewHold.position = position;
        ErpNewGoodsModel itemEntry = setViewHold(position, viewHold);

        final ViewHold hold = viewHold;
        // The callback looks the item up through hold.position at edit time. Text "2.5" stores
        // 2.5, and empty text stores -1, which setViewHold shows as a blank field. Text that
        // Double.parseDouble rejects leaves the stored value unchanged.
        ErpUtils.setEditTextAccuracy(viewHold.tv_rightEditText,itemEntry.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
            @Override
            public void callBack(CharSequence s) {

                ErpNewGoodsModel entry = getList().get(hold.position);

                if (!TextUtils.isEmpty(s)){
                    SpannableStringBuilder sb = SpannableStringBuilder.valueOf(s);
                    String string = sb.toString();
                    double number;
                    try {
                        number = Double.parseDouble(string);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    entry.setTaking_qty(number);
                }else{
                    entry.setTaking_qty(-1);
                }
            }
        });

        viewHold.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(position);
            }
        });

        return convertView;

    }

    @Override
    public void deleteItem(int position) {
        ErpNewGoodsModel entry = getList().get(position);
        // Only entries with a non-zero id are recorded. The listener is called for every delete
        // while the entry is still in the list.
        if (entry.getId() != 0){
            deleteItemId.add(entry.getId());
        }

        if (refreshCartMoney != null){
            refreshCartMoney.refreshCartMoney();
        }

        super.deleteItem(position);
    }

    /**
     * Opens a Realm through DbHandler, lets the callback change the item at position, calls
     * copyFromRealm on it and closes the Realm with DbHandler.closeReadRealm.
     */
    public void setDataToRealm(int position,CallBack<ErpNewGoodsModel> callBack){

        Realm realmObj = DbHandler.getRealm();
        ErpNewGoodsModel sortTemp = getList().get(position);
        callBack.callBack(sortTemp);
        realmObj.copyFromRealm(sortTemp);

        DbHandler.closeReadRealm(realmObj);
    }

    @NonNull
    private ErpNewGoodsModel setViewHold(int position, ViewHold viewHold) {
        //得到list中的item
        ErpNewGoodsModel itemEntry = getItem(position);
        // When getItem returns null no view is touched, so the row keeps whatever a recycled view
        // showed.
        if (itemEntry != null) {


            //需要填入的数据
            Glide.with(IworkerApplication.getContext()).load(itemEntry.getSku_pic()).centerCrop().placeholder(R.mipmap.erp_default_graph).crossFade().into(viewHold.order_icon_content);

            viewHold.order_name_content.setText(itemEntry.getSku_name());

            // Stock quantity is formatted by ErpUtils.getStringFormat with the item's
            // unit_decimal; a null unit adds no suffix.
            String number = ErpUtils.getStringFormat(itemEntry.getStock_qty(), itemEntry.getUnit_decimal());
            viewHold.tv_leftTextView.setText("库存数量："+ number +(itemEntry.getUnit() != null?itemEntry.getUnit():""));
            viewHold.tv_rightTextView.setText("盘点数量：");
            // A negative taking quantity means none entered: -1 from cleared text gives an empty
            // field, while 0 is shown formatted as a real count.
            if (itemEntry.getTaking_qty() >=0){
                viewHold.tv_rightEditText.setText(""+ErpUtils.getStringFormat(itemEntry.getTaking_qty(),itemEntry.getUnit_decimal()));
            }else{
                viewHold.tv_rightEditText.setText("");
            }
            viewHold.tv_orderGoodsNoContent.setText(itemEntry.getSku_code());
        }
        return itemEntry;
    }

    /**
     * Rebinds one row without refreshing the whole list. The child index is position minus the
     * first visible position: first visible 10 and position 12 give getChildAt(2). Rows off screen
     * are skipped and are bound by getView when they scroll in.
     */
    public void updateView(int position){
        //得到第一个和最后一个可显示控件的位置，
        int visiblePosition = mErpOrderGoodsList.getFirstVisiblePosition();
        int visibleLastPosition = mErpOrderGoodsList.getLastVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        if(position >= visiblePosition && position <= visibleLastPosition){
            //得到要更新的item的view
            View view = mErpOrderGoodsList.getChildAt(position-visiblePosition);
            //从view中取得holder
            ViewHold holder = (ViewHold) view.getTag();
            // Only the displayed values are refreshed; the edit callback and delete listener set
            // in getView stay as they were.
            setViewHold(position,holder);
        }
    }

}
