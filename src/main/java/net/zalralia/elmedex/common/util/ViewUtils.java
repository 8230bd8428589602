package net.zalralia.elmedex.common.util;

import android.view.View;
import android.view.ViewGroup;

/** Layout helpers for dialog content. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Lets a dialog body span the full width of its window. */
    public static void prepare(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }
}
