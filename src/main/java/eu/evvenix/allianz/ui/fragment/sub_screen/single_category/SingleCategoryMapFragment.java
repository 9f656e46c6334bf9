/*
 * Shows a category's addresses as markers on a Google map held in a child SupportMapFragment.
 * onViewCreated requests the map asynchronously, and onMapReady fetches the addresses for
 * categoryId through AllianceAPI, then adds markers and fits the camera to them. The addresses
 * list caches the result, so a later onMapReady with a filled list redraws the markers without a
 * new request.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MAddress;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SingleCategoryMapFragment extends BaseFragment implements OnMapReadyCallback {

    public static final String TAG = SingleCategoryMapFragment.class.getSimpleName();
    SupportMapFragment mapFragment;
    /**
     * Cache of fetched addresses; it is filled only from a non-empty response.
     */
    List<MAddress> addresses = new ArrayList<>();
    String categoryId;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen_map;
    }

    public static SingleCategoryMapFragment newInstance(String categoryId) {
        SingleCategoryMapFragment fragment = new SingleCategoryMapFragment();
        Bundle args = new Bundle();
        args.putString(Constant.Extra.CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryId = getArguments().getString(Constant.Extra.CATEGORY_ID);
        // The layout must contain a SupportMapFragment with the id map; otherwise the cast fails
        // or getMapAsync is called on null.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Entries with an empty lat or lng are skipped. Each coordinate string is parsed with
     * Double.valueOf, so a non-numeric value throws NumberFormatException. hasMarker records
     * whether the bounds builder received any point.
     */
    private void showMarkerOnMap(GoogleMap googleMap) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasMarker = false;
        for (MAddress mAddress : addresses) {
            if (!TextUtils.isEmpty(mAddress.getLat()) && !TextUtils.isEmpty(mAddress.getLng())) {
                LatLng mLatLng = new LatLng(Double.valueOf(mAddress.getLat()), Double.valueOf(mAddress.getLng()));
                MarkerOptions marker = new MarkerOptions();
                marker.position(mLatLng);
                marker.title(mAddress.getTitle());
                googleMap.addMarker(marker);
                builder.include(mLatLng);
                hasMarker = true;
            }
        }

        // bounds cannot be built without at least one point
        if (!hasMarker) {
            return;
        }
        // Fits every included marker inside the view with 100 pixels of padding and moves the
        // camera there with animation.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        googleMap.animateCamera(cu);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        if (addresses.isEmpty()) {
            // subscribeOn runs the call on the io scheduler, and observeOn delivers results on the
            // main thread, where the map must be changed. The resulting subscription is kept in
            // request.
            request = AllianceAPI.getService().getAddressFiltered(Constant.Config.REQUEST_ADDRESS_MAP_MARKER, categoryId, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MAddress>>() {
                        @Override
                        public void accept(List<MAddress> data) throws Exception {
                            // An empty response leaves the cache empty and the map without
                            // markers, so the next onMapReady requests the data again.
                            if (!data.isEmpty()) {
                                addresses.clear();
                                addresses.addAll(data);
                                showMarkerOnMap(googleMap);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the stack trace is printed and an error toast is shown;
                            // addresses stays empty, so a later onMapReady tries again.
                            throwable.printStackTrace();
                            showToast(R.string.error);
                        }
                    });
        } else {
            // The cached addresses are drawn without a network call.
            showMarkerOnMap(googleMap);
        }
    }
}
