package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.content.Intent;
import android.view.View;

import com.elmedex.linemanshared.data.model.api.FormData;

import net.zalralia.elmedex.activities.PlaceSearchActivity;
import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;

/**
 * The recent-address link of a stop: the map for the stop opens with the place search (and its
 * recent addresses) on top; a picked address moves the map, which hands it to the stop.
 */
public class RecentAddressClickListener implements View.OnClickListener {

    private final BaseFromToFragment fragment;
    private final int position;

    public RecentAddressClickListener(BaseFromToFragment fragment, FormData formData, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent map = fragment.mapIntent(position);
        Intent search = fragment.pickerIntent(PlaceSearchActivity.class, position)
                .putExtra("intent_order_type", map.getStringExtra("intent_order_type"));
        fragment.requireActivity().startActivities(new Intent[]{map, search});
    }
}
