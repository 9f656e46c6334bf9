/*
 * ButterKnife binding for the contact form: the constructor looks up every view and hooks the send
 * button, and unbind reverses both.
 */
package eu.evvenix.allianz.ui.fragment.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.evvenix.allianz.R;

/**
 * Binds the contact form's recipient spinner, the three input fields and the loading overlay, and
 * routes the send button to clickSend.
 */
public class ContactFormFragment_ViewBinding implements Unbinder {
  private ContactFormFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View sendView;

  @UiThread
  public ContactFormFragment_ViewBinding(final ContactFormFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id throws IllegalStateException, naming the field in the
    // message.
    target.spnRecipient = Utils.findRequiredViewAsType(source, R.id.spn_recipient, "field 'spnRecipient'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'clickSend'");
    sendView = view;
    // The debouncing listener drops clicks until the main thread runs its posted reset, so a fast
    // double tap calls clickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnRecipient = null;
    target.etName = null;
    target.etEmail = null;
    target.etMessage = null;
    target.rlLoading = null;

    // Removing the listener means the button no longer reaches the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
