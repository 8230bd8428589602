/*
 * Binds PsDlgCancelReason's submit button and recycler view to its fields, and sends submit
 * clicks, after a debounce, to onBtnSubmit. unbind clears both fields and the button's listener,
 * and fails if called twice.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgCancelReason_ViewBinding implements Unbinder {
  private PsDlgCancelReason target;

  private View btnSubmitView;

  public PsDlgCancelReason_ViewBinding(final PsDlgCancelReason target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
    // The recycler view is only stored; it has no click handler, so no reference to it is kept for
    // unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsDlgCancelReason target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.recyclerView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
