/*
 * Compound cart button that inflates a layout into itself and shows a label, an item count badge,
 * and either a formatted price or a right-side icon. Every constructor goes through init, which
 * inflates the child views before reading XML attributes, because every setter writes into those
 * views. The price value, decimal mode and asterisk prefix are cached so setShowAsterisk can
 * redraw the price. Click, long-click and context-click listeners and the enabled state are
 * forwarded to the inner button layout.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.graphics.drawable.Drawable
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.common.custom.view.OnDebouncedClickListener
import com.elmedex.linemanshared.common.utils.DecimalMode
import com.elmedex.linemanshared.common.utils.PriceFormatter

class ElmedexCartButton : FrameLayout {

    companion object {}

    /**
     * Public handle to the inner layout that receives clicks and the enabled state.
     */
    lateinit var button: RelativeLayout
    private lateinit var labelView: TextView
    private lateinit var countView: TextView
    private lateinit var priceView: TextView
    private lateinit var chevronView: ImageView
    /**
     * Last value passed to setPrice, kept so setShowAsterisk can re-render with the same value and
     * mode.
     */
    private var price: Double? = null
    private var showAsterisk: Boolean = false
    private var priceMode: DecimalMode = DecimalMode.WHOLE
    private var priceSuffix = ""

    /**
     * Also applies enabled to the inner button, because the listeners are attached there and not
     * to this frame.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isActivated = enabled
        button.isEnabled = enabled
    }

    constructor(context: Context) : super(context) {
        init(null, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        init(attrs, style)
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int, res: Int)
            : super(context, attrs, style, res) {
        init(attrs, style)
    }

    override fun isActivated(): Boolean = true

    private fun init(attrs: AttributeSet?, style: Int?) {
        inflateViews()
        applyAttributes(attrs, style)
    }

    private fun applyAttributes(attrs: AttributeSet?, style: Int?) {
        // A null style becomes 0, meaning no default style attribute.
        context.obtainStyledAttributes(attrs, R.styleable.ElmedexCartButton, style ?: 0, 0)?.apply {
            setLabel(getString(R.styleable.ElmedexCartButton_label))
            setCount(getInt(R.styleable.ElmedexCartButton_count, 0))
            // Int.MIN_VALUE marks a missing price attribute. It becomes null, so the icon shows
            // instead of a price.
            val givenPrice = getInteger(R.styleable.ElmedexCartButton_price, Int.MIN_VALUE)
            setPrice(if (givenPrice == Int.MIN_VALUE) null else givenPrice.toDouble(), priceMode)
            isEnabled = getBoolean(R.styleable.ElmedexCartButton_enabled, true)

            recycle()
        }
    }

    private fun inflateViews() {
        inflate(context, R.layout.viewgroup_elmedex_cart_button, this)
        button = findViewById(R.id.relativelayout_cart_button)
        countView = findViewById(R.id.textview_cart_button_count)
        labelView = findViewById(R.id.textview_cart_button_text)
        priceView = findViewById(R.id.textview_cart_button_price)
        chevronView = findViewById(R.id.imageview_cart_button_right)
    }

    fun setLabel(text: String?) {
        labelView.text = text
    }

    fun setPrice(value: Int?, mode: DecimalMode = DecimalMode.WHOLE) {
        setPrice(value?.toDouble(), mode)
    }

    fun setPrice(value: Float?, mode: DecimalMode) {
        setPrice(value?.toDouble(), mode)
    }

    fun setRightIcon(drawable: Drawable?) {
        chevronView.setImageDrawable(drawable)
    }

    /**
     * A null value hides the price and shows the icon, and any other value does the reverse.
     * Example: with the asterisk on, 120.0 displays as * followed by PriceFormatter's output for
     * 120.0 in the given mode.
     */
    fun setPrice(value: Double?, mode: DecimalMode = DecimalMode.WHOLE) {
        priceMode = mode

        if (value == null) {
            ViewVisibility.hide(priceView)
            ViewVisibility.show(chevronView)
        } else {
            ViewVisibility.hide(chevronView)
            ViewVisibility.show(priceView)
            priceView.text = "$priceSuffix${PriceFormatter.format(value, priceView.context, mode)}"
        }
        price = value
    }

    /**
     * Null, zero and negative counts all hide the badge and reset its text to 0.
     */
    fun setCount(value: Int?) {
        if (value != null && value > 0) {
            ViewVisibility.show(countView)
            countView.text = value.toString()
        } else {
            ViewVisibility.hide(countView)
            countView.text = "0"
        }
    }

    /**
     * Re-applies the cached price so the prefix change shows at once; with a null price nothing
     * visible changes.
     */
    fun setShowAsterisk(value: Boolean) {
        showAsterisk = value
        priceSuffix = if (value) "*" else ""
        setPrice(price, priceMode)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    override fun setOnContextClickListener(l: OnContextClickListener?) {
        button.setOnContextClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        button.setOnLongClickListener(l)
    }

    /**
     * Sets the debounce interval to 500 ms, then hands the listener to the inner button through
     * setOnClickListener.
     */
    fun setOnDebouncedClickListener(listener: OnDebouncedClickListener) {
        listener.setDebounceInterval(500L)
        setOnClickListener(listener)
    }

    /**
     * True only when both this frame and the inner button are VISIBLE; the visibility of ancestor
     * views is not checked.
     */
    fun isContentVisible(): Boolean {
        return visibility == View.VISIBLE && button.visibility == View.VISIBLE
    }
}
