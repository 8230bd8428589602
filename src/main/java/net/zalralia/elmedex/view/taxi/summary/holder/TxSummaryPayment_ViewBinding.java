/*
 * Connects the payment cell's seven views to the matching fields on TxSummaryPayment and sends
 * debounced taps on tx_sm_cell_payment_type to onClickPaymentInfo. Each lookup is required, so
 * construction fails if the layout lacks any of these ids or holds one with a different type.
 * unbind clears the fields and the listener, and can run only once.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxSummaryPayment_ViewBinding implements Unbinder {
  private TxSummaryPayment target;

  /**
   * Held only so unbind can remove the click listener; the clickable view is not a field on the
   * holder.
   */
  private View viewPaymentType;

  public TxSummaryPayment_ViewBinding(final TxSummaryPayment target, View source) {
    this.target = target;

    View view;
    target.cashPaymentTypeTextView = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_payment_text, "field 'cashPaymentTypeTextView'", LmTextView.class);
    target.rlpPaymentTypeImageView = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_rlp_payment_icon, "field 'rlpPaymentTypeImageView'", ImageView.class);
    target.rlpCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_info, "field 'rlpCreditCardLayout'", ConstraintLayout.class);
    target.rlpCreditCardImageView = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_rlp_card_icon, "field 'rlpCreditCardImageView'", ImageView.class);
    target.creditCardOwnerTextView = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_rlp_card_owner, "field 'creditCardOwnerTextView'", LmTextView.class);
    // The tooltip and error layouts are bound as LinearLayouts, so the layout must already contain
    // them as that type when this runs.
    target.paymentTooltipView = Utils.findRequiredViewAsType(source, R.id.stub_payment_tooltip, "field 'paymentTooltipView'", LinearLayout.class);
    target.paymentErrorView = Utils.findRequiredViewAsType(source, R.id.stub_payment_error, "field 'paymentErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_sm_cell_payment_type, "method 'onClickPaymentInfo'");
    viewPaymentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaymentInfo();
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryPayment target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashPaymentTypeTextView = null;
    target.rlpPaymentTypeImageView = null;
    target.rlpCreditCardLayout = null;
    target.rlpCreditCardImageView = null;
    target.creditCardOwnerTextView = null;
    target.paymentTooltipView = null;
    target.paymentErrorView = null;

    // Removing the listener as well as clearing the fields stops later taps from reaching a
    // released holder.
    viewPaymentType.setOnClickListener(null);
    viewPaymentType = null;
  }
}
