/*
 * Binds the info bubble layout to typed fields: a card background, leading and trailing icons, a
 * title, a subtitle and a trailing text link with its own frame. bind resolves each child in a
 * fixed order and either builds the binding from all seven or throws naming the first one it could
 * not find. inflate creates the layout unparented and passes it to bind. getRoot exposes the outer
 * frame for callers to add to their own view tree.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupInfoBubbleBinding implements ViewBinding {
    public final AdvancedCardView background;
    public final ImageView leadingIcon;
    public final LineManText subtitle;
    public final LineManText title;
    public final ImageView trailingIcon;
    public final LineManText trailingLink;
    /**
     * Filled from the view with the layoutTrailingIcon id, not an id named after the link, so
     * layout edits must keep that id on this frame.
     */
    public final FrameLayout trailingLinkContainer;
    public final FrameLayout rootLayout;

    /**
     * Arguments follow the lookup order in bind rather than the field order, so a caller building
     * this directly must pass the views in that sequence.
     */
    public LmdsViewgroupInfoBubbleBinding(FrameLayout frameLayout, AdvancedCardView advancedCardView, ImageView imageView, ImageView imageView2, FrameLayout frameLayout2, LineManText elmeDexText, LineManText elmeDexText2, LineManText elmeDexText3) {
        this.rootLayout = frameLayout;
        this.background = advancedCardView;
        this.leadingIcon = imageView;
        this.trailingIcon = imageView2;
        this.trailingLinkContainer = frameLayout2;
        this.subtitle = elmeDexText;
        this.title = elmeDexText2;
        this.trailingLink = elmeDexText3;
    }

    public static LmdsViewgroupInfoBubbleBinding bind(View view) {
        // i holds the id of the lookup in progress; when a lookup returns null the nested ifs fall
        // through and i still names that view for the error message.
        int i = R.id.cvBackground;
        AdvancedCardView advancedCardView = (AdvancedCardView) ViewBindings.findChildViewById(view, R.id.cvBackground);
        if (advancedCardView != null) {
            i = R.id.ivLeadingIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeadingIcon);
            if (imageView != null) {
                i = R.id.ivTrailingIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTrailingIcon);
                if (imageView2 != null) {
                    i = R.id.layoutTrailingIcon;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutTrailingIcon);
                    if (frameLayout != null) {
                        i = R.id.tvSubtitle;
                        LineManText elmeDexText = (LineManText) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
                        if (elmeDexText != null) {
                            i = R.id.tvTitle;
                            LineManText elmeDexText2 = (LineManText) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (elmeDexText2 != null) {
                                i = R.id.tvTrailingTextLink;
                                LineManText elmeDexText3 = (LineManText) ViewBindings.findChildViewById(view, R.id.tvTrailingTextLink);
                                if (elmeDexText3 != null) {
                                    // The root is cast without a check, so binding a view whose
                                    // root is not a FrameLayout throws a class cast error instead
                                    // of the missing-view error below.
                                    return new LmdsViewgroupInfoBubbleBinding((FrameLayout) view, advancedCardView, imageView, imageView2, frameLayout, elmeDexText, elmeDexText2, elmeDexText3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupInfoBubbleBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_info_bubble, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
