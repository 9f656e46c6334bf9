package eu.evvenix.allianz;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import eu.evvenix.allianz.ui.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test; run with -Dtest=AppLauncher): starts the club-portal stand-in on a loopback port, launches the
 * app in Robolectric through AllianzApplication and MainActivity as the manifest declares them and prints the screen
 * (texts, and each picture in sight with its size on screen and colour).
 * -Dopen=nav_life,rl_wohnungs,rv_addresses#0 then taps those drawer entries, toolbar actions or views (#n: the view's
 * nth child, a list's row) one after another and prints each screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Process portal = new ProcessBuilder("python3", "stubs/clubportal/json_request.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try {
            String port = new BufferedReader(new InputStreamReader(portal.getInputStream())).readLine().split(" ")[1];
            System.setProperty("allianz.domain", "http://127.0.0.1:" + port + "/");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            NavigationView nav = activity.findViewById(R.id.nav_view);
            StringBuilder drawer = new StringBuilder();
            for (int i = 0; i < nav.getMenu().size(); i++) {
                drawer.append(i == 0 ? "" : " | ").append(nav.getMenu().getItem(i).getTitle());
            }
            System.out.println("Drawer: " + drawer);
            print(activity);
            String open = System.getProperty("open", "");
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            for (String entry : open.isEmpty() ? new String[0] : open.split(",")) {
                String[] name = entry.split("#");
                int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
                if (nav.getMenu().findItem(id) != null) {
                    activity.onNavigationItemSelected(nav.getMenu().findItem(id));
                } else if (toolbar.getMenu().findItem(id) != null) {
                    toolbar.getMenu().performIdentifierAction(id, 0);
                } else {
                    View view = activity.findViewById(R.id.content_view).findViewById(id);
                    (name.length > 1 ? ((ViewGroup) view).getChildAt(Integer.parseInt(name[1])) : view).performClick();
                }
                idle();
                print(activity);
            }
        } finally {
            portal.destroy();
        }
    }

    private static void print(MainActivity activity) {
        TextView title = activity.findViewById(R.id.toolbar_title);
        System.out.println("== Toolbar: " + (title.isShown() ? title.getText() : "[logo]"));
        printTexts(activity.findViewById(R.id.content_view), "  ");
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            if (view.getGlobalVisibleRect(new Rect())) {
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
                System.out.printf("%s[Bild %dx%d #%06x]%n", indent, view.getWidth(), view.getHeight(),
                        bitmap.getPixel(0, 0) & 0xffffff);
            }
        } else if (view instanceof WebView) {
            System.out.println(indent + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }
}
