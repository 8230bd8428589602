package click

import android.os.SystemClock
import android.view.View
import viewext.setSafeOnClickListener

/** A tap reaches [listener] with its time, unless it repeats the previous one too soon (see setSafeOnClickListener). */
fun View.setOnTimedClickListener(listener: (View, Long) -> Unit) = setSafeOnClickListener { listener(it, SystemClock.elapsedRealtime()) }
