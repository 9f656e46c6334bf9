/*
 * Puts one titled marker per town on a Google map and animates the camera to the box that contains
 * them all. onViewCreated finds the SupportMapFragment nested in this fragment's layout and
 * requests the map asynchronously. onMapReady then receives the map on the main thread. TOWNS and
 * POSITIONS are parallel arrays that are read by the same index.
 */
package eu.evvenix.allianz.ui.fragment.tourist.road;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;

/**
 * Shows the four towns the hiking roads start from as markers and fits the camera to them.
 */
public class RoadMapFragment extends BaseFragment implements OnMapReadyCallback {

    public static final String TAG = RoadMapFragment.class.getSimpleName();

    /**
     * The towns in the order of RoadListFragment's tabs, with their approximate positions.
     */
    private static final int[] TOWNS = new int[]{R.string.tab_buttstadt, R.string.tab_kindelbruck, R.string.tab_sommerda, R.string.tab_straufurt};
    /**
     * Each row holds latitude, then longitude, and lines up with TOWNS at the same index; the loop
     * runs to TOWNS.length, so POSITIONS needs at least that many rows.
     */
    private static final double[][] POSITIONS = new double[][]{{51.120, 11.417}, {51.262, 11.088}, {51.160, 11.117}, {51.167, 10.983}};

    SupportMapFragment mapFragment;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen_map;
    }

    public static RoadMapFragment newInstance() {
        RoadMapFragment fragment = new RoadMapFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findFragmentById returns null if the layout has no fragment with the id map, and the
        // next call would then throw.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < TOWNS.length; i++) {
            LatLng mLatLng = new LatLng(POSITIONS[i][0], POSITIONS[i][1]);
            googleMap.addMarker(new MarkerOptions().position(mLatLng).title(getString(TOWNS[i])));
            builder.include(mLatLng);
        }
        // The 100 is the padding in pixels kept between the bounds and the edges of the map.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
