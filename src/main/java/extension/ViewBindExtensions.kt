package extension

import android.view.View

/**
 * Makes a screen's root take the taps that reach it, so they do not fall through to the screen
 * beneath (a fragment's root is laid over its host's).
 */
fun View.bind() {
    isClickable = true
    isFocusable = true
}
