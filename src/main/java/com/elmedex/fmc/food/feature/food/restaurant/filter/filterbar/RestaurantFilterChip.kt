package com.elmedex.fmc.food.feature.food.restaurant.filter.filterbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexChipBinding

/**
 * A chip used in the restaurant filter bar, displaying text with optional icons and a badge.
 *
 * This view can show a text label with optional left/right icons and a numeric badge.
 * It handles selected/unselected states with different colors.
 *
 */
class RestaurantFilterChip(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Resolved on first use, after the view has a context, and reused for both the text color and
     * the icon tint.
     */
    private val unselectedContentColor by lazy {
        ContextCompat.getColor(context, R.color.chip_content_unselected)
    }

    private lateinit var imgLeft: ImageView
    private lateinit var imgRight: ImageView
    private lateinit var tvText: TextView
    private lateinit var badgeCount: TextView
    private lateinit var spaceLeft: Space
    private lateinit var spaceRight: Space
    private lateinit var container: ViewGroup

    /**
     * Every lateinit view is assigned here, so the public setters can only be called once
     * construction has finished.
     */
    init {
        inflateAndBind()
    }

    /**
     * Inflates the chip layout and binds its views.
     */
    private fun inflateAndBind() {
        // With this chip as the root, the layout's children are added to the chip, and the binding
        // is built from the chip itself.
        val binding = ViewgroupElmedexChipBinding.bind(inflate(context, R.layout.viewgroup_elmedex_chip, this))
        bindViews(binding)
    }

    /**
     * Binds all view references from the inflated binding object.
     */
    private fun bindViews(binding: ViewgroupElmedexChipBinding) {
        tvText = binding.title
        spaceLeft = binding.leftSpace
        spaceRight = binding.rightSpace
        container = binding.container
        imgRight = binding.rightIcon
        imgLeft = binding.leftIcon
        badgeCount = binding.badge
    }

    // === Public Setter Methods ===

    /**
     * Sets the drawable for the left icon. The icon is hidden if drawable is null.
     *
     * @param drawable The drawable to display on the left side, or null to hide
     */
    fun setLeftIcon(drawable: Drawable?) {
        // Visibility must be updated before updateSpacing, because updateSpacing reads the
        // visibility of each part.
        if (drawable != null) imgLeft.show() else imgLeft.hide()
        imgLeft.setImageDrawable(drawable)
        updateSpacing()
    }

    /**
     * Sets the text content of the chip. Hides the text view if text is null or empty.
     *
     * @param text The text to display, or null or empty string to hide
     */
    fun setText(text: String?) {
        // The text is also cleared when hidden, so no stale label is kept on a hidden view.
        if (text.isNullOrEmpty()) {
            tvText.hide()
            tvText.text = ""
        } else {
            tvText.show()
            tvText.text = text
        }
        updateSpacing()
    }

    /**
     * Sets the drawable for the right icon. The icon is hidden if drawable is null.
     *
     * @param drawable The drawable to display on the right side, or null to hide
     */
    fun setRightIcon(drawable: Drawable?) {
        if (drawable != null) imgRight.show() else imgRight.hide()
        imgRight.setImageDrawable(drawable)
        updateSpacing()
    }

    /**
     * Sets the badge count to display. Badge is hidden if count is 0 or less,
     * and counts above 9 are shown as "9+".
     *
     * @param count The count to display in the badge, or 0 to hide
     */
    fun setBadge(count: Int) {
        // For example, 5 shows "5", 12 shows "9+", and 0 or a negative count hides the badge but
        // keeps its last text.
        if (count > 0) {
            badgeCount.text = if (count > 9) "9+" else count.toString()
            badgeCount.show()
        } else {
            badgeCount.hide()
        }
        updateSpacing()
    }

    // === State Management ===

    /**
     * Sets the selected state of the chip and updates tint accordingly.
     *
     * @param selected True to mark as selected, false to deselect
     */
    override fun setSelected(selected: Boolean) {
        // This is the only place the tint is applied. Until setSelected is called, the text and
        // icons keep the colors from the layout.
        super.setSelected(selected)
        updateTint()
    }

    // === Private Helper Methods ===

    /**
     * Updates spacing visibility based on text, icon and badge presence.
     */
    private fun updateSpacing() {
        // The spacers only separate the text from its neighbours. When there is no text, both are
        // hidden so an icon-only chip has no extra gap.
        if (tvText.visibility == View.VISIBLE) {
            if (imgLeft.visibility == View.VISIBLE) {
                spaceLeft.show()
            } else {
                spaceLeft.hide()
            }

            // The right spacer serves both the right icon and the badge, so it shows when either
            // of them is visible.
            if (imgRight.visibility == View.VISIBLE || badgeCount.visibility == View.VISIBLE) {
                spaceRight.show()
            } else {
                spaceRight.hide()
            }
        } else {
            spaceLeft.hide()
            spaceRight.hide()
        }
    }

    /**
     * Updates text and icon colors based on selection state.
     */
    private fun updateTint() {
        // Only the text and the two icons are recolored. The badge keeps its own colors in both
        // states.
        if (isSelected) {
            tvText.setTextColor(Color.WHITE)
            val tintList = ColorStateList.valueOf(Color.WHITE)
            imgRight.imageTintList = tintList
            imgLeft.imageTintList = tintList
        } else {
            tvText.setTextColor(unselectedContentColor)
            val tintList = ColorStateList.valueOf(unselectedContentColor)
            imgRight.imageTintList = tintList
            imgLeft.imageTintList = tintList
        }
    }
}
