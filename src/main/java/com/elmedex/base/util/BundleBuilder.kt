package com.elmedex.base.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a Bundle from key/value pairs. */
object BundleBuilder {
    fun build(values: Map<String, Any?>): Bundle = bundleOf(*values.toList().toTypedArray())
}
