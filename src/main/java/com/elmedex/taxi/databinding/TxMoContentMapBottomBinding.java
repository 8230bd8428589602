/*
 * Binds the strip beneath the map, a FrameLayout holding a focus-location view and image and a
 * banner made of an icon, an arrow, a text and its FrameLayout container. All six children are
 * required and all six become fields, under names that differ from their ids:
 * map_focus_location_img becomes focusLocationImage and tx_new_order_banner_layout becomes
 * bannerLayout.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMoContentMapBottomBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView bannerArrow;

  public final FrameLayout bannerLayout;

  public final ImageView bannerIcon;

  public final LmTextView bannerText;

  public final View focusLocationBottom;

  public final ImageView focusLocationImage;

  /**
   * Three parameters in a row are ImageView (focus image, banner icon, banner arrow), so a
   * reordered call still compiles but wires the wrong views; bind passes them in exactly this
   * order.
   */
  public TxMoContentMapBottomBinding(FrameLayout rootView,
      View focusLocationBottom, ImageView focusLocationImage,
      ImageView bannerIcon, ImageView bannerArrow,
      LmTextView bannerText, FrameLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerArrow = bannerArrow;
    this.bannerLayout = bannerLayout;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
    this.focusLocationBottom = focusLocationBottom;
    this.focusLocationImage = focusLocationImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMoContentMapBottomBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_mo_content_map_bottom, null, false));
  }

  public static TxMoContentMapBottomBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // map_focus_location_bottom is taken as a plain View without a cast, so it passes whatever
      // view class the layout uses.
      id = R.id.map_focus_location_bottom;
      View mapFocusLocationBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapFocusLocationBottom == null) {
        break missingId;
      }

      id = R.id.map_focus_location_img;
      ImageView mapFocusLocationImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapFocusLocationImg == null) {
        break missingId;
      }

      // The banner icon's id uses the taxi_ prefix rather than tx_, unlike the other banner ids
      // here.
      id = R.id.taxi_banner_icon_image_view;
      ImageView taxiBannerIconImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taxiBannerIconImageView == null) {
        break missingId;
      }

      id = R.id.tx_banner_arrow;
      ImageView txBannerArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txBannerArrow == null) {
        break missingId;
      }

      id = R.id.tx_banner_text;
      LmTextView txBannerText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txBannerText == null) {
        break missingId;
      }

      // The container is looked up after its own children; each lookup is independent of the
      // others, so the order only decides which missing id is reported first.
      id = R.id.tx_new_order_banner_layout;
      FrameLayout txNewOrderBannerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txNewOrderBannerLayout == null) {
        break missingId;
      }

      return new TxMoContentMapBottomBinding((FrameLayout) rootView, mapFocusLocationBottom,
          mapFocusLocationImg, taxiBannerIconImageView, txBannerArrow, txBannerText,
          txNewOrderBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
