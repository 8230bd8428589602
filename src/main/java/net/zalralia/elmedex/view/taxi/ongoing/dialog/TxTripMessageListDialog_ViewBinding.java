/*
 * Connects the dialog's positive button to its onBtnCancel method through a debounced click
 * listener. unbind detaches that listener and drops both references, and a second call to unbind
 * throws IllegalStateException.
 */
package net.zalralia.elmedex.view.taxi.ongoing.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class TxTripMessageListDialog_ViewBinding implements Unbinder {
  private TxTripMessageListDialog target;

  private View viewPositiveButton;

  public TxTripMessageListDialog_ViewBinding(final TxTripMessageListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no positive_button, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'onBtnCancel'");
    viewPositiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnCancel();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPositiveButton.setOnClickListener(null);
    viewPositiveButton = null;
  }
}
