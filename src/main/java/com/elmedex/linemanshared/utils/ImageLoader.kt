/*
 * Declares a contract for loading an image from a file, URL or URI and handing it to a Target,
 * along with the closed option sets that execute accepts. The companion's load delegates to
 * ImageLoader2 rather than to execute. Callbacks are typed by LoadCallback, which BitmapCallback
 * and DrawableCallback fix to Bitmap and Drawable.
 */
package com.elmedex.linemanshared.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.widget.ImageView
import kotlinx.parcelize.Parcelize
import java.io.File

interface ImageLoader {

  companion object {
    /** Loads [url] into [view] with Glide: ImageLoader.load(view, url).centerCrop().into(view). */
    fun load(view: ImageView, url: String?) = ImageLoader2.with(view.context, url)
  }

  /**
   * Every source argument defaults to null, so callers name the one they use, while target has no
   * default and must always be given.
   */
  fun execute(
    context: Context,
    file: File? = null,
    url: String? = null,
    uri: Uri? = null,
    width: Int = -1,
    height: Int = -1,
    placeholder: Drawable? = null,
    transformations: List<Transformation> = emptyList(),
    cropType: CropType? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.DataCache,
    target: Target
  ): Bitmap?

  sealed class CropType {
    object NoCrop : CropType()
  }

  sealed class Target {
    data class ImageViewTarget(val imageView: ImageView) : Target() {
      /**
       * Each toString prints a short label rather than the class name, so ImageViewTarget prints
       * as "ImageView(imageView=...)".
       */
      override fun toString(): String {
        return "ImageView(imageView=$imageView)"
      }
    }
    /**
     * The callback may be omitted and defaults to null, unlike DrawableTarget, which requires one.
     */
    data class BitmapTarget(val callback: BitmapCallback? = null) : Target() {
      override fun toString(): String {
        return "Bitmap(callback=$callback)"
      }
    }
    data class DrawableTarget(val callback: DrawableCallback) : Target() {
      override fun toString(): String {
        return "Drawable(callback=$callback)"
      }
    }
    data class DownloadOnlySize(val width: Int = -1, val height: Int = -1) : Target() {
      override fun toString(): String {
        return "DownloadOnly(width=$width, height=$height)"
      }
    }
    /**
     * It matches DownloadOnlySize in fields and defaults, differing only in type and label.
     */
    data class ImmediateSize(val width: Int = -1, val height: Int = -1) : Target() {
      override fun toString(): String {
        return "Immediately(width=$width, height=$height)"
      }
    }
  }

  sealed class DiskCacheStrategy {
    object AllCache : DiskCacheStrategy()
    object DataCache : DiskCacheStrategy()
    object NoneCache : DiskCacheStrategy()
  }

  sealed class Transformation {
    object CircleCrop : Transformation()
    object FitCenter : Transformation()
    object CenterInside : Transformation()
    data class RoundedCorners(val radius: Int) : Transformation() {
      override fun toString(): String {
        return "RoundedCorner(radius=$radius)"
      }
    }
  }

  @Parcelize
  data class ImageResource(val url: String? = null, val resId: Int = -1) : Parcelable

  interface LoadCallback<T> {
    fun onResourceReady(resource: T)
    /**
     * Failure reports a non-null Drawable even when T is Bitmap.
     */
    fun onLoadFailed(drawable: Drawable)
  }

  interface BitmapCallback : ImageLoader.LoadCallback<Bitmap>
  interface DrawableCallback : ImageLoader.LoadCallback<Drawable>
}
