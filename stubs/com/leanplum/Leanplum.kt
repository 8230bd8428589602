/* Stand-in for the Leanplum SDK (not served): the in-app inbox and the content update the app
 * calls. There is no Leanplum server here: the inbox holds what was delivered to it in this run. */
package com.leanplum

import com.leanplum.callbacks.VariablesChangedCallback

object Leanplum {

    private val inbox = LeanplumInbox()

    @JvmStatic
    fun getInbox(): LeanplumInbox = inbox

    /** The content is always up to date here, so the callback runs at once. */
    @JvmStatic
    fun forceContentUpdate(callback: VariablesChangedCallback?) {
        callback?.variablesChanged()
    }
}
