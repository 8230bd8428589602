package imageext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view, showing [placeholderResId] (0 = none) meanwhile. */
fun ImageView.load(url: String?, placeholderResId: Int) {
    val request = Glide.with(this).load(url)
    (if (placeholderResId != 0) request.placeholder(placeholderResId) else request).into(this)
}

/** Loads the image at [url] into this view. */
fun ImageView.loadImage(url: String?) = load(url, 0)
