/*
 * Binds one ERP flow bill from the shared list to a row of a task-flow list, and sends taps either
 * to selection or to the bill's detail screen. onBindViewHolder picks a primary and a secondary
 * name by the bill's object key. setAdapterUiShow then fills the avatar, name, number text, source
 * line, status label and amount. In selection mode, the row's checked state is then restored,
 * either from the layout's OtherSelect rule or from the list passed to setChooseBills. onItemClick
 * toggles that state and reports it, wrapped in a ChooseBaseModel, to the CallBack given to
 * setCallBack; with no callback the toggle still happens but nothing is reported.
 */
package com.jw.iworker.module.taskFlow.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.viewHolder.ListBaseViewHolder;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ChooseBaseModel;
import com.jw.iworker.widget.BaseWidget.ItemChooseLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.List;

public class BillListViewHolder extends ListBaseViewHolder<ErpFlowModel> {

    private LogImageView ivHeaderImage;
    private LogImageView ivVipLogo;
    private LogTextView tvName;
    private LogTextView tvStoreName;
    private LogTextView tvContent;
    private LogTextView tvSource;
    private LogTextView tvComment;
    private LinearLayout llContent;

    private RelativeLayout itemLayoutAdapter;

    /**
     * Kept as ItemChooseLayout, not a plain View, so selection mode, selectability and checked
     * state can be read and set on the row.
     */
    private ItemChooseLayout itemView;
    private CallBack<ChooseBaseModel<ErpFlowModel>> callBack;
    /**
     * Bills already chosen, matched against each bound bill by id; when no OtherSelect is set, a
     * null or empty list shows every row unchecked.
     */
    private ArrayList<ErpFlowModel> chooseBills;

    public BillListViewHolder(Context context, ItemChooseLayout itemView, List<ErpFlowModel> listData) {
        super(context, itemView, listData);

        this.itemView = itemView;

        ivHeaderImage = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
        ivVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
        tvName = (LogTextView) itemView.findViewById(R.id.order_item_name_tv);
        tvStoreName = (LogTextView) itemView.findViewById(R.id.order_item_store_name);
        tvContent = (LogTextView) itemView.findViewById(R.id.goods_item_content_tv);
        // Adds 4 pixels of extra spacing and multiplies line height by 1.2, so a two-line contract
        // text stays readable.
        tvContent.setLineSpacing(4.0f,1.2f);

        tvSource = (LogTextView) itemView.findViewById(R.id.source);
        tvComment = (LogTextView) itemView.findViewById(R.id.anno_comments);
        llContent = (LinearLayout) itemView.findViewById(R.id.content_item);


        itemLayoutAdapter = (RelativeLayout) itemView.findViewById(R.id.item_layout_adapter);

    }

    public void setCallBack(CallBack<ChooseBaseModel<ErpFlowModel>> callBack){
        this.callBack = callBack;
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        // Positions outside the list, such as a negative one, are ignored, so a tap never indexes
        // past the data.
        if(CollectionUtils.isNotEmpty(mListData) && adapterPosition>=0 && adapterPosition < mListData.size()){
            ErpFlowModel erpFlowModel = mListData.get(adapterPosition);
            // In selection mode a tap only flips the check and reports it; the return keeps the
            // detail screen from opening too.
            if(itemView.isNeedSelect()){
                itemView.setSelect(!itemView.isSelect());
                // The state is read back after setSelect, so the callback reports whatever the
                // layout ended up holding.
                boolean checked = itemView.isSelect();
                chooseCallBack(erpFlowModel,checked);
                return;
            }
            // Id and object key together identify the bill and its type for the detail screen.
            ToolsHelper.jumpToolsErpDetail(mContext,erpFlowModel.getId(),erpFlowModel.getObject_key());
        }
    }

    private void chooseCallBack(ErpFlowModel flowModel, boolean checked){
        ChooseBaseModel<ErpFlowModel> baseModel = new ChooseBaseModel<>();
        baseModel.setChoose(checked);
        baseModel.setT(flowModel);
        if(callBack != null){
            callBack.callBack(baseModel);
        }
    }

    @Override
    protected void onBindViewHolder(int position) {
        // A null entry clears the row's content container and skips both text filling and
        // selection restore.
        ErpFlowModel  billModel = mListData.get(position);
        if(billModel == null){
            itemLayoutAdapter.removeAllViews();
            return;
        }
        String object_key = billModel.getObject_key();

        // Name choice by bill type: an order shows builder and store, a sale shows operator and
        // store, either transfer key shows operator and stock-in name, and a customer order or any
        // other key shows the builder with an empty secondary name, which hides that label.
        if (ErpCommonEnum.BillType.ORDER_BILL.getObject_key().equals(object_key)) {
            setAdapterUiShow(this, billModel, billModel.getBuilder_name(), billModel.getStore_name());
        } else if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(object_key)) {
            setAdapterUiShow(this, billModel, billModel.getOperator_name(), billModel.getStore_name());
        } else if (ErpCommonEnum.BillType.TRANSFER_BILL.getObject_key().equals(object_key) || ErpCommonEnum.BillType.TRANSFER_BILL40.getObject_key().equals(object_key)) {
            setAdapterUiShow(this, billModel, billModel.getOperator_name(), billModel.getStock_in_name());
        } else if (ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key().equals(object_key)) {
            setAdapterUiShow(this, billModel, billModel.getBuilder_name(), "");
        } else {
            setAdapterUiShow(this, billModel, billModel.getBuilder_name(), "");
        }


        if(itemView.isNeedSelect()){
            if(itemView.getOtherSelect() != null){
                ItemChooseLayout.OtherSelect otherSelect = itemView.getOtherSelect();
                // When an OtherSelect rule exists, it decides both whether this bill can be
                // selected and whether it shows checked, and chooseBills is not consulted.
                itemView.setCanSelectable(otherSelect.otherConditions(billModel));
                itemView.setSelect(otherSelect.itemChoose(billModel));
            }else{
                if(!CollectionUtils.isNotEmpty(chooseBills)){
                    itemView.setSelect(false);
                    return;
                }
                boolean hasChooseModel = false;
                // A linear scan by id, so a different object with the same id counts as chosen.
                for (ErpFlowModel chooseBill : chooseBills) {
                    if(chooseBill.getId() == billModel.getId()){
                        hasChooseModel = true;
                        break;
                    }
                }
                itemView.setSelect(hasChooseModel);
                return;
            }

        }
    }

    /**
     * The avatar always comes from the local user record for the builder id, even when another
     * name is shown. With no local record, the avatar falls back to the default portrait and the
     * badge is hidden.
     */
    private void setAdapterUiShow(BillListViewHolder holder, ErpFlowModel billModel, String name, String nameStore) {
        if (billModel != null) {
            // Looked up by builder id even when the shown name is the operator's.
            MyUser myUser = DbHandler.findById(MyUser.class, billModel.getBuilder_id());
            if (myUser != null) {
                String imageUrl = myUser.getProfile_image_url();
                Glide.with(IworkerApplication.getContext()).load(imageUrl).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(holder.ivHeaderImage);
                if (myUser.getIs_external()) {
                    holder.ivVipLogo.setVisibility(View.VISIBLE);
                    holder.ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
                } else {
                    holder.ivVipLogo.setVisibility(View.GONE);
                }
            } else {
                // Clearing cancels any load still pending for this reused view, so an image from
                // an earlier row cannot arrive after the default portrait is set.
                Glide.clear(holder.ivHeaderImage);
                holder.ivHeaderImage.setImageResource(R.mipmap.icon_jw_portrait);
                holder.ivVipLogo.setVisibility(View.GONE);
            }

            holder.tvName.setText(name);
            // A non-blank name is shown in parentheses, e.g. "North" becomes "(North)"; a blank
            // one hides the label.
            if(StringUtils.isNotBlank(nameStore)){
                holder.tvStoreName.setVisibility(View.VISIBLE);
                holder.tvStoreName.setText("(" + nameStore + ")");
            }else{
                holder.tvStoreName.setVisibility(View.GONE);
            }

            holder.tvContent.setText(getMessageString(billModel));
            //来自xx 时间
            String text = "来自"+billModel.getSource()+ "  " + DateUtils.getStatusFormatDate(billModel.getBuild_date()) + "发起";
            holder.tvSource.setText(text);
            // The comment is hidden and the container emptied on every bind because the view is
            // reused; without this, labels from earlier bills would pile up.
            holder.tvComment.setVisibility(View.GONE);
            holder.llContent.removeAllViews();
            String bill_status = billModel.getBill_status();
            if (bill_status != null) {
                TextView textView = ViewUtils.addUserHeader(holder.llContent,billModel.getBill_status_name());
                // Only the colour depends on the status code: "Q" or "Y" gives green, "H" gives
                // the price colour, and any other code keeps the label's default colour.
                if(bill_status.equals("Q") || bill_status.equals("Y")){
                    textView.setTextColor(mContext.getResources().getColor(R.color.green));
                }else if(bill_status.equals("H")){
                    textView.setTextColor(mContext.getResources().getColor(R.color.erp_goods_item_price_color));
                }
            }

            String objectKey = billModel.getObject_key();
            // Transfer and contract bills get no amount label. A sale with a sale rule id above 0
            // shows its discounted total, other sales show the bill amount, and all remaining
            // types show getAmount, each prefixed with "¥  ".
            if(!ErpCommonEnum.BillType.TRANSFER_BILL.getObject_key().equals(objectKey)
                    &&!ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key().equals(objectKey)){
                if(ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {
                    if(billModel.getSale_rule_id() > 0){
                        ViewUtils.addExpenseHeader(holder.llContent, "¥  " + ErpUtils.getStringFormat(billModel.getDiscount_total_amt()));
                    }else{
                        ViewUtils.addExpenseHeader(holder.llContent, "¥  " + ErpUtils.getStringFormat(billModel.getBill_amount()));
                    }
                }else{
                    ViewUtils.addExpenseHeader(holder.llContent, "¥  " + ErpUtils.getStringFormat(billModel.getAmount()));
                }
            }

        }
    }

    /**
     * Contract bills get an optional name line, then the signing amount with the money sign. Other
     * bills get the bill number, falling back to bill_no, so bill_number blank and bill_no "A1"
     * gives "订单编号:A1"; with both blank the result is an empty string.
     */
    private String getMessageString(ErpFlowModel billModel) {
        String str = null;
        StringBuilder sb = new StringBuilder();
        String object_key = billModel.getObject_key();
        if (ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key().equals(object_key)) {
            String contract_name = billModel.getContract_name();
            if (StringUtils.isNotBlank(contract_name)) {
                sb.append("合同名称：").append(contract_name);
                sb.append("\n");
            }
            sb.append("签约金额：").append(mContext.getResources().getString(R.string.money_sign)).append(billModel.getContract_amount());
            str = sb.toString();
        } else {
            if (StringUtils.isNotBlank(billModel.getBill_number())) {
                sb.append("订单编号:").append(billModel.getBill_number());
            } else if (StringUtils.isNotBlank(billModel.getBill_no())) {
                sb.append("订单编号:").append(billModel.getBill_no());
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Stores the list reference as given, so changes made to it later show up at the next bind of
     * each row.
     */
    public void setChooseBills(ArrayList<ErpFlowModel> chooseBills) {
        this.chooseBills = chooseBills;
    }
}
