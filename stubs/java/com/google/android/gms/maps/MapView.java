// Stand-in for com.google.android.gms.maps.MapView (Google Maps, which needs Google Play services
// that this machine lacks): a FrameLayout that holds one GoogleMap and shows its markers and info
// window as child views.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map is ready once created; callbacks asked for before then are answered now. */
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is ignored. The library restores the map's state from this bundle.
        created = true;
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
    }

    /** Nothing is drawn off-screen here, so resuming has nothing to restart. */
    public void onResume() {
    }

    /** Nothing is drawn off-screen here, so pausing has nothing to stop. */
    public void onPause() {
    }

    /** Holds nothing beyond its views, so there is nothing to release. */
    public void onDestroy() {
    }

    /** Keeps no caches to trim. */
    public void onLowMemory() {
    }

    /** The callback gets this view's map on the main looper, after onCreate. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
