/*
 * Shows the tracking page when there is no order: onCreateView builds, in code and without a
 * layout file, one centred TextView with the no-order text, and getScreenName reports the page's
 * fixed screen name.
 */
package net.zalralia.elmedex.fragments.status;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linecorp.linemanth.R;

/** The tracking page shown when the user has no order. */
public class EmptyStatusFragment extends BaseTrackingFragment {

    public static EmptyStatusFragment newInstance() {
        return new EmptyStatusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The TextView itself is the fragment's whole root view.
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.tracking_no_order);
        return text;
    }

    @Override
    public String getScreenName() {
        return "EmptyStatusFragment";
    }
}
