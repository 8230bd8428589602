/*
 * Shows a large coupon by inflating its layout into this FrameLayout once, at construction.
 * Setters fill the code, discount and description text, load the icon with Glide and tint the
 * background image. Views are bound in init, so any setter works right after the constructor. Each
 * setter touches only its own views, so call order does not matter.
 */
package com.elmedex.linemanshared.common.custom.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.elmedex.linemanshared.R
import com.bumptech.glide.Glide

class LargeCouponView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    private lateinit var imgBackground: ImageView

    private lateinit var imgIcon: ImageView

    private lateinit var tvCouponCode: LmTextView

    private lateinit var tvDiscount: LmTextView

    private lateinit var tvDescription: LmTextView

    init {
        inflateView()
    }

    private fun inflateView() {
        // Inflating with this as root attaches the layout under this FrameLayout, which is where
        // bindViews searches for the views.
        View.inflate(context, R.layout.view_large_coupon, this)
        bindViews()
    }

    private fun bindViews() {
        imgBackground = findViewById(R.id.imageview_large_coupon_background)
        imgIcon = findViewById(R.id.imageview_large_coupon_icon)
        tvCouponCode = findViewById(R.id.textview_large_coupon_code)
        tvDiscount = findViewById(R.id.textview_large_coupon_discount)
        tvDescription = findViewById(R.id.textview_large_coupon_description)
    }

    fun setCouponColor(@ColorInt colorInt: Int) {
        // A tint recolors the background drawable and keeps its shape.
        ImageViewCompat.setImageTintList(imgBackground, ColorStateList.valueOf(colorInt))
    }

    fun setIcon(iconUrl: String?) {
        // A null URL becomes an empty string, so a load request is still issued for the view.
        Glide.with(context).load(iconUrl ?: "")
            .into(imgIcon)
    }

    fun setDiscount(discount: Int) {
        // The baht sign follows the number with no space, so 50 shows as 50฿.
        tvDiscount.text = "$discount฿"
    }

    fun setDescription(description: String?) {
        tvDescription.text = description
    }

    fun setCouponCode(code: String) {
        tvCouponCode.text = code
    }

    /**
     * Colors only the three text views. The background color is set separately by setCouponColor.
     */
    fun setTextColor(@ColorInt color: Int) {
        tvCouponCode.setTextColor(color)
        tvDiscount.setTextColor(color)
        tvDescription.setTextColor(color)
    }
}
