/*
 * Item holder for the trip summary's map row. bind adds nothing to the base holder's bind, and the
 * constructor passes no inflater, parent or layout to the base class.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolders;

import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;

public class TxSummaryMap extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {

  @BindView(R.id.tx_summary_map)
  MapView map;

  protected TxSummaryMap() {
    super(null, null, 0);
  }

  @Override public void bind(int position, TxSummaryPresenter item) {
    super.bind(position, item);
  }
}
