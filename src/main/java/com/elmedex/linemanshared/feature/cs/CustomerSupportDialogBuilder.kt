/*
 * Declares two support dialogs: agents not available, and continue to chat.
 */
package com.elmedex.linemanshared.feature.cs

interface CustomerSupportDialogBuilder {

    fun showAgentsNotAvailable()

    fun showContinueToChat()
}
