package com.elmedex.base.extensions

/** True when there is no number or it is zero. */
fun Number?.isNullOrZero(): Boolean = this == null || this.toDouble() == 0.0
