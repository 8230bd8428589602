/*
 * Wires the toolbar back button of a LanBoardActivity to its onClick handler, after the base
 * binding has looked up the title view, and undoes both on unbind.
 */
package net.zalralia.elmedex.activities.lan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class LanBoardActivity_ViewBinding extends LanBoardBaseActivity_ViewBinding {
    private LanBoardActivity target;

    private View backButtonView;

    public LanBoardActivity_ViewBinding(final LanBoardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the activity's view tree lacks this id, so whatever layout is
        // in use must contain the back button.
        view = Utils.findRequiredView(source, R.id.toolbar_back_imageButton, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing quietly; this class clears its own listener
        // and field before super.unbind clears the title field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;

        super.unbind();
    }
}
