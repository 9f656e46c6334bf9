/*
 * Connects AllianceDetailsFragment's tvDescription to its inflated layout and clears it again. The
 * constructor must run on the UI thread, and unbind may run only once.
 */
package eu.evvenix.allianz.ui.fragment.alliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class AllianceDetailsFragment_ViewBinding implements Unbinder {
  private AllianceDetailsFragment target;

  @UiThread
  public AllianceDetailsFragment_ViewBinding(AllianceDetailsFragment target, View source) {
    this.target = target;

    // Throws if tv_description is missing or is not a TextView, and the message names the field.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceDetailsFragment target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
  }
}
