package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Sets how a bottom sheet dialog opens. */
object BottomSheetConfigurator {

    /** MODAL: the sheet opens fully expanded and closes without stopping half way. */
    enum class Mode { MODAL }

    fun configure(dialog: BottomSheetDialog, mode: Mode) {
        when (mode) {
            Mode.MODAL -> {
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.behavior.skipCollapsed = true
            }
        }
    }
}
