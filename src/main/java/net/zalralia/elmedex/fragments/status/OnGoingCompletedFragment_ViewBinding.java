/*
 * Wires an OnGoingCompletedFragment to its inflated view. The constructor looks up eleven views by
 * id into the fragment's fields and attaches click listeners to the action label and the call
 * icon, both of which forward to the fragment's onClick. unbind reverses this by nulling the
 * fields and detaching the two listeners. The fragment holds the returned Unbinder and must call
 * unbind exactly once, after which this object cannot be reused.
 */
package net.zalralia.elmedex.fragments.status;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class OnGoingCompletedFragment_ViewBinding implements Unbinder {
  private OnGoingCompletedFragment target;

  /**
   * The clicked views are kept here because unbind must remove their listeners, and the call icon
   * has no fragment field to reach it through.
   */
  private View actionView;
  private View callImgView;

  /**
   * target is final so the anonymous listeners can capture it. They keep referring to it after
   * this.target is cleared, which is why unbind detaches them.
   */
  public OnGoingCompletedFragment_ViewBinding(final OnGoingCompletedFragment target, View source) {
    this.target = target;

    View view;
    target.mFromTextView = Utils.findRequiredViewAsType(source, R.id.tracking_from_tv, "field 'mFromTextView'", LmTextView.class);
    target.mToTextView = Utils.findRequiredViewAsType(source, R.id.tracking_to_tv, "field 'mToTextView'", LmTextView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.tracking_deliveryType_tv, "field 'mOrderTypeTv'", LmTextView.class);
    target.mMainStatusTv = Utils.findRequiredViewAsType(source, R.id.tracking_mainStatus_tv, "field 'mMainStatusTv'", LmTextView.class);
    target.mElmeDexNameTv = Utils.findRequiredViewAsType(source, R.id.tracking_driverName_tv, "field 'mElmeDexNameTv'", LmTextView.class);
    target.mElmeDexPhotoImg = Utils.findRequiredViewAsType(source, R.id.tracking_driverPhoto_img, "field 'mElmeDexPhotoImg'", SimpleDraweeView.class);
    target.mElmedexPhoneTv = Utils.findRequiredViewAsType(source, R.id.tracking_driverPhone_tv, "field 'mElmedexPhoneTv'", LmTextView.class);
    // One lookup serves both the mActionTv field and the click listener; castView then checks the
    // type and throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.tracking_action_tv, "field 'mActionTv' and method 'onClick'");
    target.mActionTv = Utils.castView(view, R.id.tracking_action_tv, "field 'mActionTv'", LmTextView.class);
    actionView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap starts OrderDetailsActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.tracking_price_tv, "field 'mPriceTextView'", LmTextView.class);
    target.mElmeDexLayout = Utils.findRequiredView(source, R.id.tracking_elmedexInfo_layout, "field 'mElmeDexLayout'");
    target.mLLMOperationLayout = Utils.findRequiredViewAsType(source, R.id.tracking_operation_layout, "field 'mLLMOperationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tracking_call_img, "method 'onClick'");
    callImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnGoingCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromTextView = null;
    target.mToTextView = null;
    target.mOrderTypeTv = null;
    target.mMainStatusTv = null;
    target.mElmeDexNameTv = null;
    target.mElmeDexPhotoImg = null;
    target.mElmedexPhoneTv = null;
    target.mActionTv = null;
    target.mPriceTextView = null;
    target.mElmeDexLayout = null;
    target.mLLMOperationLayout = null;

    actionView.setOnClickListener(null);
    actionView = null;
    callImgView.setOnClickListener(null);
    callImgView = null;
  }
}
