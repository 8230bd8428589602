package net.zalralia.elmedex.common.toolbar

/** Toolbar set-up of the older screens. */
object ToolbarHelper {
    /** The ids of a screen's toolbar views (0 = none). */
    interface ToolbarConfig {
        fun getToolbarId(): Int
        fun getToolbarTitleId(): Int
        fun getToolbarBackId(): Int
    }
}
