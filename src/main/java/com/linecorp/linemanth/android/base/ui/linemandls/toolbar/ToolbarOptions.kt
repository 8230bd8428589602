package com.linecorp.linemanth.android.base.ui.linemandls.toolbar

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.toolbar.NavigationHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.PrimaryIconMenuHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.TitleHost
import tooltip.ToolTipManager

/*
 * The toolbar slots under the names the other toolbars (centred title, food home) implement: each
 * option is the matching ElmedexToolbar host, plus what those toolbars add to it.
 */

/** A title, optionally inside a group with a subtitle. */
interface TitleToolbarOption : TitleHost {
    var vGroupRootView: View?
    var tvGroupTitle: TextView
    var tvGroupSubTitle: TextView

    fun setupTitleAttribute(title: String?, color: Int, appearanceResId: Int) = setTitleWithColor(title, color, appearanceResId)
}

interface NavigationToolbarOption : NavigationHost

/** The primary icon menu, whose icon and scroll state the toolbar saves. */
interface PrimaryIconMenuToolbarOption : PrimaryIconMenuHost {
    companion object {
        /** Shows the toolbar's primary icon menu when [visible], hides it otherwise. */
        fun applyTo(toolbar: PrimaryIconMenuHost, visible: Boolean) {
            toolbar.btnPrimaryIconMenu.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    var isScrolled: Boolean

    /** An icon drawable wins over an icon resource (0 = none). */
    fun setupPrimaryIconMenuAttribute(icon: Drawable?, iconResId: Int, scrollStrategy: Int) {
        primaryMenuIconResId = iconResId
        val drawable = icon ?: if (iconResId != 0) ContextCompat.getDrawable(viewContext, iconResId) else null
        setPrimaryIconMenu(drawable, primaryMenuIconTintColorResId, scrollStrategy)
    }

    fun handleSaveInstanceState(state: ElmedexToolbar.SavedState) = writeState(state)

    fun handleRestoreInstanceState(state: ElmedexToolbar.SavedState) {
        readState(state)
        setupPrimaryIconMenuAttribute(null, primaryMenuIconResId, primaryMenuScrollStrategy)
    }
}

interface MenuVisibilityToolbarOption

interface TooltipToolbarOption {
    var toolTipManager: ToolTipManager?
}
