/*
 * Connects AllianceFragment's description and loading views and sends clicks on the four place
 * tiles to its click methods. Each view is looked up once, in the constructor. Each tile is kept
 * in a field of its own so that its listener can be removed later. unbind nulls the fragment's
 * fields, detaches all four listeners and drops every reference, and it may run only once.
 */
package eu.evvenix.allianz.ui.fragment.alliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class AllianceFragment_ViewBinding implements Unbinder {
  private AllianceFragment target;

  /**
   * These four fields are held only so unbind can clear each tile's listener, since the fragment
   * has no fields for the tiles.
   */
  private View buttstadtView;

  private View kindelbruckView;

  private View sommerdaView;

  private View straufurtView;

  @UiThread
  public AllianceFragment_ViewBinding(final AllianceFragment target, View source) {
    this.target = target;

    // view is reused for each tile lookup. Each tile is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_buttstadt, "method 'clickButtstadt'");
    buttstadtView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap switches fragments only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtstadt();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kindelbruck, "method 'clickKindelbruck'");
    kindelbruckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKindelbruck();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sommerda, "method 'clickSommerda'");
    sommerdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSommerda();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_straufurt, "method 'clickStraufurt'");
    straufurtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStraufurt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceFragment target = this.target;
    // target is nulled by the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.rlLoading = null;

    // Removing the listeners stops each tile from keeping the old fragment reachable through its
    // anonymous listener.
    buttstadtView.setOnClickListener(null);
    buttstadtView = null;
    kindelbruckView.setOnClickListener(null);
    kindelbruckView = null;
    sommerdaView.setOnClickListener(null);
    sommerdaView = null;
    straufurtView.setOnClickListener(null);
    straufurtView = null;
  }
}
