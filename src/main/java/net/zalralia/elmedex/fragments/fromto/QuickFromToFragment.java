/*
 * Builds the quick delivery form: stop 0 is the sender and stop 1 the recipient, and each needs an
 * address, a name and a valid phone under the base rules. The memo row writes into the recipient's
 * stop and the round-trip switch into the sender's, and summary type 1 marks the summary as quick.
 */
package net.zalralia.elmedex.fragments.fromto;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;

import java.util.ArrayList;

import net.zalralia.elmedex.fragments.fromto.viewholders.DeliveryMemoHolder;
import net.zalralia.elmedex.fragments.fromto.viewholders.DeliveryOptionsHolder;
import net.zalralia.elmedex.fragments.fromto.viewholders.FromHolder;
import net.zalralia.elmedex.fragments.fromto.viewholders.ToHolder;

/** Messenger/convenience form: a sender and one recipient. */
public class QuickFromToFragment extends BaseFromToFragment {

    /**
     * Only coordinates are passed; a null list leaves both stops without them.
     */
    public static QuickFromToFragment newInstance(ArrayList<LatLng> latLngList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lat_lng_list", latLngList);
        QuickFromToFragment fragment = new QuickFromToFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Sender, recipient, the note to the driver (kept with the recipient) and the round trip. */
    @Override
    protected void addRows() {
        addRow(new FromHolder(inflateRow(R.layout.order_form_item_from)), 0);
        addRow(new ToHolder(inflateRow(R.layout.order_form_item_to)), 1);
        addRow(new DeliveryMemoHolder(inflateRow(R.layout.order_form_item_memo)), 1);
        // Bound to stop 0, so the round-trip value that the base form merges ends up on the
        // sender's FormData that is sent to the summary.
        addRow(new DeliveryOptionsHolder(inflateRow(R.layout.order_form_item_options)), 0);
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
