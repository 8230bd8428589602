/*
 * Fills and clears FdCartRestaurantName's single name field; no listener is set here because the
 * holder sets its own row click listener, so unbind only nulls the field and throws if called a
 * second time.
 */
package net.zalralia.elmedex.view.food.cart.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class FdCartRestaurantName_ViewBinding implements Unbinder {
  private FdCartRestaurantName target;

  public FdCartRestaurantName_ViewBinding(FdCartRestaurantName target, View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.fd_cart_restaurant_lmTextView_restaurant_name, "field 'mNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    FdCartRestaurantName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
  }
}
