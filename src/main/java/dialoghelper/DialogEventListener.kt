package dialoghelper

import android.content.DialogInterface
import android.view.KeyEvent

/** Key listener of dialogs that must be answered: the back key does not close them. */
class DialogEventListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
