package com.elmedex.base.presentation.extension

import android.widget.ImageView
import com.elmedex.linemanshared.utils.ImageLoader2

/** Puts an image link into an image view, which is hidden when there is no link. */
object ImageBinding {
    fun bind(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.hide()
        } else {
            view.show()
            ImageLoader2.load(view.context, url).into(view)
        }
    }
}
