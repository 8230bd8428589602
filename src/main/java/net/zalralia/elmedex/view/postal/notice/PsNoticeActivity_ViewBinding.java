/*
 * Binds the notice activity's list and title fields and the close button's click handler, and
 * clears them again in unbind. Each lookup is required, so a layout missing any of these ids
 * throws during construction.
 */
package net.zalralia.elmedex.view.postal.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsNoticeActivity_ViewBinding implements Unbinder {

    private PsNoticeActivity target;
    private View closeView;

    public PsNoticeActivity_ViewBinding(PsNoticeActivity target, View source) {
        this.target = target;

        target.myMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.ps_my_menu_recyclerView, "field 'myMenuRecyclerView'", RecyclerView.class);
        target.noticeTitleCaption = Utils.findRequiredViewAsType(source, R.id.ps_notice_title_caption, "field 'noticeTitleCaption'", LmTextView.class);

        View view;
        // The close button is looked up only to attach the handler; it has no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
        this.closeView = view;
        // The debouncing listener ignores a click that arrives right after another, so onBtnClose
        // runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClose();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings already cleared, so a second unbind throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        PsNoticeActivity target = this.target;
        this.target = null;

        target.myMenuRecyclerView = null;
        target.noticeTitleCaption = null;

        closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
