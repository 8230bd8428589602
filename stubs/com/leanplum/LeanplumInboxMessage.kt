/* Stand-in for the Leanplum SDK's inbox message (not served). */
package com.leanplum

import org.json.JSONObject

class LeanplumInboxMessage(
    private val messageId: String,
    private val title: String?,
    private val subtitle: String?,
    private val imageUrl: String?,
    private val data: JSONObject?,
) {
    private var read = false

    fun getMessageId(): String = messageId
    fun getTitle(): String? = title
    fun getSubtitle(): String? = subtitle
    fun getImageUrl(): String? = imageUrl
    fun getData(): JSONObject? = data
    fun isRead(): Boolean = read

    /**
     * Reading stays local here; the real Leanplum SDK also reports it to its server.
     */
    fun read() {
        if (read) return
        read = true
        Leanplum.getInbox().readChanged()
    }
}
