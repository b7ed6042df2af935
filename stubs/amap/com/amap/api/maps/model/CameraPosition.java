package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's CameraPosition: where the map looks (target), how close (zoom,
 * the map is 256 * 2^zoom pixels wide), and the tilt and bearing the app passes along.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing;
    }
}
