package net.zalralia.elmedex.modules.driver;

import com.linecorp.linemanth.R;

/** The frames of the driver's moving marker on the tracking map. */
public final class DriverIconProvider {
    private DriverIconProvider() {
    }

    public static int[] getIcons() {
        return new int[]{R.drawable.com_ic_point_bike};
    }
}
