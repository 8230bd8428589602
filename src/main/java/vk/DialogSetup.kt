package vk

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Common set-up of the design-system dialogs: no title bar, transparent window behind the card. */
object DialogSetup {
    @JvmStatic
    fun setUp(dialog: Dialog) {
        dialog.supportRequestWindowFeatureIfPossible()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun Dialog.supportRequestWindowFeatureIfPossible() {
        if (this is androidx.appcompat.app.AppCompatDialog) supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        else requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
