/*
 * Binds the driver-cancel dialog's three text views and its submit button to the fragment. Every
 * lookup is required, so a layout missing any of these ids throws during construction. Submit
 * clicks are debounced and call onBtnSubmit. unbind clears the fields and the listener, and may be
 * called only once.
 */
package net.zalralia.elmedex.view.taxi.ongoing.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxDlgDriverCancel_ViewBinding implements Unbinder {
  private TxDlgDriverCancel target;

  /**
   * Held only so unbind can remove the submit listener, since the fragment has no field for this
   * button.
   */
  private View submitView;

  public TxDlgDriverCancel_ViewBinding(TxDlgDriverCancel target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tx_dlg_title, "field 'title'", LmTextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tx_dlg_summary, "field 'summary'", LmTextView.class);
    target.subSummary = Utils.findRequiredViewAsType(source, R.id.tx_dlg_sub_summary, "field 'subSummary'", LmTextView.class);
    // The quoted text names the bound method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tx_dlg_submit, "method 'onBtnSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    TxDlgDriverCancel target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;
    target.subSummary = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
