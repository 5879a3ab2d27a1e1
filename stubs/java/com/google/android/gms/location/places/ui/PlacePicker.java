// Stand-in for com.google.android.gms.location.places.ui.PlacePicker (Places, not served). The app
// only constructs an IntentBuilder and never builds from it; addresses are picked in its own
// SelectAddress activity.
package com.google.android.gms.location.places.ui;

public class PlacePicker {
    private PlacePicker() {
    }

    public static class IntentBuilder {
        public IntentBuilder() {
        }
    }
}
