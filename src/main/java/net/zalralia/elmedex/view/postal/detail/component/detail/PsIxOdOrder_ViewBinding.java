/*
 * Connects PsIxOdOrder to its row view. The constructor fills the two info text fields and
 * txtCancelOrder, and sends debounced clicks on txtCancelOrder and txtCs to onTxtCancelOrder and
 * onTxtCs. unbind clears those fields and both listeners, and throws if repeated.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxOdOrder_ViewBinding implements Unbinder {
  private PsIxOdOrder target;

  private View viewTxtCancelOrder;

  private View viewTxtCs;

  @UiThread
  public PsIxOdOrder_ViewBinding(final PsIxOdOrder target, View source) {
    this.target = target;

    View view;
    target.txtOrderInfo1 = Utils.findRequiredViewAsType(source, R.id.txtOrderInfo1, "field 'txtOrderInfo1'", TextView.class);
    target.txtOrderInfo2 = Utils.findRequiredViewAsType(source, R.id.txtOrderInfo2, "field 'txtOrderInfo2'", TextView.class);
    // txtCancelOrder is both a field and a click target, so one lookup serves both and castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txtCancelOrder, "field 'txtCancelOrder' and method 'onTxtCancelOrder'");
    target.txtCancelOrder = Utils.castView(view, R.id.txtCancelOrder, "field 'txtCancelOrder'", TextView.class);
    viewTxtCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtCancelOrder();
      }
    });
    // txtCs has a handler but no field, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.txtCs, "method 'onTxtCs'");
    viewTxtCs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtCs();
      }
    });
  }

  @Override
  public void unbind() {
    PsIxOdOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderInfo1 = null;
    target.txtOrderInfo2 = null;
    target.txtCancelOrder = null;

    // Listeners are removed because they capture the row object.
    viewTxtCancelOrder.setOnClickListener(null);
    viewTxtCancelOrder = null;
    viewTxtCs.setOnClickListener(null);
    viewTxtCs = null;
  }
}
