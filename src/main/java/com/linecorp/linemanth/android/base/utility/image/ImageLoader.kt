package com.linecorp.linemanth.android.base.utility.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
    /** How a loaded image is kept on disk (Glide's strategies). */
    enum class DiskCacheStrategyOption(val strategy: DiskCacheStrategy) {
        Default(DiskCacheStrategy.AUTOMATIC),
    }

    /** The Glide options a request loads with. */
    enum class Option(val requestOptions: RequestOptions) {
        Default(RequestOptions()),
    }

    /** Hears the end of a load into a drawable: the image, or the error drawable (if any) when it failed. */
    interface DrawableTargetCallback {
        fun onCompleted(drawable: Drawable?)

        fun onFailure(drawable: Drawable?)
    }

    /** Loads the image at [path] into an image view (Glide). */
    class Builder(private val context: Context, private val path: String) {
        fun into(view: ImageView) {
            Glide.with(context).load(path).into(view)
        }
    }
}
