// Stand-in for Google Maps (com.google.android.gms.maps): play-services-maps on Maven Central starts
// at 17.0.0, built on AndroidX, which cannot sit in this app's support-library fragments, and it draws
// only through the Play services APK. Only the members the app calls are here.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Writes what it is given into its text view: a line per marker, then the area the camera shows. */
public final class GoogleMap {
    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(' ').append(format(marker.getPosition())).append('\n');
        }
        if (camera != null) {
            text.append("Ausschnitt: ").append(format(camera.bounds.southwest)).append(" - ")
                    .append(format(camera.bounds.northeast)).append(", Rand ").append(camera.padding).append(" px");
        }
        view.setText(text);
    }

    private static String format(LatLng position) {
        return "(" + position.latitude + ", " + position.longitude + ")";
    }
}
