/*
 * Returns the fragment's arguments Bundle, failing fast rather than handing back null.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // When no arguments were set, this throws IllegalStateException naming the fragment.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
