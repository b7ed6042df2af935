/*
 * Backs a contact ListView with users, keeping the full set in mAllData and the rows currently
 * shown in mData. setData or setDataSet fill both lists, and setFilter rebuilds mData from
 * mAllData by substring search. mPinyinFirstLetter maps each first letter to the index of its
 * first shown row, so getView draws a letter header only on that row. Selection is a
 * caller-supplied list checked with contains, and optional flags show the mobile line and mark the
 * current user's row.
 */
package com.jw.iworker.module.addressList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ContactNumberAdapter extends BaseAdapter {

	private Context ctx;
	private LayoutInflater  mInflater;
	/**
	 * Unfiltered source for setFilter; mData is the subset that getCount and getView read.
	 */
	private List<MyUser> mAllData = new ArrayList();
	private boolean mVisibleUserMobile;
	public static final int CONTACT_SELECT_USER_TYPE = 0;
	public static final int MUTIP_CALL_SELECT_USER_TYPE = 1;
	private boolean isWhether=false;

	//多选 
    private List<MyUser> mSelectedIds = new ArrayList();
	
	public ContactNumberAdapter(Context aCtx){
		ctx = aCtx;
		mInflater =(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private List<MyUser> mData = new ArrayList();
	/**
	 * Maps a letter to its first row index within mData. It has to be rebuilt whenever mData
	 * changes, or headers land on the wrong rows.
	 */
	private HashMap<String, Integer> mPinyinFirstLetter = new HashMap();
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
		// The row position doubles as the id, so ids change when the list is filtered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder hold;
		// Rows are inflated once, and their child views are cached in a ViewHolder stored as the
		// tag. A recycled row keeps its old state, so each field is set again below.
		if(convertView == null)
		{
			convertView=mInflater.inflate(R.layout.contact_member_layout, null);
			hold=new ViewHolder();

			hold.Header =(ViewGroup) convertView.findViewById(R.id.company_member_header_layout);
			hold.headerPY = (TextView) hold.Header.findViewById(R.id.groupto);
			hold.name = (TextView) convertView.findViewById(R.id.company_user_name_tv);
			hold.mobileNumber = (TextView) convertView.findViewById(R.id.company_user_number_tv);
			hold.portrait = (ImageView) convertView.findViewById(R.id.user_logo_imageview);
			hold.userVipLogoIv = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
			hold.ckVote=(ImageView) convertView.findViewById(R.id.company_user_check_mark_iv);
			hold.mUserMobileLayout=(LinearLayout)convertView.findViewById(R.id.user_mobile_layout);
			convertView.setTag(hold);
		}else {
			hold = (ViewHolder) convertView.getTag();
		}
		if(mVisibleUserMobile){
			hold.mUserMobileLayout.setVisibility(View.VISIBLE);
		}else{
			hold.mUserMobileLayout.setVisibility(View.GONE);
		}

		MyUser replaceUser = mData.get(position);
		MyUser user = replaceUser;
		if(user!=null){
			String strName = user.getName();
			String displayNumber = getDisplayPhoneNumber(user);
			hold.mobileNumber.setText(displayNumber);

			// The state label is appended first, then the employee number in parentheses when it
			// is not blank.
			String mMemberName=strName + getUserStateString(user);
			String mEmployee=user.getEmployee_number();
			if(StringUtils.isBlank(mEmployee)){
				hold.name.setText(mMemberName);
			}else{
				hold.name.setText(mMemberName+"("+mEmployee+")");
			}
			String firstLetters = user.getFirstLetter();

			// The header shows only when this row's index equals the stored first index for its
			// letter. For example, with the map {A=0, B=2}, row 2 with letter B shows "B" while
			// row 3 with letter B hides it.
			if(StringUtils.isNotBlank(firstLetters) && mPinyinFirstLetter!=null && firstLetters!=null && mPinyinFirstLetter.get(firstLetters)!=null){
				if(position == mPinyinFirstLetter.get(firstLetters)){
					hold.Header.setVisibility(View.VISIBLE);
			        hold.headerPY.setText(firstLetters);
				 }else{
					 hold.Header.setVisibility(View.GONE);
					 hold.headerPY.setText("");
				 }
			}else{
				hold.Header.setVisibility(View.GONE);
				hold.headerPY.setText("");
			}

			initUserLogo(hold,user.getProfile_image_url());

			// The check mark is visible only when the selected list contains this user; a null
			// list leaves the recycled row's previous check mark as it was.
			if(mSelectedIds!=null){
                if(mSelectedIds.contains(user)){
                	hold.ckVote.setVisibility(View.VISIBLE);
				}else{
					hold.ckVote.setVisibility(View.GONE);
				}               				
			}
			// When isWhether is set, the row whose id matches the stored user id gets its name
			// replaced by the plain name plus a fixed suffix, dropping the state and employee
			// number, and always shows the check mark.
			if (isWhether) {
                    if(user.getId()==  (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)){
						hold.name.setText(strName + "(主持人)");
						hold.ckVote.setVisibility(View.VISIBLE);
					}
			}
			   if(user.getIs_external()){
				   hold.userVipLogoIv.setVisibility(View.VISIBLE);
				   hold.userVipLogoIv.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
			   }else{
					hold.userVipLogoIv.setVisibility(View.GONE);
			   }
		}
		return convertView;

	}

	private void initUserLogo(final ViewHolder hold,final String url) {
		// No load is started for a blank url, and the default portrait is shown instead.
		if(StringUtils.isNotBlank(url)){
			Glide.with(IworkerApplication.getContext()).load(url).
					centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(hold.portrait);
		}else{
			Glide.clear(hold.portrait);
			hold.portrait.setImageResource(R.mipmap.icon_jw_portrait);
		}
	}

	/**
	 * Replaces both lists with data as given, without removing external or disabled users, and
	 * takes the caller's letter map instead of computing one. It does not notify the list.
	 */
	public void setDataSet(List<MyUser> data, boolean isOutside, HashMap<String, Integer> pinyinFirstLetter) {
		mAllData.clear();
		mData.clear();
		if(!CollectionUtils.isEmpty(data)){
			mAllData.addAll(data);
			mData.addAll(data);
			if(mPinyinFirstLetter!=null && pinyinFirstLetter!=null){
				mPinyinFirstLetter.clear();
			}
			mPinyinFirstLetter.putAll(pinyinFirstLetter);
		}
	}

	/**
	 * Case-insensitive for letters, name and email: the query is lowercased and checked as a substring
	 * of a combined key. Example: letter "A", name "Ann", mobile "139", no email, no employee
	 * number gives "aaann|139|".
	 */
	public void setFilter(String search) {
		mData.clear();
		// The search is lowercased with the default locale. The first letter appears twice in the
		// key, and the mobile part is the work mobile or, failing that, the work email, taken from
		// getDisplayPhoneNumber.
		search = search.toLowerCase(Locale.getDefault());
		for (MyUser u : mAllData){
			String mobileStr = "|" + getDisplayPhoneNumber(u);
			String mWorkNumber = "|" + getWorkNumber(u);
			String emialStr = "";
			if(u.getEmail()!=null){
				emialStr = "|"+ u.getEmail().toLowerCase(Locale.getDefault());
			}
			String str = u.getFirstLetter().toLowerCase().concat(u.getFirstLetter().toLowerCase()).concat(u.getName().toLowerCase(Locale.getDefault())).concat(mobileStr).concat(emialStr).concat(mWorkNumber);
			if(str.contains(search)){
				mData.add(u);
			}
		}
		// The map is rebuilt from the filtered rows so each letter's header lands on its first
		// match; an empty search string matches every user.
		mPinyinFirstLetter.clear();
		mPinyinFirstLetter = initPinyinFirstLetters(mData);
		notifyDataSetChanged();
	}
	private String getWorkNumber(MyUser mUserModel){
		if(mUserModel!=null){
			String employee_number = mUserModel.getEmployee_number();
			if(StringUtils.isNotBlank(employee_number)){
				return employee_number;
			}

		}

		return "";
	}
    /**
     * Keeps a reference to the caller's list, so later changes to that list show on the next
     * redraw.
     */
    public void setDataSelect(List<MyUser> mSelectedIds){
		this.mSelectedIds=mSelectedIds;
		notifyDataSetChanged();
	}
	/**
	 * Records the first index of each non-blank letter; for example, the letters A, A, B give
	 * {A=0, B=2}. Rows with a blank letter never get a header.
	 */
	public static HashMap<String, Integer> initPinyinFirstLetters(List<MyUser> data) {
		HashMap<String, Integer> lStringIntegerHashMap= new HashMap();
		for(int i = 0 ; i < data.size(); i++){
			MyUser fatherUser = data.get(i);
			String firstLetters = fatherUser.getFirstLetter();
			if(StringUtils.isNotBlank(firstLetters) && ! lStringIntegerHashMap.containsKey(firstLetters)){
				lStringIntegerHashMap.put(firstLetters, i);
			}
		}
		return lStringIntegerHashMap;
	}

	/**
	 * Removes external users and users in state -3 or -1 from the given list itself. Walking from
	 * the end keeps the indices not yet visited valid after each removal.
	 */
	private void filterVerifyUser(List<MyUser> data){
		if(CollectionUtils.isEmpty(data)){
			return;
		}
		int size = data.size();
		for(int i = size -1 ; i >=0 ; i--){
			if(data.get(i).getIs_external()
					|| data.get(i).getState() == -3
					|| data.get(i).getState() == -1){
				data.remove(i);
			}
		}
	}
	/**
	 * Returns the work mobile, else the work email, else an empty string.
	 */
	private String getDisplayPhoneNumber(MyUser mUserModel) {
		return  StringUtils.isNotBlank(mUserModel.getWork_mobile())?mUserModel.getWork_mobile() :(
				StringUtils.isNotBlank(mUserModel.getWork_email())?mUserModel.getWork_email():"");

	}
	/**
	 * Appends to the existing lists rather than replacing them, after dropping filtered users from
	 * the caller's own list. A null or empty list changes nothing, and no notify is made here.
	 */
	public void setData(List<MyUser> data) {
		if(!CollectionUtils.isEmpty(data)){
			filterVerifyUser(data);
			mAllData.addAll(data);
			mData.addAll(data);
			mPinyinFirstLetter.clear();
			mPinyinFirstLetter = initPinyinFirstLetters(mData);
		}
	}
	public void setVisibleUserMobile(boolean visibleUserMobile) {
		mVisibleUserMobile = visibleUserMobile;
	}

	/**
	 * State -1 gets one label, states 0 and 2 share another, and any other state gives "".
	 */
	public String getUserStateString(MyUser user){
		String stateStr = "";
		if(user.getState() == -1){
			stateStr = "(已停用)";
		}else if(user.getState() == 0){
			stateStr = "(未激活)";
		}else if(user.getState() == 2){
			stateStr = "(未激活)";
		}
		return stateStr;
	}
	public void setIsWhether(boolean isWhether) {
		this.isWhether=isWhether;
	}

	static class ViewHolder {
		private CheckBox cb;
		private ViewGroup Header;
		private TextView headerPY;
		private TextView name;
		private TextView mobileNumber;
		private ImageView portrait;
		private ImageView ckVote;
		private ImageView userVipLogoIv;
		private LinearLayout mUserMobileLayout;
	}
}
