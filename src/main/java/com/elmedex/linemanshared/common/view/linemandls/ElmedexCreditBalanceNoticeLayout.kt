/*
 * Shows a tappable credit-balance banner. init inflates a layout as the single child, keeps its
 * title text and chevron views, and routes clicks on the whole view to
 * onCreditBalanceClickListener. setCreditBalance hides the banner for null and otherwise formats
 * the amount into the title string, and setShowChevron toggles the chevron.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout


import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction
import com.elmedex.linemanshared.databinding.ViewgroupElmedexCreditBalanceNoticeBinding

import com.elmedex.linemanshared.common.utils.DecimalMode as NumberFormatType
import com.elmedex.linemanshared.common.utils.PriceFormatter

class ElmedexCreditBalanceNoticeLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet
) : ConstraintLayout(context, set, 0) {

    private val balanceText: TextView
    private val chevronView: ImageView
    /**
     * The click handler set in init always passes null as the ButtonAction.
     */
    var onCreditBalanceClickListener: ((ButtonAction?) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.viewgroup_elmedex_credit_balance_notice,
            this,
            false
        )
        // The layout is inflated without attaching and then added explicitly, so the binding is
        // made from that child view.
        addView(view)
        ViewgroupElmedexCreditBalanceNoticeBinding.bind(view).let {
            balanceText = it.tvCreditAvailableTitle
            chevronView = it.ivCreditAvailableChevron
        }

        setOnClickListener {
            onCreditBalanceClickListener?.invoke(null)
        }
    }

    fun setClickAble(boolean: Boolean) {
        super.setClickable(boolean)
    }

    fun setCreditBalance(creditBalance: Double?) {
        // A null balance hides the whole banner and leaves the previous text in place.
        this.isVisible = creditBalance != null
        if (creditBalance != null) {
            // The amount is formatted with up to two decimal places before being inserted into the
            // title string.
            val creditBalanceText = PriceFormatter.format(creditBalance, context, NumberFormatType.ANY_OR_DECIMAL_2_PLACES)
            balanceText.text = context.getString(R.string.lm_point_credit_banner_title, creditBalanceText)
        }
    }

    fun setShowChevron(showChevron: Boolean) {
        chevronView.isVisible = showChevron
    }
}
