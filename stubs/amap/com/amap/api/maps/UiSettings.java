package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's UiSettings: the map's control switches. The stand-in map draws
 * no zoom buttons, location button or logo, so it only keeps what the app set.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private int logoPosition;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
