package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of layout_searchbar.xml, a container included by id; only its root is bound. */
public final class LayoutSearchbarBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  private LayoutSearchbarBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static LayoutSearchbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchbarBinding bind(View rootView) {
    return new LayoutSearchbarBinding((FrameLayout) rootView);
  }
}
