/*
 * Shows or hides a view, removing it from the layout when collapsed.
 */
package net.zalralia.elmedex.utils;

import android.view.View;

/** Opens and closes a detail section. */
public final class ViewToggler {
    private ViewToggler() {
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
