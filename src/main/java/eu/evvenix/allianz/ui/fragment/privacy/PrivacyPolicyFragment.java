/*
 * Shows the privacy policy as HTML text with tappable links, and offers a menu action that opens
 * the contact form. When the view is created, the text is fetched from the API only if it has not
 * been stored yet; otherwise the stored copy is rendered again, so a kept instance costs no second
 * request. The fetch runs on the IO scheduler, delivers on the main thread, hides the loading
 * overlay and writes the result into privacy before rendering it.
 */
package eu.evvenix.allianz.ui.fragment.privacy;

import android.os.Build;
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

public class PrivacyPolicyFragment extends BaseFragment {
    public static final String TAG = PrivacyPolicyFragment.class.getSimpleName();

    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacy;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Raw HTML of the policy; null until the first successful fetch, and kept on the instance when
     * the view is re-created.
     */
    String privacy;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_privacy_policy;
    }

    public static PrivacyPolicyFragment newInstance() {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_general_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the contact action; every other item goes to the superclass, whose result
        // is returned.
        if (item.getItemId() == R.id.action_contact) {
            switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, false, true);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // Without a link movement method, links rendered from the HTML would be shown but would
        // not react to taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        if (TextUtils.isEmpty(privacy)) {
            getTextData();
        } else {
            showText();
        }
    }

    private void getTextData() {
        rlLoading.setVisibility(View.VISIBLE);

        request = AllianceAPI.getService()
                .getText(Constant.Config.REQUEST_PRIVACY_POLICY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonArray>() {
                    @Override
                    public void accept(JsonArray jsonArr) throws Exception {
                        rlLoading.setVisibility(View.GONE);

                        // Only the first element of the array is read; a null or empty array just
                        // hides the overlay and leaves the text view unchanged.
                        if (jsonArr != null && jsonArr.size() > 0) {
                            JsonObject json = jsonArr.get(0).getAsJsonObject();
                            privacy = json.get("datenschutz").getAsString();
                            showText();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressWarnings("deprecation")
    private void showText() {
        // Android N added the overload that takes flags; older versions use the deprecated
        // single-argument call, which the suppression on this method covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPrivacy.setText(Html.fromHtml(privacy, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPrivacy.setText(Html.fromHtml(privacy));
        }
    }
}
