/*
 * Binds the home message categories to rows showing a logo, name, latest message, time and unread
 * badge, with a tinted background for pinned items. A click on a row is passed back to the hosting
 * AdapterView, so the list's own item-click listener still fires. A long press opens a one-entry
 * menu and calls the OnMessageItemAction given to setOnMessageItemAction to pin or unpin the item.
 * Without that listener the long press is not consumed. mContext is cast to Activity for the menu
 * dialog, so the adapter must be built with an Activity.
 */
package com.jw.iworker.module.homepage.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.MyMessageInfoHelper;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.module.homepage.listener.OnMessageItemAction;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;

/**
 * 首页消息分类列表：图标、名称、最新一条消息、时间和未读数。长按条目可置顶或取消置顶。
 */
public class MessageListItemAdapter<T extends MyMessageInfo> extends ListItemAdapter<T> {

    /**
     * Receives pin and unpin choices; while it is null the long-press menu is turned off.
     */
    private OnMessageItemAction<T> mOnMessageItemAction;

    public MessageListItemAdapter(Context context) {
        super(context);
    }

    public void setOnMessageItemAction(OnMessageItemAction<T> onMessageItemAction) {
        this.mOnMessageItemAction = onMessageItemAction;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_message_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T item = getItem(position);
        // 只带 type 的条目（如移动报表）补上图标和名称
        if (item.getLogo() == 0) {
            MyMessageInfoHelper.setLogoAndTitle(item, item.getType());
        }
        holder.logoIv.setImageResource(item.getLogo());
        holder.nameTv.setText(item.getName());
        holder.messageTv.setText(item.getMessage() == null ? "" : item.getMessage());
        // The date is treated as seconds and multiplied by 1000 into milliseconds, e.g. 1.5
        // becomes 1500; a date of zero or below shows an empty time.
        if (item.getDate() > 0) {
            holder.timeTv.setText(DateUtils.getMessageFormatDate((long) (item.getDate() * 1000)));
        } else {
            holder.timeTv.setText("");
        }
        int number = item.getNumber();
        if (number > 0) {
            holder.countTv.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, e.g. 150 shows "99+" and 42 shows "42"; zero or a
            // negative count hides the badge.
            holder.countTv.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            holder.countTv.setVisibility(View.GONE);
        }
        // The background is set on every bind, so a reused row loses the pin tint of a previous
        // item.
        convertView.setBackgroundResource(item.getIs_top() ? R.color.top_color : R.color.white);

        final View itemView = convertView;
        // The row now has its own listeners, so the click is passed on through performItemClick to
        // reach the ListView's OnItemClickListener; this cast requires the parent to be an
        // AdapterView.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterView<?>) parent).performItemClick(itemView, position, getItemId(position));
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnMessageItemAction == null) {
                    return false;
                }
                // The pin state is read when the press happens, so the menu offers the opposite
                // action, e.g. a pinned item shows only the cancel option, and the dialog acts on
                // that state.
                final boolean isTop = item.getIs_top();
                String[] actions = new String[]{mContext.getString(isTop ? R.string.is_cancle_top : R.string.is_top_flag)};
                // The list has a single entry, so any selection runs the action and pWhich is not
                // checked.
                PromptManager.showListNoTitle((Activity) mContext, actions, new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        if (isTop) {
                            mOnMessageItemAction.cancleTop(item);
                        } else {
                            mOnMessageItemAction.top(item);
                        }
                    }
                });
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView logoIv;
        TextView nameTv;
        TextView messageTv;
        TextView timeTv;
        TextView countTv;

        ViewHolder(View view) {
            logoIv = (ImageView) view.findViewById(R.id.home_message_logo);
            nameTv = (TextView) view.findViewById(R.id.title);
            messageTv = (TextView) view.findViewById(R.id.subtitle);
            timeTv = (TextView) view.findViewById(R.id.time);
            countTv = (TextView) view.findViewById(R.id.count_tv);
        }
    }
}
