/*
 * Connects PsDlgNoCourier to its layout. The title and body text views are found by id and set on
 * the target, and the submit button's click is routed to onBtnSubmit. unbind throws if it is
 * repeated, and otherwise clears both fields and the button's listener.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgNoCourier_ViewBinding implements Unbinder {
    private PsDlgNoCourier target;

    private View viewBtnSubmit;

    public PsDlgNoCourier_ViewBinding(PsDlgNoCourier target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
        // The button has no target field, only a handler, so its view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PsDlgNoCourier target = this.target;
        // A null target means unbind already ran, so the repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtText = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
