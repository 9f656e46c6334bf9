package eu.evvenix.allianz.ui;

import static eu.evvenix.allianz.AppTestSupport.currentScreen;
import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.fragment.alliance.AllianceFragment;
import eu.evvenix.allianz.ui.fragment.contact.ContactFormFragment;
import eu.evvenix.allianz.ui.fragment.events.EventsFragment;
import eu.evvenix.allianz.ui.fragment.home.HomeFragment;
import eu.evvenix.allianz.ui.fragment.impressum.ImpressumFragment;
import eu.evvenix.allianz.ui.fragment.life.LifeFragment;
import eu.evvenix.allianz.ui.fragment.links.LinksFragment;
import eu.evvenix.allianz.ui.fragment.portal.VereinportalFragment;
import eu.evvenix.allianz.ui.fragment.privacy.PrivacyPolicyFragment;
import eu.evvenix.allianz.ui.fragment.slide.SlideFragment;
import eu.evvenix.allianz.ui.fragment.tourist.TouristFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void startsOnHomeWithLogo() {
        MainActivity activity = startApp();
        assertTrue(currentScreen(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_title).getVisibility());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = startApp();
        int[] items = {R.id.nav_alliance, R.id.nav_portal, R.id.nav_events, R.id.nav_life, R.id.nav_tourist,
                R.id.nav_links, R.id.nav_contact, R.id.nav_impressum, R.id.nav_privacy_policy, R.id.nav_home};
        Class<?>[] screens = {AllianceFragment.class, VereinportalFragment.class, EventsFragment.class,
                LifeFragment.class, TouristFragment.class, LinksFragment.class, ContactFormFragment.class,
                ImpressumFragment.class, PrivacyPolicyFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i], openDrawerItem(activity, items[i]).getClass());
        }
    }

    @Test
    public void aDrawerPickJustBeforeLeavingTheAppOpensItsScreenOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_impressum));
        controller.pause().stop().saveInstanceState(new Bundle());
        idle();
        assertTrue(currentScreen(activity) instanceof HomeFragment);

        controller.restart().resume();
        idle();
        assertTrue(currentScreen(activity) instanceof ImpressumFragment);
    }

    @Test
    public void homeTilesOpenTheirScreensAndTheUpArrowReturns() {
        MainActivity activity = startApp();
        int[] tiles = {R.id.ll_melder, R.id.ll_event, R.id.ll_club};
        Class<?>[] screens = {ContactFormFragment.class, EventsFragment.class, VereinportalFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            currentScreen(activity).getView().findViewById(tiles[i]).performClick();
            idle();
            assertEquals(screens[i], currentScreen(activity).getClass());
            assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            for (int c = 0; c < toolbar.getChildCount(); c++) {
                if (toolbar.getChildAt(c) instanceof ImageButton) {
                    toolbar.getChildAt(c).performClick();
                }
            }
            idle();
            assertTrue(currentScreen(activity) instanceof HomeFragment);
        }
    }

    @Test
    public void slideshowMovesOnAndWrapsToTheFirstSlide() {
        MainActivity activity = startApp();
        Fragment slide = currentScreen(activity).getChildFragmentManager().findFragmentByTag(SlideFragment.TAG);
        ViewPager pager = slide.getView().findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.getHeight() > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());
    }
}
