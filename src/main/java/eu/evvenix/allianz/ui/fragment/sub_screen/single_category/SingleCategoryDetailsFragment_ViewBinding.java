package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

/**
 * Binds the text views of the address details; the fragment fills and shows those that have a
 * value.
 */
public class SingleCategoryDetailsFragment_ViewBinding implements Unbinder {
  private SingleCategoryDetailsFragment target;

  @UiThread
  public SingleCategoryDetailsFragment_ViewBinding(SingleCategoryDetailsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPlzOrt = Utils.findRequiredViewAsType(source, R.id.tv_plz_ort, "field 'tvPlzOrt'", TextView.class);
    target.tvTelefon = Utils.findRequiredViewAsType(source, R.id.tv_telefon, "field 'tvTelefon'", TextView.class);
    target.tvTelefax = Utils.findRequiredViewAsType(source, R.id.tv_telefax, "field 'tvTelefax'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleCategoryDetailsFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPlzOrt = null;
    target.tvTelefon = null;
    target.tvTelefax = null;
    target.tvEmail = null;
    target.tvLink = null;
    target.tvDescription = null;
  }
}
