/*
 * Binds the food order list screen under a RelativeLayout root. It keeps the Compose host, the
 * error and no-order layouts, the swipe-refresh layout and the order list as fields. bind also
 * demands two state images and three text views for the error and empty messages, so the layout
 * must contain all ten ids even though five are kept. Field names differ from the ids: errorLayout
 * is layoutError, noOrderLayout is layoutNoOrderList, refreshLayout is layoutRefreshOrderList and
 * orderRecyclerView is rcvOrderList.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentFoodOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * ComposeView found by the id dialogComposeView; it hosts Compose content inside this view-based
   * layout.
   */
  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout noOrderLayout;

  /**
   * SwipeRefreshLayout found by the id layoutRefreshOrderList.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView orderRecyclerView;

  /**
   * Stores the five views and the root as passed, with no lookup or check of its own.
   */
  public FragmentFoodOrderListBinding(@NonNull RelativeLayout root,
      @NonNull ComposeView dialogComposeView, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout noOrderLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView orderRecyclerView) {
    this.root = root;
    this.dialogComposeView = dialogComposeView;
    this.errorLayout = errorLayout;
    this.noOrderLayout = noOrderLayout;
    this.refreshLayout = refreshLayout;
    this.orderRecyclerView = orderRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFoodOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the root's layout_ attributes have no parent to
    // apply to.
    return bind(inflater.inflate(R.layout.fragment_food_order_list, null, false));
  }

  @NonNull
  public static FragmentFoodOrderListBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // Checks stop at the first absent id. For example, if imgError exists but imgNoOrderList does
    // not, the message names imgNoOrderList and the later layout and text checks never run.
    missingId: {
      id = R.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.imgNoOrderList;
      ImageView imgNoOrderList = ViewBindings.findChildViewById(rootView, id);
      if (imgNoOrderList == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layoutNoOrderList;
      LinearLayout noOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOrderLayout == null) {
        break missingId;
      }

      id = R.id.layoutRefreshOrderList;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rcvOrderList;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.textview_order_list_error_sub_title;
      TextView textviewOrderListErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderListErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.textview_order_list_error_title;
      TextView textviewOrderListErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderListErrorTitle == null) {
        break missingId;
      }

      id = R.id.textview_order_list_no_order;
      TextView textviewOrderListNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderListNoOrder == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. The cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new FragmentFoodOrderListBinding((RelativeLayout) rootView, dialogComposeView,
          errorLayout, noOrderLayout, refreshLayout, orderRecyclerView);
    }
    // Reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
