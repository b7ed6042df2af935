package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the AMap search SDK (no AMap class of this name): the places the
 * stand-in geocoder and POI search know. There is no AMap search service here, so both answer
 * only from the places put in this store (by a test or by the app's setup); an empty store gives
 * empty answers.
 */
public final class PlaceStore {

    private static final List<PoiItem> PLACES = new ArrayList<PoiItem>();

    private PlaceStore() {
    }

    public static synchronized void add(PoiItem place) {
        PLACES.add(place);
    }

    public static synchronized void clear() {
        PLACES.clear();
    }

    public static synchronized List<PoiItem> all() {
        return new ArrayList<PoiItem>(PLACES);
    }
}
