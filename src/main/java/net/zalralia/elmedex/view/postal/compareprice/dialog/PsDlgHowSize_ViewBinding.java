/*
 * Binds the submit button of PsDlgHowSize so that a debounced click calls onBtnSubmit. unbind
 * removes that listener and drops both references, and it may be called only once.
 */
package net.zalralia.elmedex.view.postal.compareprice.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgHowSize_ViewBinding implements Unbinder {
  private PsDlgHowSize target;

  private View btnSubmitView;

  public PsDlgHowSize_ViewBinding(final PsDlgHowSize target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks btnSubmit, so a missing button fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
