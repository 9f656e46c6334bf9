package eu.evvenix.allianz.ui.fragment.sub_screen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MAddress;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.fragment.sub_screen.single_category.SingleCategoryDetailsFragment;
import eu.evvenix.allianz.ui.widget.adapter.AddressAdapter;

import java.util.List;

/**
 * One tab of a category list: the addresses of one place, loaded by the subclass. Tapping an
 * address opens its details on the back stack.
 */
public abstract class AddressPageFragment extends BaseFragment implements AddressAdapter.OnAddressClickListener {

    @BindView(R.id.rv_addresses)
    protected RecyclerView rvAddresses;
    @BindView(R.id.rl_loading)
    protected RelativeLayout rlLoading;
    @BindView(R.id.rl_no_data)
    protected RelativeLayout rlNoData;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_category_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvAddresses.setLayoutManager(new LinearLayoutManager(mContext));
        rlLoading.setVisibility(View.VISIBLE);
        loadAddresses();
    }

    /**
     * Requests the page's addresses and hands them to showAddresses.
     */
    protected abstract void loadAddresses();

    /**
     * Lists the items (addresses, and header names as Strings), or shows the no-data view.
     */
    protected void showAddresses(List<?> items) {
        rlLoading.setVisibility(View.GONE);
        if (items.isEmpty()) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rvAddresses.setAdapter(new AddressAdapter(items, this));
        }
    }

    @Override
    public void onAddressClick(MAddress address) {
        switchFragment(SingleCategoryDetailsFragment.newInstance(address), SingleCategoryDetailsFragment.TAG, true, false);
    }
}
