/*
 * ButterKnife binding that sets LinksFragment's one WebView field and clears it on unbind.
 */
package eu.evvenix.allianz.ui.fragment.links;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class LinksFragment_ViewBinding implements Unbinder {
  private LinksFragment target;

  @UiThread
  public LinksFragment_ViewBinding(LinksFragment target, View source) {
    this.target = target;

    // Required: a layout without wv_content makes this throw IllegalStateException.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinksFragment target = this.target;
    // Clearing target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
