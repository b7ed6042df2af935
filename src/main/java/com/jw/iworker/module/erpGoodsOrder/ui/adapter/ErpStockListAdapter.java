/*
 * Shows ErpStockInfoModel entries sorted by initial letter, with a letter header above the first
 * row of each group. setData copies and sorts the incoming list and keeps the sorted copy in
 * mAllDate as the source for setFilter. It then rebuilds the letter-to-first-index map that
 * getView uses to decide which rows get a header. setFilter rebuilds the shown list from mAllDate
 * and then the same map, so headers follow the filtered positions.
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
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ErpStockListAdapter extends BaseAdapter {
    /**
     * Maps the first character of first_char to the index in mData of the first row carrying it.
     * It must be rebuilt after every change to mData, since getView compares these indexes with
     * row positions.
     */
    private Map<String, Integer> mPinyinFirstLetter = new HashMap<>();
    private List<ErpStockInfoModel> mData = new ArrayList<>();
    /**
     * Full sorted list kept by setData; setFilter reads it and never changes it.
     */
    private List<ErpStockInfoModel> mAllDate = new ArrayList<>();
    private Context mContext;
    public ErpStockListAdapter(Context mContext) {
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
            viewHolder.mCheckIv = (ImageView) convertView.findViewById(R.id.erp_store_check_mark_iv);
            viewHolder.mStoreTv = (TextView) convertView.findViewById(R.id.erp_store_name_tv);
            viewHolder.mGroupHeard = (TextView)convertView.findViewById(R.id.groupto);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ErpStockInfoModel mModel = mData.get(position);
        if (mModel != null) {
            viewHolder.mStoreTv.setText(mModel.getName());
            // Header state is reset before each bind because convertView may come from a row that
            // showed one.
            viewHolder.headView.setVisibility(View.GONE);
            viewHolder.mGroupHeard.setText("");
            if (!TextUtils.isEmpty(mModel.getFirst_char())){
                String mFirstChat = String.valueOf(mModel.getFirst_char().charAt(0));
                if (StringUtils.isNotBlank(mFirstChat) && mPinyinFirstLetter.containsKey(mFirstChat)){
                    int mFirstPoint = mPinyinFirstLetter.get(mFirstChat);
                    // With the map holding A to 0 and B to 3, row 3 with first_char B shows header
                    // B, while row 4 with B keeps it hidden.
                    if (mFirstPoint == position){
                        viewHolder.headView.setVisibility(View.VISIBLE);
                        viewHolder.mGroupHeard.setText(mFirstChat);
                    }else{
                        viewHolder.headView.setVisibility(View.GONE);
                        viewHolder.mGroupHeard.setText("");
                    }
                }
            }
            viewHolder.mCheckIv.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void setData(List<ErpStockInfoModel> mNewData) {
        // A null list is ignored and the current data stays.
        if (mNewData != null) {
            mData.clear();
            mAllDate.clear();
            mData.addAll(mNewData);

            // The sort key is the first character of first_char, or, when that is null or empty,
            // the first letter StringUtils.getChinesModel derives from the name. Equal keys fall
            // back to a case-insensitive name comparison. Otherwise plain char order applies, so
            // 'A' (65) sorts before 'b' (98). Null entries and any exception compare as equal.
            Collections.sort(mData, new Comparator<ErpStockInfoModel>() {
                @Override
                public int compare(ErpStockInfoModel lhs, ErpStockInfoModel rhs) {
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
            // Copied after sorting so filtered results keep the sorted order.
            mAllDate.addAll(mData);
            initPinyinFirstLetters();
            notifyDataSetChanged();
        }
    }

    private void initPinyinFirstLetters() {
        mPinyinFirstLetter.clear();
        if (CollectionUtils.isNotEmpty(mData)){
            // Only the first index per character is stored; entries without first_char get no
            // header.
            for(int i =0 ; i < mData.size() ; i ++){
                ErpStockInfoModel model = mData.get(i);
                if (model != null && !TextUtils.isEmpty(model.getFirst_char())){
                    String mFisetChar = String.valueOf(model.getFirst_char().charAt(0));
                    if (StringUtils.isNotBlank(mFisetChar) && !mPinyinFirstLetter.containsKey(mFisetChar)){
                        mPinyinFirstLetter.put(mFisetChar, i);
                    }
                }
            }
        }

    }

    public void setFilter(String mSearchStr) {
        // Lowercases the search with the default locale and keeps entries whose full_char followed
        // by name contains it; an empty search keeps every non-null entry.
        String s = mSearchStr.toLowerCase(Locale.getDefault());

        mData.clear();
        for (ErpStockInfoModel model : mAllDate) {
            if (model != null) {
                if (model.getFull_char().concat(model.getName()).contains(s)) {
                    mData.add(model);
                }
            }
        }
        initPinyinFirstLetters();
        notifyDataSetChanged();
    }

    /**
     * Returns the shown list itself, so changes by the caller affect what the adapter displays.
     */
    public List<ErpStockInfoModel> getShowAlldata(){
        return mData;
    }

    class ViewHolder {
        View headView;
        TextView mStoreTv;
        ImageView mCheckIv;
        TextView mGroupHeard;
    }

}
