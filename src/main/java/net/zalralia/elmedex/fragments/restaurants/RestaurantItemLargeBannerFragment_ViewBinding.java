/*
 * Finds the large promo image view in the inflated layout and stores it on the fragment, and on
 * unbind drops both that view and the link to the fragment.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public final class RestaurantItemLargeBannerFragment_ViewBinding implements Unbinder {
  private RestaurantItemLargeBannerFragment target;

  public RestaurantItemLargeBannerFragment_ViewBinding(RestaurantItemLargeBannerFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SimpleDraweeView, and the quoted text names
    // the field in that error.
    target.mLargePromoImageView = Utils.findRequiredViewAsType(source, R.id.restaurant_promoLarge_imageView, "field 'mLargePromoImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RestaurantItemLargeBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLargePromoImageView = null;
  }
}
