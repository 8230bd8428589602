/*
 * Connects a DialogCancellationReason to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the target's fields, then
 * wires both buttons to the target's onClick through debouncing listeners. The two button views
 * are kept here so unbind can remove those listeners. unbind clears every bound field and may be
 * called only once.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class DialogCancellationReason_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DialogCancellationReason target;

  private View positiveButtonView;

  private View negativeButtonView;

  public DialogCancellationReason_ViewBinding(DialogCancellationReason target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mReasonRadioGroup = Utils.findRequiredViewAsType(source, R.id.cancelReasonDialog_reason_radioGroup, "field 'mReasonRadioGroup'", RadioGroup.class);
    target.mPrimaryImage = Utils.findRequiredViewAsType(source, R.id.cancelReasonDialog_primary_imageView, "field 'mPrimaryImage'", ImageView.class);
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.cancelReasonDialog_primary_textview, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.cancelReasonDialog_secondary_textview, "field 'mSecondaryTextView'", TextView.class);
    // The positive button is both a bound field and a click target, so it is fetched once, cast,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cancelReasonDialog_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.cancelReasonDialog_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    // Forwards clicks through ButterKnife's debouncing listener, which ignores further clicks for
    // a short time after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelReasonDialog_negative_button, "field 'mNegativeButton' and method 'onClick'");
    target.mNegativeButton = Utils.castView(view, R.id.cancelReasonDialog_negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.mCenterHorizontalLineView = Utils.findRequiredView(source, R.id.cancelReasonDialog_center_vertical, "field 'mCenterHorizontalLineView'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.relativelayout_cancellation_reason_root, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogCancellationReason target = this.target;
    // A second unbind fails fast instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonRadioGroup = null;
    target.mPrimaryImage = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mCenterHorizontalLineView = null;
    target.mRootView = null;

    // Detaching the listeners drops their captured reference to the dialog.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
