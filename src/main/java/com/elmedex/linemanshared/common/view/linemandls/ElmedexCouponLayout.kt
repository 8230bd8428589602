/*
 * Draws a coupon-shaped card behind its children. The card is a rectangle with optional rounded
 * corners and optional semicircular notches cut into the middle of each side. It is filled with a
 * solid color, a state-dependent color or a two-color gradient, and can also be stroked and
 * shadowed. Styled attributes are read once in init; shape setters, size changes and state restore
 * mark the outline dirty, so the next onDraw rebuilds it through buildPath. buildPath fills two
 * cached paths: a plain background path and a shadow path offset by shadowSize, and the shadow is
 * drawn first so fill and border sit on top. All twelve appearance properties go through a
 * SavedState parcel on save and restore.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.RippleDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.customview.view.AbsSavedState

import com.elmedex.linemanshared.R
import com.linecorp.linemanth.android.coreui.element.LineManColor

import kotlin.math.abs

/**
 * Needs a non-null AttributeSet, because init reads every styled attribute from it before the view
 * is first drawn.
 */
class ElmedexCouponLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * The three paints are created once and reconfigured at the start of every onDraw, so their
     * settings always follow the current properties.
     */
    private val strokePaint: Paint = Paint().apply { isAntiAlias = true }
    private val fillPaint: Paint = Paint().apply { isAntiAlias = true }
    private val shadowPaint: Paint = Paint().apply { isAntiAlias = true }

    /**
     * Both paths are cached between frames and rebuilt only when pathDirty is set.
     */
    private val backgroundPath = Path()
    private val shadowPath = Path()

    /**
     * Each rounded corner is an arc inside a square of side 2 * cornerRadius plus half the border,
     * so 0 gives a sharp corner.
     */
    var cornerRadius: Float = 32f
        set(value) { field = value; pathDirty = true }
    /**
     * Radius of every enabled notch; notches not selected by semiCircleDirection use radius 0 and
     * collapse to a point.
     */
    var semiCircleRadius: Float = 48f
        set(value) { field = value; pathDirty = true }
    /**
     * Assigning a plain color drops any state list, so the plain color is the one onDraw uses
     * afterwards.
     */
    var backgroundPathColor: Int = Color.WHITE
        set(color) {
            field = color
            backgroundPathColorStateList = null
        }
    /**
     * Assigning the list leaves backgroundPathColor untouched; while the list is non-null, onDraw
     * resolves the color from it instead.
     */
    var backgroundPathColorStateList: ColorStateList? = null
    var borderPathColor: Int = Color.parseColor("#EEEEEE")
        set(color) {
            field = color
            borderPathColorStateList = null
        }
    private var borderPathColorStateList: ColorStateList? = null
    /**
     * Shadow values are private and are only set in init and restore, and both of those mark the
     * path dirty.
     */
    private var shadowColor: Int = Color.TRANSPARENT
    private var shadowSize: Float = 0f
    /**
     * The stroke is centered on the path, so buildPath insets the outline by half this width to
     * keep the whole stroke inside the view.
     */
    var borderWidth: Float = 0f
        set(value) { field = value; pathDirty = true }
    /**
     * Bit mask read by isCornerDirection; the default 15 is 1 + 2 + 4 + 8, so all four corners are
     * rounded.
     */
    var cornerDirection: Int = 15
        set(value) { field = value; pathDirty = true }
    /**
     * Bit mask read by isSemiCircleDirection; the default 5 is 1 + 4, so only the left and right
     * notches are cut.
     */
    var semiCircleDirection: Int = 5
        set(value) { field = value; pathDirty = true }
    private var pathDirty: Boolean = true
    /**
     * When non-null, its shader replaces the solid or state-list fill in onDraw; it is only set
     * from attributes or restored state.
     */
    var backgroundGradient: Gradient? = null
        private set

    init {
        // Each plain color is assigned before its state list, because the color setters clear the
        // list and would otherwise erase the value just read.
        context.obtainStyledAttributes(attrs, R.styleable.ElmedexCouponLayout, 0, 0).apply {
            borderWidth = getDimension(5, 0f)
            cornerRadius = getDimension(7, 32f)
            semiCircleRadius = getDimension(9, 48f)
            backgroundPathColor = getColor(0, Color.WHITE)
            // getColorStateList returns null when the attribute is absent, leaving the plain color
            // in charge.
            backgroundPathColorStateList = getColorStateList(0)
            borderPathColor = getColor(4, LineManColor.Grey200.colorInt)
            borderPathColorStateList = getColorStateList(4)
            shadowColor = getColor(10, LineManColor.Transparent.colorInt)
            shadowSize = getDimension(11, 0f)
            cornerDirection = getInt(6, 15)
            semiCircleDirection = getInt(8, 5)

            // More gracefully default gradient in case we received only and incoherent part of data
            var gradientStart = getColor(3, Color.WHITE)
            var gradientEnd = getColor(2, Color.WHITE)
            // -1 marks an angle that was not supplied.
            var gradientAngle = getInt(1, -1)

            // Color.WHITE is the int -1, so a default or explicitly white color fails this check
            // just like a missing angle; a gradient is built only when both colors are non-white
            // and an angle is given.
            if (gradientStart != -1 && gradientEnd != -1 && gradientAngle != -1) {
                backgroundGradient = Gradient(gradientStart, gradientEnd, gradientAngle)
            }

            recycle()
        }
        // The view's own background stays transparent, so the area outside the corners and notches
        // shows whatever lies behind the view.
        setBackgroundColor(Color.TRANSPARENT)

        // Force foreground ripple to be display on top
        context.obtainStyledAttributes(intArrayOf(com.appsflyer.R.attr.selectableItemBackgroundBorderless)).apply {
            // The finally block recycles the TypedArray even when the cast throws because the
            // theme's drawable is not a RippleDrawable.
            try {
                (getDrawable(0) as RippleDrawable).also {
                    // The ripple color is transparent, so the drawable installed as foreground
                    // adds no tint of its own.
                    val rippleColor = ColorStateList(
                        arrayOf(intArrayOf(0)),
                        intArrayOf(Color.TRANSPARENT)
                    )
                    it.setColor(rippleColor)
                    foreground = it
                }
            } finally {
                recycle()
            }
        }

        // Rebuild paths
        pathDirty = true
    }

    /**
     * Traces the outline clockwise, starting on the top edge just right of the top notch. Each
     * corner is a 90-degree arc, and each notch is built from arcs with negative sweep so it bends
     * into the shape. A positive shadowSize moves the top edge and top-side arcs down by that
     * amount, and a negative one moves the bottom edge up; either way its absolute value insets
     * the side corners. Example with shadowSize -6: the top stays put, the bottom rises 6 and the
     * side corners move in 6.
     */
    private fun buildPath(canvas: Canvas, path: Path, shadowSize: Float) {
        // In the layout editor preview the measured size is used; at runtime the canvas size is
        // used.
        val pW = when (isInEditMode) {
            false -> canvas.width
            true -> measuredWidth
        }.toFloat()
        val pH = when (isInEditMode) {
            false -> canvas.height
            true -> measuredHeight
        }.toFloat()
        val halfBorderWidth = borderWidth / 2
        // Only the positive part of shadowSize shifts the top, and negativeShadowSize holds only
        // the negative part, which shifts the bottom.
        val savedShadowSize = shadowSize.takeIf { it > 0 } ?: 0f
        val negativeShadowSize = if (shadowSize < 0) shadowSize else 0f
        val absShadowSize = abs(shadowSize)
        // The side notch boxes widen by twice the shadow size, since both box edges move.
        val absDoubleShadowSize = abs(shadowSize * 2)
        val halfWidth = pW / 2
        val halfHeight = pH / 2

        // Reset so a rebuild replaces the old outline instead of appending to it.
        path.reset()

        // Start on the top edge, right of the top semi circle
        path.moveTo(
            semiCircleRadius + halfWidth + halfBorderWidth,
            paddingTop + halfBorderWidth + savedShadowSize
        )

        // Top right corner
        val topRightCornerSize = (if (isCornerDirection(2)) cornerRadius else 0f) * 2 + halfBorderWidth
        // Example: cornerRadius 32 and borderWidth 4 give a size of 66, so the box spans pW -
        // paddingRight - 66 to pW - paddingRight - 2. That is 64 wide, a circle of radius 32 whose
        // arc from -90 to 0 rounds the top-right corner.
        path.arcTo(
            pW - (topRightCornerSize + paddingRight) - absShadowSize,
            halfBorderWidth + paddingTop + savedShadowSize,
            pW - (paddingRight + halfBorderWidth) - absShadowSize,
            topRightCornerSize + paddingTop + savedShadowSize,
            -90f, 90f, false
        )

        // Right semi circle
        val rightSemiCircleRadius = if (isSemiCircleDirection(4)) semiCircleRadius else 0f
        // The box is centered on the inset right edge; with halfHeight 100 and radius 48 it spans
        // y 52 to 148 plus half the border.
        val rightSemiCircleX1 = pW - (rightSemiCircleRadius + halfBorderWidth + paddingRight) - absDoubleShadowSize
        val rightSemiCircleX2 = rightSemiCircleRadius - (paddingRight + halfBorderWidth) + pW
        val rightSemiCircleY1 = halfHeight - rightSemiCircleRadius
        val rightSemiCircleY2 = halfHeight + rightSemiCircleRadius + halfBorderWidth
        // Sweeping counterclockwise from top to left, then from left to bottom, makes the notch
        // dip into the card instead of bulging out.
        path.arcTo(
            rightSemiCircleX1,
            rightSemiCircleY1 + negativeShadowSize,
            rightSemiCircleX2,
            rightSemiCircleY2 + negativeShadowSize,
            -90f, -90f, false
        )
        path.arcTo(
            rightSemiCircleX1,
            rightSemiCircleY1 + savedShadowSize,
            rightSemiCircleX2,
            rightSemiCircleY2 + savedShadowSize,
            180f, -90f, false
        )

        // Bottom right corner
        val bottomRightCornerSize = (if (isCornerDirection(8)) cornerRadius else 0f) * 2 + halfBorderWidth
        // Arc from 0 to 90 degrees rounds the bottom-right corner, raised by negativeShadowSize
        // when the shadow is negative.
        path.arcTo(
            pW - (bottomRightCornerSize + paddingRight) - absShadowSize,
            pH - (bottomRightCornerSize + paddingBottom) + negativeShadowSize,
            pW - (paddingRight + halfBorderWidth) - absShadowSize,
            pH - (paddingBottom + halfBorderWidth) + negativeShadowSize,
            0f, 90f, false
        )

        // Bottom semi circle
        val bottomSemiCircleRadius = if (isSemiCircleDirection(8)) semiCircleRadius else 0f
        // The bottom notch box is centered horizontally, and its two arcs run from the right point
        // up through the top to the left point.
        val bottomSemiCircleX1 = halfWidth - bottomSemiCircleRadius
        val bottomSemiCircleY1 = pH - (bottomSemiCircleRadius + halfBorderWidth + paddingBottom) + negativeShadowSize
        val bottomSemiCircleX2 = halfWidth + bottomSemiCircleRadius + halfBorderWidth
        val bottomSemiCircleY2 = bottomSemiCircleRadius - (paddingBottom + halfBorderWidth) + pH + negativeShadowSize
        path.arcTo(
            bottomSemiCircleX1,
            bottomSemiCircleY1,
            bottomSemiCircleX2,
            bottomSemiCircleY2,
            0f,
            -90f,
            false
        )
        path.arcTo(
            bottomSemiCircleX1,
            bottomSemiCircleY1,
            bottomSemiCircleX2,
            bottomSemiCircleY2,
            -90f,
            -90f,
            false
        )

        // Bottom left corner
        val bottomLeftCornerSize = (if (isCornerDirection(4)) cornerRadius else 0f) * 2 + halfBorderWidth
        // Arc from 90 to 180 degrees rounds the bottom-left corner, pushed right by the shadow
        // inset.
        path.arcTo(
            halfBorderWidth + paddingLeft + absShadowSize,
            pH - (bottomLeftCornerSize + paddingBottom) + negativeShadowSize,
            bottomLeftCornerSize + paddingLeft + absShadowSize,
            pH - (paddingBottom + halfBorderWidth) + negativeShadowSize,
            90f, 90f, false
        )

        // Left semi circle
        val leftSemiCircleRadius = if (isSemiCircleDirection(1)) semiCircleRadius else 0f
        // The left box starts a radius left of the padding line, so its center sits on the left
        // edge, and its arcs run bottom to right to top.
        val leftSemiCircleX1 = -leftSemiCircleRadius + halfBorderWidth + paddingLeft
        val leftSemiCircleX2 = leftSemiCircleRadius + halfBorderWidth + paddingLeft + absDoubleShadowSize
        val leftSemiCircleY1 = halfHeight - leftSemiCircleRadius
        val leftSemiCircleY2 = halfHeight + leftSemiCircleRadius + halfBorderWidth
        path.arcTo(
            leftSemiCircleX1,
            leftSemiCircleY1 + savedShadowSize,
            leftSemiCircleX2,
            leftSemiCircleY2 + savedShadowSize,
            90f,
            -90f,
            false
        )
        path.arcTo(
            leftSemiCircleX1,
            leftSemiCircleY1 + negativeShadowSize,
            leftSemiCircleX2,
            leftSemiCircleY2 + negativeShadowSize,
            0f,
            -90f,
            false
        )

        // Top left corner
        val topLeftCornerSize = (if (isCornerDirection(1)) cornerRadius else 0f) * 2 + halfBorderWidth
        // Arc from 180 to 270 degrees rounds the top-left corner, ending on the top edge just left
        // of the top notch.
        path.arcTo(
            halfBorderWidth + paddingLeft + absShadowSize,
            halfBorderWidth + paddingTop + savedShadowSize,
            paddingLeft + topLeftCornerSize + absShadowSize,
            topLeftCornerSize + paddingTop + savedShadowSize,
            180f,
            90f,
            false
        )

        // Top semi circle
        val topSemiCircleRadius = if (isSemiCircleDirection(2)) semiCircleRadius else 0f
        // Sweeping -180 from the left point through the bottom ends at the notch's right point.
        // That point is exactly where moveTo began, so close adds no visible segment.
        path.arcTo(
            halfWidth - topSemiCircleRadius,
            -topSemiCircleRadius + halfBorderWidth + paddingTop + savedShadowSize,
            halfWidth + topSemiCircleRadius + halfBorderWidth,
            topSemiCircleRadius + halfBorderWidth + paddingTop + savedShadowSize,
            180f,
            -180f,
            false
        )
        path.close()

        // Cleared here, and set again by init, size changes, shape property changes and restore.
        pathDirty = false
    }

    /**
     * Redrawing on every state change lets onDraw resolve the state-list colors again, for example
     * on press.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    /**
     * Both paths depend on the view's width and height, so any size change forces a rebuild.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pathDirty = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A state list wins over the plain color: the color for the current drawable state is
        // used, falling back to the list's empty-state color, or 0.
        val borderPathDrawableState = borderPathColor
        val borderPathColorState = borderPathColorStateList?.let {
            it.getColorForState(drawableState, it.getColorForState(intArrayOf(), 0))
        } ?: borderPathDrawableState

        // Set appropriate Paint states
        strokePaint.color = borderPathColorState
        strokePaint.strokeWidth = borderWidth
        strokePaint.style = Paint.Style.STROKE

        // Angle 1 runs the gradient from (0,0) to (width,0), and angle 0 runs it from (0,0) to
        // (0,height).
        backgroundGradient?.also {
            fillPaint.isDither = true
            // Angle 1 is horizontal, 0 is vertical
            fillPaint.shader = LinearGradient(
                0f,
                0f,
                if (it.angle == 1) width.toFloat() else 0f,
                if (it.angle == 0) height.toFloat() else 0f,
                it.start,
                it.end,
                Shader.TileMode.CLAMP
            )
        } ?: kotlin.run {
            val backgroundPathDrawableState = backgroundPathColor
            val backgroundPathColorState = backgroundPathColorStateList?.let {
                it.getColorForState(drawableState, it.getColorForState(intArrayOf(), 0))
            } ?: backgroundPathDrawableState
            fillPaint.color = backgroundPathColorState
        }
        fillPaint.style = Paint.Style.FILL
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = shadowColor

        // The blur radius is the smallest padding plus shadowSize; for example, paddings 16, 16, 8
        // and 12 with shadowSize 4 give 12. The OUTER blur then spreads into the padding.
        val borderRadius = listOf(paddingTop, paddingBottom, paddingLeft, paddingRight).minOf { it } + shadowSize
        // BlurMaskFilter requires a positive radius, so a zero or negative sum leaves the mask
        // filter unset.
        if (borderRadius > 0) {
            shadowPaint.maskFilter = BlurMaskFilter(borderRadius, BlurMaskFilter.Blur.OUTER)
        }

        // Rebuild path only when needed to get the best rendering performances
        if (pathDirty) {
            // The flag is read once before both calls, so clearing it inside the first buildPath
            // does not skip the shadow path.
            buildPath(canvas, backgroundPath, 0f)
            buildPath(canvas, shadowPath, shadowSize)
        }

        // Draw shadow layer
        canvas.drawPath(shadowPath, shadowPaint)

        // Draw background layer
        canvas.drawPath(backgroundPath, fillPaint)

        // Draw border layer
        if (borderWidth > 0) {
            // The border strokes the same path as the fill, so it follows every corner and notch.
            canvas.drawPath(backgroundPath, strokePaint)
        }
    }

    // Corner bits: 1 top left, 2 top right, 4 bottom left, 8 bottom right
    private fun isCornerDirection(@CornerDirection corner: Int): Boolean = (cornerDirection and corner) == corner

    // Semi circle bits: 1 left, 2 top, 4 right, 8 bottom
    private fun isSemiCircleDirection(@SemiCircleDirection direction: Int): Boolean =
        (semiCircleDirection and direction) == direction

    // State handling

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State that did not come from this view is passed to super untouched.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)

            // Colors are restored before their state lists, because the color setters clear the
            // lists.
            borderWidth = state.borderWidth
            cornerRadius = state.cornerRadius
            semiCircleRadius = state.semiCircleRadius
            backgroundPathColor = state.backgroundPathColor
            backgroundPathColorStateList = state.backgroundPathColorStateList
            borderPathColor = state.borderPathColor
            borderPathColorStateList = state.borderPathColorStateList
            shadowColor = state.shadowColor
            shadowSize = state.shadowSize
            cornerDirection = state.cornerDirection
            semiCircleDirection = state.semiCircleDirection
            backgroundGradient = state.backgroundGradient
            // Needed because shadowSize and the gradient have no setters that mark the path dirty.
            pathDirty = true
        }
    }

    /**
     * Returns null when super has nothing to save, and in that case none of these properties are
     * kept.
     */
    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { parcelable ->
            SavedState(parcelable).also { state ->
                state.borderWidth = borderWidth
                state.cornerRadius = cornerRadius
                state.semiCircleRadius = semiCircleRadius
                state.backgroundPathColor = backgroundPathColor
                state.backgroundPathColorStateList = backgroundPathColorStateList
                state.borderPathColor = borderPathColor
                state.borderPathColorStateList = borderPathColorStateList
                state.shadowColor = shadowColor
                state.shadowSize = shadowSize
                state.cornerDirection = cornerDirection
                state.semiCircleDirection = semiCircleDirection
                state.backgroundGradient = backgroundGradient
            }
        }

    /**
     * The read order in the parcel constructor must match writeToParcel field for field, or every
     * later value shifts.
     */
    class SavedState : AbsSavedState {
        var borderWidth: Float = 0f
        var cornerRadius: Float = 0f
        var semiCircleRadius: Float = 0f
        var backgroundPathColor: Int = 0
        var backgroundPathColorStateList: ColorStateList? = null
        var borderPathColor: Int = 0
        var borderPathColorStateList: ColorStateList? = null
        var shadowColor: Int = 0
        var shadowSize: Float = 0f
        var cornerDirection: Int = 0
        var semiCircleDirection: Int = 0
        var backgroundGradient: Gradient? = null

        /**
         * The AbsSavedState constructor reads the super state first, matching the first write in
         * writeToParcel.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            borderWidth = source.readFloat()
            cornerRadius = source.readFloat()
            semiCircleRadius = source.readFloat()
            backgroundPathColor = source.readInt()
            // readParcelable may return null, restoring the case where no state list was set.
            backgroundPathColorStateList = source.readParcelable(ColorStateList::class.java.classLoader)
            borderPathColor = source.readInt()
            borderPathColorStateList = source.readParcelable(ColorStateList::class.java.classLoader)
            shadowColor = source.readInt()
            shadowSize = source.readFloat()
            cornerDirection = source.readInt()
            semiCircleDirection = source.readInt()
            backgroundGradient = source.readParcelable(Gradient::class.java.classLoader)
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The super state is written first so the parcel constructor can read it back through
            // AbsSavedState.
            out.writeParcelable(superState, flags)

            out.writeFloat(borderWidth)
            out.writeFloat(cornerRadius)
            out.writeFloat(semiCircleRadius)
            out.writeInt(backgroundPathColor)
            out.writeParcelable(backgroundPathColorStateList, flags)
            out.writeInt(borderPathColor)
            out.writeParcelable(borderPathColorStateList, flags)
            out.writeInt(shadowColor)
            out.writeFloat(shadowSize)
            out.writeInt(cornerDirection)
            out.writeInt(semiCircleDirection)
            out.writeParcelable(backgroundGradient, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)

                override fun createFromParcel(source: Parcel) = SavedState(source, null)

                override fun newArray(size: Int) = newSavedStateArray(size)

            }

            private fun newSavedStateArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    /**
     * Two colors and a direction: onDraw treats angle 1 as horizontal and 0 as vertical.
     */
    data class Gradient(
        val start: Int,
        val end: Int,
        val angle: Int,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(start)
            writeInt(end)
            writeInt(angle)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Gradient> {
                override fun createFromParcel(source: Parcel): Gradient {
                    // Kotlin evaluates arguments left to right, so the three reads match the write
                    // order start, end, angle.
                    return Gradient(source.readInt(), source.readInt(), source.readInt())
                }

                override fun newArray(size: Int): Array<Gradient?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * These source-only marker annotations have no members; they tag int parameters for readers
     * but check no values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Suppress("unused")
    annotation class Angle

    /**
     * Tags the bit argument of isCornerDirection.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Suppress("unused")
    annotation class CornerDirection

    /**
     * Tags the bit argument of isSemiCircleDirection.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Suppress("unused")
    annotation class SemiCircleDirection
}
