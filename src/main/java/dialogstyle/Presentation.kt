package dialogstyle

/** How a dialog fragment presents itself. */
object Presentation {
    enum class Mode {
        /** Spans the screen's width. */
        MODAL
    }
}
