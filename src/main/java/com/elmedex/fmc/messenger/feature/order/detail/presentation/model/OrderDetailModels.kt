package com.elmedex.fmc.messenger.feature.order.detail.presentation.model

import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems.PriceItem
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** The sections of the courier order detail screen, each as the screen shows it. */
class PageModel(val title: String?, val menu: MenuItemModel?)

class OrderNoModel(val title: TextComponent?, val orderNo: TextComponent?)

class OrderStatusModel(val title: TextComponent?, val message: TextComponent?)

/** The kind of order, when it was placed, and its review button (null: no review to give). */
class OrderInfoModel(val title: TextComponent?, val expectedTime: TextComponent?, val review: ButtonComponent?)

/** A stop of the order: pick-up or drop-off, who and where. */
class AddressModel(val label: String, val name: String?, val addressName: String?)

class AddressesModel(val addresses: List<AddressModel>?)

class NoteToDriverModel(val title: TextComponent?, val detail: TextComponent?)

class RoundTripModel(val title: TextComponent?)

class PayByModel(val title: TextComponent?, val desc: TextComponent?)

class PaymentModel(val title: TextComponent?, val logoUrl: String?, val description: TextComponent?)

/** The price lines; a line with info opens the price breakdown. */
class PriceSummaryModel(val priceDetail: List<PriceItem>?)

/** The bottom button: cancel, contact or re-order, by its action. */
class CancelButtonModel(val cancelButton: ButtonComponent?)

/** The price breakdown sheet: its header, lines and buttons. */
class BottomSheetModel(val header: String?, val priceBreakdownList: List<PriceItem>?, val positive: String?, val negative: String?)
