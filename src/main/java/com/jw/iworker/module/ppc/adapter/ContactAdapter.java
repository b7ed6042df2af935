/*
 * Backs a contact list with a full list and a filtered list, and getView renders the filtered one.
 * A map from first-letter key to the first filtered position carrying that key decides where group
 * headers appear. setData loads both lists and copies in a header map built by the caller.
 * setFilter rebuilds the filtered list and recomputes the map from it, and both methods notify the
 * view afterwards.
 */
package com.jw.iworker.module.ppc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.ppc.bean.MobileContact;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ContactAdapter extends BaseAdapter {

    private final Context mContext;

    private List<MobileContact> mAllDataList;
    private List<MobileContact> mSearchDataList;

    /**
     * Each key is a contact's first-letter string as stored, and its value is the index in
     * mSearchDataList of the first contact with that key. getView shows a header only at those
     * indexes, so the map must index into the list currently shown.
     */
    private HashMap<String, Integer> mPinyinFirstLetter = new HashMap<>();

    public ContactAdapter(Context context) {
        this.mContext = context;
        mAllDataList = new ArrayList<>();
        mSearchDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mSearchDataList != null ? mSearchDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mSearchDataList != null ? mSearchDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_address_book, null);
            holder = new ViewHolder();
            holder.Header = (ViewGroup) convertView.findViewById(R.id.contact_header_layout);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mobileNumber = (TextView) convertView.findViewById(R.id.tv_number);
            holder.headerPY = (TextView) holder.Header.findViewById(R.id.groupto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MobileContact replaceUser = mSearchDataList.get(position);
        MobileContact user;
        if (replaceUser != null) {
            user = replaceUser;
            String strName = user.getName();
            final String strMobile = user.getMobile();
            holder.mobileNumber.setText(strMobile);
            holder.name.setText(strName);
            final String firstLetters = user.getFirstLetter();
            // The header is hidden first because a recycled row may still show the header of an
            // earlier position. Rows with a blank key, or a key absent from the map, keep it
            // hidden.
            holder.Header.setVisibility(View.GONE);
            holder.headerPY.setText("");
            if (StringUtils.isNotBlank(firstLetters) && mPinyinFirstLetter != null && firstLetters != null) {
                if (mPinyinFirstLetter.get(firstLetters) != null) {
                    int section = mPinyinFirstLetter.get(firstLetters);
                    // Example: a filtered list Anna(A), Alan(A), Bob(B) gives the map {A=0, B=2},
                    // so only positions 0 and 2 show a header, with texts A and B.
                    if (position == section) {
                        holder.Header.setVisibility(View.VISIBLE);
                        holder.headerPY.setText(firstLetters);
                    } else {
                        holder.Header.setVisibility(View.GONE);
                        holder.headerPY.setText("");
                    }
                }
            }
        }
        return convertView;
    }

    public void setFilter(String search) {
        mSearchDataList.clear();
        // The search text and the name are lowercased here, using the device locale, so a name
        // matches in any case.
        search = search.toLowerCase(Locale.getDefault());
        for (MobileContact c : mAllDataList) {
            final String mobileStr = c.getMobile();
            final String nameStr = c.getName();

            // The parts are joined with no separator, so a search can span a join. Key "z", name
            // "zhang" and mobile "138" give "zzhang138", which "g13" matches. An empty search
            // matches every contact.
            String textMatch = c.getFirstLetter().toLowerCase().concat(nameStr.toLowerCase(Locale.getDefault())).concat(mobileStr);
            if (textMatch.contains(search)) {
                mSearchDataList.add(c);
            }
        }
        mPinyinFirstLetter.clear();
        // Header positions refer to the filtered list shown by getView
        mPinyinFirstLetter = initPinyinFirstLetters(mSearchDataList);
        notifyDataSetChanged();
    }

    public HashMap<String, Integer> initPinyinFirstLetters(List<MobileContact> mData) {
        HashMap<String, Integer> lStringIntegerHashMap = new HashMap<>();
        // Walks in list order and keeps only the first index for each non-blank key, so the list
        // must already be grouped by key for headers to mark the start of each group.
        for (int i = 0; i < mData.size(); i++) {
            final String firstLetters = mData.get(i).getFirstLetter();
            if (StringUtils.isNotBlank(firstLetters) && !lStringIntegerHashMap.containsKey(firstLetters)) {
                lStringIntegerHashMap.put(firstLetters, i);
            }
        }
        return lStringIntegerHashMap;
    }

    /**
     * The given map is copied, and only when userList is non-empty. With an empty or null list
     * both lists end up empty and the old map stays. The map should come from
     * initPinyinFirstLetters on this same list, since getView reads it against mSearchDataList.
     */
    public void setData(List<MobileContact> userList, HashMap<String, Integer> mPinyinFirstLetter) {
        this.mAllDataList.clear();
        this.mSearchDataList.clear();
        if (!CollectionUtils.isEmpty(userList)) {
            mAllDataList.addAll(userList);
            mSearchDataList.addAll(userList);
            if (this.mPinyinFirstLetter != null && mPinyinFirstLetter != null) {
                this.mPinyinFirstLetter.clear();
                this.mPinyinFirstLetter.putAll(mPinyinFirstLetter);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        private ViewGroup Header;
        private TextView headerPY;
        private TextView mobileNumber;
        private TextView name;
    }
}
