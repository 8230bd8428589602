/*
 * Connects the service dialog's positive button to onBtnCancel. unbind removes that listener, and
 * a second unbind call throws.
 */
package net.zalralia.elmedex.fragments.cs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class CsServiceSelectDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the click. It becomes null after unbind.
   */
  private CsServiceSelectDialog target;

  /**
   * Kept only so that unbind can clear the click listener.
   */
  private View positiveButton;

  public CsServiceSelectDialog_ViewBinding(final CsServiceSelectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the dialog layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'onBtnCancel'");
    positiveButton = view;
    // Repeated quick taps are debounced, so onBtnCancel runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // No fields are bound here, so unbind only clears target and the button listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener releases its reference to the dialog.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
  }
}
