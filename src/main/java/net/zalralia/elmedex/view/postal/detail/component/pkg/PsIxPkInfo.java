/*
 * Shows one package of an order as a row with the recipient name, the address, the tracking
 * number, a warning icon and a bottom divider. bind reads everything from the PsOrderPackage in
 * InfoState, and a tap on frmBody opens PsOrderDetailActivity for that order and package. The row
 * shows getDisplayTrackingId, while the tap passes getTrackingId, a separate getter.
 */
package net.zalralia.elmedex.view.postal.detail.component.pkg;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrderPackage;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailActivity;

public class PsIxPkInfo extends BaseViewHolder.BaseItemHolder<PsIxPkInfo.InfoState> {

    @BindView(R.id.txtTitle)
    public LmTextView txtTitle;
    @BindView(R.id.imgWarning)
    protected View imgWarning;
    @BindView(R.id.txt1)
    public LmTextView txt1;
    @BindView(R.id.txt2)
    public LmTextView txt2;
    @BindView(R.id.frmBottomLine)
    protected View frmBottomLine;

    public PsIxPkInfo (LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.ps_ix_pk_info);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.frmBody)
    protected void onFrmBody () {
        // Reads the order id and the raw tracking id from getItem() and starts the detail screen
        // from this holder's context.
        Intent intent = PsOrderDetailActivity.createIntent(getContext(), getItem().orderId, getItem().packageInfo.getTrackingId());
        getContext().startActivity(intent);
    }

    @Override
    public void bind (int index, InfoState item) {
        super.bind(index, item);

        PsOrderPackage pop = getItem().packageInfo;

        txtTitle.setText(pop.getRecipientName());

        // The address and the address detail are joined with a single space into one line.
        txt1.setText(StringUtils.join(" ", pop.getRecipientAddress(), pop.getRecipientAddressDetail()));
        txt2.setText(getString(R.string.ps_status_multiple_package_tracking, new Object[]{pop.getDisplayTrackingId()}));

        // The warning icon appears only for the icon type "RED"; any other value hides it while
        // keeping its space.
        if (StringUtils.isEqual(item.packageInfo.getIconType(), "RED")) {
            imgWarning.setVisibility(View.VISIBLE);
        } else {
            imgWarning.setVisibility(View.INVISIBLE);
        }

        // The divider is hidden with INVISIBLE, so the row height stays the same either way.
        if (item.showBottomLine) {
            frmBottomLine.setVisibility(View.VISIBLE);
        } else {
            frmBottomLine.setVisibility(View.INVISIBLE);
        }
    }

    public static class InfoState {

        private final String orderId;
        private final PsOrderPackage packageInfo;
        private final boolean showBottomLine;

        public InfoState (String orderId, PsOrderPackage packageInfo, boolean showBottomLine) {
            this.orderId = orderId;
            this.packageInfo = packageInfo;
            this.showBottomLine = showBottomLine;
        }
    }
}
