/*
 * Shows a QR payment card that switches between three states of a sealed UI model: a drawn QR
 * bitmap with an optional amount and expiry row on Success, or a placeholder image plus a failed
 * or expired panel with a regenerate button. The init block inflates and binds the views once. It
 * also wires the long click and both regenerate buttons to nullable callback properties, so
 * callbacks can be assigned at any time before a tap. setQRPromptPayInfo first fills the views for
 * the given state. It then sets the visibility shared by all states (logo, expiry row and the two
 * panels) from the state type.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.elmedex.fmc.databinding.ViewgroupElmedexQrPromptpayPaymentBinding
import qrcode.QrBitmapEncoder
import qrmodel.QrPromptPayUiModel

class ElmedexQRPromptPayPaymentLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val qrCodeContainer: MaterialCardView
    private val promptPayInfoContainer: ConstraintLayout
    private val qrCodeImage: ImageView
    private val centerLogoImage: ImageView
    private val amountText: ElmeDexText
    private val expiredDateText: ElmeDexText
    private val totalAmountContainer: LinearLayout
    private val expiredDateContainer: LinearLayout
    private val loadingContainer: LinearLayout
    private val failedContainer: LinearLayout
    private val failedTitleText: ElmeDexText
    private val failedRegenerateButton: ElmeDexButton
    private val expiredContainer: LinearLayout
    private val expiredIcon: AppCompatImageView
    private val expiredTitleText: ElmeDexText
    private val expiredRegenerateButton: ElmeDexButton

    var onRegenerateFailedQRCode: ((String?) -> Unit)? = null
    var onRegenerateExpiredQRCode: ((String?) -> Unit)? = null
    var onQRPromptPayLongClick: (() -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this view and bind receives that root.
        val view = LayoutInflater.from(context).inflate(
            R.layout.viewgroup_elmedex_qr_promptpay_payment,
            this,
            false,
        )
        addView(view)
        val binding = ViewgroupElmedexQrPromptpayPaymentBinding.bind(view)
        qrCodeContainer = binding.containerQRCode
        promptPayInfoContainer = binding.containerQRPromptPayInfo
        qrCodeImage = binding.imgQRCode
        centerLogoImage = binding.imgCenterLogo
        amountText = binding.tvQRAmount
        expiredDateText = binding.tvExpiredDate
        totalAmountContainer = binding.layoutTotalAmountContainer
        expiredDateContainer = binding.containerExpiredDate
        loadingContainer = binding.layoutQRCodeLoadingContainer
        failedContainer = binding.layoutGenerateQRCodeFailedContainer
        failedTitleText = binding.tvGenerateQRCodeFailedTitle
        failedRegenerateButton = binding.btnGenerateQRCodeFailedRegenerate
        expiredContainer = binding.layoutQRCodeExpiredContainer
        expiredIcon = binding.ivQRCodeExpired
        expiredTitleText = binding.tvQRCodeExpiredTitle
        expiredRegenerateButton = binding.btnQRCodeExpiredRegenerate

        // Each listener reads its callback property at click time, so a callback assigned later,
        // by setter or directly, is still used; returning true consumes the long click.
        qrCodeContainer.setOnLongClickListener { onQRPromptPayLongClick?.invoke(); true }
        // The regenerate callbacks receive the panel's current title text, or null when that text
        // is null.
        failedRegenerateButton.setOnClickListener { onRegenerateFailedQRCode?.invoke(failedTitleText.text?.toString()) }
        expiredRegenerateButton.setOnClickListener { onRegenerateExpiredQRCode?.invoke(expiredTitleText.text?.toString()) }
    }

    /**
     * The setters only assign the public callback properties; assigning a property directly has
     * the same effect.
     */
    fun setOnQRPromptPayLongClickListener(listener: (() -> Unit)?) {
        onQRPromptPayLongClick = listener
    }

    fun setOnRegenerateExpiredQRCodeListener(listener: ((String?) -> Unit)?) {
        onRegenerateExpiredQRCode = listener
    }

    fun setOnRegenerateQRCodeGenerateFailedListener(listener: ((String?) -> Unit)?) {
        onRegenerateFailedQRCode = listener
    }

    fun setQRPromptPayInfo(uiModel: QrPromptPayUiModel) {
        when (uiModel) {
            is QrPromptPayUiModel.Success -> {
                // The QR data is encoded here on every Success call, and the encoder's result is
                // cast to Bitmap before display.
                val bitmap = QrBitmapEncoder(
                    qrData = uiModel.qrData,
                ).encode().bitmap as Bitmap
                qrCodeImage.setImageBitmap(bitmap)
                // Rows are shown only for non-null, non-empty strings, and their text is written
                // only when shown, so an amount of "" hides the row and leaves its old text in
                // place.
                totalAmountContainer.isVisible = !uiModel.amount.isNullOrEmpty()
                if (totalAmountContainer.isVisible) amountText.text = uiModel.amount
                expiredDateContainer.isVisible = !uiModel.expiredDate.isNullOrEmpty()
                if (expiredDateContainer.isVisible) expiredDateText.text = uiModel.expiredDate
                // Reattaches the long-click listener that Failed and Expired remove, so long press
                // works again after returning to Success.
                qrCodeContainer.setOnLongClickListener { onQRPromptPayLongClick?.invoke(); true }
            }
            is QrPromptPayUiModel.Failed -> {
                qrCodeImage.setImageResource(R.drawable.qr_promptpay_placeholder)
                failedTitleText.text = uiModel.title
                failedRegenerateButton.leadingIcon = uiModel.button.leadingIcon
                failedRegenerateButton.text = uiModel.button.text
                // Unlike Success, a null or empty amount here leaves the amount row as the
                // previous state left it, visible or not.
                if (!uiModel.amount.isNullOrEmpty()) {
                    totalAmountContainer.isVisible = true
                    amountText.text = uiModel.amount
                }
                // Long press is disabled while only the placeholder is shown.
                qrCodeContainer.setOnLongClickListener(null)
            }
            is QrPromptPayUiModel.Expired -> {
                qrCodeImage.setImageResource(R.drawable.qr_promptpay_placeholder)
                expiredIcon.setImageResource(uiModel.icon.imageRes)
                // The tint colour is resolved from its resource id through the context and applied
                // as a single-colour ColorStateList.
                expiredIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, uiModel.icon.tintColorRes),
                )
                expiredTitleText.text = uiModel.title
                expiredRegenerateButton.leadingIcon = uiModel.button.leadingIcon
                expiredRegenerateButton.text = uiModel.button.text
                if (!uiModel.amount.isNullOrEmpty()) {
                    totalAmountContainer.isVisible = true
                    amountText.text = uiModel.amount
                }
                qrCodeContainer.setOnLongClickListener(null)
            }
        }

        // Runs after the when for every state, so the logo appears only on a real QR code.
        centerLogoImage.isVisible = uiModel is QrPromptPayUiModel.Success
        // expiredDateContainer was already handled in the Success branch; here it is kept in
        // place (INVISIBLE) rather than gone when the state is not Success.
        if (uiModel !is QrPromptPayUiModel.Success) expiredDateContainer.visibility = View.INVISIBLE
        // Success hides both panels, and each other state shows only its own panel.
        failedContainer.isVisible = uiModel is QrPromptPayUiModel.Failed
        expiredContainer.isVisible = uiModel is QrPromptPayUiModel.Expired
    }

}
