/*
 * Connects the sender and recipient form sections of a delivery-detail list to one listener and
 * keeps the latest form data they report. Each section is built on first access, and its click and
 * scroll callbacks go straight to the listener. Form changes pass through this class first: the
 * section's update replaces formData, and then the listener is called. Both sections write the
 * same formData, so whichever section reported last defines it.
 */
package com.linecorp.linemanth.android.service.messenger.feature.deliverydetail.presentation.cycler

import g71.ItemList
import l70.AddDeliveryListener
import o70.ConfirmBookingFormData
import o70.ConfirmBookingUiState
import qb0.BaseCycler

class MessengerAddDeliveryDetailCycler(
    listener: AddDeliveryListener
) : BaseCycler<ConfirmBookingUiState.Item>() {

    /**
     * The constructor's AddDeliveryListener is held here as this class's Listener, so it must
     * implement Listener for this assignment to compile.
     */
    private val listener: Listener = listener

    var uiState: ItemList<ConfirmBookingUiState.Item>? = null

    /**
     * Starts with both FormItem entries built from four nulls and the three remaining fields null.
     * Because the setter is private, only the section callbacks below can replace it.
     */
    var formData = ConfirmBookingFormData(
        ConfirmBookingFormData.FormItem(null, null, null, null),
        ConfirmBookingFormData.FormItem(null, null, null, null),
        null,
        null,
        null
    )
        private set

    private val senderSection: SenderSection by lazy {
        senderSection {
            onClickAddressSender = listener::onClickAddressSender
            onClickSenderEditIcon = listener::onClickSenderEditIcon
            onClickItemType = listener::onClickItemTypes
            onClickWeight = listener::onClickTotalWeight
            onInsuranceBubbleClick = listener::onInsuranceBubbleClick
            onClickAdditional = listener::onClickAdditional
            // formData is assigned before the listener is called, so reading formData inside
            // onFormDataChanged already gives the new value.
            onFormDataChanged = {
                formData = it.copy()
                listener.onFormDataChanged(formData)
            }
            onScrollTo = listener::onScrollTo
        }
    }

    /**
     * Uses the same item-type, weight, insurance, additional, form-change and scroll callbacks as
     * the sender section; only the address and edit-icon clicks differ.
     */
    private val recipientSection: RecipientSection by lazy {
        recipientSection {
            onClickAddressRecipient = listener::onClickAddressRecipient
            onClickRecipientEditIcon = listener::onClickRecipientEditIcon
            onClickItemType = listener::onClickItemTypes
            onClickWeight = listener::onClickTotalWeight
            onInsuranceBubbleClick = listener::onInsuranceBubbleClick
            onClickAdditional = listener::onClickAdditional
            onFormDataChanged = {
                formData = it.copy()
                listener.onFormDataChanged(formData)
            }
            onScrollTo = listener::onScrollTo
        }
    }

    interface Listener {
        fun onClickAddressSender()

        fun onClickSenderEditIcon()

        fun onClickAddressRecipient()

        fun onClickRecipientEditIcon()

        fun onClickItemTypes(selectedKey: String)

        fun onClickTotalWeight(selectedKey: String)

        fun onInsuranceBubbleClick(message: String)

        fun onClickAdditional()

        fun onFormDataChanged(formData: ConfirmBookingFormData)

        fun onScrollTo(position: Int)
    }
}
