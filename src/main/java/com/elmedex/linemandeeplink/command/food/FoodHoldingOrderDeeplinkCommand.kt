/*
 * Opens a held food order from a deep link. The order id comes from the link path, and the order's
 * holding status is fetched on the IO dispatcher. A successful fetch opens the holding-order
 * screen, while a failure or a missing id opens the default screen. With no back stack, the
 * default screen starts as a fresh task; with a stack, the inherited flags field is set to
 * clear-top.
 */
package com.elmedex.linemandeeplink.command.food

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import usecase.GetHoldingOrderStatusUseCase

import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FoodHoldingOrderDeeplinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getHoldingOrderStatusUseCase: GetHoldingOrderStatusUseCase
) : BaseDeepLinkCommand() {

    companion object {
        /**
         * This one key is passed to the matcher and returned by tag().
         */
        val TAG = "FoodHoldingOrderDeeplinkCommand"
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        val pathSegments = uri.pathSegments
        // The id is the fourth path segment. For a path /a/b/c/123 the segments are [a, b, c,
        // 123], so orderId is "123". Fewer than four segments give null.
        val orderId = pathSegments?.getOrNull(3)
        if (orderId.isNullOrEmpty()) {
            // fallback
            val intent = navigationBuilder.buildDefaultIntent()
            activity?.startActivity(intent)
            // Returning here keeps an empty id from reaching the use case.
            return
        }
        CoroutineScope(dispatcherProvider.io()).launch {
            // On success, the screen gets the fetched info, the token and the payment method id.
            // That id is null when the info has no payment info.
            getHoldingOrderStatusUseCase.getHoldingOrderStatus(orderId)
                .fold(
                    null,
                    onSuccess = {
                        val intent = navigationBuilder.buildHoldingOrderActivity(
                            context = context,
                            orderId = orderId,
                            holdingOrderInfo = it.holdingOrderInfo(),
                            isHoldingOrder = true,
                            token = it.token(),
                            isLocked = false,
                            paymentMethodId = it.holdingOrderInfo().paymentInfo()?.methodId(),
                        )
                        activity?.startActivity(intent)
                    },
                    onError = {
                        val intent = navigationBuilder.buildDefaultIntent()
                        activity?.startActivity(intent)
                    }
                )
        }

    }

    override fun matches(uri: Uri): Boolean {
        // Delegates to the shared matcher, keyed by TAG.
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        val intents = ArrayList<Intent>()
        intents.add(navigationBuilder.buildDefaultIntent())
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
        }
        val intentArray = intents.toTypedArray()
        // Start the intents as a fresh task stack
        intentArray[0] = Intent(intentArray[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        ContextCompat.startActivities(context, intentArray, null)
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // Clear-top brings an existing instance of the target forward and drops the activities
        // above it.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    override fun tag(): String {
        return TAG
    }

}
