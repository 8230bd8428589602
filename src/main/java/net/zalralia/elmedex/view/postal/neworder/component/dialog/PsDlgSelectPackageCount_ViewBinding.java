/*
 * Binds PsDlgSelectPackageCount to its layout: it assigns the picker field and routes the submit
 * button's click to onBtnSubmit. unbind clears the picker field and the button's listener, and
 * throws if it is called a second time.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgSelectPackageCount_ViewBinding implements Unbinder {
    private PsDlgSelectPackageCount target;

    private View viewBtnSubmit;

    public PsDlgSelectPackageCount_ViewBinding(PsDlgSelectPackageCount target, View source) {
        this.target = target;

        View view;
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", NumberPicker.class);
        // Only the handler is bound for btnSubmit, so the view is held here to detach its listener
        // later.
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
        PsDlgSelectPackageCount target = this.target;
        // target is cleared by the first unbind, so a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picker = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
