/*
 * Binds the user referral card layout, a LinearLayout root with one image and three texts. bind
 * checks the four views in nested ifs and returns only from the innermost branch; any miss falls
 * through to one shared throw. inflate can inflate against a parent and attach the root itself
 * before binding. Here the constructor and the rootView field are public.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** user_referral_card: the referral card's image, headline, title and content texts. */
public final class UserReferralCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgUserReferralCardHeader;
    public final TextView tvUserReferralCardHeader;
    public final TextView tvUserReferralCardTitle;
    public final TextView tvUserReferralCardContent;

    public UserReferralCardBinding(LinearLayout rootView, ImageView imgUserReferralCardHeader, TextView tvUserReferralCardHeader,
                                   TextView tvUserReferralCardTitle, TextView tvUserReferralCardContent) {
        this.rootView = rootView;
        this.imgUserReferralCardHeader = imgUserReferralCardHeader;
        this.tvUserReferralCardHeader = tvUserReferralCardHeader;
        this.tvUserReferralCardTitle = tvUserReferralCardTitle;
        this.tvUserReferralCardContent = tvUserReferralCardContent;
    }

    /**
     * id is set before each lookup, so the throw names the first missing view. For example, if the
     * title is absent, id was set to tvUserReferralCardTitle and content is never looked up.
     */
    public static UserReferralCardBinding bind(View view) {
        int id = R.id.imgUserReferralCardHeader;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.tvUserReferralCardHeader;
            TextView header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.tvUserReferralCardTitle;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.tvUserReferralCardContent;
                    TextView content = ViewBindings.findChildViewById(view, id);
                    if (content != null) {
                        return new UserReferralCardBinding((LinearLayout) view, image, header, title, content);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UserReferralCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams from the root's layout_ attributes,
        // while false keeps inflate from attaching it, leaving that to the flag below.
        View root = layoutInflater.inflate(R.layout.user_referral_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
