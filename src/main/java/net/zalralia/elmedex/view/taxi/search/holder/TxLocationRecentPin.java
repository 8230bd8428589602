/*
 * Shows the fixed "pick on map" row of the search list; its bound item is the presenter itself. A
 * tap records a click event in destination mode. It then hands the presenter an empty
 * TxLocationData and switches the search mode to 2.
 */
package net.zalralia.elmedex.view.taxi.search.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;

import net.zalralia.elmedex.view.taxi.search.TxLocationPresenter;

import org.koin.java.KoinJavaComponent;

public class TxLocationRecentPin extends BaseViewHolders.ItemViewHolder<TxLocationPresenter> {
  private final TxLocationMode locationMode;
  /**
   * Resolved from Koin when each holder is created.
   */
  private ClickTracker analytics = KoinJavaComponent.get(ClickTracker.class);

  public TxLocationRecentPin(LayoutInflater inflater, ViewGroup parent, TxLocationMode locationMode) {
    super(inflater, parent, R.layout.tx_lc_cell_recent_pin);
    this.locationMode = locationMode;

    // Wires location_recent_pin to onClick. The Unbinder is not kept, so this binding is never
    // released.
    ButterKnife.bind(this, itemView);
  }

  @OnClick(R.id.location_recent_pin)
  public void onClick(View view) {
    // Only one id is bound to this method, but the check keeps other views from triggering a
    // selection.
    if (view.getId() == R.id.location_recent_pin) {
      trackPinClick();

      // None of the location's fields are set, so the presenter receives a blank location rather
      // than a concrete place.
      TxLocationData txLocation = new TxLocationData();
      // getItem() and item are the presenter passed to bind, so a tap before bind has run has
      // nothing to call.
      getItem().selectLocation(txLocation);
      item.setSearchMode(2);
    }
  }

  private void trackPinClick() {
    // Pin clicks are tracked only on the destination screen.
    if (locationMode == TxLocationMode.TAXI_TO) {
      analytics.track(new ClickTracker.ClickEvent(TSClickTarget.PIN, TSScreen.TAXI_DESTINATION));
    }
  }

  /**
   * The row's content comes entirely from its layout; only the presenter is kept for the tap.
   */
  @Override
  public void bind(int position, TxLocationPresenter presenter) {
    super.bind(position, presenter);
  }
}
