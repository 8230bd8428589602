/*
 * Wraps the bad-weather toast layout. bind checks that an image and an LmTextView message exist
 * under the root, then keeps only the RelativeLayout root. Callers reach the image and message
 * through root rather than through fields, and a missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommonBadWeatherToastBinding implements ViewBinding {
    public final RelativeLayout root;

    public CommonBadWeatherToastBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CommonBadWeatherToastBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lm_toast_image;
            // The looked-up image and the message below are checked only for presence and type;
            // neither is passed to the constructor.
            ImageView lmToastImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lmToastImage == null) {
                break missingId;
            }

            id = R.id.lm_toast_message;
            LmTextView lmToastMessage = (LmTextView) ViewBindings.findChildViewById(rootView, id);
            if (lmToastMessage == null) {
                break missingId;
            }

            return new CommonBadWeatherToastBinding((RelativeLayout) rootView);
        }
        // The id here is whichever of the two lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CommonBadWeatherToastBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_bad_weather_toast, null, false);
        return bind(view);
    }
}
