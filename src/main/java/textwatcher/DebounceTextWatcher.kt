/*
 * Delivers the text on the main looper after a quiet period. Each edit removes the runnable still
 * waiting and posts a new one, so only the last edit in a burst reaches handler.
 */
package textwatcher

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/** Passes the text to [handler] once typing has paused for [ms] milliseconds. */
class DebounceTextWatcher(private val ms: Long, private val handler: (String) -> Unit) : TextWatcher {
    private val main = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        pending?.let { main.removeCallbacks(it) }
        // The text is copied now, so later edits to the same Editable cannot change what this
        // runnable delivers.
        val text = s?.toString().orEmpty()
        pending = Runnable { handler(text) }.also { main.postDelayed(it, ms) }
    }
}
