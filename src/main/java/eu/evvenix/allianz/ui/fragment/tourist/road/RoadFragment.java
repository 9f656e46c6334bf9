/*
 * Hosts the road screen and switches it between a list child and a map child from a toolbar item.
 * currentMode records which child is showing, and on each toggle the item's icon is changed to
 * name the other view. Both children are created once per view and reused on every toggle.
 */
package eu.evvenix.allianz.ui.fragment.tourist.road;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;

public class RoadFragment extends BaseFragment {

    public static final String TAG = RoadFragment.class.getSimpleName();

    private final int MODE_LIST = 0;
    private final int MODE_MAP = 1;

    int currentMode = MODE_LIST;

    MenuItem menuMode;

    RoadListFragment listFragment;
    RoadMapFragment mapFragment;


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_road;
    }

    public static RoadFragment newInstance() {
        RoadFragment fragment = new RoadFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        listFragment = RoadListFragment.newInstance();
        mapFragment = RoadMapFragment.newInstance();

        // Every new view starts in list mode with fresh children, so a mode left over from an
        // earlier view cannot disagree with what is shown.
        currentMode = MODE_LIST;
        showFragment(listFragment, RoadListFragment.TAG);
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
            // menuMode is set in onCreateOptionsMenu, which runs before any item can be selected.
            // Example: in list mode a tap sets MODE_MAP, shows the list icon and swaps in the map;
            // the next tap reverses all three.
            if (currentMode == MODE_LIST) {
                currentMode = MODE_MAP;
                menuMode.setIcon(R.drawable.ic_list);
                showFragment(mapFragment, RoadMapFragment.TAG);
                return true;
            } else if (currentMode == MODE_MAP) {
                currentMode = MODE_LIST;
                menuMode.setIcon(R.drawable.ic_map);
                showFragment(listFragment, RoadListFragment.TAG);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
