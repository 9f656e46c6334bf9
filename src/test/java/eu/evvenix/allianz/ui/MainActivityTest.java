package eu.evvenix.allianz.ui;

import static eu.evvenix.allianz.AppTestSupport.currentScreen;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @Test
    public void startsOnHomeWithLogo() {
        MainActivity activity = startApp();
        assertTrue(currentScreen(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_title).getVisibility());
    }
}
