/*
 * Renders and handles the package-count and courier rows of a new-order form backed by a
 * NewOrderView. bindState first marks the stored courier ids as selected and looks up the chosen
 * package count among the config pickers. It then sets text, icons, required-field errors and the
 * progress or error state from address readiness, the COD option and the courier loading state.
 * Taps open a package-count dialog or a courier dialog, whose confirm callbacks write to the
 * order, clear the order listener and call reload. The count read when the package dialog opens is
 * kept in selectedPackageCount and later decides whether several selected couriers are cleared
 * when the count becomes one.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.parcel.features.common.data.AddressInput;
import com.elmedex.parcel.features.common.data.CodOption;
import com.elmedex.parcel.features.common.data.CourierHelper;
import com.elmedex.parcel.features.neworder.data.ConfirmData;
import com.elmedex.parcel.features.neworder.data.PsInit;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.view.postal.compareprice.PsPriceActivity;
import net.zalralia.elmedex.view.postal.courierinfo.PsCourierInfoActivity;
import net.zalralia.elmedex.view.postal.neworder.NewOrderView;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgNoCourier;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectCourier;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectPackageCount;

import timber.log.Timber;

public class PsIxMoPackage extends BaseViewHolder.BaseItemHolder<NewOrderView> {
    @BindView(R.id.txtPackageCount)
    protected LmTextView txtPackageCount;
    @BindView(R.id.imgArrowPackageCount)
    protected ImageView imgArrowPackageCount;
    @BindView(R.id.txtPackageCountRequired)
    protected LmTextView txtPackageCountRequired;
    @BindView(R.id.txtCourier)
    protected LmTextView txtCourier;
    @BindView(R.id.imgArrowCourier)
    protected ImageView imgArrowCourier;
    @BindView(R.id.txtCourierRequired)
    protected LmTextView txtCourierRequired;
    /**
     * Picker entry that matches the order's package count, refreshed by each bindState. Null means
     * no valid count is chosen, which makes onFrmCourier return early.
     */
    private PsInit.PickerValue selectedPackageValue;
    /**
     * Package count read when the package dialog opens; it stays 0 until then. It serves as the
     * old count in applyPackageCount and clearCouriersOnCountChange.
     */
    private int selectedPackageCount;
    /**
     * Switches the courier row among the progress view prgCourier, the error view txtCourierError
     * and the normal content.
     */
    private StateViewHelper courierStatusView;

    public PsIxMoPackage(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_mo_package);

        ButterKnife.bind(this, itemView);

        courierStatusView = new StateViewHelper(this.itemView);
        courierStatusView.setProgressView(R.id.prgCourier);
        courierStatusView.setErrorView(R.id.txtCourierError);
        // Content is shown until bindState reads the courier loading state.
        courierStatusView.showContent();
    }

    @Override
    public void bindState(final int position, NewOrderView item) {
        NewOrderView parent = item;

        AddressInput addressInput = parent.getOrder();
        // set package selected count
        ArrayList<String> selectedIds = ((NewOrderView) getItem()).getSelectedCourierIds();
        StringBuilder stringBuilder = buildCourierNames(presetCouriers(parent.getCouriers(), selectedIds));

        // findByValue returns null when the stored count matches no picker value, and the code
        // below treats that as no count chosen.
        selectedPackageValue = PsInit.PickerValue.Companion.findByValue(
                parent.getInitData().getConfig().getPickers(),
                addressInput.getPackageCount()
        );
        if (selectedPackageValue == null) {
            imgArrowPackageCount.setImageResource(R.drawable.ps_arrow);
            txtPackageCount.setLmStyle(R.style.ps_title3);
            txtPackageCount.setText(getString(R.string.ps_order_package_num_guide));
        } else {
            imgArrowPackageCount.setImageResource(R.drawable.ps_check);
            txtPackageCount.setLmStyle(R.style.ps_title3_fill);
            int msgRes = R.string.ps_order_popup_package_num_units_s;
            // Counts above 1 use the plural units string. For example, value 3 formats the _m
            // string with the picker's text.
            if (selectedPackageValue.getValue() > 1) {
                msgRes = R.string.ps_order_popup_package_num_units_m;
            }
            txtPackageCount.setText(getString(msgRes, selectedPackageValue.getText()));
        }

        CodOption codOption = parent.getOrder().getCodOption();
        // This overrides the styling set above: without a ready address or a COD option, the row
        // is drawn disabled even when a count is stored.
        if (!getItem().isAddressReady() || codOption == null) {
            txtPackageCount.setLmStyle(R.style.ps_title3_disable);
            imgArrowPackageCount.setImageResource(R.drawable.ps_arrow);
        }

        // check red error for package count
        if (selectedPackageValue == null && parent.isValidationEnabled()) {
            // The required marker only appears once the parent enables validation. markInvalid
            // reports this row's position as failing.
            txtPackageCountRequired.setVisibility(View.VISIBLE);
            parent.markInvalid(position);
        } else {
            txtPackageCountRequired.setVisibility(View.INVISIBLE);
        }

        // check red error for courier

        boolean isCourierError = false;
        // The courier row is judged only after the address is ready. Loading and error states take
        // precedence over the selection.
        if (getItem().isAddressReady()) {

            if (getItem().getCourierState().isLoading()) {
                courierStatusView.showProgress();
                txtCourier.setLmStyle(R.style.ps_title3_disable);
            } else if (getItem().getCourierState().hasError()) {
                courierStatusView.showError();
                txtCourier.setLmStyle(R.style.ps_title3_disable);
            } else if (selectedIds == null || selectedIds.size() == 0 || stringBuilder.toString().equals("")) {
                imgArrowCourier.setImageResource(R.drawable.ps_arrow);
                courierStatusView.showContent();
                txtCourier.setLmStyle(R.style.ps_title3);
                txtCourier.setText(getString(R.string.ps_order_package_courier_guide));
                isCourierError = true;
                addressInput.setCourier((PsInit.Courier) null);
                addressInput.setSchedule((PsScheduleSet.ScheduleItem) null);
                parent.getChargeState().setCourierApplied(false);
            } else {
                imgArrowCourier.setImageResource(R.drawable.ps_check);
                courierStatusView.showContent();
                txtCourier.setLmStyle(R.style.ps_title3_fill);
                txtCourier.setText(stringBuilder);
            }

        } else {
            // Without a ready address, the row shows the guide text in disabled style and counts
            // as missing.
            imgArrowCourier.setImageResource(R.drawable.ps_arrow);
            courierStatusView.showContent();
            txtCourier.setLmStyle(R.style.ps_title3_disable);
            txtCourier.setText(getString(R.string.ps_order_package_courier_guide));
            isCourierError = true;
        }

        // Same validation rule as the package row; both checks may call markInvalid for the same
        // position.
        if (isCourierError && parent.isValidationEnabled()) {
            txtCourierRequired.setVisibility(View.VISIBLE);
            parent.markInvalid(position);
        } else {
            txtCourierRequired.setVisibility(View.INVISIBLE);
        }

        // bindState only ever sets package readiness to true. Otherwise the courier row is drawn
        // disabled, overriding the styles chosen above.
        if (getItem().isAddressReady() && selectedPackageValue != null && codOption != null) {
            parent.setPackageReady(true);
        } else {
            txtCourier.setLmStyle(R.style.ps_title3_disable);
            imgArrowCourier.setImageResource(R.drawable.ps_arrow);
        }

    }

    @OnClick(R.id.txtPricePopup)
    protected void onTxtPrice() {
        // Opens PsPriceActivity on tab 0 with the form's price request.
        Intent intent = PsPriceActivity.newIntentWithTab(getContext(), 0, getItem().getPriceRequest());
        getContext().startActivity(intent);
    }

    @OnClick(R.id.txtCourierPopup)
    protected void onTxtCourier() {
        Intent intent = PsCourierInfoActivity.createIntent(getContext());
        getContext().startActivity(intent);
    }

    @OnClick(R.id.frmPackageCount)
    protected void onFrmPackageCount() {
        CodOption codOption = getItem().getOrder().getCodOption();
        // The dialog opens only when the order allows package edits and a COD option is set.
        if (getItem().getOrder().isPackageEditable() && codOption != null) {
            // The current count is recorded before the dialog can change it, because
            // applyPackageCount compares against it.
            selectedPackageCount = getItem().getOrder().getPackageCount();
            ArrayList<PsInit.PickerValue> pickerValues = new ArrayList<>();
            // With COD option BOTH, the picker list is copied and its first entry is dropped when
            // there is more than one. For example, three pickers leave the last two, while one
            // picker is kept as is.
            if (codOption == CodOption.BOTH) {
                pickerValues.addAll(getItem().getInitData().getConfig().getPickers());
                if (pickerValues.size() > 1) {
                    pickerValues.remove(0);// COD on both sides: drop the first option
                }
            } else {
                if (getItem().getInitData().getConfig().getPickers() != null) {
                    // This branch passes the config's own list rather than a copy.
                    pickerValues = getItem().getInitData().getConfig().getPickers();
                }
            }
            // An empty list shows no dialog.
            if (pickerValues != null && pickerValues.size() > 0) {
                PsDlgSelectPackageCount.showPackageCount(getActivity().getSupportFragmentManager(), getItem().getOrder().getPackageCount(), pickerValues,
                        new PsDlgSelectPackageCount.SelectionListener() {
                            @Override
                            public void onConfirm(PsDlgSelectPackageCount dialog) {
                                // Order matters here. The new count is stored and reload is called
                                // before applyPackageCount, which compares that count with the
                                // snapshot and may reset the couriers.
                                dialog.dismiss();
                                trackPackageCount(dialog.getSelectedCount());
                                getItem().getOrder().setPackageCount(dialog.getSelectedCount());
                                getItem().setOrderListener((ConfirmData.PsOrderListener) null);
                                getItem().reload();
                                applyPackageCount(dialog);
                            }

                            @Override
                            public void onCancelled(PsDlgSelectPackageCount dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    @OnClick(R.id.frmCourier)
    protected void onFrmCourier() {
        // The guards run in order: address ready, couriers not loading, package count chosen,
        // error state, then COD option. Any failing guard returns without opening a dialog.
        if (!getItem().isAddressReady()) {
            return;
        }

        if (getItem().getCourierState().isLoading()) {
            return;
        }

        if (selectedPackageValue == null) {
            return;
        }

        if (getItem().getCourierState().hasError()) {
            // On a courier loading error, the tap only calls notifyChanged(3).
            getItem().notifyChanged(3);
            return;
        }

        if (getItem().getOrder().getCodOption() == null) {
            return;
        }

        final ArrayList<PsInit.Courier> serviceCouriers = ((NewOrderView) getItem()).getCouriers();

        // The courier dialog needs a non-empty list that CourierHelper does not report as all
        // unavailable. Otherwise the region's no-courier message is shown, if the init data
        // carries one.
        if (serviceCouriers != null && serviceCouriers.size() != 0 && !CourierHelper.isAllUnavailable(serviceCouriers)) {
            // selectedCouriers starts empty and is passed to the dialog as is.
            ArrayList<PsInit.Courier> selectedCouriers = new ArrayList<>();

            final int selectedCount = getItem().getOrder().getPackageCount();

            // This may deselect every courier in the shared list when the count has just become 1
            // while several ids are stored.
            ArrayList<PsInit.Courier> couriers = clearCouriersOnCountChange(serviceCouriers, selectedCount);

            PsDlgSelectCourier.Companion.showCourierDialog(getContext(), couriers, selectedCount, getItem().getOrder().getCodOption(), selectedCouriers, new PsDlgSelectCourier.SelectionListener() {
                @Override
                public void onConfirm(PsDlgSelectCourier dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                        trackSetCourier(dialog.getCouriers());
                        // The selection is saved before setScheduleReady(false) and reload run, so
                        // it is already stored when they do.
                        saveSelectedCouriers(dialog.getCouriers());
                        getItem().setOrderListener((ConfirmData.PsOrderListener) null);
                        getItem().setScheduleReady(false);
                        getItem().reload();
                    }

                }

                @Override
                public void onCancel(PsDlgSelectCourier dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            if (getItem().getInitData() != null) {
                PsInit.ServiceRegion serviceRegion = getItem().getInitData().getConfig().getServiceRegion();
                if (serviceRegion != null) {
                    PsDlgNoCourier.showNoCourier(getActivity().getSupportFragmentManager(), serviceRegion.getTitle(), serviceRegion.getBody());
                }
            }
        }

    }

    /**
     * Compares the count snapshot taken when the dialog opened with the confirmed count, and
     * resets the courier selection when isCourierResetNeeded says so.
     */
    private void applyPackageCount(PsDlgSelectPackageCount dialog) {

        int oldCount = selectedPackageCount;
        int newCount = dialog.getSelectedCount();

        ArrayList<String> selectedCouriers = ((NewOrderView) getItem()).getSelectedCourierIds();

        if (isCourierResetNeeded(oldCount, newCount, selectedCouriers)) {
            resetCourierSelection();
        }
    }

    /**
     * Worked examples with two selected ids: 3 to 1 resets and 0 to 1 resets, while 1 to 1 and 3
     * to 2 do not. With one id or none, nothing resets.
     */
    private boolean isCourierResetNeeded(int oldCount, int newCount, ArrayList<String> selectedCouriers) {

        // reset when the count goes to one from none or from several, while more than one courier is selected

        boolean isDecrement = oldCount > 1;

        boolean isFromNothing = oldCount == 0;

        boolean isToOne = newCount == 1;

        return ((isDecrement && isToOne) || (isFromNothing && isToOne))
                &&
                (selectedCouriers != null && selectedCouriers.size() > 1);

    }

    /**
     * Undoes a courier choice in every place it is stored: the order's courier and schedule, the
     * selected ids, the charge state and each courier's selected flag. It then notifies with code
     * 6.
     */
    private void resetCourierSelection() {

        // clear old selection
        getItem().getOrder().setCourier((PsInit.Courier) null);
        getItem().getOrder().setSchedule((PsScheduleSet.ScheduleItem) null);

        ((NewOrderView) getItem()).setSelectedCourierIds(new ArrayList<String>());
        getItem().getChargeState().setCourierApplied(false);

        if (((NewOrderView) getItem()).getCouriers() != null) {
            for (PsInit.Courier c : ((NewOrderView) getItem()).getCouriers()) {
                c.setSelected(false);
            }
        }
        // notify changes
        getItem().notifyChanged(6);

    }

    /**
     * selectedPackageCount holds the count from when the package dialog last opened, or 0 before
     * that. If that count differs from the current one, the current count is 1, and more than one
     * id is stored, every courier in the passed list is deselected. For example, snapshot 3, count
     * 1 and two ids trigger this. The same list object is returned, and the stored ids are left as
     * they are.
     */
    private ArrayList<PsInit.Courier> clearCouriersOnCountChange(ArrayList<PsInit.Courier> couriers, int selectedCount) {

        if (selectedPackageCount != selectedCount && selectedCount == 1) {

            if (((NewOrderView) getItem()).getSelectedCourierIds() != null && ((NewOrderView) getItem()).getSelectedCourierIds().size() > selectedCount) {
                for (PsInit.Courier c : couriers) {
                    c.setSelected(false);
                    Timber.d("Courier: " + c.getHandleLabel() + " selected: " + c.isSelected());
                }
            }

        }

        return couriers;
    }

    /**
     * Only sets flags to true and never clears them, and couriers without a handle id are skipped.
     * Each id is compared against every courier, and the same list is returned.
     */
    private ArrayList<PsInit.Courier> presetCouriers(ArrayList<PsInit.Courier> couriers, ArrayList<String> selectedIds) {

        if (selectedIds != null) {
            for (String courierId : selectedIds) {
                for (PsInit.Courier c : couriers) {
                    if (c.getHandleId() != null && c.getHandleId().equals(courierId)) {
                        c.setSelected(true);
                        Timber.d("Preset Courier: " + c.getHandleLabel() + " selected: " + c.isSelected());
                    }
                }
            }
        }

        return couriers;
    }

    /**
     * Stores the dialog's list as both the form's couriers and the courier state's couriers,
     * collects the handle ids of selected couriers, and marks the charge state as courier applied.
     */
    private void saveSelectedCouriers(ArrayList<PsInit.Courier> selectedCouriers) {
        ((NewOrderView) getItem()).setCouriers(selectedCouriers);
        getItem().getCourierState().setCouriers(selectedCouriers, null);

        ArrayList<String> selectedIds = new ArrayList<>();
        for (PsInit.Courier c : selectedCouriers) {
            if (c.isSelected()) {
                selectedIds.add(c.getHandleId());

                // With several selected couriers, the order keeps the last one in list order. Any
                // selected courier that rejects coupons empties the coupon code.
                getItem().getOrder().setCourier(c);
                if (!c.getAcceptCoupon()) {
                    getItem().getOrder().setCouponCode("");
                }
            }
        }
        ((NewOrderView) getItem()).setSelectedCourierIds(selectedIds);
        getItem().getChargeState().setCourierApplied(true);
    }

    private StringBuilder buildCourierNames(ArrayList<PsInit.Courier> couriers) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list yields an empty builder, which bindState treats as no selection.
        if (couriers != null && couriers.size() > 0) {
            // The separator starts empty so no comma precedes the first label; for example, A and
            // B give "A, B".
            String space = "";
            for (PsInit.Courier c : couriers) {
                if (c.isSelected()) {
                    sb.append(space).append(c.getHandleLabel());
                    space = ", ";
                }
            }

        }

        return sb;
    }

    /**
     * Sends the courier ids of selected couriers in the set-courier analytics event. These come
     * from getCourierId, not the handle ids stored elsewhere.
     */
    private void trackSetCourier(ArrayList<PsInit.Courier> couriers) {
        ArrayList<String> ids = new ArrayList<>();
        for (PsInit.Courier c : couriers) {
            if (c.isSelected()) {
                ids.add(c.getCourierId());
            }
        }

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_content_id", ids);
        eventValues.put("af_content_type", "Parcel");

        AnalyticsTracker.INSTANCE.trackEvent("af_postal_set_courier", eventValues);
    }


    /**
     * Records the confirmed count as the quantity in the number-of-packages analytics event.
     */
    private void trackPackageCount(int packCount) {

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_quantity", packCount);
        eventValues.put("af_content_type", "Parcel");

        AnalyticsTracker.INSTANCE.trackEvent("af_postal_set_number_of_packages", eventValues);
    }
}
