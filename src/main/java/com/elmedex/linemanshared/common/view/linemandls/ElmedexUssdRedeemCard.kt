/*
 * Provides a card that inflates its own layout and looks up its child views once in the
 * constructor. Callers then set the title, description, colours, gift drawable and root background
 * directly on those views. animateVisibility shows or hides the whole card with a slide from the
 * bottom edge combined with a fade, run together over 600 ms with a fast-out-slow-in curve.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class ElmedexUssdRedeemCard : MaterialCardView {

    private val handler = Handler(Looper.getMainLooper())
    private val rootView: ConstraintLayout
    private val imgGift: ImageView
    private val tvTitle: TextView
    private val tvDesc: TextView
    private val imgArrow: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.viewgroup_elmedex_ussd_redeem_card, this)
        rootView = findViewById(R.id.rootview_elmedex_ussd_redeem_card)
        imgGift = findViewById(R.id.imageview_elmedex_ussd_redeem_card_gift)
        tvTitle = findViewById(R.id.textview_elmedex_ussd_redeem_card_title)
        tvDesc = findViewById(R.id.textview_elmedex_ussd_redeem_card_desc)
        imgArrow = findViewById(R.id.imageview_elmedex_ussd_redeem_card_arrow)
    }

    fun setTitle(value: String?) {
        tvTitle.text = value
    }

    fun setTitleColor(@ColorInt value: Int) {
        tvTitle.setTextColor(value)
    }

    fun setDesc(value: String?) {
        tvDesc.text = value
    }

    fun setDescColor(@ColorInt value: Int) {
        tvDesc.setTextColor(value)
    }

    fun setImageGift(value: Drawable?) {
        imgGift.setImageDrawable(value)
    }

    fun setRootViewBackgroundColor(@ColorInt value: Int) {
        rootView.setBackgroundColor(value)
    }

    fun animateVisibility(isVisible: Boolean) {
        val transitionSet: TransitionSet = TransitionSet().apply {
            addTransition(
                Slide().apply {
                    slideEdge = Gravity.BOTTOM
                    // SidePropagation staggers start delays by distance from the bottom side,
                    // which matches the slide edge.
                    propagation = SidePropagation().apply {
                        setSide(Gravity.BOTTOM)
                    }
                }
            )
            addTransition(Fade())

            setDuration(600L)
            setInterpolator(FastOutSlowInInterpolator())
            // Targeting only this card keeps its siblings in the parent from animating with it.
            addTarget(this@ElmedexUssdRedeemCard)
        }

        // This call must come before the visibility change so that the transition captures both
        // states. The card needs a ViewGroup parent here, since the cast fails otherwise.
        TransitionManager.beginDelayedTransition(this@ElmedexUssdRedeemCard.parent as ViewGroup, transitionSet)

        // isVisible set to false means GONE, so hiding also gives up the card's space in the
        // parent.
        if (isVisible) {
            this@ElmedexUssdRedeemCard.isVisible = true
        } else {
            this@ElmedexUssdRedeemCard.isVisible = false
        }
    }
}
