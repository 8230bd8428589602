/*
 * Assigns the three recipient text views of a PsIxOdRecipient from its inflated layout and clears
 * them again in unbind. It installs no click handling, so unbinding only drops the field
 * references.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxOdRecipient_ViewBinding implements Unbinder {
    private PsIxOdRecipient target;

    public PsIxOdRecipient_ViewBinding(PsIxOdRecipient target, View source) {
        this.target = target;

        // Each lookup fails, with a message naming the field, if the id is absent or the view
        // there is not a TextView.
        target.txtRecipient1 = Utils.findRequiredViewAsType(source, R.id.txtRecipient1, "field 'txtRecipient1'", TextView.class);
        target.txtRecipient2 = Utils.findRequiredViewAsType(source, R.id.txtRecipient2, "field 'txtRecipient2'", TextView.class);
        target.txtRecipient3 = Utils.findRequiredViewAsType(source, R.id.txtRecipient3, "field 'txtRecipient3'", TextView.class);
    }

    @Override
    public void unbind() {

        PsIxOdRecipient psIxOdRecipient = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (psIxOdRecipient == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            psIxOdRecipient.txtRecipient1 = null;
            psIxOdRecipient.txtRecipient2 = null;
            psIxOdRecipient.txtRecipient3 = null;
        }
    }
}
