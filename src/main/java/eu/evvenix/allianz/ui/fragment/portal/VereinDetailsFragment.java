/*
 * Shows one club's details in two steps. The club passed in when the fragment is built supplies
 * the title and image at once; getMoreClubData then fetches the full record by id, and
 * showClubDetails fills the remaining rows. The club travels through the fragment arguments
 * wrapped by Parceler, so instances come from newInstance and onViewCreated reads them back under
 * the same key. mClub is shared state: it starts as the passed club and is replaced by the first
 * fetched record. An optional row is shown only when its value is non-empty, and several values
 * are rendered as HTML.
 */
package eu.evvenix.allianz.ui.fragment.portal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MClub;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;
import eu.evvenix.allianz.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

public class VereinDetailsFragment extends BaseFragment {
    public static final String TAG = VereinDetailsFragment.class.getSimpleName();

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address_plz)
    TextView tvAddressPlz;
    @BindView(R.id.tv_vorsitz)
    TextView tvVorsitz;
    @BindView(R.id.tv_telefon)
    TextView tvTelefon;
    @BindView(R.id.tv_telefax)
    TextView tvTelefax;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_event)
    TextView tvEvent;

    @BindView(R.id.ll_ort)
    LinearLayout llOrt;
    @BindView(R.id.ll_vorsitz)
    LinearLayout llVorsitz;
    @BindView(R.id.ll_telefon)
    LinearLayout llTelefon;
    @BindView(R.id.ll_telefax)
    LinearLayout llTelefax;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.ll_event)
    LinearLayout llEvent;

    /**
     * Starts as the club from the arguments and is replaced by the first result of the details
     * request.
     */
    MClub mClub;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_verein_details;
    }

    public static VereinDetailsFragment newInstance(MClub club) {
        VereinDetailsFragment fragment = new VereinDetailsFragment();
        Bundle args = new Bundle();
        // Parcels.wrap makes the model parcelable; onViewCreated reverses it with Parcels.unwrap
        // under the same key.
        args.putParcelable(Constant.Extra.VEREIN, Parcels.wrap(MClub.class, club));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClub = Parcels.unwrap(getArguments().getParcelable(Constant.Extra.VEREIN));
        // The title and image from the passed club are shown right away, before the full record
        // arrives.
        setTitle(mClub.getTitle());

        Picasso.with(mContext)
                .load(mClub.getImage())
                .into(ivThumb);

        tvTitle.setText(mClub.getTitle());

        getMoreClubData();
    }

    /**
     * Fills every row from club. Optional rows are only switched to visible here, never hidden, so
     * a row starts from whatever visibility the layout gives it.
     */
    private void showClubDetails(MClub club) {
        Picasso.with(mContext)
                .load(club.getImage())
                .into(ivThumb);

        tvTitle.setText(club.getTitle());

        // The address line is always set. For example, it reads "Hauptstr. 5, 12345 Ort"; a missing
        // part is left out with its separator.
        String plzOrt = ((club.getPlz() == null ? "" : club.getPlz()) + " " + (club.getOrt() == null ? "" : club.getOrt())).trim();
        // With both street and postcode/place present this gives "street, plzOrt"; with only one
        // present it gives that one alone; with neither it gives an empty line.
        String addressPlz = TextUtils.isEmpty(club.getAddress()) ? plzOrt
                : plzOrt.isEmpty() ? club.getAddress() : club.getAddress() + ", " + plzOrt;
        tvAddressPlz.setText(addressPlz);

        if (!TextUtils.isEmpty(club.getVorsitz())) {
            llVorsitz.setVisibility(View.VISIBLE);
            tvVorsitz.setText(club.getVorsitz());
        }
        if (!TextUtils.isEmpty(club.getTelefon())) {
            llTelefon.setVisibility(View.VISIBLE);
            // From API level N the two-argument fromHtml with compact mode is used, because the
            // one-argument form is deprecated there; older releases only have the one-argument
            // form. The same split repeats for the later HTML rows.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvTelefon.setText(Html.fromHtml(club.getTelefon(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTelefon.setText(Html.fromHtml(club.getTelefon()));
            }
        }
        if (!TextUtils.isEmpty(club.getTelefax())) {
            llTelefax.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvTelefax.setText(Html.fromHtml(club.getTelefax(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTelefax.setText(Html.fromHtml(club.getTelefax()));
            }
        }
        if (!TextUtils.isEmpty(club.getEmail())) {
            llEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(club.getEmail());
        }
        if (!TextUtils.isEmpty(club.getHomepage())) {
            llLink.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes the anchor in tvLink respond to taps.
            tvLink.setMovementMethod(LinkMovementMethod.getInstance());
            String link = club.getHomepage();
            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                link = "http://" + club.getHomepage();
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvLink.setText(Html.fromHtml(getString(R.string.hidden_link, link), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvLink.setText(Html.fromHtml(getString(R.string.hidden_link, link)));
            }
        }
        if (!TextUtils.isEmpty(club.getText())) {
            llInformation.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvInformation.setText(Html.fromHtml(club.getText(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvInformation.setText(Html.fromHtml(club.getText()));
            }
        }
        // Both the date and the news text must be present. datetermin holds seconds since the
        // epoch and is multiplied by 1000 to give the milliseconds Date expects; it is shown as
        // day.month.year, then a space and the news text.
        if (!TextUtils.isEmpty(club.getDatetermin()) && !TextUtils.isEmpty(club.getNeuigkeit())) {
            llNews.setVisibility(View.VISIBLE);
            String date = Utils.formatDateToString(new Date(Long.valueOf(club.getDatetermin()) * 1000), "dd.MM.yyyy") + " " + club.getNeuigkeit();
            tvNews.setText(date);
        }
        if (!TextUtils.isEmpty(club.getOeffnungszeiten())) {
            llOpenTime.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvOpenTime.setText(Html.fromHtml(club.getOeffnungszeiten(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvOpenTime.setText(Html.fromHtml(club.getOeffnungszeiten()));
            }
        }
        if (!TextUtils.isEmpty(club.getTermine())) {
            llEvent.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvEvent.setText(Html.fromHtml(club.getTermine(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvEvent.setText(Html.fromHtml(club.getTermine()));
            }
        }
    }

    private void getMoreClubData() {
        // Requests the club record by mClub's id, with an empty third filter argument.
        request = AllianceAPI.getService()
                .getClubsFiltered(Constant.Config.REQUEST_CLUB_DETAILS, mClub.getId(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MClub>>() {
                    @Override
                    public void accept(List<MClub> listClubs) throws Exception {
                        // The loading indicator hides and the content shows on any reply. An empty
                        // list keeps the title and image drawn first.
                        rlLoading.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        if (!listClubs.isEmpty()) {
                            mClub = listClubs.get(0);
                            showClubDetails(mClub);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        // On failure only the loading indicator goes away; llContent is not made
                        // visible here.
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }
}
