/*
 * Binds the view_keyword_suggestion layout to one typed field. inflate builds the view tree with
 * no parent and passes its root to bind, which finds the required LinearLayout child and casts the
 * root itself to LinearLayout.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

public final class ViewKeywordSuggestionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutKeywordSuggestion;

  private ViewKeywordSuggestionBinding(LinearLayout rootView, LinearLayout layoutKeywordSuggestion) {
    this.rootView = rootView;
    this.layoutKeywordSuggestion = layoutKeywordSuggestion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewKeywordSuggestionBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams, so
    // the root has none until something adds it to a parent.
    return bind(inflater.inflate(R.layout.view_keyword_suggestion, null, false));
  }

  public static ViewKeywordSuggestionBinding bind(View rootView) {
    int id = R.id.layoutKeywordSuggestion;
    LinearLayout layoutKeywordSuggestion = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails here, at bind time, with the resource name in the message, rather than
    // later as a null field.
    if (layoutKeywordSuggestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewKeywordSuggestionBinding((LinearLayout) rootView, layoutKeywordSuggestion);
  }
}
