package com.elmedex.linemanshared.common.view.linemandls.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Dialog styles of [ElmedexDialog]. */
object DialogConfig {
    enum class DialogStyle { DIALOG, BOTTOM_SHEET }
}

/**
 * The app's dialog: a title, a message or description, an optional header or custom content
 * view, and up to three buttons (primary/positive, secondary/negative, neutral). A button click
 * runs its action and dismisses the dialog. Built with [Builder].
 */
class ElmedexDialog : DialogFragment() {

    private var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = builder ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        isCancelable = b.cancelable
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad / 2)
        }
        b.headerLayout?.let {
            val header = LayoutInflater.from(context).inflate(it, content, false)
            content.addView(header)
            b.headerBinder?.invoke(this, header)
        }
        b.title?.let { content.addView(TextView(context).apply { text = it; textSize = 18f }) }
        b.message?.let { content.addView(TextView(context).apply { text = it }) }
        val custom = b.contentView ?: b.contentLayout?.let { LayoutInflater.from(context).inflate(it, content, false) }
        custom?.let {
            (it.parent as? android.view.ViewGroup)?.removeView(it)
            content.addView(it)
            b.contentBinder?.invoke(this, it)
        }
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for ((text, action) in listOf(b.negative, b.neutral, b.positive)) {
            if (text == null) continue
            buttons.addView(Button(context).apply {
                this.text = text
                setOnClickListener {
                    action?.invoke(this@ElmedexDialog)
                    dismissSafely()
                }
            })
        }
        content.addView(buttons)
        return if (b.style == DialogConfig.DialogStyle.BOTTOM_SHEET) {
            BottomSheetDialog(context).apply { setContentView(content) }
        } else {
            AlertDialog.Builder(context).setView(content).create()
        }.apply { setCanceledOnTouchOutside(b.cancelable) }
    }

    /** Dismisses unless already gone or the state is saved. */
    fun dismissSafely() {
        if (isAdded && !isStateSaved) dismiss() else if (isAdded) dismissAllowingStateLoss()
    }

    fun dismissDialog() = dismissSafely()

    class Builder @JvmOverloads constructor(
        private val context: Context,
        internal val style: DialogConfig.DialogStyle = DialogConfig.DialogStyle.DIALOG
    ) {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var cancelable = true
        internal var headerLayout: Int? = null
        internal var headerBinder: ((ElmedexDialog, View) -> Unit)? = null
        internal var contentLayout: Int? = null
        internal var contentView: View? = null
        internal var contentBinder: ((ElmedexDialog, View) -> Unit)? = null
        internal var positive: Pair<CharSequence?, ((ElmedexDialog) -> Unit)?> = null to null
        internal var negative: Pair<CharSequence?, ((ElmedexDialog) -> Unit)?> = null to null
        internal var neutral: Pair<CharSequence?, ((ElmedexDialog) -> Unit)?> = null to null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))
        fun title(title: CharSequence?) = setTitle(title)
        fun title(@StringRes title: Int) = setTitle(title)

        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setMessage(@StringRes message: Int) = setMessage(context.getString(message))
        fun message(message: CharSequence?) = setMessage(message)
        fun message(@StringRes message: Int) = setMessage(message)
        fun body(message: CharSequence?) = setMessage(message)
        fun description(message: CharSequence?) = setMessage(message)
        fun setDescription(message: CharSequence?) = setMessage(message)
        fun setDescription(@StringRes message: Int) = setMessage(message)

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setOutSideCancelable(cancelable: Boolean) = setCancelable(cancelable)
        fun cancelable(cancelable: Boolean) = setCancelable(cancelable)

        fun setHeaderView(@LayoutRes layout: Int) = apply { headerLayout = layout }
        fun bottomSheetHeader(header: CharSequence?) = setTitle(header)
        fun renderHeader(@LayoutRes layout: Int, binder: (ElmedexDialog, View) -> Unit) =
            apply { headerLayout = layout; headerBinder = binder }

        fun customView(@LayoutRes layout: Int, binder: (ElmedexDialog, View) -> Unit = { _, _ -> }) =
            apply { contentLayout = layout; contentBinder = binder }
        fun setContent(@LayoutRes layout: Int, binder: (ElmedexDialog, View) -> Unit = { _, _ -> }) =
            customView(layout, binder)
        fun setContent(view: View, binder: (ElmedexDialog, View) -> Unit = { _, _ -> }) =
            apply { contentView = view; contentBinder = binder }

        fun setPositiveButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = apply { positive = text to onClick }
        fun setPositiveButton(@StringRes text: Int, onClick: (ElmedexDialog) -> Unit = {}) = setPositiveButton(context.getString(text), onClick)
        fun positiveButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setPositiveButton(text, onClick)
        fun positiveButton(@StringRes text: Int, onClick: (ElmedexDialog) -> Unit = {}) = setPositiveButton(text, onClick)
        fun setPrimaryButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setPositiveButton(text, onClick)
        fun primaryButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setPositiveButton(text, onClick)
        fun topButtonPrimary(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setPositiveButton(text, onClick)

        fun setNegativeButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = apply { negative = text to onClick }
        fun setNegativeButton(@StringRes text: Int, onClick: (ElmedexDialog) -> Unit = {}) = setNegativeButton(context.getString(text), onClick)
        fun negativeButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setNegativeButton(text, onClick)
        fun negativeButton(@StringRes text: Int, onClick: (ElmedexDialog) -> Unit = {}) = setNegativeButton(text, onClick)
        fun setSecondaryButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setNegativeButton(text, onClick)
        fun secondaryButton(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setNegativeButton(text, onClick)
        fun bottomButtonSecondary(text: CharSequence?, onClick: (ElmedexDialog) -> Unit = {}) = setNegativeButton(text, onClick)

        fun setButton(text: CharSequence?, onButtonNeutralClickListener: (ElmedexDialog) -> Unit = {}) =
            apply { neutral = text to onButtonNeutralClickListener }

        /** Takes the title, message and button text from [model]. */
        fun withModel(model: ElmedexDialogModel) = setTitle(model.title).setMessage(model.message).setPositiveButton(model.positiveButton)

        fun withLayout(@LayoutRes layout: Int) = setContent(layout)

        fun show(fragmentManager: FragmentManager): ElmedexDialog = show(fragmentManager, null)

        fun build(): ElmedexDialog = ElmedexDialog().also { it.builder = this }

        fun show(fragmentManager: FragmentManager, tag: String?): ElmedexDialog =
            build().also { it.show(fragmentManager, tag) }
    }
}

/** What a dialog says, for presenters that decide it. */
data class ElmedexDialogModel(val title: CharSequence?, val message: CharSequence?, val positiveButton: CharSequence?)
