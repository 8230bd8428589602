/*
 * A campaign banner view that adds a numeric visual state (Normal, On, Off, Error or Unknown) on
 * top of LineManCampaignBanner's own styling. The state reaches the view from the XML attribute in
 * applyCustomAttrs, from setState, from toggle changes and from restored instance state. Most of
 * these paths go through applyStyle, which calls updateTextColors, updateBackground and
 * updateTrailingStyle with the state code. The current state lives in the lateinit extendedStyle,
 * which must be set before setState or onSaveInstanceState reads it. SavedState carries the base
 * state, the child view states and the Style across view re-creation.
 */
package com.elmedex.linemanshared.common.view.linemandls.banner.government

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import com.linecorp.linemanth.android.coreui.state.ColorStateDrawables
import androidx.customview.view.AbsSavedState
import com.linecorp.linemanth.android.coreui.v3.util.UiHelpers
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.message.LineManCampaignBanner
import com.linecorp.linemanth.android.coreui.component.text.LineManText
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.linecorp.linemanth.android.coreui.element.Typography
import com.linecorp.linemanth.android.coreui.state.ColorState
import com.elmedex.linemanshared.R.styleable
import kotlinx.parcelize.Parcelize

/**
 * ElmeDexDLS Government Campaign Banner
 *
 * `GovernmentCampaignBanner` provides campaign banner UI component.
 */
class GovernmentCampaignBanner(
    context: Context,
    attributeSet: AttributeSet?,
) : LineManCampaignBanner(context, attributeSet, 0) {
    /**
     * Holds the last applied state; applyStyle compares against it to decide whether to repaint,
     * so assigning it directly without painting leaves the view showing whatever it showed before.
     */
    lateinit var extendedStyle: Style

    /**
     * Applies custom attributes to the banner.
     *
     * This function applies custom attributes to the banner view when not null.
     *
     * @param attributeSet The attribute set holding the custom attributes of this view.
     * @param defStyleAttr The default style attribute used when resolving the attributes.
     */
    override fun applyCustomAttrs(
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
    ) {
        // With no attribute set, the base attributes are not applied and extendedStyle starts at
        // Unknown without a redraw.
        if (attributeSet == null) {
            extendedStyle = Style(state = State.Unknown.codeValue)
            return
        }
        // The base attributes are applied before reading this view's own attribute, so base style
        // values such as hasSquareCorners are set before applyStyle paints the background.
        super.applyCustomAttrs(attributeSet, defStyleAttr)

        // A defStyleRes of 0 means only the XML attributes and the defStyleAttr theme attribute
        // feed the values.
        val ta: TypedArray =
            context.obtainStyledAttributes(
                attributeSet,
                styleable.GovernmentCampaignBanner,
                defStyleAttr,
                0,
            )

        // Index 0 is the first attribute of the GovernmentCampaignBanner styleable; when the XML
        // leaves it out the state defaults to Unknown (4).
        val state = ta.getInt(0, State.Unknown.codeValue)

        // Recycled right after the single read, before any painting, so the TypedArray is not held
        // past this point.
        ta.recycle()

        // On the first call extendedStyle is not yet initialized, so applyStyle always paints
        // here, even for Unknown.
        Style(
            state = state,
        ).also(::applyStyle)
    }

    /**
     * The toggle repaints directly and stores the new state in extendedStyle.
     */
    override fun onToggleChanged(isSelected: Boolean) {
        (if (isSelected) State.On else State.Off).also {
            // Stored before painting and without going through applyStyle, so a later setState to
            // the same state finds no change and does not repaint again.
            extendedStyle = Style(state = it.codeValue)
            // Unlike applyStyle, the three painters run on every toggle event even if the state is
            // unchanged.
            updateTextColors(state = it.codeValue)
            // Here style is the inherited base style, since nothing shadows it in this method.
            updateBackground(it.codeValue, style.hasSquareCorners)
            // On gives Toggle(true) and Off gives Toggle(false), so the trailing toggle matches
            // the stored state.
            updateTrailingStyle(it.codeValue)
        }
    }

    /**
     * Six color states, mostly white; the third uses the same Navy400/Navy500 pair that
     * updateBackground uses for Normal.
     */
    override fun createColorScheme() =
        LineManCampaignBanner.ColorScheme(
            ColorState(
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
            ),
            ColorState(
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
            ),
            ColorState(
                LineManColor.Navy400,
                LineManColor.Navy500,
                LineManColor.Navy500,
                LineManColor.Navy400,
            ),
            ColorState(
                LineManColor.Transparent,
            ),
            ColorState(
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
            ),
            ColorState(
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
                LineManColor.White,
            ),
        )

    /**
     * Maps a state code to one color state used for all four slots except Normal, whose four white
     * entries are also identical.
     */
    fun updateTextColors(state: Int) {
        // Only Normal (white) and On (Navy400) differ; Off, Error and any other code, e.g. Unknown
        // 4 or an out-of-range 7 from XML, fall to Grey700.
        when (state) {
            State.Normal.codeValue ->
                ColorState(
                    LineManColor.White,
                    LineManColor.White,
                    LineManColor.White,
                    LineManColor.White,
                )

            State.On.codeValue ->
                ColorState(
                    LineManColor.Navy400,
                    LineManColor.Navy400,
                    LineManColor.Navy400,
                    LineManColor.Navy400,
                )

            State.Off.codeValue ->
                ColorState(
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                )

            State.Error.codeValue ->
                ColorState(
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                )

            else ->
                ColorState(
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                    LineManColor.Grey700,
                )
        }.also { color ->
            with(binding) {
                // Only title and subtitle are recolored; other children keep their colors.
                tvTitle.setTextColorValue(color)
                tvSubtitle.setTextColorValue(color)
            }
        }
    }

    /**
     * Every banner text uses Medium weight at Body2 size, with the color state passed in by the
     * base class.
     */
    override fun createTextStyle(textColorState: ColorState) =
        LineManText.Style(
            textColorState,
            Typography.TextWeight.Medium.value,
            Typography.TextStyle.Body2.value,
            0,
        )

    /**
     * The id is ignored, so every leading icon gets the large width and height.
     */
    override fun createLeadingIconSize(id: Int) =
        LineManCampaignBanner.LeadingIconSize(
            context.resources.getDimension(R.dimen.lm_campaign_banner_leading_icon_width_large),
            context.resources.getDimension(R.dimen.lm_campaign_banner_leading_icon_height_large),
        )

    fun updateBackground(
        state: Int,
        hasSquareCorners: Boolean,
    ) {
        // Square corners give radius 0; otherwise the radius comes from the shared banner
        // dimension.
        val cornerRadius =
            if (hasSquareCorners) {
                0.0f
            } else {
                context.resources.getDimension(R.dimen.lm_campaign_banner_background_corner_radius)
            }

        // Normal gets the Navy400/Navy500 pair, On a flat Navy100, and Off, Error and unknown
        // codes a flat Grey100.
        val background =
            when (state) {
                State.Normal.codeValue ->
                    ColorState(
                        LineManColor.Navy400,
                        LineManColor.Navy500,
                        LineManColor.Navy500,
                        LineManColor.Navy400,
                    )

                State.On.codeValue ->
                    ColorState(
                        LineManColor.Navy100,
                        LineManColor.Navy100,
                        LineManColor.Navy100,
                        LineManColor.Navy100,
                    )

                State.Off.codeValue ->
                    ColorState(
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                    )

                State.Error.codeValue ->
                    ColorState(
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                    )

                else ->
                    ColorState(
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                        LineManColor.Grey100,
                    )
            }

        // The built drawable replaces the view's whole background on each call.
        ColorStateDrawables.roundedBackground(
            background,
            cornerRadius,
            0.0f,
            null,
        ).also(::setBackground)
    }

    /**
     * Chooses the trailing element from the state code and hands it to setTrailingStyle.
     */
    fun updateTrailingStyle(state: Int) {
        when (state) {
            // Normal shows the white chevron with the base style's trailingText, so that text must
            // be set on the base style for it to appear.
            State.Normal.codeValue ->
                LineManCampaignBanner.TrailingStyle.IconAndText(
                    R.drawable.ic_chevron_right_white,
                    style.trailingText,
                )

            // On and Off both show a toggle, differing only in its checked value.
            State.On.codeValue -> LineManCampaignBanner.TrailingStyle.Toggle(true)
            // Error, Unknown and any other code fall through to None, removing the trailing
            // element; e.g. setState(State.Error) gives code 3 and None.
            State.Off.codeValue -> LineManCampaignBanner.TrailingStyle.Toggle(false)
            else -> LineManCampaignBanner.TrailingStyle.None
        }.also(::setTrailingStyle)
    }

    /**
     * The single entry point for a new Style from attributes, setState and restore.
     */
    fun applyStyle(style: Style) {
        val newState: Int = style.state
        // Repaints on the first call or when the code changes; e.g. going from 1 (On) to 2 (Off)
        // repaints, while 2 to 2 only stores the style.
        if (!::extendedStyle.isInitialized || extendedStyle.state != newState) {
            updateTextColors(newState)
            // The parameter named style shadows the inherited property, so super.style is needed
            // to read the base hasSquareCorners.
            updateBackground(newState, super.style.hasSquareCorners)
            updateTrailingStyle(newState)
        }
        // Stored even when nothing was repainted, so extendedStyle always holds the last applied
        // style.
        extendedStyle = style
    }

    /**
     * Sets the banner to the given [state].
     */
    fun setState(state: State) {
        // Requires extendedStyle to be initialized, which happens in applyCustomAttrs or
        // applyStyle.
        extendedStyle
            .copy(state = state.codeValue)
            .also(::applyStyle)
    }

    /**
     * Extended style of the [GovernmentCampaignBanner].
     *
     * @property state Indicates the value of the current [State].
     */
    @Parcelize
    data class Style(
        @StateValue val state: Int,
    ) : Parcelable

    /**
     * Visual State values of the [GovernmentCampaignBanner].
     */
    sealed class State(
        val codeValue: Int,
    ) : Parcelable {
        /**
         * Represents the *Normal* state of [GovernmentCampaignBanner].
         */
        @Parcelize
        object Normal : State(0)

        /**
         * Represents the *On* state of [GovernmentCampaignBanner].
         */
        @Parcelize
        object On : State(1)

        /**
         * Represents the *Off* state of [GovernmentCampaignBanner].
         */
        @Parcelize
        object Off : State(2)

        /**
         * Represents the *Error* state of [GovernmentCampaignBanner].
         */
        @Parcelize
        object Error : State(3)

        /**
         * Represents the *Unknown* state of [GovernmentCampaignBanner].
         */
        @Parcelize
        object Unknown : State(4)
    }

    /**
     * Qualifier for the state values of [GovernmentCampaignBanner].
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class StateValue

    /**
     * This class is an extension to the [AbsSavedState] to save the state of the
     * [GovernmentCampaignBanner] when the view has to be destroyed and re-created.
     */
    class SavedState : AbsSavedState {
        /**
         * Child view states, kept apart from the base state so they can be restored with
         * UiHelpers.
         */
        var viewHierarchyState: SparseArray<Parcelable>? = null
        /**
         * The extended style; null after reading a parcel where none was written.
         */
        var style: Style? = null

        /**
         * Must read in the same order writeToParcel writes: the base state (read by the super
         * constructor), then the sparse array, then the Style.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            viewHierarchyState = source.readSparseArray(loader)
            // Style is read with its own class loader rather than the one passed in.
            style = source.readParcelable(Style::class.java.classLoader)
        }

        /**
         * Used when saving; the fields are filled in afterwards by onSaveInstanceState.
         */
        constructor(superState: Parcelable) : super(superState)

        /**
         * Does not call super.writeToParcel but writes superState itself, matching what the
         * AbsSavedState parcel constructor reads first.
         */
        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeParcelable(superState, flags)
            out.writeSparseArray(viewHierarchyState)
            out.writeParcelable(style, flags)
        }

        /**
         * Android finds this creator through the static CREATOR field when unparceling SavedState.
         */
        companion object {
            /**
             * @JvmField signifies, the underlying field of property [CREATOR] must be exposed as
             * public static final field, avoiding kotlin compile warnings.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {

                    // Passes the caller's class loader through for reading the child view states.
                    override fun createFromParcel(
                        source: Parcel,
                        loader: ClassLoader,
                    ) = SavedState(source, loader)

                    // Without a loader, null is passed and the sparse array is read with a null
                    // loader.
                    override fun createFromParcel(source: Parcel) = SavedState(source, null)

                    // Gives an array of nulls for Parcelable.Creator.newArray.
                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Returns null when the base class saves nothing, in which case neither the style nor the
     * child states are saved.
     */
    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { superState ->
            SavedState(superState)
                .also {
                    // extendedStyle is lateinit, so saving before it is assigned throws
                    // UninitializedPropertyAccessException.
                    it.style = extendedStyle
                    // Child states are saved here and restored in onRestoreInstanceState.
                    it.viewHierarchyState = UiHelpers.saveChildViewStates(this)
                }
        }

    /**
     * Restores in order: base state, then child views, then the style, so the base style is back
     * before applyStyle reads hasSquareCorners.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // A state that is not a SavedState goes straight to the base class.
        when (state) {
            is SavedState -> {
                // A null superState skips the base restore.
                state.superState?.let { super.onRestoreInstanceState(it) }
                state.viewHierarchyState?.let { UiHelpers.restoreChildViewStates(this, it) }
                // applyStyle repaints only if the restored state differs from the current one or
                // extendedStyle is still unset.
                state.style?.let(::applyStyle)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }
}
