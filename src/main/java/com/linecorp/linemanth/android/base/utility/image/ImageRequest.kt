package com.linecorp.linemanth.android.base.utility.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loading one image from a URL, through Glide. */
class ImageRequest {
    class Builder(private val context: Context, private val url: String?) {
        var diskCacheStrategy = ImageLoader.DiskCacheStrategyOption.Default

        fun into(imageView: ImageView) {
            Glide.with(context).load(url).diskCacheStrategy(diskCacheStrategy.strategy).into(imageView)
        }
    }
}
