/*
 * A summary cell that always shows the standard taxi type label, whatever item is bound. Tapping
 * the label or the info view opens the TxDlgTaxiType dialog through the holder's fragment manager.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolders;

import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;
import net.zalralia.elmedex.view.taxi.summary.dailog.TxDlgTaxiType;

public class TxSummaryTaxiType extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {

  @BindView(R.id.tx_sm_cell_type_text)
  LmTextView type;

  public TxSummaryTaxiType(
      LayoutInflater inflater,
      ViewGroup parent
  ) {
    super(inflater, parent, R.layout.tx_sm_cell_tx_type);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(int position, TxSummaryPresenter item) {
    super.bind(position, item);
    // The text is fixed; the item is passed only to the base bind.
    type.setText(getString(R.string.tx_summary_type_standard));
  }

  /**
   * Both ids share this handler, so tapping either one opens the same dialog.
   */
  @OnClick({R.id.tx_sm_cell_type_text, R.id.tx_sm_cell_info})
  public void onClickTaxiTypeInfo() {
    TxDlgTaxiType.showDialog(getFragmentManager());
  }
}
