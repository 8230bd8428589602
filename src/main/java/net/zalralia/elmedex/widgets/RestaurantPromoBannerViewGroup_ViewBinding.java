/*
 * Connects the banner's four view fields to children of a given view, and clears them again. The
 * constructor looks up each id as a required view of the stated type and stores it on the target.
 * unbind nulls the target reference and all four fields, and it may only be called once.
 */
package net.zalralia.elmedex.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class RestaurantPromoBannerViewGroup_ViewBinding implements Unbinder {
    private RestaurantPromoBannerViewGroup target;

    public RestaurantPromoBannerViewGroup_ViewBinding(RestaurantPromoBannerViewGroup target, View view) {
        this.target = target;
        target.promotionImageView = Utils.findRequiredViewAsType(view, R.id.restaurant_promotion_image_view, "field 'promotionImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.restaurant_promoTitle_textView, "field 'mTitleTextView'", TextView.class);
        target.mDescTextView = Utils.findRequiredViewAsType(view, R.id.restaurant_promoDesc_textView, "field 'mDescTextView'", TextView.class);
        target.mBadgeText = Utils.findRequiredViewAsType(view, R.id.textview_restaurant_promo_badge, "field 'mBadgeText'", TextView.class);
    }

    @Override
    public void unbind() {
        RestaurantPromoBannerViewGroup target = this.target;
        // A second unbind finds the target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.promotionImageView = null;
            target.mTitleTextView = null;
            target.mDescTextView = null;
            target.mBadgeText = null;
        }
    }
}
