/*
 * Lets the user pick a place on an AMap map and hands it back to the caller. onCreate reads the
 * intent extras and init wires the map and geocoder. setUpMap then either shows a position passed
 * in the intent or starts base-class locating, whose result arrives in onLocationChanged. Showing
 * a position calls showDetailMap, which moves the camera, drops a marker and starts a nearby POI
 * search; onPoiSearched appends each result page to `attends`, which the adapter lists.
 * `locationOptionModel` is the choice the title's right button returns, and `mCurrentAttendInfo`
 * is the entry the marker shows. setUpMap uses `mLocationAdapter`, so initView must have created
 * it before onCreate reaches init.
 */
package com.jw.iworker.module.location.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.location.model.LocationOptionModel;
import com.jw.iworker.module.location.ui.adapter.LocationAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速自建地图界面
 *
 */
public class CustomerLocationActivity extends BaseLocationActivity implements PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Intent extra keys read in onCreate. TYPE is a boolean that lets the right button return a
     * result, and NEED_NOT_SCREEN_SHOT is a boolean that returns plain extras instead of a map
     * screenshot. For RIGHT_NAME only the key's presence matters, and TITLE_NAME carries the title
     * text.
     */
    public static final String CUSTOMER_LOCATION_TYPE = "type";
    public static final String CUSTOMER_LOCATION_NEED_NOT_SCREEN_SHOT = "need_not_screen_shot";
    public static final String CUSTOMER_LOCATION_RIGHT_NAME = "right_name";
    public static final String CUSTOMER_lOCATION_TITLE_NAME = "title_name";
    private MapView mapView;
    private AMap aMap;
    /**
     * Zoom level applied every time showDetailMap moves the camera.
     */
    private float zoomNum = 18;
    /**
     * Rows shown by the adapter. The current-position entry is put first, and POI result pages are
     * appended after it.
     */
    private List<LocationOptionModel> attends = new ArrayList<LocationOptionModel>();
    private Marker attendMarker;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private final static int MAX_ADDR = 3;
    private String address;
    /**
     * Zero-based POI result page sent with each query. A new keyword search, a relocation or a
     * geocode result resets it to 0, and scrolling to the end of a full list increments it.
     */
    private int addrIndex = 0;
    /**
     * Start coordinates from the intent. setUpMap treats 0 in either one as "no position given".
     */
    private double lat;
    private double lng;
    private UiSettings mUiSettings;
    private LinearLayout mRefreshLayout;
    private ImageView mProgressIv;
    private LocationOptionModel mCurrentAttendInfo;
    private LinearLayoutManager mLinearLayoutManager;
    private LocationAdapter mLocationAdapter;
    private RecyclerView mLocationListRv;
    private ImageView mAttenNoteIv;
    private ImageButton mSearchBtn;
    private EditText mSearchEt;
    private ImageView mCamaraIv;
    /**
     * Raised when a list item is picked. The next onCameraChangeFinish then only lowers it again,
     * so the camera move caused by the pick is not taken as the user dragging the map.
     */
    private AtomicBoolean mAttend = new AtomicBoolean(false);
    private Animation myAnimation_Rotate;
    /**
     * Entry returned by the confirm button. It stays null until an intent position, a location
     * result, a geocode result or an item click sets it.
     */
    private LocationOptionModel locationOptionModel;
    /**
     * Scratch list for one POI page. It is deduplicated there, then appended to `attends`.
     */
    private List<LocationOptionModel> mPoiItemLoactionData = new ArrayList<>();
    private PoiResult poiResult;
    private List<PoiItem> poiItems;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView mClearReIv;
    private String mRightName = "签到";
    private String mTitleName = "签到地图";
    /**
     * The right title button does nothing unless this flag came in as true.
     */
    private boolean shouleResultBack = false;
    private boolean notMapScreenShot = false;
    /**
     * True while the list holds keyword-search results. It decides whether scroll paging repeats
     * the keyword or the nearby search.
     */
    private boolean isSearch;
    private GeocodeSearch geocoderSearch;

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerLocationActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView has to receive each activity lifecycle call; this one passes the saved state
        // so the map can restore itself.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Each extra replaces its field's default only when its key is present.
        if (getIntent() != null) {
            if (getIntent().hasExtra(CUSTOMER_LOCATION_TYPE)) {
                shouleResultBack = getIntent().getBooleanExtra(CUSTOMER_LOCATION_TYPE, false);
            }
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra(CUSTOMER_LOCATION_NEED_NOT_SCREEN_SHOT)) {
                notMapScreenShot = getIntent().getBooleanExtra(CUSTOMER_LOCATION_NEED_NOT_SCREEN_SHOT, false);
            }
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra(CUSTOMER_lOCATION_TITLE_NAME)) {
                mTitleName = getIntent().getStringExtra(CUSTOMER_lOCATION_TITLE_NAME);
            }
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra(CUSTOMER_LOCATION_RIGHT_NAME)) {
                // Only the key's presence is checked: it switches the button text to a string
                // resource, and the extra's value is not read.
                mRightName = getResources().getString(R.string.is_sure);
            }
        }

        if (getIntent() != null) {
            // All three keys must be present for any of them to be used. getDoubleExtra yields 0
            // for a missing value, and setUpMap treats 0 as no position.
            if (getIntent().hasExtra("lat") && getIntent().hasExtra("lng") && getIntent().hasExtra("address")) {
                address = getIntent().getStringExtra("address");
                try {
                    lat = getIntent().getDoubleExtra("lat", 0);
                    lng = getIntent().getDoubleExtra("lng", 0);
                } catch (NumberFormatException e) {
                }
            }
        }
        // Runs after the extras are read, so the overridden title and button text replace the
        // defaults that initView's earlier setTitle call used.
        setTitle();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Gets the map, hides the zoom buttons, and registers this activity for camera and geocode
     * callbacks. Without a MapView only setUpMap runs, and it relies on `aMap`.
     */
    private void init() {
        if (mapView != null) {
            aMap = mapView.getMap();
            geocoderSearch = new GeocodeSearch(this);
            mUiSettings = aMap.getUiSettings();
            // 关闭地图默认控件缩放按钮
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setLogoPosition(2);
            // Camera movements report back in onCameraChange and onCameraChangeFinish, and
            // geocoder replies arrive in onRegeocodeSearched and onGeocodeSearched.
            aMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        setUpMap();
    }

    /**
     * Adds the model unless the list already holds one with an equal address label and exactly
     * equal latitude and longitude. For example, a POI returned twice within one page is kept
     * once. equals is called on the new model's address, so that address must be non-null.
     */
    private void isContainsModelToAdd(List<LocationOptionModel> attends, LocationOptionModel locationOptionModel) {
        for (LocationOptionModel model : attends) {
            if (locationOptionModel.getAddress().equals(model.getAddress()) && locationOptionModel.getLat() == model.getLat() && locationOptionModel.getLng() == model.getLng()) {
                return;
            }
        }
        attends.add(locationOptionModel);
    }

    /**
     * Picks the starting point. If the intent gave a non-blank address and non-zero coordinates,
     * that position becomes the first, selected entry and is shown, which also starts the nearby
     * search. Otherwise, with a network connection, the spinner starts and base-class locating
     * later calls onLocationChanged. Without a network only a toast appears.
     */
    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationType(1);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        if (StringUtils.isNotBlank(address) && lat != 0 && lng != 0) {
            locationOptionModel = new LocationOptionModel();
            locationOptionModel.setLocation(address);
            locationOptionModel.setLat(lat);
            locationOptionModel.setLng(lng);
            // The address field holds the label shown in the row title and marker. The real street
            // text goes into location.
            locationOptionModel.setAddress(getString(R.string.position_tag_text));
            isContainsModelToAdd(attends, locationOptionModel);
            mCurrentAttendInfo = locationOptionModel;
            mLocationAdapter.setSelectData(mCurrentAttendInfo);
            mLocationAdapter.refresh(attends);
            mLocationAdapter.notifyDataSetChanged();
            showDetailMap(locationOptionModel, true);
        } else if (NetworkUtil.isNetworkConnected(getBaseContext())) {
            startLocationProgressView();
            startLocationBase();
        } else {
            ToastUtils.showNetErrorToast();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_create_myloactio_layout;
    }

    @Override
    protected void initView() {
        // Finds the views and sets up the vertical list with dividers and the adapter that renders
        // `attends`. Both camera and note icons start hidden.
        mRefreshLayout = (LinearLayout) findViewById(R.id.map_loading_layout);
        mProgressIv = (ImageView) findViewById(R.id.map_loading_progress_iv);
        mCamaraIv = (ImageView) findViewById(R.id.camara_photo_iv);
        mCamaraIv.setVisibility(View.GONE);
        mAttenNoteIv = (ImageView) findViewById(R.id.atten_note_iv);
        mAttenNoteIv.setVisibility(View.GONE);
        myAnimation_Rotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_rotate_self);
        mLocationListRv = (RecyclerView) findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mClearReIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        mSearchBtn = (ImageButton) findViewById(R.id.search_btn);
        mLocationAdapter = new LocationAdapter(getBaseContext());
        mLinearLayoutManager = new LinearLayoutManager(getBaseContext());
        mLocationListRv.setLayoutManager(mLinearLayoutManager);
        mLocationListRv.addItemDecoration(new DividerItemDecoration(this, 1));
        mLocationListRv.setAdapter(mLocationAdapter);
        setTitle();
    }

    private void setTitle() {
        // Back arrow simply closes the screen without setting a result.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(mRightName, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the result flag is false the right button has no effect. With no chosen
                // entry yet, it only shows a toast.
                if (shouleResultBack) {
                    if (locationOptionModel == null) {
                        ToastUtils.showShort(getResources().getString(R.string.is_has_no_get_location));
                    } else {
                        //不需要截屏
                        if (notMapScreenShot) {
                            // Returns the detail address, the coordinates and the entry's label (a
                            // POI title or the position tag) under "status".
                            Intent lIntent = new Intent();
                            lIntent.putExtra("address", locationOptionModel.getDetailAddress());
                            lIntent.putExtra("lat", locationOptionModel.getLat());
                            lIntent.putExtra("lng", locationOptionModel.getLng());
                            lIntent.putExtra("status", locationOptionModel.getAddress());
                            setResult(RESULT_OK, lIntent);
                            finish();
                        } else {
                            // When the caller passed a BackResultModel under
                            // BaseFormView.RETURN_RESULT_MODEL, the position is serialised to JSON
                            // and posted on EventBus with event code 2 instead of setResult, and
                            // the screen closes.
                            if (getIntent() != null) {
                                BackResultModel backResultModel = (BackResultModel) getIntent().getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
                                if (backResultModel != null) {
                                    try {
                                        JSONObject toolsPositionObj = new JSONObject();
                                        toolsPositionObj.put("province", locationOptionModel.getProvince());
                                        toolsPositionObj.put("city", locationOptionModel.getCity());
                                        // The area/district value is stored under the key
                                        // "country".
                                        toolsPositionObj.put("country", locationOptionModel.getArea());
                                        toolsPositionObj.put("address", spliceAddress(locationOptionModel));
                                        toolsPositionObj.put("full_address", spliceFullAddress(locationOptionModel));
                                        toolsPositionObj.put("lat", locationOptionModel.getLat());
                                        toolsPositionObj.put("lng", locationOptionModel.getLng());
                                        String location = locationOptionModel.getProvince() + locationOptionModel.getCity() + locationOptionModel.getArea();
                                        toolsPositionObj.put("location", location);
                                        backResultModel.setPostValues(toolsPositionObj.toString());
                                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                                        toolsEventBusModel.setEventCode(2);
                                        toolsEventBusModel.setEventObject(backResultModel);
                                        EventBus.getDefault().post(toolsEventBusModel);
                                        finish();
                                        return;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The screenshot arrives asynchronously. The result is set and the
                            // screen closed in getScreenFIle once the bitmap exists.
                            getMapScreenShot();
                        }
                    }

                }
            }
        });
        setText(mTitleName);
    }

    /**
     * 拼装完整的地址
     *
     * @param locationOptionModel
     * @return
     */
    private String spliceFullAddress(LocationOptionModel locationOptionModel) {
        // Region prefix plus spliceAddress's short address. With province "Prov", city "City",
        // area "Area", location "ProvCityAreaRoad 1" and label "Gate", it returns
        // "ProvCityAreaRoad 1Gate".
        String shorAddress;
        if (locationOptionModel == null) {
            return "";
        } else {
            String fullAdress = locationOptionModel.getProvince() + locationOptionModel.getCity() + locationOptionModel.getArea();
            shorAddress = spliceAddress(locationOptionModel);
            return fullAdress + shorAddress;
        }
    }

    /**
     * 拼装详细地址，去除省市区
     *
     * @param locationOptionModel
     * @return
     */
    private String spliceAddress(LocationOptionModel locationOptionModel) {
        // Returns "" for a null model or empty location. Otherwise it removes the first match of
        // each region name, appends the label and deletes the position tag text. Example: location
        // "ProvCityAreaRoad 1" with label "Gate" gives "Road 1Gate". replaceFirst treats each name
        // as a regular expression, and each name must be non-null.
        String shorAddress;
        if (locationOptionModel == null) {
            return "";
        } else {
            //先取全地址
            shorAddress = locationOptionModel.getLocation();
            if (TextUtils.isEmpty(shorAddress)) {
                return "";
            } else {
                //去掉全地址中的省市区名称
                shorAddress = shorAddress.replaceFirst(locationOptionModel.getProvince(), "");
                shorAddress = shorAddress.replaceFirst(locationOptionModel.getCity(), "");
                shorAddress = shorAddress.replaceFirst(locationOptionModel.getArea(), "");
                //把区域去掉的地址再次拼接原有的详细地址
                if (!TextUtils.isEmpty(locationOptionModel.getAddress())) {
                    shorAddress += locationOptionModel.getAddress();
                }
                // Current-position entries carry the tag as their label, so this strips it again.
                // Such an entry yields just the shortened location, e.g. "Road 1".
                shorAddress = shorAddress.replace(getString(R.string.position_tag_text), "");
            }
            return shorAddress;
        }
    }

    public void getMapScreenShot() {
        // Captures the current map view, then hands the bitmap to getScreenFIle, which writes it
        // and returns the result.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                getScreenFIle(bitmap);
            }
        });
    }


    @Override
    protected void initEvent() {
        // Hides the keyboard and ignores blank input. Otherwise it starts a keyword search from
        // page 0, and onPoiSearched replaces the list when that first page arrives.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputManager(CustomerLocationActivity.this);
                String searchStr = mSearchEt.getText().toString();
                if (StringUtils.isNotBlank(searchStr)) {
                    addrIndex = 0;
                    isSearch = true;
                    doSearchQuery(searchStr);
                }
            }
        });
        mLocationAdapter.setOnItemClickListener(mRecyclerItemClic);
        // Tapping the loading area starts over: it clears the search text, the list, the page
        // number and the pick flag, then spins and relocates.
        mRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrIndex = 0;
                isSearch = false;
                mSearchEt.setText("");
                attends.clear();
                mAttend.set(false);
                mLocationAdapter.refresh(attends);
                startLocationProgressView();
                startLocationBase();
            }
        });
        mLocationListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging only applies once the list holds at least 30 rows, the query page size.
                // When scrolling stops with the last row visible and no refresh is running, the
                // next page is requested in the current mode. Example: the position entry plus a
                // full nearby page make 31 rows; scrolling to the end sets `addrIndex` to 1 and
                // fetches nearby page 1.
                if (attends.size() >= 30) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mLinearLayoutManager.findLastVisibleItemPosition() + 1 == mLocationAdapter.getItemCount()
                            && !swipeRefreshLayout.isRefreshing()) {
                        // The refresh spinner doubles as a guard against duplicate page requests,
                        // and onPoiSearched clears it whatever the reply.
                        swipeRefreshLayout.setRefreshing(true);
                        addrIndex++;
                        if (isSearch) {
                            String keySearch = mSearchEt.getText().toString();
                            doSearchQuery(keySearch);
                        } else {
                            doSearchQuery("");
                        }
                    }
                }
            }

        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads nothing. It only shows the spinner, which is hidden
                // after 3000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);
            }
        });
        mClearReIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a shown keyword search is undone: its results and the whole list are
                // dropped, and nearby page 0 is requested. The text is emptied in the same click,
                // before the async reply, so onPoiSearched appends that page instead of clearing.
                if (isSearch) {
                    mPoiItemLoactionData.clear();
                    attends.clear();
                    addrIndex = 0;
                    doSearchQuery("");
                    isSearch = false;
                }
                mSearchEt.setText("");
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the rotating progress animation on the loading icon. stopLocationProgressView undoes
     * it.
     */
    private void startLocationProgressView() {
        if (mProgressIv != null) {
            mProgressIv.startAnimation(myAnimation_Rotate);
        }
        if (myAnimation_Rotate != null) {
            myAnimation_Rotate.startNow();
        }
    }

    /**
     * 记录位置信息
     */
    private void attend(AMapLocation aMapLocation) {
        locationOptionModel = new LocationOptionModel();
        locationOptionModel.setLat(aMapLocation.getLatitude());
        locationOptionModel.setLng(aMapLocation.getLongitude());
        //省
        locationOptionModel.setProvince(aMapLocation.getProvince());
        //城市
        locationOptionModel.setCity(aMapLocation.getCity());
        //获取当前定位结果的区域
        locationOptionModel.setArea(aMapLocation.getDistrict());

        StringBuffer sb = new StringBuffer();
        sb.append(aMapLocation.getAddress());
        String addrStr = sb.toString();
        locationOptionModel.setAddress(getString(R.string.position_tag_text));
        locationOptionModel.setLocation(addrStr);
        locationOptionModel.setCreatedTime(System.currentTimeMillis());
        mCurrentAttendInfo = locationOptionModel;

        if (!attends.contains(locationOptionModel)) {
            isContainsModelToAdd(attends, locationOptionModel);
            mLocationAdapter.refresh(attends);
            mLocationAdapter.notifyDataSetChanged();
            setSelectLocationInfo();
        }
        stopLocationProgressView();
        showDetailMap(locationOptionModel, true);
    }

    private void stopLocationProgressView() {
        // 这里设置停止当前View动画的逻辑，
        if (mProgressIv != null) {
            mProgressIv.clearAnimation();
        }
        if (myAnimation_Rotate != null) {
            myAnimation_Rotate.cancel();
        }
    }

    /**
     * Marks the current entry as the selected row in the list.
     */
    private void setSelectLocationInfo() {
        mLocationAdapter.setSelectData(mCurrentAttendInfo);
        mLocationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        stopLocationProgressView();
        if (aMapLocation != null) {
            // With no address in the result, the list is replaced by one placeholder entry (type
            // 4) while a reverse geocode within 200 m runs. onRegeocodeSearched later fills the
            // entry in place, or the failure branch rewrites its text.
            if (aMapLocation.getAddress() == null) {
                locationOptionModel = new LocationOptionModel();
                locationOptionModel.setLat(aMapLocation.getLatitude());
                locationOptionModel.setLng(aMapLocation.getLongitude());
                locationOptionModel.setAddress(getString(R.string.position_tag_text));
                locationOptionModel.setLocation("正在获取当前位置......");
                locationOptionModel.setCreatedTime(System.currentTimeMillis());
                locationOptionModel.setType(4);
                attends.clear();
                attends.add(locationOptionModel);
                getAddress(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                mCurrentAttendInfo = locationOptionModel;
                mLocationAdapter.setSelectData(mCurrentAttendInfo);
                mLocationAdapter.refresh(attends);
                mLocationAdapter.notifyDataSetChanged();
                showDetailMap(locationOptionModel, true);
            } else {
                attend(aMapLocation);
            }
        }
    }

    /**
     * Clears every map marker, centres the camera on the given model at `zoomNum`, and adds the
     * marker for `mCurrentAttendInfo`, so callers set that field first. Passing true starts a
     * nearby POI search around the point, and item clicks pass false so the list stays. The camera
     * move also triggers onCameraChangeFinish, which compares the target with
     * `mCurrentAttendInfo`.
     */
    private void showDetailMap(LocationOptionModel locationOptionModel, boolean isRefresh) {
        if (aMap != null) {
            LatLng pos = new LatLng(locationOptionModel.getLat(), locationOptionModel.getLng());
            aMap.clear();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, zoomNum));
            attendMarker = addAttendMarker();
            if (attendMarker != null) {
                if (isRefresh) {
                    doSearchQuery("");
                }
            }
        }
    }

    /**
     * Returns null when there is no current entry or map. In that case showDetailMap skips the
     * nearby search.
     */
    private Marker addAttendMarker() {
        if (mCurrentAttendInfo != null && aMap != null) {
            MarkerOptions markerOpt = new MarkerOptions();
            markerOpt.anchor(0.5f, 0.5f);
            markerOpt.position(new LatLng(mCurrentAttendInfo.getLat(), mCurrentAttendInfo.getLng()));
            markerOpt.title(mCurrentAttendInfo.getAddress());
            String location = mCurrentAttendInfo.getDetailAddress();
            // The snippet holds the detail address, shortened by StringUtils.locationSpliteLen;
            // the title holds the entry's label.
            markerOpt.snippet(StringUtils.locationSpliteLen(location));
            markerOpt.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_jw_attend_location_red_logo));
            Marker marker = aMap.addMarker(markerOpt);
            return marker;
        } else {
            return null;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The spinner is cleared before anything else, so a failed or stale reply still releases
        // the paging guard.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (rCode == 0) {
            // Only a reply to the most recent query is used, because doSearchQuery replaces
            // `query` for every request; replies to earlier queries are dropped.
            if (result.getQuery().equals(query)) {
                poiResult = result;
                poiItems = poiResult.getPois();
                if (CollectionUtils.isNotEmpty(poiItems)) {
                    // The first page of a keyword search replaces the whole list. Nearby results and
                    // later search pages are appended, so the current-position entry stays first and
                    // later pages accumulate.
                    if (StringUtils.isNotBlank(mSearchEt.getText().toString()) && addrIndex == 0) {
                        attends.clear();
                        ToastUtils.showShort("搜索成功");
                    }
                    if (mPoiItemLoactionData != null) {
                        mPoiItemLoactionData.clear();
                    }
                    for (PoiItem mPoiItem : poiItems) {
                        LocationOptionModel mLocationOptionModel = onPointChangAttend(mPoiItem);
                        if (mLocationOptionModel != null) {
                            isContainsModelToAdd(mPoiItemLoactionData, mLocationOptionModel);
                        }
                    }
                    // Duplicates are removed only within this page, so a place repeated on a later
                    // page is appended again.
                    attends.addAll(mPoiItemLoactionData);
                    if (attends != null && mLocationAdapter != null) {
                        mLocationAdapter.refresh(attends);
                    } else {
                        ToastUtils.showShort("无结果");
                    }
                } else {
                    // An empty page gets a toast only in keyword-search mode; empty nearby pages
                    // pass silently.
                    if (isSearch) {
                        ToastUtils.showShort("搜索无数据");
                    }
                }
            }
        } else if (rCode == 27) {
            ToastUtils.showShort("搜索失败,请检查网络连接！");
        } else if (rCode == 32) {
            ToastUtils.showShort("key验证无效！");
        }
    }

    /**
     * 当地图中心点改变时收到此回调
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }
    /**
     * 逆地址解析
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Reverse geocodes the point within a 200 m range in AMap coordinates. The reply goes to
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 地图中心点改变结束后收到此回调
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // After an item pick this callback only lowers the flag, keeping the list. Otherwise it
        // compares the new centre with the current entry, and any difference at all in either
        // double means the user moved the map.
        if (mAttend.get()) {
            mAttend.set(false);
        } else {
            if (mCurrentAttendInfo != null && cameraPosition != null) {
                if (cameraPosition.target.latitude != mCurrentAttendInfo.getLat()
                        || cameraPosition.target.longitude != mCurrentAttendInfo.getLng()) {
                    // The list is emptied and the new centre reverse-geocoded. onRegeocodeSearched
                    // then moves the current entry object itself to that point.
                    attends.clear();
                    mLocationAdapter.refresh(attends);
                    getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                    LocationOptionModel locationOptionModel = new LocationOptionModel();
                    locationOptionModel.setLat(cameraPosition.target.latitude);
                    locationOptionModel.setLng(cameraPosition.target.longitude);
                }
            }
        }
    }

    /**
     * 逆地址回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Rewrites `mCurrentAttendInfo` in place, so it must be non-null, and whatever row it
        // refers to changes with it. It takes the queried point, the region names and the
        // formatted address with a "nearby" suffix, becomes the returned entry, leaves the list
        // holding just it at page 0, and showDetailMap starts the nearby search.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String mCity = result.getRegeocodeAddress().getCity();
                String mProvince = result.getRegeocodeAddress().getProvince();
                String mCityArea = result.getRegeocodeAddress().getDistrict();
                String mDiscriptionAddress = result.getRegeocodeAddress().getFormatAddress();
                if (StringUtils.isNotBlank(mDiscriptionAddress)) {
                    mCurrentAttendInfo.setLat(result.getRegeocodeQuery().getPoint().getLatitude());
                    mCurrentAttendInfo.setLng(result.getRegeocodeQuery().getPoint().getLongitude());
                    mCurrentAttendInfo.setAddress(getString(R.string.position_tag_text));
                    mCurrentAttendInfo.setCity(mCity);
                    mCurrentAttendInfo.setArea(mCityArea);
                    mCurrentAttendInfo.setProvince(mProvince);
                    mCurrentAttendInfo.setLocation(mDiscriptionAddress + "附近");
                    locationOptionModel = mCurrentAttendInfo;
                    attends.clear();
                    mPoiItemLoactionData.clear();
                    addrIndex = 0;
                    attends.add(locationOptionModel);
                    showDetailMap(mCurrentAttendInfo, true);
                }
            }
        } else if (rCode == 27) {
            ToastUtils.showShort("搜索失败,请检查网络连接！");
        } else if (rCode == 32) {
            ToastUtils.showShort("key验证无效！");
        } else {
            // Other failure codes rewrite the first listed row's text to a failure message. That
            // row is normally the placeholder made in onLocationChanged.
            ToastUtils.showShort("当前位置搜索无数据");
            if (CollectionUtils.isNotEmpty(mLocationAdapter.getData())) {
                LocationOptionModel locationOptionModel = mLocationAdapter.getData().get(0);
                locationOptionModel.setLocation("当前位置获取失败");
            }
            mLocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Takes the first geocoded address and updates the current entry the same way as the
        // reverse geocode, without the suffix. showDetailMap already issues a nearby search and
        // the call after it issues another; only the second one's reply matches `query`, so the
        // first is dropped.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                String mCity = address.getCity();
                String mProvince = address.getProvince();
                String mCityArea = address.getDistrict();
                String mDiscriptionAddress = address.getFormatAddress();
                if (StringUtils.isNotBlank(mDiscriptionAddress)) {
                    mCurrentAttendInfo.setLat(address.getLatLonPoint().getLatitude());
                    mCurrentAttendInfo.setLng(address.getLatLonPoint().getLongitude());
                    mCurrentAttendInfo.setAddress(getString(R.string.position_tag_text));
                    mCurrentAttendInfo.setCity(mCity);
                    mCurrentAttendInfo.setArea(mCityArea);
                    mCurrentAttendInfo.setProvince(mProvince);
                    mCurrentAttendInfo.setLocation(mDiscriptionAddress);
                    locationOptionModel = mCurrentAttendInfo;
                    attends.clear();
                    mPoiItemLoactionData.clear();
                    addrIndex = 0;
                    attends.add(locationOptionModel);
                    showDetailMap(mCurrentAttendInfo, true);
                }
                doSearchQuery("");
            } else {
                ToastUtils.showShort("没有结果!");
            }
        } else if (rCode == 27) {
            ToastUtils.showShort("网络异常!");
        } else {
            ToastUtils.showShort("搜索异常!");
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String searchStr) {//每个地点周围的搜索 第一个参数是查询字符串，第二个参数是查询类型，第三个参数表示POI搜索区域（空字符串代表全国）
        // Nothing is sent while there is no current entry. The query uses the category list split
        // by "|", 30 results per page, and page `addrIndex`.
        if (mCurrentAttendInfo != null) {
            String categary = "汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|单位企业|道路附属设施|地名地址信息|公共设施";
            // Saved in the field so onPoiSearched can tell this reply from those of older queries.
            query = new PoiSearch.Query(searchStr, categary, "");
            query.setPageSize(30);// 设置每页最多返回多少条poiitem
            query.setPageNum(addrIndex);//设置查询页码
            query.setLimitDiscount(false);
            query.setLimitGroupbuy(false);

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // An empty keyword means a nearby search: it is bounded around `locationOptionModel`
            // with radius Integer.MAX_VALUE. Keyword searches get no bound.
            if (TextUtils.isEmpty(searchStr)) {
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locationOptionModel.getLat(), locationOptionModel.getLng()), Integer.MAX_VALUE, false));//第二个参数表示poi搜索半径，单位是米
            }
            poiSearch.searchPOIAsyn();

        }
    }

    /**
     * Maps a POI to a list entry. The title becomes the label, the snippet becomes the location,
     * and the district name becomes the area. A null item yields an empty model, never null.
     */
    private LocationOptionModel onPointChangAttend(PoiItem mPoiItem) {
        LocationOptionModel mLocationOptionModel = new LocationOptionModel();
        if (mPoiItem != null) {
            mLocationOptionModel.setAddress(mPoiItem.getTitle());
            mLocationOptionModel.setLat(mPoiItem.getLatLonPoint().getLatitude());
            mLocationOptionModel.setLng(mPoiItem.getLatLonPoint().getLongitude());
            mLocationOptionModel.setProvince(mPoiItem.getProvinceName());
            //部分城市返回cityName为null
            String city = mPoiItem.getCityName();
            if (city == null) {
                // spliceAddress calls replaceFirst with the city, so it must not be null.
                city = "";
            }
            mLocationOptionModel.setCity(city);
            mLocationOptionModel.setArea(mPoiItem.getAdName());
            mLocationOptionModel.setLocation(mPoiItem.getSnippet());
        }
        return mLocationOptionModel;
    }


    /**
     * Writes the bitmap as a PNG named by the current time (pattern yyyyMMddHHmmss) in a "screen"
     * folder under FileUtils.BASE_DISK_IMAGE_DIR. It describes the file in a FileItem and returns
     * the same extras as the no-screenshot path plus "file". If the file cannot be opened, only
     * the stack trace is printed and the screen stays open.
     */
    private void getScreenFIle(Bitmap bitmap) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            String mScreenUrl = FileUtils.BASE_DISK_IMAGE_DIR + File.separator + "screen";
            File file = new File(mScreenUrl);
            if (!file.exists()) {
                // The app's folder on the card may not be there yet (a new install): the whole path
                // is made. A failure shows up as FileNotFoundException below, and then no result is set.
                file.mkdirs();
            }
            File childFile = new File(mScreenUrl, sdf.format(new Date()) + ".png");
            FileOutputStream fos = new FileOutputStream(childFile);
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileItem fileItem = new FileItem();
            fileItem.setUrl(childFile.getAbsolutePath());
            if ("iWorker".equals(childFile.getName())) {
                fileItem.setId(Integer.MAX_VALUE);
            }
            fileItem.setName(childFile.getName());
            fileItem.setIsFileType(0);
            fileItem.setLastUpdateTime(childFile.lastModified());
            fileItem.setFileSize(childFile.length());
            Intent lIntent = new Intent();
            lIntent.putExtra("address", locationOptionModel.getDetailAddress());
            lIntent.putExtra("lat", locationOptionModel.getLat());
            lIntent.putExtra("lng", locationOptionModel.getLng());
            lIntent.putExtra("status", locationOptionModel.getAddress());
            if (fileItem != null) {
                lIntent.putExtra("file", fileItem);
            }
            setResult(RESULT_OK, lIntent);
            finish();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    private RecyclerItemClick mRecyclerItemClic = new RecyclerItemClick() {
        @Override
        public void onItemClick(int position) {
            // A position outside the list keeps the previous entry but still re-centres on it.
            // showDetailMap gets false so the list is kept, and mAttend makes the next
            // camera-finish callback only reset the flag.
            if (!CollectionUtils.isEmpty(attends)) {
                if (position >= 0 && position < attends.size()) {
                    locationOptionModel = attends.get(position);
                }

                mCurrentAttendInfo = locationOptionModel;
                showDetailMap(locationOptionModel, false);
                mAttend.set(true);
                mLocationAdapter.setSelectData(locationOptionModel);
                mLocationAdapter.notifyDataSetChanged();
            }

        }
    };

}
