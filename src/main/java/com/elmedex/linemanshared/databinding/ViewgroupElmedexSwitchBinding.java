/*
 * Binds the switch layout: a FrameLayout root holding a MotionLayout, a background image, off and
 * on labels, and a thumb view. inflate creates the view without a parent and delegates to bind.
 * bind requires all five children and finds them in order. It builds the binding from the root,
 * the motion layout, both labels and the thumb, and throws with the resource name of the first
 * child it cannot find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexSwitchBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MotionLayout motionLayout;

  public final TextView offText;

  public final TextView onText;

  public final View thumbView;

  public ViewgroupElmedexSwitchBinding(FrameLayout rootView,
      MotionLayout motionLayout, TextView offText,
      TextView onText, View thumbView) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.offText = offText;
    this.onText = onText;
    this.thumbView = thumbView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout params declared on the root in XML are not applied, so a caller
   * adding the root to a container supplies them then.
   */
  public static ViewgroupElmedexSwitchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_switch, null, false));
  }

  public static ViewgroupElmedexSwitchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.elmedexSwitchMotionLayout;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, R.id.elmedexSwitchMotionLayout);
      if (motionLayout == null) {
        break missingId;
      }

      // The background must be present and be an ImageFilterView for bind to succeed; another view
      // type here throws a ClassCastException.
      id = R.id.switchBackgroundView;
      ImageFilterView backgroundView = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.switchBackgroundView);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.switchOffTextView;
      TextView offText = (TextView) ViewBindings.findChildViewById(rootView, R.id.switchOffTextView);
      if (offText == null) {
        break missingId;
      }

      id = R.id.switchOnTextView;
      TextView onText = (TextView) ViewBindings.findChildViewById(rootView, R.id.switchOnTextView);
      if (onText == null) {
        break missingId;
      }

      id = R.id.switchThumbView;
      View thumbView = ViewBindings.findChildViewById(rootView, R.id.switchThumbView);
      if (thumbView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after every child is found, so a missing child is
      // reported ahead of a wrong root type.
      return new ViewgroupElmedexSwitchBinding((FrameLayout) rootView, motionLayout, offText,
          onText, thumbView);
    }
    // For example, if the thumb is absent, id still holds R.id.switchThumbView from its assignment
    // just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
