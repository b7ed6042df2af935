/*
 * Shows a map of the device's position for a shop visit, plus arrive and leave buttons that stay
 * disabled until a listener is set. The host must call setCreateBundle first, because it creates
 * the map and assigns mMap, and must then pass onResume, onPause and onDestroy on to the MapView.
 * setLocationCallBack, or a tap on the loading area, asks GdLocationUtils for one fix. The fix is
 * converted to an AttendAddressListModel, drawn as a centred marker and passed to the registered
 * callback. getLocationJson later reads the stored locationOptionModel and fetches a new fix when
 * the last one is more than five hours old.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.module.location.model.LocationOptionModel;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

public class CruiseLocationView extends FrameLayout {

    /**
     * Kept so that each location request can build a new GdLocationUtils.
     */
    private Context context;
    /**
     * Null until setCreateBundle runs; marker drawing checks it and draws nothing while it is
     * null.
     */
    private AMap mMap;
    private UiSettings mUiSettings;
    //地图中心位置
    private AttendAddressListModel mapLocation;
    //弹框位置
    private LocationOptionModel locationOptionModel;

    private MapView mapView;
    private LinearLayout mapLoadingLayout;
    private ImageView mapLoadingProgress;

    private LinearLayout arriveStoreLayout;
    private TextView arriveStore;

    private LinearLayout leaveStoreLayout;
    private TextView leaveStore;

    /**
     * Loaded once in init and shared by startLocationProgressView and stopLocationProgressView.
     */
    private Animation myAnimation_Rotate;

    /**
     * Receives each successful fix from refreshLocation; setLocationCallBack sets it and also
     * starts the first fix.
     */
    private CallBack<AttendAddressListModel> locationCallBack;

    //首次定位时间
    private long firstLocationTime;

    public CruiseLocationView(Context context) {
        super(context);
        init(context);
    }

    public CruiseLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CruiseLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before any marker can be drawn. The opening camera is a fixed coordinate at zoom 1,
     * tilt 30 and bearing 0, animated over 1000 ms. The map's own location layer is then turned on
     * in LOCATE mode with its button hidden.
     */
    public void setCreateBundle(Bundle savedInstanceState){
        mapView.onCreate(savedInstanceState);
        mMap = mapView.getMap();
        mUiSettings = mMap.getUiSettings();
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //设置高德地图logo的位置
        mUiSettings.setLogoPosition(0);
        CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.904030, 116.407525), 1, 30, 0);
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition), 1000, null);
        //隐藏定位按钮
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        //定位蓝点效果
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mMap.setMyLocationEnabled(true);
    }

    public void onResume(){
        mapView.onResume();
    }

    public void onPause(){
        mapView.onPause();
    }

    public void onDestroy(){
        mapView.onDestroy();
    }

    /**
     * All three constructors share this step. It inflates the layout into this view and caches its
     * children.
     */
    private void init(Context context){



        myAnimation_Rotate = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_self);
        this.context = context;
        inflate(context,R.layout.cruise_location_view,this);

        mapView = findView(R.id.map);
        mapLoadingLayout = findView(R.id.map_loading_layout);
        mapLoadingProgress = findView(R.id.map_loading_progress_iv);
        //设置手动录制到店按钮
        arriveStoreLayout = findView(R.id.arrive_store_layout);
        arriveStore = findView(R.id.arrive_store);
        // Stays disabled until setArriveTextListener receives a non-null listener.
        arriveStoreLayout.setEnabled(false);
        arriveStore.setEnabled(false);

        //设置手动录制离店时间
        leaveStoreLayout = findView(R.id.leave_store_layout);
        leaveStore = findView(R.id.leave_store);
        leaveStoreLayout.setEnabled(false);
        leaveStore.setEnabled(false);

        // Each tap on the loading area starts a new lookup through refreshLocation.
        mapLoadingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLocation();
            }
        });
    }

    /**
     * 刷新位置
     */
    private void refreshLocation(){
        // Spins the progress icon, then asks a fresh GdLocationUtils for one fix.
        startLocationProgressView();
        GdLocationUtils utils = new GdLocationUtils(context);
        utils.getListModel(new CallBack<AMapLocation>() {
            @Override
            public void callBack(AMapLocation aMapLocation) {
                // The time is stamped before the null check, so even a failed fix resets the
                // five-hour window that getLocationJson measures.
                firstLocationTime = System.currentTimeMillis();
                // The spinner stops whether or not a location came back.
                stopLocationProgressView();
                if (aMapLocation != null){
                    mapLocation = GdLocationUtils.changeAMapLocation(aMapLocation);
                    setMapCenterLocation(mapLocation);
                    if (locationCallBack != null){
                        locationCallBack.callBack(mapLocation);
                    }
                }
            }
        });
    }

    /**
     * Null input is ignored. Otherwise the model is converted and stored in locationOptionModel,
     * which getLocationJson reads later, and then drawn.
     */
    public void setMapCenterLocation(AttendAddressListModel addressListModel){
        if (addressListModel != null){
            locationOptionModel = getLocationOptionModel(addressListModel);
            addLocationMarkerWithQuery(locationOptionModel);
        }

    }

    private void addLocationMarkerWithQuery(LocationOptionModel locationOptionModel){
        if (mMap != null){
            // clear removes every overlay, so only the newest marker stays on the map.
            mMap.clear();
            Marker attendMarker = addAttendMarker(locationOptionModel);
            double lat = locationOptionModel.getLat();
            double lng = locationOptionModel.getLng();
            LatLng latLng = new LatLng(lat, lng);
            // Zoom 17 with tilt 30, animated over 1000 ms, centres the camera on the new point.
            CameraPosition mCameraPosition = new CameraPosition(latLng, 17, 30, 0);
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition),1000,null);
            // Opens the info window so the title and snippet show without a tap.
            attendMarker.showInfoWindow();
        }
    }

    /**
     * Casts to whatever type the caller assigns to. Because T is erased, a type mismatch fails at
     * the caller's assignment, not inside this try. Any exception is printed and then rethrown
     * unchanged.
     */
    protected <T extends View> T findView(int resId) {
        try {
            return (T) findViewById(resId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Copies the coordinates, puts the model's name into address and puts its address into
     * location.
     */
    private LocationOptionModel getLocationOptionModel(AttendAddressListModel addressListModel){
        LocationOptionModel locationOptionModel = new LocationOptionModel();
        locationOptionModel.setLat(addressListModel.getLat());
        locationOptionModel.setLng(addressListModel.getLng());
        locationOptionModel.setAddress(addressListModel.getName());
        locationOptionModel.setLocation(addressListModel.getAddress());
        return locationOptionModel;
    }

    /**
     * Returns null when either the model or the map is missing. The 0.5/0.5 anchor puts the icon's
     * centre on the coordinate.
     */
    private Marker addAttendMarker(LocationOptionModel model) {
        Marker marker = null;
        if (model != null && mMap != null) {
            MarkerOptions markerOpt = new MarkerOptions();
            markerOpt.anchor(0.5f, 0.5f);
            markerOpt.position(new LatLng(model.getLat(), model.getLng()));
            markerOpt.title("位置");
            String location = model.getDetailAddress();
            // The snippet is the detail address after it passes through
            // StringUtils.locationSpliteLen.
            markerOpt.snippet(StringUtils.locationSpliteLen(location));
            markerOpt.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_jw_attend_time));    //设置Marker图标
            marker = mMap.addMarker(markerOpt);

        } else {
            marker = null;
        }
        return marker;
    }

    /**
     * The null checks let this run even when the icon or the animation is absent.
     */
    private void startLocationProgressView() {
        if (mapLoadingProgress != null) {
            mapLoadingProgress.startAnimation(myAnimation_Rotate);
        }
        if (myAnimation_Rotate != null) {
            myAnimation_Rotate.startNow();
        }
    }

    private void stopLocationProgressView() {
        if (mapLoadingProgress != null) {
            mapLoadingProgress.clearAnimation();
        }
        if (myAnimation_Rotate != null) {
            myAnimation_Rotate.cancel();
        }
    }

    /**
     * Registering also calls refreshLocation at once, so the callback fires after the first fix.
     * Each further call starts another fix.
     */
    public void setLocationCallBack(CallBack<AttendAddressListModel> locationCallBack) {
        this.locationCallBack = locationCallBack;
        refreshLocation();
    }

    /**
     * 设置到店监听事件
     * */
    public void setArriveTextListener(OnClickListener listener){
        // The enabled state follows the listener: passing null disables both views and clears the
        // click handler.
        arriveStoreLayout.setEnabled(listener != null);
        arriveStore.setEnabled(listener != null);
        arriveStoreLayout.setOnClickListener(listener);
    }

    /**
     * 设置离店监听事件
     * */
    public void setLeaveTextListener(OnClickListener listener){
        // Same rule as the arrive controls: a null listener disables the controls and clears the
        // handler.
        leaveStoreLayout.setEnabled(listener != null);
        leaveStore.setEnabled(listener != null);
        leaveStoreLayout.setOnClickListener(listener);
    }

    /**
     * Always answers with an object; when a location exists it holds lat, lng and address keys.
     * With no stored location, the callback gets an empty object straight away.
     */
    public void getLocationJson(CallBack<JSONObject> locationCallBack){
        JSONObject jsonObject = new JSONObject();
        if (locationOptionModel != null){
            long lastLocationTime = System.currentTimeMillis();
            //如果时间间隔大于5个小时重新定位一次
            if ((lastLocationTime - firstLocationTime) > (5 * 60 * 60 * 1000)){
                GdLocationUtils locationUtils = new GdLocationUtils(context);
                locationUtils.getListModel(new CallBack<AMapLocation>() {
                    @Override
                    public void callBack(AMapLocation aMapLocation) {
                        JSONObject jsonObject = new JSONObject();
                        // A failed fix still calls back, with an empty object.
                        if (aMapLocation != null){
                            mapLocation = GdLocationUtils.changeAMapLocation(aMapLocation);
                            setMapCenterLocation(mapLocation);
                            // Reads locationOptionModel, which setMapCenterLocation has just
                            // replaced with the new fix.
                            jsonObject.put("lat",locationOptionModel.getLat());
                            jsonObject.put("lng",locationOptionModel.getLng());
                            jsonObject.put("address",locationOptionModel.getDetailAddress());
                        }
                        locationCallBack.callBack(jsonObject);
                    }
                });
                // Returns early because the answer comes asynchronously from the callback above.
                return;
            }
            // Within five hours, the stored location is returned synchronously.
            jsonObject.put("lat",locationOptionModel.getLat());
            jsonObject.put("lng",locationOptionModel.getLng());
            jsonObject.put("address",locationOptionModel.getDetailAddress());
        }
        locationCallBack.callBack(jsonObject);
    }

}
