/*
 * Wraps the AMap SDK for two jobs: one high-accuracy location fix reported through a CallBack, and
 * a reverse geocode from a LatLonPoint to an address. getListModel builds a new client on each
 * call, and that client's listener shuts it down before passing on the result; stopLocation
 * cancels the newest client early. Successful fixes go into a static field that getLastLocation
 * reads, and the static helpers turn a fix into text or an attendance model.
 */
package com.jw.iworker.module.location.ui.serviceLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.widget.BaseWidget.CallBack;

/**
 * 高德定位：单次定位（高精度、带地址），成功的结果记为最近一次位置；
 * 以及根据经纬度反查地址。
 */
public class GdLocationUtils {

    /**
     * 反查地址的结果，找不到时为 null
     */
    public interface LatLonPointCallBack {
        void getLatLonPointAddress(RegeocodeAddress location);
    }

    /**
     * Static, so every instance shares it. It is written only when a fix has error code 0 and
     * stays null until then.
     */
    private static AMapLocation sLastLocation;

    private Context mContext;
    /**
     * Holds the newest client started by getListModel. It is null after that client reports or is
     * stopped.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;

    public GdLocationUtils(Context context) {
        this.mContext = context;
    }

    /**
     * 定位一次，结果（失败时为 null）交给 callBack，之后停止定位
     */
    public void getListModel(final CallBack<AMapLocation> callBack) {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        // 30000 ms, so the network part of a fix may wait up to 30 seconds.
        mLocationOption.setHttpTimeOut(30000);
        // The listener uses this local rather than the field, so it always shuts down its own
        // client even after a later call has replaced mLocationClient.
        final AMapLocationClient client = new AMapLocationClient(mContext.getApplicationContext());
        mLocationClient = client;
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                client.stopLocation();
                client.onDestroy();
                // The field is cleared only if no newer call has replaced it. Otherwise an old fix
                // arriving late would drop the reference to the client that is still running.
                if (mLocationClient == client) {
                    mLocationClient = null;
                }
                // A non-zero error code counts as a failure: the callback gets null and
                // sLastLocation keeps its earlier value.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    sLastLocation = aMapLocation;
                    callBack.callBack(aMapLocation);
                } else {
                    callBack.callBack(null);
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * Acts only on the client in mLocationClient. Once that client has reported, the field is
     * null, so the call does nothing.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public static AMapLocation getLastLocation() {
        return sLastLocation;
    }

    /**
     * 位置的文字说明：地址和经纬度；没有位置时给出提示
     */
    public static String getLocationInfo(AMapLocation location) {
        if (location == null) {
            return "暂无位置信息";
        }
        // A null address gives an empty first line. For example, address A, longitude 116.4 and
        // latitude 39.9 give three lines: A, then the longitude, then the latitude.
        return (location.getAddress() == null ? "" : location.getAddress()) + "\n经度：" + location.getLongitude() + "\n纬度：" + location.getLatitude();
    }

    /**
     * 定位结果转为考勤用的地址模型（当前时间、经纬度、地址）
     */
    public static AttendAddressListModel changeAMapLocation(AMapLocation location) {
        // location must be non-null; getLastLocation is null before the first successful fix, and
        // passing that in throws NullPointerException here.
        AttendAddressListModel model = new AttendAddressListModel();
        model.setLat(location.getLatitude());
        model.setLng(location.getLongitude());
        model.setAddress(location.getAddress());
        model.setName(location.getAddress());
        model.setCurrentTime(System.currentTimeMillis());
        return model;
    }

    /**
     * 经纬度反查地址（200 米范围内）
     */
    public static void doSearchQueryLocation(Context context, LatLonPoint point, final LatLonPointCallBack callBack) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == GeocodeSearch.CODE_SUCCESS && result != null) {
                    callBack.getLatLonPointAddress(result.getRegeocodeAddress());
                } else {
                    callBack.getLatLonPointAddress(null);
                }
            }

            // Only reverse queries are started here, so there is nothing to do in the
            // forward-geocode callback.
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // The answer arrives asynchronously through the listener above. GeocodeSearch.AMAP marks
        // the point as AMap coordinates.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
    }
}
