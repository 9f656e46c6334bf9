/*
 * Connects three required views in a HomeFragment layout to the fragment's click handlers, and
 * removes those connections on unbind. The constructor looks up each view by id and keeps it in a
 * field. It then gives the view a debouncing listener that calls the matching method on the
 * target. unbind clears the target and takes off the same three listeners, so it can succeed only
 * once per binding.
 */
package eu.evvenix.allianz.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View melderView;

  private View eventView;

  private View clubView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the source hierarchy, and the string names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.ll_melder, "method 'clickMelder'");
    melderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter, not the field, so it
        // keeps the fragment reachable until it is detached.
        target.clickMelder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event, "method 'clickEvent'");
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_club, "method 'clickClub'");
    clubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    melderView.setOnClickListener(null);
    melderView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    clubView.setOnClickListener(null);
    clubView = null;
  }
}
