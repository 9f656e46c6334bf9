// Stand-in for Google Maps (com.google.android.gms.maps): play-services-maps on Maven Central starts
// at 17.0.0, built on AndroidX, which cannot sit in this app's support-library fragments, and it draws
// only through the Play services APK. Only the members the app calls are here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
