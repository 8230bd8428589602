/*
 * Shows the quote's contact name and phone in the trip summary, or a blank prompt when there is no
 * contact to show. Tapping the cell opens TxContactInfoActivity with the current contact. bind
 * picks one of the two layouts each time the presenter is rebound, and the click reads the quote
 * stored by that bind.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.taxi.common.model.TxContactInfoData;

import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;
import net.zalralia.elmedex.view.taxi.summary.subview.contactinfo.TxContactInfoActivity;

public class TxSummaryContactInfo extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {
  @BindView(R.id.tx_sm_cell_blank_text)
  LmTextView blankText;
  @BindView(R.id.tx_xm_contact_fill_layout)
  LinearLayout filledLayout;
  @BindView(R.id.tx_sm_cell_name_text)
  LmTextView name;
  @BindView(R.id.tx_sm_cell_phone_text)
  LmTextView phone;

  /**
   * Resolved from Koin when the holder is created.
   */
  private ClickTracker tsTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);

  public TxSummaryContactInfo(LayoutInflater inflater, ViewGroup parent) {
    super(inflater, parent, R.layout.tx_sm_cell_tx_contact);
    // Runs after super has inflated itemView, so the four bound views exist before bind uses them.
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(int position, TxSummaryPresenter object) {
    super.bind(position, object);

    // The blank state is used when the quote or contact is null, or when both phone and user name
    // are empty. A contact with only one of the two still shows the filled layout, with the other
    // text left empty.
    if (StringUtils.isNull(object.getQuote())
            || StringUtils.isNull(object.getQuote().getContactInfo())
            || (StringUtils.isEmpty(object.getQuote().getContactInfo().getPhoneNumber())
            && StringUtils.isEmpty(object.getQuote().getContactInfo().getUserName()))) {
      blankText.setVisibility(View.VISIBLE);
      filledLayout.setVisibility(View.GONE);
    } else {
      blankText.setVisibility(View.GONE);
      filledLayout.setVisibility(View.VISIBLE);
      name.setText(object.getQuote().getContactInfo().getUserName());
      phone.setText(object.getQuote().getContactInfo().getPhoneNumber());
    }
  }

  @OnClick(R.id.tx_cell_contact_layout)
  public void onClickContact() {
    trackContactClick();
    Intent i = new Intent(getActivity(), TxContactInfoActivity.class);
    // The contact is put under the key that TxContactInfoData defines, so the activity can read it
    // back. A null contact is passed as a null extra.
    i.putExtra(TxContactInfoData.Companion.getExtraKey(), item.getQuote().getContactInfo());
    getActivity().startActivity(i);
  }

  /**
   * Attributed to the TAXI_TRIP_SUM screen, like the other summary cells.
   */
  private void trackContactClick() {
    tsTracker.track(new ClickTracker.ClickEvent(
            TSClickTarget.CONTACT_INFO,
            TSScreen.TAXI_TRIP_SUM
    ));
  }
}
