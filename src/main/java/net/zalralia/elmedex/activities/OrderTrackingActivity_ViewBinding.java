/*
 * Wires the order tracking screen's views to the activity's fields and routes taps on ten of them
 * to the activity's single onClick method. The constructor looks up every required view in the
 * source view and checks its class wherever a typed field expects one. For each clickable view it
 * installs a debouncing listener and keeps the view in a private field. unbind reverses this: it
 * nulls every field on the activity, then detaches each stored listener. The binding is single
 * use, and a further unbind call throws.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, and the double-unbind check relies on
   * that.
   */
  private OrderTrackingActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners later.
   */
  private View currentLocationBtnView;
  private View rateSubmitView;
  private View retryBtnView;
  private View reasonSlowCheckView;
  private View reasonNotPoliteCheckView;
  private View reasonWrongRequestCheckView;
  private View reasonAddOwnTypeCheckView;
  private View reasonAddOwnTypeArrowView;
  private View noThankRatingView;
  private View reasonAddOwnTypeLblView;

  /**
   * target is final because each anonymous listener below captures it. A missing view, or a view
   * of the wrong class, makes binding fail with an exception naming the field.
   */
  public OrderTrackingActivity_ViewBinding(final OrderTrackingActivity target, View source) {
    this.target = target;

    // Untyped lookups like this one store a plain View, so no class check is made.
    target.mBlurLayout = Utils.findRequiredView(source, R.id.orderStatus_blur_layout, "field 'mBlurLayout'");
    View view;
    // Clickable views are found as a plain View first and then cast for the typed field, so the
    // same instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.orderStatus_currentLocation_btn, "field 'mCurrentLocationBtn' and method 'onClick'");
    target.mCurrentLocationBtn = Utils.castView(view, R.id.orderStatus_currentLocation_btn, "field 'mCurrentLocationBtn'", ImageView.class);
    currentLocationBtnView = view;
    // The debouncing listener drops taps that arrive before it has re-enabled itself, so a quick
    // double tap on the location button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick receives whichever of the ten
        // views fired.
        target.onClick(p0);
      }
    });
    // Searching and rating-face layouts are kept as plain Views with no listener.
    target.mSearchingLayout = Utils.findRequiredView(source, R.id.orderStatus_searchingElmedex_layout, "field 'mSearchingLayout'");
    target.mRatingFaceLayout = Utils.findRequiredView(source, R.id.rating_face_layout, "field 'mRatingFaceLayout'");
    target.mRateServiceTitleTv = Utils.findRequiredViewAsType(source, R.id.rating_rateThisService_tv, "field 'mRateServiceTitleTv'", LmTextView.class);
    // The submit text repeats the same find, cast, remember and listen sequence as the location
    // button; retry below does the same.
    view = Utils.findRequiredView(source, R.id.rating_submit_tv, "field 'mRateSubmitTv' and method 'onClick'");
    target.mRateSubmitTv = Utils.castView(view, R.id.rating_submit_tv, "field 'mRateSubmitTv'", LmTextView.class);
    rateSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The searching animation image and its error variant are ImageViews bound without listeners.
    target.mSearchAnimateImg = Utils.findRequiredViewAsType(source, R.id.tracking_searchAnimate_img, "field 'mSearchAnimateImg'", ImageView.class);
    target.mSearchAnimateOopsImg = Utils.findRequiredViewAsType(source, R.id.tracking_searchAnimateOops_img, "field 'mSearchAnimateOopsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tracking_retry_btn, "field 'mRetryBtn' and method 'onClick'");
    target.mRetryBtn = Utils.castView(view, R.id.tracking_retry_btn, "field 'mRetryBtn'", LmTextView.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchingTitleTv = Utils.findRequiredViewAsType(source, R.id.tracking_searchStatus_tv, "field 'mSearchingTitleTv'", LmTextView.class);
    // mOperationLayout must be a LinearLayout; any other class at that id fails the cast check.
    target.mOperationLayout = Utils.findRequiredViewAsType(source, R.id.llMapSearchingOperation, "field 'mOperationLayout'", LinearLayout.class);
    target.mSearchingDescTv = Utils.findRequiredViewAsType(source, R.id.tracking_searchSubStatus_tv, "field 'mSearchingDescTv'", LmTextView.class);
    target.mRatingLayout = Utils.findRequiredView(source, R.id.orderStatus_rating_layout, "field 'mRatingLayout'");
    // Five parallel rating rows numbered 01 to 05, each with an animation frame, a check image and
    // a placeholder image; the numbers of the three groups match one to one.
    target.mAnimate01Layout = Utils.findRequiredViewAsType(source, R.id.rating_animate01_layout, "field 'mAnimate01Layout'", FrameLayout.class);
    target.mAnimate02Layout = Utils.findRequiredViewAsType(source, R.id.rating_animate02_layout, "field 'mAnimate02Layout'", FrameLayout.class);
    target.mAnimate03Layout = Utils.findRequiredViewAsType(source, R.id.rating_animate03_layout, "field 'mAnimate03Layout'", FrameLayout.class);
    target.mAnimate04Layout = Utils.findRequiredViewAsType(source, R.id.rating_animate04_layout, "field 'mAnimate04Layout'", FrameLayout.class);
    target.mAnimate05Layout = Utils.findRequiredViewAsType(source, R.id.rating_animate05_layout, "field 'mAnimate05Layout'", FrameLayout.class);
    target.mRating01CheckBoxImg = Utils.findRequiredViewAsType(source, R.id.rating_check01_img, "field 'mRating01CheckBoxImg'", ImageView.class);
    target.mRating02CheckBoxImg = Utils.findRequiredViewAsType(source, R.id.rating_check02_img, "field 'mRating02CheckBoxImg'", ImageView.class);
    target.mRating03CheckBoxImg = Utils.findRequiredViewAsType(source, R.id.rating_check03_img, "field 'mRating03CheckBoxImg'", ImageView.class);
    target.mRating04CheckBoxImg = Utils.findRequiredViewAsType(source, R.id.rating_check04_img, "field 'mRating04CheckBoxImg'", ImageView.class);
    target.mRating05CheckBoxImg = Utils.findRequiredViewAsType(source, R.id.rating_check05_img, "field 'mRating05CheckBoxImg'", ImageView.class);
    target.mRating01PlaceHolderImg = Utils.findRequiredViewAsType(source, R.id.rating_rate01PlaceHolder_img, "field 'mRating01PlaceHolderImg'", ImageView.class);
    target.mRating02PlaceHolderImg = Utils.findRequiredViewAsType(source, R.id.rating_rate02PlaceHolder_img, "field 'mRating02PlaceHolderImg'", ImageView.class);
    target.mRating03PlaceHolderImg = Utils.findRequiredViewAsType(source, R.id.rating_rate03PlaceHolder_img, "field 'mRating03PlaceHolderImg'", ImageView.class);
    target.mRating04PlaceHolderImg = Utils.findRequiredViewAsType(source, R.id.rating_rate04PlaceHolder_img, "field 'mRating04PlaceHolderImg'", ImageView.class);
    target.mRating05PlaceHolderImg = Utils.findRequiredViewAsType(source, R.id.rating_rate05PlaceHolder_img, "field 'mRating05PlaceHolderImg'", ImageView.class);
    // In the reason section, the four row layouts are bound untyped, while their check controls
    // below are CheckBox fields with listeners.
    target.mRatingReasonLayout = Utils.findRequiredViewAsType(source, R.id.rating_reason_layout, "field 'mRatingReasonLayout'", LinearLayout.class);
    target.mRatingDescTextView = Utils.findRequiredViewAsType(source, R.id.rating_searchSubStatus_tv, "field 'mRatingDescTextView'", LmTextView.class);
    target.mReasonSlowLayout = Utils.findRequiredView(source, R.id.rating_reasonSlow_layout, "field 'mReasonSlowLayout'");
    target.mReasonNotPoliteLayout = Utils.findRequiredView(source, R.id.rating_reasonNotPolite_layout, "field 'mReasonNotPoliteLayout'");
    target.mReasonWrongRequestLayout = Utils.findRequiredView(source, R.id.rating_reasonWrongRequest_layout, "field 'mReasonWrongRequestLayout'");
    target.mReasonMyOwnTypeLayout = Utils.findRequiredView(source, R.id.rating_reasonAddOwnType_layout, "field 'mReasonMyOwnTypeLayout'");
    // Each reason check box is bound as a CheckBox and also forwards its taps to onClick.
    view = Utils.findRequiredView(source, R.id.rating_reasonSlowCheck_img, "field 'mReasonSlowCheckImg' and method 'onClick'");
    target.mReasonSlowCheckImg = Utils.castView(view, R.id.rating_reasonSlowCheck_img, "field 'mReasonSlowCheckImg'", CheckBox.class);
    reasonSlowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_reasonNotPoliteCheck_img, "field 'mReasonNotPoliteCheckImg' and method 'onClick'");
    target.mReasonNotPoliteCheckImg = Utils.castView(view, R.id.rating_reasonNotPoliteCheck_img, "field 'mReasonNotPoliteCheckImg'", CheckBox.class);
    reasonNotPoliteCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_reasonWrongRequestCheck_img, "field 'mReasonWrongRequestCheckImg' and method 'onClick'");
    target.mReasonWrongRequestCheckImg = Utils.castView(view, R.id.rating_reasonWrongRequestCheck_img, "field 'mReasonWrongRequestCheckImg'", CheckBox.class);
    reasonWrongRequestCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_reasonAddOwnTypeCheck_img, "field 'mReasonAddOwnTypeCheckImg' and method 'onClick'");
    target.mReasonAddOwnTypeCheckImg = Utils.castView(view, R.id.rating_reasonAddOwnTypeCheck_img, "field 'mReasonAddOwnTypeCheckImg'", CheckBox.class);
    reasonAddOwnTypeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow beside the own-reason option is an ImageView that is clickable as well.
    view = Utils.findRequiredView(source, R.id.rating_reasonAddOwnTypeArrow_img, "field 'mReasonAddOwnTypeArrow' and method 'onClick'");
    target.mReasonAddOwnTypeArrow = Utils.castView(view, R.id.rating_reasonAddOwnTypeArrow_img, "field 'mReasonAddOwnTypeArrow'", ImageView.class);
    reasonAddOwnTypeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text for skipping the rating is another view whose taps go to onClick.
    view = Utils.findRequiredView(source, R.id.rating_noThank_tv, "field 'mNoThankRatingTextView' and method 'onClick'");
    target.mNoThankRatingTextView = Utils.castView(view, R.id.rating_noThank_tv, "field 'mNoThankRatingTextView'", LmTextView.class);
    noThankRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain text field with no listener, so it needs no entry among the stored views.
    target.mBadWeatherMessage = Utils.findRequiredViewAsType(source, R.id.tracking_bad_weather_text, "field 'mBadWeatherMessage'", LmTextView.class);
    // This label is bound only for its click; no activity field receives it, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.rating_reasonAddOwnTypeLbl_textView, "method 'onClick'");
    reasonAddOwnTypeLblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read and cleared before anything else, so any later call hits the check and
   * throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    OrderTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 41 fields set in the constructor are nulled, so the activity holds no bound views after
    // unbinding.
    target.mBlurLayout = null;
    target.mCurrentLocationBtn = null;
    target.mSearchingLayout = null;
    target.mRatingFaceLayout = null;
    target.mRateServiceTitleTv = null;
    target.mRateSubmitTv = null;
    target.mSearchAnimateImg = null;
    target.mSearchAnimateOopsImg = null;
    target.mRetryBtn = null;
    target.mSearchingTitleTv = null;
    target.mOperationLayout = null;
    target.mSearchingDescTv = null;
    target.mRatingLayout = null;
    target.mAnimate01Layout = null;
    target.mAnimate02Layout = null;
    target.mAnimate03Layout = null;
    target.mAnimate04Layout = null;
    target.mAnimate05Layout = null;
    target.mRating01CheckBoxImg = null;
    target.mRating02CheckBoxImg = null;
    target.mRating03CheckBoxImg = null;
    target.mRating04CheckBoxImg = null;
    target.mRating05CheckBoxImg = null;
    target.mRating01PlaceHolderImg = null;
    target.mRating02PlaceHolderImg = null;
    target.mRating03PlaceHolderImg = null;
    target.mRating04PlaceHolderImg = null;
    target.mRating05PlaceHolderImg = null;
    target.mRatingReasonLayout = null;
    target.mRatingDescTextView = null;
    target.mReasonSlowLayout = null;
    target.mReasonNotPoliteLayout = null;
    target.mReasonWrongRequestLayout = null;
    target.mReasonMyOwnTypeLayout = null;
    target.mReasonSlowCheckImg = null;
    target.mReasonNotPoliteCheckImg = null;
    target.mReasonWrongRequestCheckImg = null;
    target.mReasonAddOwnTypeCheckImg = null;
    target.mReasonAddOwnTypeArrow = null;
    target.mNoThankRatingTextView = null;
    target.mBadWeatherMessage = null;

    // Listeners are detached because each one captures the activity; a view that outlived this
    // binding would otherwise still reach the activity's onClick.
    currentLocationBtnView.setOnClickListener(null);
    currentLocationBtnView = null;
    rateSubmitView.setOnClickListener(null);
    rateSubmitView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    reasonSlowCheckView.setOnClickListener(null);
    reasonSlowCheckView = null;
    reasonNotPoliteCheckView.setOnClickListener(null);
    reasonNotPoliteCheckView = null;
    reasonWrongRequestCheckView.setOnClickListener(null);
    reasonWrongRequestCheckView = null;
    reasonAddOwnTypeCheckView.setOnClickListener(null);
    reasonAddOwnTypeCheckView = null;
    reasonAddOwnTypeArrowView.setOnClickListener(null);
    reasonAddOwnTypeArrowView = null;
    noThankRatingView.setOnClickListener(null);
    noThankRatingView = null;
    // The label is the last of the ten listener views; once it is cleared, the binding holds no
    // view or activity references.
    reasonAddOwnTypeLblView.setOnClickListener(null);
    reasonAddOwnTypeLblView = null;
  }
}
