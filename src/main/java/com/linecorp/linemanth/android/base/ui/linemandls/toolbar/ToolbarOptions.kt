package com.linecorp.linemanth.android.base.ui.linemandls.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.toolbar.NavigationHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.PrimaryIconMenuHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.TitleHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.ViewStateHost
import com.tomergoldst.tooltips.ToolTipsManager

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

interface NavigationToolbarOption : NavigationHost {
    /** Hides the button but keeps its place, so the content beside it does not move. */
    fun invisibleNavigationIcon() {
        btnNavigation.visibility = View.INVISIBLE
    }
}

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

    /** Whether an icon was set (not whether it shows). */
    fun isPrimaryIconMenuAvailable(): Boolean = primaryMenuIconResId != 0

    fun isPrimaryIconMenuShowing(): Boolean = btnPrimaryIconMenu.isVisible

    fun getPrimaryIconMenuButton(): ImageView = btnPrimaryIconMenu

    fun showPrimaryIconMenu() = setPrimaryIconMenuVisible(true)

    fun hidePrimaryIconMenu(hide: Boolean) = setPrimaryIconMenuVisible(!hide)

    fun setPrimaryMenuVisible(isVisible: Boolean) = setPrimaryIconMenuVisible(isVisible)

    /** Forgets the icon and its click, and hides the button. */
    fun clearPrimaryIconMenu() {
        primaryMenuIconResId = 0
        btnPrimaryIconMenu.setImageDrawable(null)
        btnPrimaryIconMenu.setOnClickListener(null)
        setPrimaryIconMenuVisible(false)
    }

    fun handleSaveInstanceState(state: ElmedexToolbar.SavedState) = writeState(state)

    fun handleRestoreInstanceState(state: ElmedexToolbar.SavedState) {
        readState(state)
        setupPrimaryIconMenuAttribute(null, primaryMenuIconResId, primaryMenuScrollStrategy)
    }
}

/** Icon menus that follow the scroll state of the content under the toolbar. */
interface MenuVisibilityToolbarOption {
    /** Shows [menuIconResId] (0 = none, the button hides) tinted with [menuIconTintColor] (a colour resource, 0 = none). */
    fun initIconMenu(context: Context, imageView: ImageView, menuIconResId: Int, menuIconTintColor: Int) =
        applyIconMenu(context, imageView, menuIconResId, menuIconTintColor)

    /** As [initIconMenu], with the click; a menu that shows only when scrolled starts hidden. */
    fun updateIconMenu(context: Context, imageView: ImageView, iconMenuResId: Int, iconMenuTintColorResId: Int, scrollStrategy: Int, onClick: () -> Unit) =
        applyIconMenu(context, imageView, iconMenuResId, iconMenuTintColorResId, scrollStrategy, onClick)

    /** Fades [view] in or out to [visibility] over [duration] ms. */
    fun updateMenuVisibility(view: View, visibility: Int, duration: Long) {
        if (view.visibility == visibility) return
        val shown = visibility == View.VISIBLE
        if (shown) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(if (shown) 1f else 0f).setDuration(duration).withEndAction { view.visibility = visibility }.start()
    }
}

/** A second icon menu, before the primary one; its icon, tint and scroll strategy are saved with the toolbar. */
interface SecondaryIconMenuToolbarOption {
    var btnSecondaryIconMenu: ImageView
    var secondaryMenuIconResId: Int
    var secondaryMenuIconTintColorResId: Int
    var secondaryMenuScrollStrategy: Int
    val viewContext: Context

    fun bindSecondaryIconMenuView(imageView: ImageView)
    fun getSecondaryIconMenuButton(): ImageView
    fun hideSecondaryIconMenu(hide: Boolean)
    fun isSecondaryIconMenuShowing(): Boolean
    fun setOnSecondaryIconMenuClickListener(listener: View.OnClickListener?)

    fun setupSecondaryIconMenuAttribute(menuIconResId: Int, menuIconTintColorResId: Int) {
        secondaryMenuIconResId = menuIconResId
        secondaryMenuIconTintColorResId = menuIconTintColorResId
        applyIconMenu(viewContext, btnSecondaryIconMenu, menuIconResId, menuIconTintColorResId)
    }

    fun setSecondaryIconMenu(iconMenu: ElmedexToolbar.IconMenu, onClick: () -> Unit) {
        secondaryMenuIconResId = iconMenu.resId
        secondaryMenuIconTintColorResId = iconMenu.tintColorResId
        secondaryMenuScrollStrategy = iconMenu.scrollStrategy
        applyIconMenu(viewContext, btnSecondaryIconMenu, iconMenu.resId, iconMenu.tintColorResId, iconMenu.scrollStrategy, onClick)
    }

    fun clearSecondaryIconMenu() {
        secondaryMenuIconResId = 0
        btnSecondaryIconMenu.setImageDrawable(null)
        btnSecondaryIconMenu.setOnClickListener(null)
        btnSecondaryIconMenu.isVisible = false
    }
}

/** The delivery address in place of a title: an icon, a title and a description, all one button. */
interface AddressToolbarOption {
    var addressIconResId: Int
    var rootViewContainer: View
    var ivAddressIcon: ImageView
    var tvAddressTitle: TextView
    var tvAddressDesc: TextView

    fun bindAddressRootView(view: View)
    fun bindAddressIconView(imageView: ImageView)
    fun bindAddressTitleView(textView: TextView)
    fun bindAddressDescView(textView: TextView)
    fun setAddressIcon(iconResId: Int)
    fun setAddressTitle(title: String)
    fun setAddressDescription(description: String)
    fun setOnClickAddressListener(onClick: (() -> Unit)?)
    fun setNavigationIcon(navigationIconDrawable: Drawable?)
}

interface TooltipToolbarOption {
    var toolTipManager: ToolTipsManager?
}

/**
 * Shows [iconResId] (0 = none, the button hides) tinted with [tintColorResId] (a colour resource,
 * 0 = none); with a click, [onClick] gets it, and a menu that shows only when scrolled starts hidden.
 */
private fun applyIconMenu(context: Context, imageView: ImageView, iconResId: Int, tintColorResId: Int, scrollStrategy: Int = 0, onClick: (() -> Unit)? = null) {
    if (onClick != null) imageView.setOnClickListener { onClick() }
    if (iconResId == 0) {
        imageView.setImageDrawable(null)
        imageView.isVisible = false
        return
    }
    imageView.setImageResource(iconResId)
    if (tintColorResId != 0) imageView.setColorFilter(ContextCompat.getColor(context, tintColorResId)) else imageView.clearColorFilter()
    imageView.visibility = if (scrollStrategy == ViewStateHost.SCROLL_STRATEGY_SHOW_WHEN_SCROLLED) View.INVISIBLE else View.VISIBLE
}
