package com.elmedex.linemanshared.common.utils

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Numbers as the user reads them: grouped digits, distances in m or km. */
object NumberFormatter {
    fun formatNumber(value: Int?): String = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(value ?: 0)

    /** distance is in km: 0.45 gives "450 m", 12.34 gives "12.3 km". */
    fun formatDistance(context: Context?, distance: Float?): String {
        val km = distance ?: 0f
        return if (km < 1f) "${(km * 1000).toInt()} m" else DecimalFormat("#,##0.#", DecimalFormatSymbols(Locale.US)).format(km) + " km"
    }
}
