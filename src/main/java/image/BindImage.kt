package image

import android.widget.ImageView
import imageext.load

/** Shows the image at [url]; no url leaves the view empty. */
fun ImageView.bindImage(url: String?) {
    if (url.isNullOrEmpty()) setImageDrawable(null) else load(url, 0)
}
