/*
 * Shows the order's note in a summary cell. Tapping the note layout records a PICKUP_NOTE click
 * for the taxi trip summary screen and opens TxDriverNoteActivity for the bound item's reference
 * id. The constructor inflates the cell, gets the ClickTracker from Koin and binds the views. bind
 * must run before any click, because onClickNote reads the item stored by bind.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolders;

import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;
import net.zalralia.elmedex.view.taxi.summary.subview.note.TxDriverNoteActivity;

public class TxSummaryNote extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {

  @BindView(R.id.tx_sm_cell_note_text)
  LmTextView coupon;

  private ClickTracker tracker;

  public TxSummaryNote(LayoutInflater inflater, ViewGroup parent) {
    super(inflater, parent, R.layout.tx_sm_cell_tx_note);
    // Resolved from Koin's global container when the holder is built, so each holder does one
    // lookup.
    this.tracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(int position, TxSummaryPresenter item) {
    super.bind(position, item);
    // The note text goes into the field named coupon, which is bound to tx_sm_cell_note_text.
    coupon.setText(item.getOrder().getNote());
  }

  @OnClick(R.id.tx_cell_note_layout)
  public void onClickNote() {
    trackClick();

    Intent intent = new Intent(getContext(), TxDriverNoteActivity.class);
    // The id is sent under the extra key "intent_ref_id"; item is whatever was last passed to
    // bind.
    intent.putExtra("intent_ref_id", item.getRefId());
    getContext().startActivity(intent);
  }

  private void trackClick() {
    tracker.track(new ClickTracker.ClickEvent(TSClickTarget.PICKUP_NOTE, TSScreen.TAXI_TRIP_SUM));
  }
}
