/* Stand-in for the Leanplum SDK's inbox-change callback (not served). */
package com.leanplum.callbacks

abstract class InboxChangedCallback {
    abstract fun inboxChanged()
}
