/*
 * Connects the four entries of a LifeFragment layout (senioren, wohnungs, kinder and arzte) to the
 * fragment's click methods, and removes the connections on unbind. The constructor looks up each
 * required view in turn, stores it, and attaches a debouncing listener that forwards to the
 * target. unbind must follow the constructor exactly once. It clears the target and detaches all
 * four listeners.
 */
package eu.evvenix.allianz.ui.fragment.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  private View seniorenView;

  private View wohnungsView;

  private View kinderView;

  private View arzteView;

  @UiThread
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw, with the handler name in the message, so later views
    // are never wired.
    view = Utils.findRequiredView(source, R.id.rl_senioren, "method 'clickSenioren'");
    seniorenView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSenioren();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wohnungs, "method 'clickWohnungs'");
    wohnungsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWohnungs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kinder, "method 'clickKinder'");
    kinderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKinder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_arzte, "method 'clickArzte'");
    arzteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArzte();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A guard against a second unbind, which would otherwise hit the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the captured target, so they are removed as well as the field being
    // cleared; otherwise the views would keep the fragment alive.
    seniorenView.setOnClickListener(null);
    seniorenView = null;
    wohnungsView.setOnClickListener(null);
    wohnungsView = null;
    kinderView.setOnClickListener(null);
    kinderView = null;
    arzteView.setOnClickListener(null);
    arzteView = null;
  }
}
