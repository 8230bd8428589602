/*
 * Builds Glide loads for one URL, either straight into an ImageView or into a custom target that
 * forwards the outcome to an ImageLoader.DrawableTargetCallback; both options are mutable and must
 * be set before into is called.
 */
package com.linecorp.linemanth.android.base.utility.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loading one image from a URL, through Glide. */
class ImageRequest {
    class Builder(private val context: Context, private val url: String?) {
        var diskCacheStrategy = ImageLoader.DiskCacheStrategyOption.Default
        var option = ImageLoader.Option.Default

        fun into(imageView: ImageView) {
            Glide.with(context).load(url).diskCacheStrategy(diskCacheStrategy.strategy).into(imageView)
        }

        /** Loads the image as a drawable and hands it to [callback]. */
        fun into(callback: ImageLoader.DrawableTargetCallback) {
            // Glide.with(context) ties the load to that context's lifecycle; the target object is
            // created per call.
            Glide.with(context).load(url).apply(option.requestOptions).diskCacheStrategy(diskCacheStrategy.strategy)
                .into(object : CustomTarget<Drawable>() {
                    // Success hands the decoded drawable to onCompleted.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback.onCompleted(resource)

                    // Failure hands Glide's error drawable, which may be null, to onFailure.
                    override fun onLoadFailed(errorDrawable: Drawable?) = callback.onFailure(errorDrawable)

                    // Nothing from the drawable is kept, so clearing needs no release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }
}
