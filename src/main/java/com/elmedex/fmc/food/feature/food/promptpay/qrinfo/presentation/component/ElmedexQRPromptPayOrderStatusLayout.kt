/*
 * Shows the order summary card on the PromptPay QR screen: a status badge, the restaurant name, an
 * optional total, an optional order-price and rider-tip breakdown, and an optional tip info
 * bubble. The init block inflates the layout, caches its views and wires the two tappable cards
 * once; the setters only swap the stored callbacks, so they may be called before or after binding.
 * setOrderStatus is the single render step: it toggles each optional section from the presence of
 * its model, then enables or greys out the tip controls according to isActiveComponent.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBadge
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import com.elmedex.fmc.databinding.ViewgroupElmedexQrPromptpayOrderStatusBinding

import com.elmedex.linemanshared.extensions.setOnViewClickListener as onAntiSpamClick
import imageext.load as loadImage

import uimodel.OrderStatusUiModel

class ElmedexQRPromptPayOrderStatusLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val restaurantNameText: ElmeDexText
    private val totalAmountText: ElmeDexText
    private val orderPriceText: ElmeDexText
    private val orderPriceAmountText: ElmeDexText
    private val tipRiderText: ElmeDexText
    private val tipRiderAmountText: ElmeDexText
    private val removeTipRiderImage: ImageView
    private val removeTipRiderAmountCard: MaterialCardView
    private val tipRiderInfoBubble: MaterialCardView
    private val tipRiderLeadingIcon: ImageView
    private val tipRiderTitleText: ElmeDexText
    private val tipRiderTrailingIcon: ImageView
    private val totalGroup: Group
    private val tipRiderGroup: Group
    private val statusBadge: ElmeDexBadge
    /**
     * Both callbacks are nullable; with null, a tap on the matching card does nothing.
     */
    private var removeTipRiderClickListener: (() -> Unit)? = null
    private var tipRiderClickListener: (() -> Unit)? = null

    init {
        val binding = ViewgroupElmedexQrPromptpayOrderStatusBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.viewgroup_elmedex_qr_promptpay_order_status, this, false)
                .also(::addView)
        )

        restaurantNameText = binding.tvRestaurantName
        totalAmountText = binding.tvTotalAmount
        orderPriceText = binding.tvOrderPrice
        orderPriceAmountText = binding.tvOrderPriceAmount
        tipRiderText = binding.tvTipRider
        tipRiderAmountText = binding.tvTipRiderAmount
        removeTipRiderImage = binding.imgRemoveTipRider
        removeTipRiderAmountCard = binding.crvRemoveTipRiderAmount
        tipRiderInfoBubble = binding.crvTipRiderInfoBubble
        tipRiderLeadingIcon = binding.imgTipRiderInfoBubbleLeadingIcon
        tipRiderTitleText = binding.tvTipRiderInfoBubbleTitle
        tipRiderTrailingIcon = binding.imgTipRiderInfoBubbleTrailingIcon
        totalGroup = binding.groupQrPromptPayOrderDetailTotal
        tipRiderGroup = binding.groupQrPromptPayOrderDetailTipRider
        statusBadge = binding.badgeViewStatus

        // The handlers read the fields at click time instead of capturing a listener, which is
        // what lets the setters below replace or clear them later.
        removeTipRiderAmountCard
            .onAntiSpamClick { _, _ ->
                removeTipRiderClickListener?.invoke()
            }

        tipRiderInfoBubble
            .onAntiSpamClick { _, _ ->
                tipRiderClickListener?.invoke()
            }
    }

    fun setOnRemoveTipRiderClickListener(listener: (() -> Unit)?) {
        this.removeTipRiderClickListener = listener
    }

    fun setOnTipRiderClickListener(listener: (() -> Unit)?) {
        this.tipRiderClickListener = listener
    }

    fun setOrderStatus(
        uiModel: OrderStatusUiModel
    ) {
        // A null badge model leaves the badge showing whatever the previous call set.
        uiModel.orderStatusBadgeUiModel?.let {
            statusBadge.setBadgeBackgroundColor(ElmeDexColor.fromHex(it.backgroundColor))
            statusBadge.setBadgeIcon(it.iconDrawable)
            statusBadge.setBadgeText(it.text)
            statusBadge.setBadgeTextColor(ElmeDexColor.fromHex(it.textColor))
        }

        restaurantNameText.text = uiModel.restaurantName
        // Shows the view only when the condition holds and fills it in that case
        totalGroup.isVisible = !uiModel.paymentAmount.isNullOrEmpty()
        if (totalGroup.isVisible) {
            totalAmountText.text = uiModel.paymentAmount
        }
        // The tip group covers the order-price and tip rows; when tipRiderUiModel is null the
        // group is hidden and both amount texts keep their earlier values.
        tipRiderGroup.isVisible = uiModel.tipRiderUiModel != null
        if (tipRiderGroup.isVisible) {
            orderPriceAmountText.text = uiModel.tipRiderUiModel?.orderPriceAmount
            tipRiderAmountText.text = uiModel.tipRiderUiModel?.tipRiderAmount
        }
        // Visibility is read back right after it is set, so the fill below runs exactly when
        // tipRiderInfoUiModel is non-null; it loads the leading and trailing icons and sets the
        // bubble title from that model.
        tipRiderInfoBubble.isVisible = uiModel.tipRiderInfoUiModel != null
        if (tipRiderInfoBubble.isVisible) {
            tipRiderLeadingIcon.loadImage(uiModel.tipRiderInfoUiModel?.infoIconTipBefore, 0)
            tipRiderTitleText.text = uiModel.tipRiderInfoUiModel?.infoTitle
            tipRiderTrailingIcon.loadImage(uiModel.tipRiderInfoUiModel?.infoIconTipAfter, 0)
        }
        // Both tappable cards take their enabled state from isActiveComponent, and the branch
        // below restyles the tip rows to match.
        removeTipRiderAmountCard.isEnabled = uiModel.isActiveComponent
        tipRiderInfoBubble.isEnabled = uiModel.isActiveComponent
        // Example: isActiveComponent = true gives Gray600 for the price and tip labels, their
        // amounts and the remove-icon tint, plus Gray700 for the bubble title; false uses Gray200
        // for all of them.
        if (uiModel.isActiveComponent) {
            val defaultTextColor = ElmeDexColor.Gray600
            orderPriceText.setTextColorValue(defaultTextColor)
            orderPriceAmountText.setTextColorValue(defaultTextColor)
            tipRiderText.setTextColorValue(defaultTextColor)
            tipRiderAmountText.setTextColorValue(defaultTextColor)
            ImageViewCompat.setImageTintList(removeTipRiderImage, ColorStateList.valueOf(defaultTextColor.toColorInt()))
            // Clearing the foreground removes any overlay left by an earlier inactive render,
            // since the same views are reused across calls.
            tipRiderLeadingIcon.setForeground(null)
            tipRiderTitleText.setTextColorValue(ElmeDexColor.Gray700)
            tipRiderTrailingIcon.setForeground(null)
        } else {
            val disableTextColor = ElmeDexColor.Gray200
            orderPriceText.setTextColorValue(disableTextColor)
            orderPriceAmountText.setTextColorValue(disableTextColor)
            tipRiderText.setTextColorValue(disableTextColor)
            tipRiderAmountText.setTextColorValue(disableTextColor)
            ImageViewCompat.setImageTintList(removeTipRiderImage, ColorStateList.valueOf(disableTextColor.toColorInt()))
            // Translucent overlay that dims the icons while inactive
            tipRiderLeadingIcon.setForeground(ContextCompat.getDrawable(context, R.color.color_80ffffff))
            tipRiderTitleText.setTextColorValue(disableTextColor)
            tipRiderTrailingIcon.setForeground(ContextCompat.getDrawable(context, R.color.color_80ffffff))
        }
    }

}
