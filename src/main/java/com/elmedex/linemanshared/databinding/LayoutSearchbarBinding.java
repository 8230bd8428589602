/*
 * Holds typed references to the search bar's root frame, text field and clear icon, looked up once
 * so callers need no further findViewById calls. inflate builds the view tree and passes its root
 * to bind, which does the lookups.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of layout_searchbar.xml, a container included by id: the search field and its clear button. */
public final class LayoutSearchbarBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final EditText etSearchBar;

  public final ImageView ivClear;

  private LayoutSearchbarBinding(FrameLayout rootView, EditText etSearchBar, ImageView ivClear) {
    this.rootLayout = rootView;
    this.etSearchBar = etSearchBar;
    this.ivClear = ivClear;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static LayoutSearchbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while still
    // returning the root itself; it is then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchbarBinding bind(View rootView) {
    return new LayoutSearchbarBinding((FrameLayout) rootView,
        (EditText) rootView.findViewById(R.id.etSearchBar), (ImageView) rootView.findViewById(R.id.ivClear));
  }
}
