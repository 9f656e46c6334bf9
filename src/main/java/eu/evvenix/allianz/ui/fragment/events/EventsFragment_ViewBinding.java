/*
 * Connects EventsFragment's two spinners, month label, event list and loading and no-data overlays
 * to the layout. Clicks on the next and previous buttons are sent to clickNext and clickPrevious.
 * Each required lookup fails at once if its id is missing or has the wrong type. unbind clears the
 * fragment's view fields and the two button listeners, and it throws if called a second time.
 */
package eu.evvenix.allianz.ui.fragment.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  private View nextView;

  private View previousView;

  @UiThread
  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    target.spnCategories = Utils.findRequiredViewAsType(source, R.id.spn_categories, "field 'spnCategories'", Spinner.class);
    target.spnCommune = Utils.findRequiredViewAsType(source, R.id.spn_commune, "field 'spnCommune'", Spinner.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The button is looked up as a plain View because only a listener is attached here. Its
    // ImageButton type is checked when it is clicked.
    view = Utils.findRequiredView(source, R.id.ib_next, "method 'clickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam passes the clicked view to clickNext as an ImageButton. A view of another type
        // makes it throw, with a message naming doClick and clickNext.
        target.clickNext((ImageButton) Utils.castParam(p0, "doClick", 0, "clickNext", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_previous, "method 'clickPrevious'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This follows the same cast rule as the next button, but the message names clickPrevious.
        target.clickPrevious((ImageButton) Utils.castParam(p0, "doClick", 0, "clickPrevious", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // target is nulled by the first unbind, so a repeated call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnCategories = null;
    target.spnCommune = null;
    target.tvMonth = null;
    target.rvEvents = null;
    target.rlLoading = null;
    target.rlNoData = null;

    // The listeners are detached before the references are dropped, so the buttons no longer reach
    // the old fragment through their anonymous listeners.
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
