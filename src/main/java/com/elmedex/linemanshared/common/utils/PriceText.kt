package com.elmedex.linemanshared.common.utils

import android.content.Context

/** This price as text in [mode] (no price reads as 0). */
fun Number?.toPriceText(context: Context, mode: DecimalMode): String = PriceFormatter.format(this, context, mode)
