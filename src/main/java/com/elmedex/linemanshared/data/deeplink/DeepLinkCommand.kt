/*
 * Contract for one deep-link handler: matches tests a Uri, and execute acts on it with an optional
 * activity and a noStack flag. The interface also declares stack-specific callbacks and a tag.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri

import androidx.fragment.app.FragmentActivity

interface DeepLinkCommand {
    fun execute(
        deepLink: String,
        activity: FragmentActivity?,
        noStack: Boolean,
        uri: Uri
    )

    fun matches(uri: Uri): Boolean

    fun onHandleHasStack()
    fun onHandleNoStack()
    fun tag() : String

    companion object {
        const val EXTRA_DEEP_LINK_KEY = "deeplink_command_extra"

        const val QUERY_COUPON = "coupon"
        const val QUERY_SERVICE = "service"
    }
}
