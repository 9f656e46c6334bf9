/*
 * Sets the page's text view field from the inflated layout when constructed, and clears both that
 * field and the stored fragment on unbind.
 */
package eu.evvenix.allianz.ui.fragment.tourist.road;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

/**
 * Wires the tv_content view into the hiking road page and releases it on unbind.
 */
public class TextPageFragment_ViewBinding implements Unbinder {
  private TextPageFragment target;

  @UiThread
  public TextPageFragment_ViewBinding(TextPageFragment target, View source) {
    this.target = target;

    // Throws if tv_content is absent or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextPageFragment target = this.target;
    // Calling unbind twice throws here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
