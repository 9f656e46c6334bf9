/*
 * The club list lives in the clubs field, which outlasts the view: onViewCreated loads all clubs
 * only while clubs is null and otherwise shows it again. The search menu item opens
 * DialogSearchVerein, whose chosen ids search turns into one of four request methods; every
 * successful reply replaces clubs and goes through showClubs, which also wires a click to open
 * VereinDetailsFragment.
 */
package eu.evvenix.allianz.ui.fragment.portal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MClub;
import eu.evvenix.allianz.model.MSpinnerItem;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.widget.DialogSearchVerein;
import eu.evvenix.allianz.ui.widget.adapter.VereinAdapter;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Club portal: lists the clubs, narrows them through DialogSearchVerein and opens a club's details.
 */
public class VereinportalFragment extends BaseFragment {

    public static final String TAG = VereinportalFragment.class.getSimpleName();

    @BindView(R.id.rv_verein)
    RecyclerView rvVerein;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * The last list shown; kept while this instance lives, so coming back from a club's details
     * shows the same (possibly filtered) list without loading it again.
     */
    List<MClub> clubs;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_vereinportal;
    }

    public static VereinportalFragment newInstance() {
        return new VereinportalFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
        setTitle(0);
        rvVerein.setLayoutManager(new LinearLayoutManager(mContext));
        // clubs stays null until a reply succeeds, so after a failed first load the next view
        // creation tries again.
        if (clubs == null) {
            getClubs(Constant.Config.REQUEST_ALL_CLUB, "", "");
        } else {
            showClubs();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menu_search must hold action_search for onOptionsItemSelected to react.
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // A new dialog and listener are made for each tap; the ids come from the two chosen
            // spinner items.
            DialogSearchVerein dialog = new DialogSearchVerein(mContext);
            dialog.setSearchListener(new DialogSearchVerein.SearchListener() {
                @Override
                public void onSearchFinish(MSpinnerItem artItem, MSpinnerItem ortItem) {
                    search(artItem.getId(), ortItem.getId());
                }
            });
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Id 0 means "Alle": the request carries only the ids that narrow the list.
     */
    private void search(int art, int ort) {
        // For example, art 0 and ort 3 give REQUEST_FILTER_CLUB_ORT with "3" and ""; art 2 and ort
        // 0 reach the last branch, REQUEST_FILTER_CLUB_ART with "2" and "".
        if (art == 0 && ort == 0) {
            getClubs(Constant.Config.REQUEST_ALL_CLUB, "", "");
        } else if (art != 0 && ort != 0) {
            getClubs(Constant.Config.REQUEST_FILTER_CLUB_BOTH, String.valueOf(art), String.valueOf(ort));
        } else if (ort != 0) {
            getClubs(Constant.Config.REQUEST_FILTER_CLUB_ORT, String.valueOf(ort), "");
        } else {
            getClubs(Constant.Config.REQUEST_FILTER_CLUB_ART, String.valueOf(art), "");
        }
    }

    private void getClubs(String method, String par1, String par2) {
        // The overlay stays until showClubs or the error handler hides it; the no-data panel is
        // hidden meanwhile.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        // Network work runs on the io scheduler and the reply on the main thread, where showClubs
        // touches views.
        request = AllianceAPI.getService()
                .getClubsFiltered(method, par1, par2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MClub>>() {
                    @Override
                    public void accept(List<MClub> listClubs) throws Exception {
                        // An empty reply is kept too and shows the no-data panel.
                        clubs = listClubs;
                        showClubs();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        // On failure clubs keeps its old value; if none came before, it stays
                        // null.
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }

    private void showClubs() {
        rlLoading.setVisibility(View.GONE);
        // Called only after clubs was set, either by a reply or from an earlier view.
        rlNoData.setVisibility(clubs.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on every call replaces the old one, so no notify call is needed.
        rvVerein.setAdapter(new VereinAdapter(mContext, clubs, new VereinAdapter.OnClubClickListener() {
            @Override
            public void onClubClick(MClub club) {
                // Goes onto the back stack; Back returns to this instance, whose clubs is still
                // set.
                switchFragment(VereinDetailsFragment.newInstance(club), VereinDetailsFragment.TAG, true, false);
            }
        }));
    }
}
