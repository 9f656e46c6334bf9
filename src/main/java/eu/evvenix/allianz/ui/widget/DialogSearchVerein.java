/*
 * Lets the user choose one item in each of two spinners and passes both choices to a listener when
 * the search button is tapped. The caller sets a SearchListener and shows the dialog. onCreate
 * then fills the item lists, binds the spinners and attaches the adapters, and clickSearch closes
 * the dialog and reports the selection. Without a listener the choice is dropped.
 */
package eu.evvenix.allianz.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MSpinnerItem;
import eu.evvenix.allianz.ui.widget.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogSearchVerein extends Dialog {

    @BindView(R.id.spn_art)
    Spinner spnArt;

    @BindView(R.id.spn_ort)
    Spinner spnOrt;

    List<MSpinnerItem> dataArt;
    List<MSpinnerItem> dataOrt;

    SpinnerAdapter artAdapter;
    SpinnerAdapter ortAdapter;

    /**
     * Stored by every constructor and used only to build the spinner adapters.
     */
    private Context mContext;

    private SearchListener searchListener;

    public interface SearchListener {
        void onSearchFinish(MSpinnerItem artItem, MSpinnerItem ortItem);
    }

    public DialogSearchVerein(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public DialogSearchVerein(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected DialogSearchVerein(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists are created here, so the init methods always append to empty lists.
        dataArt = new ArrayList<>();
        dataOrt = new ArrayList<>();
        setContentView(R.layout.dialog_search_verein);
        // Binding needs the content view in place, because the spinners are looked up in the
        // window; the init methods in turn need the bound spinners.
        ButterKnife.bind(this);
        initSpinnerArt();
        initSpinnerOrt();
    }

    private void initSpinnerArt() {
        // List order fixes the spinner positions, so the first entry is selected until the user
        // changes it. The second argument travels with the item to the listener.
        dataArt.add(new MSpinnerItem("Alle", 0));
        dataArt.add(new MSpinnerItem("Sportverein", 1));
        dataArt.add(new MSpinnerItem("Freizeitverein", 2));
        dataArt.add(new MSpinnerItem("Musikverein", 3));
        dataArt.add(new MSpinnerItem("Gesellschaftsverein", 4));
        dataArt.add(new MSpinnerItem("Tier- und Naturschutzverein", 5));
        dataArt.add(new MSpinnerItem("Medien- und Kulturverein", 6));
        dataArt.add(new MSpinnerItem("Sozialer- und Rettungsverein", 7));
        dataArt.add(new MSpinnerItem("Sonstiger Verein", 9));

        artAdapter = new SpinnerAdapter(mContext, dataArt);
        spnArt.setAdapter(artAdapter);
    }

    private void initSpinnerOrt() {
        dataOrt.add(new MSpinnerItem("Alle", 0));
        dataOrt.add(new MSpinnerItem("Buttstädt", 1));
        dataOrt.add(new MSpinnerItem("Kindelbrück", 2));
        dataOrt.add(new MSpinnerItem("Sömmerda", 3));
        dataOrt.add(new MSpinnerItem("Straußfurt", 4));

        ortAdapter = new SpinnerAdapter(mContext, dataOrt);
        spnOrt.setAdapter(ortAdapter);
    }

    @OnClick (R.id.btn_search)
    public void clickSearch() {
        // The spinners keep their selection after dismiss, so reading them afterwards still yields
        // the user's choice. The casts depend on SpinnerAdapter's getItem returning MSpinnerItem.
        dismiss();
        MSpinnerItem mArt = (MSpinnerItem) spnArt.getSelectedItem();
        MSpinnerItem mOrt = (MSpinnerItem) spnOrt.getSelectedItem();
        if (searchListener != null) {
            searchListener.onSearchFinish(mArt, mOrt);
        }
    }

}
