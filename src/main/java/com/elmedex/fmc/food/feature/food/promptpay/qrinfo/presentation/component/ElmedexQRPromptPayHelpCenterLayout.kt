/*
 * Custom view wrapping one ElmeDexInfoBubble for the QR PromptPay help centre. setHelpCenter fills
 * the bubble's colour, title, subtitle and trailing icon from the model. A tap on the bubble or on
 * its trailing icon sends that model to the listener set through
 * setOnHelpCenterQRPromptPayClickListener.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedex.linemanshared.extensions.setOnViewClickListener as setOnClickListenerWithDebounceAndTrack
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble
import com.elmedex.fmc.databinding.ViewgroupElmedexQrPromptpayHelpCenterBinding
import yz.HelpCenterUiModel

class ElmedexQRPromptPayHelpCenterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is ready before any setter runs.
     */
    private lateinit var infoBubbleHelpCenter: ElmeDexInfoBubble
    private var helpCenterClickListener: ((uiModel: HelpCenterUiModel) -> Unit)? = null

    init {
        val root = LayoutInflater.from(context)
            .inflate(
                R.layout.viewgroup_elmedex_qr_promptpay_help_center,
                this,
                false
            )
        addView(root)

        val binding = ViewgroupElmedexQrPromptpayHelpCenterBinding.bind(root)
        infoBubbleHelpCenter = binding.infoBubbleHelpCenter
    }

    fun setHelpCenter(uiModel: HelpCenterUiModel) {
        uiModel.content.also { content ->
            content.infoBubbleColor?.also {
                infoBubbleHelpCenter.setInfoBubbleColor(it)
            }
            infoBubbleHelpCenter.setTitle(content.title)
            infoBubbleHelpCenter.setSubtitle(content.subtitle)
            // A missing button action or icon URL becomes an empty string.
            infoBubbleHelpCenter.setTrailingIcon(content.buttonAction?.iconUrl.orEmpty())
            // Each call replaces both listeners, so clicks report the latest model; the listener
            // field is read on each click and may be set in either order.
            infoBubbleHelpCenter.setOnTrailingIconClickListener {
                helpCenterClickListener?.invoke(uiModel)
            }
            infoBubbleHelpCenter.setOnClickListenerWithDebounceAndTrack { _, _ ->
                helpCenterClickListener?.invoke(uiModel)
            }
        }
    }

    fun setOnHelpCenterQRPromptPayClickListener(listener: ((uiModel: HelpCenterUiModel) -> Unit)?) {
        this.helpCenterClickListener = listener
    }

}
