/*
 * Validates the app inbox detail layout. bind looks for eight child views (a cart button, an
 * image, a nested scroll view, a spacer, an auto-link body text, a subtitle, a title and a
 * toolbar) and stops at the first one that is missing. The views it finds are held only in locals,
 * so the returned holder exposes nothing but the LinearLayout root, and callers must find children
 * themselves. inflate gives bind a detached tree.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton;

import io.github.armcha.autolink.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAppInboxDetailBinding implements ViewBinding {
  /**
   * The only view this holder keeps. Children have to be reached from it, for example with
   * findViewById.
   */
  public final LinearLayout rootLayout;

  public ActivityAppInboxDetailBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityAppInboxDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_app_inbox_detail, null, false));
  }

  public static ActivityAppInboxDetailBinding bind(View rootView) {
    // Checks that each required child view exists; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.button_app_inbox_detail_button;
      ElmedexCartButton buttonAppInboxDetailButton = (ElmedexCartButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAppInboxDetailButton == null) {
        break missingId;
      }

      id = R.id.imageview_app_inbox_detail_image;
      ImageView imageviewAppInboxDetailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewAppInboxDetailImage == null) {
        break missingId;
      }

      id = R.id.scrollview_app_inbox_detail;
      NestedScrollView scrollviewAppInboxDetail = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAppInboxDetail == null) {
        break missingId;
      }

      id = R.id.space_when_without_button;
      Space spaceWhenWithoutButton = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceWhenWithoutButton == null) {
        break missingId;
      }

      // Cast to AutoLinkTextView. If the layout placed a plain TextView under this id, the cast
      // would throw a ClassCastException instead of reporting a missing view.
      id = R.id.textview_app_inbox_detail_body;
      AutoLinkTextView textviewAppInboxDetailBody = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAppInboxDetailBody == null) {
        break missingId;
      }

      id = R.id.textview_app_inbox_detail_subtitle;
      TextView textviewAppInboxDetailSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAppInboxDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_app_inbox_detail_title;
      TextView textviewAppInboxDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAppInboxDetailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_app_inbox_detail;
      ElmedexToolbar toolbarAppInboxDetail = (ElmedexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppInboxDetail == null) {
        break missingId;
      }

      // All eight checks passed. The root cast requires a LinearLayout, and none of the located
      // views is passed on.
      return new ActivityAppInboxDetailBinding((LinearLayout) rootView);
    }
    // id holds the last id tried, for example R.id.toolbar_app_inbox_detail if only the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
