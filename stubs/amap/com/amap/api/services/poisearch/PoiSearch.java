package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearch. A search answers, on the main thread, from the
 * places in PlaceStore: those whose title or address holds the keyword (any place for a blank
 * keyword), in the query's city when one is given (a place of unknown city passes), and inside the bound when one is set (nearest
 * first unless the bound says otherwise). The query's page (0-based) of pageSize places comes back
 * with code 0, an empty page when nothing matches. Categories are kept but not matched: the
 * stored places carry none.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean limitDiscount;
        private boolean limitGroupbuy;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setLimitDiscount(boolean limitDiscount) {
            this.limitDiscount = limitDiscount;
        }

        public void setLimitGroupbuy(boolean limitGroupbuy) {
            this.limitGroupbuy = limitGroupbuy;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = distanceSort;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> matches = new ArrayList<PoiItem>();
        for (PoiItem place : PlaceStore.all()) {
            if (!TextUtils.isEmpty(query.query) && !contains(place.getTitle(), query.query) && !contains(place.getSnippet(), query.query)) {
                continue;
            }
            // a place of unknown city is not ruled out by the city
            if (!TextUtils.isEmpty(query.city) && !TextUtils.isEmpty(place.getCityName())
                    && !place.getCityName().contains(query.city) && !query.city.contains(place.getCityName())) {
                continue;
            }
            if (bound != null && bound.center.distanceTo(place.getLatLonPoint()) > bound.radiusInMeters) {
                continue;
            }
            matches.add(place);
        }
        if (bound != null && bound.distanceSort) {
            final LatLonPoint center = bound.center;
            Collections.sort(matches, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(center.distanceTo(a.getLatLonPoint()), center.distanceTo(b.getLatLonPoint()));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int from = query.pageNum * query.pageSize;
        for (int i = Math.max(0, from); i < matches.size() && i < from + query.pageSize; i++) {
            page.add(matches.get(i));
        }
        final PoiResult result = new PoiResult(query, page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 0);
                }
            }
        });
    }

    private static boolean contains(String text, String part) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(part) && text.contains(part);
    }
}
