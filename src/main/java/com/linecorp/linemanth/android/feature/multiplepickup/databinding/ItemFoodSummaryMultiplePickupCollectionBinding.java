/*
 * Binds an inflated layout whose root is a MaterialCardView to final typed fields for a title
 * text, an image, a RecyclerView and a text used as a list button. inflate builds the layout with
 * no parent and passes its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is missing. On success the constructor sets every field once and
 * getRoot returns the root card; a missing child ends in a NullPointerException that names its id.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFoodSummaryMultiplePickupCollectionBinding implements ViewBinding {
  /**
   * bind sets rootView and cardView from the same root object, so both refer to one card.
   */
  public final MaterialCardView rootView;

  public final ElmeDexText collectionListButton;

  public final ImageView collectionImage;

  public final RecyclerView collectionList;

  public final MaterialCardView cardView;

  public final ElmeDexText titleText;

  public ItemFoodSummaryMultiplePickupCollectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ElmeDexText collectionListButton, @NonNull ImageView collectionImage,
      @NonNull RecyclerView collectionList, @NonNull MaterialCardView cardView,
      @NonNull ElmeDexText titleText) {
    this.rootView = rootView;
    this.collectionListButton = collectionListButton;
    this.collectionImage = collectionImage;
    this.collectionList = collectionList;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodSummaryMultiplePickupCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached to any container,
    // and the caller must add it.
    View root = inflater.inflate(R.layout.item_food_summary_multiple_pickup_collection, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemFoodSummaryMultiplePickupCollectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMPCollectionList;
      ElmeDexText collectionListButton = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (collectionListButton == null) {
        break missingId;
      }

      id = R.id.imvMPCollectionImage;
      ImageView collectionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.rcvMPCollectionList;
      RecyclerView collectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root of another type throws ClassCastException
      // even when the title is also missing.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tvMPCollectionTitle;
      ElmeDexText titleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemFoodSummaryMultiplePickupCollectionBinding((MaterialCardView) rootView,
          collectionListButton, collectionImage, collectionList, cardView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
