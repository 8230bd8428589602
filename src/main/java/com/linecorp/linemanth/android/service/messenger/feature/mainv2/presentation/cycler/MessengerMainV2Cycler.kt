/*
 * Holds the list state and the callback contract for the messenger main screen list. The
 * MainV2Listener passed in is stored as this class's Listener, so it must implement that
 * interface. The lifecycle owner and tracker are kept for as long as the cycler lives.
 */
package com.linecorp.linemanth.android.service.messenger.feature.mainv2.presentation.cycler

import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import qb0.BaseCycler
import t60.Tracker
import t70.MainV2Item
import t70.MainV2Listener
import g71.ItemList

class MessengerMainV2Cycler(
    private val lifecycleOwner: LifecycleOwner,
    listener: MainV2Listener,
    private val tracker: Tracker
) : BaseCycler<MainV2Item>(), KoinComponent {

    private val listener: Listener = listener

    /**
     * Stays null until a caller assigns a list; nothing in this class sets it.
     */
    var uiState: ItemList<MainV2Item>? = null

    interface Listener {
        fun onSwitchClickListener()

        fun onSenderClickListener()

        fun onRecipientClickListener()

        fun onBannerClick(promotionId: String, promotionTitle: String)

        fun onRoundTripToggle(isRoundTrip: Boolean)

        fun onAdditionalSectionClick()

        fun onPackageClickListener(packageId: String, packageTitle: String)

        fun onApplyCouponClickListener(couponId: String, couponTitle: String)

        fun onRemoveCouponClickListener(couponId: String)

        fun onAdditionalInfoClick()

        fun onPinByOtherClick(pinId: String)
    }
}
