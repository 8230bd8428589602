/*
 * Binds the image-content dialog layout. inflate parses it without a parent, and bind requires one
 * ImageView with id ivContent under a FrameLayout root, throwing a NullPointerException naming
 * that id if it is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogImageContentBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * Filled from the view with id ivContent; it is non-null after a successful bind.
     */
    public final ImageView contentImage;

    public DialogImageContentBinding(FrameLayout root,
                                     ImageView contentImage) {
        this.root = root;
        this.contentImage = contentImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogImageContentBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivContent;
            ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            // The root cast is unchecked, so a root of another class throws ClassCastException
            // rather than the missing-view exception.
            return new DialogImageContentBinding((FrameLayout) rootView, ivContent
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogImageContentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_image_content, null, false);
        return bind(view);
    }
}
