package net.zalralia.elmedex.adapters.maps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.linecorp.linemanth.R;

/**
 * Info window of a grocery shop marker: shows the marker's title, or nothing for a marker without
 * one (a shop out of the service area).
 */
public class ShopInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final LayoutInflater inflater;

    public ShopInfoWindowAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (marker.getTitle() == null) {
            return null;
        }
        TextView view = (TextView) inflater.inflate(R.layout.item_shop_info_window, null);
        view.setText(marker.getTitle());
        return view;
    }
}
