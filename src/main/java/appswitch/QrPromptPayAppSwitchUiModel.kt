package appswitch

/** What the count-down before switching to a bank app says, and how long it counts. */
data class QrPromptPayAppSwitchUiModel(
    val iconRes: Int,
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val countDownPrefix: String,
    val countDownSuffix: String,
    val countDownMillis: Long,
)
