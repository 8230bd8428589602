/*
 * Declares the cycler behind the confirm-booking list. It keeps the current form state, two sender
 * and recipient editors that are built on first use, and the callbacks raised by list rows. Taps
 * go out through Listener one action at a time, while form edits are reported as a whole form
 * through onFormDataChanged. Companion extensions style ElmeDexText views from a color string and
 * a font-weight type.
 */
package com.linecorp.linemanth.android.service.messenger.feature.confirmbooking.presentation.cycler

import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.foundation.Typography
import confirmbookingpage.ConfirmBookingCallbacks
import confirmbookingdata.ConfirmBookingDataProvider
import recycler.ItemList
import colors.ColorParser
import confirmbookingmodel.ConfirmBookingModel
import fontweight.FontWeightType
import confirmbookingform.ConfirmBookingFormData
import cycler.BaseCycler

class MessengerConfirmBookingCycler(
    deps: ConfirmBookingCallbacks,
    private val dataProvider: ConfirmBookingDataProvider
) : BaseCycler<ConfirmBookingModel.ConfirmBookingItem>() {

    /**
     * The constructor's callbacks double as the Listener, which compiles only because
     * ConfirmBookingCallbacks is a subtype of Listener.
     */
    private val listener: Listener = deps

    /**
     * This is lateinit: it must be assigned before any read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemList<ConfirmBookingModel.ConfirmBookingItem>

    /**
     * Starts with blank sender and recipient contacts and the three remaining fields null, so a
     * form exists before the user enters anything.
     */
    var formData: ConfirmBookingFormData = ConfirmBookingFormData(
        ConfirmBookingFormData.Contact(null, null, null, null),
        ConfirmBookingFormData.Contact(null, null, null, null),
        null,
        null,
        null
    )

    /**
     * Because the property is lazy, the provider is built on first access, after construction, so
     * it never receives a half-initialised cycler.
     */
    private val senderEditor by lazy {
        SenderEditorProvider(
            cycler = this
        )
    }

    private val recipientEditor by lazy {
        RecipientEditorProvider(
            cycler = this
        )
    }

    interface Listener {
        fun onClickSenderEditIcon()
        fun onClickRecipientEditIcon()
        fun onClickCouponDetail()
        fun onClickAddressSender()
        fun onClickAddressRecipient()
        fun onClickPriceDetailTotal()
        fun onClickApplyCoupon(couponCode: String)
        fun onClickDeleteCoupon()
        fun onClickTermAndCondition(termAndCondition: String)
        fun onClickTotalWeight(weight: String, weightUnit: String)
        fun onClickAdditional()
        fun onScrollTo(position: Int)
        fun onClickItemTypes(
            itemType: String,
            itemTypeValue: String
        )
        fun onClickPayBy(payBy: String)
        fun onClickPaymentMethod(paymentMethod: String)
        fun onRoundTripToggle(isRoundTrip: Boolean)
        /**
         * Takes the full form rather than a single changed field, so the receiver can replace its
         * copy wholesale.
         */
        fun onFormDataChanged(formData: ConfirmBookingFormData)
    }

    companion object {
        fun ElmeDexText.applyTextColor(cycler: MessengerConfirmBookingCycler, color: String?) {
            // A null or empty color returns early and leaves the view's current text color as it
            // was.
            if (color.isNullOrEmpty()) return
            // Falls back to opaque black when the color string cannot be parsed
            val hexColor =
                ColorParser.parseColor(0xFF000000.toInt(), color)
            setTextColor(hexColor)
        }

        fun ElmeDexText.applyTextWeight(cycler: MessengerConfirmBookingCycler, fontWeight: FontWeightType?) {
            // Only BOLD and MEDIUM change the weight. Any other value, null included, leaves the
            // view's weight untouched.
            when (fontWeight) {
                FontWeightType.BOLD -> setTextWeightValue(Typography.TextWeight.Bold.value)
                FontWeightType.MEDIUM -> setTextWeightValue(Typography.TextWeight.Medium.value)
                else -> Unit
            }
        }
    }
}
