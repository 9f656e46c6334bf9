/*
 * Pairs a constructor that stores the pager and indicator from the slideshow layout in the
 * fragment with an unbind that nulls them, after which this binding is spent.
 */
package eu.evvenix.allianz.ui.fragment.slide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.widget.WrapContentViewPager;

/**
 * Binds the slideshow's pager and its page indicator.
 */
public class SlideFragment_ViewBinding implements Unbinder {
  private SlideFragment target;

  @UiThread
  public SlideFragment_ViewBinding(SlideFragment target, View source) {
    this.target = target;

    // The lookup throws unless the view at R.id.pager is a WrapContentViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", WrapContentViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
  }
}
