/*
 * Connects a TxSummaryContactInfo to its inflated layout. The constructor fills the four view
 * fields by id and sends taps on the contact layout to onClickContact through a debounced
 * listener. unbind clears the fields and the listener, so the holder and the views stop
 * referencing each other.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxSummaryContactInfo_ViewBinding implements Unbinder {
  private TxSummaryContactInfo target;

  private View contactLayoutView;

  public TxSummaryContactInfo_ViewBinding(final TxSummaryContactInfo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.blankText = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_blank_text, "field 'blankText'", LmTextView.class);
    target.filledLayout = Utils.findRequiredViewAsType(source, R.id.tx_xm_contact_fill_layout, "field 'filledLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_name_text, "field 'name'", LmTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tx_sm_cell_phone_text, "field 'phone'", LmTextView.class);
    // The contact layout is only a click source, so no field on the holder receives it.
    View view = Utils.findRequiredView(source, R.id.tx_cell_contact_layout, "method 'onClickContact'");
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContact();
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryContactInfo target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankText = null;
    target.filledLayout = null;
    target.name = null;
    target.phone = null;

    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
  }
}
