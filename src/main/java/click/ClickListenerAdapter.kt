package click

import android.view.View

/** Runs [action] on a tap. */
class ClickListenerAdapter(private val action: () -> Unit, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}
