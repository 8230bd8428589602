package com.elmedex.base.presentation.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A period as the banners show it: "1 Mar - 15 Apr 2024"; the year once when both ends share it. */
object DateRangeFormatter {

    /** [startMillis] to [endMillis]; a missing end (0) gives the start alone, no start gives "". */
    @JvmStatic
    fun format(startMillis: Long, endMillis: Long): String {
        if (startMillis <= 0L) return ""
        val full = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        if (endMillis <= 0L) return full.format(startMillis)
        val sameYear = Calendar.getInstance().apply { timeInMillis = startMillis }.get(Calendar.YEAR) ==
            Calendar.getInstance().apply { timeInMillis = endMillis }.get(Calendar.YEAR)
        val start = if (sameYear) SimpleDateFormat("d MMM", Locale.getDefault()).format(startMillis) else full.format(startMillis)
        return "$start - ${full.format(endMillis)}"
    }
}
