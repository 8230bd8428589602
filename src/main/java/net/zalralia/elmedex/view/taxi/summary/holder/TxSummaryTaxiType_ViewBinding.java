/*
 * Binds tx_sm_cell_type_text to the holder's type field and attaches separate debounced listeners
 * to it and to tx_sm_cell_info, both calling onClickTaxiTypeInfo. unbind clears the field and both
 * listeners, and throws if called again.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxSummaryTaxiType_ViewBinding implements Unbinder {
  private TxSummaryTaxiType target;

  private View viewTypeText;

  private View viewInfo;

  public TxSummaryTaxiType_ViewBinding(final TxSummaryTaxiType target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_sm_cell_type_text, "field 'type' and method 'onClickTaxiTypeInfo'");
    // The same view is both the bound field and a click source; it is cast to LmTextView after
    // lookup.
    target.type = Utils.castView(view, R.id.tx_sm_cell_type_text, "field 'type'", LmTextView.class);
    viewTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTaxiTypeInfo();
      }
    });
    // The info view has no field on the holder; it is kept only in viewInfo so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tx_sm_cell_info, "method 'onClickTaxiTypeInfo'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTaxiTypeInfo();
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryTaxiType target = this.target;
    // target is cleared on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;

    viewTypeText.setOnClickListener(null);
    viewTypeText = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
  }
}
