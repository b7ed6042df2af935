/*
 * Lets the user pick a check-in location on an AMap map, then either posts it to the server or
 * hands it back to the caller. A location fix arrives in onLocationChanged, which builds row 0 of
 * mLocationOptionList, draws a marker, starts a nearby POI search and asks the server for saved
 * company and customer addresses. The POI callback appends its pages to the list, and the server
 * callback inserts its rows after row 0. The selected row is kept in locationOptionModel, which
 * list taps, the marker and the right title button all read. Intent extras read in onCreate decide
 * what that button does: return a result as plain extras or as the model, post a normal check-in,
 * or post a task-flow check-in, each optionally with one photo and a note.
 */
package com.jw.iworker.module.location.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.AttendBaseDataHelper;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.db.model.New.AttendBaseData;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.io.parse.AttendCompanyParse;
import com.jw.iworker.module.location.model.LocationOptionModel;
import com.jw.iworker.module.location.ui.adapter.LocationAdapter;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CreateMyLocationActivity extends BaseLocationActivity implements PoiSearch.OnPoiSearchListener {
    protected int getActivityTag() {
        return R.integer.CreateMyLocationActivity;
    }
    public static final int REQUEST_CODE = 12576;
    /**
     * Extra key under which the MODEL result type returns the chosen LocationOptionModel.
     */
    public static final String RESULT_DATA = "result_data";
    /**
     * Extra key for a ResultDataTpe value, read in onCreate. When a result is returned, it chooses
     * between plain extras (DATA, the default) and the whole model (MODEL).
     */
    public static final String RESULT_TYPE = "result_type";
    /**
     * Extra key for a RequestType. When no result is returned, TASK_FLOW sends the check-in
     * through taskFlowAttend instead of sendsCreateLocation.
     */
    public static final String REQUEST_TYPE = "request_type";
    /**
     * Extra key for the post id. A task-flow check-in is sent only when this id is non-zero, and
     * prepareParams includes it only when it is positive.
     */
    public static final String POST_ID = "request_post_id";
    /**
     * ATTEND_STATE carries a boolean that makes a successful post return RESULT_OK. M_ATTEND_STATE
     * carries an int whose non-zero value sets isShowPoi.
     */
    public static final String ATTEND_STATE = "attend_state";
    public static final String M_ATTEND_STATE = "mAttendState";

    /**
     * Extra key for an AttendAddressListModel. When present, configMap marks that address on the
     * map before any fix arrives.
     */
    public static final String CURRENT_MODEL = "current_model";
    /**
     * Request codes for the camera capture and for the note editor. Both results are handled in
     * onActivityResult.
     */
    public static final int requestcode_takePhoto = 10001;
    public static final int ATTEN_NOTE_KEY = 0xd1;
    /**
     * Timestamp that the staleness check in sendsCreateLocation measures from. It starts at
     * construction and is reset by list taps, by submit taps with no selection, and just before
     * setMapRefresh.
     */
    private long onLoactionTime = System.currentTimeMillis();
    private MapView mapView;
    private AMap mMap;
    private UiSettings mUiSettings;
    private int addrIndex = 0;
    private double lat;
    private double lng;
    private String address;
    private RecyclerView mLocationListRv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText mSearchEt;
    private ImageView mClearReIv;
    private ImageButton mSearchBtn;
    private LocationAdapter mLocationAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<Marker> attendMarker;
    private LinearLayout mRefreshLayout;
    private ImageView mProgressIv;
    private Animation myAnimation_Rotate;
    /**
     * Rows shown by the adapter. Row 0 is the current fix, server addresses are inserted at index
     * 1, and POI pages are appended at the end.
     */
    private List<LocationOptionModel> mLocationOptionList = new ArrayList<LocationOptionModel>();
    /**
     * Scratch list holding the converted rows of the latest POI page before they are appended to
     * mLocationOptionList.
     */
    private List<LocationOptionModel> mPoiItemLoactionData = new ArrayList<LocationOptionModel>();
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private PoiResult poiResult;
    private List<PoiItem> poiItems;
    /**
     * Photos attached to a submission. onActivityResult replaces this with a one-item list, so
     * only the latest shot is kept.
     */
    private List<FileItem> lPhotoItems = new ArrayList<>();
    /**
     * When true, the right button returns the choice to the caller with setResult instead of
     * posting it.
     */
    private boolean shouleResultBack = false;
    private ImageView mCamaraIv;
    /**
     * True while the list shows keyword results. Paging then repeats the keyword; otherwise it
     * pages the blank nearby search.
     */
    private boolean isSearch;
    /**
     * Zero-based POI page number. It is reset to 0 for each new search or fix and incremented by
     * the scroll listener.
     */
    private int currentPage = 0;
    private static final int MAX_ADDR = 3;
    private AtomicBoolean mAttend = new AtomicBoolean(false);
    private ImageView mAttenNoteIv;
    private boolean isToList = false;
    private String mTitleName = "签到地图";
    private String mRightName = "签到";
    /**
     * When true, setTitle keeps the camera and note buttons hidden; otherwise it shows both.
     */
    private Boolean mClossPhone = false;
    private String mAttenNodeStr;
    private AttendAddressListModel addressListModel;
    private long mPostId;
    /**
     * Server time taken from the address-list response and returned as the time extra in DATA
     * results.
     */
    private double workerAttendTime;
    /**
     * Radius in meters of the POI search around the selected point. onCreate replaces it with the
     * stored attend distance when that data is present.
     */
    private int mAttendDistance = 1000;
    /**
     * Set from a non-zero M_ATTEND_STATE; while set, type 3 server addresses are left out of the
     * list.
     */
    private boolean isShowPoi = false;
    /**
     * When true, addComPanyData adds no server addresses at all.
     */
    private boolean isExternal;
    /**
     * Task post id. When non-null it is sent as task_post_id, and when non-blank a successful post
     * returns RESULT_OK instead of opening the list screen.
     */
    private String taskId;
    /**
     * Result shapes and the two posting paths. Both are read from the intent as serializable
     * extras and default to DATA and NORMAL.
     */
    public enum ResultDataTpe{MODEL,DATA};
    public enum RequestType{NORMAL,TASK_FLOW};
    private ResultDataTpe mResultDataTpe = ResultDataTpe.DATA;
    private RequestType mRequestType = RequestType.NORMAL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first stored MyBaseAll row is read, and its attend base data JSON supplies the
        // search radius. If there is no row or no JSON, the 1000 m default stays.
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (myBaseAlls.size() > 0) {
            MyBaseAll myBaseAll = myBaseAlls.get(0);
            if (myBaseAll != null) {
                JSONObject jsonObject = JSON.parseObject(myBaseAll.getAttendBaseData());
                if (jsonObject != null) {
                    AttendBaseData attendBaseData = AttendBaseDataHelper.attendBaseDataWithDic(jsonObject);
                    mAttendDistance = attendBaseData.getAttend_distance();
                }
            }
        }
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate before configMap calls getMap.
        mapView.onCreate(savedInstanceState);

        // All extras are read before configMap, which needs addressListModel, and before setTitle,
        // which needs the button mode and the labels.
        if(getIntent() != null){
            if (getIntent().hasExtra("type")){
                shouleResultBack = getIntent().getBooleanExtra("type",false);
            }
            if (getIntent().hasExtra(RESULT_TYPE)){
                mResultDataTpe = (ResultDataTpe) getIntent().getSerializableExtra(RESULT_TYPE);
            }
            if (getIntent().hasExtra(REQUEST_TYPE)){
                mRequestType = (RequestType) getIntent().getSerializableExtra(REQUEST_TYPE);
            }
            if (getIntent().hasExtra(POST_ID)){
                mPostId = getIntent().getLongExtra(POST_ID,0);
            }
            if (getIntent().hasExtra(ATTEND_STATE)){
                isToList = getIntent().getBooleanExtra("attend_state",false);
            }
            if (getIntent().hasExtra("is_external")){
                isExternal = getIntent().getBooleanExtra("is_external",false);
            }
            if (getIntent().hasExtra(M_ATTEND_STATE)){
                int mAttendState = getIntent().getIntExtra(M_ATTEND_STATE,0);
                isShowPoi = mAttendState != 0;
            }
            if (getIntent().hasExtra(CURRENT_MODEL)){
                addressListModel = (AttendAddressListModel) getIntent().getSerializableExtra(CURRENT_MODEL);
            }
            if (getIntent().hasExtra("title_name")){
                mTitleName = getIntent().getStringExtra("title_name");
            }
            if (getIntent().hasExtra("right_name")){
                // Only the presence of right_name matters here; the label itself comes from the
                // is_sure string resource.
                mRightName = getResources().getString(R.string.is_sure);
            }
            if (getIntent().hasExtra("closs_phone")){
                mClossPhone = getIntent().getBooleanExtra("closs_phone",false);
            }
            if(getIntent().hasExtra("taskId")){
                taskId = getIntent().getStringExtra("taskId");
            }
            // The three extras are read only when all are present. A NumberFormatException stops
            // the parse, so a bad lng leaves lat already parsed and lng at its prior value.
            if(getIntent().hasExtra("lat") && getIntent().hasExtra("lng") && getIntent().hasExtra("address")){
                address = getIntent().getStringExtra("address");
                try {
                    lat = Double.parseDouble(getIntent().getStringExtra("lat"));
                    lng = Double.parseDouble(getIntent().getStringExtra("lng"));
                }catch (NumberFormatException lE){
                }
            }
        }
        // Starts the spinner, sets up the map, and requests a fix whose result arrives in
        // onLocationChanged. The title bar is built after that.
        startLocationProgressView();
        configMap();
        startLocationBase();
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AMap MapView needs each of these lifecycle forwards to manage its rendering and its
        // saved state.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Clears the search state, the chosen location and the list, and restarts location and the
     * spinner, so the next fix rebuilds everything from page 0.
     */
    private void setMapRefresh(){
        currentPage = 0;
        isSearch = false;
        mSearchEt.setText("");
        mAttend.set(false);
        startLocationProgressView();
        mLocationOptionList.clear();
        mLocationAdapter.refreshAfterClear(mLocationOptionList);
        // With the selection cleared, a submit tap before the next fix only shows the no-location
        // toast.
        locationOptionModel = null;
        startLocationBase();
        ToastUtils.showShort("定位存放时间太久刷新一次");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_create_myloactio_layout;
    }

    @Override
    protected void initView() {
        mRefreshLayout = (LinearLayout) findViewById(R.id.map_loading_layout);
        mProgressIv = (ImageView) findViewById(R.id.map_loading_progress_iv);
        mCamaraIv = (ImageView) findViewById(R.id.camara_photo_iv);
        mCamaraIv.setVisibility(View.GONE);
        mAttenNoteIv = (ImageView) findViewById(R.id.atten_note_iv);
        mAttenNoteIv.setVisibility(View.GONE);
        // Rotation animation shared by startLocationProgressView and stopLocationProgressView for
        // the loading spinner.
        myAnimation_Rotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_rotate_self);
        mLocationListRv = (RecyclerView) findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mClearReIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        mSearchBtn = (ImageButton) findViewById(R.id.search_btn);
        mLocationAdapter = new LocationAdapter(getBaseContext());
        mLinearLayoutManager = new LinearLayoutManager(getBaseContext());
        mLocationListRv.setLayoutManager(mLinearLayoutManager);
        mLocationListRv.setAdapter(mLocationAdapter);
    }

    @Override
    protected void initEvent() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputManager(CreateMyLocationActivity.this);
                String searchStr = mSearchEt.getText().toString();
                // Blank text is ignored and the current list stays. A keyword restarts paging at
                // page 0 and marks the list as search results.
                if (StringUtils.isNotBlank(searchStr)){
                    currentPage = 0;
                    isSearch = true;
                    doSearchQuery(searchStr);
                }
            }
        });
        mLocationAdapter.setOnItemClickListener(mRecyclerItemClic);
        mClearReIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a keyword search is shown, clearing the text restarts location from page 0,
                // which rebuilds the list and runs the nearby search without a keyword.
                if(isSearch){
                    mPoiItemLoactionData.clear();
                    currentPage = 0;
                    isSearch = false;
                    startLocationProgressView();
                    startLocationBase();
                }
                mSearchEt.setText("");
            }
        });
        // Tapping the loading area restarts location but keeps the list and the selection until
        // the next fix rebuilds them.
        mRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 0;
                isSearch = false;
                mSearchEt.setText("");
                mAttend.set(false);
                startLocationProgressView();
                startLocationBase();
            }
        });
        mCamaraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured photo comes back in onActivityResult under requestcode_takePhoto.
                getPicFromCapture(requestcode_takePhoto);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is switched off at once. The refreshing state is used by the
                // scroll listener instead, as the flag for a page load in flight.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        mLocationListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging starts only once the list holds at least 30 rows, so a short first result
                // never asks for more.
                if(mLocationOptionList.size() >= 30){
                    // The next page loads only when scrolling stops on the last row and no page is
                    // already loading. setRefreshing(true) marks the load, and onPoiSearched
                    // clears it. Example: with 35 rows and last visible index 34, 34 + 1 == 35, so
                    // page 1 is requested.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                            ((mLinearLayoutManager.findLastVisibleItemPosition() + 1) == mLocationAdapter.getItemCount()) &&
                            !swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(true);
                        currentPage ++;
                        // isSearch chooses between repeating the typed keyword and running the
                        // blank nearby search.
                        if(isSearch){
                            String keySearch = mSearchEt.getText().toString();
                            doSearchQuery(keySearch);
                        }else {
                            doSearchQuery("");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mAttenNoteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the shared text editor with a 30-character limit, pre-filled with the
                // current note. The result comes back under ATTEN_NOTE_KEY.
                intent.putExtra("title", "签到备注");
                if (StringUtils.isNotBlank(mAttenNodeStr)) {
                    intent.putExtra("value", mAttenNodeStr);
                }
                intent.putExtra("input_text_length", 30);
                intent.setClass(CreateMyLocationActivity.this, EditInformationActivity.class);
                startActivityForResult(intent, ATTEN_NOTE_KEY);
            }
        });

    }

    @Override
    protected void initData() {
    }


    /**
     * Maps a saved address onto a row: its name becomes the row's address title and its address
     * becomes the location text.
     */
    private LocationOptionModel getLocationOptionModel(AttendAddressListModel addressListModel) {
        LocationOptionModel model = new LocationOptionModel();
        model.setLat(addressListModel.getLat());
        model.setLng(addressListModel.getLng());
        model.setAddress(addressListModel.getName());
        model.setLocation(addressListModel.getAddress());
        return model;
    }

    /**
     * The selected row. A fix sets it, a list tap replaces it and setMapRefresh clears it;
     * submitting, the marker and the POI search all read it.
     */
    protected LocationOptionModel locationOptionModel;

    /**
     * Clears every map overlay, draws one marker for the given row and opens its info window. With
     * isRefresh true it also starts the blank nearby POI search. If there is no map or no row,
     * nothing is drawn or searched.
     */
    private void addLocationMarkerWithQuery(LocationOptionModel locationOptionModel, final boolean isRefresh) {
        if (mMap != null) {
            mMap.clear();
            attendMarker = addAttendMarker(locationOptionModel);
            if (attendMarker != null) {
                attendMarker.get(0).showInfoWindow();
                if (isRefresh) {
                    doSearchQuery("");
                }
            }
        }
    }

    /**
     * Turns off the zoom controls and the built-in locate button, then animates over 1000 ms to a
     * fixed start view at zoom 1 and tilt 30 until a fix arrives.
     */
    private void configMap() {
        mMap = mapView.getMap();
        mUiSettings = mMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoPosition(0);//设置 logo 的位置，为相对屏幕底部居左
        // 调整到北京市为地图的中心
        CameraPosition cameraPosition = new CameraPosition(new LatLng(39.904030, 116.407525), 1f, 30f, 0f);
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mMap.setMyLocationEnabled(true);
        // A passed-in saved address is marked without a POI search; the later fix replaces that
        // marker.
        if(addressListModel != null){
            addLocationMarkerWithQuery(getLocationOptionModel(addressListModel), false);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix rebuilds the backing list with itself as row 0. A null location only stops the
        // spinner and empties the backing list.
        stopLocationProgressView();

        if (CollectionUtils.isNotEmpty(mLocationOptionList)) {
            mLocationOptionList.clear();
        } else {
            mLocationOptionList = new ArrayList<>();
        }
        mLocationOptionList.clear();

        if (aMapLocation != null) {
            // When the fix has no address, the row gets placeholder text and a reverse geocode.
            // The geocode callback fills in province, city, area and the address line.
            if (StringUtils.isBlank(aMapLocation.getAddress())) {
                locationOptionModel = new LocationOptionModel();
                locationOptionModel.setLat(aMapLocation.getLatitude());
                locationOptionModel.setLng(aMapLocation.getLongitude());
                locationOptionModel.setAddress("位置");
                locationOptionModel.setLocation("正在获取当前位置......");
                locationOptionModel.setCreatedTime(System.currentTimeMillis());
                locationOptionModel.setType(4);
                mLocationOptionList.add(locationOptionModel);// size = 1
                mLocationAdapter.refreshAfterClear(mLocationOptionList);//将第一个位置填充进去
                mLocationAdapter.setSelectData(locationOptionModel);
                mLocationListRv.setAdapter(mLocationAdapter);
                // Started after the row is in the adapter, because the geocode callback writes
                // into adapter row 0.
                doSearchQueryLocation(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

                // Draws the marker and starts the nearby search. The row has no city yet, so this
                // search runs with a blank city.
                addLocationMarkerWithQuery(locationOptionModel,true);

                // Server addresses are requested alongside the search, and their callback inserts
                // them after row 0.
                getMySelfAddress(locationOptionModel.getLng(),locationOptionModel.getLat());
            } else {
                //获取到位置就设置第一条第一个数据
                spliceLocationModel(aMapLocation);
                // In this branch the fix already carries province, city and district, so the POI
                // search is narrowed by city.
                addLocationMarkerWithQuery(locationOptionModel,true);
                getMySelfAddress(locationOptionModel.getLng(),locationOptionModel.getLat());
            }

        }
    }

    /**
     * 设置第一个位置数据信息
     * @param location
     */
    private void spliceLocationModel(AMapLocation location) {
        locationOptionModel = new LocationOptionModel();
        locationOptionModel.setLat(location.getLatitude());
        locationOptionModel.setLng(location.getLongitude());
        locationOptionModel.setProvince(location.getProvince());
        locationOptionModel.setCity(location.getCity());
        locationOptionModel.setArea(location.getDistrict());
        locationOptionModel.setAddress("位置");
        locationOptionModel.setLocation(location.getAddress());
        locationOptionModel.setCreatedTime(System.currentTimeMillis());
        // Type 4 marks the device-fix row. Types 1 and 3 are the ones that add extra ids to the
        // submit parameters.
        locationOptionModel.setType(4);
        mLocationOptionList.add(locationOptionModel);
        mLocationAdapter.refreshAfterClear(mLocationOptionList);//将第一个位置填充进去
        mLocationAdapter.setSelectData(locationOptionModel);
        mLocationListRv.setAdapter(mLocationAdapter);
    }

    /**
     * Returns a one-element marker list, or null when there is no row or no map. Callers read
     * element 0 only after checking for null.
     */
    private List<Marker> addAttendMarker(LocationOptionModel locationOptionModel) {
        List<Marker> myMarkers = null;
        if (locationOptionModel != null && mMap != null) {
            ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
            MarkerOptions markerOpt = new MarkerOptions();
            // A centred anchor places the middle of the icon on the point.
            markerOpt.anchor(0.5f, 0.5f);
            markerOpt.position(new LatLng(locationOptionModel.getLat(), locationOptionModel.getLng()));
            markerOpt.title(locationOptionModel.getAddress());
            String location = locationOptionModel.getDetailAddress();
            // The snippet is the detail address shortened by StringUtils.locationSpliteLen.
            markerOpt.snippet(StringUtils.locationSpliteLen(location));
            markerOpt.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_jw_attend_time));
            markerOptionlst.add(0, markerOpt);
            // The true flag asks AMap to move the camera so the added marker is in view.
            myMarkers = mMap.addMarkers(markerOptionlst, true);
        }
        return myMarkers;
    }


    /**
     * 获取签到列表
     * @param lng
     * @param lat
     */
    private void getMySelfAddress(double lng,double lat) {
        // Skipped when offline. Errors are ignored, so the list then keeps only the fix row and
        // any POI rows.
        if (NetworkUtil.isNetworkConnected(getBaseContext())) {
            NetworkLayerApi.requestAttendAddressList(prepareGetCompanyParamter(lng, lat), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    AttendCompanyParse attendCompanyParse = new AttendCompanyParse();
                    // Parses the response into company and customer entries; addComPanyData merges
                    // them into the list before it is pushed to the adapter.
                    List<AttendCompanyParse.CompanyAndCustomerModel> mAttendList = attendCompanyParse.parseCompanyAndCustomer(response);

                    addComPanyData(mAttendList);
                    // The time field is optional; when it is absent, workerAttendTime keeps its
                    // last value.
                    if (response.containsKey("time")) {
                        workerAttendTime = response.getDoubleValue("time");
                    }
                    mLocationAdapter.refreshAfterClear(mLocationOptionList);
                    mLocationListRv.setAdapter(mLocationAdapter);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError pVolleyError) {
                }
            });
        }
    }

    /**
     * Merges server addresses into mLocationOptionList right after row 0, so later entries end up
     * above earlier ones. Example: a list of [fix] with entries A then B becomes [fix, A] and then
     * [fix, B, A].
     */
    private void addComPanyData(List<AttendCompanyParse.CompanyAndCustomerModel> mAttendList){
        if (CollectionUtils.isNotEmpty(mAttendList) && !isExternal) {
            for (int j = 0; j < mAttendList.size(); j++) {
                AttendCompanyParse.CompanyAndCustomerModel mLocationModle = mAttendList.get(j);
                LocationOptionModel mAttendInfo = new LocationOptionModel();
                mAttendInfo.setId(mLocationModle.getId());
                mAttendInfo.setLat(mLocationModle.getLat());
                mAttendInfo.setLng(mLocationModle.getLng());
                mAttendInfo.setAddress(mLocationModle.getName());
                mAttendInfo.setLocation(mLocationModle.getAddress());
                mAttendInfo.setType(mLocationModle.getType());
                // Type 3 rows are dropped while isShowPoi is set. Into an empty list they are
                // appended instead of inserted.
                if (mLocationModle.getType() == 3) {
                    if (!isShowPoi) {
                        if (mLocationOptionList.size() > 0) {
                            mLocationOptionList.add(1, mAttendInfo);
                        } else {
                            mLocationOptionList.add(mAttendInfo);
                        }
                    }
                } else {
                    // All other types are inserted at index 1 whatever isShowPoi says.
                    mLocationOptionList.add(1, mAttendInfo);
                }
            }
        }
    }


    /**
     * 开始搜索
     */
    private void doSearchQuery(String searchStr) {
        // Runs only when a row is selected. Its city narrows the query, its point centres a circle
        // of mAttendDistance meters, and currentPage picks the page. A blank searchStr lists
        // nearby POIs of the given categories.
        if (locationOptionModel != null || isShowPoi) {
            if (locationOptionModel != null) {
                String city = locationOptionModel.getCity();
                if(city == null){
                    city = "";
                }
                try {
                    String categary = "汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
                            "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|" +
                            "交通设施服务|金融保险服务|单位企业|道路附属设施|地名地址信息|公共设施" ;
                    // The query is kept in a field so onPoiSearched can drop results that belong
                    // to an older query.
                    query = new PoiSearch.Query(searchStr, categary, city);
                    query.setPageSize(40);// 设置每页最多返回多少条poiitem
                    query.setPageNum(currentPage);// 设置查询页码

                    query.setLimitDiscount(false);//优惠
                    query.setLimitGroupbuy(false);//团购

                    poiSearch = new PoiSearch(this, query);
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locationOptionModel.getLat(), locationOptionModel.getLng()), mAttendDistance)); //设置搜索区域
                    poiSearch.searchPOIAsyn();// 异步搜索
                } catch (Exception e){
                    ToastUtils.showShort("未获取到周边地址");
                }
            }
        }
    }

    /**
     * 逆地理编码
     */
    private void doSearchQueryLocation(LatLonPoint latLonPoint){
        // Reverse-geocodes the point within 1000 m. The callback updates adapter row 0 and
        // locationOptionModel together, then redraws the marker without a new POI search.
        if(locationOptionModel != null){
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000f, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                /**
                 * 逆地理编码回调
                 */
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // An rCode of 0 is success, and 27 and 32 get their own toasts. Any other code
                    // also marks row 0 as failed.
                    if (rCode == 0) {
                        if (result != null && result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            RegeocodeAddress location = result.getRegeocodeAddress();
                            if (location != null) {
                                List<LocationOptionModel> data = mLocationAdapter.getData();
                                if(data != null && data.size() > 0){
                                    LocationOptionModel model = data.get(0);
                                    // The formatted address gets a 附近 suffix and replaces the
                                    // placeholder text, in both the row and the selection.
                                    String addressName = location.getFormatAddress() + "附近";
                                    model.setProvince(location.getProvince());
                                    model.setCity(location.getCity());
                                    model.setArea(location.getDistrict());
                                    model.setLocation(addressName);
                                    locationOptionModel.setProvince(location.getProvince());
                                    locationOptionModel.setCity(location.getCity());
                                    locationOptionModel.setArea(location.getDistrict());
                                    locationOptionModel.setLocation(addressName);
                                    mLocationAdapter.notifyDataSetChanged();
                                    addLocationMarkerWithQuery(locationOptionModel,false);
                                }
                            } else {
                                ToastUtils.showShort("当前位置获取失败");
                            }

                        } else {
                            ToastUtils.showShort("当前位置获取失败");
                        }
                    } else {
                        if (rCode == 27) {
                            ToastUtils.showShort("搜索失败,请检查网络连接！");
                        } else if (rCode == 32) {
                            ToastUtils.showShort("key验证无效！");
                        } else {
                            ToastUtils.showShort("当前位置搜索无数据");
                           mLocationAdapter.getData().get(0).setLocation("当前位置获取失败");
                            mLocationAdapter.notifyDataSetChanged();
                        }
                    }
                }

                /**
                 * 地理编码回调
                 */
                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                }
            });
        }

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The loading flag is cleared first, so paging can resume whatever the outcome.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (rCode == 0) {
            // A result whose query does not equal the last query started is ignored, so a slow
            // older page cannot mix into newer results.
            if (result.getQuery().equals(query)) {
                poiResult = result;
                poiItems = poiResult.getPois();
                if(CollectionUtils.isNotEmpty(poiItems)){
                    // The first page of a non-blank keyword replaces the whole list, fix row and
                    // server addresses included. Later pages and a blank keyword append the page,
                    // so paging grows the list.
                    if(StringUtils.isNotBlank(mSearchEt.getText().toString()) && currentPage == 0){
                        mLocationOptionList.clear();
                        ToastUtils.showShort("搜索成功");
                    }
                    // The scratch list holds only this page, so each page is appended once.
                    if(mPoiItemLoactionData != null){
                        mPoiItemLoactionData.clear();
                    }
                    for (PoiItem mPoiItem : poiItems) {
                        LocationOptionModel mLocationOptionModel = onPointChangAttend(mPoiItem);
                        if (mLocationOptionModel != null) {
                            mPoiItemLoactionData.add(mLocationOptionModel);
                        }
                    }
                    mLocationOptionList.addAll(mPoiItemLoactionData);
                    if (mLocationOptionList != null && mLocationAdapter != null) {
                        mLocationAdapter.refreshAfterClear(mLocationOptionList);
                    }else {
                        ToastUtils.showShort("无结果");
                    }

                }else {
                    // An empty page shows a toast only during a keyword search; the blank nearby
                    // search stays silent.
                    if(isSearch){
                        ToastUtils.showShort("搜索无数据");
                    }
                }
            }
        } else {
            // Other error codes show nothing.
            if (rCode == 27) {
                ToastUtils.showShort("搜索失败,请检查网络连接！");
            } else if (rCode == 32) {
                ToastUtils.showShort("key验证无效！");
            }
        }

    }

    /**
     * 内容转换
     *
     * @param mPoiItem
     * @return
     */
    private LocationOptionModel onPointChangAttend(PoiItem mPoiItem) {
        // Turns a POI into a row. The title becomes the address name, the snippet the location
        // text, and province, city and area are copied from the selected row; no type or id is
        // set. A null POI gives an empty row, not null.
        LocationOptionModel mLocationOptionModel = new LocationOptionModel();
        if (mPoiItem != null) {
            mLocationOptionModel.setAddress(mPoiItem.getTitle());
            mLocationOptionModel.setLat(mPoiItem.getLatLonPoint().getLatitude());
            mLocationOptionModel.setLng(mPoiItem.getLatLonPoint().getLongitude());
            mLocationOptionModel.setProvince(locationOptionModel.getProvince());
            String city = locationOptionModel.getCity();
            if(city == null){
                city = "";
            }
            mLocationOptionModel.setCity(city);
            mLocationOptionModel.setArea(locationOptionModel.getArea());
            mLocationOptionModel.setLocation(mPoiItem.getSnippet());

        }
        return mLocationOptionModel;
    }

    /**
     * Spinner shown while waiting for a fix; onLocationChanged stops it.
     */
    private void startLocationProgressView() {
        if (mProgressIv != null) {
            mProgressIv.startAnimation(myAnimation_Rotate);
        }
        if (myAnimation_Rotate != null) {
            myAnimation_Rotate.startNow();
        }
    }

    private void stopLocationProgressView() {
        if (mProgressIv != null) {
            mProgressIv.clearAnimation();
        }
        if (myAnimation_Rotate != null) {
            myAnimation_Rotate.cancel();
        }
    }

    private void setTitle() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightText(mRightName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In result mode nothing is posted. DATA returns the fields as extras, and MODEL
                // returns the whole row with any photo attached. With no selection, the tap only
                // shows a toast and resets the staleness timer.
                if (shouleResultBack) {
                    Intent lIntent = new Intent();
                    if (mResultDataTpe == ResultDataTpe.DATA){
                        if (locationOptionModel == null) {
                            ToastUtils.showShort(getResources().getString(R.string.is_has_no_get_location));
                            onLoactionTime = System.currentTimeMillis();
                            return;
                        }else {
                            lIntent.putExtra("address", locationOptionModel.getDetailAddress());
                            lIntent.putExtra("lat", locationOptionModel.getLat());
                            lIntent.putExtra("lng", locationOptionModel.getLng());
                            lIntent.putExtra("status", locationOptionModel.getAddress());
                            lIntent.putExtra("time", workerAttendTime);
                            lIntent.putExtra("type", locationOptionModel.getType());
                            long id = locationOptionModel.getId();
                            // A zero id is not added to the result.
                            if(id != 0 ){
                                lIntent.putExtra("id", id);
                            }
                        }
                    }else if (mResultDataTpe == ResultDataTpe.MODEL){
                        if (locationOptionModel == null) {
                            ToastUtils.showShort(getResources().getString(R.string.is_has_no_get_location));
                            onLoactionTime = System.currentTimeMillis();
                            return;
                        }else {
                            if (lPhotoItems != null){
                                locationOptionModel.setFileItem(lPhotoItems);
                            }
                            lIntent.putExtra(RESULT_DATA,locationOptionModel);
                        }
                    }
                    if (locationOptionModel == null) {
                        ToastUtils.showShort(getResources().getString(R.string.is_has_no_get_location));
                    }else {
                        setResult(RESULT_OK, lIntent);
                        finish();
                    }
                }else {
                    // Posting mode. NORMAL posts through sendsCreateLocation. TASK_FLOW needs a
                    // non-zero post id and a selection; without them the tap does nothing.
                    if (mRequestType == RequestType.NORMAL){
                        sendsCreateLocation();
                    }else if (mRequestType == RequestType.TASK_FLOW){
                        if ( mPostId != 0  && locationOptionModel != null ){
                            if (lPhotoItems != null){
                                locationOptionModel.setFileItem(lPhotoItems);
                            }
                            taskFlowAttend();
                        }
                    }
                }
            }
        });
        setText(mTitleName);

        // initView hides the camera and note buttons, and they are shown here unless closs_phone
        // was passed as true.
        if (mClossPhone) {
            mCamaraIv.setVisibility(View.GONE);
            mAttenNoteIv.setVisibility(View.GONE);
        } else {
            mCamaraIv.setVisibility(View.VISIBLE);
            mAttenNoteIv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Posts the selection and photos as a task-flow check-in behind a progress dialog. A non-null
     * reply is stored as a MyTaskFlow, and the activity then finishes with RESULT_OK.
     */
    private void taskFlowAttend(){
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_check_data));
        NetworkLayerApi.taskFlowAttend(prepareParams(), lPhotoItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if(response != null){
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(myTaskFlow);
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
               PromptManager.dismissDialog(lMaterialDialog);
               ToastUtils.showShort("提交定位失败");
            }
        });
    }

    /**
     * Builds the task-flow parameters from locationOptionModel, so a row must be selected. The
     * address sent is the name and the detail joined by a comma, and the row type adds a customer
     * id (type 1) or an address id (type 3).
     */
    private Map<String,Object> prepareParams(){
        Map<String, Object> params = new HashMap<>();
        params.put("attend_lng",locationOptionModel.getLng());
        params.put("attend_lat",locationOptionModel.getLat());
        params.put("attend_address",locationOptionModel.getAddress() + "," + locationOptionModel.getDetailAddress());
        if (mPostId > 0){
            params.put("post_id",mPostId);
        }
        if(locationOptionModel.getType() == 1){
            params.put("attend_customer_id", locationOptionModel.getId());
        }else if(locationOptionModel.getType() == 3){
            params.put("attend_address_id", locationOptionModel.getId());
        }
        return params;
    }

    /**
     * A list tap selects the tapped row, resets the staleness timer and moves the marker without a
     * new POI search, so the list stays as it is.
     */
    private RecyclerItemClick mRecyclerItemClic = new RecyclerItemClick() {
        @Override
        public void onItemClick(int position) {
            if (!CollectionUtils.isEmpty(mLocationOptionList)) {
                onLoactionTime = System.currentTimeMillis();
                locationOptionModel = mLocationOptionList.get(position);
                mLocationAdapter.setSelectData(locationOptionModel);
                mLocationAdapter.notifyDataSetChanged();
                addLocationMarkerWithQuery(locationOptionModel,false);
            }
        }
    };


    /**
     * Posts a normal check-in. It needs network and a selection, attaches the photos and the note,
     * and will not post a location older than the limit below.
     */
    private void sendsCreateLocation(){
        if(NetworkUtil.isNetworkConnected(getBaseContext())){
            if(locationOptionModel==null){
                ToastUtils.showShort(getResources().getString(R.string.is_has_no_get_location));
                onLoactionTime = System.currentTimeMillis();
                return;
            }else {
                if (lPhotoItems != null){
                    locationOptionModel.setFileItem(lPhotoItems);
                }
                locationOptionModel.setNode(mAttenNodeStr);
                // 480000 ms is 8 minutes. Example: with a reset at time t and a tap at t + 9 min,
                // 540000 > 480000, so the list and selection are cleared and location restarts
                // instead of posting. The user then taps again after the new fix.
                long miunu = 480000;
                long mCuttertime = System.currentTimeMillis();
                if((mCuttertime - onLoactionTime) > miunu){
                    onLoactionTime = System.currentTimeMillis();
                    setMapRefresh();
                }else {
                    final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(CreateMyLocationActivity.this, R.string.is_create_location, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    NetworkLayerApi.requestLoaction(prepareParamter(locationOptionModel), locationOptionModel.getFileItem(), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            PromptManager.dismissDialog(mMaterialDialog);
                            ToastUtils.showShort("提交定位成功");
                            // Callers that passed attend_state as true or a non-blank task id get
                            // RESULT_OK. Otherwise the location list screen is opened and this one
                            // finishes.
                            if(isToList || StringUtils.isNotBlank(taskId)){
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                Intent intent = new Intent(CreateMyLocationActivity.this, LocationListActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showShort("提交定位失败");
                            PromptManager.dismissDialog(mMaterialDialog);

                        }
                    });
                }
            }
        }else{
            ToastUtils.showShort(getResources().getString(R.string.is_noNetWork));
        }
    }


    /**
     * A null name or detail becomes empty text, so the address is at least a comma. Remarks and
     * task_post_id are sent only when set, and the row type adds a customer_id or address_id.
     */
    private Map<String, Object> prepareParamter(LocationOptionModel locationOptionModel) {
        Map<String, Object> parameterList = new HashMap<String, Object>();
        parameterList.put("lng", locationOptionModel.getLng());
        parameterList.put("lat", locationOptionModel.getLat());
        String address = locationOptionModel.getAddress() == null ? "" : locationOptionModel.getAddress();
        String detailAddress = locationOptionModel.getDetailAddress() == null ? "" : locationOptionModel.getDetailAddress();
        parameterList.put("address", address + "," + detailAddress);
        if(StringUtils.isNotBlank(locationOptionModel.getNode())){
            parameterList.put("remarks", locationOptionModel.getNode());
        }
        if (taskId != null){
            parameterList.put("task_post_id",taskId);
        }
        if(locationOptionModel.getType() == 1){
            parameterList.put("customer_id", locationOptionModel.getId());
        }else if(locationOptionModel.getType() == 3){
            parameterList.put("address_id", locationOptionModel.getId());
        }
        return parameterList;
    }

    /**
     * Only the coordinates are sent to the address-list lookup.
     */
    private Map<String, Object> prepareGetCompanyParamter(double lng,double lat ) {
        Map<String, Object> parameterList = new HashMap<String, Object>();
        parameterList.put("lng", lng);
        parameterList.put("lat", lat);
        return parameterList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the image at tmpPath is decoded at a suitable size. It is rotated by the
        // angle ImageUtils.getBigMapRotation reports when that angle is positive, then wrapped as
        // bytes in a FileItem with a file URI thumbnail.
        if (resultCode == RESULT_OK && requestCode == requestcode_takePhoto) {//拍照
            if (StringUtils.isNotBlank(tmpPath)) {
                File tmpFile = new File(tmpPath);
                int degree = ImageUtils.getBigMapRotation(tmpPath);
                Bitmap mbitmap = null;
                if (degree > 0) {
                    mbitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                } else {
                    mbitmap = ImageUtils.getSuitableBitmap(tmpPath);
                }
                FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mbitmap));
                mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                mFileItem.setmFilePath(tmpPath);
                mFileItem.setType("image");
                mFileItem.setTypeUpdate(0);
                // The preview and the photo list change only when the file exists, and the new
                // list holds just this photo.
                if (tmpFile.exists() && tmpFile.isFile()) {
                    Glide.with(getBaseContext())
                            .load(tmpFile)
                            .asBitmap()
                            .centerCrop()
                            .into(mCamaraIv);
                    lPhotoItems = new ArrayList<>();
                    lPhotoItems.add(mFileItem);
                }
            }
        }

        // Note editor result: the text comes back under extra.param.obj.key, and the note button
        // background shows whether a note is set. A result with no data leaves the note as it was.
        if (data != null && data.getExtras() != null && requestCode == ATTEN_NOTE_KEY) {
            mAttenNodeStr = data.getStringExtra("extra.param.obj.key");
            if (StringUtils.isNotBlank(mAttenNodeStr)) {
                mAttenNoteIv.setBackgroundResource(R.drawable.action_atten_has_note_select);
            } else {
                mAttenNoteIv.setBackgroundResource(R.drawable.action_atten_note_select);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
