/*
 * A quantity stepper whose minus and plus areas report the would-be quantity to a listener without
 * changing the shown value, so the caller decides and then sets quantity. quantity is parsed back
 * from the text view, which is the only store of the count. The setters of quantity, minValue and
 * maxValue each refresh the icons: plus is greyed out from maxValue up, and minus becomes a trash
 * icon at or below minValue. binding must be assigned before any of these setters runs, and init
 * does that first.
 */
package com.elmedex.linemanshared.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexFoodStepperBinding

class ElmedexFoodStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewgroupElmedexFoodStepperBinding

    private var stepperClickListener: OnStepperClickListener? = null

    /**
     * Property initializers set the backing field without calling this setter, so the icons are
     * refreshed only from init on. With minValue 1 and quantity 1, minus shows the trash icon.
     */
    var minValue: Int = 1
        set(minValue) {
            field = minValue
            val itemQuantity = quantity
            setStepperIncreaseEnabled(itemQuantity < maxValue)
            setStepperDecreaseEnabled(itemQuantity > minValue)
        }

    var maxValue: Int = Int.MAX_VALUE
        set(maxValue) {
            field = maxValue
            val itemQuantity = quantity
            setStepperIncreaseEnabled(itemQuantity < maxValue)
            setStepperDecreaseEnabled(itemQuantity > minValue)
        }

    private fun setStepperDecreaseEnabled(enabled: Boolean) {
        if (enabled) {
            binding.decreaseButton.setImageResource(R.drawable.ic_stepper_minus_18)
        } else {
            binding.decreaseButton.setImageResource(R.drawable.ic_stepper_trash_18)
        }
    }

    private fun setStepperIncreaseEnabled(enabled: Boolean) {
        if (enabled) {
            binding.increaseButton.setImageResource(R.drawable.ic_stepper_plus_18)
        } else {
            binding.increaseButton.setImageResource(R.drawable.ic_stepper_plus_18_disable)
        }
    }

    /**
     * Empty or non-numeric text reads as 0.
     */
    var quantity: Int
        get() {
            return try {
                binding.quantity.text.toString().toInt()
            } catch (e: Exception) {
                DEFAULT_ZERO
            }
        }
        set(quantity) {
            binding.quantity.setText(quantity.toString())
            setStepperIncreaseEnabled(quantity < maxValue)
            setStepperDecreaseEnabled(quantity > minValue)
        }

    init {
        // View.inflate attaches the layout to this, so bind(this) can find its children.
        View.inflate(context, R.layout.viewgroup_elmedex_cart_input_stepper, this)
        binding = ViewgroupElmedexFoodStepperBinding.bind(this)

        binding.run {
            // No bound check: at quantity 1 this reports 0, so the listener must handle values
            // below minValue.
            decreaseTouch.setOnClickListener {
                stepperClickListener?.onDecreaseClick(this@ElmedexFoodStepper.quantity.minus(1))
            }

            increaseTouch.setOnClickListener {
                stepperClickListener?.onIncreaseClick(this@ElmedexFoodStepper.quantity.plus(1))
            }

            // Starts at minValue, so by default minus shows the trash icon and plus is enabled.
            quantity.setText(minValue.toString())
            val result = this@ElmedexFoodStepper.quantity
            setStepperIncreaseEnabled(result < maxValue)
            setStepperDecreaseEnabled(result > minValue)
        }
    }

    fun setOnStepperClickListener(listener: OnStepperClickListener) {
        stepperClickListener = listener
    }

    interface OnStepperClickListener {
        fun onIncreaseClick(currentQuantity: Int)
        fun onDecreaseClick(currentQuantity: Int)
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
