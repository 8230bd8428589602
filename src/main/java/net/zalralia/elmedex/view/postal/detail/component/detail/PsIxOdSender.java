/*
 * Shows the sender's name, phone number and address in an order's detail list, all taken from the
 * order. The address line is built from the order's pickup address and its detail.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrder;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;

public class PsIxOdSender extends BaseViewHolder.BaseItemHolder<PsPackageDetailFragmentData> {

    @BindView(R.id.txtSender1)
    protected TextView txtSender1;

    @BindView(R.id.txtSender2)
    protected TextView txtSender2;

    @BindView(R.id.txtSender3)
    protected TextView txtSender3;

    public PsIxOdSender(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_sender);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, PsPackageDetailFragmentData data) {

        // No null check is made here, so the data must carry an order before it is bound.
        PsOrder order = data.getOrder();
        txtSender1.setText(order.getSenderName());
        txtSender2.setText(order.getSenderPhoneNo());
        // The pickup address and its detail are joined with a single space, the same way the
        // recipient holder builds its address line.
        txtSender3.setText(StringUtils.join(" ", order.getPickupAddress(), order.getPickupAddressDetail()));
    }
}
