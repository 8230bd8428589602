/*
 * Binds the not-picked-up dialog's three text views and its two buttons to the fragment. All
 * lookups are required, so a missing id throws while binding. The No button calls onBtnNo and the
 * submit button calls onBtnSubmit, both through debounced listeners. The two button views are kept
 * here so unbind can detach their listeners. unbind may run only once.
 */
package net.zalralia.elmedex.view.taxi.ongoing.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxDlgNotPickedUp_ViewBinding implements Unbinder {
  private TxDlgNotPickedUp target;

  /**
   * Held only for unbind, since the fragment has no fields for either button.
   */
  private View noView;

  private View submitView;

  public TxDlgNotPickedUp_ViewBinding(TxDlgNotPickedUp target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tx_dlg_title, "field 'title'", LmTextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tx_dlg_summary, "field 'summary'", LmTextView.class);
    target.subSummary = Utils.findRequiredViewAsType(source, R.id.tx_dlg_sub_summary, "field 'subSummary'", LmTextView.class);
    // Each button is looked up as a plain View, because only its click matters here.
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNo'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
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
    TxDlgNotPickedUp target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;
    target.subSummary = null;

    // Removing the listeners drops the views' references to the fragment.
    noView.setOnClickListener(null);
    noView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
