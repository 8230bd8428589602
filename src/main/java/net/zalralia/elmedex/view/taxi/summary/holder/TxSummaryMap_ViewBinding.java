/*
 * Finds the required MapView with id tx_summary_map in the source view and assigns it to the
 * holder's map field. unbind sets that field back to null and throws if it is called twice.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.linecorp.linemanth.R;

public class TxSummaryMap_ViewBinding implements Unbinder {
  private TxSummaryMap target;

  public TxSummaryMap_ViewBinding(TxSummaryMap target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.tx_summary_map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    TxSummaryMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
