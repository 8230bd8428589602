package net.zalralia.elmedex.fragments.fromto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.activities.BaseSelectItemActivity;
import net.zalralia.elmedex.activities.MapActivity;
import net.zalralia.elmedex.activities.SelectGroceryActivity;
import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.fragments.fromto.viewholders.BaseFromToViewHolder;

/**
 * A from/to form: rows of the stops (sender first, then the recipients) and of the order. Pickers
 * post the data of a stop as an InputFormBus with the stop's position; the form is valid once every
 * stop has an address, a name and a valid phone number.
 */
public abstract class BaseFromToFragment extends Fragment {

    private static final String CLEAR = "{*clear*}";

    protected final ArrayList<FormData> stops = new ArrayList<>();
    private LinearLayout rowsLayout;
    private final ArrayList<BaseFromToViewHolder> rows = new ArrayList<>();
    private final ArrayList<Integer> rowStops = new ArrayList<>();
    private static final int REQUEST_ITEMS = 31;
    private int itemsPosition;

    /** Summary type read by SummaryActivity: 1 quick, 3 grocery. */
    protected abstract int getSummaryType();

    protected abstract int getStopCount();

    /** Order type the pickers are opened for. */
    public String getOrderType() {
        return "DELIVERY";
    }

    protected void initStops() {
        ArrayList<LatLng> latLngList = getArguments() == null ? null : getArguments().getParcelableArrayList("lat_lng_list");
        for (int i = 0; i < getStopCount(); i++) {
            FormData data = new FormData();
            if (latLngList != null && i < latLngList.size()) {
                data.setLat(latLngList.get(i).latitude);
                data.setLng(latLngList.get(i).longitude);
            }
            stops.add(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStops();
        // Ahead of the host screen, which checks the form when the same event reaches it.
        EventBus.getDefault().register(this, 1);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_from_to, container, false);
        rowsLayout = view.findViewById(R.id.fromTo_rows);
        rows.clear();
        rowStops.clear();
        addRows();
        showStops();
        return view;
    }

    /** The rows of the form, each bound to a stop by addRow. */
    protected abstract void addRows();

    protected View inflateRow(int layoutId) {
        return LayoutInflater.from(requireContext()).inflate(layoutId, rowsLayout, false);
    }

    protected void addRow(BaseFromToViewHolder holder, int stop) {
        rows.add(holder);
        rowStops.add(stop);
        rowsLayout.addView(holder.itemView);
    }

    private void showStops() {
        for (int i = 0; i < rows.size(); i++) {
            int stop = rowStops.get(i);
            rows.get(i).bindRow(this, stops.get(stop), stop);
        }
    }

    /** An intent for a picker of the stop at position. */
    public Intent pickerIntent(Class<?> picker, int position) {
        return new Intent(requireContext(), picker).putExtra("intent_from_to_position", position);
    }

    /** Opens the shopping list of the stop at position; its Done hands the list back here. */
    public void pickItems(ArrayList<GoodsItemData> items, int position) {
        itemsPosition = position;
        startActivityForResult(pickerIntent(SelectGroceryActivity.class, position)
                .putParcelableArrayListExtra(BaseSelectItemActivity.EXTRA_ITEM_LIST, items), REQUEST_ITEMS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ITEMS && resultCode == Activity.RESULT_OK && data != null) {
            FormData update = new FormData();
            update.setOrderItems(data.getParcelableArrayListExtra(BaseSelectItemActivity.EXTRA_ITEM_LIST));
            EventBus.getDefault().post(new InputFormBus(update, itemsPosition));
        }
    }

    /** Opens the map to set the place of the stop at position; MapActivity posts it back as an InputFormBus. */
    public void openMap(int position) {
        startActivity(mapIntent(position));
    }

    public Intent mapIntent(int position) {
        Intent intent = pickerIntent(MapActivity.class, position);
        intent.putExtra("intent_order_type", getOrderType());
        FormData data = stops.get(position);
        if (!StringUtils.isNullOrEmpty(data.getAddress())) {
            GeoAddress geoAddress = new GeoAddress();
            geoAddress.setAddress(data.getAddress());
            geoAddress.setLatitude(data.getLat());
            geoAddress.setLongitude(data.getLng());
            intent.putExtra("intent_from_to_data", geoAddress);
        }
        return intent;
    }

    /** A picker sends only what it sets: null leaves a field as it is, "{*clear*}" empties it. */
    private static String merge(String current, String update) {
        if (update == null) return current;
        return CLEAR.equals(update) ? null : update;
    }

    public boolean isAllFormValid() {
        for (int i = 0; i < stops.size(); i++) {
            if (!isStopValid(i, stops.get(i))) {
                return false;
            }
        }
        return !stops.isEmpty();
    }

    /** A stop needs an address, a name and a phone number that PhoneValidator takes. */
    protected boolean isStopValid(int position, FormData data) {
        return !StringUtils.isNullOrEmpty(data.getAddress()) && !StringUtils.isNullOrEmpty(data.getName())
                && PhoneValidator.isValid(data.getPhone());
    }

    public void goToSummary() {
        if (!isAllFormValid()) return;
        Intent intent = new Intent().setClassName(requireContext(), "net.zalralia.elmedex.activities.SummaryActivity");
        intent.putExtra("summary_type", getSummaryType());
        intent.putParcelableArrayListExtra("form_data_array", stops);
        startActivity(intent);
    }

    public void onEventMainThread(InputFormBus inputFormBus) {
        if (inputFormBus.getPosition() >= 0 && inputFormBus.getPosition() < stops.size()) {
            FormData stop = stops.get(inputFormBus.getPosition());
            FormData update = inputFormBus.getFormData();
            stop.setName(merge(stop.getName(), update.getName()));
            stop.setPhone(merge(stop.getPhone(), update.getPhone()));
            stop.setAddressDetail(merge(stop.getAddressDetail(), update.getAddressDetail()));
            stop.setOrderMemo(merge(stop.getOrderMemo(), update.getOrderMemo()));
            stop.setLineId(merge(stop.getLineId(), update.getLineId()));
            stop.setLineName(merge(stop.getLineName(), update.getLineName()));
            if (update.getOrderItems() != null) stop.setOrderItems(update.getOrderItems());
            // The round-trip switch sends 1 (on) or -1 (off); 0 leaves it as it is.
            if (update.getOrderOptions() != 0) stop.setOrderOptions(Math.max(0, update.getOrderOptions()));
            if (update.getAddress() != null) {
                stop.setAddress(merge(stop.getAddress(), update.getAddress()));
                stop.setLat(update.getLat());
                stop.setLng(update.getLng());
                stop.setPlaceId(update.getPlaceId());
                stop.setRegion(update.getRegion());
            }
            showStops();
        }
    }
}
