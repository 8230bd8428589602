/*
 * Takes every DeepLinkCommand Koin can build, skips those whose tag has the action prefix, and
 * runs the first remaining one that matches the link. The link's text is passed as the tag
 * argument.
 */
package com.elmedex.linemandeeplink.processor

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import org.koin.java.KoinJavaComponent

/** Runs the first screen command that matches the link; false when none does. */
class NavigationDeepLinkProcessor {

    fun process(activity: FragmentActivity, uri: Uri, noStack: Boolean): Boolean {
        val command = KoinJavaComponent.getKoin().getAll<DeepLinkCommand>()
            .firstOrNull { !it.tag().startsWith(ActionDeepLinkProcessor.ACTION_TAG_PREFIX) && it.matches(uri) }
            ?: return false
        // The whole link text goes in as the tag argument, not the command's own tag().
        command.execute(uri.toString(), activity, noStack, uri)
        return true
    }
}
