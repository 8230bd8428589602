/*
 * Binds FdCartAddmore's two view fields and wires the row's inner layout to its onClick through a
 * debouncing listener, keeping that layout so unbind can detach the listener; unbind clears
 * everything and throws if run twice.
 */
package net.zalralia.elmedex.view.food.cart.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class FdCartAddmore_ViewBinding implements Unbinder {
  private FdCartAddmore target;

  /**
   * Not a field of the holder: kept only so unbind can remove its listener.
   */
  private View addMoreLayout;

  public FdCartAddmore_ViewBinding(final FdCartAddmore target, View source) {
    this.target = target;

    View view;
    target.mTopMarginView = Utils.findRequiredView(source, R.id.fd_cart_add_more_View, "field 'mTopMarginView'");
    target.mAddMoreText = Utils.findRequiredViewAsType(source, R.id.fd_cart_add_more_LmTextView, "field 'mAddMoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fd_cart_add_more_LinearLayout, "method 'onClick'");
    addMoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FdCartAddmore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopMarginView = null;
    target.mAddMoreText = null;

    // Detaching the listener drops its captured reference to the holder.
    addMoreLayout.setOnClickListener(null);
    addMoreLayout = null;
  }
}
