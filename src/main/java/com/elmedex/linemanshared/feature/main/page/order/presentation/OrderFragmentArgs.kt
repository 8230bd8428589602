/*
 * Carries orderFragment's navigation arguments to and from a Bundle under fixed keys. When a key
 * is missing, fromBundle falls back to the same defaults as the constructor.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe Args arguments of orderFragment (navgraph_order, navgraph_main), in the form the plugin generates. */
data class OrderFragmentArgs(
    val useFilter: Boolean = true,
    val useSearchBox: Boolean = false,
    val initialOrderType: String? = null,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("useFilter", this.useFilter)
        result.putBoolean("useSearchBox", this.useSearchBox)
        // putString writes the key even for null, so fromBundle reads it back as null. The round
        // trip matches the default.
        result.putString("initialOrderType", this.initialOrderType)
        return result
    }

    companion object {
        /**
         * Lets Java callers use OrderFragmentArgs.fromBundle directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            bundle.setClassLoader(OrderFragmentArgs::class.java.classLoader)
            // A missing key takes the constructor's default: useFilter true, useSearchBox false,
            // initialOrderType null.
            val useFilter = if (bundle.containsKey("useFilter")) bundle.getBoolean("useFilter") else true
            val useSearchBox = if (bundle.containsKey("useSearchBox")) bundle.getBoolean("useSearchBox") else false
            val initialOrderType = if (bundle.containsKey("initialOrderType")) bundle.getString("initialOrderType") else null
            return OrderFragmentArgs(useFilter, useSearchBox, initialOrderType)
        }
    }
}
