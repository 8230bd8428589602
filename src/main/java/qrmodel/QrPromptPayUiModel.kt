package qrmodel

/** The QR card's state: a QR to pay, a QR that could not be made, or one that has expired. */
sealed class QrPromptPayUiModel {
    abstract val amount: String?

    data class Success(val qrData: String, override val amount: String?, val expiredDate: String?) : QrPromptPayUiModel()

    data class Failed(val title: String?, val button: ButtonUiModel, override val amount: String?) : QrPromptPayUiModel()

    data class Expired(val icon: IconUiModel, val title: String?, val button: ButtonUiModel, override val amount: String?) : QrPromptPayUiModel()

    data class ButtonUiModel(val text: String?, val leadingIcon: Int?)

    data class IconUiModel(val imageRes: Int, val tintColorRes: Int)
}
