/*
 * Forwards the full text on every edit, with no delay. A null Editable arrives as an empty string,
 * and only afterTextChanged acts.
 */
package textwatcher

import android.text.Editable
import android.text.TextWatcher

/** Passes the text to [onChanged] after each change. */
class TextChangeWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
}
