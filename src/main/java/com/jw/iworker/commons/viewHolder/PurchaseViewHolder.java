/*
 * Binds one ERP bill row and opens the matching ERP detail when tapped. The constructor looks up
 * the child views once. On each bind the builder's name and avatar come from a local database
 * lookup, and the store name, bill number and source line come from the model. A status label and,
 * for bills that show prices, the amount are then appended to a container that is cleared first. A
 * tap passes the bill id and object key to ToolsHelper, which picks the detail screen.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

public class PurchaseViewHolder extends ListBaseViewHolder<ErpFlowModel> {

    //用户头像
    public LogImageView ivHeaderImage;

    //VIPlogo
    public LogImageView ivVipLogo;

    //用户名
    public LogTextView tvName;

    //仓库名
    public LogTextView tvStoreName;

    //内容
    public LogTextView tvContent;

    /**
     * Holds the status and amount headers, which are appended on every bind after the container is
     * cleared.
     */
    private LinearLayout llContent;

    //来源
    public LogTextView tvSource;

    //评论
    public LogTextView tvComment;

    //根View
    public RelativeLayout itemLayoutAdapter;


    /**
     * The views are looked up once and reused on every bind; a wrong id or widget type in the
     * layout fails at these casts.
     */
    public PurchaseViewHolder(Context context, View itemView, List<ErpFlowModel> listData) {
        super(context, itemView, listData);
        ivHeaderImage= (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
        ivVipLogo= (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
        tvName= (LogTextView) itemView.findViewById(R.id.order_item_name_tv);
        tvStoreName= (LogTextView) itemView.findViewById(R.id.order_item_store_name);
        tvContent= (LogTextView) itemView.findViewById(R.id.goods_item_content_tv);
        tvSource= (LogTextView) itemView.findViewById(R.id.source);
        tvComment= (LogTextView) itemView.findViewById(R.id.anno_comments);
        llContent= (LinearLayout) itemView.findViewById(R.id.content_item);
        itemLayoutAdapter= (RelativeLayout) itemView.findViewById(R.id.item_layout_adapter);
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        // Only the bill id and object key are passed on, and a null list entry makes the tap do
        // nothing.
        ErpFlowModel erpMyOrder= mListData.get(adapterPosition);
        if(erpMyOrder!=null){
            ToolsHelper.jumpToolsErpDetail(mContext,erpMyOrder.getBill_id(),erpMyOrder.getObject_key());

        }
    }

    @Override
    protected void onBindViewHolder(int position) {
        ErpFlowModel billModel = mListData.get(position);
        // The builder is looked up in the local database on every bind. If no record is found, the
        // avatar falls back to the default portrait, and the VIP logo and name are cleared.
        MyUser user = DbHandler.findById(MyUser.class, billModel.getBuilder_id());
        if (user!=null){
            String imageUrl=user.getProfile_image_url();

            Glide.with(IworkerApplication.getContext())
                    .load(imageUrl).centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait).crossFade().into(ivHeaderImage);
            // External users get the outside-company badge. Hiding it in the other branch matters
            // for recycled rows that last showed an external user.
            if (user.getIs_external()){
                ivVipLogo.setVisibility(View.VISIBLE);
                ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            }else {
                ivVipLogo.setVisibility(View.GONE);
            }
            tvName.setText(user.getName());
        }else {
            // Clearing the pending Glide request before setting the default portrait keeps an
            // earlier load from replacing it after the row is reused.
            Glide.clear(ivHeaderImage);
            ivHeaderImage.setImageResource(R.mipmap.icon_jw_portrait);
            ivVipLogo.setVisibility(View.GONE);
            tvName.setText("");
        }
       // A blank store name hides the view; otherwise it appears in parentheses, such as "(Main)"
       // for "Main".
       if (StringUtils.isNotBlank(billModel.getStore_name())){
           tvStoreName.setVisibility(View.VISIBLE);
           tvStoreName.setText("("+billModel.getStore_name()+")");

       }else {
           tvStoreName.setVisibility(View.GONE);
       }
        // The bill number gets the "订单编号:" prefix, or the text is cleared so a recycled row shows
        // no stale number.
        String bill_no=billModel.getBill_no();
        if (StringUtils.isNotBlank(bill_no)){
            tvContent.setText("订单编号:"+bill_no);
        }else {
            tvContent.setText("");
        }
        String text = "来自" + billModel.getSource()+ "  " +
                DateUtils.getStatusFormatDate(billModel.getBuild_date()) + "发起";
        tvSource.setText(text);
        // This holder never shows a comment count, so the counter is hidden on every bind.
        tvComment.setVisibility(View.GONE);
        // Emptied before appending, since both headers below are added to it on every bind.
        llContent.removeAllViews();
        // With no status, no label is added. Codes Q and Y turn the label green, H uses the price
        // colour, and any other code keeps the colour addUserHeader gives it.
        String bill_status= billModel.getBill_status();
           if (bill_status!=null){
               TextView textView= ViewUtils.addUserHeader(llContent,billModel.getBill_status_name());
               if (bill_status.equals("Q"))
               {
                   textView.setTextColor(mContext.getResources().getColor(R.color.green));
               }else if (bill_status.equals("Y"))
               {
                   textView.setTextColor(mContext.getResources().getColor(R.color.green));
               }else if (bill_status.equals("H"))
               {
                   textView.setTextColor(mContext.getResources().getColor(R.color.erp_goods_item_price_color));
               }
           }
           // The amount header is left out for object keys that ErpUtils marks as no-price bills;
           // otherwise it shows the formatted amount after "¥" and two spaces.
           boolean notShowPriceBill= ErpUtils.isNotShowPriceBill(billModel.getObject_key());
           if(!notShowPriceBill){
               ViewUtils.addExpenseHeader(llContent,"¥  "+ ErpUtils.getStringFormat(billModel.getBill_amount()));
           }

    }

}
