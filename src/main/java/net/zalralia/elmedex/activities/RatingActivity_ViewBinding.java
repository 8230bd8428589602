/*
 * Binds RatingActivity's view fields to views found in a given root and sends clicks on eight of
 * those views to the activity's single onClick(View). The constructor looks up each required id,
 * casts it to the field's type and stores it on the activity. For clickable views it also keeps
 * its own reference so unbind can remove the listener later. unbind clears the activity's fields
 * and detaches every listener. It works only once, because the first call nulls the target it
 * checks.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class RatingActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind uses null here as its sign that bindings were
   * already cleared.
   */
  private RatingActivity target;

  /**
   * This and the other View fields below are kept only so unbind can remove their click listeners
   * after the activity's own fields are nulled.
   */
  private View submitView;

  private View noThankView;

  private View reasonSlowCheckView;

  private View reasonNotPoliteCheckView;

  private View reasonWrongRequestCheckView;

  private View reasonAddOwnTypeCheckView;

  private View reasonAddOwnTypeArrowView;

  /**
   * The label view has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View reasonAddOwnTypeLabelView;

  /**
   * Every lookup is required: if the layout lacks one of these ids, Utils raises an error quoting
   * the description string. The layout and the ids must therefore stay in step.
   */
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    target.RatingRootView = Utils.findRequiredView(source, R.id.rating_rootView, "field 'RatingRootView'");
    target.mRateServiceTitleTv = Utils.findRequiredViewAsType(source, R.id.rating_rateThisService_tv, "field 'mRateServiceTitleTv'", LmTextView.class);
    // The view is found once as a plain View and then cast, so the same reference serves the typed
    // field, the listener and the saved field.
    view = Utils.findRequiredView(source, R.id.rating_submit_tv, "field 'mRateSubmitTv' and method 'onClick'");
    target.mRateSubmitTv = Utils.castView(view, R.id.rating_submit_tv, "field 'mRateSubmitTv'", LmTextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so the activity must tell the views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_noThank_tv, "field 'mNoThankTextView' and method 'onClick'");
    target.mNoThankTextView = Utils.castView(view, R.id.rating_noThank_tv, "field 'mNoThankTextView'", LmTextView.class);
    noThankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The animation layouts, rating images and placeholders are bound as fields only; no click
    // listeners are attached to them here.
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
    target.mRatingReasonLayout = Utils.findRequiredView(source, R.id.rating_reason_layout, "field 'mRatingReasonLayout'");
    target.mRatingDescTextView = Utils.findRequiredViewAsType(source, R.id.rating_searchSubStatus_tv, "field 'mRatingDescTextView'", LmTextView.class);
    target.mReasonSlowLayout = Utils.findRequiredView(source, R.id.rating_reasonSlow_layout, "field 'mReasonSlowLayout'");
    target.mReasonNotPoliteLayout = Utils.findRequiredView(source, R.id.rating_reasonNotPolite_layout, "field 'mReasonNotPoliteLayout'");
    target.mReasonWrongRequestLayout = Utils.findRequiredView(source, R.id.rating_reasonWrongRequest_layout, "field 'mReasonWrongRequestLayout'");
    target.mReasonMyOwnTypeLayout = Utils.findRequiredView(source, R.id.rating_reasonAddOwnType_layout, "field 'mReasonMyOwnTypeLayout'");
    // The reason check views are typed as CheckBox, so the activity can read their checked state
    // from these fields when onClick fires.
    view = Utils.findRequiredView(source, R.id.rating_reasonSlowCheck_img, "field 'mReasonSlowCheckImg' and method 'onClick'");
    target.mReasonSlowCheckImg = Utils.castView(view, R.id.rating_reasonSlowCheck_img, "field 'mReasonSlowCheckImg'", CheckBox.class);
    reasonSlowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_reasonNotPoliteCheck_img, "field 'mReasonNotPoliteCheckImg' and method 'onClick'");
    target.mReasonNotPoliteCheckImg = Utils.castView(view, R.id.rating_reasonNotPoliteCheck_img, "field 'mReasonNotPoliteCheckImg'", CheckBox.class);
    reasonNotPoliteCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_reasonWrongRequestCheck_img, "field 'mReasonWrongRequestCheckImg' and method 'onClick'");
    target.mReasonWrongRequestCheckImg = Utils.castView(view, R.id.rating_reasonWrongRequestCheck_img, "field 'mReasonWrongRequestCheckImg'", CheckBox.class);
    reasonWrongRequestCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_reasonAddOwnTypeCheck_img, "field 'mReasonAddOwnTypeCheckImg' and method 'onClick'");
    target.mReasonAddOwnTypeCheckImg = Utils.castView(view, R.id.rating_reasonAddOwnTypeCheck_img, "field 'mReasonAddOwnTypeCheckImg'", CheckBox.class);
    reasonAddOwnTypeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrow is an ImageView but is wired to the same onClick as the reason check boxes.
    view = Utils.findRequiredView(source, R.id.rating_reasonAddOwnTypeArrow_img, "field 'mReasonAddOwnTypeArrow' and method 'onClick'");
    target.mReasonAddOwnTypeArrow = Utils.castView(view, R.id.rating_reasonAddOwnTypeArrow_img, "field 'mReasonAddOwnTypeArrow'", ImageView.class);
    reasonAddOwnTypeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is bound here and no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rating_reasonAddOwnTypeLbl_textView, "method 'onClick'");
    reasonAddOwnTypeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // unbind call fails at the guard instead of running twice.
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the bindings are
    // released.
    target.RatingRootView = null;
    target.mRateServiceTitleTv = null;
    target.mRateSubmitTv = null;
    target.mNoThankTextView = null;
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

    // Listeners are removed through the saved references, because the activity's fields are
    // already null. This also drops the anonymous listeners that still capture the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    noThankView.setOnClickListener(null);
    noThankView = null;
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
    reasonAddOwnTypeLabelView.setOnClickListener(null);
    reasonAddOwnTypeLabelView = null;
  }
}
