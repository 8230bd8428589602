package net.zalralia.elmedex.view.taxi.common.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip screens' map on devices with Huawei services instead of Google's: lists the trip's
 * markers (pin or driver, and where) and the point the map is centred on.
 */
public class TxHuaweiMapFragment extends Fragment {

    private TextView view;
    private final List<String> markers = new ArrayList<>();
    private String driver;
    private String centre = "";
    private final HuaweiMap huaweiMap = new HuaweiMap(() -> {
        markers.clear();
        driver = null;
        render();
        return kotlin.Unit.INSTANCE;
    });

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        render();
        return view;
    }

    public HuaweiMap getHuaweiMap() {
        return huaweiMap;
    }

    public void addMarkers(List<TxMapMarkerData> list) {
        for (TxMapMarkerData m : list) {
            String at = m.getLatitude() + ", " + m.getLongitude();
            if (m.getIcons() != null) driver = at;
            else markers.add(getResources().getResourceEntryName(m.getIcon()) + " " + at);
        }
        render();
    }

    public void showMarkers(List<TxMapMarkerData> list, boolean animate) {
        if (list.isEmpty()) return;
        double lat = 0, lng = 0;
        for (TxMapMarkerData m : list) {
            lat += Double.parseDouble(m.getLatitude());
            lng += Double.parseDouble(m.getLongitude());
        }
        centre = (lat / list.size()) + ", " + (lng / list.size());
        render();
    }

    public void moveDriverMarker(LatLng latLng) {
        driver = latLng.latitude + ", " + latLng.longitude;
        render();
    }

    private void render() {
        if (view == null) return;
        StringBuilder text = new StringBuilder("camera " + centre);
        for (String m : markers) text.append('\n').append(m);
        if (driver != null) text.append("\ndriver ").append(driver);
        view.setText(text);
    }
}
