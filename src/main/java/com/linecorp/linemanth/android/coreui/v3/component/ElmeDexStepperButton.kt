/*
 * Inflates the stepper layout and gives its minus and plus ElmeDexIconButtons platform icons. It
 * keeps no binding reference and adds no listeners or amount logic of its own.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmedex.coreui.databinding.LmdsV3ViewgroupStepperBinding

/** Quantity stepper: minus and plus icon buttons (btnMinus, btnPlus) around the amount (tvAmount). */
class ElmeDexStepperButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        val binding = LmdsV3ViewgroupStepperBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.btnMinus.setIcon(android.R.drawable.btn_minus)
        binding.btnPlus.setIcon(android.R.drawable.ic_input_add)
    }
}
