/*
 * Binds a TxMakeOrderActivity to its layout. The constructor finds each view by id, assigns the
 * typed ones to activity fields, and attaches debounced listeners to six views that all forward to
 * the activity's onClick. Every lookup here is required, so a layout missing any of these ids
 * makes construction throw IllegalStateException. unbind reverses both steps and may run only
 * once.
 */
package net.zalralia.elmedex.view.taxi.makeorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxMakeOrderActivity_ViewBinding implements Unbinder {
  private TxMakeOrderActivity target;

  /**
   * Kept so unbind can detach the listeners. The focus-location, destination, back and user-info
   * views have no activity field, so only these references track them.
   */
  private View pickupTextView;

  private View bannerLayoutView;

  private View focusLocationView;

  private View destinationTextView;

  private View backImageView;

  private View userInfoView;

  public TxMakeOrderActivity_ViewBinding(final TxMakeOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so the exception for a missing view
    // says what depends on it.
    view = Utils.findRequiredView(source, R.id.tx_pickup_text, "field 'pickupText' and method 'onClick'");
    target.pickupText = Utils.castView(view, R.id.tx_pickup_text, "field 'pickupText'", LmTextView.class);
    pickupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mapViewBottomMargin and currentLocationBottomMargin are stored as plain View with no cast,
    // so a view of any type with those ids satisfies them.
    target.mapViewBottomMargin = Utils.findRequiredView(source, R.id.tx_new_order_map_bottom, "field 'mapViewBottomMargin'");
    // findRequiredViewAsType throws if the id is absent or if the view is not a RecyclerView.
    target.frequentRecyclerView = Utils.findRequiredViewAsType(source, R.id.tx_new_order_frequent_recycler_view, "field 'frequentRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tx_new_order_banner_layout, "field 'bannerLayout' and method 'onClick'");
    target.bannerLayout = Utils.castView(view, R.id.tx_new_order_banner_layout, "field 'bannerLayout'", FrameLayout.class);
    bannerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.tx_banner_text, "field 'bannerText'", LmTextView.class);
    target.bannerIconImageView = Utils.findRequiredViewAsType(source, R.id.taxi_banner_icon_image_view, "field 'bannerIconImageView'", ImageView.class);
    target.bannerArrowIcon = Utils.findRequiredViewAsType(source, R.id.tx_banner_arrow, "field 'bannerArrowIcon'", ImageView.class);
    target.currentLocationBottomMargin = Utils.findRequiredView(source, R.id.map_focus_location_bottom, "field 'currentLocationBottomMargin'");
    // Found only to receive a click listener; no cast is needed because setOnClickListener is
    // defined on View.
    view = Utils.findRequiredView(source, R.id.map_focus_location_img, "method 'onClick'");
    focusLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_destination_text, "method 'onClick'");
    destinationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_image, "method 'onClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_user_info, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TxMakeOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupText = null;
    target.mapViewBottomMargin = null;
    target.frequentRecyclerView = null;
    target.bannerLayout = null;
    target.bannerText = null;
    target.bannerIconImageView = null;
    target.bannerArrowIcon = null;
    target.currentLocationBottomMargin = null;

    // Listeners are removed after the fields are reset. Each one captures target, so leaving one
    // attached would keep the activity reachable from its view.
    pickupTextView.setOnClickListener(null);
    pickupTextView = null;
    bannerLayoutView.setOnClickListener(null);
    bannerLayoutView = null;
    focusLocationView.setOnClickListener(null);
    focusLocationView = null;
    destinationTextView.setOnClickListener(null);
    destinationTextView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
