/*
 * Shows the tourist menu screen, where four tappable rows open either the road screen or a
 * category screen and the options menu opens a contact form. TouristFragment_ViewBinding connects
 * the rows to the click methods. Each handler first asks BaseFragment to open the next screen and
 * then sets the title for it. The category ids are fixed strings passed unchanged to
 * BaseFragment's category screens.
 */
package eu.evvenix.allianz.ui.fragment.tourist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MCategory;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.fragment.contact.ContactFormFragment;
import eu.evvenix.allianz.ui.fragment.tourist.road.RoadFragment;

import java.util.ArrayList;
import java.util.List;

public class TouristFragment extends BaseFragment {

    public static final String TAG = TouristFragment.class.getSimpleName();

    /**
     * Ids handed to the category screens; the gas row puts the last two together into one
     * multi-category screen, in the order gas then hotel.
     */
    private final String CULTURE_CATEGORY_ID = "10";
    private final String LEISURE_CATEGORY_ID = "11";
    private final String GAS_CATEGORY_ID = "12";
    private final String HOTEL_CATEGORY_ID = "13";

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_tourist;
    }

    public static TouristFragment newInstance() {
        TouristFragment fragment = new TouristFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call the framework never invokes onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment, so the contact item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_general_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the contact item is handled here. Any other item goes to the superclass, and the
        // boolean tells the framework whether the click was consumed.
        if (item.getItemId() == R.id.action_contact) {
            switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, false, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(0);
    }



    @OnClick (R.id.rl_wander)
    public void clickWander() {
        switchFragment(RoadFragment.newInstance(), RoadFragment.TAG, true, false);
        setTitle(R.string.btn_wander);
    }

    @OnClick (R.id.rl_kultur)
    public void clickKultur() {
        showSingleCategoryScreen(CULTURE_CATEGORY_ID);
        setTitle(R.string.btn_kultur);
    }

    @OnClick (R.id.rl_freizeit)
    public void clickFreizeit() {
        showSingleCategoryScreen(LEISURE_CATEGORY_ID);
        setTitle(R.string.btn_freizeit);
    }

    @OnClick (R.id.rl_gas)
    public void clickGas() {
        // A new list is built on every tap, so repeated taps never add duplicate categories.
        List<MCategory> categories = new ArrayList<>();
        categories.add(new MCategory(getString(R.string.cat_gas), GAS_CATEGORY_ID));
        categories.add(new MCategory(getString(R.string.cat_hotel), HOTEL_CATEGORY_ID));
        showMultiCategoryScreen(categories);
        setTitle(R.string.btn_gas);
    }
    
}
