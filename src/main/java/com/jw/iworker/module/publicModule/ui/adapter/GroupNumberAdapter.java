/*
 * Feeds a user list in which each row shows a name, an avatar, an external-user badge, a check
 * mark for selected users, and a letter header above the first user of each first-letter group.
 * setData sorts the incoming users with UserNameComparator and copies them into both the full list
 * and the shown list. It then rebuilds the map from each first letter to the first row holding it,
 * and getView reads that map to decide which rows get a header. Selection is a list of MyUser
 * objects matched with contains, so the marks depend on MyUser equality. Rows share one Holder
 * field that is reassigned on every getView call.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.UserNameComparator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GroupNumberAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Rows currently shown; getCount, getItem and getView all index into it.
	 */
	private List<MyUser> data = new ArrayList<MyUser>();
    /**
     * Full sorted set from the last setData, kept apart from the shown rows.
     */
    private List<MyUser> mAllData = new ArrayList<MyUser>();
	/**
	 * Shared holder reassigned on each getView call; it only carries views between the lines of
	 * one call.
	 */
	private Holder holder = null;
    /**
     * Users to mark as selected; may be null, in which case every check mark is hidden.
     */
    private List<MyUser> mSelectedIds = new ArrayList<MyUser>();
    private MyUser mSelectedUser;
    /**
     * Maps each first letter to the index of the first row in data with that letter;
     * initPinyinFirstLetters rebuilds it whenever data changes content or order.
     */
    private HashMap<String, Integer> mPinyinFirstLetter = new HashMap();
    private boolean isVisUserNumber = false;
	public GroupNumberAdapter(Context context, List<MyUser> selectIds) {

		this.mContext = context;
        if (!CollectionUtils.isEmpty(data)) {
            data.addAll(data);
            initPinyinFirstLetters();
        }
        // The list is kept by reference, so later changes made by the caller show up on the next
        // redraw.
        mSelectedIds = selectIds;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing; getItemId turns that null into id
		// 0.
		if (position >= getCount() || position < 0) {
			return null;
		}

		return data.get(position);

	}

	@Override
	public long getItemId(int position) {
		MyUser u = (MyUser) getItem(position);
		return u != null ? u.getId() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated and its views are cached in a holder; a recycled row takes its
		// holder from the tag.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.company_member_item, null);
			holder = new Holder();
			holder.mUserNameTv = (TextView) convertView
					.findViewById(R.id.company_user_name_tv);
			holder.mUserImage = (ImageView) convertView
					.findViewById(R.id.user_logo_imageview);
			holder.mCheckImage = (ImageView) convertView
					.findViewById(R.id.company_user_check_mark_iv);
            holder.userVipLogoIv = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
            holder.mHeader = convertView.findViewById(R.id.company_member_header_layout);
            holder.mPyTextView = (TextView) holder.mHeader.findViewById(R.id.groupto);
			convertView.setTag(holder);

		} else {

			holder = (Holder) convertView.getTag();
		}
		// Reads data directly, unlike getItem, so position must be in range here.
		MyUser u = data.get(position);
		
		holder.mUserNameTv.setText(u.getName());
		
		String userLogoUrl = u.getProfile_image_url();
		// A blank URL skips Glide and shows the default portrait directly; with a URL, the same
		// portrait is the placeholder while loading.
		if (StringUtils.isNotBlank(userLogoUrl)) {
			  Glide.with(mContext)
              .load(userLogoUrl)
              .centerCrop()
              .placeholder(R.mipmap.icon_jw_portrait)
              .crossFade()
              .into(holder.mUserImage);
		} else {
			holder.mUserImage.setImageResource(R.mipmap.icon_jw_portrait);
		}
        // Each branch sets visibility explicitly because a recycled row still carries the previous
        // user's state.
        if (u.getIs_external()) {
            holder.userVipLogoIv.setVisibility(View.VISIBLE);
        } else {
            holder.userVipLogoIv.setVisibility(View.GONE);
        }
        if(mSelectedIds != null){
            // contains uses MyUser.equals, so a selected user must be equal to the row's object
            // for the mark to show.
            if (mSelectedIds.contains(u)) {
                holder.mCheckImage.setVisibility(View.VISIBLE);
                holder.mCheckImage.setBackgroundResource(R.mipmap.icon_jw_select_logo);
            } else {
                holder.mCheckImage.setVisibility(View.GONE);
                holder.mCheckImage.setBackgroundResource(R.mipmap.icon_jw_select_logo);
            }
        }else {
            holder.mCheckImage.setVisibility(View.GONE);
        }

        String firstLetters = u.getFirstLetter();
        if(mPinyinFirstLetter != null && !mPinyinFirstLetter.isEmpty()){
            // Example: letters A, A, B give the map A→0, B→2, so rows 0 and 2 show headers and row
            // 1 hides its own. A user with a blank letter is never in the map and gets no header.
            Integer letterPosition = mPinyinFirstLetter.get(firstLetters);
            if(letterPosition != null && position == letterPosition){
                holder.mHeader.setVisibility(View.VISIBLE);
                holder.mPyTextView.setText(firstLetters);
            }else {
                holder.mHeader.setVisibility(View.GONE);
                holder.mPyTextView.setText("");
            }
        }else {
            holder.mHeader.setVisibility(View.GONE);
            holder.mPyTextView.setText("");
        }
        
		return convertView;
	}

    /**
     * Replaces the selection list and redraws at once.
     */
    public void setDataSelect(List<MyUser> mSelectedIds) {
        this.mSelectedIds = mSelectedIds;

        notifyDataSetChanged();
    }
    
    public void setVisUserNumber(boolean isVisUserNumber) {
		this.isVisUserNumber = isVisUserNumber;
	}

    /**
     * Both lists are cleared even for empty input, but notifyDataSetChanged is not called here, so
     * the caller must refresh the view.
     */
    public void setData(List<MyUser> pData) {
        mAllData.clear();
        data.clear();
        if (!CollectionUtils.isEmpty(pData)) {
            Realm realm = DbHandler.getRealm();
            realm.beginTransaction();
            // Sorts the caller's list in place, inside a Realm write transaction on DbHandler's
            // instance, before copying it.
            Collections.sort(pData, new UserNameComparator());
            realm.commitTransaction();
            mAllData.addAll(pData);
            data.addAll(pData);
            // Any earlier single selection is dropped when new data arrives.
            mSelectedUser = null;
            initPinyinFirstLetters();
        }
    }
	
    public void setFilter(String pMatch){
        data.clear();
        mSelectedUser = null;
        pMatch.toLowerCase(Locale.getDefault());
        for(MyUser user : mAllData){
        }
        // Re-sorts and rebuilds the letter map before notifying, so the headers line up with the
        // new row order.
        Collections.sort(data, new UserNameComparator());
        initPinyinFirstLetters();
        notifyDataSetChanged();
    }
    /**
     * Walks data in order and keeps only the first index of each non-blank letter, so data must
     * already be sorted to get one header per group.
     */
    private void initPinyinFirstLetters() {
        mPinyinFirstLetter.clear();
        for(int i = 0; i < data.size();i++){
            String firstLeterrs = data.get(i).getFirstLetter();
            if(StringUtils.isNotBlank(firstLeterrs) && !mPinyinFirstLetter.containsKey(firstLeterrs)){
                mPinyinFirstLetter.put(firstLeterrs,i);
            }
        }
    }
    /**
     * Stores the user only when it is non-null and either nothing is stored yet or the ids differ;
     * a null argument leaves the current selection unchanged.
     */
    public void setSelected(MyUser selectedUser) {

        if ((selectedUser != null && mSelectedUser == null)
        		|| (selectedUser != null && mSelectedUser.getId() != selectedUser.getId())) {
            	mSelectedUser = selectedUser;
            	
        	} 
    }
	private class Holder {

		private TextView mUserNameTv = null;
		private ImageView mCheckImage = null;
		private ImageView mUserImage = null;
        private ImageView userVipLogoIv;
        private View mHeader;
        private TextView mPyTextView;
	}
}
