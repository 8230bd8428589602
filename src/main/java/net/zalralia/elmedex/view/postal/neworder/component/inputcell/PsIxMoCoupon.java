/*
 * Shows the coupon input row of a new-order form. bindState chooses between an editable coupon
 * field and a disabled notice, based on the selected couriers, and fills the field from the order.
 * Typed text flows back through onEditName, which stores the code on the order's address input.
 * Tapping the disabled notice shows a toast. ButterKnife wires the views and both callbacks when
 * the holder is built.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.AddressInput;
import com.elmedex.parcel.features.neworder.data.ConfirmData;
import com.elmedex.parcel.features.neworder.data.PsInit;

import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.utils.PhoneUtils;
import net.zalralia.elmedex.view.postal.neworder.NewOrderView;

public class PsIxMoCoupon extends BaseViewHolder.BaseItemHolder<NewOrderView> {

    @BindView(R.id.editCoupon)
    protected EditText editCoupon;
    @BindView(R.id.textCouponDisabled)
    protected TextView textCouponDisabled;

    public PsIxMoCoupon(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_mo_coupon);
        ButterKnife.bind(this, itemView);

        // AllCaps turns typed letters into upper case before they reach the field and therefore
        // onEditName.
        editCoupon.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @Override
    public void bindState(int position, NewOrderView item) {

        AddressInput addressInput = getItem().getOrder();

        // the coupon field is disabled when a selected courier does not accept coupons
        boolean isNoCouponCouriers = true;
        for (PsInit.Courier courier : getItem().getCouriers()) {
            if (courier.isSelected() && !courier.getAcceptCoupon()) {
                isNoCouponCouriers = false;
                break;
            }
        }

        // The flag stays true when no courier is selected, when every selected one accepts
        // coupons, and when the courier list is empty.
        if (isNoCouponCouriers) {
            editCoupon.setVisibility(View.VISIBLE);
            textCouponDisabled.setVisibility(View.GONE);
        } else {
            editCoupon.setVisibility(View.GONE);
            textCouponDisabled.setVisibility(View.VISIBLE);
        }

        // A null code leaves whatever text the field already holds. setText also triggers
        // onEditName through the text watcher.
        if (addressInput.getCouponCode() != null) {
            editCoupon.setText(addressInput.getCouponCode());
        }

    }

    @OnClick(R.id.textCouponDisabled)
    public void onClickDisabled(View view) {
        String content = getString(R.string.ps_toast_coupon_not_accept);
        PhoneUtils.INSTANCE.showToast(getContext(), content);
    }

    @OnTextChanged(value = R.id.editCoupon, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEditName(Editable name) {
        // Concatenating with "" turns the Editable into a plain String for comparison and storage.
        final String value = name + "";
        final String oldValue = getItem().getOrder().getCouponCode();

        if (StringUtils.isDifferent(value, oldValue)) {
            getItem().getOrder().setCouponCode(value);

            // The listener is cleared before notifyChanged(5). Later edits therefore update the
            // stored code without notifying again until a listener is set once more.
            if (getItem().getOrderListener() != null) {
                getItem().setOrderListener((ConfirmData.PsOrderListener) null);
                getItem().notifyChanged(5);
            }
        }
    }

}
