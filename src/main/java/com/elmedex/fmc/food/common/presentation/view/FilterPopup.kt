/*
 * Shows a drop-down with one check box and apply and cancel buttons, and keeps the applied choice
 * in a companion flag that every popup shares. Each popup reads the flag once, when its check box
 * is built. Apply writes the box back to the flag before it calls the listener, so the listener
 * already sees the new value. The listener is optional, and every callback is skipped while none
 * is set.
 */
package com.elmedex.fmc.food.common.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.linecorp.linemanth.R

/** The restaurant lists' filter: open restaurants only. Apply keeps the choice for the next loads; cancel drops it. */
class FilterPopup(context: Context) : PopupWindow(context) {

    interface Listener {
        fun onApply(filter: View)
        fun onCancel()
        fun onShown()
    }

    private var listener: Listener? = null
    private val openOnlyBox = CheckBox(context).apply {
        id = R.id.filter_open_only
        setText(R.string.filter_open_only)
        isChecked = openOnly
    }

    init {
        val apply = Button(context).apply { id = R.id.filter_apply; setText(R.string.filter_apply) }
        val cancel = Button(context).apply { id = R.id.filter_cancel; setText(android.R.string.cancel) }
        apply.setOnClickListener {
            openOnly = openOnlyBox.isChecked
            listener?.onApply(openOnlyBox)
            dismiss()
        }
        // Only this button calls onCancel. A popup dismissed any other way reports nothing and
        // leaves the flag as it was.
        cancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(openOnlyBox)
            addView(apply)
            addView(cancel)
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show(target: View) {
        showAsDropDown(target)
        // onShown runs only after showAsDropDown has placed the popup under target.
        listener?.onShown()
    }

    companion object {
        /** Whether the restaurant lists show open restaurants only. */
        @Volatile
        var openOnly = false
    }
}
