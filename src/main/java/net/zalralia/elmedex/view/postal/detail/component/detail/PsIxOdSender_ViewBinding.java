/*
 * Assigns the three sender text views of a PsIxOdSender from its inflated layout by id and
 * releases them in unbind; it installs no listeners.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxOdSender_ViewBinding implements Unbinder {
    private PsIxOdSender target;

    public PsIxOdSender_ViewBinding(PsIxOdSender target, View source) {
        this.target = target;

        // Each lookup fails, with a message naming the field, if the id is absent or the view
        // there is not a TextView.
        target.txtSender1 = Utils.findRequiredViewAsType(source, R.id.txtSender1, "field 'txtSender1'", TextView.class);
        target.txtSender2 = Utils.findRequiredViewAsType(source, R.id.txtSender2, "field 'txtSender2'", TextView.class);
        target.txtSender3 = Utils.findRequiredViewAsType(source, R.id.txtSender3, "field 'txtSender3'", TextView.class);
    }

    @Override
    public void unbind() {
        PsIxOdSender psIxOdSender = this.target;
        // Calling unbind a second time throws; the first call nulls the target and all three view
        // fields.
        if (psIxOdSender == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            psIxOdSender.txtSender1 = null;
            psIxOdSender.txtSender2 = null;
            psIxOdSender.txtSender3 = null;
        }
    }
}
