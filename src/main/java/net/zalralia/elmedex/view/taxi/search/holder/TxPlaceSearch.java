/*
 * Displays one recent place from a TxRecentRealm and turns a tap on it into a location choice.
 * bind writes the title and address into the two text views. onClick builds a TxLocationData from
 * the item held by the holder and gives it to the presenter passed at construction. It then sets
 * search mode 2.
 */
package net.zalralia.elmedex.view.taxi.search.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.linemanshared.data.model.realms.TxRecentRealm;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;
import com.elmedex.taxi.trip.analytics.TripAnalyticsTracker;

import net.zalralia.elmedex.view.taxi.search.TxLocationPresenter;

import org.koin.java.KoinJavaComponent;

public class TxPlaceSearch extends BaseViewHolders.ItemViewHolder<TxRecentRealm> {
  @BindView(R.id.location_search_item_address)
  LmTextView addressTv;

  @BindView(R.id.location_search_item_add_detail)
  LmTextView addressDetailTv;

  /**
   * Resolved from Koin for each holder instance.
   */
  private TripAnalyticsTracker tripAnalytics = KoinJavaComponent.get(TripAnalyticsTracker.class);

  /**
   * Selections go to this presenter, which is separate from the realm item the row displays.
   */
  private TxLocationPresenter searchPresenter;

  public TxPlaceSearch(LayoutInflater inflater, ViewGroup parent, TxLocationPresenter presenter) {
    super(inflater, parent, R.layout.tx_lc_cell_search);
    ButterKnife.bind(this, itemView);
    this.searchPresenter = presenter;
  }

  @Override
  public void bind(int position, TxRecentRealm realm) {
    // Only the text views are filled here; onClick reads its data from the holder's item field.
    addressTv.setText(realm.getLocationTitle());
    addressDetailTv.setText(realm.getLocationAddress());
  }

  @OnClick(R.id.tx_cell_search_layout)
  public void onClick(View view) {
    if(view.getId() == R.id.tx_cell_search_layout) {
      // The event carries the place title, and trackAddressSelection sends it only in destination
      // mode.
      trackAddressSelection(item.getLocationTitle());

      TxLocationData locationData = new TxLocationData();
      locationData.setName(item.getLocationTitle());
      locationData.setAddress(item.getLocationAddress());
      // The realm holds a single address string, so it fills both the address and the detail.
      locationData.setAddressDetail(item.getLocationAddress());
      // Coordinates are stored as strings and parsed here; for example, a lat of "13.75" becomes
      // 13.75.
      TxLocationData.TxLatLngData latLngData = new TxLocationData.TxLatLngData(
        StringUtils.parseDouble(item.getLat()),
        StringUtils.parseDouble(item.getLng()));
      locationData.setLatLng(latLngData);

      // The location is handed over before the mode switch, so the presenter already has it when
      // mode 2 applies.
      searchPresenter.selectLocation(locationData);
      searchPresenter.setSearchMode(2);
    }
  }

  private void trackAddressSelection(String address) {
    if (searchPresenter.getLocationMode() == TxLocationMode.TAXI_TO) {
      tripAnalytics.track(new TripAnalyticsTracker.RecentAddressEvent(address, TSClickTarget.RECENT_ADDRESS, TSScreen.TAXI_DESTINATION));
    }
  }
}
