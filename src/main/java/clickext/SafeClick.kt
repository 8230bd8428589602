package clickext

import android.view.View
import viewext.setSafeOnClickListener

/** A tap reaches [listener] unless it repeats the previous one too soon (see setSafeOnClickListener). */
fun View.setOnSafeClickListener(listener: View.OnClickListener) = setSafeOnClickListener(listener::onClick)
