/*
 * Routes the submit button of PsDlgNoSchedule to its onBtnSubmit handler and removes that listener
 * again in unbind. The target has no view fields, so the button is the only view held here.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgNoSchedule_ViewBinding implements Unbinder {
    private PsDlgNoSchedule target;

    private View viewBtnSubmit;

    public PsDlgNoSchedule_ViewBinding(PsDlgNoSchedule target, View source) {
        this.target = target;

        View view;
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
        PsDlgNoSchedule target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
