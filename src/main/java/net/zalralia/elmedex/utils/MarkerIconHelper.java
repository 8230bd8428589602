package net.zalralia.elmedex.utils;

import com.linecorp.linemanth.R;

/** The map pin of an order's pick-up (origin) or drop-off point. */
public final class MarkerIconHelper {
    private MarkerIconHelper() {
    }

    public static int getIcon(String orderType, boolean origin) {
        return origin ? R.drawable.com_ic_point_from_01 : R.drawable.com_ic_point_to_01;
    }
}
