package eu.evvenix.allianz.ui.fragment.sub_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

/**
 * Binds the address list and the loading and no-data views of an address page.
 */
public class AddressPageFragment_ViewBinding implements Unbinder {
  private AddressPageFragment target;

  @UiThread
  public AddressPageFragment_ViewBinding(AddressPageFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view has another type.
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rv_addresses, "field 'rvAddresses'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPageFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddresses = null;
    target.rlLoading = null;
    target.rlNoData = null;
  }
}
