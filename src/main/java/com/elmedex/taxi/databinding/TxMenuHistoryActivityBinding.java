/*
 * Wraps the history-screen layout, a LinearLayout holding a RecyclerView, a close icon and an
 * included empty-state layout, and exposes those three as fields. bind finds them in order and
 * hands the empty-state view to TxEmptyLayoutBinding.bind, so an error inside that nested layout
 * surfaces from this call.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxMenuHistoryActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView closeIcon;

  public final TxEmptyLayoutBinding emptyLayout;

  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order: recyclerView comes before closeIcon, and bind passes
   * them in that order.
   */
  public TxMenuHistoryActivityBinding(LinearLayout rootView,
      RecyclerView recyclerView, ImageView closeIcon,
      TxEmptyLayoutBinding emptyLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMenuHistoryActivityBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_menu_history_activity, null, false));
  }

  public static TxMenuHistoryActivityBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_close_icon;
      ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View; its own children are checked by the
      // nested bind, which runs only after this null check passes.
      id = R.id.tx_empty_layout;
      View txEmptyLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txEmptyLayout == null) {
        break missingId;
      }
      TxEmptyLayoutBinding emptyLayout = TxEmptyLayoutBinding.bind(txEmptyLayout);

      return new TxMenuHistoryActivityBinding((LinearLayout) rootView, recyclerView, closeIcon,
          emptyLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
