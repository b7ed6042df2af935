/*
 * Draws no map tiles, unlike the AMap SDK's MapView, which renders a real map: it paints a flat
 * backdrop with its AMap's lines, markers and at most one open info window, placed by Web Mercator
 * around the camera target.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's MapView: a plain FrameLayout that owns one AMap. It has no map
 * tiles; it draws the lines, the markers and the open info window of its AMap on a flat Web
 * Mercator plane (256 * 2^zoom pixels around the world) centred on the camera target. Dragging
 * pans the camera, a tap hits the topmost marker under the finger or else becomes a map click.
 * The lifecycle calls keep the camera across a saved instance state.
 */
public class MapView extends FrameLayout {

    private static final String STATE_LAT = "amap.camera.lat";
    private static final String STATE_LNG = "amap.camera.lng";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAT)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    public void onResume() {
        invalidate();
    }

    /**
     * This stub does nothing here, unlike the AMap SDK, where onPause pauses the drawing of the
     * map.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    /**
     * This stub only clears the map's markers and lines, while the AMap SDK's onDestroy destroys
     * the map and frees what it holds.
     */
    public void onDestroy() {
        map.clear();
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double worldY(double lat, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    PointF toScreen(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        float x = (float) (worldX(latLng.longitude, size) - worldX(camera.target.longitude, size) + getWidth() / 2f);
        float y = (float) (worldY(latLng.latitude, size) - worldY(camera.target.latitude, size) + getHeight() / 2f);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double wx = worldX(camera.target.longitude, size) + x - getWidth() / 2f;
        double wy = worldY(camera.target.latitude, size) + y - getHeight() / 2f;
        double lng = wx / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    private RectF markerBounds(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        float w = icon == null ? 24 : icon.getWidth();
        float h = icon == null ? 24 : icon.getHeight();
        float left = p.x - marker.getAnchorU() * w;
        float top = p.y - marker.getAnchorV() * h;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineOptions line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1));
                PointF b = toScreen(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        Marker open = null;
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            RectF bounds = markerBounds(marker);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, bounds.left, bounds.top, null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, paint);
            }
            if (marker.isInfoWindowShown()) {
                open = marker;
            }
        }
        if (open != null) {
            drawInfoWindow(canvas, open, markerBounds(open));
        }
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, RectF markerBounds) {
        StringBuilder text = new StringBuilder();
        if (marker.getTitle() != null) {
            text.append(marker.getTitle());
        }
        if (marker.getSnippet() != null) {
            text.append(text.length() > 0 ? "\n" : "").append(marker.getSnippet());
        }
        if (text.length() == 0) {
            return;
        }
        String[] lines = text.toString().split("\n");
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        float lineHeight = paint.getFontSpacing();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        float pad = lineHeight / 2;
        float left = markerBounds.centerX() - width / 2 - pad;
        float bottom = markerBounds.top - pad;
        float top = bottom - lines.length * lineHeight - 2 * pad;
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + width + 2 * pad, bottom, paint);
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], left + pad, top + pad + (i + 1) * lineHeight - paint.descent(), paint);
        }
    }

    /**
     * Only one-finger drags and taps are handled, so there is no pinch zoom, rotation or tilt,
     * which the AMap SDK's map gestures offer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    panning = true;
                }
                if (panning) {
                    // the point under the finger stays under it: the centre moves the other way
                    map.panTo(fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (panning) {
                    map.panFinished();
                } else {
                    map.onTap(markerAt(event.getX(), event.getY()), fromScreen(event.getX(), event.getY()));
                }
                panning = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (panning) {
                    map.panFinished();
                }
                panning = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private Marker markerAt(float x, float y) {
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() != null && markerBounds(marker).contains(x, y)) {
                return marker;
            }
        }
        return null;
    }
}
