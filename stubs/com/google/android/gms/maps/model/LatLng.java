// Stand-in for Google Maps (com.google.android.gms.maps): play-services-maps on Maven Central starts
// at 17.0.0, built on AndroidX, which cannot sit in this app's support-library fragments, and it draws
// only through the Play services APK. Only the members the app calls are here.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
