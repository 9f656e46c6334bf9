/*
 * ButterKnife binding for MainActivity; the drawer fields are required while the toolbar ones stay
 * optional.
 */
package eu.evvenix.allianz.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

/**
 * Binds the drawer and its navigation view on top of BaseActivity's toolbar views.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The super constructor binds the toolbar views first and keeps its own target.
    super(target, source);

    this.target = target;

    // Required: a layout without this id makes findRequiredViewAsType throw IllegalStateException.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navMenu = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navMenu'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navMenu = null;

    // Own fields are cleared before the super call; each class checks its own target, so both
    // checks run.
    super.unbind();
  }
}
