/*
 * Looks up the five PsIxPkInfo views by id when ButterKnife.bind runs and sends clicks on frmBody
 * to onFrmBody. Every lookup is required, so the layout must contain each id or binding fails when
 * the holder is constructed.
 */
package net.zalralia.elmedex.view.postal.detail.component.pkg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxPkInfo_ViewBinding implements Unbinder {

    private PsIxPkInfo target;

    private View bodyView;

    public PsIxPkInfo_ViewBinding (PsIxPkInfo target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", LmTextView.class);
        target.imgWarning = Utils.findRequiredView(source, R.id.imgWarning, "field 'imgWarning'");
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", LmTextView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", LmTextView.class);
        target.frmBottomLine = Utils.findRequiredView(source, R.id.frmBottomLine, "field 'frmBottomLine'");

        // Kept in a field so that unbind can take the listener off again.
        bodyView = Utils.findRequiredView(source, R.id.frmBody, "method 'onFrmBody'");
        // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not start the
        // detail screen twice.
        bodyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view) {
                target.onFrmBody();
            }
        });
    }

    @Override
    public void unbind () {
        PsIxPkInfo target = this.target;

        // Unbinding twice throws. After the check, the five view fields and the click view are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgWarning = null;
        target.txt1 = null;
        target.txt2 = null;
        target.frmBottomLine = null;

        bodyView.setOnClickListener(null);
        bodyView = null;
    }
}
