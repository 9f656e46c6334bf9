/*
 * Connects VereinDetailsFragment's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each view by id in source, checks its type and stores it in the
 * matching field of target. unbind later nulls all 24 fields and forgets the target. The
 * constructor runs on the UI thread before the fragment uses its views, and unbind may be called
 * only once per instance.
 */
package eu.evvenix.allianz.ui.fragment.portal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

public class VereinDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks an instance whose bindings
   * are already gone.
   */
  private VereinDetailsFragment target;

  @UiThread
  public VereinDetailsFragment_ViewBinding(VereinDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that error's message. So all 24 views must
    // exist in the layout with these types.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddressPlz = Utils.findRequiredViewAsType(source, R.id.tv_address_plz, "field 'tvAddressPlz'", TextView.class);
    target.tvVorsitz = Utils.findRequiredViewAsType(source, R.id.tv_vorsitz, "field 'tvVorsitz'", TextView.class);
    target.tvTelefon = Utils.findRequiredViewAsType(source, R.id.tv_telefon, "field 'tvTelefon'", TextView.class);
    target.tvTelefax = Utils.findRequiredViewAsType(source, R.id.tv_telefax, "field 'tvTelefax'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.llOrt = Utils.findRequiredViewAsType(source, R.id.ll_ort, "field 'llOrt'", LinearLayout.class);
    target.llVorsitz = Utils.findRequiredViewAsType(source, R.id.ll_vorsitz, "field 'llVorsitz'", LinearLayout.class);
    target.llTelefon = Utils.findRequiredViewAsType(source, R.id.ll_telefon, "field 'llTelefon'", LinearLayout.class);
    target.llTelefax = Utils.findRequiredViewAsType(source, R.id.ll_telefax, "field 'llTelefax'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.llOpenTime = Utils.findRequiredViewAsType(source, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'llEvent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VereinDetailsFragment target = this.target;
    // A second call finds target null and throws, so one binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target means this object no longer refers to the fragment.
    this.target = null;

    // Once every view field is nulled, the fragment no longer holds views from the old layout. Any
    // use of these fields after unbind meets null.
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvAddressPlz = null;
    target.tvVorsitz = null;
    target.tvTelefon = null;
    target.tvTelefax = null;
    target.tvEmail = null;
    target.tvLink = null;
    target.tvInformation = null;
    target.tvNews = null;
    target.tvOpenTime = null;
    target.tvEvent = null;
    target.llOrt = null;
    target.llVorsitz = null;
    target.llTelefon = null;
    target.llTelefax = null;
    target.llEmail = null;
    target.llLink = null;
    target.llInformation = null;
    target.llNews = null;
    target.llOpenTime = null;
    target.llEvent = null;
    target.llContent = null;
    target.rlLoading = null;
  }
}
