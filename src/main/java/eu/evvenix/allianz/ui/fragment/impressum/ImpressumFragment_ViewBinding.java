/*
 * ButterKnife binding that fills ImpressumFragment's three text views and loading overlay, and
 * nulls them again on unbind.
 */
package eu.evvenix.allianz.ui.fragment.impressum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

/**
 * ButterKnife.bind finds this class by its name and calls the (target, source) constructor; the
 * returned object is the Unbinder that BaseFragment keeps.
 */
public class ImpressumFragment_ViewBinding implements Unbinder {
  private ImpressumFragment target;

  @UiThread
  public ImpressumFragment_ViewBinding(ImpressumFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout without the id makes it throw IllegalStateException.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvImageResource = Utils.findRequiredViewAsType(source, R.id.tv_image_resource, "field 'tvImageResource'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressumFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;
    target.tvImageResource = null;
    target.tvDisclaimer = null;
    target.rlLoading = null;
  }
}
