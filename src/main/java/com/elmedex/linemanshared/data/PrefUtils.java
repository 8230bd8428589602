/*
 * Reads and writes boolean flags in one private shared-preferences file named by PREF_NAME. Every
 * method opens that file again on each call. Writes go through apply(), so they reach disk in the
 * background, while later reads in the same process already see the new value.
 */
package com.elmedex.linemanshared.data;

import android.content.Context;

/** Boolean flags kept in the app's shared preferences. */
public final class PrefUtils {
    /**
     * This name differs from the file PrefsStore uses, so a key written here is not seen there.
     */
    private static final String PREF_NAME = "elmedex_prefs";

    private PrefUtils() {
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /** A one-time flag (e.g. a tip already shown); false until set. */
    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void setFlag(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }
}
