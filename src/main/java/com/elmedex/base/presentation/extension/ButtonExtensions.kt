package com.elmedex.base.presentation.extension

import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily

/** Rounds the button's corners by the given radii (px); unnamed corners are square. */
fun MaterialButton.setCornerRadius(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topLeft)
        .setTopRightCorner(CornerFamily.ROUNDED, topRight)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft)
        .build()
}
