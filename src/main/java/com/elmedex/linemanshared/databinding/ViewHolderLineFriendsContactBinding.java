/*
 * Binds a friends contact row: an action button, a contact image, a subtitle icon and text, a
 * title and a row divider under a ConstraintLayout root. bind checks each child id in turn, stops
 * at the first one that is absent and throws with its resource name. Otherwise it hands all six
 * views plus the cast root to the constructor. inflate creates the row with no parent and
 * delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderLineFriendsContactBinding implements ViewBinding {
  public final Button actionButton;

  public final AppCompatImageView contactImage;

  public final ConstraintLayout root;

  public final View rowDivider;

  public final TextView subTitle;

  public final AppCompatImageView subTitleIcon;

  public final TextView title;

  /**
   * contactImage and subTitleIcon are both AppCompatImageView, and subTitle and title are both
   * TextView, so swapping either pair still compiles but binds the wrong views.
   */
  public ViewHolderLineFriendsContactBinding(ConstraintLayout root, Button actionButton,
      AppCompatImageView contactImage, AppCompatImageView subTitleIcon, TextView subTitle,
      TextView title, View rowDivider) {
    this.root = root;
    this.actionButton = actionButton;
    this.contactImage = contactImage;
    this.subTitleIcon = subTitleIcon;
    this.subTitle = subTitle;
    this.title = title;
    this.rowDivider = rowDivider;
  }

  /**
   * Lookups run in the order action button, contact image, subtitle icon, subtitle, title,
   * divider. If both the title and the divider are missing, only the title is reported, because
   * the block is left at the first miss.
   */
  public static ViewHolderLineFriendsContactBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnLineFriendsContactAction;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imgLineFriendsContact;
      AppCompatImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.imgLineFriendsContactStartSubTitleIcon;
      AppCompatImageView subTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvLineFriendsContactSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvLineFriendsContactTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewRowDivider;
      // Typed as plain View, so any kind of view carrying this id satisfies the check.
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException after every child was found.
      return new ViewHolderLineFriendsContactBinding((ConstraintLayout) rootView, actionButton,
          contactImage, subTitleIcon, subTitle, title, rowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderLineFriendsContactBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_holder_line_friends_contact, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
