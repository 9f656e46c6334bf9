/*
 * Shows the alliance overview text, which is fetched once from AllianceAPI off the main thread
 * while a loading overlay is visible, then rendered as HTML. When the same fragment instance later
 * gets a new view, the cached text is drawn again without another request. Four tiles each open
 * AllianceDetailsFragment with their own type constant. An options-menu entry opens
 * ContactFormFragment. The text and loaded fields are shared between the network callback,
 * onViewCreated and showDescription.
 */
package eu.evvenix.allianz.ui.fragment.alliance;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class AllianceFragment extends BaseFragment {

    public static final String TAG = AllianceFragment.class.getSimpleName();

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_alliance;
    }

    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    public static AllianceFragment newInstance() {
        AllianceFragment fragment = new AllianceFragment();
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_general_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the contact item is handled here. Any other item goes to the superclass, and its
        // result is returned.
        boolean handled = true;

        if (item.getItemId() == R.id.action_contact) {
            switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, false, true);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the contact entry never appears.
        setHasOptionsMenu(true);
        setTitle(0);
        // loaded survives as long as this fragment instance does. A view recreated on the same
        // instance therefore redraws the stored text instead of fetching it again.
        if (!loaded)
            getAllianceText();
        else
            showDescription();
    }

    @OnClick(R.id.rl_buttstadt)
    public void clickButtstadt() {
        switchFragment(AllianceDetailsFragment.newInstance(Constant.Config.TYPE_BUTTSTADT), AllianceDetailsFragment.TAG, true, false);
    }

    @OnClick(R.id.rl_kindelbruck)
    public void clickKindelbruck() {
        switchFragment(AllianceDetailsFragment.newInstance(Constant.Config.TYPE_KINDELBRUCK), AllianceDetailsFragment.TAG, true, false);
    }

    @OnClick(R.id.rl_sommerda)
    public void clickSommerda() {
        switchFragment(AllianceDetailsFragment.newInstance(Constant.Config.TYPE_SOMMERDA), AllianceDetailsFragment.TAG, true, false);
    }

    @OnClick(R.id.rl_straufurt)
    public void clickStraufurt() {
        switchFragment(AllianceDetailsFragment.newInstance(Constant.Config.TYPE_STRAUFURT), AllianceDetailsFragment.TAG, true, false);
    }

    /**
     * Raw HTML of the alliance description. It stays null until a response with a text key
     * arrives.
     */
    String text;

    /**
     * Becomes true only after a response containing text has been shown. An empty or failed
     * response leaves it false, so the next view creation fetches again.
     */
    boolean loaded;

    private void getAllianceText() {
        rlLoading.setVisibility(View.VISIBLE);
        // The request runs on the io scheduler, and results arrive on the main thread, which both
        // callbacks need because they change views. The subscription is kept in request.
        request = AllianceAPI.getService().getText(Constant.Config.REQUEST_ALLIANCE_TEXT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonArray>() {
                    @Override
                    public void accept(JsonArray jsonArr) throws Exception {
                        rlLoading.setVisibility(View.GONE);
                        // Only the first array element is read. A null or empty array, or a first
                        // object without a text key, hides the description and leaves loaded
                        // false.
                        if (jsonArr == null || jsonArr.size() <= 0 || !jsonArr.get(0).getAsJsonObject().has("text")) {
                            tvDescription.setVisibility(View.GONE);
                        } else {
                            JsonObject json = jsonArr.get(0).getAsJsonObject();
                            text = json.get("text").getAsString();
                            showDescription();
                            // Set after text is assigned, so whenever loaded is true, text is
                            // non-null for showDescription.
                            loaded = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the description and the overlay are both hidden, and loaded
                        // stays false.
                        throwable.printStackTrace();
                        tvDescription.setVisibility(View.GONE);
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }

    private void showDescription() {
        // The overlay is hidden here as well, because the cached path from onViewCreated skips the
        // network callback that would otherwise hide it.
        rlLoading.setVisibility(View.GONE);
        tvDescription.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDescription.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDescription.setText(Html.fromHtml(text));
        }
    }

}
