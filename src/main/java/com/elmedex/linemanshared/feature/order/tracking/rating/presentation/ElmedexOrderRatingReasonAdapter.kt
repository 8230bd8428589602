/*
 * Lists rating reasons in a RecyclerView as rows of text plus a checkbox, and reports a tapped
 * row's reason key to a listener. The row count comes from reasonCount, which the owner sets
 * alongside reasonList.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.RatingUiModel.RatingReasonUiModel

class ElmedexOrderRatingReasonAdapter : RecyclerView.Adapter<ElmedexOrderRatingReasonAdapter.ReasonViewHolder>() {

    lateinit var reasonList: List<RatingReasonUiModel>
    lateinit var listener: OnRatingReasonClickListener

    /**
     * Must not exceed reasonList.size, or onBindViewHolder indexes past the list; the default 0
     * keeps binding from reading reasonList before it is initialized.
     */
    var reasonCount: Int = 0

    override fun getItemCount(): Int {
        return reasonCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rating_reason, parent, false)
        // listener must be assigned before the first row is created, because reading the lateinit
        // field earlier throws.
        return ReasonViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(reasonList[position])
    }

    inner class ReasonViewHolder(itemView: View, private val listener: OnRatingReasonClickListener) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.textview_rating_reason)
        private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox_rating_reason)
        fun bind(item: RatingReasonUiModel) {

            textView.text = item.reason.value
            checkBox.isChecked = item.status

            // A tap only reports the key; the checkbox changes only when a new list with an
            // updated status is bound.
            itemView.setOnClickListener {
                listener.onClickReason(item.reason.key)
            }
        }
    }

    interface OnRatingReasonClickListener {
        fun onClickReason(key: String)
    }
}
