/*
 * Builds the grocery purchase form on top of the base from/to form, where stop 0 is the shop and
 * stop 1 the recipient. The shop row writes into stop 0, and the recipient and memo rows write
 * into stop 1. Validation accepts the shop by its place and shopping list, while the recipient
 * still needs a contact. Summary type 3 and the order type GROCERY_PURCHASE are what the summary
 * screen and the pickers receive.
 */
package net.zalralia.elmedex.fragments.fromto;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;

import java.util.ArrayList;

import net.zalralia.elmedex.fragments.fromto.viewholders.DeliveryMemoHolder;
import net.zalralia.elmedex.fragments.fromto.viewholders.GroceryHolder;
import net.zalralia.elmedex.fragments.fromto.viewholders.ToHolder;

/** Grocery form: the shop to buy from and the recipient. */
public class GroceryFromToFragment extends BaseFromToFragment {

    /**
     * initStops uses the first two points of latLngList as the shop and recipient coordinates; a
     * null or shorter list leaves the missing stops without coordinates.
     */
    public static GroceryFromToFragment newInstance(ArrayList<LatLng> latLngList, boolean tipsShown) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lat_lng_list", latLngList);
        bundle.putBoolean("tips_shown", tipsShown);
        GroceryFromToFragment fragment = new GroceryFromToFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The shop with the shopping list, the recipient and the note to the driver. */
    @Override
    protected void addRows() {
        addRow(new GroceryHolder(inflateRow(R.layout.order_form_item_grocery)), 0);
        addRow(new ToHolder(inflateRow(R.layout.order_form_item_to)), 1);
        addRow(new DeliveryMemoHolder(inflateRow(R.layout.order_form_item_memo)), 1);
    }

    /** The shop needs its place and a shopping list, not a contact. */
    @Override
    protected boolean isStopValid(int position, FormData data) {
        // For example, a shop with an address but an empty shopping list is invalid, so
        // goToSummary does nothing.
        if (position == 0) {
            return !StringUtils.isNullOrEmpty(data.getAddress()) && data.getOrderItems() != null && !data.getOrderItems().isEmpty();
        }
        return super.isStopValid(position, data);
    }

    @Override
    protected int getSummaryType() {
        return 3;
    }

    @Override
    protected int getStopCount() {
        return 2;
    }

    @Override
    public String getOrderType() {
        return "GROCERY_PURCHASE";
    }
}
