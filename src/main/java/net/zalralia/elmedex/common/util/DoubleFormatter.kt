package net.zalralia.elmedex.common.util

import java.util.Locale

/** A coordinate as analytics events carry it: six decimals. */
object DoubleFormatter {
    @JvmStatic
    fun format(value: Double?): String = String.format(Locale.US, "%.6f", value ?: 0.0)
}
