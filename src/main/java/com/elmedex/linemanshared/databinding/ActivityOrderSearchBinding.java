/*
 * Binds the order search layout: the text-field toolbar, the filter list and the results' frame
 * under a LinearLayout root. bind finds the three views in order and stops at the first one
 * missing; inflate builds the layout without a parent and binds it.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.ElmedexTextFieldToolbar;
import com.linecorp.linemanth.R;

/** Binds the order search screen: text-field toolbar, filter chips and the results' container. */
public final class ActivityOrderSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ElmedexTextFieldToolbar toolbarOrderSearch;

  public final RecyclerView rvListFilters;

  public final FrameLayout fragmentContainer;

  private ActivityOrderSearchBinding(LinearLayout rootView, ElmedexTextFieldToolbar toolbarOrderSearch,
      RecyclerView rvListFilters, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbarOrderSearch = toolbarOrderSearch;
    this.rvListFilters = rvListFilters;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderSearchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_order_search, null, false));
  }

  public static ActivityOrderSearchBinding bind(View rootView) {
    // Keeps the id of the current lookup, so the error names the first view that was not found.
    int id;
    // A break from this block means a view is missing; the return inside runs only when all three
    // were found.
    missingId: {
      id = R.id.toolbarOrderSearch;
      ElmedexTextFieldToolbar toolbarOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderSearch == null) {
        break missingId;
      }
      id = R.id.rvListFilters;
      RecyclerView rvListFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvListFilters == null) {
        break missingId;
      }
      // The frame the results' fragment is placed into.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // Assumes the root is a LinearLayout.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, toolbarOrderSearch, rvListFilters, fragmentContainer);
    }
    // Reached only after a break, with id set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
