package net.zalralia.elmedex.utils;

import android.util.Log;

/** Debug log of the legacy screens: a tag and a format with its arguments. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
