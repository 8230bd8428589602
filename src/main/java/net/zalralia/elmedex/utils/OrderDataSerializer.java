package net.zalralia.elmedex.utils;

import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** An order's stops as the form's "data" extra: the points FromToActivity rebuilds its form from. */
public final class OrderDataSerializer {

    private OrderDataSerializer() {
    }

    public static ArrayList<LatLng> serialize(OrderData orderData) {
        return OrderMapper.toFromToData(orderData);
    }
}
