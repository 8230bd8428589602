/*
 * Binds the place row's two text views to the holder and sends taps on the row layout to its
 * onClick through a debouncing listener. unbind nulls the text fields and detaches the listener. A
 * second unbind call throws IllegalStateException.
 */
package net.zalralia.elmedex.view.taxi.search.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxPlaceSearch_ViewBinding implements Unbinder {
  private TxPlaceSearch target;

  private View viewSearchLayout;

  public TxPlaceSearch_ViewBinding(final TxPlaceSearch target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the id is absent or the view is not an LmTextView.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.location_search_item_address, "field 'addressTv'", LmTextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.location_search_item_add_detail, "field 'addressDetailTv'", LmTextView.class);
    // The row layout is a click source only and is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.tx_cell_search_layout, "method 'onClick'");
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxPlaceSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.addressDetailTv = null;

    // Removing the listener drops its captured reference to the holder.
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
