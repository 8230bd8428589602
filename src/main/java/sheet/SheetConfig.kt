package sheet

/** How a sheet dialog is shown. */
object SheetConfig {
    enum class SheetType { BOTTOM_SHEET }
}
