/*
 * Renders one package of an order: a "delivery by" title with the courier label, the package info
 * text, the display tracking id and, for COD packages with a price, the COD amount. A click on the
 * copy control puts the tracking id on the clipboard and confirms with a toast. Both paths read
 * the package from the row data and do nothing when it is absent.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.CodStatus;
import com.elmedex.parcel.features.common.data.PsOrderPackage;

import net.zalralia.elmedex.common.util.PhoneValidator;
import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;

public class PsIxOdPackage extends BaseViewHolder.Item<PsPackageDetailFragmentData> {

    @BindView(R.id.txtTitle)
    protected TextView txtTitle;

    @BindView(R.id.txtPackage1)
    protected TextView txtPackage1;

    @BindView(R.id.txtPackage2)
    protected TextView txtPackage2;

    @BindView(R.id.txtCodAmount)
    protected LmTextView txtCodAmount;

    public PsIxOdPackage(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_package);
        ButterKnife.bind(this, itemView);
    }

    // -------------------------------------------------------------------------
    // Data binding
    // -------------------------------------------------------------------------

    @Override
    public void bindData(int index, PsPackageDetailFragmentData data) {
        PsOrderPackage orderPackage = data.getOrderPackage();
        // With no package the method returns before touching any view, so a reused row keeps the
        // text from its previous binding.
        if (orderPackage == null) return;

        // Joins the label and the courier name with a single space.
        String deliveryBy = StringUtils.join(" ", getString(R.string.ps_order_confirm_delivery_by),
                orderPackage.getDeliveryCourierLabel());

        txtTitle.setText(deliveryBy);
        txtPackage1.setText(orderPackage.getPackageInfoText());
        txtPackage2.setText(getString(R.string.ps_status_multiple_package_tracking, new Object[]{orderPackage.getDisplayTrackingId()}));

        // The amount shows only when the COD status is not NON_COD and a price exists; a NON_COD
        // package or a missing price hides it.
        if (orderPackage.getCodStatusEnum() != CodStatus.NON_COD) {
            if (orderPackage.getItemPrice() == null) {
                txtCodAmount.setVisibility(View.GONE);
            } else {
                txtCodAmount.setVisibility(View.VISIBLE);
                txtCodAmount.setText(getString(R.string.ps_tracking_info_cod_amount, new Object[]{orderPackage.getItemPrice()}));
            }
        } else {
            txtCodAmount.setVisibility(View.GONE);
        }
    }

    // -------------------------------------------------------------------------
    // Action handling
    // -------------------------------------------------------------------------

    @OnClick(R.id.txtPackage2Copy)
    protected void onTxtPackage2Copy() {
        PsOrderPackage orderPackage = getData().getOrderPackage();
        if (orderPackage == null) return;

        String trackingId = orderPackage.getDisplayTrackingId();
        // A null tracking id skips both the copy and the toast.
        if (trackingId == null) return;

        // The toast shows only when copyToClipboard reports success.
        if (PhoneValidator.copyToClipboard(getActivity(), trackingId)) {
            Toast.makeText(getActivity(), getString(R.string.ps_tracking_toast_tracking_copied), Toast.LENGTH_SHORT).show();
        }
    }
}
