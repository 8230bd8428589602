package net.zalralia.elmedex.fragments.fromto;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** Messenger/convenience form: a sender and one recipient. */
public class QuickFromToFragment extends BaseFromToFragment {

    public static QuickFromToFragment newInstance(ArrayList<LatLng> latLngList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lat_lng_list", latLngList);
        QuickFromToFragment fragment = new QuickFromToFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getSummaryType() {
        return 1;
    }

    @Override
    protected int getStopCount() {
        return 2;
    }
}
