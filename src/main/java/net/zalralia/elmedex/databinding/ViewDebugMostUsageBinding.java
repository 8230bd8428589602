/*
 * Binds the view_debug_most_usage layout. bind requires the go-to button, the remove button and
 * the label in that order, then wraps the root ConstraintLayout, which is the only view it keeps.
 * inflate builds the tree with no parent and calls bind. The first missing child stops the chain
 * with a NullPointerException naming it.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.view_debug_most_usage}*/
public final class ViewDebugMostUsageBinding implements ViewBinding {

    /** The backing ConstraintLayout of View Binding class*/
    public final ConstraintLayout rootView;

    public ViewDebugMostUsageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ViewDebugMostUsageBinding bind(View view) {
        // id is set before each lookup, so it names the view that failed. For example, with
        // btnGoToDebugMenu present and btnRemoveDebugMenu absent, the message gives the resource
        // name of R.id.btnRemoveDebugMenu.
        int id = R.id.btnGoToDebugMenu;
        MaterialButton btnGoToDebugMenu = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnGoToDebugMenu);
        if (btnGoToDebugMenu != null) {
            id = R.id.btnRemoveDebugMenu;
            AppCompatImageButton btnRemoveDebugMenu = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnRemoveDebugMenu);
            if (btnRemoveDebugMenu != null) {
                id = R.id.tvDebugMenuLabel;
                TextView tvDebugMenuLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDebugMenuLabel);
                if (tvDebugMenuLabel != null) {
                    // The cast to ConstraintLayout happens last, after all three children are
                    // found.
                    return new ViewDebugMostUsageBinding((ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewDebugMostUsageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_debug_most_usage, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
