/*
 * Supplies the fragment's arguments bundle as a function value, and fails at once instead of
 * returning null.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle = requireArguments()

    /**
     * Throws IllegalStateException when the fragment has no arguments set.
     */
    fun requireArguments(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
