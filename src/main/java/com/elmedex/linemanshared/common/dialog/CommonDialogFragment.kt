package com.elmedex.linemanshared.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.LinearLayout
import com.elmedex.linemanshared.common.base.BaseDialogFragment

/**
 * A dialog that asks for one text (a coupon code): title, message, an input and a confirm button.
 * Confirming hands the [ResultListener] the text under [KEY_INPUT] and leaves the dialog open, so
 * the caller closes it once the text is accepted. Built with [DialogField]s it asks for one text
 * per field instead and confirms, to its [Callback], only when every field passes its check.
 */
class CommonDialogFragment : BaseDialogFragment() {
    private var listener: ResultListener? = null
    private var callback: Callback? = null
    private var fields: List<DialogField> = emptyList()
    private var input: EditText? = null
    private var inputKey = KEY_INPUT

    /** The dialog's content (the input), while it is shown. */
    val contentView: View? get() = input

    /** The dialog's whole view (its window), while it is shown. */
    fun dialogView(): View? = dialog?.window?.decorView

    interface ResultListener {
        fun onResult(dialogFragment: CommonDialogFragment, data: Map<String, String>)
    }

    interface Callback {
        fun onConfirm(fragment: CommonDialogFragment, result: Map<String, String>)
    }

    /** Empties the input of each key given. */
    fun clearResult(vararg keys: String) {
        if (inputKey in keys) input?.setText("")
    }

    /** Asks for a code: the typed text comes back under [key]. */
    fun showEnterCode(key: String) {
        inputKey = key
        input?.requestFocus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Recreated by the system (e.g. after a rotation): the fields, listener and callback the
        // builder set are gone, so the dialog closes and its caller can open it again.
        if (listener == null && callback == null) dismiss()
        if (fields.isNotEmpty()) return createFieldsDialog(args)
        val editText = EditText(requireContext()).also { input = it }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setView(editText)
            .setPositiveButton(args.getString(ARG_POSITIVE), null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                listener?.onResult(this, mapOf(inputKey to editText.text.toString()))
            }
        }
        return dialog
    }

    /** One input per field; a field whose check fails shows its hint as the error when it asks to. */
    private fun createFieldsDialog(args: Bundle): Dialog {
        val inputs = fields.map { field ->
            EditText(requireContext()).apply {
                hint = field.hint
            }
        }
        val form = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            inputs.forEach { addView(it) }
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(form)
            .setPositiveButton(args.getString(ARG_POSITIVE), null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val failed = fields.zip(inputs).filter { (field, input) -> field.customErrorValidation?.invoke(input.text.toString()) == false }
                failed.forEach { (field, input) -> if (field.autoShowError) input.error = field.hint }
                if (failed.isEmpty()) callback?.onConfirm(this, fields.zip(inputs).associate { (field, input) -> field.key to input.text.toString() })
            }
        }
        return dialog
    }

    class CommonDialogBuilder(private val title: String, private val message: String, private val positive: String) {
        private var listener: ResultListener? = null
        private var callback: Callback? = null
        private var fields: List<DialogField> = emptyList()

        constructor(title: String, positive: String, fields: ArrayList<DialogField>) : this(title, "", positive) {
            this.fields = fields
        }

        fun setResultListener(listener: ResultListener) = apply { this.listener = listener }

        fun setCallback(callback: Callback) = apply { this.callback = callback }

        fun build() = CommonDialogFragment().also {
            it.listener = listener
            it.callback = callback
            it.fields = fields
            it.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positive)
            }
        }
    }

    companion object {
        /** The key the typed text comes back under. */
        const val KEY_INPUT = "MODAL_MESSENGER_COUPON"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
    }
}
