package uimodel

/** How to pay the QR: a title, five steps (picture and text) and the refund note ([textRes6]). */
data class InstructionUiModel(
    val instructionTitle: String,
    val imageRes1: String?,
    val textRes1: String,
    val imageRes2: String?,
    val textRes2: String,
    val imageRes3: String?,
    val textRes3: String,
    val imageRes4: String?,
    val textRes4: String,
    val imageRes5: String?,
    val textRes5: String,
    val textRes6: String,
)
