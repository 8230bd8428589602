package com.elmedex.mart.shared.view

import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton

/** What the item page's cart button says: its label, the line's total, and whether it can be tapped. */
data class MartCartButtonUiModel(val label: String, val total: String?, val enabled: Boolean)

fun ElmeDexCartButton.setUiModel(model: MartCartButtonUiModel) {
    text = model.label
    trailingText = model.total
    isEnabled = model.enabled
    alpha = if (model.enabled) 1f else 0.5f
}
