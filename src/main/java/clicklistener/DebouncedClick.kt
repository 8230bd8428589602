package clicklistener

import android.os.SystemClock
import android.view.View
import com.elmedex.linemanshared.common.custom.view.OnDebouncedClickListener

/** Lets one click through per half second; the listener gets the view and the click's time (ms since boot). */
fun View.setDebouncedClickListener(listener: (View?, Long?) -> Unit) {
    setOnClickListener(
        object : OnDebouncedClickListener() {
            init {
                setDebounceInterval(500L)
            }

            override fun onDebouncedClick(view: View) = listener(view, SystemClock.elapsedRealtime())
        },
    )
}
