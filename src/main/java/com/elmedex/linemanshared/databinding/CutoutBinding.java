/*
 * Binds the single guideline of a layout that merges into its parent. The root passed to bind is
 * that parent view itself, so it keeps its plain View type and is not cast.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding of elmedex_cutout.xml, merged into its parent: the guideline that marks the cutout. */
public final class CutoutBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline;

  private CutoutBinding(View rootView, Guideline guideline) {
    this.rootView = rootView;
    this.guideline = guideline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CutoutBinding bind(View rootView) {
    // Only one view is looked up, so the id is used directly and no tracking variable is needed
    // for the error message.
    Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
    if (guideline == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guideline)));
    }
    return new CutoutBinding(rootView, guideline);
  }
}
