package listener

import android.view.View

/** Runs [action] on a tap. */
class ViewClickListener(private val flags: Int, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}
