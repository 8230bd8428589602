/*
 * Declares every tap and toggle that the food summary's rows can raise. The callbacks cover
 * coupons, menu items and group menus, contact and address, payment, delivery type and mode, LINE
 * points, mobile banking notices and multiple pickup. A single implementer receives all of them,
 * so adding a method here forces every implementer to handle it. Most callbacks take no arguments;
 * the others pass the row's UI model or the analytics values the handler needs.
 */
package com.elmedex.fmc.food.feature.food.summary.data.util

import android.view.View
import android.view.ViewGroup
import com.linecorp.linemanth.android.base.data.model.analytics.SharedTSParams
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTargetType
import deliverymode.DeliveryModeInfo
import deliverytype.DeliveryType
import summaryuimodel.FoodSummaryUiModel

/** What the rows of the food summary report back to their screen. */
interface FoodSummaryListener {
    fun onClickDeleteCoupon()
    fun onClickApplyCoupon()
    fun onClickCouponDetail()
    /**
     * The adapter position identifies the tapped row. The delete action type and isRemoveAllCart
     * are passed on with it for the handler.
     */
    fun onClickDeleteMenuItem(adapterPosition: Int, clickTargetAction: SharedTSParams.DeleteActionType, isRemoveAllCart: Boolean)
    fun onClickEditMenuItem(generateMenuItemId: String)
    fun onClickEditContactInfo()
    /**
     * Both address callbacks pass the row's DeliveryAddress model, so the handler does not have to
     * look it up again.
     */
    fun onClickEditAddress(uiModel: FoodSummaryUiModel.DeliveryAddress)
    fun onClickTotalPriceDetail()
    fun onClickDeliveryInfo(uiModel: FoodSummaryUiModel.DeliveryAddress)
    fun onClickSelectPayment()
    /**
     * Both delivery-type callbacks pass the type in effect before the tap, so the handler can
     * compare it with the chosen one.
     */
    fun onClickPickUp(oldDeliveryType: DeliveryType)
    fun onClickDelivery(oldDeliveryType: DeliveryType)
    fun onClickAddMenu()
    fun onClickEditGroupMenuItem(uiModel: FoodSummaryUiModel.GroupMenuItemHeader)
    fun onToggleExpandGroupMenuItem(uiModel: FoodSummaryUiModel.GroupMenuItem)
    fun onClickContactless()
    fun onClickIntroBanner()
    fun onClickEco()
    fun onClickFoodSuggestion(index: Int)
    fun onClickAddressBookOverlay()
    fun onClickLinePointUseNowTopBanner()
    fun onClickLinePointCloseTopBanner()
    fun onClickMobileBankingCreditBalanceNotice()
    fun onClickMobileBankingElmedexCreditNotice(tooltip: FoodSummaryUiModel.MobileBankingNotice.Tooltip)
    fun onClickMobileBankingSuggestionNotice()
    fun onClickQRPromptPaySuggestion()
    /**
     * orderNumber is nullable, so handlers must accept a tap without an order number; the
     * bottom-sheet variant below has the same signature.
     */
    fun onClickMultiplePickupDisplayToast(name: String, clickSection: TSClickTarget, clickTarget: TSClickTarget, orderNumber: Int?)
    fun onClickMultiplePickupDisplayBottomSheet(name: String, clickSection: TSClickTarget, clickTarget: TSClickTarget, orderNumber: Int?)
    fun onClickClaimMultiplePickup(clickTargetName: String, clickTargetType: TSClickTargetType, isAdded: Boolean)
    fun onClickMultiplePickupDisplayHowToOrder(clickSection: TSClickTarget, showExample: Boolean)
    /**
     * Either lead time can be null, and both arrive as strings rather than numbers.
     */
    fun onClickDeliveryMode(leadTimeMin: String?, leadTimeMax: String?)
    fun onClickDeliveryModeInfo(deliveryOptions: List<DeliveryModeInfo.Option>)
    /**
     * Passes the anchor view and its parent so the handler can place the tooltip relative to them.
     */
    fun onShowDeliveryOptionTooltips(anchor: View, parent: ViewGroup)
}
