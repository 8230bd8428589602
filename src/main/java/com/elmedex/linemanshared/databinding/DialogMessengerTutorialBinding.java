/*
 * Binds the messenger tutorial dialog. inflate parses the layout with no parent, and bind requires
 * two LineManButtons and an ImageView under a FrameLayout root. They are checked in the order
 * btnLater, btnShareLink, imgTutorial. The first missing one stops the lookups, and bind throws a
 * NullPointerException with its resource name. All three views plus the root are kept in public
 * fields.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.button.LineManButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogMessengerTutorialBinding implements ViewBinding {
    public final FrameLayout root;

    public final LineManButton btnLater;

    public final LineManButton btnShareLink;

    /**
     * Filled from the view with id imgTutorial; the field name differs from the id.
     */
    public final ImageView tutorialImage;

    /**
     * btnLater and btnShareLink share a type, so swapped arguments would compile but would put
     * each button in the other's field.
     */
    public DialogMessengerTutorialBinding(FrameLayout root,
                                          LineManButton btnLater, LineManButton btnShareLink,
                                          ImageView tutorialImage) {
        this.root = root;
        this.btnLater = btnLater;
        this.btnShareLink = btnShareLink;
        this.tutorialImage = tutorialImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogMessengerTutorialBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnLater;
            // This LineManButton is the coreui component class, a different class from the
            // ElmedexButton used elsewhere in this package. A view of the other class fails the
            // cast.
            LineManButton btnLater = (LineManButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnShareLink;
            LineManButton btnShareLink = (LineManButton) ViewBindings.findChildViewById(rootView, id);
            if (btnShareLink == null) {
                break missingId;
            }

            id = R.id.imgTutorial;
            ImageView imgTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTutorial == null) {
                break missingId;
            }

            // All three locals were checked non-null above, so the fields are non-null for any
            // binding this returns.
            return new DialogMessengerTutorialBinding((FrameLayout) rootView, btnLater,
                    btnShareLink, imgTutorial
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogMessengerTutorialBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_messenger_tutorial, null, false);
        return bind(view);
    }
}
