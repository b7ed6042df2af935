/*
 * Collects a member's name, phone, gender, birthday, card number and note on one form and submits
 * it to the server, creating a new member or, when started with a "member_model" extra, editing
 * that one. Text rows are edited in EditInformationActivity and written back in onActivityResult,
 * and name and phone can also be filled from AddressBookActivity. Gender and birthday come from
 * one shared wheel dialog whose callback is swapped per row. Submit runs checkInput, then getParam
 * builds the request from the displayed texts plus the genderText and birthday fields, and
 * submitMemberDetail posts it. On success the screen either broadcasts the member back to a sale
 * form and closes, or broadcasts a list sync and opens MemberListActivity, depending on inputType.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.ppc.ui.activity.AddressBookActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateMemberActivity extends BaseActivity {

    /**
     * Intent extra key read in initData. BACK_TYPE makes a successful submit broadcast the new
     * member and close; LIST_TYPE, the default, syncs the member list instead.
     */
    public static final String CREATE_INPUT_TYPE = "search_input_type";
    public static final int BACK_TYPE = 1;
    public static final int LIST_TYPE = 0;
    private int inputType = LIST_TYPE;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to decide
     * which row receives the returned text; the address-book pick uses 161 instead of a named
     * constant.
     */
    private static final int REQUEST_CODE_NAME = 1001; // 姓名
    private static final int REQUEST_CODE_MOBILE_PHONE = 1002;
    private static final int REQUEST_CODE_CARD_NO = 1006;
    private static final int REQUEST_CODE_REMARK = 1008;

    private LinearLayout activityLayout;

    private ContentRelativeLayout nameRl;
    private ContentRelativeLayout mobilePhoneRl;
    private ContentRelativeLayout selectContactRl;
    private ContentRelativeLayout genderRl;
    private ContentRelativeLayout birthdayRl;
    private ContentRelativeLayout cardNoRl;
    private RelativeLayout remarkRl;
    private LogTextView remarkTitleTv;
    private LogTextView remarkContent;


    /**
     * One wheel dialog serves both gender and birthday; showSelectList resets its list, current
     * value and callback before each show.
     */
    private WheelViewHelper wheelView;

    private List<SingleSelectInfo> genderList;
    /**
     * Gender label shown in genderRl. It starts as the "none" label and is handed to the wheel as
     * the current selection.
     */
    private String genderText;
    /**
     * Birthday as a date string, set by timeCallBack or showMemberDetail; empty means no birthday
     * is sent or copied back.
     */
    private String birthday;

    /**
     * Set when a member was passed in; it adds the id to the request and makes jump2MemberList
     * send an update rather than a create sync.
     */
    private boolean isEdit;

    /**
     * Id of the view that opened the item wheel; showCallBackData routes the picked text by it,
     * and only gender_rl is handled.
     */
    private int curTag;

    private MemberModel memberModel;


    @Override
    protected int getLayoutResId() {
        return R.layout.create_member_layout;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CreateMemberActivity;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_member));
        activityLayout = (LinearLayout) findViewById( R.id.create_member_layout );
        nameRl = (ContentRelativeLayout) findViewById( R.id.name_rl );
        mobilePhoneRl = (ContentRelativeLayout) findViewById( R.id.mobile_phone_rl );
        selectContactRl = (ContentRelativeLayout) findViewById( R.id.select_from_contact_rl );
        genderRl = (ContentRelativeLayout) findViewById( R.id.gender_rl );
        birthdayRl = (ContentRelativeLayout) findViewById( R.id.birthday_rl );
        cardNoRl = (ContentRelativeLayout) findViewById( R.id.card_no_rl );
        remarkRl = (RelativeLayout) findViewById(R.id.remark_rl);
        remarkTitleTv = (LogTextView) findViewById(R.id.remark_title_tv);
        remarkContent = (LogTextView) findViewById(R.id.remark_content_tv);

        wheelView = new WheelViewHelper( this, activityLayout );
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        setRightText( R.string.button_submit, new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Nothing is sent unless both name and phone are filled.
                if (checkInput()) {
                    AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                    Map<String, Object> paramMap = getParam();
                    if (paramMap != null) {
                        submitMemberDetail(paramMap);
                    }
                }
            }
        } );
        nameRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                String textStr = "";
                if (!StringUtils.isBlank( nameRl.getText() )) {
                    textStr = nameRl.getText().toString();
                }
                // Passes the row label and current text so the editor starts from what is shown;
                // the reply is routed back by REQUEST_CODE_NAME.
                startActivityForResult( EditInformationActivity.setOpenEditTextIntent( CreateMemberActivity.this, nameRl.getLeftText().toString(), textStr, 20, false ), REQUEST_CODE_NAME );
            }
        } );
        mobilePhoneRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                String textStr = "";
                if (!StringUtils.isBlank( mobilePhoneRl.getText() )) {
                    textStr = mobilePhoneRl.getText().toString();
                }
                // Same editor as the name row, but with true as the last argument; the reply comes
                // back under REQUEST_CODE_MOBILE_PHONE.
                startActivityForResult( EditInformationActivity.setOpenEditTextIntent( CreateMemberActivity.this, mobilePhoneRl.getLeftText().toString(), textStr, 20, true ), REQUEST_CODE_MOBILE_PHONE );
            }
        } );
        selectContactRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                selectContactFromAddressBook();
            }
        } );
        birthdayRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Birthday uses no list, type 1 and cell 3, starts from the current birthday
                // string, and reports to timeCallBack.
                showSelectList( null, 1, 3, birthday, timeCallBack );
            }
        } );
        genderRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Recorded before the wheel opens so itemCallBack can tell that the gender row
                // asked.
                curTag = view.getId();

                showSelectList( genderList, 2, 1, genderText, itemCallBack );
            }
        } );
        cardNoRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                String textStr = "";
                if (!StringUtils.isBlank( cardNoRl.getText() )) {
                    textStr = cardNoRl.getText().toString();
                }
                startActivityForResult( EditInformationActivity.setOpenEditTextIntent( CreateMemberActivity.this, cardNoRl.getLeftText().toString(), textStr, 20, false ), REQUEST_CODE_CARD_NO );
            }
        } );
        remarkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr = "";
                if (!StringUtils.isBlank(remarkContent.getText().toString())) {
                    contentStr = remarkContent.getText().toString();
                }
                // The remark row uses its title view as the label and 300 instead of 20, and the
                // text lands in remarkContent rather than a ContentRelativeLayout.
                startActivityForResult( EditInformationActivity.setOpenEditTextIntent( CreateMemberActivity.this, remarkTitleTv.getText().toString(), contentStr, 300, false ), REQUEST_CODE_REMARK );
            }
        });
    }

    @Override
    protected void initData() {
        genderList = getGenderList();
        genderText = getString( R.string.gender_none );
        birthday = "";

        Intent intent = getIntent();
        // The presence of the extra alone switches to edit mode, so isEdit is true even if the
        // model read back is null, in which case the form stays empty.
        if (intent.hasExtra( "member_model" )) {
            isEdit = true;
            memberModel = (MemberModel) intent.getSerializableExtra( "member_model" );
            if (memberModel != null) {
                showMemberDetail( memberModel );
            }
        }
        if (intent.hasExtra(CREATE_INPUT_TYPE)) {
            inputType = intent.getIntExtra(CREATE_INPUT_TYPE,LIST_TYPE);
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Cancelled or data-less results leave every row unchanged.
        if (data != null && resultCode == RESULT_OK) {

            // Editor replies carry the text under this key; blank text clears the row to "".
            String contentStr = data.getStringExtra( "extra.param.obj.key" );
            if (requestCode == REQUEST_CODE_NAME) {
                nameRl.setRightTextViewText( StringUtils.isBlank( contentStr ) ? "" : contentStr );
            }
            else if (requestCode == REQUEST_CODE_MOBILE_PHONE) {
                mobilePhoneRl.setRightTextViewText( StringUtils.isBlank( contentStr ) ? "" : contentStr );
            }
            else if (requestCode == 161) {
                String name = data.getStringExtra( AddressBookActivity.SCHEDULE_CUSTOMER_NAME );
                String mobile = data.getStringExtra( AddressBookActivity.SCHEDULE_CUSTOMER_MOBILE );
                nameRl.setRightTextViewText( StringUtils.isBlank( name ) ? "" : name );
                mobilePhoneRl.setRightTextViewText( StringUtils.isBlank( mobile ) ? "" : mobile );
            }
            else if (requestCode == REQUEST_CODE_CARD_NO) {
                cardNoRl.setRightTextViewText( StringUtils.isBlank( contentStr ) ? "" : contentStr );
            } else if (requestCode == REQUEST_CODE_REMARK) {
                remarkContent.setText( StringUtils.isBlank( contentStr ) ? "" : contentStr );
            }
        }
    }

    /**
     * Stores the wheel's string as the birthday; unlike showMemberDetail, no weekday is appended
     * to the row.
     */
    WheelViewHelper.SelectCallBack timeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback( String mTimeStr, int selectIndex ) {
            birthday = mTimeStr;
            birthdayRl.setRightTextViewText( birthday );
        }

        @Override
        public void dismissCallBack() {

        }
    };


    WheelViewHelper.SelectCallBack itemCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback( String mTimeStr, int selectIndex ) {
            // Only the picked text is used; selectIndex is ignored.
            showCallBackData( mTimeStr );
        }

        @Override
        public void dismissCallBack() {

        }
    };

    private void showCallBackData( String text ) {
        switch (curTag) {
            case R.id.gender_rl:
                genderText = text;
                genderRl.setRightTextViewText( text );
                break;
        }
    }


    /**
     * Options appear as default, male, female. The server code is later derived from the label in
     * getGenderWithText, not from the ids 1 and 0 given here.
     */
    private List<SingleSelectInfo> getGenderList() {
        SingleSelectInfo faMale = new SingleSelectInfo( getString( R.string.gender_female ), 0, false );
        SingleSelectInfo male = new SingleSelectInfo( getString( R.string.gender_male ), 1, false );
        genderList = new ArrayList<>();
        genderList.add( SingleSelectInfo.mDefaultInfo );
        genderList.add( male );
        genderList.add( faMale );
        return genderList;
    }

    private void showSelectList( List<SingleSelectInfo> selectList, int type, int cell, String curText, WheelViewHelper.SelectCallBack callBack ) {
        // A null or empty list keeps whatever list the wheel already has, so the birthday call
        // does not replace the gender options.
        if (CollectionUtils.isNotEmpty( selectList )) {
            wheelView.setSingleSelectStrings( selectList );
        }
        wheelView.setTime( curText, cell, type );
        wheelView.setCallBack( callBack );
        wheelView.showSelectDialog();
    }


    private void selectContactFromAddressBook() {
        Intent intent = new Intent();
        intent.setClass( this, AddressBookActivity.class );
        intent.putExtra( "extra.param.type.key", 1 );
        startActivityForResult( intent, 161 );
    }

    /**
     * Birthday must arrive as a numeric string; a value that fails to parse is only logged,
     * leaving birthday empty and the row blank.
     */
    private void showMemberDetail( MemberModel model ) {
        if (model != null) {
            nameRl.setRightTextViewText( model.getName() );
            mobilePhoneRl.setRightTextViewText( model.getPhone() );
            genderText = model.getGender_name();
            if (StringUtils.isBlank( genderText )) {
                // Falls back to the "none" label so the gender row and the wheel always have a
                // current text.
                genderText = getResources().getString( R.string.gender_none );
            }
            genderRl.setRightTextViewText( genderText );
            if (!TextUtils.isEmpty( model.getBirthday() )) {
                try {
                    long date = Long.parseLong( model.getBirthday() );
                    birthday = DateUtils.getDoubleDateToStringYMD( date );
                    // Shows the date followed by its weekday, for example "yyyy-MM-dd" plus the
                    // weekday name from DateUtils.dateStringToWeek.
                    birthdayRl.setRightTextViewText( birthday + " " + DateUtils.dateStringToWeek( birthday ) );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cardNoRl.setRightTextViewText( model.getCard_no() );
            remarkContent.setText(model.getNote());
        }

    }

    /**
     * Name is checked before phone, so when both are blank only the name toast appears.
     */
    private boolean checkInput() {
        boolean bResult = false;

        if (StringUtils.isBlank( nameRl.getText() )) {
            ToastUtils.showShort( getResources().getString(R.string.member_no_input_name) );
        }
        else if (StringUtils.isBlank( mobilePhoneRl.getText() )) {
            ToastUtils.showShort( getResources().getString(R.string.member_no_input_mobile_phone) );
        }
        else {
            bResult = true;
        }
        return bResult;
    }

    private Map<String, Object> getParam() {
        Map<String, Object> paramMap = new HashMap<>();
        // Company id from preferences, 0 when none is stored.
        long company_id = (Long) PreferencesUtils.getPreferenceValue( "iworker.company_id", 0L );
        paramMap.put( "company_id", company_id );

        JSONObject model = new JSONObject();
        String msg = nameRl.getText().toString();

        // The id is included only when editing; a create sends a payload without it.
        if (isEdit && memberModel != null) {
            model.put( "id", memberModel.getId() );
        }
        model.put( "name", msg );
        msg = mobilePhoneRl.getText().toString();
        model.put( "phone", msg );

        // Gender is sent only when the label matches male or female; the "none" label gives null
        // and omits both gender and gender_name.
        msg = getGenderWithText( genderRl.getText().toString() );
        if (StringUtils.isNotBlank( msg )) {
            model.put( "gender", msg );
            model.put( "gender_name", genderRl.getText().toString() );
        }
        if (!TextUtils.isEmpty( birthday )) {
            // The parsed time is divided by 1000 and sent as a string, e.g. 946684800000 becomes
            // "946684800".
            long time = DateUtils.getLongDateTime( birthday ) / 1000;
            model.put( "birthday", "" + String.valueOf( time ) );
        }

        model.put( "card_no", cardNoRl.getText().toString() );
        model.put("note",remarkContent.getText().toString());

        // All member fields travel as one JSON string under "data", next to company_id at the top
        // level.
        paramMap.put( "data", model.toJSONString() );
        return paramMap;
    }

    /**
     * Returns "m" or "f" by comparing against the localized labels; any other label yields null.
     */
    private String getGenderWithText( String genderText ) {
        String gender = null;
        if (genderText.equals( getString( R.string.gender_male ) )) {
            gender = "m";
        }
        else if (genderText.equals( getString( R.string.gender_female ) )) {
            gender = "f";
        }
        return gender;
    }


    private void submitMemberDetail( Map<String, Object> paramMap ) {
        NetworkLayerApi.submitMemberInfo( paramMap, new Response.Listener< JSONObject >() {
            @Override
            public void onResponse( JSONObject jsonObject ) {
                // A null body neither succeeds nor shows an error: no result is set and the screen
                // stays open.
                if (jsonObject != null) {
                    setResult(RESULT_OK);
                    ToastUtils.showShort(getResources().getString(R.string.member_info_submit_success));
                    if (inputType == BACK_TYPE) {			  //回传新会员给销售单并关闭；否则同步会员列表
                        Intent intent = new Intent("receiver_action_name_sale");
                        // The new member's id is read from the response "id"; fastjson's
                        // getLongValue yields 0 when it is missing.
                        intent.putExtra( "member_id", jsonObject.getLongValue( "id" ) );
                        intent.putExtra( "member_name", nameRl.getText().toString() );
                        sendBroadcast(intent);
                        finish();
                    }
                    else {
                        jump2MemberList();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError volleyError ) {
                ToastUtils.showNetErrorToast();
            }
        } );
    }

    /**
     * Copies the submitted values onto the edited model, using the same gender and birthday rules
     * as getParam, so the list can update the row from the broadcast.
     */
    private void jump2MemberList() {
        if (isEdit && memberModel != null) {
            memberModel.setName( nameRl.getText().toString() );
            memberModel.setPhone( mobilePhoneRl.getText().toString() );
            String msg = getGenderWithText( genderRl.getText().toString() );
            if (StringUtils.isNotBlank( msg )) {
                memberModel.setGender( msg );
                memberModel.setGender_name( genderRl.getText().toString() );
            }
            // Like getParam, this sets birthday only when one was picked.
            if (!TextUtils.isEmpty( birthday )) {
                memberModel.setBirthday( "" + DateUtils.getLongDateTime( birthday ) / 1000 );
            }
            memberModel.setCard_no( cardNoRl.getText().toString() );
            memberModel.setNote(remarkContent.getText().toString());

        }

        Intent intent = new Intent();
        intent.setAction("com.jw.iworker.sync_list_data_receiver");
        // Edit sends action type 1 with the updated model; create sends type 3 with an empty
        // MemberModel.
        if (isEdit) {
            intent.putExtra( "sync_action_data_obj", memberModel );
            intent.putExtra( "sync_action_type", 1 );
        }
        else {
            intent.putExtra( "sync_action_type", 3);
            intent.putExtra( "sync_action_data_obj", new MemberModel() );
        }
        sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setClass(this,MemberListActivity.class);
        startActivity(intent2);
        finish();
    }
}
