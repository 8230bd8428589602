/*
 * Binds the text field toolbar: a LinearLayout root with a navigation button, an
 * ElmeDexActionTextInput, an inner container and a divider. inflate creates the layout without a
 * parent and hands it to bind. bind finds the four children by ID in order and fails fast on the
 * first one that is absent. The binding holds direct references, so callers reach each view
 * without further lookups.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexTextFieldToolbarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView navigationButton;

  public final ElmeDexActionTextInput textInput;

  public final LinearLayout container;

  public final View dividerView;

  public ViewgroupElmedexTextFieldToolbarBinding(LinearLayout rootView,
      ImageView navigationButton, ElmeDexActionTextInput textInput,
      LinearLayout container, View dividerView) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.textInput = textInput;
    this.container = container;
    this.dividerView = dividerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewgroupElmedexTextFieldToolbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_text_field_toolbar, null, false));
  }

  /**
   * findChildViewById searches the descendants of a ViewGroup root, so these views may be nested
   * rather than direct children.
   */
  public static ViewgroupElmedexTextFieldToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_elmedex_text_field_toolbar_navigation;
      ImageView navigationButton =
          (ImageView) ViewBindings.findChildViewById(rootView, R.id.button_elmedex_text_field_toolbar_navigation);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.edittext_elmedex_text_field_toolbar;
      // The view with this ID must be an ElmeDexActionTextInput; any other type throws a
      // ClassCastException instead of the missing-view error.
      ElmeDexActionTextInput textInput =
          (ElmeDexActionTextInput) ViewBindings.findChildViewById(rootView, R.id.edittext_elmedex_text_field_toolbar);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.layout_elmedex_text_field_toolbar_container;
      LinearLayout container =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_elmedex_text_field_toolbar_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.view_elmedex_text_field_toolbar_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.view_elmedex_text_field_toolbar_divider);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast is deferred to here, after all lookups, so a missing child is reported
      // before a root that is not a LinearLayout.
      return new ViewgroupElmedexTextFieldToolbarBinding((LinearLayout) rootView, navigationButton,
          textInput, container, dividerView);
    }
    // getResourceName turns the int ID into its full resource name for the message. For example, a
    // missing divider produces a name ending in view_elmedex_text_field_toolbar_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
