/*
 * Loads the device's phone contacts on a worker thread, shows them sorted in a list, filters them
 * as the user types, and sends an invitation for the contacts picked in the adapter. initData
 * starts the load. The worker stores the list in the contacts field and posts it to MyHandler,
 * which hands it to notifyDataChanged on the handler's looper, so searching does nothing until
 * that message has arrived. The title's right button runs invite. It cleans the selected phone
 * numbers in place and then builds one of two payloads, chosen by the "type" extra read in
 * initEvent.
 */
package com.jw.iworker.module.invite.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.commons.Contacts;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.invite.ui.adapter.ContactsListAdapter;
import com.jw.iworker.module.invite.ui.bean.Contact;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ContactsNameComparator;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactsListActivity extends BaseActivity {

    private EditText searchEditText;
    private Message message;
    private ContactsListAdapter contactsListAdapter;
    private RecyclerView contactList;
    /**
     * Full contact list filled by the worker thread. It stays null until the load finishes, and
     * notifyDataChanged reorders it in place because the same list object is posted to the
     * handler.
     */
    private List<Contact> contacts;
    /**
     * Taken from the "type" intent extra. A value of 1 selects the outside-member payload and
     * passes true to invitePersonBySelf; any other value selects the company payload.
     */
    private int mType = 0;

    @Override
    protected int getActivityTag() {
        return R.integer.ContactsListActivity;
    }

    @Override
    protected void initView() {
        contactList = findViewById(R.id.recyclerview);
        searchEditText = findViewById(R.id.invite_search);
    }

    @Override
    protected void initEvent() {
        setText(R.string.is_contact_get);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(R.string.is_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                invite();


            }
        });
        mType = getIntent().getIntExtra("type",0);
        contactsListAdapter = new ContactsListAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        contactList.setLayoutManager(mLayoutManager);
        contactList.setAdapter(contactsListAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text replaces the shown rows with the filtered ones, and cleared text
                // hands the whole contacts list back to the adapter. Before the load finishes, the
                // adapter is not cleared and initDataSearch returns at once.
                if (s != null && s.length() > 0) {
                    if (CollectionUtils.isNotEmpty(contacts)) {
                        contactsListAdapter.clearAllData();
                    }
                    initDataSearch(s.toString());
                } else {
                    contactsListAdapter.notifyDataAfterSearch(contacts);
                }
            }
        });

    }

    /**
     * Walks the full "contacts" list and does nothing until the background load has finished. A null
     * name is searched as "" and only its initials part can match.
     */
    private void initDataSearch(String mString) {
        List<Contact> searchContacts = new ArrayList<>();
        if (contacts == null) {
            return;
        }
        for (Contact contact : contacts) {
            String name = "";
            if (contact.getName() != null) {
                name = contact.getName();
            }
            // match against the lower-case pinyin initials followed by the name itself
            String searchName = StringUtils.getChinesModel(name).getFirstLetter().toLowerCase().concat(name);
            if (searchName.contains(mString)) {
                searchContacts.add(contact);
            }
        }
        contactsListAdapter.refreshAfterClear(searchContacts);
    }

    @Override
    protected void initData() {


        // Created here, so it is bound to the looper of the thread running initData; the Runnable
        // only posts to it.
        final MyHandler myHandler = new MyHandler(this);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // The field is written on the worker before the message is sent, so the handler
                // receives this same list object.
                contacts = Contacts.getPhoneContacts(getApplicationContext());
                message = new Message();
                message.obj = contacts;

                myHandler.sendMessage(message);
            }
        };
        new Thread(runnable).start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.contact_invite_layout;
    }


    private void searchListData(String searchField) {
        if (contacts != null && searchField != null) {
            List<Contact> searchContactsResult = new ArrayList<Contact>();
            for (Contact contact : contacts) {
                if (contact.getName().startsWith(searchField)) {
                    searchContactsResult.add(contact);
                }
            }
            notifyDataChanged(searchContactsResult);
        }

    }

    /**
     * getSelectData is read again for each step. Formatting changes those contacts before either
     * payload is built, so both payloads carry the cleaned numbers.
     */
    private void invite() {
        if (CollectionUtils.isEmpty(contactsListAdapter.getSelectData())) {

            ToastUtils.showShort(getResources().getString(R.string.is_show_invite_error));
        } else {
            formatContactTel(contactsListAdapter.getSelectData());
            // Only a success listener is passed; a successful response shows a toast and closes
            // the screen.
            NetworkLayerApi.invitePersonBySelf(this, mType == 1,mType == 1 ?

                            prepareOutSideParams(contactsListAdapter.getSelectData()) :

                            prepareCompanyParams(contactsListAdapter.getSelectData())
                    , new Response.Listener() {

                        @Override
                        public void onResponse(Object response) {
                            ToastUtils.showShort(getString(R.string.is_invite_success));
                            finish();
                        }
                    });
        }

    }

    /**
     * Strips dashes and spaces from each selected number in place, so "12-34 5" becomes "12345".
     */
    private void formatContactTel(List<Contact> selectData) {
        if (selectData != null && selectData.size() > 0) {
            for (int i = 0; i < selectData.size(); i++) {

                String tempMobile = selectData.get(i).getPhoneNumber()
                        .replace("-", "")
                        .replace(" ", "");
                selectData.get(i).setPhoneNumber(tempMobile);

            }
        }
    }

    /**
     * Builds a JSON array string of names when isFlag is true, or phone numbers when it is false,
     * skipping null contacts. Both calls skip the same entries, so the two arrays stay
     * index-aligned, e.g. ["Ann","Bo"] with ["111","222"].
     */
    private String prepareString(List<Contact> contacts, boolean isFlag) {
        JSONArray jsonArray = new JSONArray();
        for (Contact mContact : contacts) {

            if (mContact != null) {
                jsonArray.put(isFlag ? mContact.getName() : mContact.getPhoneNumber());
            }
        }
        return jsonArray.toString();
    }

    /**
     * The company payload puts the numbers under "accounts", the matching names under "names", and
     * the integer 1 under "active".
     */
    private Map<String, Object> prepareCompanyParams(List<Contact> contacts) {
        Map<String, Object> params = new HashMap<>();
        params.put("accounts", prepareString(contacts, false));
        params.put("names", prepareString(contacts, true));
        params.put("active", 1);
        return params;
    }


    private Map<String, Object> prepareOutSideParams(List<Contact> contacts) {
        Map<String, Object> params = new HashMap<>();
        params.put("members", prepareOutString(contacts));
        return params;
    }

    /**
     * Each non-null contact becomes an object with fullname, mobile, user_type 1 and an id equal
     * to the current time in whole seconds. A contact whose object fails to build is left out of
     * the array.
     */
    private String prepareOutString(List<Contact> contacts) {
        JSONArray mDetailArray = new JSONArray();

        for (Contact c : contacts) {
            if (c != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", System.currentTimeMillis() / 1000);
                    json.put("fullname", c.getName());
                    json.put("mobile", c.getPhoneNumber());
                    json.put("user_type",1);
                    mDetailArray.put(json);
                } catch (Exception e) {

                }

            }
        }
        return mDetailArray.toString();
    }


    /**
     * Holds only a weak reference, so a queued message does not keep a finished activity
     * reachable; if the activity has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<ContactsListActivity> mContactsListActivityWeakReference;

        public MyHandler(ContactsListActivity contactsListActivity) {
            mContactsListActivityWeakReference = new WeakReference<>(contactsListActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mContactsListActivityWeakReference != null) {
                ContactsListActivity contactsListActivity = mContactsListActivityWeakReference.get();
                if (contactsListActivity != null) {
                    // msg.obj is the contacts list the worker posted in initData.
                    contactsListActivity.notifyDataChanged((List<Contact>) msg.obj);
                }
            }
        }
    }


    ;

    /**
     * Sorts the given list in place with ContactsNameComparator, keeping the load order if
     * comparing throws. The same list then goes to both refresh and setmAllContack.
     */
    private void notifyDataChanged(List<Contact> contacts) {
        if (contacts != null) {
            try {
                Collections.sort(contacts, new ContactsNameComparator());
            } catch (Exception e) {
                // keep the unsorted order if comparing fails
            }
            contactsListAdapter.refresh(contacts);
            contactsListAdapter.setmAllContack(contacts);
        }
    }

}
