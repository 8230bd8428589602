/* Stand-in for the Leanplum SDK's inbox (not served): messages kept in memory; each change is
 * told to the registered handlers. */
package com.leanplum

import com.leanplum.callbacks.InboxChangedCallback

class LeanplumInbox {

    private val messages = mutableListOf<LeanplumInboxMessage>()
    private val handlers = mutableListOf<InboxChangedCallback>()

    fun allMessages(): List<LeanplumInboxMessage> = messages.toList()

    fun getMessage(messageId: String): LeanplumInboxMessage? = messages.firstOrNull { it.getMessageId() == messageId }

    /** A message was read: the handlers are told. */
    internal fun readChanged() {
        handlers.toList().forEach { it.inboxChanged() }
    }

    fun addChangedHandler(handler: InboxChangedCallback) {
        handlers += handler
    }

    fun removeChangedHandler(handler: InboxChangedCallback) {
        handlers -= handler
    }

    /** A message arriving from the Leanplum service. */
    fun deliver(message: LeanplumInboxMessage) {
        messages += message
        handlers.toList().forEach { it.inboxChanged() }
    }
}
