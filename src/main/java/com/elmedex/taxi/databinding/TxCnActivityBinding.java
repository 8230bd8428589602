/*
 * Binds the views of the taxi connection layout to typed fields. inflate builds
 * R.layout.tx_cn_activity and passes its root to bind, which looks up eight required children by
 * id, stops at the first one missing, and otherwise wraps them with the RelativeLayout root in one
 * holder. Every field is final and set only by the constructor.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;

public final class TxCnActivityBinding implements ViewBinding {
    public final LmTextView cancelButton;
    public final LmTextView destinationAddress;
    public final LottieAnimationView connectionLoopAnim;
    public final LmTextView homeButton;
    public final LmTextView pickUpAddress;
    public final LmTextView retryButton;
    public final LmTextView summary;
    public final LmTextView title;
    public final RelativeLayout root;

    /**
     * The parameter order differs from the field order and puts the animation view last. bind
     * passes arguments in this order, so a caller building the holder directly must match it, or
     * two LmTextView arguments can swap without any compile error.
     */
    public TxCnActivityBinding(RelativeLayout root, LmTextView cancelButton, LmTextView destinationAddress, LmTextView homeButton, LmTextView pickUpAddress, LmTextView retryButton, LmTextView summary, LmTextView title, LottieAnimationView connectionLoopAnim) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.destinationAddress = destinationAddress;
        this.homeButton = homeButton;
        this.pickUpAddress = pickUpAddress;
        this.retryButton = retryButton;
        this.summary = summary;
        this.title = title;
        this.connectionLoopAnim = connectionLoopAnim;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TxCnActivityBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, and
        // its layout_ attributes take effect only once the caller adds it to a parent.
        return bind(layoutInflater.inflate(R.layout.tx_cn_activity, null, false));
    }

    public static TxCnActivityBinding bind(View view) {
        // i is reassigned just before each lookup, so when a check fails it still holds the id
        // that returned null.
        int i = R.id.tx_cn_cancel_btn;
        LmTextView cancelButton = (LmTextView) ViewBindings.findChildViewById(view, i);
        if (cancelButton != null) {
            i = R.id.tx_cn_destination_addr;
            LmTextView destinationAddress = (LmTextView) ViewBindings.findChildViewById(view, i);
            if (destinationAddress != null) {
                i = R.id.tx_cn_home_btn;
                LmTextView homeButton = (LmTextView) ViewBindings.findChildViewById(view, i);
                if (homeButton != null) {
                    i = R.id.tx_cn_pick_up_addr;
                    LmTextView pickUpAddress = (LmTextView) ViewBindings.findChildViewById(view, i);
                    if (pickUpAddress != null) {
                        i = R.id.tx_cn_retry_btn;
                        LmTextView retryButton = (LmTextView) ViewBindings.findChildViewById(view, i);
                        if (retryButton != null) {
                            i = R.id.tx_cn_summary;
                            LmTextView summary = (LmTextView) ViewBindings.findChildViewById(view, i);
                            if (summary != null) {
                                i = R.id.tx_cn_title;
                                LmTextView title = (LmTextView) ViewBindings.findChildViewById(view, i);
                                if (title != null) {
                                    i = R.id.tx_connection_loop_anim;
                                    LottieAnimationView connectionLoopAnim = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                    if (connectionLoopAnim != null) {
                                        // The root is cast without a check, so a view that is not
                                        // a RelativeLayout throws ClassCastException here rather
                                        // than the missing-view error.
                                        return new TxCnActivityBinding((RelativeLayout) view, cancelButton, destinationAddress, homeButton, pickUpAddress, retryButton, summary, title, connectionLoopAnim);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if the home button is
        // absent, i is R.id.tx_cn_home_btn and the message ends with its full resource name, such
        // as <package>:id/tx_cn_home_btn.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
