/*
 * Supplies the fragment's arguments Bundle, read fresh on each call; a fragment without arguments
 * makes the call throw IllegalStateException.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
