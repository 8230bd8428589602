/*
 * Wraps the cashback notice container on the food summary, keeping only its root frame; inflate
 * creates it from the layout and bind adopts an existing view.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of viewgroup_food_summary_cashback_notice.xml, a container included by id; only its root is bound. */
public final class ViewgroupFoodSummaryCashbackNoticeBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  private ViewgroupFoodSummaryCashbackNoticeBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static ViewgroupFoodSummaryCashbackNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned root is the notice itself; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_food_summary_cashback_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewgroupFoodSummaryCashbackNoticeBinding bind(View rootView) {
    return new ViewgroupFoodSummaryCashbackNoticeBinding((FrameLayout) rootView);
  }
}
