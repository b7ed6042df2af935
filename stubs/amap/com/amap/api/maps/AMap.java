package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's AMap, the map object a MapView hands out. It holds the camera,
 * the markers and lines the app adds, and the app's listeners; its MapView draws them and turns
 * touches into pans, marker clicks and map clicks. Camera changes are reported like a real map
 * reports them: onCameraChange, then onCameraChangeFinish once the move (or the animation time)
 * is over, both on the main thread.
 */
public class AMap implements Marker.Owner {

    /** the "my location" layer only shows the position */
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    /** counts camera changes, so a finished animation knows whether a newer change replaced it */
    private int cameraChanges;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        final CameraPosition position = update.applyTo(cameraPosition);
        final int change = setCamera(position);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (change != cameraChanges) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                    return;
                }
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(position);
                    onCameraChangeListener.onCameraChangeFinish(position);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, Math.max(0, durationMs));
    }

    /**
     * A pan by touch: the camera follows at once, the listener hears every step.
     */
    void panTo(LatLng target) {
        setCamera(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    void panFinished() {
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    private int setCamera(CameraPosition position) {
        cameraPosition = position;
        mapView.postInvalidate();
        return ++cameraChanges;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.postInvalidate();
        return marker;
    }

    /**
     * Adds the markers; with moveToCenter the camera moves to the middle of their positions.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (MarkerOptions option : options) {
            Marker marker = addMarker(option);
            added.add(marker);
            if (marker.getPosition() != null) {
                minLat = Math.min(minLat, marker.getPosition().latitude);
                maxLat = Math.max(maxLat, marker.getPosition().latitude);
                minLng = Math.min(minLng, marker.getPosition().longitude);
                maxLng = Math.max(maxLng, marker.getPosition().longitude);
            }
        }
        if (moveToCenter && minLat <= maxLat) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), cameraPosition.zoom));
        }
        return added;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        mapView.postInvalidate();
    }

    /**
     * Removes every marker and line.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
        mapView.postInvalidate();
    }

    List<Marker> getMarkers() {
        return markers;
    }

    List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * A tap on a marker goes to the marker click listener; if there is none or it does not consume
     * the click, the marker's info window opens. A tap elsewhere goes to the map click listener.
     */
    void onTap(Marker marker, LatLng latLng) {
        if (marker != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /**
     * Draws the map as it is now into a bitmap the size of the MapView.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()), Math.max(1, mapView.getHeight()), Bitmap.Config.ARGB_8888);
                mapView.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
            }
        });
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        mapView.postInvalidate();
    }

    @Override
    public void onInfoWindowShown(Marker shown) {
        for (Marker marker : markers) {
            if (marker != shown && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        }
    }
}
