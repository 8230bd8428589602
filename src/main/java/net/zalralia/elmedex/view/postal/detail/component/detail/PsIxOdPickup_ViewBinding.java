/*
 * Connects a PsIxOdPickup holder to its inflated layout. The constructor looks up each required
 * view by id, stores it in the holder's fields, and sends clicks on the change-schedule view to
 * onTxtChangeSchedule; unbind undoes all of this. ButterKnife.bind in the holder's constructor
 * finds this class by its name and creates it.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxOdPickup_ViewBinding implements Unbinder {
    private PsIxOdPickup target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View changeScheduleView;

    public PsIxOdPickup_ViewBinding(final PsIxOdPickup target, View source) {
        this.target = target;

        // Each required lookup fails, with a message naming the field, if the id is missing from
        // the layout or the view there is not a TextView.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtPickupInfo1 = Utils.findRequiredViewAsType(source, R.id.txtPickupInfo1, "field 'txtPickupInfo1'", TextView.class);
        target.txtPickupInfo2 = Utils.findRequiredViewAsType(source, R.id.txtPickupInfo2, "field 'txtPickupInfo2'", TextView.class);

        changeScheduleView = Utils.findRequiredView(source, R.id.txtChangeSchedule, "field 'txtChangeSchedule' and method 'onTxtChangeSchedule'");
        target.txtChangeSchedule = Utils.castView(changeScheduleView, R.id.txtChangeSchedule, "field 'txtChangeSchedule'", TextView.class);
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
        // double tap does not start a second schedule fetch.
        changeScheduleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTxtChangeSchedule();
            }
        });
    }

    @Override
    public void unbind() {
        PsIxOdPickup psIxOdPickup = this.target;
        // A second call to unbind throws; after the first call the target, all four view fields
        // and the stored click view are null, and the listener is detached.
        if (psIxOdPickup == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            psIxOdPickup.txtTitle = null;
            psIxOdPickup.txtPickupInfo1 = null;
            psIxOdPickup.txtPickupInfo2 = null;
            psIxOdPickup.txtChangeSchedule = null;
            this.changeScheduleView.setOnClickListener(null);
            this.changeScheduleView = null;
        }
    }
}
