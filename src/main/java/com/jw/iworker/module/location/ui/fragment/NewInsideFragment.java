/*
 * Drives the in-office attendance screen. It takes a location fix, converts it and hands it to
 * requestAttendAddress; getAttendAddressToUi then shows either the matching company address or an
 * out-of-range state, and reloads the day's attendance list. The field addressListModel is the
 * shared state: getAttendAddressToUi and locationToUI write it, while the header click and
 * sendInsideAttend read it. Sign-in runs sendsCreateLocation, then an optional early-leave
 * confirmation, then sendInsideAttend, which first re-locates when the stored fix is over six
 * minutes old. A place picked in another screen comes back through onActivityResult, is posted as
 * an outside location, and the view is then reloaded.
 */
package com.jw.iworker.module.location.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.AttendAddressListHelper;
import com.jw.iworker.db.Helper.AttendSignDetailHelper;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.location.AttendBaseDataUtils;
import com.jw.iworker.module.location.bean.AttendBean;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.location.ui.adapter.AttendAdapter;
import com.jw.iworker.module.location.ui.adapter.AttendInListAdapter;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Attendance fragment for signing in at a company address; the views, adapter, locationUtils,
 * lPhotoItems and mCurrentShowTime it uses are inherited from AttendFragment.
 */
public class NewInsideFragment extends AttendFragment {
    /**
     * Address or raw position now shown in the header. It stays null until a fix or response
     * arrives; type 3 marks an in-range company address, and its id and currentTime gate sign-in.
     */
    private AttendAddressListModel addressListModel;

    public static NewInsideFragment newInstance() {
        NewInsideFragment f = new NewInsideFragment();
        return f;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.AttendInsideFragment;
    }

    @Override
    protected AttendAdapter getAttendAdapter() {
        return new AttendInListAdapter(getActivity());
    }

    @Override
    public void initData() {
        // The whole day's records arrive in one response from getDataToUi, so load-more paging is
        // turned off.
        mDataListRecycler.enableLoadMore(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mWorkAttendLoactType.setBackgroundResource(R.mipmap.work_attend_red);
        mWorkAttendLoactType.setText("考勤地址");
        mWorkAttendLoactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until an address is known. The displayed text overrides the
                // model's address so that a reverse-geocoded "nearby" text reaches the detail
                // screen.
                if (addressListModel != null) {
                    Intent intent = new Intent(getAttendActivity(), AttendDetailActivity.class);
                    LocationOneModel jumpAttendDetail = AttendUiHelper.getLocationOneModel(addressListModel);
                    jumpAttendDetail.setAddress(mWorkAttendLoactMessage.getText().toString());
                    intent.putExtra("data", jumpAttendDetail);
                    intent.putExtra(AttendDetailActivity.IS_SHOW_ADDRESS, true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 是否可以定位
     *
     * @param isNew 是否要重新定位
     */
    @Override
    public void refreshState(boolean isNew) {
        boolean isNotToday = !AttendBaseDataUtils.isToday(mCurrentShowTime);
        // Only a fresh refresh while today is shown re-locates; a past date or a non-new call just
        // ends the refresh indicator.
        if (isNotToday || !isNew) {
            disRefreshLocation();
            return;
        }
        // Resets the shown time to now so the later isToday checks and the list request use the
        // current day.
        mCurrentShowTime = System.currentTimeMillis();
        locationUtils.getListModel(new CallBack<AMapLocation>() {
            @Override
            public void callBack(AMapLocation listModel) {
                // A failed fix ends the refresh without asking the server for an address.
                if (listModel == null) {
                    disRefreshLocation();
                    return;
                }
                AttendAddressListModel mapLocation = GdLocationUtils.changeAMapLocation(listModel);
                requestAttendAddress(mapLocation);
            }
        });
    }

    /**
     * 解析地址范围内的新考勤
     */
    @Override
    public void getAttendAddressToUi(AttendAddressListModel listModel, JSONObject response) {
        // The "company" array lists the attendance addresses that cover the position; only its
        // first entry is used.
        JSONArray company = response.getJSONArray("company");
        if (CollectionUtils.isNotEmpty(company)) {
            mWorkAttendLoactType.setVisibility(View.VISIBLE);
            addressListModel = AttendAddressListHelper.attendAddressListModelWithDic(company.getJSONObject(0));
            // Forcing type 3 makes locationToUI take its in-range branch for this address.
            addressListModel.setType(3);
            mStartAttendView.setNoAddressEnable("");
        } else {
            mWorkAttendLoactType.setVisibility(View.GONE);
            // Out of range, the converted position itself is kept, so sendInsideAttend later
            // refuses it unless it carries a non-zero id.
            addressListModel = listModel;
            mStartAttendView.setNoAddressEnable("您不在考勤地址范围内");
        }
        // The list is reloaded before the header is redrawn from the chosen model.
        getDataToUi();
        locationToUI(addressListModel);
    }

    @Override
    protected void locationToUI(AttendAddressListModel myListModel) {
        addressListModel = myListModel;
        // This timestamp is what sendInsideAttend compares against its six-minute limit.
        addressListModel.setCurrentTime(System.currentTimeMillis());
        String address = myListModel.getAddress();
        String name = myListModel.getName();
        if (myListModel.getType() == 3) {//在地址范围内
            AttendUiHelper.workerAttendAddressState(mWorkerAttendAddress, 2);
            mWorkAttendLoactMessage.setText(address);
            mWorkAttendLoactIcon.setImageResource(R.mipmap.work_attend_address_icon);
            mWorkAttendLoact.setTextColor(Color.BLACK);
            // A blank address name falls back to the company name stored in preferences, or to an
            // empty string if none is stored.
            if (TextUtils.isEmpty(name)) {
                String companyName = (String) PreferencesUtils.getPreferenceValue("iworker.company_name", "");
                mWorkAttendLoact.setText(companyName);
            } else {
                mWorkAttendLoact.setText(name);
            }
        } else {

            AttendUiHelper.workerAttendAddressState(mWorkerAttendAddress, 0);
            mWorkAttendLoact.setTextColor(Color.parseColor("#e15025"));
            mWorkAttendLoact.setText(AttendBaseDataUtils.isCompayAddressNull());
            mWorkAttendLoactIcon.setImageResource(R.mipmap.work_attend_not_location);
            // A known address is shown at once; otherwise the coordinates are reverse-geocoded
            // while a placeholder text is displayed.
            if (StringUtils.isNotBlank(address)) {
                mWorkAttendLoactMessage.setText(address);
            } else {
                mWorkAttendLoactMessage.setText("正在获取位置......");
                GdLocationUtils.doSearchQueryLocation(getAttendActivity(), new LatLonPoint(myListModel.getLat(),
                        myListModel.getLng()), new GdLocationUtils.LatLonPointCallBack() {
                    @Override
                    public void getLatLonPointAddress(final RegeocodeAddress location) {
                        // The result is posted to the UI thread before any view is touched. The
                        // text is also written back into addressListModel so the header click
                        // passes it on.
                        getAttendActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String s;
                                // A null geocode result keeps the placeholder text instead of
                                // showing an address.
                                if (location == null) {
                                    s = "正在获取位置......";
                                } else {
                                    s = location.getFormatAddress() + "附近";
                                }
                                mWorkAttendLoactMessage.setText(s);
                                addressListModel.setAddress(s);
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    protected void getDataToUi() {
        // The analytics event name is the activity's simple class name followed by "-0".
        AppAnalyticsUtil.eventAnalytics(getAttendActivity(), getAttendActivity().getClass().getSimpleName() + "-" + 0);
        HashMap<String, Object> params = new HashMap<String, Object>();
        boolean isNotToday = !AttendBaseDataUtils.isToday(mCurrentShowTime);
        if (isNotToday) {
            // search_date is sent only for a past day, in seconds; for example, 1700000000000 ms
            // becomes 1700000000.
            params.put("search_date", mCurrentShowTime / 1000);
        }
        // Missing preferences send 0 for the company and user ids.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        NetworkLayerApi.requestAttendNewList(
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both success and failure stop the refresh indicator; a null body leaves
                        // the list unchanged.
                        disRefreshLocation();
                        if (response == null) return;
                        setAdapterList(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        disRefreshLocation();
                        ToastUtils.showNetErrorToast();
                    }
                }
        );
    }

    private void setAdapterList(JSONObject response) {
        // Used both for the list response and the sign-in response, which share this shape.
        boolean isWorkDay = response.getBooleanValue("is_work_day");
        List<AttendBean> attendBeen = JSONArray.parseArray(response.getString("attend_list"), AttendBean.class);
        if (isWorkDay) {
            boolean isToday = AttendBaseDataUtils.isToday(mCurrentShowTime);
            adapter.setData(attendBeen, false);
            // current_attend is applied only for today with a non-empty list. A past day or an
            // empty list greys the button with the no-rule message.
            if (isToday && CollectionUtils.isNotEmpty(attendBeen)) {
                mStartAttendView.setCurrentAttend(response.getJSONObject("current_attend"));
            } else {
                mStartAttendView.setGrayEnable("您没有考勤规则，请联系系统管理员");
            }
        } else {
            adapter.setData(attendBeen, false);
            // On a non-work day the list is still shown, and the button is set to the check-in
            // text with mode 1.
            mStartAttendView.setCurrentAttend("签到", 1);
        }
    }

    @Override
    protected void sendsCreateLocation() {
        // State 2 asks whether to leave early; only the positive button proceeds, so cancelling
        // sends nothing.
        if (mStartAttendView.getAttendState() == 2) {
            AttendBaseDataUtils.dialogShow(getAttendActivity(),
                    "下班时间未到，您是否要早退？",
                    R.string.is_ensure,
                    R.string.is_cancel,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            mStartAttendView.startAnim();
                            sendInsideAttend();
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            sendInsideAttend();
        }
    }

    private void sendInsideAttend() {
        AppAnalyticsUtil.eventAnalytics(getAttendActivity(), getAttendActivity().getClass().getSimpleName() + "-" + 0);
        Map<String, Object> params = new HashMap<>();
        // A null model or an id of 0, which is the out-of-range case, stops sign-in and ends the
        // animation.
        if (!AttendUiHelper.notModelsNull(addressListModel) || addressListModel.getId() == 0) {
            ToastUtils.showShort("不在考勤地址范围内");
            stopAnim(true);
            return;
        }
        params.put("address_id", addressListModel.getId());
        //判断是否需要在点击时重新定位
        if (System.currentTimeMillis() - addressListModel.getCurrentTime() > 6 * 60 * 1000) {
            mCurrentShowTime = System.currentTimeMillis();
            locationUtils.getListModel(new CallBack<AMapLocation>() {
                @Override
                public void callBack(AMapLocation listModel) {
                    if (listModel == null) {
                        ToastUtils.showShort("获取最新位置信息失败，请下拉重新定位");
                        stopAnim(true);
                        return;
                    }
                    addressListModel.setLat(listModel.getLatitude());
                    addressListModel.setLng(listModel.getLongitude());
                    addressListModel.setCurrentTime(System.currentTimeMillis());
                    sendInsideAttend();
                }
            });
            // params is discarded here; the recursive call builds its own map.
            return;
        }
        params.put("lng", addressListModel.getLng());
        params.put("lat", addressListModel.getLat());
        String trim = mWorkAttendNoteMessage.getText().toString().trim();
        // The note is sent only when it is non-blank after trimming.
        if (StringUtils.isNotBlank(trim)) {
            params.put("remarks", trim);
        }
        mStartAttendView.startAnim();
        // lPhotoItems, the photos held by the parent fragment, are uploaded with the sign-in
        // fields.
        NetworkLayerApi.sendInSideAttendData(params, lPhotoItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A successful response refreshes the list and finishes the attendance flow; a
                // null body only stops the animation.
                if (response != null) {
                    setAdapterList(response);
                    attendFinishInit();
                } else {
                    stopAnim(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the shared ResponseCodeHandler.message contains the sign-in success text, the
                // flow is still finished, but the error toast and stop call still run.
                if (StringUtils.isNotBlank(ResponseCodeHandler.message) && ResponseCodeHandler.message.contains("签到成功")) {
                    attendFinishInit();
                }
                ToastUtils.showNetErrorToast();
                stopAnim(true);
            }
        });
    }

    /**
     * 处理选择的地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and of those only request code 0x145.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 0x145) {
            String name = data.getStringExtra("status");
            String address = data.getStringExtra("address");
            // Missing coordinate extras default to 0.
            double lng = data.getDoubleExtra("lng", 0);
            double lat = data.getDoubleExtra("lat", 0);
            requestOutSideLocation(name, address, lng, lat);
        }
    }

    private void requestOutSideLocation(String name, String address, double lng, double lat) {
        // Cancelling only dismisses the progress dialog; the request already sent carries on.
        final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(getAttendActivity(),
                R.string.create_location,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
        Map<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", address);
        NetworkLayerApi.requestOutSideLocation(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(mMaterialDialog);
                // The dialog is closed first; the UI is then skipped if the body is null or the
                // fragment is no longer attached.
                if (response == null || !isAdded()) return;
                AttendSignDetailModel model = AttendSignDetailHelper.attendSignDetailModelWithDic(response);
                if (model != null) {
                    ToastUtils.showShort("设置成功");
                    AttendUiHelper.workerAttendAddressState(mWorkerAttendAddress, 2);
                    // Reloads the screen for the time currently shown, after a parsed model
                    // confirms success.
                    timeChangeData(mCurrentShowTime);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                PromptManager.dismissDialog(mMaterialDialog);
            }
        });
    }
}
