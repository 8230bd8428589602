// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): a plain ImageView that
// shows the image without pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
