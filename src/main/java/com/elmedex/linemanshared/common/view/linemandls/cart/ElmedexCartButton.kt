/*
 * Builds a compound add-to-cart button from an inflated layout that holds a count badge, a label,
 * a price, a struck-through full price and a right chevron. updatePrices remembers the last price,
 * full price and mode, so setShowAsterisk can redraw the prices with or without the "*" prefix.
 * Every setter ends with updateTextGravity, which centers the label only when every other part is
 * gone. Click, long-click and context-click listeners go to the inner LinearLayout, not to this
 * FrameLayout.
 */
package com.elmedex.linemanshared.common.view.linemandls.cart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.view.isGone


import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.R as SharedR

import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder
import com.elmedex.linemanshared.common.utils.DecimalMode as PriceDisplayMode
import com.elmedex.linemanshared.common.utils.PriceFormatter


/**
 * A Button to adding to cart
 */
@Suppress("UNUSED")
class ElmedexCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    lateinit var button: LinearLayout
    lateinit var tvCount: TextView
    lateinit var tvText: TextView
    lateinit var tvPrice: TextView
    lateinit var tvFullPrice: TextView
    private lateinit var imgChevronRight: ImageView
    private val viewPaddingTop: View
    private val viewPaddingBottom: View

    /**
     * Holds the last price given to updatePrices. When it is null, no price is shown and the
     * chevron appears instead.
     */
    private var displayPrice: Double? = null
    var displayFullPrice: Double? = null
        private set
    /**
     * Holds the last mode given to updatePrices so that setShowAsterisk can redraw with the same
     * formatting.
     */
    private var priceMode: PriceDisplayMode = PriceDisplayMode.WHOLE
    private var asteriskPrefix: String = ""

    init {
        inflate(context, R.layout.viewgroup_elmedex_cart_button, this)
        val rootLayout: LinearLayout = findViewById(R.id.rootview_elmedex_cart_button)
        button = findViewById(R.id.linearlayout_cart_button)
        tvCount = findViewById(R.id.textview_cart_button_count)
        tvText = findViewById(R.id.textview_cart_button_text)
        tvPrice = findViewById(R.id.textview_cart_button_price)
        tvFullPrice = findViewById(R.id.textview_cart_button_full_price)
        imgChevronRight = findViewById(R.id.imageview_cart_button_right)
        viewPaddingTop = findViewById(R.id.view_cart_button_padding_top)
        viewPaddingBottom = findViewById(R.id.view_cart_button_padding_bottom)

        // Styleable attributes are read by index: 0 count, 1 enabled, 2 full price, 3 label, 4
        // price. Int.MIN_VALUE marks a missing price. A price of 1500 becomes 1500.0 with no
        // scaling. recycle must come last, after every value is read.
        context.obtainStyledAttributes(attrs, SharedR.styleable.ElmedexCartButton, 0, 0).run {
            setCount(getInt(0, 0))
            val priceCents = getInteger(4, Int.MIN_VALUE)
            val fullPriceCents = getInteger(2, Int.MIN_VALUE)
            updatePrices(
                fullPrice = if (fullPriceCents == Int.MIN_VALUE) null else fullPriceCents.toDouble(),
                price = if (priceCents == Int.MIN_VALUE) null else priceCents.toDouble(),
                mode = priceMode
            )
            // This goes through the overridden setEnabled, which touches button, so it must run
            // after the findViewById calls.
            isEnabled = getBoolean(1, true)
            setLabel(getString(3))
            recycle()
        }
    }

    /**
     * The enabled state is copied to the inner button, which handles the clicks. Setting activated
     * here does not change the value read back, because isActivated always returns true.
     */
    override fun setEnabled(flag: Boolean) {
        super.setEnabled(flag)
        isActivated = flag
        button.isEnabled = flag
    }

    // Always reported as activated
    override fun isActivated(): Boolean {
        return true
    }

    private fun updateTextGravity() {
        // isVisible = false sets GONE, so a hidden count, hidden prices and a hidden chevron all
        // count here. For example, a count of 0 with a null price still shows the chevron, which
        // gives START.
        tvText.gravity = if (imgChevronRight.isGone && tvCount.isGone && tvPrice.isGone && tvFullPrice.isGone) {
            Gravity.CENTER
        } else {
            Gravity.START
        }
    }

    fun setLabel(label: String?) {
        tvText.text = label
        updateTextGravity()
    }

    fun setLabelTextComponent(textComponent: TextComponent?) {
        UiComponentBinder.bindTextComponent(tvText, textComponent)
        updateTextGravity()
    }

    fun setShowAsterisk(showAsterisk: Boolean) {
        asteriskPrefix = if (showAsterisk) "*" else ""
        updatePrices(displayFullPrice, displayPrice, priceMode)
    }

    fun setCount(count: Int?) {
        // A null, zero or negative count hides the badge and resets its text to "0".
        if ((count ?: 0) > 0) {
            tvCount.isVisible = true
            tvCount.text = "$count"
        } else {
            tvCount.isVisible = false
            tvCount.text = "0"
        }
        updateTextGravity()
    }

    /**
     * The price arguments default to the stored values, but mode defaults to WHOLE rather than the
     * stored priceMode. So a call without mode resets the formatting.
     */
    @SuppressLint("SetTextI18n")
    fun updatePrices(
        fullPrice: Double? = displayFullPrice,
        price: Double? = displayPrice,
        mode: PriceDisplayMode = PriceDisplayMode.WHOLE
    ) {
        priceMode = mode
        // Without a price, both price views are hidden even when fullPrice is set. fullPrice is
        // still stored below.
        if (price == null) {
            tvPrice.isVisible = false
            tvFullPrice.isVisible = false
            imgChevronRight.isVisible = true
        } else {
            imgChevronRight.isVisible = false
            tvPrice.isVisible = true
            if (fullPrice == null) {
                tvFullPrice.isVisible = false
            } else {
                tvFullPrice.isVisible = true
                tvFullPrice.text = asteriskPrefix + PriceFormatter.format(fullPrice, tvFullPrice.context, mode)
                // The strike-through flag is OR-ed in and never cleared here.
                tvFullPrice.paintFlags = tvFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            tvPrice.text = asteriskPrefix + PriceFormatter.format(price, tvPrice.context, mode)
        }
        // The prices are stored after drawing so that later redraws and default arguments reuse
        // them.
        displayPrice = price
        displayFullPrice = fullPrice
        updateTextGravity()
    }

    fun setButtonBackgroundResource(resId: Int) {
        button.setBackgroundResource(resId)
        updateTextGravity()
    }

    fun setRightIcon(d: Drawable?) {
        // A null drawable hides the chevron, but a later updatePrices call sets its visibility
        // again from the price.
        imgChevronRight.isVisible = d != null
        imgChevronRight.setImageDrawable(d)
        updateTextGravity()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A null l still installs a wrapper that ignores clicks. The view passed to l is the inner
        // button, not this view.
        button.setOnClickListener { view: View -> l?.onClick(view) }
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        button.setOnLongClickListener(l)
    }

    override fun setOnContextClickListener(l: OnContextClickListener?) {
        button.setOnContextClickListener(l)
    }
}
