package com.elmedex.linemanshared.feature.cs

/** A customer-support message to show in a dialog: title, text and its buttons' labels. */
class CsUiModel(
    val title: String?,
    val description: String?,
    val primaryButtonTitle: String? = null,
    val secondaryButtonTitle: String? = null,
) {
    val body: String? get() = description
    val message: String? get() = description
    val buttonText: String? get() = primaryButtonTitle
    val primaryButtonText: String? get() = primaryButtonTitle
    val secondaryButtonText: String? get() = secondaryButtonTitle
}
