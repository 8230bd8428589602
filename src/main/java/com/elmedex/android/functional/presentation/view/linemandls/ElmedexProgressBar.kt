/*
 * Shows an animated progress indicator as an ImageView drawable, in one of the three colours that
 * ColorStyle offers. The constructor reads the style from the ElmedexProgressBar XML attributes
 * and hands it to setColorStyle. setColorStyle loads the matching animated drawable, registers a
 * callback that starts it again, sets it as the image and starts it.
 */
package com.elmedex.android.functional.presentation.view.linemandls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import com.google.gson.internal.e_2
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.presentation.R.styleable

import u5.c_2
import u5.d_2

class ElmedexProgressBar : ImageView {

    enum class ColorStyle {
        BLACK,
        WHITE,
        GREEN,
    }

    /**
     * Holds the drawable from the latest setColorStyle call. The restart callback reads this field
     * when it runs, so after a style change it restarts the new drawable.
     */
    private var animation: d_2? = null

    constructor(context: Context, attrs: AttributeSet?)
        : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, styleable.ElmedexProgressBar, 0, 0)
        // Reads attribute index 0 with a default of 1, so a missing value gives BLACK. A value of
        // 2 gives WHITE, 3 gives GREEN, and any other number falls back to BLACK.
        val colorStyle = when (a.getInt(0, 1)) {
            1 -> ColorStyle.BLACK
            2 -> ColorStyle.WHITE
            3 -> ColorStyle.GREEN
            else -> ColorStyle.BLACK
        }
        setColorStyle(colorStyle)
        // Recycling hands the TypedArray back for reuse; the only value needed from it has already
        // been read.
        a.recycle()
        animation?.start()
        e_2.U(this)
    }

    fun setColorStyle(style: ColorStyle) {
        animation = when (style) {
            ColorStyle.BLACK -> d_2.a(
                R.drawable.animate_elmedex_progressbar_black,
                context
            )
            ColorStyle.WHITE -> d_2.a(
                R.drawable.animate_elmedex_progressbar_white,
                context
            )
            ColorStyle.GREEN -> d_2.a(
                R.drawable.animate_elmedex_progressbar_green,
                context
            )
        }
        // Each time the callback is invoked, it posts a start to the view's message queue. The
        // animation therefore starts again on the UI thread after the callback returns, rather
        // than inside it.
        animation?.b(object : c_2 {
            override fun a(drawable: Drawable?) {
                this@ElmedexProgressBar.post {
                    animation?.start()
                }
            }
        })
        // The drawable is attached before it is started, so the animation that starts is the one
        // this view draws.
        setImageDrawable(animation)
        animation?.start()
    }
}
