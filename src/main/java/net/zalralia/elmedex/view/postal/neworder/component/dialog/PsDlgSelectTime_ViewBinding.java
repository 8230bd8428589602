/*
 * Connects PsDlgSelectTime to its inflated body. The constructor looks up the submit button, tab
 * layout and picker by id, writes them into the dialog's fields, and routes submit taps to
 * onBtnSubmit; unbind reverses this once.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;

public class PsDlgSelectTime_ViewBinding implements Unbinder {
  private PsDlgSelectTime target;

  private View viewBtnSubmit;

  public PsDlgSelectTime_ViewBinding(final PsDlgSelectTime target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // The view is kept so unbind can detach its click listener.
    viewBtnSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onBtnSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmit();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    PsDlgSelectTime target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tabLayout = null;
    target.picker = null;

    // Removing the listener stops the button from calling into the old target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
