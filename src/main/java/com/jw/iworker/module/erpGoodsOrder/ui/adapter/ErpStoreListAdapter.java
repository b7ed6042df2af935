/*
 * Lists ErpUserInfoStoresModel stores sorted by initial letter, with a letter header above the
 * first row of each group and a top line on the remaining rows. setData copies and sorts the input
 * and keeps the sorted copy in mAllDate; setFilter narrows mData from that copy by search text.
 * After either call, initPinyinFirstLetters records where each letter first appears. getView
 * compares that index with the row position to choose between header and top line.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ErpStoreListAdapter extends BaseAdapter {
    /**
     * Maps each letter to its first row index in mData. The indexes refer to the current, possibly
     * filtered list, so a stale map would put headers on the wrong rows.
     */
    private Map<String, Integer> mPinyinFirstLetter = new HashMap<>();
    /**
     * mData is what the list shows; mAllDate holds the full sorted set that filtering starts from.
     */
    private List<ErpUserInfoStoresModel> mData = new ArrayList<>();
    private List<ErpUserInfoStoresModel> mAllDate = new ArrayList<>();
    private Context mContext;
    public ErpStoreListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id equals position, so ids change after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.erp_store_item_layout,null);
            viewHolder.headView = convertView.findViewById(R.id.erp_store_header_layout);
            viewHolder.topLine = convertView.findViewById(R.id.top_line);
            viewHolder.mCheckIv = (ImageView) convertView.findViewById(R.id.erp_store_check_mark_iv);
            viewHolder.mStoreTv = (TextView) convertView.findViewById(R.id.erp_store_name_tv);
            viewHolder.mGroupHeard = (TextView)convertView.findViewById(R.id.groupto);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ErpUserInfoStoresModel mModel = mData.get(position);
        if (mModel != null) {
            viewHolder.mStoreTv.setText(mModel.getName());
            // Defaults for a plain row are applied first, because a recycled view may still show a
            // header with its top line hidden.
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.headView.setVisibility(View.GONE);
            viewHolder.mGroupHeard.setText("");
            if (!TextUtils.isEmpty(mModel.getFirst_char())){
                String mFirstChat = String.valueOf(mModel.getFirst_char().charAt(0));
                if (StringUtils.isNotBlank(mFirstChat) && mPinyinFirstLetter.containsKey(mFirstChat)){
                    int mFirstPoint = mPinyinFirstLetter.get(mFirstChat);
                    // A header row hides the top line. With C first at index 5, row 5 shows header
                    // C and no line, and row 6 shows the line.
                    if (mFirstPoint == position){
                        viewHolder.topLine.setVisibility(View.GONE);
                        viewHolder.headView.setVisibility(View.VISIBLE);
                        viewHolder.mGroupHeard.setText(mFirstChat);

                    }else{
                        viewHolder.topLine.setVisibility(View.VISIBLE);
                        viewHolder.headView.setVisibility(View.GONE);
                        viewHolder.mGroupHeard.setText("");
                    }
                }
            }
            // The check mark is hidden for every non-null entry.
            viewHolder.mCheckIv.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void setData(List<ErpUserInfoStoresModel> mNewData) {
        // Null input leaves the current lists untouched.
        if (mNewData != null) {
            mData.clear();
            mAllDate.clear();
            mData.addAll(mNewData);

            // Compares by the first character of first_char, falling back to the first letter
            // StringUtils.getChinesModel yields from the name when first_char is null or empty.
            // With the same letter, names are compared ignoring case. With different letters, the
            // lower char value comes first, so uppercase letters precede lowercase. A null entry
            // or any thrown exception yields 0.
            Collections.sort(mData, new Comparator<ErpUserInfoStoresModel>() {
                @Override
                public int compare(ErpUserInfoStoresModel lhs, ErpUserInfoStoresModel rhs) {
                    int i = 0;
                    try {
                        if (lhs != null && rhs != null) {
                            char firstLetter;
                            if (lhs.getFirst_char() == null || lhs.getFirst_char().length() == 0){
                                firstLetter = StringUtils.getChinesModel(lhs.getName()).getFirstLetter().charAt(0);
                            }else {
                                firstLetter = lhs.getFirst_char().charAt(0);
                            }
                            char secondLetter;
                            if (rhs.getFirst_char() == null || rhs.getFirst_char().length() == 0){
                                secondLetter = StringUtils.getChinesModel(rhs.getName()).getFirstLetter().charAt(0);
                            }else {
                                secondLetter = rhs.getFirst_char().charAt(0);
                            }
                            if (firstLetter == secondLetter) {
                                String firstName = lhs.getName();
                                String sencodeName = rhs.getName();
                                i = firstName.compareToIgnoreCase(sencodeName);
                            } else {
                                i = firstLetter < secondLetter ? -1 : 1;
                            }
                        }
                    } catch (Exception e) {

                    }
                    return i;
                }
            });
            // Taken after the sort, so setFilter works on ordered data.
            mAllDate.addAll(mData);
            initPinyinFirstLetters();
            notifyDataSetChanged();
        }
    }

    private void initPinyinFirstLetters() {
        mPinyinFirstLetter.clear();
        if (CollectionUtils.isNotEmpty(mData)){
            // Scanning in order keeps the lowest index for each character; entries with empty
            // first_char are not mapped and never show a header.
            for(int i =0 ; i < mData.size() ; i ++){
                ErpUserInfoStoresModel erpUserInfoStoresModel = mData.get(i);
                if (erpUserInfoStoresModel != null && !TextUtils.isEmpty(erpUserInfoStoresModel.getFirst_char())){
                    String mFisetChar = String.valueOf(erpUserInfoStoresModel.getFirst_char().charAt(0));
                    if (StringUtils.isNotBlank(mFisetChar) && !mPinyinFirstLetter.containsKey(mFisetChar)){
                        mPinyinFirstLetter.put(mFisetChar, i);
                    }
                }
            }
        }

    }

    public void setFilter(String mSearchStr) {
        // Search text is lowercased with the default locale. An entry matches when its full_char
        // followed by its name contains it, and an empty search matches every non-null entry.
        String s = mSearchStr.toLowerCase(Locale.getDefault());

        mData.clear();
        for (ErpUserInfoStoresModel erpUserInfoStoresModel : mAllDate) {
            if (erpUserInfoStoresModel != null) {
                if (erpUserInfoStoresModel.getFull_char().concat(erpUserInfoStoresModel.getName()).contains(s)) {
                    mData.add(erpUserInfoStoresModel);
                }
            }
        }
        initPinyinFirstLetters();
        notifyDataSetChanged();
    }

    /**
     * Returns the live shown list, not a copy.
     */
    public List<ErpUserInfoStoresModel> getShowAlldata(){
        return mData;
    }

    /**
     * Row view cache stored as the convertView tag; topLine is the view whose visibility is
     * toggled against the header.
     */
    class ViewHolder {
        View headView;
        TextView mStoreTv;
        ImageView mCheckIv;
        TextView mGroupHeard;
        View topLine;
    }

}
