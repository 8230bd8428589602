/*
 * Matches links through the shared DeepLinkMatcher, keyed by this command's tag. When run, it
 * starts the food screen with no link data and with the flags held by the base command, and only
 * if an activity is given.
 */
package com.elmedex.linemandeeplink.command.food

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder

/** Opens the food home (lineman://app/food, the main screen's Food tile). */
class FoodHomeDeepLinkCommand(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
) : BaseDeepLinkCommand() {

    override fun tag(): String = TAG

    /**
     * Matching is handed to DeepLinkMatcher with TAG as the key, so the accepted link format is
     * defined there and not in this class.
     */
    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        // The base execute runs first, and flags is read only after it returns. A null activity
        // starts nothing.
        super.execute(tag, activity, noStack, uri)
        activity?.startActivity(navigationBuilder.buildFoodActivity(null, flags))
    }

    companion object {
        /**
         * This tag does not start with "Auto", so the processors treat this command as a screen
         * command rather than an action.
         */
        const val TAG: String = "FoodHomeDeepLinkCommand"
    }
}
