/*
 * Fetches the addresses of one category in one place from the API and passes them to
 * AddressPageFragment's list or no-data display. newInstance stores the place number and the
 * category id in the arguments. loadAddresses, called from the base class's onViewCreated, reads
 * them back and sends one request on an IO thread, delivering the result on the main thread.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

import android.os.Bundle;
import android.view.View;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MAddress;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.fragment.sub_screen.AddressPageFragment;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One tab of the single-category list: the category's addresses in one place. The page number is
 * the place id (1 Buttstädt, 2 Kindelbrück, 3 Sömmerda, 4 Straußfurt).
 */
public class SingleCategoryPageFragment extends AddressPageFragment {

    public static final String TAG = SingleCategoryPageFragment.class.getSimpleName();

    public static SingleCategoryPageFragment newInstance(int page, String categoryId) {
        SingleCategoryPageFragment fragment = new SingleCategoryPageFragment();
        Bundle args = new Bundle();
        args.putInt(Constant.Extra.CITY_ID, page);
        args.putString(Constant.Extra.CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadAddresses() {
        // The place number is stored as an int but sent as a String; if the arguments lack
        // CITY_ID, getInt returns 0 and "0" is sent.
        String page = String.valueOf(getArguments().getInt(Constant.Extra.CITY_ID));
        String categoryId = getArguments().getString(Constant.Extra.CATEGORY_ID);
        request = AllianceAPI.getService()
                .getAddressFiltered(Constant.Config.REQUEST_FILTER_ADDRESS, categoryId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MAddress>>() {
                    @Override
                    public void accept(List<MAddress> data) throws Exception {
                        // An empty list shows the no-data view instead of setting an adapter.
                        showAddresses(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        // On failure only the loading view is hidden; showAddresses is not called,
                        // so the no-data view is not shown either.
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }
}
