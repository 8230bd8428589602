/*
 * Butter Knife-style view binder for FoodMainActivity: the constructor looks up eight views in the
 * given root and stores them in the activity's fields, and unbind() clears them again. The
 * constructor must run after the activity's layout is in place. unbind() may be called only once
 * per binder.
 */
package net.zalralia.elmedex.view.food.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.presentation.view.DeliveryAddressBar;

public final class FoodMainActivity_ViewBinding implements Unbinder {
  private FoodMainActivity target;

  /**
   * Each lookup is required, so a missing ID or a view of the wrong class fails here, and the
   * quoted field name identifies which field could not be bound.
   */
  public FoodMainActivity_ViewBinding(FoodMainActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_food_main, "field 'mScrollView'", NestedScrollView.class);
    target.mDeliveryAddressBar = Utils.findRequiredViewAsType(source, R.id.deliveryaddressbar_food_main, "field 'mDeliveryAddressBar'", DeliveryAddressBar.class);
    target.mRelativeLayoutCartIcon = Utils.findRequiredViewAsType(source, R.id.relativelayout_menu_cart_with_badges, "field 'mRelativeLayoutCartIcon'", RelativeLayout.class);
    target.mTextViewCartBadgeCount = Utils.findRequiredViewAsType(source, R.id.textview_menu_cart_with_badge_count, "field 'mTextViewCartBadgeCount'", TextView.class);
    target.mLinearLayoutWongnaiSection = Utils.findRequiredViewAsType(source, R.id.linearlayout_food_main_wongnai_section, "field 'mLinearLayoutWongnaiSection'", LinearLayout.class);
    target.imgGpBanner = Utils.findRequiredViewAsType(source, R.id.imageView_fd_main_gp_banner, "field 'imgGpBanner'", ImageView.class);
    // Plain lookup with no type cast, because the divider field is only used as a generic View.
    target.viewGpBannerDivider = Utils.findRequiredView(source, R.id.view_food_main_gp_banner_divider, "field 'viewGpBannerDivider'");
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.imageview_main_appbar_food_search, "field 'mSearchButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared. A
    // second call finds null and throws instead of silently doing nothing.
    FoodMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mDeliveryAddressBar = null;
    target.mRelativeLayoutCartIcon = null;
    target.mTextViewCartBadgeCount = null;
    target.mLinearLayoutWongnaiSection = null;
    target.imgGpBanner = null;
    target.viewGpBannerDivider = null;
    target.mSearchButton = null;
  }
}
