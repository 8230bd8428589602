/*
 * Routes a deep link to the group-order food summary screen, but only while the group ordering
 * repository reports an active group ordering. When a back stack exists, the inherited flags field
 * is set to FLAG_ACTIVITY_CLEAR_TOP. When none exists, a task with the main activity and then the
 * food activity is started. execute copies the id, code, restaurant id and join link from the
 * repository into the summary intent, together with the link's URI and the current flags.
 */
package com.elmedex.linemandeeplink.command.food

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingRepository
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

class FoodGroupMenuSummaryDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val groupOrderingRepository: GroupOrderingRepository,
) : BaseDeepLinkCommand() {
    /**
     * flags keeps this value and is what execute passes to buildGroupOrderFoodSummaryActivity, so
     * execute sees CLEAR_TOP only after this hook has run.
     */
    override fun onHandleHasStack() {
        super.onHandleHasStack()
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    /**
     * The intents are added in order, main activity first and food activity last, so the food
     * activity ends up on top and Back returns to main.
     */
    override fun onHandleNoStack() {
        super.onHandleNoStack()
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildMainActivity())
            .addNextIntent(navigationBuilder.buildFoodActivity(null, null))
            .startActivities()
    }

    override fun tag(): String = TAG

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // With no group ordering the link is dropped: no intent is built and nothing is started.
        if (groupOrderingRepository.hasGroupOrdering()) {
            val intent = navigationBuilder.buildGroupOrderFoodSummaryActivity(
                uri = uri,
                flags = flags,
                groupOrderingId = groupOrderingRepository.getGroupOrderingId(),
                groupOrderingCode = groupOrderingRepository.getGroupOrdering().code,
                restaurantId = groupOrderingRepository.getGroupOrderingRestaurantId(),
                groupOrderingJoinUrl = groupOrderingRepository.getGroupOrdering().joinLink,
                groupOrderingHostMemberId = null
            )
            // When activity is null, the intent is built but never started.
            activity?.startActivity(intent)
        }
    }

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    companion object {
        val TAG: String = "FoodGroupMenuSummaryDeepLinkCommand"
    }
}
