package net.zalralia.elmedex.view.postal.neworder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elmedex.linemanshared.common.utils.data.ObservableModel;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.parcel.features.common.data.AddressInput;
import com.elmedex.parcel.features.common.data.PickupStatus;
import com.elmedex.parcel.features.neworder.data.ConfirmData;
import com.elmedex.parcel.features.neworder.data.MakeOrderResponse;
import com.elmedex.parcel.features.neworder.data.PsInit;

import net.zalralia.elmedex.view.postal.neworder.component.inputcell.PsIxMoAddress;
import net.zalralia.elmedex.view.postal.neworder.component.inputcell.PsIxMoConfirm;
import net.zalralia.elmedex.view.postal.neworder.component.inputcell.PsIxMoCoupon;
import net.zalralia.elmedex.view.postal.neworder.component.inputcell.PsIxMoPackage;
import net.zalralia.elmedex.view.postal.neworder.component.inputcell.PsIxMoPickupTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The new-order form's model: what the user entered (getOrder), the service's init data, the
 * couriers of the pickup place, the pickup timeslots, the summary of the last quote, and the rows
 * that show them. Models are kept by a number (the ref id) so that the form's map screen can reach
 * the form's model; a model goes away when its form finishes.
 */
public class NewOrderView extends ObservableModel {

    private static final Map<Long, NewOrderView> models = new HashMap<>();
    private static long lastRefId;

    private final long refId;
    private final AddressInput order = new AddressInput();
    private final CourierState courierState = new CourierState();
    private final PickupStatus pickupStatus = new PickupStatus();
    private final ChargeState chargeState = new ChargeState();
    private ArrayList<PsInit.Courier> couriers = new ArrayList<>();
    private ArrayList<String> selectedCourierIds = new ArrayList<>();
    private PsInit initData = new PsInit();
    private ConfirmData confirmData;
    private ConfirmData.PsOrderListener orderListener;
    private boolean confirmShown;
    private boolean validationEnabled;
    private int firstInvalidPosition = -1;
    private boolean packageReady;
    private boolean codAvailable;
    private BaseViewHolder adapter;

    public NewOrderView() {
        synchronized (models) {
            refId = ++lastRefId;
            models.put(refId, this);
        }
    }

    public static NewOrderView fromRefId(long refId) {
        return models.get(refId);
    }

    /** The model whose ref id the screen's intent carries, or null. */
    public static NewOrderView fromActivity(Activity activity) {
        return models.get(activity.getIntent().getLongExtra("intent_ref_id", 0));
    }

    public void writeTo(Intent intent) {
        intent.putExtra("intent_ref_id", refId);
    }

    /** The form shows this model; the model is dropped when the form finishes. */
    public void attach(FragmentActivity activity) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (activity.isFinishing()) {
                    models.remove(refId);
                }
            }
        });
    }

    public long getRefId() {
        return refId;
    }

    public AddressInput getOrder() {
        return order;
    }

    public CourierState getCourierState() {
        return courierState;
    }

    public PickupStatus getPickupStatus() {
        return pickupStatus;
    }

    public ChargeState getChargeState() {
        return chargeState;
    }

    /** The form's rows: pickup place and sender, packages and courier, pickup time, coupon, summary. */
    public BaseViewHolder getAdapter() {
        if (adapter == null) {
            adapter = new BaseViewHolder((LayoutInflater inflater, ViewGroup parent, int viewType) -> {
                switch (viewType) {
                    case 0: return new PsIxMoAddress(inflater, parent);
                    case 1: return new PsIxMoPackage(inflater, parent);
                    case 2: return new PsIxMoPickupTime(inflater, parent);
                    case 3: return new PsIxMoCoupon(inflater, parent);
                    default: return new PsIxMoConfirm(inflater, parent);
                }
            });
            for (int row = 0; row < 5; row++) {
                adapter.addItem(row, this);
            }
        }
        return adapter;
    }

    public PsInit getInitData() {
        return initData;
    }

    /** Takes the service's init data and the order it presets (sender, place, packages, COD, coupon). */
    public void setInitData(PsInit initData) {
        this.initData = initData;
        PsInit.Preset preset = initData.getPreset();
        if (preset != null) {
            if (preset.getSenderName() != null) order.setName(preset.getSenderName());
            if (preset.getSenderPhoneNo() != null) order.setPhone(preset.getSenderPhoneNo());
            if (preset.getPromotionCode() != null) order.setCouponCode(preset.getPromotionCode());
            if (preset.getCodOption() != null) order.setCodOption(preset.getCodOption());
            if (preset.getRequestParcelQuantity() != null) {
                order.setPackageCount(preset.getRequestParcelQuantity());
                order.setPackageEditable(false);
            }
            if (preset.getPickupAddress() != null && preset.getPickupLat() != null && preset.getPickupLong() != null) {
                order.setAddress(preset.getPickupAddress());
                order.setAddressDetail(preset.getPickupAddressDetail());
                order.setLatitude(preset.getPickupLat());
                order.setLongitude(preset.getPickupLong());
            }
        }
        if (initData.getConfig() != null && initData.getConfig().getCouriers() != null) {
            couriers = initData.getConfig().getCouriers();
        }
    }

    /** Loads the init data again (after the bank-account page closed) and shows it. */
    public void reloadInit() {
        PsInit.PsInitFetcher fetcher = new PsInit.PsInitFetcher();
        fetcher.setOnStateChangedListener((BaseModel model) -> {
            if (model.isSuccess()) {
                setInitData(fetcher.getPsInit());
                notifyChanged();
            }
        });
        fetcher.fetchPsInit();
    }

    public boolean hasPendingOrders() {
        PsInit.Status status = initData.getStatus();
        return status != null && status.getOrder() != null && status.getOrder().getOngoingCount() != null
                && status.getOrder().getOngoingCount() > 0;
    }

    /** The service session of this form (the init data's ref id). */
    public String getServiceId() {
        return initData.getRefId();
    }

    public ArrayList<PsInit.Courier> getCouriers() {
        return couriers;
    }

    public void setCouriers(ArrayList<PsInit.Courier> couriers) {
        this.couriers = couriers != null ? couriers : new ArrayList<>();
    }

    public ArrayList<String> getSelectedCourierIds() {
        return selectedCourierIds;
    }

    public void setSelectedCourierIds(ArrayList<String> selectedCourierIds) {
        this.selectedCourierIds = selectedCourierIds;
    }

    /** Forgets the chosen courier and pickup time. */
    public void resetCourierSelection() {
        order.setCourier(null);
        order.setSchedule(null);
        selectedCourierIds = new ArrayList<>();
        chargeState.setCourierApplied(false);
        for (PsInit.Courier courier : couriers) {
            courier.setSelected(false);
        }
    }

    /** The package picker value of the chosen count, or null. */
    public PsInit.PickerValue getParcelInfo() {
        if (initData.getConfig() == null || initData.getConfig().getPickers() == null) {
            return null;
        }
        return PsInit.PickerValue.Companion.findByValue(initData.getConfig().getPickers(), order.getPackageCount());
    }

    /** What the price screen is opened for: the chosen number of packages. */
    public String getPriceRequest() {
        return String.valueOf(order.getPackageCount());
    }

    public void setCodAvailable(boolean codAvailable) {
        this.codAvailable = codAvailable;
        if (!codAvailable) {
            order.setCodOption(com.elmedex.parcel.features.common.data.CodOption.NON_COD);
        }
    }

    public boolean isAddressReady() {
        return order.getAddress() != null && order.getLatitude() != null && order.getLongitude() != null;
    }

    public void setPackageReady(boolean packageReady) {
        this.packageReady = packageReady;
    }

    /** The pickup time can be chosen once packages and a courier are. */
    public boolean isScheduleEnabled() {
        return packageReady && order.getCourier() != null;
    }

    /** The courier changed: its timeslots are to be loaded again. */
    public void setScheduleReady(boolean scheduleReady) {
        pickupStatus.setFetched(scheduleReady);
    }

    public boolean isReadyToConfirm() {
        return order.isValid() && packageReady && chargeState.isCourierApplied() && !courierState.isLoading();
    }

    public boolean isValidationEnabled() {
        return validationEnabled;
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    /** A row found a missing field; the first such row is where the form scrolls. */
    public void markInvalid(int position) {
        if (firstInvalidPosition == -1 || position < firstInvalidPosition) {
            firstInvalidPosition = position;
        }
    }

    public int getFirstInvalidPosition() {
        return firstInvalidPosition;
    }

    public void setFirstInvalidPosition(int firstInvalidPosition) {
        this.firstInvalidPosition = firstInvalidPosition;
    }

    public ConfirmData getConfirmData() {
        return confirmData;
    }

    /** The summary of a quote; it stays while the order it was made for does not change. */
    public void setConfirmData(ConfirmData confirmData) {
        this.confirmData = confirmData;
        this.orderListener = confirmData == null ? null : () -> setConfirmData(null);
    }

    public boolean isConfirmShown() {
        return confirmShown;
    }

    public void setConfirmShown(boolean confirmShown) {
        this.confirmShown = confirmShown;
    }

    public ConfirmData.PsOrderListener getOrderListener() {
        return orderListener;
    }

    public void setOrderListener(ConfirmData.PsOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /** A row changed the order: drop a summary nobody listens for any more and show the rows again. */
    public void refresh() {
        if (orderListener == null) {
            confirmData = null;
        }
        getAdapter().notifyDataSetChanged();
    }

    public void reload() {
        notifyChanged(5);
    }

    /** A pickup place was chosen (or cleared, all null): its couriers and timeslots are to be loaded again. */
    public void selectAddress(String address, String addressDetail, String latitude, String longitude, String placeId, String name) {
        order.setAddress(address);
        order.setAddressDetail(addressDetail);
        order.setLatitude(latitude);
        order.setLongitude(longitude);
        order.setPlaceId(placeId);
        if (name != null) {
            order.setName(name);
        }
        resetCourierSelection();
        courierState.invalidate();
        pickupStatus.setFetched(false);
        setConfirmData(null);
        notifyChanged(7);
    }

    /** The map screen's choice: coordinates and the address shown there. */
    public void setPickupLocation(String longitude, String latitude, String address) {
        selectAddress(address, null, latitude, longitude, null, null);
    }

    public MakeOrderResponse.MakeOrderRequest buildOrderRequest() {
        return new MakeOrderResponse.MakeOrderRequest(
                getServiceId(),
                order.getLocalId(),
                order.getCourier() != null ? order.getCourier().getCourierId() : null,
                order.getPackageCount(),
                order.getCodOption() != null ? order.getCodOption().name() : null,
                order.getCouponCode(),
                order.getLatitude(),
                order.getLongitude(),
                order.getAddress(),
                order.getAddressDetail(),
                order.getName(),
                order.getPhone(),
                order.getSchedule() != null ? order.getSchedule().getTimeslotBeginTimestamp() : 0);
    }

    /** The couriers of the pickup place: loading, failed, or known (with the backend's remark). */
    public static class CourierState {
        private boolean loading;
        private boolean error;
        private boolean validated;
        private boolean visible = true;
        private String remark;

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean hasError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
            this.loading = false;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean needsValidation() {
            return !validated && !loading && !error;
        }

        public void setCouriers(ArrayList<PsInit.Courier> couriers, String remark) {
            this.validated = true;
            this.loading = false;
            this.error = false;
            this.remark = remark;
        }

        void invalidate() {
            validated = false;
            error = false;
        }
    }

    /** Whether the price of a chosen courier applies to the order. */
    public static class ChargeState {
        private boolean courierApplied;

        public boolean isCourierApplied() {
            return courierApplied;
        }

        public void setCourierApplied(boolean courierApplied) {
            this.courierApplied = courierApplied;
        }
    }
}
