/*
 * Binds the note cell's text view to the holder's coupon field and sends debounced taps on
 * tx_cell_note_layout to onClickNote. unbind clears both and can run only once.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxSummaryNote_ViewBinding implements Unbinder {
  private TxSummaryNote target;

  private View viewNoteLayout;

  public TxSummaryNote_ViewBinding(final TxSummaryNote target, View source) {
    this.target = target;

    View view;
    target.coupon = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_note_text, "field 'coupon'", LmTextView.class);
    // The layout view is not stored on the holder; it is kept in viewNoteLayout only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tx_cell_note_layout, "method 'onClickNote'");
    viewNoteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNote();
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryNote target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon = null;

    viewNoteLayout.setOnClickListener(null);
    viewNoteLayout = null;
  }
}
