/* Stand-in for Google Maps (not served by any registry here): the map's control switches. */
package com.google.android.gms.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
