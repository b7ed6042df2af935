/*
 * Drives the out-of-office sign-in screen: it turns a located position, or a server reply listing
 * nearby customers and stores, into the current sign-in place, shows it, and posts a sign-in for
 * it. addressListModel holds that place, and locationToUI is the only method that replaces it; it
 * is fed by getAttendAddressToUi, by refreshState for external users and by the place picker's
 * result. modelsOutSide is the list handed to the adapter: refreshStateOutSide reloads or extends
 * it ten records per request, and a successful sign-in puts the new record at its front. Place
 * type 0 is a plain location, 1 a customer and 5 a store, and it picks the label and the sign-in
 * parameters.
 */
package com.jw.iworker.module.location.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.AttendAddressListHelper;
import com.jw.iworker.db.Helper.AttendSignDetailHelper;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.location.AttendBaseDataUtils;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.location.ui.adapter.AttendAdapter;
import com.jw.iworker.module.location.ui.adapter.AttendOutListAdapter;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendOutsideFragment extends AttendFragment {

    /**
     * True until the first time a non-external user sees the initialised fragment; that first
     * showing loads the current date and refreshes the list, then this is cleared.
     */
    private boolean isFirstStart = true;
    private AttendAddressListModel addressListModel;
    /**
     * Set when WorkerAttendAddress hands out the customer screen intent, so the next time the
     * fragment becomes visible the list is refreshed once and the flag is cleared.
     */
    private boolean isCreateCusReturn;
    /**
     * The records shown by the adapter, newest sign-in first; the same list object is cleared and
     * refilled on a top refresh rather than replaced.
     */
    private ArrayList<AttendSignDetailModel> modelsOutSide;

    public static AttendOutsideFragment newInstance() {

        AttendOutsideFragment fragment = new AttendOutsideFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mWorkAttendLoactIcon.setImageResource(R.mipmap.work_attend_address_icon);
        mWorkAttendLoact.setTextColor(Color.BLACK);
        mStartAttendView.setCurrentAttend("签到",1);
    }

    @Override
    protected AttendAdapter getAttendAdapter() {
        return new AttendOutListAdapter(getActivity());
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mWorkAttendLoactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a place has been resolved; the picker starts from the
                // current place.
                if (addressListModel != null) {
                    Intent intent = new Intent(getAttendActivity(), CreateMyLocationActivity.class);
                    intent.putExtra("attend_state", true);
                    intent.putExtra("mAttendState", 1);
                    intent.putExtra("type", true);
                    intent.putExtra("current_model", addressListModel);
                    intent.putExtra("right_name", "确定");
                    intent.putExtra("closs_phone", true);
                    intent.putExtra("is_external", external);
                    // Request code 12576 is matched in onActivityResult, which builds a new place
                    // from the returned extras.
                    startActivityForResult(intent, 12576);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Each call starts from an empty list, dropping any records already held.
        modelsOutSide = new ArrayList<>();
    }


    @Override
    protected int getFragmentTag() {
        return R.integer.AttendOutsideFragment;
    }

    @Override
    protected void locationToUI(AttendAddressListModel myListModel) {
        // The refresh indicator is stopped first so it ends even when the address must still be
        // looked up.
        disRefreshLocation();
        addressListModel = myListModel;
        // A customer or store place (type 1 or 5) hides the address banner; a plain place (type 0)
        // keeps whatever banner state the caller set.
        if (addressListModel.getType() != 0){
            AttendUiHelper.workerAttendAddressState(mWorkerAttendAddress, 2);
        }
        // Must run after addressListModel is assigned, because getCustomerString reads the type
        // from that field.
        getCustomerString();
        if(TextUtils.isEmpty(myListModel.getName())){
            mWorkAttendLoact.setText("位置");
        }else {
            mWorkAttendLoact.setText(myListModel.getName());
        }

        String address = myListModel.getAddress();
        if(StringUtils.isNotBlank(address)){
            mWorkAttendLoactMessage.setText(address);
        }else{
            mWorkAttendLoactMessage.setText("正在获取位置......");
            // The address is blank, so reverse-geocode the coordinates. The result is applied on
            // the UI thread, only while this model is still the current one. The found address is
            // shown and stored as the model's address; a null result stores an empty address.
            GdLocationUtils.doSearchQueryLocation(getAttendActivity(), new LatLonPoint(myListModel.getLat(),myListModel.getLng()),
                    new GdLocationUtils.LatLonPointCallBack() {
                        @Override
                        public void getLatLonPointAddress(RegeocodeAddress location) {
                            getAttendActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (addressListModel != myListModel) {
                                        return;
                                    }
                                    String s;
                                    if (location == null){
                                        s = "";
                                    }else{
                                        s = location.getFormatAddress() + "附近";
                                        mWorkAttendLoactMessage.setText(s);
                                    }
                                    myListModel.setAddress(s);
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // external is recomputed on every visibility change from the stored user id, so the checks
        // below and the rest of the fragment use the current value.
        external = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        if (!external && isVisibleToUser && isViewInitialized && isFirstStart) {
            // A zero mCurrentShowTime means no date has been chosen yet, so the current time is
            // used.
            timeChangeData(mCurrentShowTime != 0 ? mCurrentShowTime : System.currentTimeMillis());
            mDataListRecycler.onRefresh();
            isFirstStart = false;
        }
        if (isVisibleToUser && isViewInitialized && isCreateCusReturn) {
            mDataListRecycler.onRefresh();
            isCreateCusReturn = false;
        }
    }

    @Override
    public void getAttendAddressToUi(AttendAddressListModel listModel, JSONObject jsonObject) {
        AttendAddressListModel model = null;
        boolean isStore = false;
        // A store is only kept as a candidate here; for non-external users a customer wins. Cases:
        // store [S] with customer [C] gives C as type 1; store [S] with an empty customer array
        // gives S as type 5; a reply without a "customer" key falls through to listModel even when
        // a store was found. External users always fall through.
        if (jsonObject.containsKey("store")&&!external) {
            JSONArray jsonArray = jsonObject.getJSONArray("store");
            if (jsonArray != null && jsonArray.size() > 0) {
                isStore = true;
                model = AttendAddressListHelper.attendAddressListModelWithDic(jsonArray.getJSONObject(0));

            }
        }
        if (jsonObject.containsKey("customer")&&!external) {
            // The type label is made visible whenever the reply carries a "customer" key, even if
            // the array turns out empty.
            mWorkAttendLoactType.setVisibility(View.VISIBLE);
            JSONArray jsonArray = jsonObject.getJSONArray("customer");
            if (jsonArray != null && jsonArray.size() > 0) {
                model =  AttendAddressListHelper.attendAddressListModelWithDic(jsonArray.getJSONObject(0));
                model.setType(1);
                locationToUI(model);
                return;
            }else {
                if (isStore&&model!=null){
                    model.setType(5);
                    locationToUI(model);
                    return;
                }
            }
        }
        // Fallback: the located place becomes a plain type 0 place and the banner is set to state
        // 1. With a null listModel nothing on screen changes.
        if (listModel != null) {
            AttendUiHelper.workerAttendAddressState(mWorkerAttendAddress, 1);
            listModel.setType(0);
            locationToUI(listModel);
        }
    }

    /**
     * Builds the list request. With records present, a top refresh sends since_time 0 and a
     * load-more sends max_time, the last record's date divided by 1000, e.g. 1,234,567,000 gives
     * 1,234,567. With no records neither key is sent. Any exception while reading the adapter is
     * swallowed, leaving only date and count.
     */
    private Map<String, Object> getParam(boolean isTop) {
        Map<String, Object> mParam = new HashMap<>();
        try {
            List data = adapter.getAdapterData();
            if (data != null && data.size() > 0) {
                if (isTop) {
                    if (CollectionUtils.isNotEmpty(data)){
                        mParam.put("since_time", 0);
                    }
                } else {
                    if (CollectionUtils.isNotEmpty(data)){
                        int size = data.size();
                        mParam.put("max_time", DateUtils.mDoubletoLong(((AttendSignDetailModel) data.get(size - 1)).getDate()) / 1000);
                    }
                }
            }
        } catch (Exception e) {
        }
        // The shown day is sent in seconds, and count fixes the page size at 10.
        mParam.put("date", mCurrentShowTime / 1000);
        mParam.put("count",10);
        return mParam;
    }


    @Override
    public void refreshState(final boolean isTop) {
        // The position is only located when the shown day is today; the record list is refreshed
        // in either case.
        boolean notToday = !AttendBaseDataUtils.isToday(mCurrentShowTime);

        if (!notToday) {
            locationUtils.getListModel(new CallBack<AMapLocation>() {
                @Override
                public void callBack(AMapLocation listModel) {
                    // A null location just stops the indicator. Otherwise non-external users ask
                    // the server for nearby places, while external users sign in at the raw
                    // location directly.
                    if (listModel == null) {
                        disRefreshLocation();
                    } else {
                        AttendAddressListModel amapLocationModel = GdLocationUtils.changeAMapLocation(listModel);
                        if (!external) {
                            requestAttendAddress(amapLocationModel);
                        } else {
                            locationToUI(amapLocationModel);
                        }
                    }
                }
            });
        }
        refreshStateOutSide(isTop);
    }

    @Override
    protected void sendsCreateLocation() {
        // The analytics event name is the activity's simple class name with "-1" appended.
        AppAnalyticsUtil.eventAnalytics(getAttendActivity(), getAttendActivity().getClass().getSimpleName() + "-1");
        Map<String, Object> params = new HashMap<>();
        // Nothing is sent and no animation starts unless the place has non-zero lat and lng and a
        // non-null address.
        if (AttendUiHelper.notModelsNull(addressListModel)) {
            params.put("lat", addressListModel.getLat());
            params.put("lng", addressListModel.getLng());
            params.put("address", addressListModel.getAddress());
            String noteMessage = mWorkAttendNoteMessage.getText().toString().trim();
            if (StringUtils.isNotBlank(noteMessage)){
                params.put("remarks", noteMessage);
            }
            long id = addressListModel.getId();
            // A place with an id sends customer_id for type 1 or store_id for type 5 and keeps the
            // plain address; any other type with an id sends neither.
            if (id != 0) {
                int type = addressListModel.getType();
                if (type == 1){
                    params.put("customer_id", id);
                }
                if (type == 5){
                    params.put("store_id", id);
                }
            } else {
                // Without an id the name is folded into the address: name "A" with address "B"
                // gives "A B"; with a blank name a blank address is replaced by a fixed
                // placeholder.
                String name = addressListModel.getName();
                String address = addressListModel.getAddress();
                if (StringUtils.isNotBlank(name)) {
                    params.put("address", name + " " + address);
                } else {
                    if (StringUtils.isBlank(address)) {
                        params.put("address", "未知");
                    } else {
                        params.put("address", address);
                    }
                }
            }
            // The animation starts before the request; an error stops it through stopAnim(true),
            // while success ends through attendFinishInit even if the reply could not be parsed.
            mStartAttendView.startAnim();
            NetworkLayerApi.requestOutSide(params,lPhotoItems, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject o) {
                    if (o != null) {
                        AttendSignDetailModel model = AttendSignDetailHelper.attendSignDetailModelWithDic(o);
                        if (model != null) {
                            // The new record goes to the front unless a record with its id is
                            // already listed; the whole list is then handed to the adapter again.
                            isRepeatModel(modelsOutSide, model, true);
                            model.setHasAnimItem(true);
                            adapter.setData(modelsOutSide, false);
                        }
                    }
                    attendFinishInit();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showNetErrorToast();
                    stopAnim(true);
                }
            });
        }

    }

    @Override
    protected void getDataToUi() {
        // Always reloads from the top, replacing the current records.
        refreshStateOutSide(true);
    }

    private void refreshStateOutSide(final boolean isTop) {
        NetworkLayerApi.requestOutSideLocationList(getParam(isTop), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Both checks can fire for the same reply; they only stop the location indicator.
                if (addressListModel != null) {
                    disRefreshLocation();
                }
                boolean notToady = !AttendBaseDataUtils.isToday(mCurrentShowTime);

                if (notToady) {
                    disRefreshLocation();
                }
                // A top refresh empties the list first, so the reply replaces it; a load-more
                // reply is appended after the existing records.
                if (isTop) {
                    if(modelsOutSide == null){
                        modelsOutSide = new ArrayList<>();
                    }else {
                        modelsOutSide.clear();
                    }
                }
                JSONArray list = jsonObject.getJSONArray("outside_attend_list");
                if (list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject json = (JSONObject) list.get(i);
                        AttendSignDetailModel detailModel = AttendSignDetailHelper.attendSignDetailModelWithDic(json);
                        // Every received record is saved through DbHandler.add, including ones
                        // already in the list and skipped just below.
                        DbHandler.add(detailModel);
                        isRepeatModel(modelsOutSide, detailModel, false);
                    }
                }
                // Called even when no records arrived, so a top refresh with an empty reply clears
                // the display.
                adapter.setData(modelsOutSide, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (addressListModel != null) {
                    disRefreshLocation();
                }
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Maps the current place's type to its label: 1 shows the blue customer label, 5 the red store
     * label, and any other type hides it. addressListModel must be non-null.
     */
    private void getCustomerString() {
        int type = addressListModel.getType();
        if (type == 1) {
            mWorkAttendLoactType.setVisibility(View.VISIBLE);
            mWorkAttendLoactType.setBackgroundResource(R.mipmap.work_attend_blue);
            mWorkAttendLoactType.setText("客户拜访");
        } else if (type == 5) {
            mWorkAttendLoactType.setVisibility(View.VISIBLE);
            mWorkAttendLoactType.setBackgroundResource(R.mipmap.work_attend_red);
            mWorkAttendLoactType.setText("门店地址");
        } else {
            mWorkAttendLoactType.setVisibility(View.GONE);
        }
    }

    @Override
    public Intent WorkerAttendAddress() {
        Intent intent = new Intent();
        intent.setClass(getAttendActivity(), PPCCustomerActivity.class);
        intent.putExtra("extra.param.type.key", 4);
        isCreateCusReturn = true;
        return intent;
    }

    /**
     * Adds detailModel unless an entry with the same id is already present, at the front when
     * isFirst is set and at the end otherwise. The scan is linear, so adding a page of m records
     * to n costs about n·m comparisons. Null entries are skipped in the comparison, so a null
     * detailModel never matches and is added.
     */
    private void isRepeatModel(ArrayList<AttendSignDetailModel> modelsOutSide, AttendSignDetailModel detailModel, boolean isFirst) {
        for (AttendSignDetailModel model : modelsOutSide) {
            if (detailModel != null && model != null) {
                if (detailModel.getId() == model.getId()) {
                    return;
                }
            }
        }
        if (isFirst) {
            modelsOutSide.add(0, detailModel);
        } else {
            modelsOutSide.add(detailModel);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When disRefreshNoNet returns true, handling ends before the result is even checked.
        if (disRefreshNoNet()) {
            return;
        }

        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        if (requestCode == 12576) {
            // The place name comes back under the "status" key. Missing lat or lng default to 0,
            // which makes notModelsNull false and blocks sign-in at that place.
            String name = data.getStringExtra("status");
            String address = data.getStringExtra("address");
            // A missing type falls back to 0, the plain place, so no customer or store label is
            // shown.
            int type = data.getIntExtra("type", 0);
            long id = data.getLongExtra("id", 0);
            AttendAddressListModel listModel = new AttendAddressListModel();
            listModel.setId(id);
            listModel.setName(name);
            listModel.setAddress(address);
            listModel.setLng(data.getDoubleExtra("lng", 0));
            listModel.setLat(data.getDoubleExtra("lat", 0));
            listModel.setType(type);
            locationToUI(listModel);
        }
    }


}
