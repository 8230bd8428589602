/*
 * Fills the six view fields of an OnGoingDeniedFragment from its inflated view and nulls them
 * again on unbind. Unlike the completed card's binding, it attaches no click listeners.
 */
package net.zalralia.elmedex.fragments.status;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class OnGoingDeniedFragment_ViewBinding implements Unbinder {
  private OnGoingDeniedFragment target;

  /**
   * source is the inflated root, and every lookup is required, so the layout must contain all six
   * ids.
   */
  public OnGoingDeniedFragment_ViewBinding(OnGoingDeniedFragment target, View source) {
    this.target = target;

    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.tracking_price_tv, "field 'mPriceTextView'", LmTextView.class);
    target.mFromTextView = Utils.findRequiredViewAsType(source, R.id.tracking_from_tv, "field 'mFromTextView'", LmTextView.class);
    target.mToTextView = Utils.findRequiredViewAsType(source, R.id.tracking_to_tv, "field 'mToTextView'", LmTextView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.tracking_deliveryType_tv, "field 'mOrderTypeTv'", LmTextView.class);
    target.mMainStatusTv = Utils.findRequiredViewAsType(source, R.id.tracking_mainStatus_tv, "field 'mMainStatusTv'", LmTextView.class);
    // tracking_action_tv is stored in mCancelTv. A missing or mistyped view throws here, and the
    // message names the field.
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tracking_action_tv, "field 'mCancelTv'", LmTextView.class);
  }

  @Override
  public void unbind() {
    OnGoingDeniedFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTextView = null;
    target.mFromTextView = null;
    target.mToTextView = null;
    target.mOrderTypeTv = null;
    target.mMainStatusTv = null;
    target.mCancelTv = null;
  }
}
