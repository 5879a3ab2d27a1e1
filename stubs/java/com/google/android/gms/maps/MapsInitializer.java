// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps, which needs Google Play
// services that this machine lacks).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** The stand-in map draws with plain views and has nothing to set up. */
    public static void initialize(Context context) {
    }
}
