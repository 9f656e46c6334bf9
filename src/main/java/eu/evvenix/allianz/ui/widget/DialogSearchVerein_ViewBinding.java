/*
 * Fills DialogSearchVerein's spinner fields and connects its search button to clickSearch, then
 * clears both on unbind. The lookups run against the dialog's window, so the content view must
 * already be set.
 */
package eu.evvenix.allianz.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class DialogSearchVerein_ViewBinding implements Unbinder {
  private DialogSearchVerein target;

  private View searchView;

  @UiThread
  public DialogSearchVerein_ViewBinding(DialogSearchVerein target) {
    // The one-argument form searches the window's decor view, which holds whatever setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSearchVerein_ViewBinding(final DialogSearchVerein target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not a Spinner, so a layout change shows up at bind time
    // rather than as a null field later.
    target.spnArt = Utils.findRequiredViewAsType(source, R.id.spn_art, "field 'spnArt'", Spinner.class);
    target.spnOrt = Utils.findRequiredViewAsType(source, R.id.spn_ort, "field 'spnOrt'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the reference is nulled; a second call
    // throws.
    DialogSearchVerein target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnArt = null;
    target.spnOrt = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
