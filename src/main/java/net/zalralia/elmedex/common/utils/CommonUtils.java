package net.zalralia.elmedex.common.utils;

/** Small value helpers of the legacy order screens. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The number a text holds, 0 when it holds none. */
    public static float toFloat(String value) {
        if (value == null) return 0f;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Whether a text holds anything but blanks. */
    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
