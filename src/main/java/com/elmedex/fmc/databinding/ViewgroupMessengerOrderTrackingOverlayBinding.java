/*
 * Binds the four required children of the tracking overlay (an ImageView, two TextViews and a
 * Button), found under a view the caller already holds. Only bind is offered. The given view
 * becomes the root as it is, with no cast, so any View type is accepted. Lookups run in a fixed
 * order and stop at the first one that fails.
 */
package com.elmedex.fmc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Views of the courier tracking overlay (viewgroup_messenger_order_tracking_overlay), merged into its view. */
public final class ViewgroupMessengerOrderTrackingOverlayBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imageviewMessengerTrackingOverlayElmedexImage;
    public final TextView textviewMessengerTrackingOverlayTitle;
    public final TextView textviewMessengerTrackingOverlayMessage;
    public final Button buttonMessengerTrackingOverlayButton;

    private ViewgroupMessengerOrderTrackingOverlayBinding(View rootView, ImageView image, TextView title, TextView message, Button button) {
        this.rootView = rootView;
        this.imageviewMessengerTrackingOverlayElmedexImage = image;
        this.textviewMessengerTrackingOverlayTitle = title;
        this.textviewMessengerTrackingOverlayMessage = message;
        this.buttonMessengerTrackingOverlayButton = button;
    }

    public static ViewgroupMessengerOrderTrackingOverlayBinding bind(View view) {
        int id = R.id.imageviewMessengerTrackingOverlayElmedexImage;
        // id is reassigned before each search, so when a lookup returns null the throw below
        // reports that view. For example, if image and title are found but message is missing, id
        // stays at textviewMessengerTrackingOverlayMessage.
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.textviewMessengerTrackingOverlayTitle;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.textviewMessengerTrackingOverlayMessage;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.buttonMessengerTrackingOverlayButton;
                    Button button = ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        return new ViewgroupMessengerOrderTrackingOverlayBinding(view, image, title, message, button);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; a full set returns from the innermost
        // branch.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
