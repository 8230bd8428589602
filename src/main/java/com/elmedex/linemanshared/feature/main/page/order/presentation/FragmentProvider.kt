/*
 * Returns the wrapped fragment itself, so it can act as a ViewModelStore owner.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
