package eu.evvenix.allianz.ui.fragment.sub_screen.single_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;

import eu.evvenix.allianz.R;

/**
 * Binds the tab strip and the pager of the single-category list.
 */
public class SingleCategoryListFragment_ViewBinding implements Unbinder {
  private SingleCategoryListFragment target;

  @UiThread
  public SingleCategoryListFragment_ViewBinding(SingleCategoryListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view has another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleCategoryListFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
