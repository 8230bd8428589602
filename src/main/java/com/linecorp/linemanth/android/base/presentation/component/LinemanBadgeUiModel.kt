package com.linecorp.linemanth.android.base.presentation.component

/** A small label (e.g. a promotion) with its colours as text and an optional icon. */
data class LinemanBadgeUiModel(
    val text: String?,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val imageUrl: String? = null,
) {
    val isImageVisible: Boolean get() = !imageUrl.isNullOrEmpty()
}
