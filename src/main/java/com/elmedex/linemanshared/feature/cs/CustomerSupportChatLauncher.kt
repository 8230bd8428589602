/*
 * Defines a suspending entry point that opens customer support chat from a FragmentActivity, and
 * the set of destinations telling it where the request started. Every destination carries a
 * Service and an optional order id through the base constructor. Subclasses add a chat tag, a
 * support contact or an auto message. The home and list variants offer a shared `instance` with no
 * order id.
 */
package com.elmedex.linemanshared.feature.cs

import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import customersupport.CustomerSupportContact

interface CustomerSupportChatLauncher {

    /**
     * Being suspend, this can only be called from a coroutine or another suspend function.
     */
    suspend fun launch(activity: FragmentActivity, source: Destination)

    /**
     * Abstract rather than sealed, so any code may subclass it, and a `when` over a Destination
     * needs an else branch.
     */
    abstract class Destination(
        open val service: Service,
        open val orderId: String?,
    ) {
        // The constructor still takes any service and order id, so `instance` is only the preset
        // value, not the only possible one.
        class MessengerHome(service: Service, orderId: String?) : Destination(service, orderId) {
            companion object {
                @JvmField
                val instance = MessengerHome(Service.MESSENGER, null)
            }
        }

        class MartHome(service: Service, orderId: String?) : Destination(service, orderId) {
            companion object {
                @JvmField
                val instance = MartHome(Service.MART, null)
            }
        }

        class FoodHome(service: Service, orderId: String?) : Destination(service, orderId) {
            companion object {
                @JvmField
                val instance = FoodHome(Service.FOOD, null)
            }
        }

        // Overriding with a non-null String makes an order id required here, while the service
        // stays fixed to TRANSPORTATION.
        data class TransportationOngoing(override val orderId: String) : Destination(Service.TRANSPORTATION, orderId)

        // chatTag defaults to null, so callers can build this with just the order id.
        data class TransportationDetailContactUs(
            override val orderId: String,
            val chatTag: String? = null,
        ) : Destination(Service.TRANSPORTATION, orderId)

        data class TransportationSummary(override val orderId: String) : Destination(Service.TRANSPORTATION, orderId)

        data class MartOrderDetailCancelWithContinueToChat(
            override val orderId: String?,
            val chatTag: String?,
            val customerSupport: CustomerSupportContact?,
        ) : Destination(Service.MART, orderId)

        data class MartOrderDetailCancel(
            override val orderId: String?,
            val chatTag: String?,
            val customerSupport: CustomerSupportContact?,
        ) : Destination(Service.MART, orderId)
        data class MartOrderDetailContactUs(
            override val orderId: String?,
            val chatTag: String?,
            val customerSupport: CustomerSupportContact?,
        ) : Destination(Service.MART, orderId)

        data class MessengerOrderDetailCancelWithContinueToChat(
            override val orderId: String?,
            val chatTag: String?,
        ) : Destination(Service.MESSENGER, orderId)

        // Unlike the continue-to-chat variant above, cancel and contact-us here require a non-null
        // order id.
        data class MessengerOrderDetailCancel(
            override val orderId: String,
            val chatTag: String?,
        ) : Destination(Service.MESSENGER, orderId)
        data class MessengerOrderDetailContactUs(
            override val orderId: String,
            val chatTag: String?,
        ) : Destination(Service.MESSENGER, orderId)

        data class TaxiTripDetail(override val orderId: String) : Destination(Service.TAXI, orderId)
        // No order applies, so null is passed as the order id, and the text travels in
        // autoMessage.
        data class TaxiMenu(val autoMessage: String) : Destination(Service.TAXI, null)

        data class FoodOrderDetailCancelWithContinueToChat(
            override val orderId: String?,
            val chatTag: String?,
            val customerSupport: CustomerSupportContact?,
        ) : Destination(Service.FOOD, orderId)

        data class FoodOrderDetailContactUs(
            override val orderId: String?,
            val chatTag: String?,
            val customerSupport: CustomerSupportContact?,
        ) : Destination(Service.FOOD, orderId)

        class FoodOrderList(service: Service, orderId: String?) : Destination(service, orderId) {
            companion object {
                @JvmField
                val instance = FoodOrderList(Service.FOOD, null)
            }
        }

        // The only data subclass whose caller picks the service as well as the order id.
        data class CustomerSupportDeepLink(
            override val service: Service,
            override val orderId: String?,
        ) : Destination(service, orderId)

        data class FoodQRPromptPayHelpCenter(
            override val orderId: String?,
        ) : Destination(Service.FOOD, orderId)
    }
}
