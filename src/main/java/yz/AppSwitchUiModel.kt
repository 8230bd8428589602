package yz

/** The bank apps the QR can be paid with, and whether save/share of the QR is possible now. */
data class AppSwitchUiModel(
    val title: String,
    val bankList: List<BankItem>,
    val isEnabled: Boolean,
) {
    /** One bank app; [canOpen] when it is installed on this device. */
    data class BankItem(
        val bankId: String,
        val bankName: String,
        val bankIconUrl: String?,
        val packageName: String,
        val canOpen: Boolean,
    )
}
