// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps, which needs Google
// Play services that this machine lacks): the drawable resource a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Read by the stand-in GoogleMap to draw the marker. */
    public int getResourceId() {
        return resourceId;
    }
}
