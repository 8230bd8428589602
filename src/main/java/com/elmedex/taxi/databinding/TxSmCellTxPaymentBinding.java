/*
 * Binds the payment cell tx_sm_cell_tx_payment, which embeds two sub-layouts. bind first checks
 * the credit info child, then finds each included view and passes it to the matching sub-binding's
 * bind, so a failure inside an include throws from that class; it then casts the root to
 * ConstraintLayout and checks seven more children. The sub-bindings it creates are discarded, as
 * are all child references, so the result holds only the root. Any missing id stops bind at the
 * first failure in this order.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTxPaymentBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public TxSmCellTxPaymentBinding(ConstraintLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellTxPaymentBinding bind(View rootView) {
    if (ViewBindings.findChildViewById(rootView, R.id.layout_credit_info) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.layout_credit_info));
    }

    // The included error view must exist here and then itself be a LinearLayout containing
    // label_error, or TxSmCellBalloonErrorBinding.bind throws.
    View stubPaymentErrorView = ViewBindings.findChildViewById(rootView, R.id.stub_payment_error);
    if (stubPaymentErrorView == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.stub_payment_error));
    }
    // Binding the included layouts validates their own required views.
    TxSmCellBalloonErrorBinding.bind(stubPaymentErrorView);

    View stubPaymentTooltipView = ViewBindings.findChildViewById(rootView, R.id.stub_payment_tooltip);
    if (stubPaymentTooltipView == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.stub_payment_tooltip));
    }
    // The tooltip sub-binding only null-checks and casts, and the null case was already handled
    // above, so this call fails only if the included view is not a LinearLayout; its result is not
    // kept.
    TxSmCellTooltipPaymentBinding.bind(stubPaymentTooltipView);

    // The root cast sits after the include checks, so a wrong root type is reported only once both
    // includes have passed.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // tx_sm_cell_info is also required by the type cell binding; each of those layouts is checked
    // independently against its own root.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_info) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_info));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_payment_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_payment_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_payment_type) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_payment_type));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_right_icon) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_right_icon));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_rlp_card_icon) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_rlp_card_icon));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_rlp_card_owner) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_rlp_card_owner));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_rlp_payment_icon) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_rlp_payment_icon));
    }

    // Reaching this line means all ten ids were found and both included views passed their own
    // checks.
    return new TxSmCellTxPaymentBinding(rootLayout);
  }

  public static TxSmCellTxPaymentBinding inflate(LayoutInflater inflater) {
    // inflate runs the whole chain above, including both sub-binding checks, on a parentless tree.
    View view = inflater.inflate(R.layout.tx_sm_cell_tx_payment, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
