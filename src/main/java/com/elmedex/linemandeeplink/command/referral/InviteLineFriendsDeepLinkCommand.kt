/*
 * Handles the invite-friends deep link. Matching is passed to the injected matcher under this
 * command's tag. execute starts the invite screen from the given activity, using the inherited
 * flags. The no-stack hook starts a new task that holds only the home screen.
 */
package com.elmedex.linemandeeplink.command.referral

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity

import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

class InviteLineFriendsDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder
) : BaseDeepLinkCommand() {

    companion object {
        val TAG = "InviteLineFriendsDeepLinkCommand"
    }

    override fun tag(): String = TAG

    /**
     * Matching is keyed on TAG, so whatever the matcher holds for this tag decides which URIs
     * reach execute.
     */
    override fun matches(uri: Uri) = deepLinkMatcher.matches(TAG, uri)

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        navigationBuilder.buildInviteLineFriends(flags).apply {
            // If the activity is null, the intent is still built but nothing is started.
            activity?.startActivity(this)
        }
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        val shareIntent = navigationBuilder.buildHomeIntent()
        TaskStackBuilder.create(context)
            .addNextIntent(shareIntent)
            .startActivities()
    }
}
