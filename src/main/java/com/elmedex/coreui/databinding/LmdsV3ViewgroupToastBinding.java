/*
 * Binds the toast layout: a CardView root, its close and leading icons, an action button, and
 * title and description texts. bind walks six child lookups in a fixed order and returns a binding
 * only if all of them succeed. inflate creates an unattached tree and passes it to bind. bind
 * fills rootLayout and toastCard from the same cast root, so both point to one CardView.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupToastBinding implements ViewBinding {
    public final CardView rootLayout;

    public final ImageView imgClose;

    public final ImageView imgIcon;

    /**
     * Same object as rootLayout when built by bind, which passes toastCard for both constructor
     * arguments.
     */
    public final CardView toastCard;

    public final ElmeDexButton tvAction;

    public final ElmeDexText tvDescription;

    public final ElmeDexText tvTitle;

    public LmdsV3ViewgroupToastBinding(CardView rootLayout, ImageView imgClose, ImageView imgIcon,
            CardView toastCard, ElmeDexButton tvAction, ElmeDexText tvDescription, ElmeDexText tvTitle) {
        this.rootLayout = rootLayout;
        this.imgClose = imgClose;
        this.imgIcon = imgIcon;
        this.toastCard = toastCard;
        this.tvAction = tvAction;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Six IDs are checked in order. cosElmedexToastContainer must exist but is not stored. The
     * first missing ID throws a NullPointerException naming it.
     */
    public static LmdsV3ViewgroupToastBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cosElmedexToastContainer;
            // The container is held in a local named content and is discarded once found; only its
            // presence and its ConstraintLayout type matter.
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.imgElmedexToastClose;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgClose != null) {
                    id = R.id.imgElmedexToastIcon;
                    ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgIcon != null) {
                        // This cast sits between lookups. A root that is not a CardView throws
                        // ClassCastException even when tvElmedexToastAction or a later ID is also
                        // missing. A missing container, close icon or icon is still reported
                        // first.
                        CardView toastCard = (CardView) rootView;
                        id = R.id.tvElmedexToastAction;
                        ElmeDexButton tvAction = (ElmeDexButton) ViewBindings.findChildViewById(rootView, id);
                        if (tvAction != null) {
                            id = R.id.tvElmedexToastDescription;
                            ElmeDexText tvDescription = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (tvDescription != null) {
                                id = R.id.tvElmedexToastTitle;
                                ElmeDexText tvTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // toastCard is passed twice, once as the root and once as the
                                    // card field.
                                    return new LmdsV3ViewgroupToastBinding(toastCard, imgClose, imgIcon, toastCard,
                                            tvAction, tvDescription, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the last ID assigned before the failed lookup. Example: if the container, close
        // icon and icon are found but tvElmedexToastAction is absent, the message names
        // tvElmedexToastAction.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the returned root is detached and callers must add getRoot()
     * to a container themselves.
     */
    public static LmdsV3ViewgroupToastBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_toast, null, false);
        return bind(root);
    }
}
