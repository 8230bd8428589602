package net.zalralia.elmedex.utils;

import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.google.gson.Gson;

/** An order as the JSON text the backend sent it, to hand it on in an intent. */
public final class OrderDataSerializer {
    private static final Gson GSON = new Gson();

    private OrderDataSerializer() {
    }

    public static String serialize(OrderData orderData) {
        return GSON.toJson(orderData);
    }
}
