package ordertracking

import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent

/** The tracking screen's title and its text menu button. */
data class ToolbarInfo(val title: String? = null, val menuButton: ButtonComponent? = null)
