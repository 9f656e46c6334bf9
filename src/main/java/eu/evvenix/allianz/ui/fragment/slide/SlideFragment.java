/*
 * Runs a self-advancing slideshow of eight images in a ViewPager with a circle indicator. A
 * main-thread Handler re-posts a runnable every delay milliseconds while the fragment is resumed,
 * and onPause removes it, so the loop only runs while the fragment is resumed. The page field is
 * written both by the runnable and by the indicator's page listener, so after a manual swipe the
 * next automatic step continues from the swiped-to slide. The handler and adapter are created in
 * onViewCreated, which the lifecycle runs before onResume posts the first step.
 */
package eu.evvenix.allianz.ui.fragment.slide;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.viewpagerindicator.CirclePageIndicator;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.widget.WrapContentViewPager;

public class SlideFragment extends BaseFragment {
    public static final String TAG = SlideFragment.class.getSimpleName();

    @BindView(R.id.pager)
    WrapContentViewPager pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    SlideAdapter adapter;

    /**
     * Index of the slide currently shown, from 0 to 7.
     */
    int page = 0;
    /**
     * Interval between automatic steps, in milliseconds.
     */
    int delay = 5000;
    Handler handler;

    // Advances the slideshow and wraps around after the last slide
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example with eight slides: page 7 equals getCount() - 1, so it wraps to 0; page 3
            // simply becomes 4.
            if (page >= adapter.getCount() - 1) {
                page = 0;
            } else {
                page++;
            }
            pager.setCurrentItem(page, true);
            // Re-posting itself keeps the loop going until onPause removes the callback.
            handler.postDelayed(this, delay);
        }
    };

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_slide;
    }

    public static SlideFragment newInstance() {
        SlideFragment fragment = new SlideFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new Handler();

        adapter = new SlideAdapter(getChildFragmentManager());

        pager.setAdapter(adapter);

        indicator.setViewPager(pager);

        // The listener goes on the indicator after it has been bound to the pager, so manual
        // swipes still update page.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    public class SlideAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of cases in getItem; any further position would show the first
         * image again.
         */
        private final int SLIDE_COUNT = 8;

        public SlideAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PageFragment fragment;
            switch (position) {
                case 0:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_1);
                    break;
                case 1:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_2);
                    break;
                case 2:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_3);
                    break;
                case 3:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_4);
                    break;
                case 4:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_5);
                    break;
                case 5:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_6);
                    break;
                case 6:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_7);
                    break;
                case 7:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_8);
                    break;
                default:
                    fragment = PageFragment.newInstance(R.drawable.slide_image_1);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return SLIDE_COUNT;
        }
    }
}
