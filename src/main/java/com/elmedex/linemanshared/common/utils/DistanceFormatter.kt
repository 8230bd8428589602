package com.elmedex.linemanshared.common.utils

import android.content.Context
import com.linecorp.linemanth.R

/** A distance in metres as the user reads it: metres below one kilometre, else kilometres with one decimal. */
class DistanceFormatter {
    companion object {
        fun format(context: Context, meters: Int): String =
            if (meters < 1000) context.getString(R.string.distance_m, meters)
            else context.getString(R.string.distance_km, meters / 1000f)
    }
}
