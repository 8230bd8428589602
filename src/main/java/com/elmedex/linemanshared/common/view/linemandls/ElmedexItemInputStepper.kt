/*
 * A plus/minus quantity stepper that keeps its number only in the value text view. The quantity
 * property parses that text on every read and writes it on every set. Each change of quantity,
 * minValue or maxValue runs updateButtonStates, which sets each button's enabled flag and its on
 * or off icon together. A tap on an enabled button changes the quantity by one and then passes the
 * new value to the listener, so the view already shows it when the callback runs.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupItemInputStepperBinding

class ElmedexItemInputStepper : ConstraintLayout {

    interface OnStepperClickListener {
        fun onIncreaseClick(quantity: Int)
        fun onDecreaseClick(quantity: Int)
    }

    var listener: OnStepperClickListener? = null
    /**
     * Setting a bound later re-checks both buttons against the current quantity. The initial
     * values here go straight to the field, so no setter runs before binding is assigned.
     */
    var minValue: Int = 0
        set(value) {
            field = value
            updateButtonStates(quantity)
        }
    var maxValue: Int = Int.MAX_VALUE
        set(value) {
            field = value
            updateButtonStates(quantity)
        }
    private var binding: ViewgroupItemInputStepperBinding

    /**
     * Nothing clamps the value: with maxValue 5, setting 8 shows 8 and turns increase off. Text
     * that does not parse as an Int reads back as DEFAULT_QUANTITY.
     */
    var quantity: Int
        get() {
            try {
                return binding.multipleValueText.text.toString().toInt()
            } catch (ex: Exception) { }
            return DEFAULT_QUANTITY
        }
        set(value) {
            binding.multipleValueText.text = value.toString()
            updateButtonStates(value)
        }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        View.inflate(context, R.layout.viewgroup_item_input_stepper, this)
        binding = ViewgroupItemInputStepperBinding.bind(this)

        binding.multipleDecreaseIcon.setOnClickListener(StepperDecreaseListener())
        binding.multipleIncreaseIcon.setOnClickListener {
            if (!binding.multipleIncreaseIcon.isEnabled) {
                return@setOnClickListener
            }

            quantity += 1
            listener?.onIncreaseClick(quantity)
        }

        // minValue is still 0 here, so the stepper starts at 0 with decrease disabled and increase
        // enabled.
        binding.multipleValueText.text = minValue.toString()
        updateButtonStates(quantity)
    }

    /**
     * Example: with min 1 and max 3, quantity 3 turns increase off and decrease on, and quantity 1
     * does the reverse.
     */
    fun updateButtonStates(quantity: Int) {
        setStepperIncreaseEnabled(quantity < maxValue)
        setStepperDecreaseEnabled(quantity > minValue)
    }

    /** While a change is on its way both buttons are off; hideLoading gives them back by the quantity. */
    fun showLoading() {
        setStepperIncreaseEnabled(false)
        setStepperDecreaseEnabled(false)
    }

    fun hideLoading() = updateButtonStates(quantity)

    private fun setStepperDecreaseEnabled(isEnable: Boolean) {
        binding.multipleDecreaseIcon.run {
            isEnabled = isEnable
            if (isEnable) {
                setImageResource(R.drawable.ic_minus_on_42dp)
            } else {
                setImageResource(R.drawable.ic_minus_off_42dp)
            }
        }
    }

    private fun setStepperIncreaseEnabled(isEnable: Boolean) {
        binding.multipleIncreaseIcon.run {
            isEnabled = isEnable
            if (isEnable) {
                setImageResource(R.drawable.ic_plus_on_42dp)
            } else {
                setImageResource(R.drawable.ic_plus_off_42dp)
            }
        }
    }

    inner class StepperDecreaseListener: View.OnClickListener {
        override fun onClick(v: View?) {
            if (!binding.multipleDecreaseIcon.isEnabled) {
                return
            }

            quantity -= 1
            listener?.onDecreaseClick(quantity)
        }
    }

    companion object {
        const val DEFAULT_QUANTITY = 0
    }
}
