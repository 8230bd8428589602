/*
 * Wraps the messenger single-choice info row, holding one info bubble under a linear-layout root.
 * bind requires that bubble, and inflate builds the row unattached and binds it.
 */
package com.linecorp.linemanth.android.service.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.message.LineManInfoBubble;

import androidx.viewbinding.ViewBinding;

public final class ItemMessengerSigngleChoiceInfoBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LineManInfoBubble infoBubble;

    public ItemMessengerSigngleChoiceInfoBinding(LinearLayout linearLayout, LineManInfoBubble elmeDexInfoBubble) {
        this.rootLayout = linearLayout;
        this.infoBubble = elmeDexInfoBubble;
    }

    public static ItemMessengerSigngleChoiceInfoBinding bind(View view) {
        // With only one required child, no id variable is tracked. The exception below always
        // names info_bubble.
        LineManInfoBubble elmeDexInfoBubble = (LineManInfoBubble) ViewBindings.findChildViewById(view, R.id.info_bubble);
        if (elmeDexInfoBubble != null) {
            // The root must be a LinearLayout, or this cast fails.
            return new ItemMessengerSigngleChoiceInfoBinding((LinearLayout) view, elmeDexInfoBubble);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.info_bubble)));
    }

    public static ItemMessengerSigngleChoiceInfoBinding inflate(LayoutInflater layoutInflater) {
        // The row is not attached to any parent; the caller adds getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.item_messenger_signgle_choice_info, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
