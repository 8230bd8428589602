/*
 * Wires the line field of PsIxGpLine to the view with id line when ButterKnife.bind runs, and
 * clears that field again on unbind.
 */
package net.zalralia.elmedex.view.postal.detail.component.graph;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxGpLine_ViewBinding implements Unbinder {

    private PsIxGpLine target;

    public PsIxGpLine_ViewBinding (PsIxGpLine target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind () {
        PsIxGpLine target = this.target;

        // A second unbind fails here, because target is set to null right after the first check
        // passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
    }

}
