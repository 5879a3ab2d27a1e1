// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, which needs Google Play services
// that this machine lacks). It keeps markers, camera, map type and listeners. Each marker is an
// ImageView on the MapView (its tag is the Marker), at its icon's own size, side by side in the order
// added (not placed by coordinates); tapping it shows the info-window adapter's view below the
// markers, and tapping that window calls the info-window click listener with the marker.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private View infoWindow;
    private int nextMarkerX;
    private int nextMarkerY;
    private int markerRowHeight;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is stored. The library throws SecurityException when the app lacks
        // location permission.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Adds the marker and its view on the map, right of the one before (on a new row when the map's
     * width is used up); tapping the view opens the marker's info window.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        ImageView view = new ImageView(mapView.getContext());
        int width = 0;
        int height = 0;
        if (options.getIcon() != null) {
            view.setImageResource(options.getIcon().getResourceId());
            width = view.getDrawable().getIntrinsicWidth();
            height = view.getDrawable().getIntrinsicHeight();
        }
        if (nextMarkerX > 0 && mapView.getWidth() > 0 && nextMarkerX + width > mapView.getWidth()) {
            nextMarkerX = 0;
            nextMarkerY += markerRowHeight;
            markerRowHeight = 0;
        }
        view.setTag(marker);
        // A tap only opens the info window. By default the library also moves the camera to center
        // the marker.
        view.setOnClickListener(v -> showInfoWindow(marker));
        mapView.addView(view, placed(nextMarkerX, nextMarkerY, Gravity.TOP | Gravity.START));
        nextMarkerX += width;
        markerRowHeight = Math.max(markerRowHeight, height);
        return marker;
    }

    private static FrameLayout.LayoutParams placed(int left, int top, int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    /**
     * The camera is at the new position at once; the callback and the camera-idle listener hear
     * of the finished move on the main looper.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // durationMs is ignored and the move is instant. The library animates over that many
        // milliseconds.
        cameraPosition = update.position;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /**
     * Replaces the shown info window with the adapter's view for this marker (getInfoWindow, else
     * getInfoContents), at its own size below the markers. The window is shown as a picture: it
     * takes every touch itself, and a tap on it goes to the info-window click listener.
     */
    private void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        if (infoWindowAdapter == null) {
            return;
        }
        View content = infoWindowAdapter.getInfoWindow(marker);
        if (content == null) {
            content = infoWindowAdapter.getInfoContents(marker);
        }
        if (content == null) {
            return;
        }
        FrameLayout window = new FrameLayout(mapView.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        window.addView(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        mapView.addView(window, placed(0, nextMarkerY + markerRowHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        infoWindow = window;
    }
}
