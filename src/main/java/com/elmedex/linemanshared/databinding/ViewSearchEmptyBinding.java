/*
 * Wraps the empty-search container so it can be inflated or bound in one call; only the root frame
 * is kept, as no child is looked up.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of view_search_empty.xml, a container included by id; only its root is bound. */
public final class ViewSearchEmptyBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  private ViewSearchEmptyBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static ViewSearchEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added by hand when asked, so the
    // binding wraps the new root and not the parent.
    View root = inflater.inflate(R.layout.view_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSearchEmptyBinding bind(View rootView) {
    return new ViewSearchEmptyBinding((FrameLayout) rootView);
  }
}
