/*
 * Connects ten views of the fee-changed dialog layout to DialogStyleRMSFeeChanged fields and sends
 * clicks from both the positive button and the order-detail text to the same onClick, which tells
 * them apart by view id. The constructor runs once per inflated layout; unbind clears all fields
 * and both listeners, and a second call throws.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class DialogStyleRMSFeeChanged_ViewBinding implements Unbinder {
  private DialogStyleRMSFeeChanged target;

  /**
   * Both clickable views are retained so unbind can detach their listeners after the dialog's
   * fields are nulled.
   */
  private View positiveButtonView;

  private View orderDetailView;

  public DialogStyleRMSFeeChanged_ViewBinding(final DialogStyleRMSFeeChanged target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails immediately with the quoted field name in the error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_title_textview, "field 'mTitleTextView'", TextView.class);
    target.mRestaurantTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_restaurant_name_textview, "field 'mRestaurantTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_description_textview, "field 'mDescriptionTextView'", TextView.class);
    target.mFoodPreviousTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_food_previous_textview, "field 'mFoodPreviousTextView'", TextView.class);
    target.mFoodTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_food_textview, "field 'mFoodTextView'", TextView.class);
    target.mDeliveryPreviousTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_delivery_previous_textview, "field 'mDeliveryPreviousTextView'", TextView.class);
    target.mDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_delivery_textview, "field 'mDeliveryTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogRMSChanged_total_textview, "field 'mTotalTextView'", TextView.class);
    // The local view is reused: first the button, then the order-detail text, each stored in its
    // own field before being reassigned.
    view = Utils.findRequiredView(source, R.id.popUpDialogRMSChanged_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogRMSChanged_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popUpDialogRMSChanged_order_detail_textview, "field 'mOrderDetailTextView' and method 'onClick'");
    // Cast to LmTextView, the type the dialog field declares; a view of another type at this id
    // fails the cast check.
    target.mOrderDetailTextView = Utils.castView(view, R.id.popUpDialogRMSChanged_order_detail_textview, "field 'mOrderDetailTextView'", LmTextView.class);
    orderDetailView = view;
    // A separate debounced listener; both pass their own view, so the id checks in onClick pick
    // the right listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogStyleRMSFeeChanged target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind throws above.
    this.target = null;

    target.mTitleTextView = null;
    target.mRestaurantTextView = null;
    target.mDescriptionTextView = null;
    target.mFoodPreviousTextView = null;
    target.mFoodTextView = null;
    target.mDeliveryPreviousTextView = null;
    target.mDeliveryTextView = null;
    target.mTotalTextView = null;
    target.mPositiveButton = null;
    target.mOrderDetailTextView = null;

    // Detaching both listeners drops the anonymous classes' references to the dialog.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}
