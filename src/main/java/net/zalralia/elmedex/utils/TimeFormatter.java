package net.zalralia.elmedex.utils;

import java.util.Locale;

/** Durations as the user reads them: 45 gives "45 min", 135 gives "2 hr 15 min". */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatDuration(int minutes) {
        if (minutes < 60) return String.format(Locale.US, "%d min", minutes);
        int hours = minutes / 60;
        int rest = minutes % 60;
        return rest == 0 ? String.format(Locale.US, "%d hr", hours) : String.format(Locale.US, "%d hr %d min", hours, rest);
    }
}
