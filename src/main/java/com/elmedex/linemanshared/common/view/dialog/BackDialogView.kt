package com.elmedex.linemanshared.common.view.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.linecorp.linemanth.R

/**
 * A back dialog drawn over [parent]: a message and a Back button. It covers the screen while shown;
 * when cancelable a tap beside the card dismisses it.
 */
@SuppressLint("ViewConstructor")
class BackDialogView private constructor(private val parent: ViewGroup, private val cancelable: Boolean, onBack: () -> Unit) :
    FrameLayout(parent.context), BackDialog {

    init {
        id = R.id.back_dialog_view
        setBackgroundColor(Color.parseColor("#99000000"))
        isClickable = true
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { setText(R.string.back_dialog_message); setTextColor(Color.BLACK) })
            addView(Button(context).apply {
                id = R.id.back_dialog_button
                setText(R.string.back_dialog_button)
                setOnClickListener { onBack() }
            })
            isClickable = true
        }
        addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { if (cancelable) dismiss() }
    }

    override fun show() {
        if (getParent() == null) parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        visibility = View.VISIBLE
    }

    override fun dismiss() {
        parent.removeView(this)
    }

    class Builder(private val parent: View) {
        private var cancelable = true
        private var onBack: () -> Unit = {}

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setOnBackButtonClick(onBack: () -> Unit) = apply { this.onBack = onBack }

        fun build(): BackDialog = BackDialogView(parent as ViewGroup, cancelable, onBack)
    }
}
