// Stand-in for com.google.android.libraries.places.api.model.Place (Places, not served): only the
// Field enum, which PlacesFieldSelector lists.
package com.google.android.libraries.places.api.model;

public abstract class Place {
    /**
     * Holds four of Places' many fields.
     */
    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG
    }
}
