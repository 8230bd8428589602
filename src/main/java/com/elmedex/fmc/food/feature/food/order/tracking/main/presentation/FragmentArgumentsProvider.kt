/*
 * Returns the fragment's arguments Bundle on demand.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws IllegalStateException when no arguments were set, rather than handing back null.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
