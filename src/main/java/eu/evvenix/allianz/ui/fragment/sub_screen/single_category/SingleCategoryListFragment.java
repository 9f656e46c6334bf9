/*
 * Shows a category's entries as four tabs, each a SingleCategoryPageFragment for the same category
 * id and a tab number from 1 to 4. The inner adapter creates the pages through the child fragment
 * manager, and the tab strip takes its titles from getPageTitle. onViewCreated must set categoryId
 * before getItem runs, because every page is created with it.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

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
import eu.evvenix.allianz.utils.Constant;

public class SingleCategoryListFragment extends BaseFragment {

    public static final String TAG = SingleCategoryListFragment.class.getSimpleName();
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    SingleCategoryPagerAdapter adapter;
    String categoryId;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen_list;
    }

    public static SingleCategoryListFragment newInstance(String categoryId) {
        SingleCategoryListFragment fragment = new SingleCategoryListFragment();
        Bundle args = new Bundle();
        args.putString(Constant.Extra.CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryId = getArguments().getString(Constant.Extra.CATEGORY_ID);

        // The child fragment manager nests the pages inside this fragment, so they share its
        // lifecycle.
        adapter = new SingleCategoryPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every other page loaded around the current one, so
        // switching tabs does not recreate them.
        pager.setOffscreenPageLimit(4);
        // The tab strip reads its page count and titles from the pager's adapter, so it is
        // attached only after the adapter is set.
        tabs.setViewPager(pager);
    }

    private class SingleCategoryPagerAdapter extends FragmentPagerAdapter {

        /**
         * Must equal the length of tabTitles, because getPageTitle indexes that array by position.
         */
        private final int PAGE_COUNT = 4;
        private int tabTitles[] = new int[]{R.string.tab_buttstadt, R.string.tab_kindelbruck, R.string.tab_sommerda, R.string.tab_straufurt};

        public SingleCategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SingleCategoryPageFragment fragment;
            // Position maps to tab number position + 1: position 2 gives newInstance(3,
            // categoryId). The default case repeats tab 1 for positions that a count of 4 never
            // asks for.
            switch (position) {
                case 0:
                    fragment = SingleCategoryPageFragment.newInstance(1, categoryId);
                    break;
                case 1:
                    fragment = SingleCategoryPageFragment.newInstance(2, categoryId);
                    break;
                case 2:
                    fragment = SingleCategoryPageFragment.newInstance(3, categoryId);
                    break;
                case 3:
                    fragment = SingleCategoryPageFragment.newInstance(4, categoryId);
                    break;
                default:
                    fragment = SingleCategoryPageFragment.newInstance(1, categoryId);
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
