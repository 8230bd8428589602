/*
 * Builds a chip-shaped row with an optional left icon, a text label, an optional right icon and a
 * count badge, with spacer views between them. Construction inflates the layout and caches each
 * child in a field. Each setter then shows or hides one child and calls updateSpacing, which works
 * out the spacers from the children's visibility. setSelected recolors the label and both icons,
 * switching between white and a theme content color.
 */
package com.elmedex.linemanshared.common.view.linemandls.filter.filterbar.v2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexChipBinding

@SuppressLint("ViewConstructor")
class FilterChip(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Resolved lazily, on the first setSelected(false), because it needs the view's context; later
     * calls reuse the same color.
     */
    private val unselectedContentColor: Int by lazy {
        ContextCompat.getColor(this.context, R.color.colorContentColor)
    }

    lateinit var tvText: AppCompatTextView
    lateinit var spaceLeft: Space
    lateinit var spaceRight: Space
    lateinit var imgRight: ImageView
    lateinit var imgLeft: ImageView
    lateinit var badgeCount: TextView

    init {
        // Inflation attaches the layout directly under this chip; each lateinit field must be
        // assigned here, because every setter and updateSpacing touch them.
        ViewgroupElmedexChipBinding.inflate(LayoutInflater.from(getContext()), this, true).apply {
            with(this@FilterChip) {
                tvText = title
                spaceLeft = leftSpace
                spaceRight = rightSpace
                imgRight = rightIcon
                imgLeft = leftIcon
                badgeCount = badge
            }
        }
    }

    /**
     * Reads the label itself, so after setText(null) this yields empty text rather than null.
     */
    val text: CharSequence?
        get() = tvText.text

    /**
     * Null and empty text both hide and clear the label. Spacing is recomputed
     * last because it reads tvText's visibility.
     */
    fun setText(txt: String?) {
        if (txt.isNullOrEmpty()) {
            tvText.isVisible = false
            tvText.text = ""
        } else {
            tvText.isVisible = true
            tvText.text = txt
        }
        updateSpacing()
    }

    fun setBadge(count: Int) {
        if (count > 0) {
            // Counts above nine are capped: 5 shows "5", 12 shows "9+". Zero or a negative count
            // hides the badge but leaves its old text.
            badgeCount.text = if (count > 9) "9+" else "$count"
            badgeCount.isVisible = true
        } else {
            badgeCount.isVisible = false
        }
        updateSpacing()
    }

    fun setLeadingIcon(@DrawableRes leadingIconResourceId: Int?) {
        if (leadingIconResourceId != null) {
            imgLeft.isVisible = true
            imgLeft.setImageDrawable(ContextCompat.getDrawable(context, leadingIconResourceId))
        } else {
            // Null only hides the icon; the previous drawable stays set on the view.
            imgLeft.isVisible = false
        }
        updateSpacing()
    }

    fun setTrailingIcon(@DrawableRes trailingIconResourceId: Int?) {
        if (trailingIconResourceId != null) {
            imgRight.isVisible = true
            imgRight.setImageDrawable(ContextCompat.getDrawable(context, trailingIconResourceId))
        } else {
            imgRight.isVisible = false
        }
        updateSpacing()
    }

    /**
     * With text visible, spaceLeft follows imgLeft, and spaceRight follows imgRight or badgeCount.
     * Without text, both spaces are hidden.
     */
    internal fun updateSpacing() {
        if (tvText.isVisible) {
            if (imgLeft.isVisible) {
                spaceLeft.isVisible = true
            } else {
                spaceLeft.isVisible = false
            }
            if (imgRight.isVisible || badgeCount.isVisible) {
                spaceRight.isVisible = true
            } else {
                spaceRight.isVisible = false
            }
        } else {
            // For example, an icon-only chip, with a left icon and no text, shows no spacer beside
            // the icon.
            spaceLeft.isVisible = false
            spaceRight.isVisible = false
        }
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so that isSelected below already holds the new state; the badge is not
        // recolored in either branch.
        super.setSelected(selected)
        if (isSelected) {
            tvText.setTextColor(Color.WHITE)
            val stateWhite = ColorStateList.valueOf(Color.WHITE)
            imgLeft.imageTintList = stateWhite
            imgRight.imageTintList = stateWhite
        } else {
            tvText.setTextColor(unselectedContentColor)
            val stateWhite = ColorStateList.valueOf(unselectedContentColor)
            imgLeft.imageTintList = stateWhite
            imgRight.imageTintList = stateWhite
        }
    }
}
