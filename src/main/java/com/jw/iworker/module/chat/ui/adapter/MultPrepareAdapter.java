/*
 * Shows a list of people from UserSimpleInfo entries held in the base adapter's mData. For each
 * row, bindData picks a status badge and a tap action from the user's state and from whether the
 * phone number passes StringUtils.isMobile. A tap opens an action sheet built by setUserPhone, and
 * each choice is passed to the OnMultActionInvoke listener. Row 0 also gets an add-people button
 * that starts SelectAtPeopleActivity for a result. refreshUsers, refreshAddUsers and removeUser
 * change mData and redraw the list, and removeUser also hands the list back to a
 * MultPrepareCallActivity host.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.chat.info.UserSimpleInfo;
import com.jw.iworker.module.chat.ui.MultPrepareCallActivity;
import com.jw.iworker.module.publicModule.ui.SelectAtPeopleActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.alertView.AlertViewLikeIp;
import com.jw.iworker.widget.logWidget.LogImageView;

import java.util.List;

public class MultPrepareAdapter extends BaseRecyclerViewAdapter<UserSimpleInfo> {
    private Activity activity;
    /**
     * Handlers in the action sheet call this listener without a null check, so it must be set
     * before the user picks an action.
     */
    private OnMultActionInvoke mOnMultActionInvoke;
    public static final int COLUMN = 4;
    /**
     * Holder of the latest bindData call, reassigned on every bind; for row 0 it may be swapped
     * for a holder around the listener's firstUser view.
     */
    MultCallHolder lMultCallHolder;

    public MultPrepareAdapter(Activity activity) {
        this.activity = activity;
    }


    /**
     * A null list is ignored, while an empty list clears every row.
     */
    public void refreshUsers(List<UserSimpleInfo> tList) {
        if (tList != null) {
            mData.clear();
            mData.addAll(tList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends one user at the end of the list; a null user changes nothing.
     */
    public void refreshAddUsers(UserSimpleInfo mList) {
        if (mList != null) {
            mData.add(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.mult_prepare_call_item_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new MultCallHolder(view);
    }


    @Override
    protected void bindData(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, int position) {
        lMultCallHolder = (MultCallHolder) viewHolder;
        final UserSimpleInfo lUserSimpleInfo = mData.get(position);
        // true when the user has no valid mobile number
        final boolean hasPhone;
        // Example: a user whose phone passes isMobile ends with hasPhone false, and a missing or
        // malformed number gives true.
        if (lUserSimpleInfo != null && lUserSimpleInfo.getPhone() != null && StringUtils.isMobile(lUserSimpleInfo.getPhone())) {
            hasPhone = false;
        } else {
            hasPhone = true;
        }
        // A null entry only hides the name and avatar, so the badge and click listener keep
        // whatever the recycled holder last had.
        if (lUserSimpleInfo == null) {
            lMultCallHolder.mNameTextView.setVisibility(View.GONE);
            lMultCallHolder.mHeadView.setVisibility(View.GONE);
        } else {
            lMultCallHolder.mNameTextView.setVisibility(View.VISIBLE);
            lMultCallHolder.mHeadView.setVisibility(View.VISIBLE);
            // Holders are recycled, so the avatar click is cleared here and only row 0 sets it
            // again below.
            lMultCallHolder.mHeadView.setOnClickListener(null);
            lMultCallHolder.mHeadView.setClickable(false);
            if (position == 0) {
                lMultCallHolder.mNameTextView.setText("添加人员");

                lMultCallHolder.mHeadView.setImageResource(R.drawable.mult_add_user);
                lMultCallHolder.setImageResource(-1);
                lMultCallHolder.mHeadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it_select_assign_users = new Intent();
                        it_select_assign_users.setClass(activity, SelectAtPeopleActivity.class);
                        it_select_assign_users.putExtra("extra.param.type.key", 225);
                        // The result goes to the hosting activity's onActivityResult with request
                        // code 17, not to this adapter.
                        activity.startActivityForResult(it_select_assign_users, 17);
                    }
                });
                if (mOnMultActionInvoke != null) {
                    View lFirstview = mOnMultActionInvoke.firstUser(lUserSimpleInfo, position);
                    // From here on, the avatar, name, badge and row click are bound into the view
                    // returned by firstUser instead of the recycled row view.
                    lMultCallHolder = new MultCallHolder(lFirstview);
                }
            }
            Glide.with(activity).load(lUserSimpleInfo.getUrl()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade()
                    .into(lMultCallHolder.mHeadView);
            lMultCallHolder.mNameTextView.setText(lUserSimpleInfo.getName());
            // The badge is made visible before the switch, and setImageResource in each case may
            // hide it again.
            lMultCallHolder.mHeadViewState.setVisibility(View.VISIBLE);
            View.OnClickListener lOnClickListener = null;
            View itemRelativeLayout = lMultCallHolder.itemRelativeLayout;
            switch (lUserSimpleInfo.getState()) {
                case 0:
                    // The error badge shows only when the number is missing or not a mobile
                    // number; with a valid number, -1 hides the badge.
                    lMultCallHolder.setImageResource(!hasPhone ? -1 : R.mipmap.mult_call_phone_err);
                    lOnClickListener = setUserPhone(lUserSimpleInfo, "修改号码", new PhoneCallBack() {
                        @Override
                        public void doSomeThing() {
                            mOnMultActionInvoke.edit(lUserSimpleInfo, position);
                        }
                    });
                    break;
                case 1:
                    lMultCallHolder.setImageResource(R.mipmap.mult_call_ing);
                    // A null label gives a sheet with only the remove entry, so its first item
                    // removes the user.
                    lOnClickListener = setUserPhone(lUserSimpleInfo, null, null);
                    break;
                case 2:
                    int is_mute = lUserSimpleInfo.getIs_mute();
                    // An is_mute of 0 hides the badge and offers mute; any other value shows the
                    // muted badge and offers unmute, and both go to muteMember.
                    lMultCallHolder.setImageResource(is_mute == 0 ? -1 : R.mipmap.mult_call_not_sound);
                    lOnClickListener = setUserPhone(lUserSimpleInfo, is_mute == 0 ? "静音" : "取消静音", new PhoneCallBack() {
                        @Override
                        public void doSomeThing() {
                            mOnMultActionInvoke.muteMember(lUserSimpleInfo, position);
                        }
                    });
                    break;
                case 3:
                    lMultCallHolder.setImageResource(R.mipmap.mult_call_over);
                    lOnClickListener = setUserPhone(lUserSimpleInfo, "重新连接", new PhoneCallBack() {
                        @Override
                        public void doSomeThing() {
                            mOnMultActionInvoke.recall(lUserSimpleInfo, position);
                        }
                    });
                    break;
                case 4:
                    lMultCallHolder.setImageResource(R.mipmap.mult_call_over);
                    lOnClickListener = setUserPhone(lUserSimpleInfo, "重新连接", new PhoneCallBack() {
                        @Override
                        public void doSomeThing() {
                            mOnMultActionInvoke.recall(lUserSimpleInfo, position);
                        }
                    });
                    break;
                // Here the badge image is set directly rather than through setImageResource, so it
                // stays visible from the earlier step in both branches.
                case -1:
                    if (!hasPhone) {
                        lMultCallHolder.mHeadViewState.setImageResource(R.mipmap.mult_call_ing);
                        lOnClickListener = setUserPhone(lUserSimpleInfo, "重新连接", new PhoneCallBack() {
                            @Override
                            public void doSomeThing() {
                                mOnMultActionInvoke.recall(lUserSimpleInfo, position);
                            }
                        });
                    } else {
                        lMultCallHolder.mHeadViewState.setImageResource(R.mipmap.mult_call_phone_err);
                        lOnClickListener = setUserPhone(lUserSimpleInfo, "修改号码", new PhoneCallBack() {
                            @Override
                            public void doSomeThing() {
                                mOnMultActionInvoke.edit(lUserSimpleInfo, position);
                            }
                        });
                    }
                    break;
            }
            // A state that matches no case leaves the listener null, which clears any click
            // handler left on the recycled row.
            if (itemRelativeLayout != null) {
                itemRelativeLayout.setOnClickListener(lOnClickListener);
            }
        }
    }

    public interface PhoneCallBack {
        void doSomeThing();
    }

    /**
     * Builds a row click listener that shows an action sheet titled with the user's name and
     * phone, with a cancel button, an optional first action labelled firstDo, and a fixed remove
     * entry.
     */
    private View.OnClickListener setUserPhone(final UserSimpleInfo userName, final String firstDo, final PhoneCallBack pcb) {
        View.OnClickListener lOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertViewLikeIp(userName.getName() + " " + userName.getPhone()
                        , null
                        , "取消"
                        , firstDo != null ? new String[]{firstDo} : null
                        , new String[]{"移除人员"}
                        , activity
                        , AlertViewLikeIp.Style.ActionSheet
                        , new com.jw.iworker.widget.alertView.AlertViewLikeIp.OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        AlertViewLikeIp likeIp = (AlertViewLikeIp) o;
                        likeIp.dismiss();
                        // Position 0 is the firstDo action when one was given and otherwise the
                        // remove entry; position 1 is the remove entry when firstDo exists.
                        switch (position) {
                            case 0:
                                if (firstDo != null) {
                                    pcb.doSomeThing();
                                } else {
                                    // Removal always reports -1 as the position, so the listener
                                    // has to find the user by the object, not by index.
                                    mOnMultActionInvoke.remove(userName, -1);
                                }

                                break;
                            case 1:
                                mOnMultActionInvoke.remove(userName, -1);
                                break;
                        }
                    }
                }).setCancelable(true).show();
            }
        };
        return lOnClickListener;
    }

    /**
     * Removes only the first user whose id matches, then stops; an id with no match leaves the
     * list and the view unchanged.
     */
    public void removeUser(String user_id) {
        for (int position = 0; position < getItemCount(); position++) {
            UserSimpleInfo user = mData.get(position);
            // The id is turned into a string for the comparison, so user_id must be the plain
            // decimal form of getId().
            if (user_id.equals("" + user.getId())) {
                mData.remove(position);
                // Pushes the reduced list back to the host so its copy matches the rows now shown.
                if (activity instanceof MultPrepareCallActivity) {
                    ((MultPrepareCallActivity) activity).setlUserSimpleInfos(mData);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setOnMultActionInvoke(OnMultActionInvoke pOnMultActionInvoke) {
        mOnMultActionInvoke = pOnMultActionInvoke;
    }

    public interface OnMultActionInvoke {
        void edit(UserSimpleInfo pUserSimpleInfo, int positon);

        void remove(UserSimpleInfo pUserSimpleInfo, int positon);

        void muteMember(UserSimpleInfo pUserSimpleInfo, int positon);

        void recall(UserSimpleInfo pUserSimpleInfo, int positon);

        View firstUser(UserSimpleInfo pUserSimpleInfo, int positon);
    }

    public class MultCallHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        private LogImageView mHeadView;
        private LogImageView mHeadViewState;
        private TextView mNameTextView;
        private View itemRelativeLayout;

        public MultCallHolder(View itemView) {
            super(itemView);
            mHeadView = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
            mHeadView.setCircularBead(true);
            mHeadViewState = (LogImageView) itemView.findViewById(R.id.user_logo_imageview_state);
            mHeadViewState.setCircularBead(true);
            mNameTextView = (TextView) itemView.findViewById(R.id.call_user_name_tv);
            itemRelativeLayout = itemView.findViewById(R.id.item_user);
        }

        /**
         * -1 acts as a sentinel that hides the status badge; any other value is taken as a
         * drawable resource and shown.
         */
        public void setImageResource(int bg) {
            if (bg != -1) {
                mHeadViewState.setVisibility(View.VISIBLE);
                mHeadViewState.setImageResource(bg);
            } else mHeadViewState.setVisibility(View.GONE);
        }
    }
}
