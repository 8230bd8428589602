/*
 * Shows a dialog comparing previous and new food and delivery amounts with a total, a positive
 * button and an underlined order-detail link. The Builder gathers strings into a Bundle, hands it
 * with the layout id to the two-argument constructor and attaches the button and order-detail
 * listeners. bindArguments reads the same keys back to fill the bound views, hiding or restyling
 * them when keys are missing. A click on either bound view notifies only the matching listener and
 * then dismisses the dialog.
 */
package net.zalralia.elmedex.dialogs;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;

public class DialogStyleRMSFeeChanged extends BaseDialog {

  @BindView(R.id.popUpDialogRMSChanged_title_textview)
  TextView mTitleTextView;

  @BindView(R.id.popUpDialogRMSChanged_restaurant_name_textview)
  TextView mRestaurantTextView;

  @BindView(R.id.popUpDialogRMSChanged_description_textview)
  TextView mDescriptionTextView;

  @BindView(R.id.popUpDialogRMSChanged_food_previous_textview)
  TextView mFoodPreviousTextView;

  @BindView(R.id.popUpDialogRMSChanged_food_textview)
  TextView mFoodTextView;

  @BindView(R.id.popUpDialogRMSChanged_delivery_previous_textview)
  TextView mDeliveryPreviousTextView;

  @BindView(R.id.popUpDialogRMSChanged_delivery_textview)
  TextView mDeliveryTextView;

  @BindView(R.id.popUpDialogRMSChanged_total_textview)
  TextView mTotalTextView;

  @BindView(R.id.popUpDialogRMSChanged_positive_button)
  Button mPositiveButton;

  @BindView(R.id.popUpDialogRMSChanged_order_detail_textview)
  LmTextView mOrderDetailTextView;

  /**
   * The no-argument constructor leaves this null, so bindArguments falls back to getActivity()
   * before any setTextAppearance call.
   */
  private Activity activity;
  private DialogStyleRMSFeeChanged.OrderDetailListener orderDetailListener;

  /**
   * Android re-creates fragments through a public no-argument constructor; the dialog then gets
   * its data only from the saved arguments Bundle.
   */
  public DialogStyleRMSFeeChanged() {
    super();
  }

  public DialogStyleRMSFeeChanged(Activity activity, Bundle extras) {
    super();
    // Needed later by setTextAppearance in bindArguments.
    this.activity = activity;
    // Written into the caller's Bundle itself, so the Builder's bundle also gains this layout key.
    extras.putInt("custom_style_dialog_resource_layout", R.layout.dialog_type_rms_fee_changed);
    setArguments(extras);
  }

  /**
   * Both ids share this handler, and each listener fires only for its own view; a missing listener
   * is skipped. dismiss runs on every click, so the dialog closes even when no listener is set.
   */
  @OnClick({R.id.popUpDialogRMSChanged_positive_button, R.id.popUpDialogRMSChanged_order_detail_textview})
  public void onClick(View v) {

    if(listener!=null) {
      if (v.getId() == R.id.popUpDialogRMSChanged_positive_button) {
        listener.onPositiveClick(v);
      }
    }

    if(orderDetailListener!=null) {
      if (v.getId() == R.id.popUpDialogRMSChanged_order_detail_textview) {
        orderDetailListener.onOrderDetailClick(v);
      }
    }

    dismiss();
  }

  public void setOrderDetailListener(DialogStyleRMSFeeChanged.OrderDetailListener orderDetailListener) {
    this.orderDetailListener = orderDetailListener;
  }

  @Override
  protected void bindArguments(Bundle extras) {
    if (activity == null) {
      activity = getActivity();
    }

    if (extras.containsKey("titleText")) {
      mTitleTextView.setText(extras.getString("titleText"));
    }

    if (extras.containsKey("restaurantText")) {
      mRestaurantTextView.setText(extras.getString("restaurantText"));
    }

    // Unlike the other texts, an absent description hides its view instead of keeping the layout
    // text.
    if (extras.containsKey("descriptionText")) {
      mDescriptionTextView.setText(extras.getString("descriptionText"));
    } else {
      mDescriptionTextView.setVisibility(View.GONE);
    }

    // The whole block is skipped without foodText, so a previous amount alone shows nothing new.
    // Example: foodPreviousText "120" and foodText "150" show 120 struck through beside 150 styled
    // txt_popup_36; with no previous value the old view is hidden and 150 uses txt_popup_37.
    if (extras.containsKey("foodText")) {
      mFoodTextView.setText(extras.getString("foodText"));
      if(StringUtils.isNotEmpty(extras.getString("foodPreviousText"))) {
        mFoodPreviousTextView.setText(extras.getString("foodPreviousText"));
        mFoodTextView.setTextAppearance(activity, R.style.txt_popup_36);
      } else {
        mFoodPreviousTextView.setVisibility(View.GONE);
        mFoodTextView.setTextAppearance(activity, R.style.txt_popup_37);
      }
      // Applied in both branches; when the previous view is hidden the strike-through has no
      // visible effect.
      mFoodPreviousTextView.setPaintFlags(mFoodPreviousTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    // Same rule as food: a non-empty previous delivery amount is shown struck through, otherwise
    // it is hidden and the current one gets the other style.
    if (extras.containsKey("deliveryText")) {
      mDeliveryTextView.setText(extras.getString("deliveryText"));
      if(StringUtils.isNotEmpty(extras.getString("deliveryPreviousText"))) {
        mDeliveryPreviousTextView.setText(extras.getString("deliveryPreviousText"));
        mDeliveryTextView.setTextAppearance(activity, R.style.txt_popup_36);
      } else {
        mDeliveryPreviousTextView.setVisibility(View.GONE);
        mDeliveryTextView.setTextAppearance(activity, R.style.txt_popup_37);
      }
      mDeliveryPreviousTextView.setPaintFlags(mDeliveryPreviousTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    if (extras.containsKey("totalText")) {
      mTotalTextView.setText(extras.getString("totalText"));
    }

    if (extras.containsKey("positiveButtonText")) {
      mPositiveButton.setText(extras.getString("positiveButtonText"));
    }

    if (extras.containsKey("cancelable")) {
      setCancelable(extras.getBoolean("cancelable"));
    }

    // Copied into the inherited width and height fields only when the keys exist, so their
    // existing values stand otherwise.
    if (extras.containsKey("width")) {
      width = extras.getInt("width");
    }

    if (extras.containsKey("height")) {
      height = extras.getInt("height");
    }

    if (extras.containsKey("positiveButtonText")) {
      mPositiveButton.setText(extras.getString("positiveButtonText"));
    }

    // Underline ORDER DETAIL Text
    SpannableString mOrderDetailString = new SpannableString(mOrderDetailTextView.getText().toString());
    // The span covers the label's full current text, whatever the layout put there; an empty label
    // gives an empty span.
    mOrderDetailString.setSpan(new UnderlineSpan(), 0, mOrderDetailString.length(), 0);
    mOrderDetailTextView.setText(mOrderDetailString);
  }

  /**
   * Collects arguments into a bundle. Null strings are skipped, so their keys stay absent and
   * bindArguments falls back to the layout defaults.
   */
  public static class Builder extends BaseDialog.BaseDialogBuilder<DialogStyleRMSFeeChanged.Builder> {
    /**
     * One bundle per Builder; build passes this same object, so building twice reuses and further
     * mutates it.
     */
    private final Bundle arguments = new Bundle();

    public DialogStyleRMSFeeChanged.Builder setTheme(int resourceId) {
      arguments.putInt("theme", resourceId);
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setTitle(String title) {
      if(title != null) {
        arguments.putString("titleText", title);
      }
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setRestaurant(String message) {
      if(message != null) {
        arguments.putString("restaurantText", message);
      }
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setDescription(String message) {
      if(message != null) {
        arguments.putString("descriptionText", message);
      }
      return this;
    }

    /**
     * Only shown if setFood is also called, since bindArguments reads it inside the foodText
     * branch.
     */
    public DialogStyleRMSFeeChanged.Builder setFoodPrevious(String message) {
      if(message != null) {
        arguments.putString("foodPreviousText", message);
      }
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setFood(String message) {
      if(message != null) {
        arguments.putString("foodText", message);
      }
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setDeliveryPrevious(String message) {
      if(message != null) {
        arguments.putString("deliveryPreviousText", message);
      }
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setDelivery(String message) {
      if(message != null) {
        arguments.putString("deliveryText", message);
      }
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setTotal(String message) {
      if(message != null) {
        arguments.putString("totalText", message);
      }
      return this;
    }

    /**
     * Stored under "cancelable", which bindArguments reads.
     */
    public DialogStyleRMSFeeChanged.Builder setCancelable5(boolean cancelable) {
      arguments.putBoolean("cancelable", cancelable);
      return this;
    }

    /**
     * bindArguments copies this into the dialog's width field.
     */
    public DialogStyleRMSFeeChanged.Builder setWidth(int width) {
      arguments.putInt("width", width);
      return this;
    }

    /**
     *  This API must be called before build() or show()
     */
    public DialogStyleRMSFeeChanged.Builder setButtonListener(BaseDialog.BaseDialogListener sListener) {
      this.buttonListener = sListener;
      return this;
    }

    public DialogStyleRMSFeeChanged.Builder setOrderDetailListener(DialogStyleRMSFeeChanged.OrderDetailListener orderDetailListener) {
      this.orderDetailListener = orderDetailListener;
      return this;
    }

    /**
     * Create an {@link DialogStyleRMSFeeChanged} with all the supplied arguments.
     */
    public DialogStyleRMSFeeChanged build(Activity act) {
      // Listeners are attached only when set; without them onClick just dismisses.
      DialogStyleRMSFeeChanged dialog = new DialogStyleRMSFeeChanged(act, arguments);

      if (buttonListener != null) {
        dialog.setListener(buttonListener);
      }

      if(orderDetailListener != null) {
        dialog.setOrderDetailListener(orderDetailListener);
      }

      return dialog;
    }

    /**
     *  build & show
     */
    public DialogStyleRMSFeeChanged show(Activity act, String tag) {
      DialogStyleRMSFeeChanged dialog = build(act);
      // Uses the activity's android.app FragmentManager; the tag names the dialog fragment there.
      dialog.show(act.getFragmentManager(), tag);
      return dialog;
    }

    /**
     * Set by the setters above and read only in build.
     */
    private BaseDialog.BaseDialogListener buttonListener;
    private DialogStyleRMSFeeChanged.OrderDetailListener orderDetailListener;
  }

  /**
   * Called with the clicked order-detail view, just before the dialog dismisses itself.
   */
  public interface OrderDetailListener {
    void onOrderDetailClick(View v);
  }
}
