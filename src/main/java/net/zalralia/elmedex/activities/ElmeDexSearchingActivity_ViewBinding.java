/*
 * Connects an ElmeDexSearchingActivity to the views of its inflated layout. The constructor looks
 * up each required view by id, checks and casts it to the field's type, and stores it on the
 * target. It also sends clicks on three views to the target's single onClick, and reads one string
 * resource into a target field. unbind undoes this by clearing the view fields and removing the
 * three listeners. It works only once: it nulls the stored target and throws if called again.
 */
package net.zalralia.elmedex.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class ElmeDexSearchingActivity_ViewBinding implements Unbinder {
  private ElmeDexSearchingActivity target;

  /**
   * Kept only so unbind can remove the listener set on the retry button. The same holds for
   * cancelView and callView: each is set in the constructor and cleared in unbind.
   */
  private View retryView;

  private View cancelView;

  private View callView;

  /**
   * source is the root searched for every id. Utils.findRequiredView throws when an id is missing,
   * and the quoted description, such as "field 'mMainStatusTv'", is what that error names. A
   * layout without one of these views therefore fails here rather than leaving a null field.
   */
  public ElmeDexSearchingActivity_ViewBinding(final ElmeDexSearchingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMainStatusTv = Utils.findRequiredViewAsType(source, R.id.tracking_mainStatus_tv, "field 'mMainStatusTv'", LmTextView.class);
    target.mBlurLayout = Utils.findRequiredView(source, R.id.slm_blur_layout, "field 'mBlurLayout'");
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.tracking_deliveryType_tv, "field 'mOrderTypeTv'", LmTextView.class);
    target.mFromTitleTv = Utils.findRequiredViewAsType(source, R.id.tracking_from_tv, "field 'mFromTitleTv'", LmTextView.class);
    target.mToTitleTv = Utils.findRequiredViewAsType(source, R.id.tracking_to_tv, "field 'mToTitleTv'", LmTextView.class);
    target.mWaitingStatusView = Utils.findRequiredView(source, R.id.tracking_searchStatus_layout, "field 'mWaitingStatusView'");
    target.mSearchAnimateImg = Utils.findRequiredViewAsType(source, R.id.tracking_searchAnimate_img, "field 'mSearchAnimateImg'", ImageView.class);
    target.mSearchAnimateOopsImg = Utils.findRequiredViewAsType(source, R.id.tracking_searchAnimateOops_img, "field 'mSearchAnimateOopsImg'", ImageView.class);
    // The retry button is both a field and a click source. It is found once as a plain View;
    // castView then checks its type for the field, while the untyped reference is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tracking_retry_btn, "field 'mRetryBtn' and method 'onClick'");
    target.mRetryBtn = Utils.castView(view, R.id.tracking_retry_btn, "field 'mRetryBtn'", LmTextView.class);
    retryView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts after the first, so a double tap reaches onClick once. doClick passes the
    // tapped view on so onClick can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchingTitleTv = Utils.findRequiredViewAsType(source, R.id.tracking_searchStatus_tv, "field 'mSearchingTitleTv'", LmTextView.class);
    target.mSearchingDescTv = Utils.findRequiredViewAsType(source, R.id.tracking_searchSubStatus_tv, "field 'mSearchingDescTv'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.tracking_action_tv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.tracking_action_tv, "field 'mCancelTv'", LmTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.tracking_price_tv, "field 'mPriceTextView'", LmTextView.class);
    target.mBadWeatherMessage = Utils.findRequiredViewAsType(source, R.id.tracking_bad_weather_text, "field 'mBadWeatherMessage'", LmTextView.class);
    target.mllMapSearchingOperation = Utils.findRequiredViewAsType(source, R.id.llMapSearchingOperation, "field 'mllMapSearchingOperation'", LinearLayout.class);
    target.mOperationLayout = Utils.findRequiredViewAsType(source, R.id.tracking_operation_layout, "field 'mOperationLayout'", LinearLayout.class);
    target.mElmeDexNameTv = Utils.findRequiredViewAsType(source, R.id.tracking_driverName_tv, "field 'mElmeDexNameTv'", LmTextView.class);
    target.mElmedexPhoneTv = Utils.findRequiredViewAsType(source, R.id.tracking_driverPhone_tv, "field 'mElmedexPhoneTv'", LmTextView.class);
    target.mElmeDexPhotoImg = Utils.findRequiredViewAsType(source, R.id.tracking_driverPhoto_img, "field 'mElmeDexPhotoImg'", SimpleDraweeView.class);
    target.mllTrackingElmedexInfo = Utils.findRequiredViewAsType(source, R.id.llTrackingElmedexInfo, "field 'mllTrackingElmedexInfo'", LinearLayout.class);
    // The call icon has no field on the activity; it is looked up only to receive the listener, so
    // its reference lives just in callView.
    view = Utils.findRequiredView(source, R.id.tracking_call_img, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The string is read through the layout's own context, so it follows that context's resources
    // and locale.
    Context context = source.getContext();
    target.order_status_completed = context.getResources().getString(R.string.order_status_completed);
  }

  @Override
  public void unbind() {
    ElmeDexSearchingActivity target = this.target;
    // A second unbind finds target already null and throws, so double unbinding is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; order_status_completed is a plain string and keeps its value.
    target.mMainStatusTv = null;
    target.mBlurLayout = null;
    target.mOrderTypeTv = null;
    target.mFromTitleTv = null;
    target.mToTitleTv = null;
    target.mWaitingStatusView = null;
    target.mSearchAnimateImg = null;
    target.mSearchAnimateOopsImg = null;
    target.mRetryBtn = null;
    target.mSearchingTitleTv = null;
    target.mSearchingDescTv = null;
    target.mCancelTv = null;
    target.mPriceTextView = null;
    target.mBadWeatherMessage = null;
    target.mllMapSearchingOperation = null;
    target.mOperationLayout = null;
    target.mElmeDexNameTv = null;
    target.mElmedexPhoneTv = null;
    target.mElmeDexPhotoImg = null;
    target.mllTrackingElmedexInfo = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer refer to it.
    retryView.setOnClickListener(null);
    retryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
