/*
 * Renders a package row from the order itself rather than from a package: a title built from the
 * order's handle description, a unit count line, and the order's area label.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;

public class PsIxOdPackageOff extends BaseViewHolder.Item<PsPackageDetailFragmentData> {

    @BindView(R.id.txtTitle)
    protected TextView txtTitle;

    @BindView(R.id.txtPackage1)
    protected TextView txtPackage1;

    @BindView(R.id.txtPackage2)
    protected TextView txtPackage2;

    public PsIxOdPackageOff(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_package_off);
        ButterKnife.bind(this, itemView);
    }

    // -------------------------------------------------------------------------
    // Data binding
    // -------------------------------------------------------------------------

    @Override
    public void bindData(int index, PsPackageDetailFragmentData data) {
        // Joins the "delivery by" label and the handle description with one space.
        String txtTitleText = StringUtils.join(" ", getString(R.string.ps_order_confirm_delivery_by),
                data.getOrder().getHandleDescription());

        txtTitle.setText(txtTitleText);

        int parcelCount = data.getOrder().getParcelCount();
        // Counts above 1 use the _m string, and any other count, including 0 and 1, uses the _s
        // string; for example, 3 picks _m with 3 and 1 picks _s with 1.
        if (parcelCount > 1) {
            txtPackage1.setText(getString(R.string.ps_order_popup_package_num_units_m, new Object[]{parcelCount}));
        } else {
            txtPackage1.setText(getString(R.string.ps_order_popup_package_num_units_s, new Object[]{parcelCount}));
        }

        txtPackage2.setText(data.getOrder().getAreaLabel());
    }
}
