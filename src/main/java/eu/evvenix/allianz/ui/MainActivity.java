/*
 * Main screen that swaps content fragments from a navigation drawer. A drawer selection maps the
 * menu item to a fragment class and creates it by reflection. After two chained 200 ms delays, it
 * replaces the content view with that fragment and clears the back stack. Switches that fall due
 * after the activity state is saved are parked and replayed when fragments resume. A back stack
 * listener flips the toolbar navigation button between an up arrow that goes back and a drawer
 * button that opens the drawer.
 */
package eu.evvenix.allianz.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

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
import eu.evvenix.allianz.ui.fragment.tourist.TouristFragment;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navMenu;

    ActionBarDrawerToggle toggle;
    /**
     * Handler created in onCreate on the main thread; it delays each fragment switch posted by
     * switchFragment.
     */
    Handler fragmentHandler;
    /**
     * A screen switch that came due while the activity was stopped; it is made when the activity
     * resumes.
     */
    RunFragment pendingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentHandler = new Handler();

        // At this point the base class has set the layout and bound drawer, navMenu and toolbar.
        // The toggle links the drawer to the toolbar button, and syncState shows the icon that
        // matches the drawer's current state.
        toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        //init default drawer menu
        selectDrawerMenu(navMenu.getMenu().getItem(0));

        initToolbarIcon();
        navMenu.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingFragment != null) {
            pendingFragment.run();
            pendingFragment = null;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only otherwise does it fall through to default
        // handling, which pops the fragment back stack or finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Installs a listener that sets the toolbar navigation button on every back stack change. With
     * at least one entry it shows the up arrow and goes back on click. With none it hides the up
     * arrow, resyncs the drawer toggle icon and opens the drawer on click.
     */
    public void initToolbarIcon() {

        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        if (getSupportActionBar() != null && toolbar != null) {
                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onBackPressed();
                                    }
                                });
                            } else {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                toggle.syncState();
                                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        drawer.openDrawer(Gravity.START);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false keeps NavigationView from marking the tapped item as selected.
        selectDrawerMenu(item);
        return false;
    }

    /**
     * Maps a drawer item to its fragment class, instantiates it and schedules the switch. The
     * drawer is closed right away, while the switch itself waits.
     */
    private void selectDrawerMenu(MenuItem menuItem) {
        Class fragmentClass = null;
        switch (menuItem.getItemId()) {
            case R.id.nav_alliance:
                fragmentClass = AllianceFragment.class;
                break;

            case R.id.nav_contact:
                fragmentClass = ContactFormFragment.class;
                break;
            case R.id.nav_events:
                fragmentClass = EventsFragment.class;
                break;
            case R.id.nav_home:
                fragmentClass = HomeFragment.class;
                break;
            case R.id.nav_impressum:
                fragmentClass = ImpressumFragment.class;
                break;

            case R.id.nav_life:
                fragmentClass = LifeFragment.class;
                break;
            case R.id.nav_links:
                fragmentClass = LinksFragment.class;
                break;
            case R.id.nav_portal:
                fragmentClass = VereinportalFragment.class;
                break;
            case R.id.nav_privacy_policy:
                fragmentClass = PrivacyPolicyFragment.class;
                break;
            case R.id.nav_tourist:
                fragmentClass = TouristFragment.class;
                break;
            default:
                // Unknown IDs fall back to a plain base Fragment.
                fragmentClass = Fragment.class;
        }
        Fragment fragment = null;
        // newInstance needs a public no-argument constructor. On failure the error is printed and
        // a null fragment is passed on.
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Fragment finalFragment = fragment;
        final Class c = fragmentClass;
        Handler h = new Handler();
        // This 200 ms delay is followed by another 200 ms in switchFragment, so the switch runs
        // about 400 ms after the tap. The fragment's simple class name becomes its tag, and the
        // back stack is cleared rather than extended.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchFragment(finalFragment, c.getSimpleName(), false,true);
            }
        }, 200);

        drawer.closeDrawers();
    }

    /**
     * Schedules the transaction 200 ms later on fragmentHandler instead of committing now.
     */
    public void switchFragment(Fragment fragment, String tag, boolean addToBackStack,boolean clearBackStack) {
        fragmentHandler.postDelayed(
                new RunFragment(fragment, tag, addToBackStack,clearBackStack), 200);
    }

    /**
     * Runnable holding one replace transaction, so that it can run later or be parked in
     * pendingFragment.
     */
    private class RunFragment implements Runnable {
        Fragment bf;
        String tag;
        boolean addToBackStack;
        boolean clearBackStack;

        RunFragment(Fragment bf, String tag, boolean addToBackStack,boolean clearBackStack) {
            this.bf = bf;
            this.tag = tag;
            this.addToBackStack = addToBackStack;
            this.clearBackStack = clearBackStack;
        }

        @Override
        public void run() {
            // After the state is saved a commit would throw, so the switch waits for the resume.
            if (getSupportFragmentManager().isStateSaved()) {
                pendingFragment = this;
                return;
            }
            // Popping with a null name and the inclusive flag removes every back stack entry, so
            // the new fragment becomes the root screen.
            if (clearBackStack){
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
            // replace removes the fragments currently in content_view and adds this one under the
            // given tag.
            ft.replace(R.id.content_view, bf, tag);

            if (addToBackStack) {
                // With a back stack entry, Back undoes this replace, and the listener from
                // initToolbarIcon shows the up arrow.
                ft.addToBackStack(null);
            }
            ft.commit();
        }
    }
}
