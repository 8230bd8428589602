/*
 * Looks up the round-trip description and switch by id and stores them in the holder. unbind
 * clears its holder reference before nulling those fields, so a second call throws
 * IllegalStateException.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class DeliveryOptionsHolder_ViewBinding implements Unbinder {
    private DeliveryOptionsHolder target;

    public DeliveryOptionsHolder_ViewBinding(DeliveryOptionsHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is not of the requested class,
        // and it names the field in the message.
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.deliveryOptions_roundTripDesc_textView, "field 'descTextView'", LmTextView.class);
        target.roundTripSwitch = Utils.findRequiredViewAsType(source, R.id.deliveryOptions_roundTrip_switch, "field 'roundTripSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        DeliveryOptionsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.descTextView = null;
        target.roundTripSwitch = null;
    }
}
