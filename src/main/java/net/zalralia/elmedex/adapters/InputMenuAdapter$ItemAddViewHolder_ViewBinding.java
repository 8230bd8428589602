/*
 * Connects the add-item text view of an InputMenuAdapter add row to the holder's no-argument
 * onClick through a debouncing listener, and removes that listener on unbind.
 */
package net.zalralia.elmedex.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class InputMenuAdapter$ItemAddViewHolder_ViewBinding implements Unbinder {
    private InputMenuAdapter.ItemAddViewHolder target;

    private View addItemView;

    public InputMenuAdapter$ItemAddViewHolder_ViewBinding(final InputMenuAdapter.ItemAddViewHolder target, View source) {
        this.target = target;

        View view;
        // The view is used only for clicks, so no holder field receives it; the lookup still
        // throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.menuItem_add_textView, "method 'onClick'");
        addItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        addItemView.setOnClickListener(null);
        addItemView = null;
    }
}
