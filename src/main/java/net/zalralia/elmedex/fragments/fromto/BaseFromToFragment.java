package net.zalralia.elmedex.fragments.fromto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.activities.MapActivity;

/**
 * A from/to form: one row per stop (sender first, then the recipients). Pickers post the data of a
 * stop as an InputFormBus with the stop's position; the form is valid once every stop has an
 * address, a name and a phone number.
 */
public abstract class BaseFromToFragment extends Fragment {

    private static final String CLEAR = "{*clear*}";

    protected final ArrayList<FormData> stops = new ArrayList<>();
    private LinearLayout rowsLayout;

    /** Summary type read by SummaryActivity: 1 quick, 3 grocery. */
    protected abstract int getSummaryType();

    protected abstract int getStopCount();

    /** Order type the pickers are opened for. */
    protected String getOrderType() {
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
        View view = inflater.inflate(R.layout.p5_fragment_from_to, container, false);
        rowsLayout = view.findViewById(R.id.p5_fromTo_rows);
        showStops();
        return view;
    }

    private void showStops() {
        if (rowsLayout == null) return;
        rowsLayout.removeAllViews();
        for (int i = 0; i < stops.size(); i++) {
            FormData data = stops.get(i);
            TextView row = new TextView(getContext());
            row.setPadding(32, 24, 32, 24);
            String label = getString(i == 0 ? R.string.p5_from_label : R.string.p5_to_label);
            row.setText(StringUtils.isNullOrEmpty(data.getAddress()) ? label + ": " + getString(R.string.p5_stop_empty)
                    : label + ": " + data.getAddress() + "\n" + (data.getName() == null ? "" : data.getName())
                    + " " + (data.getPhone() == null ? "" : data.getPhone()));
            final int position = i;
            row.setOnClickListener(v -> openMap(position));
            rowsLayout.addView(row);
        }
    }

    /** Opens the map to set the place of the stop at position; MapActivity posts it back as an InputFormBus. */
    private void openMap(int position) {
        Intent intent = new Intent(requireContext(), MapActivity.class);
        intent.putExtra("intent_from_to_position", position);
        intent.putExtra("intent_order_type", getOrderType());
        FormData data = stops.get(position);
        if (!StringUtils.isNullOrEmpty(data.getAddress())) {
            GeoAddress geoAddress = new GeoAddress();
            geoAddress.setAddress(data.getAddress());
            geoAddress.setLatitude(data.getLat());
            geoAddress.setLongitude(data.getLng());
            intent.putExtra("intent_from_to_data", geoAddress);
        }
        startActivity(intent);
    }

    /** A picker sends only what it sets: null leaves a field as it is, "{*clear*}" empties it. */
    private static String merge(String current, String update) {
        if (update == null) return current;
        return CLEAR.equals(update) ? null : update;
    }

    public boolean isAllFormValid() {
        for (FormData data : stops) {
            if (StringUtils.isNullOrEmpty(data.getAddress()) || StringUtils.isNullOrEmpty(data.getName())
                    || StringUtils.isNullOrEmpty(data.getPhone())) {
                return false;
            }
        }
        return !stops.isEmpty();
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
