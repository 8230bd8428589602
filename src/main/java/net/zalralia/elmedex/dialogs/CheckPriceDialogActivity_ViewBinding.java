/*
 * Connects CheckPriceDialogActivity to its layout: the constructor finds each required view in
 * source, casts it to the field's type and assigns it, failing if a view is missing or of the
 * wrong type. The cancel, confirm and call-driver views also get click listeners that forward to
 * the activity's onClick. unbind clears every field and listener.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class CheckPriceDialogActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call finds it null and throws.
   */
  private CheckPriceDialogActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View cancelOrderView;

  private View checkedItView;

  private View callDriverView;

  @UiThread
  public CheckPriceDialogActivity_ViewBinding(final CheckPriceDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.checkPrice_elmeDex_title_textView, "field 'mTitleTextView'", LmTextView.class);
    target.mRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.checkPrice_root_linearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
    target.mCategoryTextView = Utils.findRequiredViewAsType(source, R.id.checkPrice_category_textView, "field 'mCategoryTextView'", LmTextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.checkPrice_category_price_textView, "field 'mPriceTextView'", LmTextView.class);
    target.mFeePriceTextView = Utils.findRequiredViewAsType(source, R.id.checkPrice_fee_price, "field 'mFeePriceTextView'", LmTextView.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.checkPrice_total_price, "field 'mTotalPriceTextView'", LmTextView.class);
    target.mElmeDexRestaurantTextView = Utils.findRequiredViewAsType(source, R.id.checkPrice_elmeDex_restaurant_name, "field 'mElmeDexRestaurantTextView'", LmTextView.class);
    target.mFoodTimeLayout = Utils.findRequiredViewAsType(source, R.id.checkPrice_food_time, "field 'mFoodTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkPrice_cancel_order, "field 'mCancelOrderTextView' and method 'onClick'");
    target.mCancelOrderTextView = Utils.castView(view, R.id.checkPrice_cancel_order, "field 'mCancelOrderTextView'", LmTextView.class);
    cancelOrderView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkPrice_checked_it, "field 'mCheckPriceButton' and method 'onClick'");
    target.mCheckPriceButton = Utils.castView(view, R.id.checkPrice_checked_it, "field 'mCheckPriceButton'", LmButton.class);
    checkedItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The call-driver view only needs a listener, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.checkPrice_call_driver, "method 'onClick'");
    callDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPriceDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any further unbind fail fast.
    this.target = null;

    target.mTitleTextView = null;
    target.mRootLinearLayout = null;
    target.mCategoryTextView = null;
    target.mPriceTextView = null;
    target.mFeePriceTextView = null;
    target.mTotalPriceTextView = null;
    target.mElmeDexRestaurantTextView = null;
    target.mFoodTimeLayout = null;
    target.mCancelOrderTextView = null;
    target.mCheckPriceButton = null;

    // Removing the listeners stops later taps from reaching the activity once it is unbound.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    checkedItView.setOnClickListener(null);
    checkedItView = null;
    callDriverView.setOnClickListener(null);
    callDriverView = null;
  }
}
