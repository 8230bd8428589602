/*
 * Renders a PromptPay QR how-to panel: it inflates its own layout, caches the title, five
 * image-and-text instruction rows, a refund line and a help icon, then fills them all from one
 * InstructionUiModel. Callers bind content with setInstruction and may register a refund callback
 * at any time, since the help icon's click handler reads the stored callback only when it is
 * tapped.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.elmedex.fmc.databinding.ViewgroupElmedexQrPromptpayInstructionBinding

import com.elmedex.linemanshared.extensions.setOnViewClickListener as onAntiSpamClick
import imageext.load as loadImage

import uimodel.InstructionUiModel

class ElmedexQRPromptPayInstructionLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val tvInstructionTitle: ElmeDexText
    private val imgInstruction1: ImageView
    private val tvInstruction1: ElmeDexText
    private val imgInstruction2: ImageView
    private val tvInstruction2: ElmeDexText
    private val imgInstruction3: ImageView
    private val tvInstruction3: ElmeDexText
    private val imgInstruction4: ImageView
    private val tvInstruction4: ElmeDexText
    private val imgInstruction5: ImageView
    private val tvInstruction5: ElmeDexText
    private val tvRefund: ElmeDexText
    private val imgCircleHelp: ImageView
    /**
     * Holds the callback for help-icon taps; null means taps do nothing. It receives the same text
     * that setInstruction puts into tvRefund.
     */
    private var refundClickListener: ((String) -> Unit)? = null

    init {
        // The layout is inflated without attaching, added as a child through also(::addView), and
        // the binding is built on that inflated root; the views are copied into fields so the
        // binding itself is not kept.
        val binding = ViewgroupElmedexQrPromptpayInstructionBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.viewgroup_elmedex_qr_promptpay_instruction, this, false)
                .also(::addView)
        )

        tvInstructionTitle = binding.tvInstructionTitle
        imgInstruction1 = binding.imgInstruction1
        tvInstruction1 = binding.tvInstruction1
        imgInstruction2 = binding.imgInstruction2
        tvInstruction2 = binding.tvInstruction2
        imgInstruction3 = binding.imgInstruction3
        tvInstruction3 = binding.tvInstruction3
        imgInstruction4 = binding.imgInstruction4
        tvInstruction4 = binding.tvInstruction4
        imgInstruction5 = binding.imgInstruction5
        tvInstruction5 = binding.tvInstruction5
        tvRefund = binding.tvRefund
        imgCircleHelp = binding.imgCircleHelp
    }

    fun setInstruction(
        uiModel: InstructionUiModel
    ) {
        // Every call rewrites all eleven text and image views, so a model must supply the title,
        // all five rows and the refund text.
        with(uiModel) {
            tvInstructionTitle.setText(instructionTitle)
            imgInstruction1.loadImage(imageRes1, 0)
            tvInstruction1.setText(textRes1)
            imgInstruction2.loadImage(imageRes2, 0)
            tvInstruction2.setText(textRes2)
            imgInstruction3.loadImage(imageRes3, 0)
            tvInstruction3.setText(textRes3)
            imgInstruction4.loadImage(imageRes4, 0)
            tvInstruction4.setText(textRes4)
            imgInstruction5.loadImage(imageRes5, 0)
            tvInstruction5.setText(textRes5)
            tvRefund.setText(textRes6)

            // The click handler is registered again on each bind; it captures this model's
            // textRes6 but looks up refundClickListener at tap time, so a listener set after
            // binding still fires.
            imgCircleHelp.onAntiSpamClick { _, _ ->
                refundClickListener?.invoke(textRes6)
            }
        }
    }

    fun setOnRefundQRPromptPayClickListener(listener: ((String) -> Unit)?) {
        this.refundClickListener = listener
    }
}
