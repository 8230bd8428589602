/*
 * Fills the dialog's title and two button fields from the inflated view and sends the buttons'
 * clicks to onBtnNo and onBtnSubmit. unbind undoes both.
 */
package net.zalralia.elmedex.view.taxi.common.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxDlgWithoutSave_ViewBinding implements Unbinder {
  private TxDlgWithoutSave target;

  private View btnNoView;

  private View btnSubmitView;

  public TxDlgWithoutSave_ViewBinding(final TxDlgWithoutSave target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and castView throw if the id is missing or the view has the wrong
    // type. A layout change therefore fails at bind time, not later as a null or cast error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tx_dlg_title, "field 'title'", LmTextView.class);
    // One lookup serves as both the negativeButton field and the click source. The description
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'negativeButton' and method 'onBtnNo'");
    target.negativeButton = Utils.castView(view, R.id.btnNo, "field 'negativeButton'", LmButton.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'positiveButton' and method 'onBtnSubmit'");
    target.positiveButton = Utils.castView(view, R.id.btnSubmit, "field 'positiveButton'", LmButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled. A second call throws.
    TxDlgWithoutSave target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
