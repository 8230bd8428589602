/*
 * Binds one row of the trip message list to its view holder. The message text view is set on the
 * holder's field, and debounced clicks on the row layout are sent to the holder's onClick along
 * with the clicked view. Both lookups are required. unbind clears the field and the listener once.
 */
package net.zalralia.elmedex.view.taxi.ongoing.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxTripMessageListDialog$TxTripMessageViewHolder_ViewBinding implements Unbinder {
  private TxTripMessageListDialog.TxTripMessageViewHolder target;

  /**
   * Held so unbind can remove the row's click listener.
   */
  private View messageLayoutView;

  public TxTripMessageListDialog$TxTripMessageViewHolder_ViewBinding(
      final TxTripMessageListDialog.TxTripMessageViewHolder target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.tx_tr_message, "field 'message'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.tx_tr_message_layout, "method 'onClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so the holder's onClick can match it by id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TxTripMessageListDialog.TxTripMessageViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
  }
}
