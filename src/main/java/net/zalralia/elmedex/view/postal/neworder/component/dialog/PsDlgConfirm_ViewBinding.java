/*
 * Connects PsDlgConfirm to its inflated layout. The constructor looks up each view by id, assigns
 * the target's fields and installs click listeners that call the target's handlers, and unbind
 * reverses all of it. The clickable views are kept in fields of their own, so their listeners can
 * still be removed after the target's fields are cleared.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsDlgConfirm_ViewBinding implements Unbinder {
    private PsDlgConfirm target;

    private View viewBtnSubmit;
    private View viewBtnNo;

    public PsDlgConfirm_ViewBinding(PsDlgConfirm target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the quoted text names the field and
        // method in that message.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // The debouncing listener filters rapid repeat taps before calling onBtnSubmit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSubmit();
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtPhoneNo, "field 'txtPhoneNo'", TextView.class);
        // btnNo has no field on the target, only a click handler, so its view is held here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNo'");
        viewBtnNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnNo();
            }
        });
    }

    @Override
    public void unbind() {
        PsDlgConfirm target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of clearing
        // everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.txtName = null;
        target.txtPhoneNo = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnNo.setOnClickListener(null);
        viewBtnNo = null;
    }
}
