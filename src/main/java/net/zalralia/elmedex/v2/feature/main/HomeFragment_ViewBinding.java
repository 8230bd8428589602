/*
 * Connects a HomeFragment to its layout under Butter Knife's Unbinder contract. The constructor
 * looks up eight views by id and writes them into the fragment's fields. It then finds six
 * category layouts and gives each a click listener that forwards to the fragment's single onClick.
 * Each category layout is also kept in a private field here, because unbind needs it to detach the
 * listener after the fragment's fields are cleared. The constructor runs once with the fragment's
 * root view, and unbind may follow at most once; a second call throws.
 */
package net.zalralia.elmedex.v2.feature.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public final class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  private View foodCategoryView;

  private View messengerCategoryView;

  private View convenienceCategoryView;

  private View groceriesCategoryView;

  private View postalCategoryView;

  private View taxiCategoryView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source, so a layout missing any view fails here rather than later on a null field; the
    // AsType calls below also throw if the view has a different class.
    target.mainLoading = Utils.findRequiredView(source, R.id.mainLoading, "field 'mainLoading'");
    target.mServiceGuideText = Utils.findRequiredViewAsType(source, R.id.main_guide_text, "field 'mServiceGuideText'", LmTextView.class);
    target.mFrameLayoutCouponSection = Utils.findRequiredViewAsType(source, R.id.framelayout_main_banners_coupon_section, "field 'mFrameLayoutCouponSection'", FrameLayout.class);
    target.mPostalCategoryIcon = Utils.findRequiredViewAsType(source, R.id.postal_category_icon, "field 'mPostalCategoryIcon'", ImageView.class);
    target.mTaxiCategoryIcon = Utils.findRequiredViewAsType(source, R.id.taxi_category_icon, "field 'mTaxiCategoryIcon'", ImageView.class);
    target.mGroceriesIcon = Utils.findRequiredViewAsType(source, R.id.groceries_category_icon, "field 'mGroceriesIcon'", ImageView.class);
    target.mGroceriesTitle = Utils.findRequiredViewAsType(source, R.id.groceries_category_title, "field 'mGroceriesTitle'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.main_banner_nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.food_category_layout, "method 'onClick'");
    foodCategoryView = view;
    // DebouncingOnClickListener ignores clicks until a reset posted to the main thread runs, so a
    // rapid double tap reaches onClick once; the flag is shared by all such listeners, so
    // near-simultaneous taps on two categories also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six categories share this handler, which receives the tapped layout as p0 to tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messenger_category_layout, "method 'onClick'");
    messengerCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.convenience_category_layout, "method 'onClick'");
    convenienceCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groceries_category_layout, "method 'onClick'");
    groceriesCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postal_category_layout, "method 'onClick'");
    postalCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_category_layout, "method 'onClick'");
    taxiCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old view tree once it is
    // unbound.
    target.mainLoading = null;
    target.mServiceGuideText = null;
    target.mFrameLayoutCouponSection = null;
    target.mPostalCategoryIcon = null;
    target.mTaxiCategoryIcon = null;
    target.mGroceriesIcon = null;
    target.mGroceriesTitle = null;
    target.mNestedScrollView = null;

    // Each listener is an anonymous class holding the fragment, so it is removed from its view
    // before the only reference to that view is dropped.
    foodCategoryView.setOnClickListener(null);
    foodCategoryView = null;
    messengerCategoryView.setOnClickListener(null);
    messengerCategoryView = null;
    convenienceCategoryView.setOnClickListener(null);
    convenienceCategoryView = null;
    groceriesCategoryView.setOnClickListener(null);
    groceriesCategoryView = null;
    postalCategoryView.setOnClickListener(null);
    postalCategoryView = null;
    taxiCategoryView.setOnClickListener(null);
    taxiCategoryView = null;
  }
}
