/*
 * Looks up the banner image view by id in the item view and assigns it to the promo banner holder,
 * then clears it on unbind. unbind throws IllegalStateException if it is called a second time.
 */
package net.zalralia.elmedex.fragments.restaurants.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public class RestaurantPromoBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind to mark the binding as released.
   */
  private RestaurantPromoBannerAdapter.ViewHolder target;

  public RestaurantPromoBannerAdapter$ViewHolder_ViewBinding(RestaurantPromoBannerAdapter.ViewHolder target,
                                                             View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.restaurant_promo_simpleDraweeView, "field 'mImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RestaurantPromoBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
