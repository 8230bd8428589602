package clicklistener

import android.view.View

/** The listener of a disabled button: a tap does nothing. */
class DisabledClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
