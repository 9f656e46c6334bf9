/*
 * Looks up the list view and the loading and no-data views in a fragment's inflated layout, stores
 * them in that fragment's fields, and clears those fields again on unbind. The constructor runs
 * first and unbind is meant to run once after it.
 */
package eu.evvenix.allianz.ui.fragment.portal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class VereinportalFragment_ViewBinding implements Unbinder {
  private VereinportalFragment target;

  @UiThread
  public VereinportalFragment_ViewBinding(VereinportalFragment target, View source) {
    this.target = target;

    target.rvVerein = Utils.findRequiredViewAsType(source, R.id.rv_verein, "field 'rvVerein'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VereinportalFragment target = this.target;
    // Fails on a second unbind, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVerein = null;
    target.rlLoading = null;
    target.rlNoData = null;
  }
}
