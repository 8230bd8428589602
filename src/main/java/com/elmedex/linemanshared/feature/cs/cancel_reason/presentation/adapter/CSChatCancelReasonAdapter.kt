/*
 * Renders CSChatCancelReasonUiModel rows and reports clicks and typing through
 * CSChatCancelReasonListener. The view model owns the state and submits each new list, which
 * ListAdapter diffs by key. Every bind fully resets a recycled holder: the checked state, and the
 * other field's visibility, text, error and text watcher.
 */
package com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R

interface CSChatCancelReasonListener {
    fun onReasonSelected(key: String)
    fun onOtherReasonChanged(reason: String)
}

/** The cancel reasons as single-choice rows; the "other" row takes a typed reason while it is chosen. */
class CSChatCancelReasonAdapter(private val listener: CSChatCancelReasonListener) :
    ListAdapter<CSChatCancelReasonUiModel, CSChatCancelReasonAdapter.ReasonHolder>(DIFF) {

    class ReasonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val choice: RadioButton = view.findViewById(R.id.radio_cs_cancel_reason)
        val other: EditText = view.findViewById(R.id.edittext_cs_cancel_reason_other)
        /**
         * Kept so the next bind can detach this watcher. Otherwise a recycled holder would keep
         * reporting text through watchers from earlier binds.
         */
        var otherWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReasonHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cs_chat_cancel_reason, parent, false))

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
        val item = getItem(position)
        holder.choice.text = item.reason
        holder.choice.isChecked = item.isSelected
        holder.choice.setOnClickListener { listener.onReasonSelected(item.key) }
        val typing = item.style == CSChatCancelReasonUiModel.ChoiceStyle.OTHER && item.isSelected
        holder.other.isVisible = typing
        // The text is written only when it differs from what the field holds, so a rebind after
        // typing leaves the field's text and cursor alone.
        if (holder.other.text.toString() != item.otherReason) holder.other.setText(item.otherReason)
        holder.other.error = if (typing && item.showEditTextError) holder.other.context.getString(R.string.cs_chat_cancel_reason_other_required) else null
        holder.otherWatcher?.let { holder.other.removeTextChangedListener(it) }
        // A hidden field never reports, so text only reaches the view model while the other row is
        // chosen.
        holder.otherWatcher = holder.other.doAfterTextChanged { if (holder.other.isVisible) listener.onOtherReasonChanged(it?.toString().orEmpty()) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CSChatCancelReasonUiModel>() {
            override fun areItemsTheSame(oldItem: CSChatCancelReasonUiModel, newItem: CSChatCancelReasonUiModel) = oldItem.key == newItem.key
            // Rows are compared by full equality, so a change in any field, such as isSelected or
            // showEditTextError, rebinds the row.
            override fun areContentsTheSame(oldItem: CSChatCancelReasonUiModel, newItem: CSChatCancelReasonUiModel) = oldItem == newItem
        }
    }
}
