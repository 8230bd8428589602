package base

import bottomsheet.BottomSheetConfigurator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sheet.SheetConfig

/**
 * Base of the app's bottom sheets: each one tells how its sheet opens ([bottomSheetMode]) and what
 * kind of sheet it is ([getSheetType]).
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open fun bottomSheetMode(): BottomSheetConfigurator.Mode = BottomSheetConfigurator.Mode.MODAL

    open fun getSheetType(): SheetConfig.SheetType = SheetConfig.SheetType.BOTTOM_SHEET

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { BottomSheetConfigurator.configure(it, bottomSheetMode()) }
    }
}
