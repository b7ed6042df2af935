/*
 * Lists contacts with check boxes and first-letter section headers. mData holds the rows on
 * screen, which may be a search subset, while mAllContack is the full list given through
 * setmAllContack. Selection is kept as indices into the full list, together with the selected
 * Contact objects, so a row keeps its check state across searches. Every tap toggles that
 * full-list index and rebinds all rows. setmAllContack must supply the full list before rows are
 * bound or selected, because all indices are resolved against it.
 */
package com.jw.iworker.module.invite.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.invite.ui.bean.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsListAdapter extends BaseRecyclerViewAdapter<Contact> {
    /**
     * Selected indices into mAllContack, stored as decimal strings so remove("" + position)
     * removes by value; a List<Integer> would take remove(int) as an index instead.
     */
    private List<String> mSelectPositions = new ArrayList<>();
    /**
     * Selected contacts in tap order, kept in step with mSelectPositions; getSelectData hands out
     * this live list, not a copy.
     */
    private List<Contact> mSelectContact = new ArrayList<>();
    private List<Boolean> mSelectCheckStatus = new ArrayList<>();
    /**
     * Maps each first letter to the full-list index of the first row bound with that letter; only
     * that row shows the letter header.
     */
    private Map<String, Integer> mNameSortTip = new HashMap<>();
    private List<Contact> mAllContack = new ArrayList<>();

    @Override
    protected int getViewResId() {
        return R.layout.contact_list_adapter_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ContactsViewHolder(view);
    }

    /**
     * Toggle: calling twice with the same index undoes the first call. The index must be valid in
     * mAllContack or get throws IndexOutOfBoundsException.
     */
    public void setSelectPosition(int position) {
        if (mSelectPositions.contains("" + position)) {
            mSelectPositions.remove("" + position);
            mSelectContact.remove(mAllContack.get(position));
        } else {
            mSelectPositions.add("" + position);
            mSelectContact.add(mAllContack.get(position));
        }
    }

    /**
     * Clears both selection lists together so they stay in step; it does not rebind, so visible
     * check boxes change only after the next notify.
     */
    public void clearSelectPosition() {
        mSelectPositions.clear();
        mSelectContact.clear();
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, final int position) {
        ContactsViewHolder contactsViewHolder = (ContactsViewHolder) viewHolder;

        final Contact contact = mData.get(position);
        // Maps the visible row back to the full list by indexOf, which compares with equals and
        // gives -1 when the contact is absent.
        final int realPosition = mAllContack.indexOf(contact);

        contactsViewHolder.contactNameTextv.setText(contact.getName());
        // Example: "+86 123 4567" loses the leading +86, then every space is removed, giving
        // "1234567"; without the prefix only the spaces go.
        String trimPhone = contact.getPhoneNumber().startsWith("+86") ? contact.getPhoneNumber().substring(3).replace(" ", "") : contact.getPhoneNumber().replace(" ", "");
        contactsViewHolder.contactPhoneTextv.setText(trimPhone);
        if (mSelectPositions.contains("" + realPosition)) {
            contactsViewHolder.selectStatusCheckb.setChecked(true);
        } else {
            contactsViewHolder.selectStatusCheckb.setChecked(false);
        }


        String firstChar = contact.getFirstChar();


        // The first row bound with an unseen letter records its index and shows the header without
        // a divider. Later rows with that letter show the header only if they are that recorded
        // row; otherwise they show the divider.
        if (mNameSortTip.containsKey(firstChar)) {
            if (mNameSortTip.get(firstChar) == realPosition) {   //该首字母第一次出现的位置
                contactsViewHolder.sortTipTextv.setVisibility(View.VISIBLE);
                contactsViewHolder.sortTipTextv.setText(contact.getFirstChar());
                contactsViewHolder.contactDividerV.setVisibility(View.GONE);
            } else {
                contactsViewHolder.sortTipTextv.setVisibility(View.GONE);
                contactsViewHolder.sortTipTextv.setText(contact.getFirstChar());
                contactsViewHolder.contactDividerV.setVisibility(View.VISIBLE);
            }
        } else {
            mNameSortTip.put(firstChar, realPosition);
            contactsViewHolder.sortTipTextv.setVisibility(View.VISIBLE);
            contactsViewHolder.sortTipTextv.setText(contact.getFirstChar());
            contactsViewHolder.contactDividerV.setVisibility(View.GONE);
        }

        // Row and check box both toggle the same full-list index and rebind every row, so the box
        // is redrawn from mSelectPositions rather than keeping its own state.
        contactsViewHolder.contactSelectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(realPosition);
                notifyDataSetChanged();
            }
        });

        contactsViewHolder.selectStatusCheckb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(realPosition);
                notifyDataSetChanged();
            }
        });
    }

    public class ContactsViewHolder extends BaseViewHolder {
        TextView sortTipTextv;
        CheckBox selectStatusCheckb;
        TextView contactNameTextv;
        TextView contactPhoneTextv;
        LinearLayout contactSelectLl;
        View contactDividerV;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            sortTipTextv = (TextView) itemView.findViewById(R.id.contact_list_adapter_sort_tip_textv);
            selectStatusCheckb = (CheckBox) itemView.findViewById(R.id.contact_list_adapter_select_tip_checkb);
            contactNameTextv = (TextView) itemView.findViewById(R.id.contact_list_adapter_select_name_textv);
            contactPhoneTextv = (TextView) itemView.findViewById(R.id.contact_list_adapter_select_phone_textv);
            contactSelectLl = (LinearLayout) itemView.findViewById(R.id.contact_list_adapter_item_ll);
            contactDividerV = itemView.findViewById(R.id.contact_list_adapter_item_divider);
        }
    }

    public List<Contact> getSelectData() {
        return mSelectContact;
    }


    public void setmAllContack(List<Contact> mAllContack) {
        // Stores the given list itself; selection indices refer to it, so swapping the list after
        // selecting changes which contacts those indices point at.
        this.mAllContack = mAllContack;
    }

    /**
     * Replaces the shown rows with a search result and keeps the selection, since that is stored
     * by full-list index. Clearing the header map lets rows in the new list claim headers again.
     * Nothing changes while mData is null.
     */
    public void notifyDataAfterSearch(List<Contact> tList) {
        if (mData != null) {
            mNameSortTip.clear();
            mData.clear();
            mData.addAll(tList);
            notifyDataSetChanged();
        }
    }
}
