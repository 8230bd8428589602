/*
 * Fills the food-type row holder's image and title fields from its item view by id, and sets both
 * to null on unbind. The holder's constructor calls ButterKnife.bind, which reaches this class. A
 * second unbind throws IllegalStateException because target has already been cleared.
 */
package net.zalralia.elmedex.fragments.restaurants.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public class RestaurantFoodTypeAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind to mark the binding as released.
   */
  private RestaurantFoodTypeAdapter.PromotionViewHolder target;

  public RestaurantFoodTypeAdapter$PromotionViewHolder_ViewBinding(
      RestaurantFoodTypeAdapter.PromotionViewHolder target, View source) {
    this.target = target;

    target.mFoodTypeImage = Utils.findRequiredViewAsType(source, R.id.restaurant_foodType_SimpleDraweeView, "field 'mFoodTypeImage'", SimpleDraweeView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.restaurant_title_textView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantFoodTypeAdapter.PromotionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodTypeImage = null;
    target.mTitleTextView = null;
  }
}
