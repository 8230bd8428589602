/*
 * Receives JSON strings from page script on a WebView background thread and parses the action
 * field with Gson. For closeWebView it posts listener.closeWebView to the main looper; malformed
 * JSON or any other action is ignored.
 */
package com.elmedex.linemanshared.feature.browser.presentation

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.google.gson.Gson

/**
 * The `android` object the browser's page calls: `android.postMessage('{"action":"closeWebView"}')`
 * closes the browser.
 */
class JsBridge(private val listener: JsBridgeListener, private val gson: Gson) {

    interface JsBridgeListener {
        fun closeWebView()
    }

    private class Message(val action: String?)

    @JavascriptInterface
    fun postMessage(json: String) {
        val message = runCatching { gson.fromJson(json, Message::class.java) }.getOrNull() ?: return
        if (message.action == "closeWebView") Handler(Looper.getMainLooper()).post { listener.closeWebView() }
    }
}
