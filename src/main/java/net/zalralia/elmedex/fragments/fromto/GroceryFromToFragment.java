package net.zalralia.elmedex.fragments.fromto;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** Grocery form: the shop to buy from and the recipient. */
public class GroceryFromToFragment extends BaseFromToFragment {

    public static GroceryFromToFragment newInstance(ArrayList<LatLng> latLngList, boolean tipsShown) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lat_lng_list", latLngList);
        bundle.putBoolean("tips_shown", tipsShown);
        GroceryFromToFragment fragment = new GroceryFromToFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    protected String getOrderType() {
        return "GROCERY_PURCHASE";
    }
}
