/*
 * Converts the viewer's navigation arguments to and from a Bundle, using keys equal to the
 * property names; imageUri is the only required one.
 */
package imageviewer

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the chat image viewer: the picked image and whether to reopen the picker on back. */
data class ChatImageViewerFragmentArgs(
    val imageUri: String,
    val fileName: String? = null,
    val mimeType: String? = null,
    val shouldShowImagePicker: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("imageUri", imageUri)
        putString("fileName", fileName)
        putString("mimeType", mimeType)
        putBoolean("shouldShowImagePicker", shouldShowImagePicker)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatImageViewerFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.classLoader = ChatImageViewerFragmentArgs::class.java.classLoader
            // A bundle without imageUri fails with IllegalArgumentException; a missing fileName or
            // mimeType reads as null and a missing flag reads as false.
            val imageUri = requireNotNull(bundle.getString("imageUri")) { "Required argument \"imageUri\" is missing" }
            return ChatImageViewerFragmentArgs(
                imageUri, bundle.getString("fileName"), bundle.getString("mimeType"),
                bundle.getBoolean("shouldShowImagePicker", false)
            )
        }
    }
}
