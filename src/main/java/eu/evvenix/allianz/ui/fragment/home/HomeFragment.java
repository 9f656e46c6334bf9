/*
 * Start screen whose tiles each open another screen through switchFragment; the slideshow is a
 * child fragment placed by showFragment.
 */
package eu.evvenix.allianz.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.fragment.contact.ContactFormFragment;
import eu.evvenix.allianz.ui.fragment.events.EventsFragment;
import eu.evvenix.allianz.ui.fragment.portal.VereinportalFragment;
import eu.evvenix.allianz.ui.fragment.slide.SlideFragment;

/**
 * Start screen: the slideshow at the top and tiles that open the contact form, the events and the
 * club portal.
 */
public class HomeFragment extends BaseFragment {

    public static final String TAG = HomeFragment.class.getSimpleName();

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(0);
        // Runs on each view creation, putting a fresh slideshow into this fragment's
        // child_content.
        showFragment(SlideFragment.newInstance(), SlideFragment.TAG);
    }

    @OnClick(R.id.ll_melder)
    public void clickMelder() {
        // Added to the back stack without clearing it, so Back returns here; the same holds for
        // the other two tiles.
        switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, true, false);
    }

    @OnClick(R.id.ll_event)
    public void clickEvent() {
        switchFragment(EventsFragment.newInstance(), EventsFragment.TAG, true, false);
    }

    @OnClick(R.id.ll_club)
    public void clickClub() {
        switchFragment(VereinportalFragment.newInstance(), VereinportalFragment.TAG, true, false);
    }
}
