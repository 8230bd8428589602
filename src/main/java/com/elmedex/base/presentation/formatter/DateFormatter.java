package com.elmedex.base.presentation.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time in milliseconds as a day and time the user reads, e.g. "17 Dec 2026 14:05". */
public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public String format(long timeMillis) {
        return new SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
