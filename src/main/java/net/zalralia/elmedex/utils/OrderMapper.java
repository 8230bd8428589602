package net.zalralia.elmedex.utils;

import com.elmedex.linemanshared.data.model.api.location.LocationData;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** Turns a past order into what the pick-up/drop-off form starts from when the order is made again. */
public final class OrderMapper {
    private OrderMapper() {
    }

    /** The pick-up point, then each drop-off, as FromToActivity's "data" extra; points without a position are left out. */
    public static ArrayList<LatLng> toFromToData(OrderData order) {
        ArrayList<LatLng> points = new ArrayList<>();
        add(points, order.getFromAddress());
        for (OrderFromTo to : order.getToAddresses()) {
            add(points, to);
        }
        return points;
    }

    private static void add(ArrayList<LatLng> points, OrderFromTo place) {
        LocationData location = place == null ? null : place.getLocation();
        if (location == null) return;
        try {
            points.add(new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng())));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
    }
}
