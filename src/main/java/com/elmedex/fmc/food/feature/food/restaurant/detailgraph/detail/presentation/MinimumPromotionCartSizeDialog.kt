/*
 * Shows a modal bottom sheet with three values: the current cart total, the amount still needed to
 * reach a promotion's minimum cart size, and a message stating that minimum. Both amounts come
 * from the fragment arguments, and each is read lazily on first use in onViewCreated. onCreateView
 * inflates the layout, and onViewCreated then binds the text views and fills them. The positive
 * button only forwards the tap to the optional listener.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import base.BaseBottomSheetDialogFragment
import bottomsheet.BottomSheetConfigurator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.elmedex.fmc.databinding.FragmentFoodMinimumPromoCartSizeDialogBinding
import com.elmedex.linemanshared.common.utils.PriceFormatter
import com.linecorp.linemanth.R
import java.math.RoundingMode
import java.text.DecimalFormat

class MinimumPromotionCartSizeDialog : BaseBottomSheetDialogFragment() {

    var listener: Listener? = null

    private val currentCartSize: Double by lazy {
        // This falls back to 0.0 when there are no arguments or when the key is absent.
        arguments?.getDouble(CURRENT_CART_SIZE, DEFAULT_VALUE.toDouble()) ?: 0.0
    }

    private val minimumCartSize: Double by lazy {
        arguments?.getDouble(MINIMUM_CART_SIZE, DEFAULT_VALUE.toDouble()) ?: 0.0
    }

    /**
     * The value is the minimum minus the current total. For example, a minimum of 200 and a
     * current total of 150 give 50. Nothing clamps it, so a current total above the minimum gives
     * a negative value.
     */
    private val remainCartSize: Double by lazy {
        minimumCartSize.minus(currentCartSize)
    }

    /**
     * These views are assigned in onViewCreated, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentTextView: TextView
    lateinit var remainTextView: TextView
    lateinit var detailTextView: TextView
    lateinit var button: MaterialButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog. The sheet is configured as
        // MODAL, which matches bottomSheetMode.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply { BottomSheetConfigurator.configure(this, BottomSheetConfigurator.Mode.MODAL) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stops the window from resizing or panning when a soft keyboard appears.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        return inflater.inflate(
            R.layout.fragment_food_minimum_promo_cart_size_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFoodMinimumPromoCartSizeDialogBinding.bind(view)
        currentTextView = binding.tvCurrent
        remainTextView = binding.tvRemain
        detailTextView = binding.tvMessage
        button = binding.btnPositive

        // This pattern prints a whole number with half-up rounding, so 199.5 becomes "200" and
        // 199.4 becomes "199". Only the minimum in the message uses it, while both amounts go
        // through PriceFormatter.
        val df = DecimalFormat("#")
        df.roundingMode = RoundingMode.HALF_UP
        // If the fragment has no context, getString is skipped and the text is set to null.
        currentTextView.text = context?.getString(
            R.string.common_price,
            PriceFormatter.format(currentCartSize)
        )
        remainTextView.text = context?.getString(
            R.string.common_price,
            PriceFormatter.format(remainCartSize)
        )
        detailTextView.text = context?.getString(
            R.string.food_restaurant_detail_promotion_basket_size_modal_body,
            df.format(minimumCartSize)
        )

        // The dialog is not dismissed here. With no listener set, the tap does nothing.
        button.setOnClickListener {
            listener?.onClickButton()
        }
    }

    override fun bottomSheetMode(): BottomSheetConfigurator.Mode {
        return BottomSheetConfigurator.Mode.MODAL
    }

    companion object {
        private const val CURRENT_CART_SIZE = "currentCartSize"
        private const val MINIMUM_CART_SIZE = "minimumCartSize"
        private const val DEFAULT_VALUE = 0
    }

    interface Listener {
        fun onClickButton()
    }
}
