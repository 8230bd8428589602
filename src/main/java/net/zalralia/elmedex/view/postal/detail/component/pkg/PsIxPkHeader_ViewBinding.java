/*
 * Connects the header's two texts and arrow image, and routes clicks on frmBody to onFrmBody
 * through a DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package net.zalralia.elmedex.view.postal.detail.component.pkg;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxPkHeader_ViewBinding implements Unbinder {

    private PsIxPkHeader target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View bodyView;

    public PsIxPkHeader_ViewBinding (PsIxPkHeader target, View source) {
        this.target = target;

        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", LmTextView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", LmTextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);

        bodyView = Utils.findRequiredView(source, R.id.frmBody, "method 'onFrmBody'");
        bodyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view) {
                target.onFrmBody();
            }
        });
    }

    @Override
    public void unbind () {
        PsIxPkHeader target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt1 = null;
        target.txt2 = null;
        target.imgArrow = null;

        // Removing the listener stops a later click from reaching a holder whose view fields are
        // already null.
        bodyView.setOnClickListener(null);
        bodyView = null;
    }
}
