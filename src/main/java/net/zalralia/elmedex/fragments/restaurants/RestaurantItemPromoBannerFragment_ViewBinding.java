/*
 * Connects the three banner slot views to their fragment fields and sends each slot's clicks to
 * the fragment's onClick. The constructor looks up and casts each view, keeps it in a private
 * field and sets a debouncing listener. unbind reverses this by nulling the fragment fields and
 * removing the listeners through the private fields.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

import net.zalralia.elmedex.widgets.RestaurantPromoBannerViewGroup;

public class RestaurantItemPromoBannerFragment_ViewBinding implements Unbinder {
  private RestaurantItemPromoBannerFragment target;

  /**
   * These views are kept here so unbind can still detach their listeners after the fragment's own
   * fields have been nulled.
   */
  private View banner1View;

  private View banner2View;

  private View banner3View;

  public RestaurantItemPromoBannerFragment_ViewBinding(
      final RestaurantItemPromoBannerFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the error text names both.
    // findRequiredView throws if the id is absent, and castView throws if the view is of another
    // class.
    view = Utils.findRequiredView(source, R.id.restaurant_banner1_restaurantPromoBannerViewGroup, "field 'mBanner1' and method 'onClick'");
    target.mBanner1 = Utils.castView(view, R.id.restaurant_banner1_restaurantPromoBannerViewGroup, "field 'mBanner1'", RestaurantPromoBannerViewGroup.class);
    banner1View = view;
    // The debouncing listener drops a click that arrives too soon after the last one, then passes
    // on the clicked view, whose id tells onClick which slot was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.restaurant_banner2_restaurantPromoBannerViewGroup, "field 'mBanner2' and method 'onClick'");
    target.mBanner2 = Utils.castView(view, R.id.restaurant_banner2_restaurantPromoBannerViewGroup, "field 'mBanner2'", RestaurantPromoBannerViewGroup.class);
    banner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.restaurant_banner3_restaurantPromoBannerViewGroup, "field 'mBanner3' and method 'onClick'");
    target.mBanner3 = Utils.castView(view, R.id.restaurant_banner3_restaurantPromoBannerViewGroup, "field 'mBanner3'", RestaurantPromoBannerViewGroup.class);
    banner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantItemPromoBannerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner1 = null;
    target.mBanner2 = null;
    target.mBanner3 = null;

    banner1View.setOnClickListener(null);
    banner1View = null;
    banner2View.setOnClickListener(null);
    banner2View = null;
    banner3View.setOnClickListener(null);
    banner3View = null;
  }
}
