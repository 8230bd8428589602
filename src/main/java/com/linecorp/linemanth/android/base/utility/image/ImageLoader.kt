package com.linecorp.linemanth.android.base.utility.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageLoader {
    /** How a loaded image is kept on disk (Glide's strategies). */
    enum class DiskCacheStrategyOption(val strategy: DiskCacheStrategy) {
        Default(DiskCacheStrategy.AUTOMATIC),
    }

    /** Loads the image at [path] into an image view (Glide). */
    class Builder(private val context: Context, private val path: String) {
        fun into(view: ImageView) {
            Glide.with(context).load(path).into(view)
        }
    }
}
