/*
 * Calls hideKeyboard on the stored search bar for every editor action, whatever the action id or
 * key event.
 */
package com.elmedex.linemanshared.feature.friend

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.elmedex.base.presentation.extension.hideKeyboard

internal class HideKeyboardOnEditorAction(val searchBar: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        searchBar.hideKeyboard()
        // Returning false leaves the action unconsumed, so the view's default handling of it still
        // runs.
        return false
    }
}
