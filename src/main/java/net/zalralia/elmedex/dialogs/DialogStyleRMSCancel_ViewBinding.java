/*
 * Binds the plain cancel dialog's primary, secondary, conditional and reason texts and its
 * positive button onto a DialogStyleRMSCancel, and forwards button clicks to its onClick.
 * Construct it after the layout is inflated; unbind clears the fields and the listener, and throws
 * if called again.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class DialogStyleRMSCancel_ViewBinding implements Unbinder {
  private DialogStyleRMSCancel target;

  /**
   * Separate reference so the click listener can be removed after the dialog's button field is
   * cleared.
   */
  private View positiveButtonView;

  public DialogStyleRMSCancel_ViewBinding(final DialogStyleRMSCancel target, View source) {
    this.target = target;

    View view;
    // A missing id or mismatched view type fails at once, with the quoted field name in the
    // message.
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancel_primary_textview, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancel_secondary_textview, "field 'mSecondaryTextView'", TextView.class);
    target.mConditionalTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancel_conditional_textview, "field 'mConditionalTextView'", TextView.class);
    target.mReasonTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancel_reason_textview, "field 'mReasonTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popUpDialogRMSCancel_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogRMSCancel_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    // Debounced, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogStyleRMSCancel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
    target.mConditionalTextView = null;
    target.mReasonTextView = null;
    target.mPositiveButton = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
