/*
 * Base for deep link commands. execute logs the parts of the URI under the matcher's tag and then
 * runs exactly one of two hooks, which do nothing by default and are chosen by noStack. Finally it
 * posts a progress event with inProgress false on the default EventBus. Subclasses put their
 * handling in the hooks, and they can use the helpers here that read the external-link flag and
 * the click-source attribution from the query string.
 */
package com.elmedex.linemandeeplink.command

import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import de.greenrobot.event.EventBus
import deeplinkevent.DeepLinkProgressEvent
import timber.log.Timber

abstract class BaseDeepLinkCommand : DeepLinkCommand {

    /**
     * This class never reads delayValue, flags or taskStackBuilder. Both flags and
     * taskStackBuilder start as null.
     */
    val delayValue: Long = 250
    var flags: Int? = null
    var taskStackBuilder: TaskStackBuilder? = null

    override fun onHandleHasStack() {}

    override fun onHandleNoStack() {}

    override fun execute(
        tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri
    ) {
        val scheme = uri.scheme
        val authority = uri.authority
        val host = uri.host
        val params = uri.query
        val path = uri.path
        val pathSegments = uri.pathSegments

        val logger = Timber.tag(DeepLinkMatcher.TAG)
        logger.d(
            "$tag = [\n uri: $uri, \n scheme: $scheme\n authority: $authority\n host: $host" +
                "\n path: $path\n pathSegments: $pathSegments\n params: $params\n]"
        )
        // The hook runs synchronously before the event is posted. If the hook throws, no progress
        // event is posted.
        if (noStack) onHandleNoStack() else onHandleHasStack()

        // Posting with inProgress false signals to subscribers that deep link handling has ended.
        EventBus.getDefault().apply {
            post(DeepLinkProgressEvent().apply { inProgress = false })
        }
    }

    /**
     * Only the exact lowercase value "true" matches. "True", "1" or a missing parameter all give
     * false.
     */
    fun isExternalDeeplink(uri: Uri): Boolean =
        uri.getQueryParameter("external_link") == "true"

    fun getClickSourceDeeplinkData(uri: Uri): ClickSourceDeeplinkData {
        val clickSourceScreen = uri.getQueryParameter("clickSourceScreen")
        val clickSource = uri.getQueryParameter("clickSource")
        val clickSourceId = uri.getQueryParameter("clickSourceId")
        val clickSourceSection = uri.getQueryParameter("clickSourceSection")
        val clickSourceSectionLink = uri.getQueryParameter("clickSourceSectionLink")
        val clickSourceSectionName = uri.getQueryParameter("clickSourceSectionName")
        val clickSourceDesignType = uri.getQueryParameter("clickSourceDesignType")
        val deepLink = uri.getQueryParameter("deepLink") ?: uri.toString()
        val clickSourceParent = uri.getQueryParameter("clickSourceParent")
        val clickSourceParentId = uri.getQueryParameter("clickSourceParentId")

        // External links get a fixed source, with the deep link used as id and url
        return if (isExternalDeeplink(uri)) {
            ClickSourceDeeplinkData(
                screen = "external_link",
                action = "external_link",
                id = deepLink,
                deeplinkUrl = deepLink
            )
        } else {
            // Each field is null when its query parameter is absent. In the external branch above,
            // all of these parameters are ignored.
            ClickSourceDeeplinkData(
                screen = clickSourceScreen,
                action = clickSource,
                id = clickSourceId,
                section = clickSourceSection,
                sectionLink = clickSourceSectionLink,
                sectionName = clickSourceSectionName,
                designType = clickSourceDesignType,
                deeplinkUrl = deepLink,
                parentScreen = clickSourceParent,
                parentId = clickSourceParentId
            )
        }
    }
}
