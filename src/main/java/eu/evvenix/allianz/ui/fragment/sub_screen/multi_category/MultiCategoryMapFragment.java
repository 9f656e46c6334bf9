/*
 * Shows map markers for the addresses of every category passed in the arguments. When the map is
 * ready, addresses are fetched one category at a time: counter points at the next category, and
 * the completion or error of each request advances it and starts the next. When all categories are
 * done, the markers are drawn and framed. The collected addresses stay on the instance, so a later
 * map-ready callback redraws from them without loading again, unless onDestroyView dropped a chain
 * that was cut off midway.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.multi_category;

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
import eu.evvenix.allianz.model.MCategory;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class MultiCategoryMapFragment extends BaseFragment implements OnMapReadyCallback {
    public static final String TAG = MultiCategoryMapFragment.class.getSimpleName();

    SupportMapFragment mapFragment;
    /**
     * Set in onMapReady, which is the only entry to the load chain, so it is already set when the
     * chain finishes.
     */
    GoogleMap googleMap;

    List<MCategory> categories;
    /**
     * Index of the next category to load; it returns to 0 once a chain has run through all of
     * them.
     */
    int counter = 0;

    List<MAddress> addresses = new ArrayList<>();

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen_map;
    }

    public static MultiCategoryMapFragment newInstance(Bundle bundle) {
        MultiCategoryMapFragment fragment = new MultiCategoryMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The category list arrives as a Parceler-wrapped value under the categories extra.
        categories = Parcels.unwrap(getArguments().getParcelable(Constant.Extra.CATEGORIES));

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map fragment is declared in this layout with id map; onMapReady runs once it has a
        // map.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        // A load cut off with the view is dropped with its partial results, so the next map-ready
        // callback loads every category again. Once the chain has finished, request holds its last
        // request, which counts as disposed.
        if (request != null && !request.isDisposed()) {
            counter = 0;
            addresses.clear();
        }
        super.onDestroyView();
    }

    private void showMarkerOnMap(GoogleMap googleMap) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng mLatLng;
        MarkerOptions marker;
        boolean hasPosition = false;
        for (MAddress mAddress : addresses) {
            // Addresses with an empty latitude or longitude get no marker; non-empty values are
            // parsed with Double.valueOf, which throws on text that is not a number.
            if (!TextUtils.isEmpty(mAddress.getLat()) && !TextUtils.isEmpty(mAddress.getLng())) {
                mLatLng = new LatLng(Double.valueOf(mAddress.getLat()), Double.valueOf(mAddress.getLng()));
                marker = new MarkerOptions();
                marker.position(mLatLng);
                marker.title(mAddress.getTitle());
                googleMap.addMarker(marker);
                builder.include(mLatLng);
                hasPosition = true;
            }
        }
        // Bounds can only be built from at least one position
        if (hasPosition) {
            // The bounds are padded by 100 pixels so that markers at the edge stay visible.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            googleMap.animateCamera(cu);
        }
    }

    // Loads the addresses of one category after another, then shows them all on the map
    private void loadAddressCategories() {
        // Example with three categories: counter values 0, 1 and 2 each start a request, and the
        // completion or error of each one moves on; at 3 the else branch draws the markers and
        // resets counter.
        if (counter < categories.size()) {
            MCategory mCategory = categories.get(counter);

            request = AllianceAPI.getService()
                    .getAddressFiltered(Constant.Config.REQUEST_ADDRESS_MAP_MARKER, mCategory.getId(), "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MAddress>>() {
                        @Override
                        public void accept(List<MAddress> data) throws Exception {
                            if (!data.isEmpty()) {
                                addresses.addAll(data);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed category shows a toast and is skipped, so the remaining
                            // categories still load.
                            throwable.printStackTrace();
                            showToast(R.string.error);
                            counter++;
                            loadAddressCategories();
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            counter++;
                            loadAddressCategories();
                        }
                    });
        } else {
            // If no category returned any address, no markers are added and the camera does not
            // move.
            if (!addresses.isEmpty()) {
                showMarkerOnMap(googleMap);
            }
            counter = 0;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // An empty list also results when every category returned nothing, so in that case the map
        // reloads on every callback.
        if (addresses.isEmpty()) {
            loadAddressCategories();
        } else {
            showMarkerOnMap(googleMap);
        }
    }
}
