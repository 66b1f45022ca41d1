/* Stand-in for Google Maps (not served by any registry here): told when a map can be used. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
