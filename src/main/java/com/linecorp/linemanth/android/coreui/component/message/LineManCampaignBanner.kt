/*
 * Builds an abstract campaign banner from an inflated layout. Subclasses supply the colour scheme,
 * title text style and leading-icon size through hooks the base calls during construction, before
 * any subclass property is initialised. Init wires the trailing toggle to onToggleChanged, paints
 * the scheme, hides the trailing part, then reads XML into style, which repaints. setTrailingStyle
 * can switch the trailing part at any time.
 */
package com.linecorp.linemanth.android.coreui.component.message

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.linecorp.linemanth.android.coreui.state.ColorStateDrawables
import com.elmedex.coreui.R
import com.elmedex.coreui.databinding.LmdsViewgroupCampaignBannerBinding
import com.linecorp.linemanth.android.coreui.component.text.LineManText
import com.linecorp.linemanth.android.coreui.state.ColorState
import kotlinx.parcelize.Parcelize

/**
 * Campaign banner of the first design system: leading icon, title, description and a trailing
 * part ([TrailingStyle]: nothing, a toggle, or an icon with text). Subclasses give its colours,
 * text style and icon size.
 */
abstract class LineManCampaignBanner(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so subclasses and callers can reach the views; added as the only child.
     */
    val binding = LmdsViewgroupCampaignBannerBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    /**
     * Starts with no text and round corners; only applyCustomAttrs replaces it, and
     * applyColorScheme reads its corner flag.
     */
    var style = Style(null, null, null, false)
        private set

    init {
        // Set first so a change made by setTrailingStyle(Toggle) reaches onToggleChanged; the
        // toggle notifies only on a real change.
        binding.tgTrailingToggle.setOnCheckedChangeListener { _, isChecked -> onToggleChanged(isChecked) }
        // First paint uses the default style, so corners are round here.
        applyColorScheme(createColorScheme())
        setTrailingStyle(TrailingStyle.None)
        // Open hook called from the constructor: an override runs before the subclass's own
        // properties exist.
        applyCustomAttrs(attrs, defStyleAttr)
    }

    abstract fun createColorScheme(): ColorScheme

    abstract fun createTextStyle(textColorState: ColorState): LineManText.Style

    abstract fun createLeadingIconSize(iconSize: Int): LeadingIconSize

    open fun onToggleChanged(isSelected: Boolean) = Unit

    /** Reads title, description, trailing text, leading icon and square corners from XML. */
    open fun applyCustomAttrs(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // Without XML, the round-corner paint from init stays.
        if (attributeSet == null) return
        // defStyleAttr lets a theme attribute give defaults; no default style resource is passed.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.LineManCampaignBanner, defStyleAttr, 0)
        // trailingText is only stored; the trailing text view gets its text from
        // setTrailingStyle(IconAndText).
        style = Style(
            title = ta.getString(R.styleable.LineManCampaignBanner_lmCampaignTitle),
            description = ta.getString(R.styleable.LineManCampaignBanner_lmCampaignDescription),
            trailingText = ta.getString(R.styleable.LineManCampaignBanner_lmCampaignTrailingText),
            hasSquareCorners = ta.getBoolean(R.styleable.LineManCampaignBanner_lmCampaignSquareCorners, false)
        )
        // 0 means no icon.
        val icon = ta.getResourceId(R.styleable.LineManCampaignBanner_lmCampaignLeadingIcon, 0)
        ta.recycle()
        // Repainted because the new style may ask for square corners, which the first paint did
        // not know.
        applyColorScheme(createColorScheme())
        binding.tvTitle.text = style.title
        binding.tvSubtitle.text = style.description
        // A missing or empty description hides the subtitle line.
        binding.tvSubtitle.visibility = if (style.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivLeadingIcon.visibility = if (icon == 0) View.GONE else View.VISIBLE
        if (icon != 0) {
            binding.ivLeadingIcon.setImageResource(icon)
            // The hook is passed the icon's resource id; its Float sizes are truncated to whole
            // pixels, e.g. 23.9 becomes 23.
            val size = createLeadingIconSize(icon)
            // Reassigning the params makes the view request a new layout.
            binding.ivLeadingIcon.layoutParams = binding.ivLeadingIcon.layoutParams.apply {
                width = size.leadingIconWidth.toInt()
                height = size.leadingIconHeight.toInt()
            }
        }
    }

    fun setTrailingStyle(trailingStyle: TrailingStyle) {
        // Each visibility is set from the new style, so switching hides the parts of the previous
        // one.
        binding.tgTrailingToggle.visibility = if (trailingStyle is TrailingStyle.Toggle) View.VISIBLE else View.GONE
        binding.ivTrailingIcon.visibility = if (trailingStyle is TrailingStyle.IconAndText) View.VISIBLE else View.GONE
        // Trailing text shows exactly when the trailing icon does.
        binding.tvTrailingText.visibility = binding.ivTrailingIcon.visibility
        // Exhaustive over the sealed class, so a new style needs a branch here.
        when (trailingStyle) {
            is TrailingStyle.Toggle -> binding.tgTrailingToggle.isChecked = trailingStyle.isChecked
            is TrailingStyle.IconAndText -> {
                binding.ivTrailingIcon.setImageResource(trailingStyle.icon)
                binding.tvTrailingText.text = trailingStyle.text
            }
            TrailingStyle.None -> Unit
        }
    }

    private fun applyColorScheme(scheme: ColorScheme) {
        // Radius is 0 for square corners, otherwise the lm_radius_m dimension in pixels.
        background = ColorStateDrawables.roundedBackground(scheme.containerFillColor,
            if (style.hasSquareCorners) 0f else resources.getDimension(R.dimen.lm_radius_m),
            resources.displayMetrics.density, scheme.containerStrokeColor)
        // The title style is built from the description colour, so title and subtitle share it.
        binding.tvTitle.setStyle(createTextStyle(scheme.descriptionTextColor))
        binding.tvSubtitle.setTextColorValue(scheme.descriptionTextColor)
        binding.tvTrailingText.setTextColorValue(scheme.viewAllButtonTextColor)
        binding.ivLeadingIcon.imageTintList = scheme.iconTintColor.toColorStateList()
        // Trailing text fill gets radius 0 and a null stroke colour.
        binding.tvTrailingText.background = ColorStateDrawables.roundedBackground(scheme.viewAllButtonFillColor, 0f, 0f, null)
    }

    /**
     * The trailing part to show; IconAndText.icon is a drawable resource id.
     */
    sealed class TrailingStyle {
        object None : TrailingStyle()
        data class Toggle(val isChecked: Boolean) : TrailingStyle()
        data class IconAndText(val icon: Int, val text: String?) : TrailingStyle()
    }

    /**
     * Pixel sizes, truncated when applied to the layout params.
     */
    data class LeadingIconSize(val leadingIconWidth: Float, val leadingIconHeight: Float)

    /**
     * descriptionTextColor colours title and subtitle; the viewAllButton pair colours the trailing
     * text and its fill.
     */
    data class ColorScheme(
        val containerStrokeColor: ColorState,
        val iconTintColor: ColorState,
        val containerFillColor: ColorState,
        val viewAllButtonFillColor: ColorState,
        val viewAllButtonTextColor: ColorState,
        val descriptionTextColor: ColorState
    )

    @Parcelize
    data class Style(val title: String?, val description: String?, val trailingText: String?, val hasSquareCorners: Boolean) : Parcelable
}
