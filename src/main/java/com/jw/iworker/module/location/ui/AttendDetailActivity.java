/*
 * Shows a map of one sign-in, customer or task location, or a numbered, line-connected trail of
 * sign-ins. onCreate creates the MapView first and then calls init, which reads the intent extras
 * and picks either the single-marker or the trail drawing path. init also sets the title, the
 * top-right button and the thumbnail. In trail mode, marker clicks and map clicks toggle info
 * windows together with the photo and remark views, and they share mCurrentMarker and
 * mLocationOneModel. Each lifecycle callback is forwarded to the MapView.
 */
package com.jw.iworker.module.location.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.AttendSignDetailHelper;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class AttendDetailActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    /**
     * When this extra equals 1, init reads the sign-in list from the bundle extra "mAttendModels"
     * and the trail view is drawn instead of a single marker.
     */
    public static final String M_ATTEND_STATE = "mAttendState";
    /**
     * Read into isNoShowRight. True suppresses the related-task button.
     */
    public static String SHOW_RIGHT_VIEW = "show_right_view";
    //是否是任务地址
    public static String IS_TASK_ADDRESS = "is_task_address";
    /**
     * When true, addAttendMarker replaces whatever snippet it built with the address text alone.
     */
    public static String IS_SHOW_ADDRESS = "is_show_address";

    public AMap mMap;
    private MapView mapView;
    private Marker attendMarker;
    private TextView mRemarkTv;
    private ImageView mCamaraIv;
    private boolean isNoShowRight = false;
    private boolean isTaskAddress = false;
    private boolean isShowAddress;

    /**
     * The record being shown. onMarkerClick replaces it with the clicked sign-in, so the photo
     * opened by initEvent follows the last clicked marker.
     */
    protected LocationOneModel mLocationOneModel;
    private boolean isCustomerLocation; //是否是客户定位
    /**
     * Read from "extra.param.type.key". addAttendMarker shows the time line only when this is 0,
     * negative or 2.
     */
    private int mViewType ;
    /**
     * From the "location_type" extra. A value of 1 adds the navigation button.
     */
    private int mLocationType = 0;
    private ArrayList<AttendSignDetailModel> mAttendModels = null;
    @Override
    protected int getActivityTag() {
        return R.integer.AttendDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_location_view_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.attend_MapView);
        // The MapView must receive onCreate before getMap is called, and init needs mMap to draw.
        mapView.onCreate(savedInstanceState);
        if (mMap == null) {
            mMap = mapView.getMap();
        }
        init();

    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCamaraIv = (ImageView)findViewById(R.id.camara_photo_iv);
        mRemarkTv = (TextView)findViewById(R.id.attend_remarks_tv);
    }

    @Override
    protected void initEvent() {
        // Opens ImageShowActivity with the original picture URL as a one-element array at position
        // 0. Nothing happens when there is no model or no original picture.
        mCamaraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击查看图片
                if(null!=mLocationOneModel&&mLocationOneModel.getOriginal_pic()!=null){
                    String mUrlString = mLocationOneModel.getOriginal_pic();
                    String[] str = {mUrlString};
                    Intent intent = new Intent(AttendDetailActivity.this,
                            ImageShowActivity.class);
                    intent.putExtra("url",str);
                    intent.putExtra("position",0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @SuppressWarnings("deprecation")
    private void init() {
        // Every flag is read before the show methods run, because addAttendMarker reads
        // isTaskAddress, isShowAddress, isCustomerLocation and mViewType. Any exception, such as
        // getExtras returning null, is only printed, and the screen stays open with whatever was
        // drawn.
        try {
            Intent intent = getIntent();
            if (intent.hasExtra(SHOW_RIGHT_VIEW)) {
                isNoShowRight = intent.getBooleanExtra(SHOW_RIGHT_VIEW, false);
            }
            if (intent.hasExtra(IS_TASK_ADDRESS)) {
                isTaskAddress = intent.getBooleanExtra(IS_TASK_ADDRESS, false);
            }if (intent.hasExtra(IS_SHOW_ADDRESS)) {
                isShowAddress = intent.getBooleanExtra(IS_SHOW_ADDRESS, false);
            }
            if(intent.hasExtra(M_ATTEND_STATE)){
                int intExtra = intent.getIntExtra(M_ATTEND_STATE, -1);
                if(intExtra == 1){
                   mAttendModels = (ArrayList<AttendSignDetailModel>) intent.getBundleExtra("mAttendModels").getSerializable("mAttendModels");
                }
            }
            mLocationOneModel = (LocationOneModel)intent.getExtras().get("data");
            mViewType = intent.getExtras().getInt("extra.param.type.key");
            isCustomerLocation = intent.getExtras().getBoolean("extra.param.type1.key");
            if (null!=mLocationOneModel){

                // A non-empty sign-in list selects the trail view, centred on the entry whose id
                // matches mLocationOneModel. Otherwise a single marker is drawn.
                if (mAttendModels !=null &&mAttendModels.size()>0){
                    showDetailsMap(mAttendModels,mLocationOneModel);
                }else {
                    showDetailMap(mLocationOneModel);
                }

                // Title choice: a task id above 0 gives the task-address or sign-in title
                // depending on isTaskAddress. Otherwise a customer id above 0 gives the customer
                // title, and everything else gets the sign-in title. A "title" extra set further
                // down overrides all of these.
                if (mLocationOneModel.getTask_post_id() > 0) {
                    if (!isNoShowRight) {
                        setRightText("关联任务", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AttendDetailActivity.this, TaskDetailActivity.class);
                                intent.putExtra("id", mLocationOneModel.getTask_post_id());
                                startActivityForResult(intent,193);
                            }
                        });
                    }

                    if (isTaskAddress) {
                        setText("任务地址");
                    } else {
                        setText("签到地图");
                    }
                } else if (mLocationOneModel.getmCustomerId() > 0) {
                    setText("客户地址");
                } else {
                    setText("签到地图");
                }

                //加载签到的图片
                if(StringUtils.isNotBlank(mLocationOneModel.getThumbnail_pic())){
                    mCamaraIv.setVisibility(View.VISIBLE);
                    Glide.with(IworkerApplication.getContext())
                            .load(mLocationOneModel.getThumbnail_pic())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_chatting_picture_default)
                            .crossFade()
                            .into(mCamaraIv);
                }

                // Runs after the title choice above, so an explicit title always wins.
                if (getIntent().hasExtra("title")) {
                    setText(getIntent().getStringExtra("title"));
                }

                //location_type 为1时显示导航按钮
                if(getIntent().hasExtra("location_type")){
                    mLocationType = getIntent().getIntExtra("location_type",0);
                    if(mLocationType == 1){
                        setRightText("导航", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.navigationUtils(mLocationOneModel.getLat(),mLocationOneModel.getLng(),AttendDetailActivity.this);
                            }
                        });
                    }
                }
            }else
            {
                // Without a "data" model there is nothing to show, so the activity closes.
                finish();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }


    private void showDetailMap(LocationOneModel mAttendInfo) {

        // A null model or map leaves the map untouched.
        if (mAttendInfo == null || mMap == null) {
            // 判断资源是否为空
            return;
        }


        mMap.clear();
        LatLng pos = new LatLng(mAttendInfo.getLat(), mAttendInfo.getLng());

        attendMarker = addAttendMarker(mAttendInfo);
        // Target at zoom 17, tilt 30 and bearing 0, animated over 1000 ms.
        CameraPosition position = new CameraPosition(pos, 17, 30, 0);
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000, null);
        // Opens the info window straight away, so the title and snippet built by addAttendMarker
        // are visible without a tap.
        attendMarker.showInfoWindow();
    }

    /**
     *Map显示每一次签到的轨迹 添加的是圆点和线条
     * @param mAttendModels
     */
    private void showDetailsMap(ArrayList<AttendSignDetailModel> mAttendModels,LocationOneModel mAttendInfo) {
        //清理覆盖物
        mMap.clear();
        // The click listeners are registered only here, so marker and map clicks are handled only
        // in trail mode.
        mMap.setOnMapClickListener(this);
        if (mAttendModels == null || mAttendModels.size() <= 0 || mMap == null) {
            return;
        }
        Marker marker = null;
        // Markers are labelled size-i, so the first list entry gets the highest number. With three
        // entries the labels are 3, 2 and 1.
        int size = mAttendModels.size();
        for (int i = 0; i < size; i++) {
            AttendSignDetailModel signDetailModel = mAttendModels.get(i);
            MarkerOptions markerOpt = new MarkerOptions();
            markerOpt.anchor(0.5f, 0.5f);
            markerOpt.position(new LatLng(signDetailModel.getLat(), signDetailModel.getLng()));
            markerOpt.icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(size-i)));
            mMap.setOnMarkerClickListener(this);
            marker = mMap.addMarker(markerOpt);
            // The model is attached to the marker so onMarkerClick can recover it.
            marker.setObject(signDetailModel);
            //设置地图的中心点
            if(mAttendInfo.getId() == signDetailModel.getId()){
                LatLng pos = new LatLng(signDetailModel.getLat(), signDetailModel.getLng());
                CameraPosition position = new CameraPosition(pos, 17, 30, 0);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000, null);
                showSignDetailModel(marker, signDetailModel);
                marker.showInfoWindow();
            }
            //画线
            if(i < size-1){
                AttendSignDetailModel Model = mAttendModels.get(i+1);
                mMap.addPolyline((new PolylineOptions())
                        .add(new LatLng(signDetailModel.getLat(), signDetailModel.getLng()),new LatLng(Model.getLat(), Model.getLng())).geodesic(true).color(Color.RED));
            }
        }

    }

    /**
     * Builds the single-marker title and snippet in order, and later steps override earlier ones.
     * Customer mode shows the contact, or the customer name when there is no contact, above the
     * address. Otherwise the user's name becomes the title when the user id is above 0. A task
     * address with isTaskAddress resets both title and snippet, and isShowAddress resets the
     * snippet last.
     */
    protected Marker addAttendMarker(LocationOneModel mAttendInfo) {
        MarkerOptions markerOpt = new MarkerOptions();
        markerOpt.anchor(0.5f, 0.5f);
        markerOpt.position(new LatLng(mAttendInfo.getLat(), mAttendInfo.getLng()));
        // The pieces from StringUtils.split with 20 are joined by a line break and five spaces,
        // which indents continuation lines under the label text.
        String addr = "地点: " + StringUtils.join(Arrays.asList(StringUtils.split(mAttendInfo.getAddress(), 20)), "\n     ");
        if (StringUtils.isNotBlank(mAttendInfo.getNode())) {
            addr += "\n备注: " + StringUtils.join(Arrays.asList(StringUtils.split(mAttendInfo.getNode(), 20)), "\n     ");
        }
        if (isCustomerLocation) {

            if (mAttendInfo.getContactName() != null) {
                markerOpt.title("联系人：" + mAttendInfo.getContactName() + "\n" + "联系人电话：" + mAttendInfo.getContactPhone());
            } else {
                markerOpt.title("客户：" + mAttendInfo.getmCustomerName());
            }
            markerOpt.snippet(addr);
        } else {
            if (mAttendInfo.getUserId() > 0) {
                markerOpt.title(mAttendInfo.getUserName() + "的签到:");
            }

            String customer = "";
            if (StringUtils.isNotBlank(mAttendInfo.getmCustomerName())) {
                customer = "客户：" + mAttendInfo.getmCustomerName() + "\n";
            }
            // mViewType 为 2 或未设置时才显示时间
            if ((mViewType > 0) &&( mViewType != 2)) {
                markerOpt.snippet(customer + addr);
            } else {
                if (mAttendInfo.getDate() != 0) {
                    String time = "时间: " + DateUtils.format(mAttendInfo.getDate(), "yyyy-MM-dd HH:mm:ss") + "\n";
                    markerOpt.snippet(customer + time + addr);
                }
            }
        }
        if ((mAttendInfo.getTask_post_id() > 0) && isTaskAddress) {
            markerOpt.title("任务地址");
            markerOpt.snippet(addr);
        }
        if (isShowAddress) {
            markerOpt.snippet(addr);
        }
        markerOpt.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_jw_attend_time));
        return mMap.addMarker(markerOpt);
    }

    /**
     * Renders the numbered marker layout off-screen into a bitmap. measure and layout must run
     * before buildDrawingCache, because an unmeasured view has zero size and gives no cache to
     * copy.
     */
    private  Bitmap getViewBitmap(int attend) {

        View addViewContent = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.act_attend_marker_view_layout, null);
        TextView mAttendView = (TextView) addViewContent.findViewById(R.id.attend_marker_tv);
        mAttendView.setText(String.valueOf(attend));
        addViewContent.setDrawingCacheEnabled(true);
        addViewContent.measure(View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        return bitmap;

    }
    /**
     * The marker whose info window showSignDetailModel opened last. onMapClick uses it to close
     * that window, and it is null when no window is open.
     */
    private Marker mCurrentMarker;
    @Override
    public boolean onMarkerClick(Marker marker) {
        AttendSignDetailModel signDetailModel = (AttendSignDetailModel)marker.getObject();
        mLocationOneModel = AttendSignDetailHelper.getLocationOneModel(signDetailModel);
        // Toggles: a marker whose window is open is closed, and the photo and remark views are
        // hidden. Otherwise the marker is filled in from its attached model.
        if(marker != null&& marker.isInfoWindowShown()){
            marker.hideInfoWindow();
            mCurrentMarker = null;
            //设置隐藏
            mCamaraIv.setVisibility(View.GONE);
            mRemarkTv.setVisibility(View.GONE);
        }else if(marker != null && signDetailModel != null) {
            showSignDetailModel(marker, signDetailModel);
            }
        return true; //事件处理过了，所以返回true
        }
    /**
     * Shows the thumbnail and remark views only when the model has a picture and non-blank
     * remarks. It then sets the marker title to the sign-in time and the snippet to the address
     * pieces joined by plain line breaks. It also records the marker as current.
     */
    private void showSignDetailModel(Marker marker, AttendSignDetailModel signDetailModel) {
        if(signDetailModel.getPicture()!= null){
            mCamaraIv.setVisibility(View.VISIBLE);
            Glide.with(IworkerApplication.getContext())
                    .load(signDetailModel.getPicture().getThumbnail_pic())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_chatting_picture_default)
                    .crossFade()
                    .into(mCamaraIv);
        }else {
            mCamaraIv.setVisibility(View.GONE);
        }
        if(StringUtils.isNotBlank(signDetailModel.getRemarks())){
            mRemarkTv.setVisibility(View.VISIBLE);
            mRemarkTv.setText("备注: "+signDetailModel.getRemarks());
        }else {
            mRemarkTv.setVisibility(View.GONE);
        }
        String time = DateUtils.format(signDetailModel.getDate(), "yyyy-MM-dd HH:mm:ss");
        marker.setTitle(time);

        String addr = StringUtils.join(Arrays.asList(StringUtils.split(signDetailModel.getAddress(), 20)), "\n");
        marker.setSnippet(addr);
        marker.showInfoWindow();
        mCurrentMarker = marker;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only a window opened through showSignDetailModel is closed here, together with the photo
        // and remark views. Taps elsewhere leave the screen unchanged.
        if(mCurrentMarker != null&& mCurrentMarker.isInfoWindowShown()) {
            mCurrentMarker.hideInfoWindow();
            mCurrentMarker = null;
            //设置隐藏
            mCamaraIv.setVisibility(View.GONE);
            mRemarkTv.setVisibility(View.GONE);
        }
    }
}
