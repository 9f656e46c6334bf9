/*
 * Shows four tabbed text pages in a swipeable pager. The inner adapter builds a TextPageFragment
 * for each position from a fixed HTML file name and takes each tab title from a string array. The
 * tab strip is attached once the adapter is in place.
 */
package eu.evvenix.allianz.ui.fragment.tourist.road;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.astuetz.PagerSlidingTabStrip;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;

public class RoadListFragment extends BaseFragment {

    public static final String TAG = RoadListFragment.class.getSimpleName();

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    RoadPagerAdapter adapter;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_road_list;
    }

    public static RoadListFragment newInstance() {
        RoadListFragment fragment = new RoadListFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity. The tab strip takes its titles from the pager's adapter, which is why
        // the adapter is set before setViewPager.
        adapter = new RoadPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    /**
     * An inner class, not a static nested one, so getString can resolve the titles through the
     * enclosing fragment.
     */
    private class RoadPagerAdapter extends FragmentPagerAdapter {

        /**
         * PAGE_COUNT, tabTitles and the cases in getItem must stay in step. getPageTitle indexes
         * tabTitles directly, so a count larger than the array would throw.
         */
        private final int PAGE_COUNT = 4;
        private int tabTitles[] = new int[]{R.string.tab_buttstadt, R.string.tab_kindelbruck, R.string.tab_sommerda, R.string.tab_straufurt };


        public RoadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page it has not yet created, so each
            // position's fragment is built once and then reused.
            TextPageFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = TextPageFragment.newInstance("text_buttstadt.html");
                    break;
                case 1:
                    fragment = TextPageFragment.newInstance("text_kindelbruck.html");
                    break;
                case 2:
                    fragment = TextPageFragment.newInstance("text_sommerda.html");
                    break;
                case 3:
                    fragment = TextPageFragment.newInstance("text_straufurt.html");
                    break;
                default:
                    fragment = TextPageFragment.newInstance("");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitles[position]);
        }
    }

}
