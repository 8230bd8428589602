/*
 * A quantity stepper view where the minus and plus clicks report the shown count minus or plus one
 * to OnStepperClickListener but never change the text themselves. The number on screen changes
 * only through setQuantity, which also swaps the plus and minus icons by checking the count
 * against minValue and maxValue. Assigning either bound checks the icons again against the current
 * text.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexCartInputStepperBinding

class ElmedexCartInputStepper(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init, right after the layout is inflated into this view, and every other
     * member reads views through it.
     */
    lateinit var binding: ViewgroupElmedexCartInputStepperBinding

    var listener: OnStepperClickListener? = null

    /**
     * Property initializers write the backing field without running this setter, which is why init
     * sets the icons itself. A later assignment, for example raising minValue to 3 while 3 is
     * shown, turns the minus icon into the trash icon.
     */
    var minValue = 1
        set(value) {
            field = value
            val count = getQuantity()
            setStepperIncreaseEnabled(count < maxValue)
            setStepperDecreaseEnabled(count > minValue)
        }

    var maxValue = Int.MAX_VALUE
        set(value) {
            field = value
            val count = getQuantity()
            setStepperIncreaseEnabled(count < maxValue)
            setStepperDecreaseEnabled(count > minValue)
        }

    init {
        View.inflate(context, R.layout.viewgroup_elmedex_cart_input_stepper, this)
        binding = ViewgroupElmedexCartInputStepperBinding.bind(this)
        // The click reads the displayed text rather than a stored count and fires even when the
        // icon shows disabled or trash, so at quantity 1 the listener receives 0.
        binding.decreaseView.setOnClickListener {
            val count = getQuantity()
            listener?.onDecreaseClick(count - 1)
        }
        binding.increaseView.setOnClickListener {
            val count = getQuantity()
            listener?.onIncreaseClick(count + 1)
        }
        // The starting text equals minValue, so a new stepper shows 1 with the trash icon because
        // 1 > 1 is false.
        binding.countText.text = minValue.toString()
        val count = getQuantity()
        setStepperIncreaseEnabled(count < maxValue)
        setStepperDecreaseEnabled(count > minValue)
    }

    private fun setStepperIncreaseEnabled(isEnable: Boolean) {
        binding.increaseIcon.apply {
            if (isEnable) setImageResource(R.drawable.ic_cart_input_stepper_plus)
            else setImageResource(R.drawable.ic_cart_input_stepper_plus_disable)
        }
    }

    // At the minimum the decrease icon turns into a trash icon
    private fun setStepperDecreaseEnabled(isEnable: Boolean) {
        binding.decreaseIcon.apply {
            if (isEnable) setImageResource(R.drawable.ic_cart_input_stepper_minus)
            else setImageResource(R.drawable.ic_cart_input_stepper_trash)
        }
    }

    // Falls back to DEFAULT_VALUE when the shown text is not a number
    fun getQuantity() = try {
        binding.countText.text.toString().toInt()
    } catch (ex: Exception) { DEFAULT_VALUE }

    /**
     * The listener is not notified and the count is not clamped, so setQuantity(0) with minValue 1
     * shows 0 with the trash icon and an enabled plus icon.
     */
    fun setQuantity(count: Int) {
        binding.countText.text = count.toString()
        setStepperIncreaseEnabled(count < maxValue)
        setStepperDecreaseEnabled(count > minValue)
    }

    interface OnStepperClickListener {
        fun onDecreaseClick(count: Int)
        fun onIncreaseClick(count: Int)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
