package ridertipconfirm

/** The tip the user is asked to confirm: its title, text and the payment it goes on. */
data class RiderTipConfirmUiModel(val title: String, val description: String?, val selectedPayment: SelectedPayment?) {
    data class SelectedPayment(val leftIcon: String?, val rightIcon: String?, val name: String, val textAppearance: Int)
}
