/*
 * Wires the views of the cancel-with-charge dialog layout into the fields of a
 * DialogStyleRMSCancelCharged and routes clicks on its positive button to the dialog's onClick.
 * The constructor looks up each view by id under the given root, so the layout must already be
 * inflated; unbind reverses every assignment and may run only once.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class DialogStyleRMSCancelCharged_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can clear the dialog's fields; null afterwards marks the binding as
   * released.
   */
  private DialogStyleRMSCancelCharged target;

  /**
   * Kept apart from the dialog's own field so unbind can still detach the listener after
   * mPositiveButton has been set to null.
   */
  private View positiveButtonView;

  public DialogStyleRMSCancelCharged_ViewBinding(final DialogStyleRMSCancelCharged target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // source or the view has another type.
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancelCharged_primary_textview, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancelCharged_secondary_textview, "field 'mSecondaryTextView'", TextView.class);
    target.mConditionalTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancelCharged_conditional_textview, "field 'mConditionalTextView'", TextView.class);
    target.mBankTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancelCharged_bank_textview, "field 'mBankTextView'", TextView.class);
    target.mCancellationFeeTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSCancelCharged_cancellationFee_textview, "field 'mCancellationFeeTextView'", TextView.class);
    // Looked up as a plain View first so one reference both fills the typed field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.popUpDialogRMSCancelCharged_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogRMSCancelCharged_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogStyleRMSCancelCharged target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
    target.mConditionalTextView = null;
    target.mBankTextView = null;
    target.mCancellationFeeTextView = null;
    target.mPositiveButton = null;

    // Removing the listener drops the anonymous class's reference to the dialog, so the view no
    // longer keeps it reachable.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
