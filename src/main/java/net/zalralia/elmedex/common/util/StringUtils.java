package net.zalralia.elmedex.common.util;

import java.math.BigDecimal;

/** Null-safe string checks and small formatting helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True when both are null or hold the same text. */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }

    /** True when the new text differs from the old one; an empty text equals a missing one. */
    public static boolean isChanged(CharSequence newValue, CharSequence oldValue) {
        return !(isEmpty(newValue) && isEmpty(oldValue)) && !isEqual(newValue, oldValue);
    }

    public static boolean isDifferent(CharSequence a, CharSequence b) {
        return isChanged(a, b);
    }

    /** Joins the non-empty parts with the separator. */
    public static String join(String separator, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null || part.toString().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    /** The number without trailing zeros and without exponent. */
    public static String formatNumber(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** The number in the text, or 0 when there is none. */
    public static float parseFloat(String s) {
        try {
            return s == null ? 0f : Float.parseFloat(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
