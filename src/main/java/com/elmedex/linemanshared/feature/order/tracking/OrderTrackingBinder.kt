/*
 * Binds order-tracking state onto the tracking screen's views: the status overlay with its loading
 * image and action button, the restaurant and driver contact card, the order info block with its
 * route and direction button, the map bubbles and the toolbar. Each bind method keeps no state of
 * its own and takes a state that may be null, where null hides or clears what that method drives.
 * Clicks are not handled here; they are wrapped in listener objects that carry the caller's
 * callback, so the screen decides what a tap does.
 */
package com.elmedex.linemanshared.feature.order.tracking

import android.view.View
import android.widget.ImageView

import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.feature.order.tracking.state.OrderTrackingState

import bubble.BubbleController
import bubble.BubbleData

import click.ClickListenerAdapter

import color.ColorConverter

import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingContactView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingInfoView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingOverlayView

import component.ButtonComponentBinder

import direction.DirectionClickAction

import listener.ViewClickListener

import menu.MenuClickListener

import ordertracking.ContactInfo
import ordertracking.OrderInfo
import ordertracking.OverlayButtonAction
import ordertracking.ToolbarInfo

object OrderTrackingBinder {

    /**
     * Switches between the loading image and the overlay: a null state or a NONE tracking state
     * shows the loading image, and any other state fills the overlay and drives its button.
     */
    fun bindOverlay(
        loadingView: ImageView,
        view: OrderTrackingOverlayView,
        ratingView: ElmedexOrderRatingView,
        state: OrderTrackingOverlay?,
        service: Service,
        listener: ((ButtonComponent?) -> Unit)?
    ) {
        when {
            state == null ||
                state.trackingState == OrderTrackingState.NONE -> {
                ratingView.gone()
                view.gone()

                // The overlay's animation is stopped whenever the overlay is hidden in favour of
                // the loading image.
                view.stopAnimation()
                loadingView.show()
            }

            else -> {
                // ratingView is only ever hidden by this method; this branch leaves its visibility
                // as it was.
                loadingView.gone()
                view.show()
                view.setTitle(state.title)
                view.setMessage(state.message)
                view.updateState(state.trackingState, service)

                // The action wraps both the listener and the whole state, and it is built even
                // when there is no button to attach it to.
                val onClick = OverlayButtonAction(listener, state)
                val buttonComponent = state.button
                if (buttonComponent != null) {
                    view.binding.overlayButton.run {
                        this.show()
                        text = buttonComponent.text
                        setOnClickListener(ClickListenerAdapter(onClick, 6))
                    }
                } else {
                    view.binding.overlayButton.gone()
                }
            }
        }
    }

    /**
     * Fills the contact card from the restaurant and driver parts of the state. The restaurant
     * section shows only when its isVisible is true, the driver section whenever a driver is
     * present, and each phone or chat control only when its field is non-null.
     */
    fun bindContact(
        view: OrderTrackingContactView,
        state: ContactInfo?,
        unreadCount: Int?,
        callback: ContactCallBack
    ) {
        val restaurant = state?.restaurant
        if (restaurant?.isVisible == true) {
            view.show()
            view.binding.contactContainer.show()
            view.binding.restaurantSection.setVisibility(View.VISIBLE)
            view.setRestaurantImageUrl(restaurant.imageUrl)
            view.setRestaurantName(restaurant.name)
            view.setRestaurantDescription(restaurant.description)

            if (restaurant.phoneNumber != null) {
                view.binding.restaurantPhoneView.show()
                view.setOnClickRestaurantPhone { callback.onClickCallPhoneRestaurant() }
            } else {
                // A restaurant without a phone number hides contactContainer; a driver
                // bound afterwards shows it again.
                view.binding.contactContainer.gone()
                view.binding.restaurantPhoneView.gone()
            }
        } else {
            view.binding.contactContainer.gone()
            view.binding.restaurantSection.setVisibility(View.GONE)
        }

        // This block always sets contactContainer last, so its final visibility follows driver
        // presence alone: with no driver it ends hidden even when the restaurant block showed it.
        val driver = state?.driver
        if (driver != null) {
            view.show()
            view.binding.contactContainer.show()
            view.binding.driverSection.setVisibility(View.VISIBLE)
            view.setDriverImageUrl(driver.imageUrl)
            view.setDriverName(driver.name)
            view.setDriverDescription(driver.description)

            view.binding.driverPhoneView.run {
                if (driver.phoneNumber != null) {
                    this.show()
                    view.setOnClickDriverPhone { callback.onClickCallPhoneDriver() }
                } else {
                    this.gone()
                }
            }

            view.binding.driverChatView.run {
                if (driver.chat != null) {
                    this.show()
                    view.setOnClickDriverChat { callback.onClickChat() }
                } else {
                    this.gone()
                }
            }

            // With a null unreadCount the chat badge keeps whatever an earlier bind set; zero or
            // negative counts hide the badge.
            unreadCount?.let {
                if (it > 0) {
                    view.binding.chatBadge.show()
                } else {
                    view.binding.chatBadge.gone()
                }
            }
        } else {
            view.binding.contactContainer.gone()
            view.binding.driverSection.setVisibility(View.GONE)
        }

        // The whole view is hidden only for a null state; a non-null state with no visible
        // restaurant and no driver leaves the view itself untouched.
        if (state == null) {
            view.gone()
        }
    }

    /**
     * Shows the info block for a non-null state. The route row appears when origin or destination
     * is set, and the direction button appears only inside that row, when directionButton is
     * non-null.
     */
    fun bindInfo(
        view: OrderTrackingInfoView,
        state: OrderInfo?,
        callback: (ButtonComponent?) -> Unit
    ) {
        if (state == null) {
            view.gone()

        } else {
            view.run {
                this.show()
                setTitle(state.title)
                setStatus(state.status)
                setPrice(state.price)
                setDeliveryTime(state.deliveryTime)

                (state.origin to state.destination to {
                    callback(state.directionButton)
                }).let { infoToOnClickDirection ->
                    if (state.origin == null && state.destination == null) {
                        binding.ordertrackinglocationviewOrderTrackingInfo.gone()
                    } else {
                        binding.ordertrackinglocationviewOrderTrackingInfo.run {
                            this.show()
                            setOrigin(infoToOnClickDirection.first.first)
                            setDestination(infoToOnClickDirection.first.second)

                            // DirectionClickAction wraps the lambda that passes
                            // state.directionButton to the callback; this@run below refers to this
                            // action, because it is the innermost run.
                            DirectionClickAction(infoToOnClickDirection.second).run {
                                val directionButton = state.directionButton
                                if (directionButton == null) {
                                    binding.buttonFoodOrderTrackingLocationDirection.gone()
                                } else {
                                    binding.buttonFoodOrderTrackingLocationDirection.apply {
                                        this.show()
                                        ButtonComponentBinder.bind(this, directionButton)
                                        setOnClickListener(ViewClickListener(1, this@run))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes up to three bubbles to the controller. For MESSENGER, primary and secondary bubbles
     * go to the messenger setters, and for every other service to the plain ones; the common
     * bubble uses one setter for all services. With a null controller every call is skipped.
     */
    fun bindBubbles(
        eventCallbacks: BubbleController?,
        state: OrderTrackingBubbles?,
        service: Service
    ) = when {
        state == null -> {
            when (service) {
                Service.MESSENGER -> {
                    eventCallbacks?.setMessengerPrimaryBubble(null)
                    eventCallbacks?.setMessengerSecondaryBubble(null)
                }

                else -> {
                    eventCallbacks?.setPrimaryBubble(null)
                    eventCallbacks?.setSecondaryBubble(null)
                }
            }
            eventCallbacks?.setCommonBubble(null)
        }

        else -> {
            // A present bubble becomes BubbleData of its title and subtitle, and an absent one is
            // cleared with null, so a bubble from an earlier bind does not linger.
            state.primaryBubble?.let {
                when (service) {
                    Service.MESSENGER -> eventCallbacks?.setMessengerPrimaryBubble(BubbleData(it.title, it.subtitle))
                    else -> eventCallbacks?.setPrimaryBubble(BubbleData(it.title, it.subtitle))
                }
            } ?: run {
                when (service) {
                    Service.MESSENGER -> eventCallbacks?.setMessengerPrimaryBubble(null)
                    else -> eventCallbacks?.setPrimaryBubble(null)
                }
            }

            state.secondaryBubble?.let {
                when (service) {
                    Service.MESSENGER -> eventCallbacks?.setMessengerSecondaryBubble(BubbleData(it.title, it.subtitle))
                    else -> eventCallbacks?.setSecondaryBubble(BubbleData(it.title, it.subtitle))
                }
            } ?: run {
                when (service) {
                    Service.MESSENGER -> eventCallbacks?.setMessengerSecondaryBubble(null)
                    else -> eventCallbacks?.setSecondaryBubble(null)
                }
            }

            state.commonBubble?.let {
                eventCallbacks?.setCommonBubble(BubbleData(it.title, it.subtitle))
            } ?: run {
                eventCallbacks?.setCommonBubble(null)
            }
        }
    }

    /**
     * Sets the title and text menu from the state and always installs the menu click listener,
     * even when the state is null.
     */
    fun bindToolbar(
        toolbar: ElmedexToolbar,
        state: ToolbarInfo?,
        listener: (ButtonComponent?) -> Unit
    ) {
        toolbar.setTitle(state?.title)
        val menuButton = state?.menuButton
        // The default style is written into the state's own menuButton, so a later bind of the
        // same state finds it already set and skips this step.
        if (menuButton != null // menu is presented
            && menuButton.textStyle == null // menu has no text style yet
        ) {
            menuButton.textStyle = ButtonComponent.TextStyle(
                textColor = ColorConverter.toColor(LineManColor.Grey700.colorInt),
                textSize = 14,
                fontWeight = TextComponent.FontWeight.MEDIUM
            )
        }
        toolbar.setPrimaryTextMenu(state?.menuButton?.toTextComponent())
        toolbar.btnPrimaryTextMenu.setOnClickListener(MenuClickListener(listener, 1, state))
    }

    /**
     * Receives taps from the contact card; bindContact wires each method only when the matching
     * phone number or chat is present.
     */
    interface ContactCallBack {
        fun onClickCallPhoneRestaurant()
        fun onClickCallPhoneDriver()
        fun onClickChat()
    }
}
