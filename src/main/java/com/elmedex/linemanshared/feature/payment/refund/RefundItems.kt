package com.elmedex.linemanshared.feature.payment.refund

/** Hands a refund row's click (its action and payload) to the bubble's listener. */
class ItemClickHandler(private val adapter: RefundDetailBubble.RefundItemAdapter) : (String, Any) -> Unit {
    override fun invoke(action: String, payload: Any) {
        adapter.onItemClick?.invoke(action, payload)
    }
}

/** Shows a refund row: its title and value; a value with an action reports it when tapped. */
fun bindItem(item: RefundDetailBubble.UiModel.Item, holder: RefundDetailBubble.RefundItemViewHolder, onClick: (String, Any) -> Unit) {
    holder.binding.tvTitle.text = item.title
    holder.binding.tvValue.text = item.value?.text
    val action = item.value?.action
    holder.binding.root.setOnClickListener(action?.let { { _ -> onClick(it, item.value.payload ?: it) } })
}
