/*
 * An edit text that reads two XML flags at construction, acts as its own editor-action and focus
 * listener, and shows or hides the soft keyboard as focus changes. The optional keyboardListener
 * receives true on gaining focus and false on losing it, on the Done action and on back key
 * release. While it is null, Done and back are left to the default handling.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.elmedex.base.presentation.extension.showKeyboard
import com.elmedex.base.presentation.extension.hideKeyboard
import com.elmedex.linemanshared.R

class ElmedexInputEditText(context: Context, attr: AttributeSet) :
    AppCompatEditText(context, attr), TextView.OnEditorActionListener, View.OnFocusChangeListener {
    var keyboardListener: ((Boolean) -> Unit)? = null
    var showKeyboardOnFocus: Boolean = true
    var dismissKeyboard: Boolean = true

    init {
        setOnEditorActionListener(this)
        onFocusChangeListener = this
        val attributeArray =
            context.obtainStyledAttributes(
                attr,
                R.styleable.ElmedexInputEditText,
                0,
                0
            )
        // Each flag defaults to true when the attribute is absent, and the values read here
        // replace the field initializers.
        val showKeyboard = attributeArray.getBoolean(R.styleable.ElmedexInputEditText_showKeyboard, true)
        val dismiss = attributeArray.getBoolean(R.styleable.ElmedexInputEditText_dismissKeyboard, true)
        showKeyboardOnFocus = showKeyboard
        dismissKeyboard = dismiss
        attributeArray.recycle()
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when {
            keyboardListener == null -> false
            actionId == EditorInfo.IME_ACTION_DONE -> {
                // Clearing focus may fire onFocusChange(false) first, so the listener can receive
                // false twice for one Done.
                clearFocus()
                keyboardListener?.invoke(false)
                // Returning true consumes the action, so the default Done handling does not run.
                return true
            }

            else -> false
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Forward focus result
        if (keyboardListener != null) {
            keyboardListener?.invoke(hasFocus)
        }
        if (hasFocus.not()) {
            clearFocus()
            // The two flags are independent, so a field can open the keyboard on focus but leave
            // it up on blur.
            if (dismissKeyboard) v.hideKeyboard()
        } else {
            if (showKeyboardOnFocus) v.showKeyboard()
        }
    }

    /**
     * With a listener set, back key events reaching this point are consumed here, and on key up
     * it reports false and clears focus.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyboardListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Key down is consumed without doing anything, so each press acts once, on release.
            if (event?.action == KeyEvent.ACTION_UP) {
                keyboardListener?.invoke(false)
                clearFocus()
            }
            true
        } else super.onKeyPreIme(keyCode, event)
    }
}
