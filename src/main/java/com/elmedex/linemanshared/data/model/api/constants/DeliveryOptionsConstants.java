/*
 * Defines delivery option codes and three parallel arrays that give each option's code, label
 * resource and price at the same index.
 */
package com.elmedex.linemanshared.data.model.api.constants;

import com.elmedex.linemanshared.R;

public class DeliveryOptionsConstants {
    // no options
    public static final int NO_OPTIONS = 0;
    // round trip options
    public static final int ROUND_TRIP = 1;
    // truck options
    public static final int TRUCK = 2;

    /**
     * Index 0 pairs ROUND_TRIP with its label and 50; NO_OPTIONS has no entry.
     */
    public static final int[] OPTIONS_VALUE_ARRAY = {ROUND_TRIP, TRUCK};

    public static final int[] OPTIONS_TEXT_ARRAY = {R.string.round_trip, R.string.truck};

    public static final int[] OPTIONS_PRICE_ARRAY = {50, 100};
}
