/*
 * Shows a text page fetched from the server inside a WebView, with a toolbar action that opens the
 * contact form. Once the view exists, getLinksText requests the links text on an I/O thread and
 * handles the reply on the main thread. It wraps the first entry's text into an HTML template
 * before loading it into the WebView. Failures are printed and reported with a toast.
 */
package eu.evvenix.allianz.ui.fragment.links;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.fragment.contact.ContactFormFragment;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LinksFragment extends BaseFragment {
    public static final String TAG = LinksFragment.class.getSimpleName();

    /**
     * Holds the last HTML page built from the reply; it is only written after a successful load,
     * so it stays null until then.
     */
    String content;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_links;
    }

    public static LinksFragment newInstance() {
        LinksFragment fragment = new LinksFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the contact action never appears.
        setHasOptionsMenu(true);
        getLinksText();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_general_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ok starts true so the contact item reports the event as handled; every other item
        // returns the parent's result.
        boolean ok = true;

        switch (item.getItemId()) {
            case R.id.action_contact:
                switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, false, true);
                break;

            default:
                ok = super.onOptionsItemSelected(item);
        }

        return ok;
    }

    private void getLinksText() {
        // The subscription is kept in request, which this class inherits; the call runs on an I/O
        // thread and both callbacks run on the main thread, where the WebView and the toast must
        // be touched.
        request = AllianceAPI.getService()
                .getText(Constant.Config.REQUEST_LINKS_TEXT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonArray>() {
                    @Override
                    public void accept(JsonArray jsonArr) throws Exception {
                        // A null reply, an empty array or a first entry without a "text" key
                        // leaves the WebView unchanged and shows no error.
                        if (null != jsonArr && jsonArr.size() > 0) {
                            if (jsonArr.get(0).getAsJsonObject().has("text")) {
                                JsonObject json = jsonArr.get(0).getAsJsonObject();
                                // The server text replaces each "{data}" marker in the style_html
                                // template, so a template with one marker and the text "<p>A</p>"
                                // yields the template with that paragraph in the marker's place.
                                content = getString(R.string.style_html)
                                        .replace("{data}", json.get("text").getAsString());
                                // Loaded as it is: loadData would read the page as a data URL,
                                // cut at the first hash sign and decode each percent sign.
                                wvContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any network or parsing failure ends the stream here.
                        throwable.printStackTrace();
                        showToast(R.string.error);
                    }
                });
    }
}
