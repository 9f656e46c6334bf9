package eu.evvenix.allianz.ui.fragment.sub_screen.multi_category;

import android.os.Bundle;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MAddress;
import eu.evvenix.allianz.model.MCategory;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.fragment.sub_screen.AddressPageFragment;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * One tab of the multi-category list: loads the categories' addresses in one place one request at
 * a time, as MultiCategoryMapFragment does, and lists each category's name above its addresses. A
 * category without addresses in the place gets no header.
 */
public class MultiCategoryPageFragment extends AddressPageFragment {

    public static final String TAG = MultiCategoryPageFragment.class.getSimpleName();

    List<MCategory> categories;
    /**
     * Index of the next category to load.
     */
    int counter;
    /**
     * Header names (String) and addresses (MAddress) in list order.
     */
    List<Object> items = new ArrayList<>();

    /**
     * The bundle is shared by all pages, so the page number goes into a copy of it.
     */
    public static MultiCategoryPageFragment newInstance(Bundle bundle, int page) {
        MultiCategoryPageFragment fragment = new MultiCategoryPageFragment();
        Bundle args = new Bundle(bundle);
        args.putInt(Constant.Extra.CITY_ID, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadAddresses() {
        categories = Parcels.unwrap(getArguments().getParcelable(Constant.Extra.CATEGORIES));
        items.clear();
        counter = 0;
        loadAddressCategories();
    }

    // Loads the addresses of one category after another, then lists them all
    private void loadAddressCategories() {
        if (counter < categories.size()) {
            final MCategory mCategory = categories.get(counter);
            String page = String.valueOf(getArguments().getInt(Constant.Extra.CITY_ID));

            request = AllianceAPI.getService()
                    .getAddressFiltered(Constant.Config.REQUEST_FILTER_ADDRESS, mCategory.getId(), page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MAddress>>() {
                        @Override
                        public void accept(List<MAddress> data) throws Exception {
                            if (!data.isEmpty()) {
                                items.add(mCategory.getName());
                                items.addAll(data);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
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
            showAddresses(items);
        }
    }
}
