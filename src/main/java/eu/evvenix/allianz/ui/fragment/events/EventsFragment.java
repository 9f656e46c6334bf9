/*
 * State lives in fields that outlast the view: month, events and the last requested ids. Either
 * spinner's listener reads both spinners and calls loadEvents when the pair differs from the
 * stored ids; loadEvents picks a request method, and its reply replaces events and calls
 * showMonth. showMonth, also run by the month buttons, filters events to the shown month and sorts
 * them for the adapter.
 */
package eu.evvenix.allianz.ui.fragment.events;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MEvents;
import eu.evvenix.allianz.model.MSpinnerItem;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.widget.adapter.SpinnerAdapter;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Events of one month, narrowed by category and place. A change of either spinner loads the
 * events again from the server; the month buttons only pick another month from the loaded events.
 */
public class EventsFragment extends BaseFragment {

    public static final String TAG = EventsFragment.class.getSimpleName();

    @BindView(R.id.spn_categories)
    Spinner spnCategories;
    @BindView(R.id.spn_commune)
    Spinner spnCommune;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_events)
    RecyclerView rvEvents;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    EventsAdapter adapter;

    /**
     * The month shown; starts at the current month.
     */
    Calendar month;

    /**
     * The events of the last reply, in every month.
     */
    List<MEvents> events = new ArrayList<>();

    /**
     * The ids the last request was made for. The spinners report their first selection on layout;
     * a selection equal to these loads nothing.
     */
    int categoryId;
    int placeId;


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_events;
    }

    public static EventsFragment newInstance() {
        EventsFragment fragment = new EventsFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(0);
        // Kept across view recreation, so returning via Back shows the month chosen before; only
        // the first view starts at the current month.
        if (month == null) {
            month = Calendar.getInstance();
        }

        adapter = new EventsAdapter(mContext);
        rvEvents.setLayoutManager(new LinearLayoutManager(mContext));
        rvEvents.setAdapter(adapter);

        // Adapters go in before the listeners are set, so getSelectedItem in the listener has an
        // item to return.
        initSpinnerCategories();
        initSpinnerCommune();
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners are read, not only the one that fired, so each load uses both
                // filters; for example Sport (1) with Sömmerda (3) gives category 1 and place 3.
                int category = ((MSpinnerItem) spnCategories.getSelectedItem()).getId();
                int place = ((MSpinnerItem) spnCommune.getSelectedItem()).getId();
                // Picking Kultur while the place stands at Alle gives 2 != 0, so a load starts.
                if (category != categoryId || place != placeId) {
                    loadEvents(category, place);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        // One listener serves both spinners, since it does not look at which one changed.
        spnCategories.setOnItemSelectedListener(listener);
        spnCommune.setOnItemSelectedListener(listener);

        // The new spinners stand at "Alle", so the first load is for all events.
        loadEvents(0, 0);
    }

    private void initSpinnerCategories() {
        List<MSpinnerItem> data = new ArrayList<>();
        // Each id reaches the server as a string in par1 or par2; 0 is the value loadEvents treats
        // as no filter.
        data.add(new MSpinnerItem("Alle", 0));
        data.add(new MSpinnerItem("Sport", 1));
        data.add(new MSpinnerItem("Kultur", 2));
        data.add(new MSpinnerItem("Feste und Märkte", 3));
        data.add(new MSpinnerItem("Sonstiges", 4));
        spnCategories.setAdapter(new SpinnerAdapter(mContext, data));
    }

    private void initSpinnerCommune() {
        // The place ids are DialogSearchVerein's.
        List<MSpinnerItem> data = new ArrayList<>();
        data.add(new MSpinnerItem("Alle", 0));
        data.add(new MSpinnerItem("Buttstädt", 1));
        data.add(new MSpinnerItem("Kindelbrück", 2));
        data.add(new MSpinnerItem("Sömmerda", 3));
        data.add(new MSpinnerItem("Straußfurt", 4));
        spnCommune.setAdapter(new SpinnerAdapter(mContext, data));
    }

    public void clickNext(ImageButton button) {
        // Calendar.add rolls the year, so December plus one is January of the next year; no
        // request is made.
        month.add(Calendar.MONTH, 1);
        showMonth();
    }

    public void clickPrevious(ImageButton button) {
        month.add(Calendar.MONTH, -1);
        showMonth();
    }

    /**
     * Asks with the method that fits the ids; 0 means all. A request still running is dropped, so
     * only the last choice's reply is shown.
     */
    private void loadEvents(int category, int place) {
        // Stored before the request starts, so a spinner event during loading compares against the
        // new choice.
        categoryId = category;
        placeId = place;
        String method;
        String par1 = "";
        String par2 = "";
        // With both ids set, category goes in par1 and place in par2. With one set, its own method
        // is used with that id in par1 and par2 left "". For example, place 4 alone gives
        // REQUEST_FILTER_EVENT_ORT with "4" and "".
        if (category != 0 && place != 0) {
            method = Constant.Config.REQUEST_FILTER_EVENT_BOTH;
            par1 = String.valueOf(category);
            par2 = String.valueOf(place);
        } else if (place != 0) {
            method = Constant.Config.REQUEST_FILTER_EVENT_ORT;
            par1 = String.valueOf(place);
        } else if (category != 0) {
            method = Constant.Config.REQUEST_FILTER_EVENT_CATEGORIES;
            par1 = String.valueOf(category);
        } else {
            method = Constant.Config.REQUEST_ALL_EVENTS;
        }

        // Disposing a request that already finished does nothing, so only null needs checking.
        if (request != null) {
            request.dispose();
        }
        rlLoading.setVisibility(View.VISIBLE);
        request = AllianceAPI.getService().getEventsFiltered(method, par1, par2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MEvents>>() {
                    @Override
                    public void accept(List<MEvents> data) throws Exception {
                        rlLoading.setVisibility(View.GONE);
                        // Holds events of every month; showMonth does the narrowing, so later
                        // month changes need no request.
                        events = data;
                        showMonth();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // events and the list keep the previous reply's contents; only the overlay
                        // is hidden.
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Lists the loaded events that fall in the month shown, in date order.
     */
    private void showMonth() {
        // Locale.GERMANY gives German month names in the heading.
        tvMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.GERMANY).format(month.getTime()));

        List<MEvents> inMonth = new ArrayList<>();
        // One Calendar is reused for each event; it uses the device time zone, which decides the
        // month of an event near midnight at a month's end.
        Calendar date = Calendar.getInstance();
        for (MEvents event : events) {
            date.setTimeInMillis(timeOf(event));
            // Year is compared too, so the same month of another year is left out.
            if (date.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                    && date.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                inMonth.add(event);
            }
        }
        Collections.sort(inMonth, new Comparator<MEvents>() {
            @Override
            public int compare(MEvents e1, MEvents e2) {
                // Long.compare avoids the overflow a subtraction cast to int could hit;
                // Collections.sort is stable, so equal times keep the reply's order.
                return Long.compare(timeOf(e1), timeOf(e2));
            }
        });

        adapter.setData(inMonth);
        // The no-data panel shows when this month is empty, even if other months have events.
        rlNoData.setVisibility(inMonth.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The event's time in milliseconds from its date in Unix seconds.
     */
    static long timeOf(MEvents event) {
        // Example: "1500" becomes 1500000; a null or non-digit value makes parseLong throw
        // NumberFormatException. Package-private so EventsAdapter converts the same way.
        return Long.parseLong(event.getDatetermin()) * 1000L;
    }
}
