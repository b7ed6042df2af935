package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch. A reverse geocode answers, on the main thread
 * through the listener set at answer time, with the nearest place in PlaceStore that lies within
 * the query's radius: code 0 and its address (province, city, district and street joined).
 * With no such place the code is CODE_NO_RESULT and the result is null.
 */
public class GeocodeSearch {

    /** the query's point is in AMap (GCJ-02) coordinates */
    public static final String AMAP = "autonavi";
    /** the query's point is a raw GPS (WGS-84) point */
    public static final String GPS = "gps";

    public static final int CODE_SUCCESS = 0;
    /** no known place near the point */
    public static final int CODE_NO_RESULT = 1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final LatLonPoint point = query.getPoint();
        PoiItem nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (PoiItem place : PlaceStore.all()) {
            double distance = point.distanceTo(place.getLatLonPoint());
            if (distance <= query.getRadius() && distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        final RegeocodeResult result = nearest == null ? null : new RegeocodeResult(query, new RegeocodeAddress(
                formatAddress(nearest), nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result == null ? CODE_NO_RESULT : CODE_SUCCESS);
                }
            }
        });
    }

    private static String formatAddress(PoiItem place) {
        StringBuilder address = new StringBuilder();
        String street = TextUtils.isEmpty(place.getSnippet()) ? place.getTitle() : place.getSnippet();
        String[] parts = {place.getProvinceName(), place.getCityName(), place.getAdName(), street};
        String previous = null;
        for (String part : parts) {
            // a municipality's province and city are the same name
            if (!TextUtils.isEmpty(part) && !part.equals(previous)) {
                address.append(part);
                previous = part;
            }
        }
        return address.toString();
    }
}
