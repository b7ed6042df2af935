/*
 * Binds sign-in records for a home list. Each row shows the user's avatar and name, an optional
 * linked task, a formatted time and the address. It can also show a type tag with a customer,
 * company or store name, a remark line, and a camera marker. bindData first hides the tag,
 * customer and note sections and then reveals them field by field, so a reused holder does not
 * keep sections from its previous record. The tag checks run in the order customer, company,
 * store, and each later match overwrites the tag background, label, icon and name set by an
 * earlier one.
 */
package com.jw.iworker.module.location.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;

/**
 * 签收记录列表adapter
 */
public class HomeAttendListAdapter extends BaseRecyclerViewAdapter<MySignInfo> {
    /**
     * Context used for Glide requests and for resource lookups during binding.
     */
    private Context mContext;

        public HomeAttendListAdapter(Context context){
            this.mContext =context;
        }


        @Override
        protected int getViewResId() {
            return R.layout.home_new_location_item;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new WorkPlanListViewHolder(view);
        }

        @Override
        protected void bindData(BaseViewHolder viewHolder, int position) {
            // The cast holds because createViewHolder in this class builds only
            // WorkPlanListViewHolder.
            WorkPlanListViewHolder holder = (WorkPlanListViewHolder) viewHolder;
            MySignInfo mAttendInfo = mData.get(position);
            // A null record leaves the holder exactly as its previous bind left it.
            if(mAttendInfo != null) {

                // The avatar is loaded only when the user exists and has a non-blank image url;
                // otherwise the placeholder is shown and the name comes from the user, if any.
                if(mAttendInfo.getUser() != null && StringUtils.isNotBlank(mAttendInfo.getUser().getProfile_image_url())){
                    Glide.with(mContext)
                            .load(mAttendInfo.getUser().getProfile_image_url())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_portrait)
                            .crossFade()
                            .into(holder.creatorLogoIv);
                    holder.createUserName.setText(mAttendInfo.getUser().getName());
                }else{
                    // Glide.clear cancels any pending request on this reused ImageView, so a late
                    // image for an earlier row cannot replace the placeholder.
                    Glide.clear(holder.creatorLogoIv);
                    holder.creatorLogoIv.setImageResource(R.mipmap.icon_jw_portrait);
                    holder.createUserName.setText(mAttendInfo.getUser() != null ? mAttendInfo.getUser().getName() : "");
                }

                // The task block needs both a positive task post id and a task object; an id of 0
                // or a null task hides it.
                if(mAttendInfo.getTask_post_id() > 0 && mAttendInfo.getTask() != null){
                    holder.mAttendTaskLayout.setVisibility(View.VISIBLE);
                    holder.mAttenTaskTv.setText(mAttendInfo.getTask().getText());

                }else{
                    holder.mAttendTaskLayout.setVisibility(View.GONE);
                }

                holder.createTimeTv.setText(DateUtils.getStatusFormatDate(mAttendInfo.getDate()));

                // The type tag starts hidden on every bind, and the three checks below reveal it.
                holder.mAttendTypeLayout.setVisibility(View.GONE);

                holder.locationTv.setText(mAttendInfo.getAddress());
                holder.mAttenCustomerLayout.setVisibility(View.GONE);
                holder.mAttenNodeLayout.setVisibility(View.GONE);

                // customName stays empty when there is no customer, and the blank check below then
                // treats that as no customer.
                String customName = "";
                if (mAttendInfo.getCustomer() != null){
                    customName = mAttendInfo.getCustomer().getCustomer_name();
                }

                // A customer gets the green tag background, a fixed label and the customer icon,
                // with its name in the shared customer text view.
                if(StringUtils.isNotBlank(customName)){
                    holder.mAttendTypeLayout.setVisibility(View.VISIBLE);
                    holder.mAttendTypeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon_atten_green_backg_image));
                    holder.mAttendTypeTv.setText("\u5ba2\u6237\u62dc\u8bbf");
                    holder.locationTv.setText(mAttendInfo.getAddress());
                    holder.mAttenCustomerLayout.setVisibility(View.VISIBLE);
                    holder.mAttenCustomerIv.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icon_atten_customer_image));
                    holder.mAttenCustomerTv.setText(customName);

                }

                // This runs after the customer block, so a record with both a customer and a
                // company name ends with the red tag and the company name. The address is set
                // again but to the same value.
                if (StringUtils.isNotBlank(mAttendInfo.getCompany_name())) {
                    holder.mAttendTypeLayout.setVisibility(View.VISIBLE);
                    holder.mAttendTypeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon_atten_red_backg_image));
                    holder.mAttendTypeTv.setText("\u8003\u52e4\u5730\u5740");
                    holder.locationTv.setText(mAttendInfo.getAddress());
                    holder.mAttenCustomerLayout.setVisibility(View.VISIBLE);
                    holder.mAttenCustomerIv.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icon_atten_complay_image));
                    holder.mAttenCustomerTv.setText(mAttendInfo.getCompany_name());

                }

                // The store arrives as a JSON text string. When it is non-blank, it is parsed with
                // fastjson and only its name key is shown. Because this check runs last, a store
                // overrides both customer and company in the shared tag and name views.
                String storeString = mAttendInfo.getStore();
                if(StringUtils.isNotBlank(storeString)) {
                    holder.mAttendTypeLayout.setVisibility(View.VISIBLE);
                    holder.mAttendTypeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon_atten_red_backg_image));
                    holder.mAttendTypeTv.setText("\u95e8\u5e97\u5730\u5740");
                    holder.locationTv.setText(mAttendInfo.getAddress());
                    holder.mAttenCustomerLayout.setVisibility(View.VISIBLE);
                    holder.mAttenCustomerIv.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icon_atten_complay_image));
                    JSONObject store = (JSONObject) JSONObject.parse(storeString);
                    String store_name = store.getString("name");
                    holder.mAttenCustomerTv.setText(store_name);
                }

                // The note section was hidden above and appears only for non-blank remarks,
                // prefixed by a fixed label and a colon.
                if (StringUtils.isNotBlank(mAttendInfo.getRemarks())) {
                    holder.mAttenNodeLayout.setVisibility(View.VISIBLE);
                    holder.mAttenNodtTv.setText("\u5907\u6ce8: " + mAttendInfo.getRemarks());
                }

                // The camera marker depends only on picture being non-null, not on its content;
                // both branches set visibility, so reuse cannot leave it stale.
                if (mAttendInfo.getPicture() != null) {
                    holder.mCamaraIv.setVisibility(View.VISIBLE);
                }else {
                    holder.mCamaraIv.setVisibility(View.GONE);

                }

            }
        }
        /**
         * Finds every row view once when the holder is created; both locationTaskIv and
         * mAttenTaskIv are looked up from the same task image id.
         */
        class WorkPlanListViewHolder extends BaseViewHolder {

            private ImageView mAttenTaskIv;
            private ImageView creatorLogoIv;
            private TextView createUserName;
            private TextView createTimeTv;
            private RelativeLayout mAttendTypeLayout;
            private TextView mAttendTypeTv;
            private LinearLayout mAttendTaskLayout;
            private ImageView locationTaskIv;
            private TextView locationTv;
            private ImageView mCamaraIv;
            private LinearLayout mAttenCustomerLayout;
            private ImageView mAttenCustomerIv;
            private TextView mAttenCustomerTv;
            private TextView mAttenTaskTv;
            private LinearLayout mAttenNodeLayout;
            private TextView mAttenNodtTv;

            public WorkPlanListViewHolder(View itemView) {
                super(itemView);
                createTimeTv = (TextView) itemView.findViewById(R.id.attend_create_time_tv);
                locationTv = (TextView) itemView.findViewById(R.id.homepage_new_attend_tv);
                locationTaskIv = (ImageView) itemView.findViewById(R.id.attend_task_image);
                mCamaraIv = (ImageView) itemView.findViewById(R.id.attend_camara_image);
                creatorLogoIv = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
                createUserName = (TextView) itemView.findViewById(R.id.atten_user_name_tv);
                mAttenCustomerIv = (ImageView) itemView.findViewById(R.id.attend_customer_image);
                mAttenCustomerTv = (TextView) itemView.findViewById(R.id.attend_customer_tv);
                mAttenTaskIv = (ImageView) itemView.findViewById(R.id.attend_task_image);
                mAttenTaskTv = (TextView) itemView.findViewById(R.id.attend_task_tv);
                mAttenCustomerLayout = (LinearLayout) itemView.findViewById(R.id.attend_customer_layout);
                mAttendTaskLayout = (LinearLayout) itemView.findViewById(R.id.attend_task_layout);
                mAttendTypeLayout = (RelativeLayout)itemView.findViewById(R.id.attend_type_layout);
                mAttendTypeTv = (TextView)itemView.findViewById(R.id.attend_type_tv);
                mAttenNodeLayout = (LinearLayout)itemView.findViewById(R.id.attend_note_layout);
                mAttenNodtTv = (TextView)itemView.findViewById(R.id.attend_note_tv);
            }
        }
    }
