/*
 * Binds an OnGoingFragment to its inflated view. The constructor looks up twenty-three views by id
 * into the fragment's fields, covering route, price, status, driver info, time rows and their
 * layouts, note and detail label. It also attaches click listeners to four views, all of which
 * forward to the fragment's single onClick with the clicked view, so its id can tell them apart.
 * unbind nulls every field and detaches all four listeners, and calling it again throws.
 */
package net.zalralia.elmedex.fragments.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class OnGoingFragment_ViewBinding implements Unbinder {
  private OnGoingFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener; the status description
   * layout and the call icon have no fragment field at all.
   */
  private View dropDownView;
  private View detailView;
  private View statusDescView;
  private View callImgView;

  /**
   * target is final so the four anonymous listeners can capture it. Those captures outlive
   * this.target, which is why unbind detaches each listener.
   */
  public OnGoingFragment_ViewBinding(final OnGoingFragment target, View source) {
    this.target = target;

    View view;
    target.mFromTextView = Utils.findRequiredViewAsType(source, R.id.tracking_from_tv, "field 'mFromTextView'", LmTextView.class);
    target.mToTextView = Utils.findRequiredViewAsType(source, R.id.tracking_to_tv, "field 'mToTextView'", LmTextView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.tracking_deliveryType_tv, "field 'mOrderTypeTv'", LmTextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.tracking_price_tv, "field 'mPriceTextView'", LmTextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.tracking_mainStatus_tv, "field 'mStatusTextView'", LmTextView.class);
    target.mTimeStatusTv = Utils.findRequiredViewAsType(source, R.id.tracking_mainStatusTime_tv, "field 'mTimeStatusTv'", LmTextView.class);
    target.mElmeDexNameTv = Utils.findRequiredViewAsType(source, R.id.tracking_driverName_tv, "field 'mElmeDexNameTv'", LmTextView.class);
    target.mElmeDexPhotoImg = Utils.findRequiredViewAsType(source, R.id.tracking_driverPhoto_img, "field 'mElmeDexPhotoImg'", SimpleDraweeView.class);
    target.mElmedexPhoneTv = Utils.findRequiredViewAsType(source, R.id.tracking_driverPhone_tv, "field 'mElmedexPhoneTv'", LmTextView.class);
    // The drop-down icon is both a field and a click source, so one required lookup feeds
    // castView, which throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tracking_dropdown_img, "field 'mDropDownInfoImg' and method 'onClick'");
    target.mDropDownInfoImg = Utils.castView(view, R.id.tracking_dropdown_img, "field 'mDropDownInfoImg'", ImageView.class);
    dropDownView = view;
    // Debouncing drops clicks that arrive before the main thread re-enables listeners. The flag is
    // shared by all of them, so tapping two of these views in the same frame handles only the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPickUpTimeTv = Utils.findRequiredViewAsType(source, R.id.tracking_pickupTime_tv, "field 'mPickUpTimeTv'", LmTextView.class);
    target.mWaitingTimeTv = Utils.findRequiredViewAsType(source, R.id.tracking_waitingTime_tv, "field 'mWaitingTimeTv'", LmTextView.class);
    target.mDeliveryTv = Utils.findRequiredViewAsType(source, R.id.tracking_deliveryTime_tv, "field 'mDeliveryTv'", LmTextView.class);
    target.mCookingTv = Utils.findRequiredViewAsType(source, R.id.tracking_cookingTime_tv, "field 'mCookingTv'", LmTextView.class);
    // These layout containers are looked up without a type check and stored as plain View.
    target.mPickUpView = Utils.findRequiredView(source, R.id.tracking_pickup_layout, "field 'mPickUpView'");
    target.mTimeWaitingView = Utils.findRequiredView(source, R.id.tracking_waiting_layout, "field 'mTimeWaitingView'");
    target.mDeliveryView = Utils.findRequiredView(source, R.id.tracking_delivery_layout, "field 'mDeliveryView'");
    target.mCookingView = Utils.findRequiredView(source, R.id.tracking_cooking_layout, "field 'mCookingView'");
    target.mDeliveryDetailView = Utils.findRequiredView(source, R.id.tracking_statusDetail_layout, "field 'mDeliveryDetailView'");
    target.mDeliveryDriverRestaurantInfoLayout = Utils.findRequiredView(source, R.id.tracking_elmedexInfo_layout, "field 'mDeliveryDriverRestaurantInfoLayout'");
    target.mNoteTextView = Utils.findRequiredViewAsType(source, R.id.tracking_note_tv, "field 'mNoteTextView'", LmTextView.class);
    // tracking_action_tv becomes mDetailTv here, the same id the completed card's binding stores
    // as mActionTv.
    view = Utils.findRequiredView(source, R.id.tracking_action_tv, "field 'mDetailTv' and method 'onClick'");
    target.mDetailTv = Utils.castView(view, R.id.tracking_action_tv, "field 'mDetailTv'", LmTextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLMOperationLayout = Utils.findRequiredViewAsType(source, R.id.tracking_operation_layout, "field 'mLLMOperationLayout'", LinearLayout.class);
    // Only a listener is attached to the status description layout, and the fragment keeps no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tracking_statusDesc_layout, "method 'onClick'");
    statusDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    OnGoingFragment target = this.target;
    // Nulling this.target before the fields makes any later unbind fail fast rather than touch a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromTextView = null;
    target.mToTextView = null;
    target.mOrderTypeTv = null;
    target.mPriceTextView = null;
    target.mStatusTextView = null;
    target.mTimeStatusTv = null;
    target.mElmeDexNameTv = null;
    target.mElmeDexPhotoImg = null;
    target.mElmedexPhoneTv = null;
    target.mDropDownInfoImg = null;
    target.mPickUpTimeTv = null;
    target.mWaitingTimeTv = null;
    target.mDeliveryTv = null;
    target.mCookingTv = null;
    target.mPickUpView = null;
    target.mTimeWaitingView = null;
    target.mDeliveryView = null;
    target.mCookingView = null;
    target.mDeliveryDetailView = null;
    target.mDeliveryDriverRestaurantInfoLayout = null;
    target.mNoteTextView = null;
    target.mDetailTv = null;
    target.mLLMOperationLayout = null;

    // Listeners are removed after the fields are cleared, and setting each holder to null drops
    // the last references this object keeps to the views.
    dropDownView.setOnClickListener(null);
    dropDownView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    statusDescView.setOnClickListener(null);
    statusDescView = null;
    callImgView.setOnClickListener(null);
    callImgView = null;
  }
}
