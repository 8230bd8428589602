/*
 * Shows the recipient's name, phone number and full address in an order's detail list. The values
 * come from the order's package, not from the order itself, and bindData does nothing when there
 * is no package.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrderPackage;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;

public class PsIxOdRecipient extends BaseViewHolder.BaseItemHolder<PsPackageDetailFragmentData> {

    @BindView(R.id.txtRecipient1)
    protected TextView txtRecipient1;

    @BindView(R.id.txtRecipient2)
    protected TextView txtRecipient2;

    @BindView(R.id.txtRecipient3)
    protected TextView txtRecipient3;

    public PsIxOdRecipient(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_recipient);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, PsPackageDetailFragmentData data) {
        PsOrderPackage orderPackage = data.getOrderPackage();
        // With no package the three views are left untouched and keep whatever text they already
        // showed.
        if (orderPackage == null) {
            return;
        }
        txtRecipient1.setText(orderPackage.getRecipientName());
        txtRecipient2.setText(orderPackage.getRecipientPhoneNo());
        // The street address and the address detail are joined with a single space into one line.
        txtRecipient3.setText(StringUtils.join(" ", orderPackage.getRecipientAddress(), orderPackage.getRecipientAddressDetail()));
    }
}
