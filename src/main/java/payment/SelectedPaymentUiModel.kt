package payment

/** The payment a tip is paid with, as the tip views show it. */
data class SelectedPaymentUiModel(val leftImage: String?, val rightImage: String?, val name: String, val textAppearance: Int)
