/*
 * Hosts a category screen that switches between a list child and a map child, both built for the
 * category id from the arguments. An options-menu item toggles currentMode and swaps the shown
 * child through showFragment, setting the menu icon to the other mode. onCreateOptionsMenu must
 * run before any tap so that menuMode is set.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

public class SingleCategoryFragment extends BaseFragment {

    public static final String TAG = SingleCategoryFragment.class.getSimpleName();
    SingleCategoryListFragment listFragment;
    SingleCategoryMapFragment mapFragment;
    String categoryId;
    /**
     * Only these two modes exist, and onOptionsItemSelected flips between them.
     */
    private final int MODE_LIST = 0, MODE_MAP = 1;
    int currentMode = MODE_LIST;

    /**
     * Set in onCreateOptionsMenu; it is null until the menu is inflated.
     */
    MenuItem menuMode;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen;
    }

    public static SingleCategoryFragment newInstance(String categoryId) {
        SingleCategoryFragment fragment = new SingleCategoryFragment();
        Bundle args = new Bundle();
        args.putString(Constant.Extra.CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected would be called
        // for this fragment.
        setHasOptionsMenu(true);
        categoryId = getArguments().getString(Constant.Extra.CATEGORY_ID);
        // Both children are created again on every onViewCreated, so a recreated view gets fresh
        // children in place of the old ones.
        listFragment = SingleCategoryListFragment.newInstance(categoryId);
        mapFragment = SingleCategoryMapFragment.newInstance(categoryId);

        // Each new view starts with the list, in MODE_LIST.
        currentMode = MODE_LIST;
        showFragment(listFragment, SingleCategoryListFragment.TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_switch_mode, menu);
        menuMode = menu.findItem(R.id.action_mode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_mode) {
            if (currentMode == MODE_LIST) {
                currentMode = MODE_MAP;
                // The icon shows the mode the next tap switches to, so map mode shows the list
                // icon.
                menuMode.setIcon(R.drawable.ic_list);
                showFragment(mapFragment, SingleCategoryMapFragment.TAG);
                return true;
            } else if (currentMode == MODE_MAP) {
                currentMode = MODE_LIST;
                menuMode.setIcon(R.drawable.ic_map);
                showFragment(listFragment, SingleCategoryListFragment.TAG);
                return true;
            }
        }
        // Other menu items are left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
