/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Utils.findRequiredViewAsType requires each view to be present and
 * of the given type. unbind may run only once: a second call finds target null and throws.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.indicators.CirclePageIndicator;

import net.zalralia.elmedex.widgets.viewpager.AutoHeightLooperPager;

public class RestaurantMainPromotionBannerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RestaurantMainPromotionBannerFragment target;

  public RestaurantMainPromotionBannerFragment_ViewBinding(
      RestaurantMainPromotionBannerFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.restaurant_pager, "field 'mPager'", AutoHeightLooperPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.restaurant_indicator_a, "field 'mIndicator'", CirclePageIndicator.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.restaurant_progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RestaurantMainPromotionBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mIndicator = null;
    target.mProgressBar = null;
  }
}
