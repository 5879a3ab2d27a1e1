// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps, which needs Google Play
// services that this machine lacks): a marker made by the stand-in GoogleMap.addMarker.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private Object tag;

    /**
     * Ignores the options' icon, unlike Maps, which draws it.
     */
    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Does nothing: the stand-in map shows the info-window adapter's view itself, not a picture of
     * it, so a shown window whose view changes later needs no second drawing.
     */
    public void showInfoWindow() {
    }
}
