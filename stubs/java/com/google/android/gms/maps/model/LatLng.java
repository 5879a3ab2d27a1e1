// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps, which needs Google Play
// services that this machine lacks).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored unchanged, unlike Maps, which clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
