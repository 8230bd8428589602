/*
 * Attaches the line view and the txt TextView of PsIxGpText3 when ButterKnife.bind runs, failing
 * if either id is missing from the layout.
 */
package net.zalralia.elmedex.view.postal.detail.component.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxGpText3_ViewBinding implements Unbinder {

    private PsIxGpText3 target;

    public PsIxGpText3_ViewBinding (PsIxGpText3 target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    }

    @Override
    public void unbind () {
        PsIxGpText3 target = this.target;

        // A repeat unbind throws; otherwise both view fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.txt = null;
    }

}
