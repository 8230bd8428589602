/*
 * Connects the four PsIxGpText1 views to their ids when ButterKnife.bind runs. The title and
 * description are looked up as TextView, while the two lines are plain views.
 */
package net.zalralia.elmedex.view.postal.detail.component.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxGpText1_ViewBinding implements Unbinder {

    private PsIxGpText1 target;

    public PsIxGpText1_ViewBinding (PsIxGpText1 target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's type, so a layout that puts a non-TextView
        // under txtTitle fails here at bind time.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.lineUp = Utils.findRequiredView(source, R.id.lineUp, "field 'lineUp'");
        target.lineDn = Utils.findRequiredView(source, R.id.lineDn, "field 'lineDn'");
    }

    @Override
    public void unbind () {
        PsIxGpText1 target = this.target;

        // Unbinding twice throws. Otherwise all four fields are nulled, so the holder no longer
        // refers to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtDescription = null;
        target.lineUp = null;
        target.lineDn = null;
    }

}
