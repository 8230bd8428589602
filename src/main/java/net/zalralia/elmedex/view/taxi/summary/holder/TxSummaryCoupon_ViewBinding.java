/*
 * Wires a coupon cell's views to its TxSummaryCoupon holder. The constructor finds the coupon text
 * and the right icon, stores both on the holder, and sends taps on the icon to onClickDelete and
 * taps on the whole layout to onClickCouponLayout. unbind undoes this and can run only once.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxSummaryCoupon_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been released.
   */
  private TxSummaryCoupon target;

  private View viewRightIcon;

  private View viewCouponLayout;

  public TxSummaryCoupon_ViewBinding(final TxSummaryCoupon target, View source) {
    this.target = target;

    View view;
    target.coupon = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_coupon_text, "field 'coupon'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.tx_sm_cell_coupon_right_icon, "field 'rightIcon' and method 'onClickDelete'");
    target.rightIcon = Utils.castView(view, R.id.tx_sm_cell_coupon_right_icon, "field 'rightIcon'", ImageView.class);
    // Kept so unbind can remove the listener; the holder's rightIcon field is cleared on its own.
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
    // The layout is not given a field on the holder; it is kept only in viewCouponLayout so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tx_cell_coupon_layout, "method 'onClickCouponLayout'");
    viewCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCouponLayout();
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryCoupon target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon = null;
    target.rightIcon = null;

    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;
  }
}
