/*
 * Binds the pager, the page indicator and the progress bar into the large-banner fragment, then
 * nulls them on unbind. Each lookup throws an exception naming the field if the id is absent or
 * the view is of another class, and clearing target first makes a second unbind throw.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.indicators.CirclePageIndicator;

import net.zalralia.elmedex.widgets.viewpager.AutoHeightLooperPager;

public class RestaurantMainLargeBannerFragment_ViewBinding implements Unbinder {
  private RestaurantMainLargeBannerFragment target;

  public RestaurantMainLargeBannerFragment_ViewBinding(RestaurantMainLargeBannerFragment target,
      View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.restaurant_pager, "field 'mPager'", AutoHeightLooperPager.class);
    target.mIndicatorA = Utils.findRequiredViewAsType(source, R.id.restaurant_indicator_a, "field 'mIndicatorA'", CirclePageIndicator.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.restaurant_progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RestaurantMainLargeBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields, which is why its onDestroyView stops the
    // auto-scroll timer before calling unbind.
    target.mPager = null;
    target.mIndicatorA = null;
    target.mProgressBar = null;
  }
}
