/*
 * Binds the dialog's two buttons to its click methods and removes that binding when the view is
 * destroyed.
 */
package net.zalralia.elmedex.view.taxi.common.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class TxDlgTripCancel_ViewBinding implements Unbinder {
  private TxDlgTripCancel target;

  private View btnNoView;

  private View btnSubmitView;

  public TxDlgTripCancel_ViewBinding(final TxDlgTripCancel target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the method. The
    // debouncing listener drops a second tap that comes before the first one is handled.
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNo'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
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
    // A second unbind fails here rather than passing silently. Clearing the listeners drops their
    // references to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
