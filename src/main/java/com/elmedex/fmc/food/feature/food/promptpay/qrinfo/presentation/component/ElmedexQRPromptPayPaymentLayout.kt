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
import androidx.compose.foundation.lazy.layout.d1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import clickutil.ButtonClickBinder
import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.elmedex.fmc.databinding.ViewgroupElmedexQrPromptpayPaymentBinding
import qrcode.QrBitmapEncoder
import qrlisteners.ExpiredDateVisibilityCallback
import qrlisteners.ExpiredRegenerateClickListener
import qrlisteners.FailedRegenerateClickListener
import qrlisteners.QrCodeLongClickHandler
import qrlisteners.QrCodeLongClickListener
import qrlisteners.TotalAmountVisibilityCallback
import qrmodel.QrPromptPayUiModel
import textutil.StringChecks

/**
 * Shows a PromptPay QR payment card in one of three states from QrPromptPayUiModel: Success,
 * Failed or Expired. The default style attribute is always 0.
 */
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

    /**
     * Null means no callback is registered, and the String? argument itself may be null.
     */
    var onRegenerateFailedQRCode: ((String?) -> Unit)? = null
    var onRegenerateExpiredQRCode: ((String?) -> Unit)? = null
    var onQRPromptPayLongClick: (() -> Unit)? = null

    init {
        // Inflated without attaching so the root gets layout params from this parent, then added
        // explicitly so the binding is bound to that inflated root.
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

        // This long-click listener holds only until the first setQRPromptPayInfo call, which
        // replaces it on Success and clears it on Failed or Expired.
        qrCodeContainer.setOnLongClickListener(QrCodeLongClickListener(this))
        ButtonClickBinder.bindClick(failedRegenerateButton, FailedRegenerateClickListener(this))
        ButtonClickBinder.bindClick(expiredRegenerateButton, ExpiredRegenerateClickListener(this))
    }

    /**
     * Same as assigning onQRPromptPayLongClick directly; passing null removes the callback.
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

    /**
     * Each call applies only the given state, so the calls after the when block reset the views an
     * earlier state may have left showing.
     */
    fun setQRPromptPayInfo(uiModel: QrPromptPayUiModel) {
        // The last argument of d1_2.c0 is the default-parameter mask of the visibility helper.
        when (uiModel) {
            is QrPromptPayUiModel.Success -> {
                // The QR bitmap is encoded on the calling thread on every Success update.
                val bitmap = QrBitmapEncoder(
                    qrData = uiModel.qrData,
                ).encode().bitmap as Bitmap
                qrCodeImage.setImageBitmap(bitmap)
                d1_2.c0(
                    totalAmountContainer,
                    StringChecks.isNotNullOrEmpty(uiModel.amount),
                    0,
                    TotalAmountVisibilityCallback(this, uiModel),
                    null,
                    22,
                )
                d1_2.c0(
                    expiredDateContainer,
                    StringChecks.isNotNullOrEmpty(uiModel.expiredDate),
                    0,
                    ExpiredDateVisibilityCallback(this, uiModel),
                    null,
                    22,
                )
                qrCodeContainer.setOnLongClickListener(QrCodeLongClickHandler(this))
            }
            is QrPromptPayUiModel.Failed -> {
                // Failed and Expired both swap in the placeholder, so a QR from an earlier Success
                // never stays on screen.
                qrCodeImage.setImageResource(R.drawable.qr_promptpay_placeholder)
                failedTitleText.text = uiModel.title
                failedRegenerateButton.leadingIcon = uiModel.button.leadingIcon
                failedRegenerateButton.text = uiModel.button.text
                // A null or empty amount leaves totalAmountContainer and amountText as an earlier
                // state left them.
                if (StringChecks.isNotNullOrEmpty(uiModel.amount)) {
                    d1_2.d0(totalAmountContainer)
                    amountText.text = uiModel.amount
                }
                // The placeholder takes no long-click; only the Success branch installs a handler.
                qrCodeContainer.setOnLongClickListener(null)
            }
            is QrPromptPayUiModel.Expired -> {
                qrCodeImage.setImageResource(R.drawable.qr_promptpay_placeholder)
                expiredIcon.setImageResource(uiModel.icon.imageRes)
                // The tint is resolved against this view's context, so tintColorRes must be a
                // color resource id.
                expiredIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, uiModel.icon.tintColorRes),
                )
                expiredTitleText.text = uiModel.title
                expiredRegenerateButton.leadingIcon = uiModel.button.leadingIcon
                expiredRegenerateButton.text = uiModel.button.text
                if (StringChecks.isNotNullOrEmpty(uiModel.amount)) {
                    d1_2.d0(totalAmountContainer)
                    amountText.text = uiModel.amount
                }
                qrCodeContainer.setOnLongClickListener(null)
            }
        }

        // These run after every branch, so the logo and the failed and expired containers always
        // follow the current state.
        d1_2.c0(centerLogoImage, uiModel is QrPromptPayUiModel.Success, 0, null, null, 30)
        // expiredDateContainer was already handled in the Success branch; this call passes
        // View.INVISIBLE where the others pass 0.
        d1_2.c0(expiredDateContainer, uiModel is QrPromptPayUiModel.Success, View.INVISIBLE, null, null, 26)
        d1_2.c0(failedContainer, uiModel is QrPromptPayUiModel.Failed, 0, null, null, 30)
        d1_2.c0(expiredContainer, uiModel is QrPromptPayUiModel.Expired, 0, null, null, 30)
    }

}
