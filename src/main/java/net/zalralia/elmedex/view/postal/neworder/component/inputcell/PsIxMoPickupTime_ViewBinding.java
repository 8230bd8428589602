/*
 * Wires the pickup-time cell's fields to views found under the given root and routes clicks on the
 * retry text and the schedule frame to the cell's handlers. Each lookup is required, so a layout
 * missing any of these ids makes construction throw. unbind clears the fields and both listeners,
 * and it can run only once.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxMoPickupTime_ViewBinding implements Unbinder {
    private PsIxMoPickupTime target;

    /**
     * Kept so unbind can detach the click listeners set here.
     */
    private View retryView;
    private View scheduleView;

    public PsIxMoPickupTime_ViewBinding(final PsIxMoPickupTime target, View source) {
        this.target = target;

        View view;
        target.txtSchedule = Utils.findRequiredViewAsType(source, R.id.txtSchedule, "field 'txtSchedule'", LmTextView.class);
        target.imgArrowTime = Utils.findRequiredViewAsType(source, R.id.imgArrowTime, "field 'imgArrowTime'", ImageView.class);
        target.txtScheduleRequired = Utils.findRequiredViewAsType(source, R.id.txtScheduleRequired, "field 'txtScheduleRequired'", TextView.class);
        // txtScheduleError is both a bound field and the retry button, so it is found once, then
        // cast to LmTextView and given the listener.
        view = Utils.findRequiredView(source, R.id.txtScheduleError, "field 'txtScheduleError' and method 'onClickRetry'");
        target.txtScheduleError = Utils.castView(view, R.id.txtScheduleError, "field 'txtScheduleError'", LmTextView.class);
        this.retryView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap does not run the retry twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRetry();
            }
        });

        target.txtDeliveryNotice = Utils.findRequiredViewAsType(source, R.id.ext_desc1, "field 'txtDeliveryNotice'", LmTextView.class);
        target.llDeliveryNotice = Utils.findRequiredViewAsType(source, R.id.llDeliveryNotice, "field 'llDeliveryNotice'", LinearLayout.class);

        // frmSchedule gets only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.frmSchedule, "method 'onFrmSchedule'");
        this.scheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrmSchedule();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks a binding that was already cleared, so a second unbind throws
        // instead of clearing again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        PsIxMoPickupTime target = this.target;
        this.target = null;

        target.txtSchedule = null;
        target.imgArrowTime = null;
        target.txtScheduleRequired = null;
        target.txtScheduleError = null;
        target.txtDeliveryNotice = null;
        target.llDeliveryNotice = null;

        retryView.setOnClickListener(null);
        this.retryView = null;

        scheduleView.setOnClickListener(null);
        this.scheduleView = null;
    }
}
