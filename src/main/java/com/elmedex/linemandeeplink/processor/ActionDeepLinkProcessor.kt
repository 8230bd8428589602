package com.elmedex.linemandeeplink.processor

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import org.koin.java.KoinJavaComponent

/** Runs every action command (one that saves or fetches what a link carries, tag "Auto...") that matches the link. */
class ActionDeepLinkProcessor {

    fun process(activity: FragmentActivity, uri: Uri, noStack: Boolean) {
        KoinJavaComponent.getKoin().getAll<DeepLinkCommand>()
            .filter { it.tag().startsWith(ACTION_TAG_PREFIX) && it.matches(uri) }
            .forEach { it.execute(uri.toString(), activity, noStack, uri) }
    }

    companion object {
        const val ACTION_TAG_PREFIX = "Auto"
    }
}
