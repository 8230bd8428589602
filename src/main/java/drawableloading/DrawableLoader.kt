/*
 * Loads drawables by resource id behind an interface; Impl delegates to ContextCompat.getDrawable.
 */
package drawableloading

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads the app's drawables. */
interface DrawableLoader {
    fun getDrawable(context: Context, resId: Int): Drawable?

    object Impl : DrawableLoader {
        override fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
    }
}
