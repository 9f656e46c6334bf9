/*
 * Connects the four menu rows of the tourist layout to TouristFragment's click methods, and
 * disconnects them again on unbind. The constructor needs the fragment's view already built,
 * because each row is looked up in source. Unbind may run only once.
 */
package eu.evvenix.allianz.ui.fragment.tourist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class TouristFragment_ViewBinding implements Unbinder {
  private TouristFragment target;

  private View wanderView;

  private View kulturView;

  private View freizeitView;

  private View gasView;

  @UiThread
  public TouristFragment_ViewBinding(final TouristFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only names
    // the target method in that error.
    view = Utils.findRequiredView(source, R.id.rl_wander, "method 'clickWander'");
    wanderView = view;
    // A debouncing listener drops a further click that arrives before it re-enables itself on the
    // main thread, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWander();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kultur, "method 'clickKultur'");
    kulturView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKultur();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freizeit, "method 'clickFreizeit'");
    freizeitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFreizeit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gas, "method 'clickGas'");
    gasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGas();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here instead of touching views that were already set to null; clearing
    // the listeners stops the rows from holding on to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wanderView.setOnClickListener(null);
    wanderView = null;
    kulturView.setOnClickListener(null);
    kulturView = null;
    freizeitView.setOnClickListener(null);
    freizeitView = null;
    gasView.setOnClickListener(null);
    gasView = null;
  }
}
