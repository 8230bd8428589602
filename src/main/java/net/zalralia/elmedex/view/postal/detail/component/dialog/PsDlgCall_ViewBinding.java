/*
 * Connects PsDlgCall's views to its fields and click handlers, and undoes that in unbind. The
 * constructor looks up each view by id in the inflated layout, stores the views the dialog reads,
 * and attaches debouncing click listeners that call onBtnSubmit or onBtnNo. The button views are
 * also kept here so unbind can detach their listeners.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgCall_ViewBinding implements Unbinder {
  private PsDlgCall target;

  private View btnSubmitView;

  private View btnNoView;

  public PsDlgCall_ViewBinding(final PsDlgCall target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method that needed it, for that error.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtPhoneNo, "field 'txtPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNo'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNo();
      }
    });
  }

  @Override
  public void unbind() {
    PsDlgCall target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.txtName = null;
    target.txtPhoneNo = null;


    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
