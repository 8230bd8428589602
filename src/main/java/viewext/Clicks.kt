package viewext

import android.view.View

/** Hands this view's taps to [listener]. */
fun View.clicks(listener: View.OnClickListener) = setOnClickListener(listener)
