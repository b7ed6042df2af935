/*
 * Lists the device's phone contacts so one can be picked and handed back to the caller.
 * getListData turns ContactUtils results into MobileContact items, and initData gives them with
 * their pinyin first letters to a ContactAdapter. The search box and clear button set the
 * adapter's filter, and the MySideBar letter listener scrolls to the first shown contact with the
 * touched letter. A row tap returns the contact either via EventBus inside the caller's
 * BackResultModel or as activity result extras.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.adapter.ContactAdapter;
import com.jw.iworker.module.ppc.bean.MobileContact;
import com.jw.iworker.util.ContactUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.MySideBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressBookActivity extends BaseActivity implements AdapterView.OnItemClickListener, MySideBar.OnTouchingLetterChangedListener {

    /**
     * Extra keys under which the picked contact's name and mobile are returned when no
     * BackResultModel was supplied.
     */
    public static String SCHEDULE_CUSTOMER_NAME = "schedule_customer_name";
    public static String SCHEDULE_CUSTOMER_MOBILE = "schedule_customer_mobile";

    private ListView mContactLv;
    private EditText mSearchEt;
    private ImageView mSearchClearIv;
    private MySideBar mSidebar;

    protected ArrayList<MobileContact> mAllDataList;
    protected ContactAdapter mAdapter;
    /**
     * Set only when the launching intent carries RETURN_RESULT_MODEL; whether it is present
     * decides how onItemClick hands back the pick.
     */
    private BackResultModel backResultModel;

    @Override
    protected int getActivityTag() {
        return R.integer.AddressBookActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_ppc_contact_listview;
    }

    @Override
    protected void initView() {
        setText("通讯录");
        setLeftDefault();
        mContactLv = (ListView) findViewById(R.id.contact_lv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchClearIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        mSearchEt.setHint(getSearchEtHint());
        mSidebar = (MySideBar) findViewById(R.id.Invite_MySideBar);
        if(getIntent().hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            backResultModel = (BackResultModel) getIntent().getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
    }

    private String getSearchEtHint() {
        return getResources().getString(R.string.is_search_hint);
    }

    @Override
    protected void initEvent() {
        mContactLv.setOnItemClickListener(this);
        // The clear button empties the box and resets the adapter filter to the empty string, the
        // same value afterTextChanged uses for an empty box.
        mSearchClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEt.setText("");
                mAdapter.setFilter("");
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text becomes the filter; empty or null text falls back to the
                // empty filter.
                if (mAdapter != null && s != null && s.length() > 0) {
                    mAdapter.setFilter(s.toString());
                } else {
                    mAdapter.setFilter("");
                }

            }
        });
        mSidebar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    protected void initData() {
        mAllDataList = getListData();
        mAdapter = new ContactAdapter(this);
        // The sidebar lookup reads getFirstLetter from the items the adapter currently shows,
        // so it follows any search filter.
        mAdapter.setData(mAllDataList, mAdapter.initPinyinFirstLetters(mAllDataList));
        mContactLv.setAdapter(mAdapter);
    }

    /**
     * Converts each ContactUtils entry into a MobileContact with name, mobile and the first letter
     * that StringUtils.getChinesModel derives from the name; a null contact list yields an empty
     * list, never null.
     */
    protected ArrayList<MobileContact> getListData() {
        ArrayList<MobileContact> mbl = new ArrayList<>();
        List<ContactUtils.ContactInfo> list = ContactUtils.getMobileContacts(this);
        if (list != null) {
            for (ContactUtils.ContactInfo mc : list) {
                MobileContact mobileContact = new MobileContact();
                mobileContact.setName(mc.contactName);
                mobileContact.setMobile(mc.contactMobile);
                mobileContact.setFirstLetter(StringUtils.getChinesModel(mc.contactName).getFirstLetter());
                mbl.add(mobileContact);
            }
        }
        return mbl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the tapped row of the shown (searched) list
        MobileContact mc = (MobileContact) mAdapter.getItem(position);
        // With a BackResultModel, the pick is wrapped as
        // {"mobile_contacts":{"name":…,"work_mobile":…}}, stored as its post values and posted on
        // EventBus with event code 2; without one, it goes back through setResult with RESULT_OK.
        // Both paths finish the activity.
        if(backResultModel != null){
            JSONObject mobile_contactObject = new JSONObject();
            JSONObject mobile_contact=new JSONObject();
            mobile_contact.put("name",mc.getName());
            mobile_contact.put("work_mobile",mc.getMobile());

            mobile_contactObject.put("mobile_contacts",mobile_contact);
            backResultModel.setPostValues(mobile_contactObject.toJSONString());
            ToolsEventBusModel eventBusModel = new ToolsEventBusModel();
            eventBusModel.setEventCode(2);
            eventBusModel.setEventObject(backResultModel);
            EventBus.getDefault().post(eventBusModel);
            finish();
        }else{
            Intent data = new Intent();
            data.putExtra(SCHEDULE_CUSTOMER_NAME, mc.getName());
            data.putExtra(SCHEDULE_CUSTOMER_MOBILE, mc.getMobile());
            setResult(RESULT_OK, data);
            finish();
        }

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Scans the shown items in order and jumps to the first one whose first letter equals the
        // touched letter, ignoring case. For example, touching "b" with letters A, B, B selects
        // index 1. With no match, index stays -1 and the list does not move.
        int index = -1;
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                MobileContact ms = (MobileContact) mAdapter.getItem(i);
                if (ms.getFirstLetter().equalsIgnoreCase(s)) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                mContactLv.setSelection(index);
            }
        }
    }

}
