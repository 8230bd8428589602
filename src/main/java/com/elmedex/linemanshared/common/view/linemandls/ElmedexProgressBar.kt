/*
 * An ImageView that plays an animated vector spinner in a black, white or green variant and loops
 * it without end. setColorStyle builds a new drawable for the chosen variant and registers an end
 * callback that starts it again. It then installs the drawable and starts it. The constructor
 * picks the variant from XML attributes and makes the view visible.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.core.view.isVisible

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.R.styleable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class ElmedexProgressBar: ImageView {

    @JvmField
    var animation: AnimatedVectorDrawableCompat? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        context.obtainStyledAttributes(attrs, styleable.ElmedexProgressBar, 0, 0).apply {
            // Reads the first attribute of the styleable. 2 gives white, 3 gives green, and any
            // other value, including the default 1, gives black.
            val style = when (getInt(0, 1)){
                2 -> ColorStyle.WHITE
                3 -> ColorStyle.GREEN
                else -> ColorStyle.BLACK
            }
            this@ElmedexProgressBar.setColorStyle(style)

            recycle()
        }
        animation?.start()
        this.isVisible = true
    }

    fun setColorStyle(style: ColorStyle) {
        val resId = when (style) {
            ColorStyle.BLACK -> R.drawable.animate_elmedex_progressbar_black
            ColorStyle.WHITE -> R.drawable.animate_elmedex_progressbar_white
            ColorStyle.GREEN -> R.drawable.animate_elmedex_progressbar_green
        }
        animation = AnimatedVectorDrawableCompat.create(context, resId)
        animation?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                // Going through post runs start on a later pass of the message loop rather than
                // inside the end callback. It starts whatever drawable the animation field holds
                // at that moment.
                post { animation?.start() }
            }
        })
        setImageDrawable(animation)
        animation?.start()
    }

    enum class ColorStyle {
        BLACK,
        WHITE,
        GREEN,
    }

}
