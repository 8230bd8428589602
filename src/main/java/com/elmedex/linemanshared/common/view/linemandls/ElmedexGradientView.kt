/*
 * Fills the whole view with a two-color linear gradient whose direction comes from an integer
 * code. The shader is built lazily in onDraw: size changes, setters and state restore only raise
 * needsUpdate, and the next draw rebuilds the LinearGradient from the current width, height,
 * colors and direction before painting. SavedState carries the two colors and the direction across
 * recreation.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.customview.view.AbsSavedState
import com.elmedex.linemanshared.R

@SuppressLint("Recycle")
class ElmedexGradientView(context: Context?, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint = Paint().apply { isDither = true }

    private var startColor: Int = 0
    private var endColor: Int = 0
    private var gradientDirection: Int = 1
    private var needsUpdate = true

    init {
        // With a null context nothing is read, leaving both colors 0, which is fully transparent,
        // and direction 1.
        context?.theme?.obtainStyledAttributes(attrs, R.styleable.ElmedexGradientView, 0, 0)?.run {
            gradientDirection = getInt(0, 1)
            startColor = getColor(2, 0)
            endColor = getColor(1, 0)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Rebuilding only when flagged avoids a new LinearGradient on every frame; the flag must
        // also be raised on resize because the end points use width and height.
        if (needsUpdate) {
            needsUpdate = false

            // 2: right to left, 3: bottom to top, 4: left to right, otherwise top to bottom
            val x0 = when (gradientDirection) {
                2 -> floatArrayOf(width.toFloat(), 0f, 0f, 0f)
                3 -> floatArrayOf(0f, height.toFloat(), 0f, 0f)
                1 -> floatArrayOf(0f, 0f, 0f, height.toFloat())
                4 -> floatArrayOf(0f, 0f, width.toFloat(), 0f)
                else -> floatArrayOf(0f, 0f, 0f, height.toFloat())
            }

            // CLAMP extends the edge colors beyond the end points; the drawn rect matches the view
            // bounds, so the gradient spans it exactly.
            paint.shader = LinearGradient(
                x0[0], x0[1], x0[2], x0[3], startColor, endColor, Shader.TileMode.CLAMP
            )
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        needsUpdate = true
    }

    /**
     * Only the flag is raised here; the gradient is rebuilt from the restored values on the next
     * draw.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if(state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            startColor = state.startColor
            endColor = state.endColor
            needsUpdate = true
            gradientDirection = state.gradientDirection
        } else super.onRestoreInstanceState(state)

    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState?.let {
            SavedState(
                it
            ).apply {
                startColor = this@ElmedexGradientView.startColor
                endColor = this@ElmedexGradientView.endColor
                gradientDirection = this@ElmedexGradientView.gradientDirection
            }
        }
    }
    /**
     * Each setter raises the flag and invalidates, so the change shows on the next frame.
     */
    fun setEndGradientColor(color: Int){
        endColor = color
        needsUpdate = true
        invalidate()
    }
    fun setGradientDirection(value: Int){
        gradientDirection = value
        needsUpdate = true
        invalidate()
    }
    fun setStartGradientColor(color: Int){
        startColor = color
        needsUpdate = true
        invalidate()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown string before the field is
     * assigned, so the old color stays.
     */
    fun setEndGradientColor(color: String){
        endColor = Color.parseColor(color)
        needsUpdate = true
        invalidate()
    }
    fun setStartGradientColor(color: String){
        startColor = Color.parseColor(color)
        needsUpdate = true
        invalidate()
    }

    class SavedState: AbsSavedState {
        var gradientDirection: Int = 1
        var startColor: Int = 0
        var endColor: Int = 0

        /**
         * Reads in the same order writeToParcel writes: startColor, endColor, gradientDirection.
         */
        @Suppress("DEPRECATION")
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            startColor = source.readInt()
            endColor = source.readInt()
            gradientDirection = source.readInt()

        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(startColor)
            dest.writeInt(endColor)
            dest.writeInt(gradientDirection)
        }
        constructor(parcelable: Parcelable) : super(parcelable)

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(parcel, loader)
                }
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
