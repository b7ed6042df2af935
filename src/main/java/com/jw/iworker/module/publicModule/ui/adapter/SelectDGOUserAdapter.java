/*
 * Backs a user picker list whose rows show a name, employee number, optional status text, avatar,
 * external badge, check mark and letter headers. setData sorts the users and keeps them as both
 * the full set and the shown list. When the send type is 1, it also loads frequent contacts from
 * the database and places them above the sorted users. initPinyinFirstLetters then maps each first
 * letter to its first row after that frequent block, and getView shows a header at those rows plus
 * a frequent-contacts header at row 0. setFilter rebuilds the shown list from the full set, adds
 * outside users loaded once at construction when the query is not blank, and drops the frequent
 * block, so setSendType must be called before setData for the block to appear.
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
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.CommonlyUsedModel;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.UserNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SelectDGOUserAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows shown: the frequent block first, when present, then the sorted users.
     */
    private List<MyUser> mData;
    /**
     * Maps each first letter to the index of its first row outside the frequent block.
     */
    private HashMap<String, Integer> mPinyinFirstLetter = new HashMap();
    private List<MyUser> mFrequentContacts = new ArrayList<>(); //常用联系人
    /**
     * Scratch pool rebuilt on each setFilter call from outside users and mAllData.
     */
    private List<MyUser> mSearchAllData = new ArrayList<>();
    /**
     * Sorted users from the last setData, without frequent contacts.
     */
    private List<MyUser> mAllData = new ArrayList<>();
    /**
     * Ids of the users to mark, matched against each row's id with contains.
     */
    private List<Long> mSelectedIds = new ArrayList<>();
    /**
     * Outside users from UserHelper, or null when none were found; they are only added to the pool
     * for non-blank searches.
     */
    private List<MyUser> mOutUser;
    /**
     * Only the value 1 makes setData load frequent contacts.
     */
    private int mSendTye = 0;
    /**
     * When true, UserManager's state string is appended to each name.
     */
    private boolean showState;

    /**
     * 架构函数
     *
     * @param pContext
     */
    public SelectDGOUserAdapter(Context pContext) {
        mContext = pContext;
        mData = new ArrayList<MyUser>();
        // Outside users are read once here; later setData calls do not reload them.
        findOutSideForDB();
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
        // Returns the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.company_member_item, null);
            mViewHolder.mUserNameTv = (TextView) convertView.findViewById(R.id.company_user_name_tv);
            mViewHolder.mUserImage = (ImageView) convertView.findViewById(R.id.user_logo_imageview);
            mViewHolder.mCheckImage = (ImageView) convertView.findViewById(R.id.company_user_check_mark_iv);
            mViewHolder.userVipLogoIv = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
            mViewHolder.mHeader = convertView.findViewById(R.id.company_member_header_layout);
            mViewHolder.mPyTextView = (TextView) convertView.findViewById(R.id.groupto);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (mData != null && mData.size() > 0) {
            MyUser mUserModel = mData.get(position);
            if (mUserModel != null) {
                String name = mUserModel.getName();
                String mEmployee = mUserModel.getEmployee_number();
                String state = "";
                if (showState) {
                    state = UserManager.getUserStateString(mUserModel);
                }
                // Example: name "Li", employee number "007" and no state give "Li(007)"; a blank
                // number gives just "Li".
                if (StringUtils.isBlank(mEmployee)) {
                    mViewHolder.mUserNameTv.setText(name +(StringUtils.isNotBlank(state) ? state : ""));
                } else {
                    mViewHolder.mUserNameTv.setText(
                            name +
                                    "(" + mEmployee + ")"+
                                    (StringUtils.isNotBlank(state) ? state : "")
                    );

                }
                String userLogoUrl = mUserModel.getProfile_image_url();
                if (StringUtils.isNotBlank(userLogoUrl)) {
                    Glide.with(mContext)
                            .load(userLogoUrl)
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_portrait)
                            .crossFade()
                            .into(mViewHolder.mUserImage);
                } else {
                    mViewHolder.mUserImage.setImageResource(R.mipmap.icon_jw_portrait);
                }

                if (mUserModel.getIs_external()) {
                    mViewHolder.userVipLogoIv.setVisibility(View.VISIBLE);
                    mViewHolder.userVipLogoIv.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
                } else {
                    mViewHolder.userVipLogoIv.setVisibility(View.GONE);
                }

                if (mSelectedIds != null) {
                    if (mSelectedIds.contains(mUserModel.getId())) {
                        mViewHolder.mCheckImage.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.mCheckImage.setVisibility(View.GONE);
                    }
                } else {
                    mViewHolder.mCheckImage.setVisibility(View.GONE);
                }

                String firstLetters = mUserModel.getFirstLetter();
                if (mPinyinFirstLetter != null && !mPinyinFirstLetter.isEmpty()) {
                    // A letter that is blank on the model is derived from the name the same way
                    // initPinyinFirstLetters derives it, so both sides look up the same key.
                    if ((firstLetters == null ||
                            firstLetters.length() == 0) &&
                            StringUtils.isNotBlank(UserManager.getName(mUserModel))
                            ) {//当首字母为空时，
                        firstLetters = StringUtils.getChinesModel(UserManager.getName(mUserModel)).getFirstLetter();
                    }
                    Integer pinyinFisterLetterPosition=mPinyinFirstLetter.get(firstLetters);
                    // Only the first row of each letter group shows the header; the other rows
                    // hide it, since a recycled row may still have one visible.
                    if (pinyinFisterLetterPosition != null && position == pinyinFisterLetterPosition) {
                        mViewHolder.mHeader.setVisibility(View.VISIBLE);
                        mViewHolder.mPyTextView.setText(firstLetters);
                    } else {
                        mViewHolder.mHeader.setVisibility(View.GONE);
                        mViewHolder.mPyTextView.setText("");
                    }
                }
                // Checked after the letter header so the frequent-contacts title wins at row 0;
                // setFilter clears the frequent list, so filtered results never get this title.
                if (CollectionUtils.isNotEmpty(mFrequentContacts) && position == 0) {
                    mViewHolder.mHeader.setVisibility(View.VISIBLE);
                    mViewHolder.mPyTextView.setText("常用联系人");
                }


            }

        }

        return convertView;
    }

    private void initPinyinFirstLetters() {
        mPinyinFirstLetter.clear();
        // Starts after the frequent block so its users do not claim a letter's first row. Example:
        // two frequent contacts followed by sorted users A, A, B at rows 2 to 4 give A→2 and B→4.
        int mDest = 0;
        if (CollectionUtils.isNotEmpty(mFrequentContacts)) {
            mDest = mFrequentContacts.size();
        }
        for (int i = 0 + mDest; i < mData.size(); i++) {
            MyUser myUser = mData.get(i);
            if (myUser != null) {
                String firstLeterrs = myUser.getFirstLetter();
                if (
                        firstLeterrs == null ||
                                firstLeterrs.length() == 0) {//当首字母为空时，
                    firstLeterrs = StringUtils.getChinesModel(UserManager.getName(mData.get(i))).getFirstLetter();
                }
                // Only the first index per letter is kept, which relies on the sorted order.
                if (StringUtils.isNotBlank(firstLeterrs) && !mPinyinFirstLetter.containsKey(firstLeterrs)) {
                    mPinyinFirstLetter.put(firstLeterrs, i);
                }
            }
        }
    }

    /**
     * Replaces the id list without notifying; the marks change on the next redraw.
     */
    public void setDataSelect(List<Long> pSelectedIds) {
        mSelectedIds = pSelectedIds;
    }

    /**
     * 列表数据
     *
     * @param pData
     */
    public void setData(List<MyUser> pData) {
        // The frequent list is cleared first, so getFrequentContacts starts empty and repeated
        // calls do not stack contacts.
        mAllData.clear();
        mFrequentContacts.clear();
        if (CollectionUtils.isNotEmpty(pData)) {
            // Sorts the caller's list in place; any exception from the sort is swallowed and the
            // list is used in the order it is in.
            try {
                Collections.sort(pData, new UserNameComparator());
            } catch (Exception e) {
                // sort failures are ignored
            }
            mData.clear();
            mData.addAll(pData);
            mAllData.addAll(pData);
            if (mSendTye == 1) {
                getFrequentContacts();
            }
            // Runs after the frequent block is inserted, since it uses the block's size as its
            // starting index. notifyDataSetChanged is not called here.
            initPinyinFirstLetters();
        } else {
            mData.clear();
        }
    }

    /**
     * 获取常用联系人
     */
    private void getFrequentContacts() {
        List<CommonlyUsedModel> mCommonlyUsedModel = DbHandler.findTopElementsByEqualFields(
                CommonlyUsedModel.class, "number", "type", "1", 5);//获取常用联系人信息
        if (CollectionUtils.isNotEmpty(mCommonlyUsedModel)) {

            for (CommonlyUsedModel commonlyUsedModel : mCommonlyUsedModel) {
                String id_type = commonlyUsedModel.getId_type();
                // Takes the text before the first "_1" as the user id, so "42_1" gives 42; a
                // non-numeric prefix makes parseLong throw a NumberFormatException out of setData.
                long mUserId = Long.parseLong(id_type.split("_1")[0]);
                MyUser myUser = DbHandler.findById(MyUser.class, mUserId);
                mFrequentContacts.add(myUser);
            }
            if (CollectionUtils.isNotEmpty(mFrequentContacts) && mData != null) {
                // Inserted at index 0 so the block sits above the sorted users;
                // getFrequentContactsCount reports its size.
                mData.addAll(0, mFrequentContacts);
            }

        }
    }


    public int getFrequentContactsCount() {
        return mFrequentContacts.size();
    }

    /**
     * 设置分类
     */
    public void setSendType(int pSendType) {
        mSendTye = pSendType;
    }

    /**
     * 查找过滤
     *
     * @param pMatch
     */
    public void setFilter(String pMatch) {
        // Outside users join the pool only for a non-blank query and come before mAllData, so they
        // also come first in the results.
        mSearchAllData.clear();

        if (StringUtils.isNotBlank(pMatch)) {
            if (CollectionUtils.isNotEmpty(mOutUser)) {
                mSearchAllData.addAll(mOutUser);
                mSearchAllData.addAll(mAllData);
            } else {
                mSearchAllData.addAll(mAllData);
            }
        } else {
            mSearchAllData.addAll(mAllData);
        }
        mData.clear();
        // pMatch must not be null, since it is lower-cased whatever its value; an empty query
        // matches every user in the pool.
        String search = pMatch.toLowerCase(Locale.getDefault());
        for (MyUser u : mSearchAllData) {
            if (u != null) {
                // Each of these fields is prefixed with "|", so a query without "|" cannot span
                // the phone, email and number fields.
                String mDisplayPhoneNumber = "|".concat(getDisplayPhoneNumber(u));
                String mWorkNumber = "|".concat(getWorkNumber(u));
                // The first letter is doubled before the name, so a query of the letter typed
                // twice also matches.
                String firstLetter = u.getFirstLetter() == null ? "" : u.getFirstLetter().toLowerCase();
                if (StringUtils.isNotBlank(u.getEmail())) {
                    String mEmial = "|".concat(u.getEmail().toLowerCase(Locale.getDefault()));
                    // Example: letters "l", name "Li", work email "w@x", no email and number "007"
                    // give "llli|w@x||007"; the empty email adds nothing here.
                    String filter = firstLetter.concat(firstLetter).concat(u.getName().toLowerCase(Locale.getDefault())).concat(mDisplayPhoneNumber).concat(mEmial).concat(mWorkNumber);
                    // The contains check on mData keeps one entry per equal user even when the
                    // pool holds that user twice.
                    if (filter.toLowerCase(Locale.getDefault()).contains(search) && !mData.contains(u)) {
                        mData.add(u);
                    }
                } else {
                    String filter = firstLetter.concat(firstLetter).concat(u.getName().toLowerCase(Locale.getDefault())).concat(mDisplayPhoneNumber).concat(mWorkNumber);
                    if (filter.toLowerCase(Locale.getDefault()).contains(search) && !mData.contains(u)) {
                        mData.add(u);
                    }
                }
            }
        }
        // The frequent block is dropped so headers start at row 0 and no frequent-contacts title
        // shows; the results keep pool order and are not re-sorted.
        mFrequentContacts.clear();
        initPinyinFirstLetters();
        notifyDataSetChanged();
    }

    /**
     * Bounds-checked lookup that returns null for an empty list or an out-of-range position,
     * whereas getItem throws.
     */
    public MyUser getonItem(int pPosition) {

        if (CollectionUtils.isNotEmpty(mData) && pPosition >= 0 && pPosition < mData.size()) {
            return mData.get(pPosition);
        } else {
            return null;
        }
    }

    /*****
     * 手机号显示  优先  工作手机
     *
     */
    private String getDisplayPhoneNumber(MyUser pMyUser) {
        String mDisPhoneNumber;
        if (pMyUser == null) {
            mDisPhoneNumber = "";
        } else {
            // Uses the work mobile first, then the work email, else an empty string; the result
            // feeds only the search text.
            if (StringUtils.isNotBlank(pMyUser.getWork_mobile())) {
                mDisPhoneNumber = pMyUser.getWork_mobile();
            } else if (StringUtils.isNotBlank(pMyUser.getWork_email())) {
                mDisPhoneNumber = pMyUser.getWork_email();
            } else {
                mDisPhoneNumber = "";
            }
        }
        return mDisPhoneNumber;
    }

    /**
     * Returns the employee number, or an empty string when it is null or blank, so concat never
     * receives null.
     */
    private String getWorkNumber(MyUser pMyUser) {
        if (pMyUser != null) {
            String workNumber = pMyUser.getEmployee_number();
            if (StringUtils.isNotBlank(workNumber)) {
                return workNumber;
            } else {
                return "";
            }
        } else {
            return "";

        }
    }

    private class ViewHolder {
        private TextView mUserNameTv;
        private ImageView mCheckImage;
        private ImageView mUserImage;
        private ImageView userVipLogoIv;
        private View mHeader;
        private TextView mPyTextView;
    }

    /**
     * Loads outside users once and turns an empty result into null, so callers test it with
     * isNotEmpty.
     */
    private void findOutSideForDB() {
        if (mOutUser == null)
            mOutUser = UserHelper.throughOutSideGetData();
        if (mOutUser.isEmpty())
            mOutUser = null;
    }

    /**
     * Takes effect on the next redraw; the adapter does not notify here.
     */
    public void setShowState(boolean showState) {
        this.showState = showState;
    }
}
