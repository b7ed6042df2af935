/*
 * Binds an ERP bill into a selectable list row and handles taps on it. onBindViewHolder fills the
 * avatar, name, bill text, source line and amount header through setAdapterUiShow. When the row's
 * ItemChooseLayout is in selection mode, it then sets the selected state, either from the layout's
 * OtherSelect or by matching ids against chooseBills. onItemClick toggles selection and reports it
 * through callBack, or outside selection mode opens the bill's detail. setChooseBills and
 * setCallBack feed that state; without them no row starts selected and toggles are not reported.
 */
package com.jw.iworker.module.flow.returnMoney.view.adpter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.viewHolder.ListBaseViewHolder;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ChooseBaseModel;
import com.jw.iworker.widget.BaseWidget.ItemChooseLayout;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.List;

public class ReturnMoneyErpBillHolder extends ListBaseViewHolder<ReturnMoneyErpBillModel> {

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
     * Receives each selection change; when null, a tap only flips the row's own state.
     */
    private CallBack<ChooseBaseModel<ReturnMoneyErpBillModel>> callBack;

    private PostTypeView postTypeView;
    private ItemChooseLayout itemView;
    /**
     * Bills already chosen elsewhere, matched by id to restore the selected state when the layout
     * has no OtherSelect.
     */
    private ArrayList<ReturnMoneyErpBillModel> chooseBills;

    public ReturnMoneyErpBillHolder(Context context, ItemChooseLayout itemView, List<ReturnMoneyErpBillModel> listData) {
        super(context, itemView, listData);
        this.itemView=itemView;
        ivHeaderImage = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
        ivVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
        tvName = (LogTextView) itemView.findViewById(R.id.order_item_name_tv);
        tvStoreName = (LogTextView) itemView.findViewById(R.id.order_item_store_name);
        tvContent = (LogTextView) itemView.findViewById(R.id.goods_item_content_tv);
        // Adds 4 pixels of extra line spacing and a 1.2 multiplier, so the two-line bill number
        // and status text does not look cramped.
        tvContent.setLineSpacing(4f, 1.2f);
        tvSource = (LogTextView) itemView.findViewById(R.id.source);
        tvComment = (LogTextView) itemView.findViewById(R.id.anno_comments);
        llContent = (LinearLayout) itemView.findViewById(R.id.content_item);
        postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        itemLayoutAdapter = (RelativeLayout) itemView.findViewById(R.id.item_layout_adapter);

    }

    public void setCallBack(CallBack<ChooseBaseModel<ReturnMoneyErpBillModel>> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        // An empty or missing list, or a position outside it, ignores the tap instead of reading a
        // missing bill.
        if (!CollectionUtils.isNotEmpty(mListData)||adapterPosition>=mListData.size()||adapterPosition<0){
            return;
        }
        ReturnMoneyErpBillModel billModel = mListData.get(adapterPosition);
        // In selection mode a row that canSelectAble rejects does nothing at all; otherwise the
        // toggled state is read back and reported.
        if (itemView.isNeedSelect()){
            if (itemView.canSelectAble()){
                itemView.setSelect(!itemView.isSelect());
                boolean b = itemView.isSelect();
                chooseCallBack(billModel,b);
            }
        }else {
            // Outside selection mode the tap opens the detail screen, identified by the bill id
            // and object key.
            ToolsHelper.jumpToolsErpDetail(mContext, billModel.getBill_id(),
                    billModel.getObject_key());
        }
    }

    /**
     * Wraps the bill and its new selected state in a ChooseBaseModel before handing it to the
     * callback.
     */
    private void chooseCallBack(ReturnMoneyErpBillModel flowModel, boolean b) {
        ChooseBaseModel<ReturnMoneyErpBillModel> baseModel = new ChooseBaseModel<>();
        baseModel.setChoose(b);
        baseModel.setT(flowModel);
        if (callBack!=null){
            callBack.callBack(baseModel);
        }
    }

    @Override
    protected void onBindViewHolder(int position) {
        // No bounds check here, unlike onItemClick; the position must be inside mListData.
        ReturnMoneyErpBillModel billModel = mListData.get(position);
        // A null entry leaves the row empty by hiding the item layout.
        if (billModel==null){
            itemLayoutAdapter.setVisibility(View.GONE);
            return;
        }
        itemLayoutAdapter.setVisibility(View.VISIBLE);
        setAdapterUiShow(this, billModel, billModel.getBuilder_name(), "");
        // With OtherSelect, the callback decides both whether the row is selected and whether it
        // may be selected; otherwise only the selected flag is derived from chooseBills.
        if (itemView.isNeedSelect()) {
            if (itemView.getOtherSelect()!=null){
                ItemChooseLayout.OtherSelect otherSelect = itemView.getOtherSelect();
                boolean b = otherSelect.itemChoose(billModel);
                itemView.setSelect(b);
                boolean b1 = otherSelect.otherConditions(billModel);
                itemView.setCanSelectable(b1);
            }else {
                boolean isChoose = false;
                if (CollectionUtils.isNotEmpty(chooseBills)){
                    for (ReturnMoneyErpBillModel chooseBill : chooseBills) {
                        if (chooseBill.getId()==billModel.getId()){
                            isChoose =true;
                            break;
                        }
                    }
                }
                // Written even when false, so a recycled row does not keep the previous bill's
                // selection.
                itemView.setSelect(isChoose);
            }
        }
    }

    /**
     * In this class's only call, holder is this and nameStore is "", so the store-name view ends
     * up hidden.
     */
    private void setAdapterUiShow(ReturnMoneyErpBillHolder holder, ReturnMoneyErpBillModel billModel, String name,
                                  String nameStore) {
        if (billModel != null) {
            // The avatar and the external-user badge come from the builder found in the local
            // database; without one the default portrait shows and the badge is hidden.
            MyUser user = DbHandler.findById(MyUser.class, billModel.getBuilder_id());
            String imageUrl = "";
            if (user != null) {
                imageUrl = user.getProfile_image_url();
                Glide.with(IworkerApplication.getContext()).load(imageUrl)
                        .centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(holder.ivHeaderImage);
                if (user.getIs_external()) {
                    holder.ivVipLogo.setVisibility(View.VISIBLE);
                    holder.ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
                } else {
                    holder.ivVipLogo.setVisibility(View.GONE);
                }
            } else {
                // Clearing cancels any pending load on the recycled image view, so an earlier
                // user's portrait cannot arrive after the default is set.
                Glide.clear(holder.ivHeaderImage);
                holder.ivHeaderImage.setImageResource(R.mipmap.icon_jw_portrait);
                holder.ivVipLogo.setVisibility(View.GONE);
            }
            holder.tvName.setText(name);
            if (StringUtils.isNotBlank(nameStore)) {
                holder.tvStoreName.setVisibility(View.VISIBLE);
                holder.tvStoreName.setText("(" + nameStore + ")");
            } else {
                holder.tvStoreName.setVisibility(View.GONE);
            }
            // The content text is empty when the bill has neither a number nor a status.
            holder.tvContent.setText(getMessageString(billModel));
            String source = billModel.getSource();
            if (StringUtils.isNotBlank(source)){
                // The text is "来自", then the source, two spaces, the formatted build date, then
                // "发起"; it is hidden when the source is blank.
                String sourceMessage = "来自"+source+"  "+DateUtils.getStatusFormatDate(billModel.getBuild_date())+"发起";
                holder.tvSource.setText(sourceMessage);
                holder.tvSource.setVisibility(View.VISIBLE);
            }else {
                holder.tvSource.setVisibility(View.GONE);
            }
            // The comment line is always hidden in this row.
            holder.tvComment.setVisibility(View.GONE);
            // Emptied before any header is added, so a recycled row does not pile up headers from
            // earlier binds.
            holder.llContent.removeAllViews();
            String currencyName = billModel.getCurrency_name();
            // The amount header appears only with a currency name: the formatted former amount, a
            // space, then the currency name.
            if (StringUtils.isNotBlank(currencyName)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ErpUtils.getStringFormat(billModel.getAmount_former())).append(" ").append(currencyName);
                ViewUtils.addExpenseHeader(holder.llContent, stringBuilder.toString());
            }
            holder.postTypeView.setTextWithImageRes(billModel.getObject_name());
        }
    }


    /**
     * Builds the bill number line, then the status on a new line, leaving out any blank part. A
     * bill with only a status therefore yields text that starts with a line break.
     */
    private String getMessageString(ReturnMoneyErpBillModel billModel) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(billModel.getBill_number())) {
            stringBuilder.append("订单编号:").append(billModel.getBill_number());
        }
        if (StringUtils.isNotBlank(billModel.getRelated_status())){
            stringBuilder.append("\n").append("订单状态:").append(billModel.getRelated_status());
        }
        return stringBuilder.toString();
    }

    /**
     * The list reference itself is stored, so edits the caller makes to it show at the next bind.
     */
    public void setChooseBills(ArrayList<ReturnMoneyErpBillModel> chooseBills) {
        this.chooseBills = chooseBills;
    }
}
