/*
 * Shows a tab strip over a ViewPager with four pages, each a MultiCategoryPageFragment built from
 * this fragment's arguments plus a page number from 1 to 4. Tab titles come from string resources
 * in tab order, and the pages are kept in the child fragment manager.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.multi_category;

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

@SuppressWarnings("FieldCanBeLocal")
public class MultiCategoryListFragment extends BaseFragment {
    public static final String TAG = MultiCategoryListFragment.class.getSimpleName();

    MultiCategoryPagerAdapter adapter;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen_list;
    }

    public static MultiCategoryListFragment newInstance(Bundle bundle) {
        MultiCategoryListFragment fragment = new MultiCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MultiCategoryPagerAdapter(getChildFragmentManager());

        pager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        pager.setOffscreenPageLimit(4);
        // The tabs are bound after the adapter is set, so the strip can read the page count and
        // titles from it.
        tabs.setViewPager(pager);
    }

    @SuppressWarnings("FieldCanBeLocal")
    private class MultiCategoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the length of tabTitles, because getPageTitle indexes that array directly by
         * position.
         */
        private final int PAGE_COUNT = 4;
        private int tabTitles[] = new int[]{R.string.tab_buttstadt, R.string.tab_kindelbruck, R.string.tab_sommerda,
                R.string.tab_straufurt};
        private Bundle bundle;

        public MultiCategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            // Position p maps to page number p + 1, so tab 2 gets 3; getArguments here is the
            // outer fragment's, so every page shares its bundle.
            MultiCategoryPageFragment fragment;
            switch (position) {
                case 0:
                    fragment = MultiCategoryPageFragment.newInstance(getArguments(), 1);
                    break;

                case 1:
                    fragment = MultiCategoryPageFragment.newInstance(getArguments(), 2);
                    break;

                case 2:
                    fragment = MultiCategoryPageFragment.newInstance(getArguments(), 3);
                    break;

                case 3:
                    fragment = MultiCategoryPageFragment.newInstance(getArguments(), 4);
                    break;

                default:
                    fragment = MultiCategoryPageFragment.newInstance(getArguments(), 1);
                    break;
            }
            return fragment;
        }

        /**
         * Positions run from 0 to PAGE_COUNT - 1, which keeps the array index in bounds.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitles[position]);
        }
    }
}
