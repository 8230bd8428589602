/*
 * Handles deep links that deepLinkMatcher accepts under this class's simple name by opening the
 * screen built by navigationBuilder. The inherited flags field ties the hooks together:
 * onHandleHasStack sets it to FLAG_ACTIVITY_CLEAR_TOP, and execute reads it only after
 * super.execute returns. onHandleNoStack instead starts a new task stack from context.
 */
package com.elmedex.linemandeeplink.command.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.common.library.navigation.NavigationBuilder
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher

class CouponBookDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder
) : BaseDeepLinkCommand() {
    companion object {
        val TAG: String = CouponBookDeepLinkCommand::class.java.simpleName
    }

    override fun tag(): String = TAG

    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun execute(
        tag: String,
        activity: FragmentActivity?,
        noStack: Boolean,
        uri: Uri
    ) {
        super.execute(tag, activity, noStack, uri)
        val intent = navigationBuilder.buildIntent(null, flags)
        // activity is nullable; when it is null, this call starts no activity.
        activity?.startActivity(intent)
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildIntent())
            .startActivities()
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // Because of CLEAR_TOP, an existing instance of the target in the back stack is brought
        // forward and the activities above it are closed, rather than another copy being stacked.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
