/*
 * Binds a header layout made of a progress bar and a toolbar under a LinearLayout root. Only bind
 * is provided. It looks up the progress bar and then the toolbar, and returns a binding once both
 * exist; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Typed references to the views of the lan_board_header layout. */
public final class LanBoardHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar pgbLanBoardHeader;

  public final ElmedexToolbar toolbar;

  private LanBoardHeaderBinding(LinearLayout rootView, ProgressBar pgbLanBoardHeader, ElmedexToolbar toolbar) {
    this.rootView = rootView;
    this.pgbLanBoardHeader = pgbLanBoardHeader;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LanBoardHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pgbLanBoardHeader;
      ProgressBar pgbLanBoardHeader = ViewBindings.findChildViewById(rootView, id);
      if (pgbLanBoardHeader == null) break missingId;
      // If the progress bar is missing, this lookup never runs and the message names
      // pgbLanBoardHeader.
      id = R.id.toolbar;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new LanBoardHeaderBinding((LinearLayout) rootView, pgbLanBoardHeader, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
