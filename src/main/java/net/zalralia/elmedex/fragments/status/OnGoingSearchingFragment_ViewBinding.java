/*
 * Ties the fragment's view fields to views in a given layout and sends clicks on the action label
 * to the fragment's onClick. unbind undoes both, and it works only once.
 */
package net.zalralia.elmedex.fragments.status;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class OnGoingSearchingFragment_ViewBinding implements Unbinder {
  private OnGoingSearchingFragment target;

  private View trackingActionView;

  /**
   * Every lookup requires the view to exist with the stated type.
   */
  public OnGoingSearchingFragment_ViewBinding(final OnGoingSearchingFragment target, View source) {
    this.target = target;

    View view;
    target.mFromTextView = Utils.findRequiredViewAsType(source, R.id.tracking_from_tv, "field 'mFromTextView'", LmTextView.class);
    target.mToTextView = Utils.findRequiredViewAsType(source, R.id.tracking_to_tv, "field 'mToTextView'", LmTextView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.tracking_deliveryType_tv, "field 'mOrderTypeTv'", LmTextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.tracking_price_tv, "field 'mPriceTextView'", LmTextView.class);
    // The action label is looked up once, then used as both mDetailTv and the click source.
    view = Utils.findRequiredView(source, R.id.tracking_action_tv, "field 'mDetailTv' and method 'onClick'");
    target.mDetailTv = Utils.castView(view, R.id.tracking_action_tv, "field 'mDetailTv'", LmTextView.class);
    // Keeping this view lets unbind remove its listener after the fragment's fields are cleared.
    trackingActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMainStatusTv = Utils.findRequiredViewAsType(source, R.id.tracking_mainStatus_tv, "field 'mMainStatusTv'", LmTextView.class);
  }

  @Override
  public void unbind() {
    OnGoingSearchingFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromTextView = null;
    target.mToTextView = null;
    target.mOrderTypeTv = null;
    target.mPriceTextView = null;
    target.mDetailTv = null;
    target.mMainStatusTv = null;

    trackingActionView.setOnClickListener(null);
    trackingActionView = null;
  }
}
