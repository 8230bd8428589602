/*
 * Connects PsIxMlOrder's text fields, warning icon and divider to its row view, and routes taps on
 * the row body to onFrmBody. Every lookup is required, so a row layout without one of these ids
 * fails when the holder is bound. The body view is kept so unbind can remove its listener. unbind
 * clears all fields once; a second call throws.
 */
package net.zalralia.elmedex.view.postal.list.component.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxMlOrder_ViewBinding implements Unbinder {
  private PsIxMlOrder target;

  private View frmBodyView;

  public PsIxMlOrder_ViewBinding(final PsIxMlOrder target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", LmTextView.class);
    // The warning icon and the divider are looked up as plain views, since the holder only changes
    // their visibility.
    target.imgWarning = Utils.findRequiredView(source, R.id.imgWarning, "field 'imgWarning'");
    target.txt1_1 = Utils.findRequiredViewAsType(source, R.id.txt1_1, "field 'txt1_1'", LmTextView.class);
    target.txt1_2 = Utils.findRequiredViewAsType(source, R.id.txt1_2, "field 'txt1_2'", LmTextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", LmTextView.class);
    target.frmBottomLine = Utils.findRequiredView(source, R.id.frmBottomLine, "field 'frmBottomLine'");
    view = Utils.findRequiredView(source, R.id.frmBody, "method 'onFrmBody'");
    frmBodyView = view;
    // The debouncing listener ignores a click that closely follows another, so a quick double tap
    // does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrmBody();
      }
    });
  }

  @Override
  public void unbind() {
    PsIxMlOrder target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgWarning = null;
    target.txt1_1 = null;
    target.txt1_2 = null;
    target.txt2 = null;
    target.frmBottomLine = null;

    // Dropping the listener stops the body view from calling back into this holder after unbind.
    frmBodyView.setOnClickListener(null);
    frmBodyView = null;
  }
}
