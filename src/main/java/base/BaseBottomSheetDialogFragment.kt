package base

import bottomsheet.BottomSheetConfigurator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets: each one tells how its sheet opens ([bottomSheetMode]). */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open fun bottomSheetMode(): BottomSheetConfigurator.Mode = BottomSheetConfigurator.Mode.MODAL

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { BottomSheetConfigurator.configure(it, bottomSheetMode()) }
    }
}
