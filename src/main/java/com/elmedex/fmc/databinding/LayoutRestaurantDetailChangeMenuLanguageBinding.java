/*
 * Binds the menu-language row layout. inflate builds the view tree with no parent and passes it to
 * bind, which confirms that five children exist. The returned object exposes only the root, the
 * inner language layout and the language text view. A missing child stops the checks and throws a
 * NullPointerException with that child's resource name.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

public final class LayoutRestaurantDetailChangeMenuLanguageBinding implements ViewBinding {
  public final ConstraintLayout menuLanguageLayout;

  public final ConstraintLayout rootView;

  public final ElmeDexText menuLanguageText;

  public LayoutRestaurantDetailChangeMenuLanguageBinding(ConstraintLayout rootView,
      ConstraintLayout menuLanguageLayout, ElmeDexText menuLanguageText) {
    this.rootView = rootView;
    this.menuLanguageLayout = menuLanguageLayout;
    this.menuLanguageText = menuLanguageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in source order with id updated first, so the exception names the first absent
   * view. For example, a layout lacking both imgChangeMenuLanguage and tvMenuLanguage reports
   * imgChangeMenuLanguage.
   */
  public static LayoutRestaurantDetailChangeMenuLanguageBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.divMenuLanguage;
      ConstraintLayout menuLanguageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (menuLanguageLayout == null) {
        break missingId;
      }

      // This image, the chevron and the title text below must exist for bind to succeed, yet none
      // of them is stored in a field of the binding.
      id = R.id.imgChangeMenuLanguage;
      AppCompatImageView changeMenuLanguageImage =
          (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (changeMenuLanguageImage == null) {
        break missingId;
      }

      id = R.id.imgChangeMenuLanguageChevron;
      AppCompatImageView changeMenuLanguageChevronImage =
          (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (changeMenuLanguageChevronImage == null) {
        break missingId;
      }

      id = R.id.tvMenuLanguage;
      ElmeDexText menuLanguageText = (ElmeDexText) ViewBindings.findChildViewById(view, id);
      if (menuLanguageText == null) {
        break missingId;
      }

      id = R.id.tvTitleChangeMenuLanguage;
      ElmeDexText titleChangeMenuLanguageText = (ElmeDexText) ViewBindings.findChildViewById(view, id);
      if (titleChangeMenuLanguageText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new LayoutRestaurantDetailChangeMenuLanguageBinding((ConstraintLayout) view,
          menuLanguageLayout, menuLanguageText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutRestaurantDetailChangeMenuLanguageBinding inflate(
      LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached, and bind checks it before the caller
    // gets it.
    View root = inflater.inflate(R.layout.layout_restaurant_detail_change_menu_language, null, false);
    return bind(root);
  }
}
