package com.elmedex.linemanshared.common.base

import androidx.fragment.app.Fragment

/**
 * Base fragment: its screen hands it the back press (see BaseActivity.onBackPressed).
 */
open class BaseFragment : Fragment() {

    /** By default a back press pops this screen's back stack, or closes the screen. */
    open fun onBackPressed() {
        val host = activity ?: return
        if (host.supportFragmentManager.backStackEntryCount > 0) {
            host.supportFragmentManager.popBackStack()
        } else {
            host.finish()
        }
    }
}
