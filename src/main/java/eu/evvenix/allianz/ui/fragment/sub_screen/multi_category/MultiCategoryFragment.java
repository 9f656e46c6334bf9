/*
 * Hosts a screen that switches between a list view and a map view of the same arguments through
 * one menu action. Both child fragments are built once per view creation and swapped with
 * showFragment, while currentMode records which one is shown and the menu icon shows the mode the
 * next tap switches to.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.multi_category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;

@SuppressWarnings("FieldCanBeLocal")
public class MultiCategoryFragment extends BaseFragment {
    public static final String TAG = MultiCategoryFragment.class.getSimpleName();

    /**
     * currentMode starts at MODE_LIST, matching the list shown in onViewCreated.
     */
    private final int MODE_LIST = 0;
    private final int MODE_MAP = 1;

    int currentMode = MODE_LIST;

    /**
     * Set in onCreateOptionsMenu so the toggle handler can change its icon.
     */
    MenuItem menuMode;

    MultiCategoryListFragment listFragment;
    MultiCategoryMapFragment mapFragment;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen;
    }

    public static MultiCategoryFragment newInstance(Bundle bundle) {
        MultiCategoryFragment fragment = new MultiCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // Both children receive the same argument bundle, so list and map work from the same
        // input.
        listFragment = MultiCategoryListFragment.newInstance(getArguments());
        mapFragment = MultiCategoryMapFragment.newInstance(getArguments());

        // Reset because a re-created view always starts on the list, even if the map was shown
        // last.
        currentMode = MODE_LIST;
        showFragment(listFragment, MultiCategoryListFragment.TAG);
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
            // Example: in list mode a tap switches to the map and sets the list icon, so the icon
            // always offers the other mode.
            if (currentMode == MODE_LIST) {
                currentMode = MODE_MAP;
                menuMode.setIcon(R.drawable.ic_list);
                showFragment(mapFragment, MultiCategoryMapFragment.TAG);
                return true;
            } else if (currentMode == MODE_MAP) {
                currentMode = MODE_LIST;
                menuMode.setIcon(R.drawable.ic_map);
                showFragment(listFragment, MultiCategoryListFragment.TAG);
                return true;
            }
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
