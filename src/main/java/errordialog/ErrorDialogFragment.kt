package errordialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment

/** A dialog fragment that remembers that it was dismissed. */
open class ErrorDialogFragment : AppCompatDialogFragment() {
    var isDismissed = false
        private set

    override fun onDismiss(dialog: DialogInterface) {
        isDismissed = true
        super.onDismiss(dialog)
    }
}
