/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException rather than returning
 * null when none were set.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.getArguments()
        ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
}
