package com.elmedex.linemanshared.common.utils

/** How a price shows its decimals: never, always two, or two only when it has a fraction. */
enum class DecimalMode { WHOLE, DECIMAL_2_PLACES, ANY_OR_DECIMAL_2_PLACES }
