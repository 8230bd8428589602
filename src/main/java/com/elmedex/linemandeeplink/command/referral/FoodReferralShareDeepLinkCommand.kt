/*
 * Opens the referral share screen for a matched deep link. execute wraps the link in DeepLinkData
 * and has the NavigationBuilder build the screen intent with the inherited flags. It then starts
 * that intent from the given activity. onHandleNoStack starts the splash screen as the only
 * activity of a new task, using the injected context.
 */
package com.elmedex.linemandeeplink.command.referral

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity

import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.deeplink.DeepLinkData
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

class FoodReferralShareDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
) : BaseDeepLinkCommand() {

    override fun tag() = TAG

    override fun matches(uri: Uri) = deepLinkMatcher.matches(TAG, uri)


    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        // flags is read after super.execute has run, so any value the base handling sets is
        // applied to this intent.
        val intent = navigationBuilder.buildUserReferralShareActivity(DeepLinkData(uri), flags)
        // A null activity means the share screen is not started here.
        activity?.startActivity(intent)
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()

        // No back stack: start the splash screen as the root of a new task
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildSplashActivity())
            .startActivities()
    }

    companion object {
        val TAG: String = FoodReferralShareDeepLinkCommand::class.java.simpleName
    }
}
