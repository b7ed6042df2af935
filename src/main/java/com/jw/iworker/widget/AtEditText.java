/*
 * Builds a text box in which typing an at sign opens a picker of people, or of people,
 * organisations and groups, and turns the picks into chips. A vertical layout holds the EditText
 * with a label below it that shows how many characters remain. A text watcher starts the picker
 * through the host FragmentActivity with STATUS_AT_REQUEST_CODE, and the host must pass the result
 * to onActivityResult. That method adds the picked ids to the collected user, organisation and
 * group ids and hands the names to setAtUserString. mAtSelectType chooses both the picker and how
 * its result is read, so it must stay the same from launch to result.
 */
package com.jw.iworker.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.publicModule.ui.SelectAtPeopleActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.HashMap;

public class AtEditText extends LinearLayout {

    private LayoutInflater mInflater;
    private Context context;

    /**
     * Character limit. The EditText's length filter enforces it, and the counter label shows it
     * minus the current text length.
     */
    private int TEXT_COUTN = 5000;//默认最大限制不超过五千个字符
    private EditText editText;
    private TextView mStringCountTextView;
    private FragmentActivity fragmentActivity;
    private int padding = 0;
    /**
     * User ids collected from pickers and from setAtUser, joined by commas, for example "3,5".
     */
    private String mAtUserIds = "";//@的人ids
    public static final int STATUS_AT_REQUEST_CODE = 17;
    /**
     * Organisation ids as JSON array text, for example ["4","9"], or empty before any are picked.
     */
    private String mAtOrgIds = "";//@的组织机构Ids
    /**
     * Group ids, kept in the same JSON array form as the organisation ids.
     */
    private String mAtGroups = "";//@的组Ids

    /**
     * Read both when the picker is launched and when its result arrives. The default is the user
     * picker.
     */
    private AtSelectType mAtSelectType = AtSelectType.SELECT_USer;

    public enum AtSelectType {
        SELECT_USer,//旧的选择@的人
        SELECT_GROUP//新的选择@的人
    }

    public AtEditText(Context context) {
        this(context, null);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        // Read before create runs, because the counter label built there uses this value as its
        // left padding.
        padding = context.getResources().getDimensionPixelOffset(R.dimen.activity_8dp);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // create must run before init, since init attaches the watcher to the EditText that create
        // builds.
        create(context);
        init(context);
    }

    /**
     * Replaces the EditText's filters with a single length filter of the new size and resets the
     * label to the full limit. The label shows the remaining count again only after the next edit.
     */
    public void setMaxNumber(int number){
        TEXT_COUTN = number;
        if (editText != null){
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_COUTN)});
        }
        if (mStringCountTextView != null){
            mStringCountTextView.setText(TEXT_COUTN + "字");
        }

    }

    /**
     * The host that starts the picker and receives its result. While it is null, typing an at sign
     * opens nothing.
     */
    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;

    }

    private void create(Context context) {
        this.setPadding(0, 0, 0, 0);
        this.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The EditText is added first and the counter row second, so the counter sits below the
        // text.
        addView(createEdtText(context));
        crateTextView(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private EditText createEdtText(Context context) {
        editText = new EditText(context);
        editText.setHint("请输入内容...");
        editText.setBackgroundResource(0);
        // This local value shadows the padding field and is applied to the left, top and right
        // sides only.
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.partition_bar_height);
        editText.setPadding(padding, padding, padding, 0);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setTextColor(context.getResources().getColor(R.color.black_999));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_COUTN)});
        editText.setGravity(Gravity.TOP);
        editText.setMinHeight(ViewUtils.px2dip(170));
        editText.setMaxHeight(ViewUtils.px2dip(400));
        editText.setId(Integer.parseInt("100100"));
        // This later setMinHeight call replaces the one above, so this dimension is the minimum
        // height that holds.
        editText.setMinHeight(context.getResources().getDimensionPixelOffset(R.dimen.write_taskContentHigh));
        return editText;
    }

    /**
     * 获取输入框对象
     *
     * @return
     */
    public EditText getEditTextView() {
        return editText;
    }

    public void setEditTextMargin(int left, int top, int right, int bottom) {
        if (this.editText != null) {
            // The cast holds because addView placed the EditText in this LinearLayout, which gives
            // it LinearLayout params.
            LayoutParams editLayoutParams = (LayoutParams) editText.getLayoutParams();
            editLayoutParams.leftMargin = left;
            editLayoutParams.rightMargin = right;
            editLayoutParams.topMargin = top;
            editLayoutParams.bottomMargin = bottom;
            editText.setLayoutParams(editLayoutParams);
        }

    }

    private void crateTextView(Context context) {
        LinearLayout tParentLayout = new LinearLayout(context);
        // A row 26dp high, centred vertically, that holds the counter label aligned to the right.
        tParentLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(26)));
        tParentLayout.setOrientation(LinearLayout.VERTICAL);
        tParentLayout.setGravity(Gravity.CENTER_VERTICAL);
        mStringCountTextView = new TextView(context);
        mStringCountTextView.setTextColor(context.getResources().getColor(R.color.table_text_nor_color));
        mStringCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mStringCountTextView.setPadding(padding, 0, ViewUtils.dip2px(16), 0);
        mStringCountTextView.setText(TEXT_COUTN + "字");//默认初始状态是5000个字
        mStringCountTextView.setGravity(Gravity.RIGHT);
        tParentLayout.addView(mStringCountTextView);
        addView(tParentLayout);
    }

    private View createPartitionBar() {
        TextView partitionView = new TextView(getContext());
        partitionView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.partitionBarHeight));
        partitionView.setBackgroundColor(getResources().getColor(R.color.grey1_f5f5f5));
        return partitionView;
    }

    /**
     * The at sign, ASCII or full-width, that last opened the picker, so that setAtUserString
     * deletes the same character.
     */
    private String tagString = "";//保存@符

    private void init(Context context) {
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = s.toString();
                if (StringUtils.isNotBlank(searchStr)) {
                    // Fires on any change after which the whole text ends with an ASCII or
                    // full-width at sign, including deleting the characters that followed one.
                    if (fragmentActivity != null && (searchStr.endsWith("@") || searchStr.endsWith("＠"))) {
                        if (searchStr.endsWith("@")) {
                            tagString = "@";
                        } else if (searchStr.endsWith("＠")) {
                            tagString = "＠";
                        }
                        // The user picker gets a fixed type extra. Its result comes back as a name
                        // string and an id string.
                        if (mAtSelectType == AtSelectType.SELECT_USer) {
                            Intent it_select_assign_users = new Intent();
                            it_select_assign_users.setClass(fragmentActivity, SelectAtPeopleActivity.class);
                            it_select_assign_users.putExtra("extra.param.type.key", 226);
                            //如果是外协
                            if (PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))) {
                                it_select_assign_users.putExtra("type", SelectAtPeopleActivity.DataSourceType.MYSELF_USERS);
                                //企业联系人
                                String lin_user = (String) PreferencesUtils.getPreferenceValue("out_company_linkman_user", "");
                                long[] mValue = StringUtils.splitsStringToLongArray(lin_user, ",");
                                it_select_assign_users.putExtra("ids", mValue);
                            }
                            fragmentActivity.startActivityForResult(it_select_assign_users, STATUS_AT_REQUEST_CODE);
                        } else if (mAtSelectType == AtSelectType.SELECT_GROUP) {
                            Intent it_select_assign_users = new Intent();
                            it_select_assign_users.setClass(fragmentActivity, SelectDGOUserActivity.class);
                            it_select_assign_users.putExtra("single_user", false);
                            //如果是外协
                            if (PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))) {
                                //企业联系人
                                String lin_user = (String) PreferencesUtils.getPreferenceValue("out_company_linkman_user", "");
                                it_select_assign_users.putExtra("user_id_can_view", lin_user);
                                it_select_assign_users.putExtra("user_id_can_view_boolean", true);
                                it_select_assign_users.putExtra("select_holder_layout", 2);
                            } else {
                                it_select_assign_users.putExtra("select_want_group_org", true);
                                it_select_assign_users.putExtra("select_holder_layout", 8);
                            }

                            fragmentActivity.startActivityForResult(it_select_assign_users, STATUS_AT_REQUEST_CODE);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a limit of 5000 and 12 characters in the box, the label reads
                // 4988字.
                if (mStringCountTextView != null) {
                    mStringCountTextView.setText("");
                    mStringCountTextView.setText((TEXT_COUTN - s.length()) + "字");
                }
            }
        });
    }


    /**
     * Only results with STATUS_AT_REQUEST_CODE and non-null data are used, and other codes are
     * ignored. In user mode the ids arrive as one comma-separated string and are appended, so
     * "3,5" followed by "8" gives "3,5,8".
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (mAtSelectType == AtSelectType.SELECT_USer) {
            if (requestCode == STATUS_AT_REQUEST_CODE) {
                if (data != null) {
                    String mAtNames = data.getStringExtra("extra.param.user.name.key");
                    String mAtIds = data.getStringExtra("extra.param.user.id.key");
                    if (StringUtils.isNotBlank(mAtUserIds)) {
                        mAtUserIds = mAtUserIds + "," + mAtIds;
                    } else {
                        mAtUserIds = mAtIds;
                    }
                    setAtUserString(mAtNames);
                }
            }
        } else if (mAtSelectType == AtSelectType.SELECT_GROUP) {
            if (requestCode == STATUS_AT_REQUEST_CODE && null != data) {
                StringBuffer mAtNameBf = new StringBuffer();
                // 分配人
                HashMap<Long, String> mSelectUser = (HashMap<Long, String>) data
                        .getExtras().get("extra.param.obj1.key");
                if (null != mSelectUser) {
                    String mAtNames = StringUtils.join(mSelectUser.values(), ",");
                    String mAtIds = StringUtils.join(mSelectUser.keySet(), ",");
                    if (StringUtils.isNotBlank(mAtUserIds)) {
                        mAtUserIds = mAtUserIds + "," + mAtIds;
                    } else {
                        mAtUserIds = mAtIds;
                    }
                    mAtNameBf.append(mAtNames);
                }
                String mAtOrgNames = data.getExtras().getString("back_select_org_name");
                // Organisation ids of each result are added to the earlier ones. For example, "4,9"
                // becomes the JSON text ["4","9"], with string elements.
                String mNewOrgIds = data.getExtras().getString("back_select_org_id");
                if (StringUtils.isNotBlank(mNewOrgIds)) {
                    JSONArray jsonArray = StringUtils.isNotBlank(mAtOrgIds) ? JSONArray.parseArray(mAtOrgIds) : new JSONArray();
                    String[] orgs = mNewOrgIds.split(",");
                    for (String org : orgs) {
                        jsonArray.add(org);
                    }
                    mAtOrgIds = jsonArray.toString();
                    if (mAtNameBf.length() > 0) {
                        mAtNameBf.append("," + mAtOrgNames);
                    } else {
                        mAtNameBf.append(mAtOrgNames);
                    }
                }
                // 分组
                String mAtGroupName = data.getExtras().getString("back_select_group_name");
                // Group ids are added in the same way. Names are joined in the order users,
                // organisations, groups.
                String mNewGroupIds = data.getExtras().getString("back_select_group_id");
                if (StringUtils.isNotBlank(mNewGroupIds)) {
                    if (mAtNameBf.length() > 0) {
                        mAtNameBf.append("," + mAtGroupName);
                    } else {
                        mAtNameBf.append(mAtGroupName);
                    }
                    JSONArray jsonArray = StringUtils.isNotBlank(mAtGroups) ? JSONArray.parseArray(mAtGroups) : new JSONArray();
                    String[] groups = mNewGroupIds.split(",");
                    for (String group : groups) {
                        jsonArray.add(group);
                    }
                    mAtGroups = jsonArray.toString();
                }
                if (null != mAtNameBf) {
                    // The joined names, for example "Ann,Sales,Team A", become one chip each.
                    setAtUserString(mAtNameBf.toString());
                }
            }
        }

    }

    /**
     * Removes the last occurrence of the at sign that opened the picker. Then one chip per
     * comma-separated name is appended at the end of the text, not where the at sign was. In user
     * mode nothing happens when the names or the collected ids are blank, and in group mode when
     * the names are blank.
     */
    private void setAtUserString(String mAtNames) {
        if (mAtSelectType == AtSelectType.SELECT_USer) {
            if (StringUtils.isBlank(mAtNames) || StringUtils.isBlank(mAtUserIds)) {
                return;
            }
        } else if (mAtSelectType == AtSelectType.SELECT_GROUP) {
            if (StringUtils.isBlank(mAtNames)) {
                return;
            }
        }
        String[] atTempNames = mAtNames.split(",");
        String text = this.editText.getText().toString();
        int start = 0;
        // Takes the last occurrence of the sign, which is where the watcher found it when the text
        // ended with it.
        if (text.contains(tagString)) {
            start = text.lastIndexOf(tagString);
        }
        // Both at signs are a single character, so the range from start to start plus one deletes
        // exactly the sign.
        int end = start + 1;
        Editable content = this.editText.getText();
        // Keeps the delete within the text, for example when the text is empty.
        if (start < content.length() && end <= content.length()) {
            //清楚旧的@符信息
            content.delete(start, end);
        }
        for (int i = 0, len = atTempNames.length; i < len; i++) {
            // Names "Ann,Bo" give the chips "@[Ann]" and "@[Bo]", appended one after the other
            // with nothing between them.
            String atText = "@[" + atTempNames[i] + "]";
            SpannableString spanStr = getAtUserNameSpan(atText);
            this.editText.append(spanStr);
        }
    }


    /**
     * Returns null for null or empty input. Otherwise the ImageSpan covers the whole "@[name]"
     * text, so it draws as one picture while getEditText still returns the plain text. The
     * exclusive flags keep text typed at either edge out of the span.
     */
    public SpannableString getAtUserNameSpan(String spannableString) {
        SpannableString spannable = null;
        if (TextUtils.isEmpty(spannableString)) {
            return spannable;
        }
        Drawable drawable = LayoutToDrawable(spannableString);
        // The bounds equal the bitmap's own size, so the chip draws at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan;
        imageSpan = new ImageSpan(drawable, spannableString);
        spannable = new SpannableString(spannableString);
        spannable.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Inflates a fresh at_layout, puts the text in at_user_content at the 14sp dimension, and
     * renders the layout as a bitmap as wide as that text.
     */
    public Drawable LayoutToDrawable(String atUserName) {
        View mAtView = mInflater.inflate(
                R.layout.at_layout, null);
        TextView textView = (TextView) mAtView.findViewById(R.id.at_user_content);
        textView.setText(atUserName);
        int len = textView.getText().length();
        float textSize = context.getResources().getDimension(R.dimen.font_size_14sp);
        // The size is set before the paint is used for measuring, so the width is computed at the
        // chip font size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        TextPaint paint = textView.getPaint();
        int width = (int) Layout.getDesiredWidth(atUserName, 0, len, paint);
        Bitmap snapshot = convertViewToBitmap(mAtView, width);
        Drawable drawable = new BitmapDrawable(context.getResources(), snapshot);
        return drawable;
    }

    /**
     * Unspecified measure specs give the view its natural height. It is then laid out at the given
     * width, and its drawing cache bitmap is returned.
     */
    public static Bitmap convertViewToBitmap(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0,
                width, view.getMeasuredHeight());
        view.buildDrawingCache(); // 缓冲
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 获取输入框文字
     *
     * @return
     */
    public String getEditText() {
        // The returned text includes each chip's "@[name]" text.
        return null == editText ? "" : editText.getText().toString();
    }

    public void setEditText(String mEditText) {
        if (this.editText != null) {
            editText.setText(mEditText);

        }
    }

    /**
     * 获取@的信息
     *
     * @return
     */
    public String getmAtUserIds() {
        // Wraps the ids in brackets, so "3,5" becomes "[3,5]" and nothing collected becomes "[]".
        return "[" + mAtUserIds + "]";
    }

    /**
     * 获取@的组信息
     *
     * @return
     */
    public String getAtGroupIds() {
        // Null when no group has been picked. Otherwise it returns the JSON array text.
        return StringUtils.isBlank(mAtGroups) ? null : mAtGroups;
    }

    /**
     * 获取@的组织机构信息
     *
     * @return
     */
    public String getAtOrgIds() {
        // Null when no organisation has been picked. Otherwise it returns the JSON array text.
        return StringUtils.isBlank(mAtOrgIds) ? null : mAtOrgIds;
    }

    /**
     * Set this before the first at sign is typed. onActivityResult reads the mode that holds when
     * the result arrives.
     */
    public void setmAtSelectType(AtSelectType mAtSelectType) {
        this.mAtSelectType = mAtSelectType;
    }

    /**
     * Adds the ids of a JSON array of objects. For example [{"id":3},{"id":5}] appends "3,5".
     * Objects without "id" are skipped, and null input is ignored. On a parse or element error the
     * stack trace is printed and mAtUserIds stays unchanged, since it is only updated after the
     * loop.
     */
    public void setAtUser(String atUserJson) {
        if (null != atUserJson) {
            try {
                JSONArray userArray = JSONArray.parseArray(atUserJson);
                if (null != userArray) {
                    int size = userArray.size();
                    StringBuffer mHasAtUserId = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        JSONObject mUserObject = userArray.getJSONObject(i);
                        if (null != mUserObject && mUserObject.containsKey("id")) {
                            mHasAtUserId.append(mUserObject.getLongValue("id") + ",");
                        }
                    }
                    if (mHasAtUserId.length() > 0) {
                        //去除最后的逗号","
                        mHasAtUserId.deleteCharAt(mHasAtUserId.length() - 1);
                    }
                    if (StringUtils.isNotBlank(mAtUserIds)) {
                        mAtUserIds = mAtUserIds + "," + mHasAtUserId.toString();
                    } else {
                        mAtUserIds = mHasAtUserId.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
