/*
 * Wraps the snackbar layout, whose root is a CardView, and gives typed references to its icon,
 * action button, description and title, so callers need no id lookups of their own. There are two
 * ways in. Callers either call inflate, which builds a detached view tree and passes it to bind,
 * or call bind on a tree they already hold. bind checks each required child in turn and builds the
 * binding only when all are present; the fields never change after that.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgropSnackbarBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgElmedexSnackBarIcon;

  @NonNull
  public final ElmeDexButton tvElmedexSnackBarAction;

  @NonNull
  public final ElmeDexText tvElmedexSnackBarDescription;

  @NonNull
  public final ElmeDexText tvElmedexSnackBarTitle;

  public LmdsV3ViewgropSnackbarBinding(@NonNull CardView rootView,
      @NonNull ImageView imgElmedexSnackBarIcon, @NonNull ElmeDexButton tvElmedexSnackBarAction,
      @NonNull ElmeDexText tvElmedexSnackBarDescription,
      @NonNull ElmeDexText tvElmedexSnackBarTitle) {
    this.rootView = rootView;
    this.imgElmedexSnackBarIcon = imgElmedexSnackBarIcon;
    this.tvElmedexSnackBarAction = tvElmedexSnackBarAction;
    this.tvElmedexSnackBarDescription = tvElmedexSnackBarDescription;
    this.tvElmedexSnackBarTitle = tvElmedexSnackBarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgropSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root without a parent, and
    // the XML layout_ attributes of the root are not applied. The caller must add getRoot() to a
    // container itself.
    return bind(inflater.inflate(R.layout.lmds_v3_viewgrop_snackbar, null, false));
  }

  @NonNull
  public static LmdsV3ViewgropSnackbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // The four lookups run in a fixed order, so only the first absent view is reported; for
    // example, with both description and title missing, the message names the description id.
    missingId: {
      id = R.id.imgElmedexSnackBarIcon;
      ImageView imgElmedexSnackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgElmedexSnackBarIcon == null) {
        break missingId;
      }

      id = R.id.tvElmedexSnackBarAction;
      ElmeDexButton tvElmedexSnackBarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvElmedexSnackBarAction == null) {
        break missingId;
      }

      id = R.id.tvElmedexSnackBarDescription;
      ElmeDexText tvElmedexSnackBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvElmedexSnackBarDescription == null) {
        break missingId;
      }

      id = R.id.tvElmedexSnackBarTitle;
      ElmeDexText tvElmedexSnackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElmedexSnackBarTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after every child was found, so a root of another type fails
      // here with ClassCastException rather than with the missing-view error below.
      return new LmdsV3ViewgropSnackbarBinding((CardView) rootView, imgElmedexSnackBarIcon,
          tvElmedexSnackBarAction, tvElmedexSnackBarDescription, tvElmedexSnackBarTitle);
    }
    // getResourceName turns the numeric id left by the failed check into its full resource name,
    // which makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
