/*
 * Binds the view_debug layout: bind casts the view to LinearLayout, checks that a description and
 * a title TextView exist, and keeps only the root. inflate builds the tree without a parent and
 * calls bind.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.view_debug}*/
public final class ViewDebugBinding implements ViewBinding {

    /** The backing LinearLayout of View Binding class*/
    public final LinearLayout rootView;

    public ViewDebugBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ViewDebugBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // resourceId tracks the current lookup. If txtDescription is found and txtTitle is not, it
        // holds R.id.txtTitle and the message names that view.
        int resourceId = R.id.txtDescription;
        TextView txtDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtDescription);
        if (txtDescription != null) {
            resourceId = R.id.txtTitle;
            TextView txtTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (txtTitle != null) {
                return new ViewDebugBinding(linearLayout);
            }
        }
        // Only reached after a null lookup; getResourceName turns the ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewDebugBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_debug, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
