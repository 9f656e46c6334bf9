/*
 * Shows three HTML text blocks (contact, image sources and disclaimer) loaded from the API, plus a
 * menu action that opens the contact form. onViewCreated makes the links in the text views
 * tappable, then either renders the cached strings or requests them. The request runs on an io
 * thread and delivers on the main thread. There the first array element fills the three strings,
 * and showText renders them. Because the strings live on the fragment instance, a view recreated
 * on the same instance skips the network call.
 */
package eu.evvenix.allianz.ui.fragment.impressum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ImpressumFragment extends BaseFragment {

    public static final String TAG = ImpressumFragment.class.getSimpleName();

    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.tv_image_resource)
    TextView tvImageResource;

    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Cache for the three HTML texts, null until the first response that has data; showText reads
     * all three.
     */
    String textContact;
    String textImageResource;
    String textDisclaimer;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_impressum;
    }

    public static ImpressumFragment newInstance() {
        ImpressumFragment fragment = new ImpressumFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment and the contact
        // action never appears.
        setHasOptionsMenu(true);

        // LinkMovementMethod lets the links in the Spanned text produced by Html.fromHtml react to
        // taps; without it they render but do nothing.
        tvContact.setMovementMethod(LinkMovementMethod.getInstance());
        tvImageResource.setMovementMethod(LinkMovementMethod.getInstance());
        tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        // One missing text is enough to reload all three; for example, with contact and disclaimer
        // cached but image sources empty, the request runs again.
        if (TextUtils.isEmpty(textContact) || TextUtils.isEmpty(textImageResource) || TextUtils.isEmpty(textDisclaimer)) {
            getTextData();
        } else {
            showText();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_general_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // The contact action is consumed here and returns true; every other item id gets the
        // superclass's answer.
        if (item.getItemId() == R.id.action_contact) {
            switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, false, true);
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    private void getTextData() {
        rlLoading.setVisibility(View.VISIBLE);
        // The subscription is stored in the inherited request field; the loading overlay stays
        // visible until one of the two callbacks hides it.
        request = AllianceAPI.getService().getText(Constant.Config.REQUEST_IMPRESSUM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonArray>() {
                    @Override
                    public void accept(JsonArray jsonArr) throws Exception {
                        rlLoading.setVisibility(View.GONE);
                        // A null or empty array only hides the overlay; the texts stay unset,
                        // nothing is rendered and no error is shown.
                        if (jsonArr != null && jsonArr.size() > 0) {
                            // Only the first element is read, and json.get returns null for a
                            // missing key, so getAsString on it would throw.
                            JsonObject json = jsonArr.get(0).getAsJsonObject();
                            textContact = json.get("kontakt").getAsString();
                            textImageResource = json.get("bildquellen").getAsString();
                            textDisclaimer = json.get("disclaimer").getAsString();
                            showText();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the cached texts are left as they were, so the next
                        // onViewCreated tries the request again.
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }

    private void showText() {
        // The two-argument fromHtml with a mode flag exists from API 24 (N); older devices use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvContact.setText(Html.fromHtml(textContact, Html.FROM_HTML_MODE_COMPACT));
            tvImageResource.setText(Html.fromHtml(textImageResource, Html.FROM_HTML_MODE_COMPACT));
            tvDisclaimer.setText(Html.fromHtml(textDisclaimer, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContact.setText(Html.fromHtml(textContact));
            tvImageResource.setText(Html.fromHtml(textImageResource));
            tvDisclaimer.setText(Html.fromHtml(textDisclaimer));
        }
    }
}
