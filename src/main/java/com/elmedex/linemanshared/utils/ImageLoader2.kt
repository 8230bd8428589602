package com.elmedex.linemanshared.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.drawable.Drawable

/** Loads an image URL into a view with Glide: ImageLoader2.with(context, url).circleCrop().into(view). */
class ImageLoader2 private constructor(private var request: RequestBuilder<Drawable>) {

    fun circleCrop() = apply { request = request.circleCrop() }

    fun centerCrop() = apply { request = request.centerCrop() }

    /** The request is complete: what into() loads. */
    fun build() = this

    fun placeholder(@DrawableRes res: Int) = apply { request = request.placeholder(res) }

    fun crossFade() = apply { request = request.transition(DrawableTransitionOptions.withCrossFade()) }

    fun dontAnimate() = apply { request = request.dontAnimate() }

    /** The default look of a loaded image: centre-cropped. */
    fun configure() = centerCrop()

    fun prepare() = build()

    fun into(view: ImageView) {
        request.into(view)
    }

    companion object {
        @JvmStatic
        fun with(context: Context, url: String?) = ImageLoader2(Glide.with(context).load(url))

        @JvmStatic
        fun load(context: Context, url: String?) = with(context, url)

        @JvmStatic
        fun load(context: Context, @DrawableRes res: Int) = ImageLoader2(Glide.with(context).load(res))

        /** Loads for [view] (the request follows the view's screen). */
        @JvmStatic
        fun load(view: android.view.View, url: String?) = ImageLoader2(Glide.with(view).load(url))

        @JvmStatic
        fun load(context: Context, uri: android.net.Uri?) = ImageLoader2(Glide.with(context).load(uri))
    }
}
