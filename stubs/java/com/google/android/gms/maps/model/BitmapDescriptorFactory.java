// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps, which needs
// Google Play services that this machine lacks).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
