/*
 * Holds typed references to the views of the chat image viewer layout, so the screen reaches them
 * without lookups of its own. bind finds each of the six required children under the given root by
 * id and casts the root to FrameLayout. A missing child stops the binding with an exception that
 * names the id.
 */
package com.elmedex.linemanchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

/** Views of the chat image viewer (fragment_chat_image_viewer). */
public final class FragmentChatImageViewerBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final PhotoView photoViewImage;
    public final ImageView imvChatImageViewerPin;
    public final ElmeDexText textviewChatImageViewerPin;
    public final ElmeDexButton btnSendImage;
    public final ImageView btnBack;
    public final LinearLayout btnImagePin;

    private FragmentChatImageViewerBinding(FrameLayout rootView, PhotoView photoViewImage, ImageView imvChatImageViewerPin,
            ElmeDexText textviewChatImageViewerPin, ElmeDexButton btnSendImage, ImageView btnBack, LinearLayout btnImagePin) {
        this.rootView = rootView;
        this.photoViewImage = photoViewImage;
        this.imvChatImageViewerPin = imvChatImageViewerPin;
        this.textviewChatImageViewerPin = textviewChatImageViewerPin;
        this.btnSendImage = btnSendImage;
        this.btnBack = btnBack;
        this.btnImagePin = btnImagePin;
    }

    /**
     * Generic so each call site gets the view type its field needs; a missing id throws
     * NullPointerException with that id's resource name rather than returning null.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * The view passed in must itself be a FrameLayout, or the cast fails.
     */
    public static FragmentChatImageViewerBinding bind(View view) {
        return new FragmentChatImageViewerBinding((FrameLayout) view, find(view, R.id.photoViewImage),
                find(view, R.id.imvChatImageViewerPin), find(view, R.id.textviewChatImageViewerPin),
                find(view, R.id.btnSendImage), find(view, R.id.btnBack), find(view, R.id.btnImagePin));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
