package menu

import android.view.View
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import ordertracking.ToolbarInfo

/** A tap on the toolbar's text menu hands its button component to [listener]. */
class MenuClickListener(
    private val listener: (ButtonComponent?) -> Unit,
    private val flags: Int,
    private val state: ToolbarInfo?,
) : View.OnClickListener {
    override fun onClick(v: View?) = listener(state?.menuButton)
}
