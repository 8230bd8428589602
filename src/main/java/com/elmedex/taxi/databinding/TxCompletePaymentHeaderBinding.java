/*
 * Binds the payment header layout's image and its two text views by id, looking each one up once
 * when bind is called. require is shared with the sub-details binding and finds a child by id. A
 * layout that lacks any of the three views therefore fails at bind rather than later.
 */
package com.elmedex.taxi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.linecorp.linemanth.R;

/** Binding for tx_complete_payment_header: the payment result's picture, title and description. */
public final class TxCompletePaymentHeaderBinding implements ViewBinding {
    public final View root;
    public final ImageView headerImage;
    public final LmTextView headerTitle;
    public final LmTextView headerDesc;

    private TxCompletePaymentHeaderBinding(View root) {
        this.root = root;
        headerImage = require(root, R.id.tx_complete_payment_header_image);
        headerTitle = require(root, R.id.tx_complete_payment_header_title);
        headerDesc = require(root, R.id.tx_complete_payment_header_desc);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TxCompletePaymentHeaderBinding bind(View view) {
        return new TxCompletePaymentHeaderBinding(view);
    }

    /** The child view with this id; a layout without it fails here, naming the id. */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast is unchecked. A view of the wrong type fails with ClassCastException at the
        // caller's field assignment, not here.
        return (T) child;
    }
}
