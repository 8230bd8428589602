/*
 * Keeps the item list of the last courier given to setCourier. Each call replaces the earlier
 * items, and getCourierInfos returns that same list, so a caller holding it sees later
 * replacements.
 */
package net.zalralia.elmedex.view.postal.courierinfo;

import com.elmedex.parcel.features.courier.data.CourierInfo;

import java.util.ArrayList;
import java.util.List;

/** The courier pages the courier-info screen shows, from the last load. */
public class CourierInfoStore {

    private final List<CourierInfo.Item> courierInfos = new ArrayList<>();

    public void setCourier(CourierInfo.Courier courier) {
        courierInfos.clear();
        // A courier with no info or no items leaves the list empty instead of keeping old items.
        if (courier.getCourierInfo() != null && courier.getCourierInfo().getItems() != null) {
            courierInfos.addAll(courier.getCourierInfo().getItems());
        }
    }

    public List<CourierInfo.Item> getCourierInfos() {
        return courierInfos;
    }
}
