/*
 * Attaches debouncing click listeners to PsDlgCancel's no and submit buttons that call onBtnNo and
 * onBtnSubmit, and detaches them in unbind. The dialog declares no bound views, so no dialog
 * fields are set, and unbind only drops the listeners and its own references.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgCancel_ViewBinding implements Unbinder {
  private PsDlgCancel target;

  private View btnNoView;

  private View btnSubmitView;

  public PsDlgCancel_ViewBinding(final PsDlgCancel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNo'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared only to reject a second unbind; nothing on the dialog needs
    // resetting.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
