/* Stand-in for the LINE SDK's ParcelUtils (com.linecorp.linesdk:linesdk), which is not served here.
 * Only the members the app calls: a nullable enum in a Parcel, by name. */
package com.linecorp.linesdk.utils;

import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {}

    public static <T extends Enum<T>> void writeEnum(Parcel dest, T value) {
        dest.writeString(value == null ? null : value.name());
    }

    public static <T extends Enum<T>> T readEnum(Parcel in, Class<T> type) {
        String name = in.readString();
        return name == null ? null : Enum.valueOf(type, name);
    }
}
