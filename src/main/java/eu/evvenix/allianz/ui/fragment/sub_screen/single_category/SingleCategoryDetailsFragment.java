/*
 * Shows one address as a details screen: newInstance stores the address in the arguments bundle,
 * and onViewCreated reads it back and fills the bound text views. A view is made visible and
 * filled only when its field is non-empty; otherwise its visibility stays as the layout sets it.
 * The homepage becomes a tappable link built from an HTML string resource, and the description is
 * rendered as HTML.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MAddress;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

import org.parceler.Parcels;

public class SingleCategoryDetailsFragment extends BaseFragment {

    public static final String TAG = SingleCategoryDetailsFragment.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_plz_ort)
    TextView tvPlzOrt;
    @BindView(R.id.tv_telefon)
    TextView tvTelefon;
    @BindView(R.id.tv_telefax)
    TextView tvTelefax;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    /**
     * Holds the address read from the arguments; it stays null until onViewCreated runs.
     */
    MAddress mAddress;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_sub_screen_details;
    }

    /**
     * The address goes into the arguments bundle so it is still there when the system recreates
     * the fragment. Parcels.wrap turns the model into a Parcelable, and onViewCreated reverses
     * this with Parcels.unwrap under the same Constant.Extra.ADDRESS key.
     */
    public static SingleCategoryDetailsFragment newInstance(MAddress address) {
        SingleCategoryDetailsFragment fragment = new SingleCategoryDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(Constant.Extra.ADDRESS, Parcels.wrap(address));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs arguments set by newInstance; a fragment built any other way has null arguments,
        // and this line throws.
        mAddress = Parcels.unwrap(getArguments().getParcelable(Constant.Extra.ADDRESS));
        if (!TextUtils.isEmpty(mAddress.getTitle())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mAddress.getTitle());
        }

        if (!TextUtils.isEmpty(mAddress.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(mAddress.getAddress());
        }

        // The postal line is shown only when both parts are present, joined by one space: "12345"
        // and "Town" give "12345 Town".
        if (!TextUtils.isEmpty(mAddress.getPlz()) && !TextUtils.isEmpty(mAddress.getOrt())) {
            tvPlzOrt.setVisibility(View.VISIBLE);
            tvPlzOrt.setText(mAddress.getPlz() + " " + mAddress.getOrt());
        }

        if (!TextUtils.isEmpty(mAddress.getTelefon())) {
            tvTelefon.setVisibility(View.VISIBLE);
            tvTelefon.setText("Tel.: " + mAddress.getTelefon());
        }

        if (!TextUtils.isEmpty(mAddress.getTelefax())) {
            tvTelefax.setVisibility(View.VISIBLE);
            tvTelefax.setText("Fax: " + mAddress.getTelefax());
        }

        if (!TextUtils.isEmpty(mAddress.getEmail())) {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText("E-Mail: " + mAddress.getEmail());
        }

        if (!TextUtils.isEmpty(mAddress.getHomepage())) {
            tvLink.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes link spans in the text respond to taps; without it the
            // anchor would show but do nothing.
            tvLink.setMovementMethod(LinkMovementMethod.getInstance());
            String link = mAddress.getHomepage();
            // add a scheme only when the homepage has none
            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                link = "http://" + mAddress.getHomepage();
            }
            // The single-argument Html.fromHtml is deprecated from API 24 (N), so newer devices
            // use the overload with the FROM_HTML_MODE_COMPACT flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvLink.setText(Html.fromHtml(getString(R.string.hidden_link_with_title, link), Html.FROM_HTML_MODE_COMPACT));

            } else {
                tvLink.setText(Html.fromHtml(getString(R.string.hidden_link_with_title, link)));
            }
        }

        if (!TextUtils.isEmpty(mAddress.getBeschreibung())) {
            tvDescription.setVisibility(View.VISIBLE);
            // Markup in the description is rendered rather than shown literally; this uses the
            // single-argument form on every API level.
            tvDescription.setText(Html.fromHtml(mAddress.getBeschreibung()));
        }
    }
}
