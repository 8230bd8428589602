/*
 * Wires the close frame of PsDlgPriceGuide so that a debounced click calls onBtnSubmit. unbind
 * detaches that listener and clears both references, and a repeated call throws.
 */
package net.zalralia.elmedex.view.postal.compareprice.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgPriceGuide_ViewBinding implements Unbinder {
  private PsDlgPriceGuide target;

  private View closeView;

  public PsDlgPriceGuide_ViewBinding(final PsDlgPriceGuide target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a renamed close frame is caught at bind
    // time.
    view = Utils.findRequiredView(source, R.id.framelayout_ps_dlg_price_guide_close, "method 'onBtnSubmit'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // The null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
