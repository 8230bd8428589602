/*
 * Sets a flag on the food summary repository when a matching deep link asks for self pickup.
 * Matching is delegated to DeepLinkMatcher keyed by TAG, and execute runs the base command first,
 * then checks the query in a coroutine on the main dispatcher.
 */
package com.elmedex.linemandeeplink.command.auto.food

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepository
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flags the food summary to auto-select Self-Pickup when the deep link
 * carries preferDelivery=selfPickup.
 */
class AutoFoodSaveSelfPickUpDeepLinkCommand(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val foodSummaryRepository: FoodSummaryRepository
) : BaseDeepLinkCommand() {

    companion object {
        val TAG = "AutoFoodSaveSelfPickUpDeepLinkCommand"
        const val QUERY_PREFER_DELIVERY = "preferDelivery"
        private const val KEY_SELF_PICKUP = "selfPickup"
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        CoroutineScope(dispatcherProvider.main()).launch {
            // A missing parameter becomes an empty string, so it can never equal KEY_SELF_PICKUP
            // and the flag is left alone.
            val preferDelivery = uri.getQueryParameter(QUERY_PREFER_DELIVERY).orEmpty()
            // The comparison is exact and case-sensitive, so selfpickup or SelfPickup does not set
            // the flag.
            if (preferDelivery == KEY_SELF_PICKUP) {
                // This command only ever sets the flag to true, so a later link without the
                // parameter does not clear it.
                foodSummaryRepository.autoSelectSelfPickupFromDeeplink = true
            }
        }
    }

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun tag(): String = TAG
}
