/*
 * Binds a CoordinatorLayout screen that nests an app bar and a content layout, each bound by its
 * own binding class. bind finds each nested root by id, delegates to that class's bind, and keeps
 * both child bindings with the root, so callers reach inner views through appBar and content.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for tx_tr_activity
 */
public final class TxTrActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TxTrAppbarBinding appBar;

  @NonNull
  public final TxTrContentBinding content;

  public TxTrActivityBinding(@NonNull CoordinatorLayout root, @NonNull TxTrAppbarBinding appBar,
      @NonNull TxTrContentBinding content) {
    this.root = root;
    this.appBar = appBar;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TxTrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_tr_activity, null, false));
  }

  @NonNull
  public static TxTrActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAppBar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, R.id.layoutAppBar);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The nested bind runs before layoutContent is looked up, so a view missing inside the app
      // bar throws from TxTrAppbarBinding.bind, naming its own id, even when layoutContent is also
      // absent.
      TxTrAppbarBinding appBar = TxTrAppbarBinding.bind(layoutAppBar);

      id = R.id.layoutContent;
      View layoutContent = ViewBindings.findChildViewById(rootView, R.id.layoutContent);
      if (layoutContent == null) {
        break missingId;
      }
      TxTrContentBinding content = TxTrContentBinding.bind(layoutContent);

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new TxTrActivityBinding((CoordinatorLayout) rootView, appBar, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
