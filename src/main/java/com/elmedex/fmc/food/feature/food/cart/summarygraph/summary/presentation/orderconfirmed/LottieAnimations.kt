package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed

import com.airbnb.lottie.LottieAnimationView

/** Plays the view's animation from its start. */
internal fun LottieAnimationView.animateLottie() {
    progress = 0f
    playAnimation()
}
