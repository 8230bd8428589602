package com.elmedex.linemanshared.common.view.linemandls.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/*
 * The parts of the app's toolbar (ElmedexToolbar): each host holds one slot's views and state and
 * the default behaviour of that slot; the toolbar binds the views and combines the hosts.
 */

/** The toolbar's title. */
interface TitleHost {
    var tvTitle: TextView
    val viewContext: Context

    var title: CharSequence?
        get() = tvTitle.text
        set(value) {
            tvTitle.text = value
        }

    fun bindTitleView(textView: TextView) {
        tvTitle = textView
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setTitle(title: TextComponent?) = tvTitle.setTextComponent(title)

    /** A title appearance (0 = none) is applied first, so the given colour wins over it. */
    fun setTitleWithColor(title: String?, color: Int, appearanceResId: Int) {
        if (appearanceResId != 0) tvTitle.setTextAppearance(appearanceResId)
        tvTitle.setTextColor(color)
        tvTitle.text = title
    }
}

/** The back (navigation) button on the start side. */
interface NavigationHost {
    var btnNavigation: ImageView
    val viewContext: Context

    fun bindNavigationView(imageView: ImageView) {
        btnNavigation = imageView
    }

    /** No icon shows the default back arrow. */
    fun setupNavigationAttribute(icon: Drawable?) {
        btnNavigation.setImageDrawable(icon ?: ContextCompat.getDrawable(viewContext, androidx.appcompat.R.drawable.abc_ic_ab_back_material))
        btnNavigation.isVisible = true
    }

    fun resetNavigation() = setupNavigationAttribute(null)

    fun showNavigationIcon() {
        btnNavigation.isVisible = true
    }

    fun hideNavigationIcon() {
        btnNavigation.isVisible = false
    }

    fun setOnNavigationClickListener(listener: View.OnClickListener?) {
        btnNavigation.setOnClickListener(listener)
    }
}

/** The line under the toolbar, shown while the content is at its top. */
interface BottomDividerHost {
    var viewBottomDivider: View

    fun bindDividerView(view: View) {
        viewBottomDivider = view
    }

    fun showBottomDivider() {
        viewBottomDivider.isVisible = true
    }

    fun hideBottomDivider() {
        viewBottomDivider.isVisible = false
    }
}

/** Whether the content under the toolbar is scrolled, and how menus follow it. */
interface ViewStateHost {
    var isScrolled: Boolean

    /**
     * Fades a menu for the current scroll state: SHOW_WHEN_SCROLLED shows it only while scrolled,
     * HIDE_WHEN_SCROLLED only while at the top; any other strategy leaves it as it is.
     */
    fun onItemLongClick(view: View, scrollStrategy: Int, duration: Long) {
        val shown = when (scrollStrategy) {
            SCROLL_STRATEGY_SHOW_WHEN_SCROLLED -> isScrolled
            SCROLL_STRATEGY_HIDE_WHEN_SCROLLED -> !isScrolled
            else -> return
        }
        view.animate().alpha(if (shown) 1f else 0f).setDuration(duration).start()
        view.isClickable = shown
    }

    fun writeState(state: ElmedexToolbar.SavedState) {
        state.isScrolled = isScrolled
    }

    fun readState(state: ElmedexToolbar.SavedState) {
        isScrolled = state.isScrolled
    }

    companion object {
        const val SCROLL_STRATEGY_SHOW_WHEN_SCROLLED = 1
        const val SCROLL_STRATEGY_HIDE_WHEN_SCROLLED = 2
    }
}

/** The text menu on the end side. */
interface PrimaryTextMenuHost {
    var btnPrimaryTextMenu: TextView
    var btnPrimaryIconMenu: ImageView
    var primaryMenuText: String?
    var primaryMenuTextResId: Int
    var primaryMenuScrollStrategy: Int
    val viewContext: Context

    fun bindPrimaryTextMenuView(textView: TextView) {
        btnPrimaryTextMenu = textView
    }

    /** Shows the menu when it has a text; the scroll strategy is kept for the menu's fading. */
    fun setPrimaryTextMenu(text: String?, scrollStrategy: Int) {
        primaryMenuText = text
        primaryMenuScrollStrategy = scrollStrategy
        btnPrimaryTextMenu.text = text
        setPrimaryTextMenuVisible()
    }

    fun setPrimaryTextMenu(textComponent: TextComponent?) {
        primaryMenuText = textComponent?.text
        btnPrimaryTextMenu.setTextComponent(textComponent)
    }

    fun setPrimaryTextMenu(menuItem: MenuItemModel?) {
        primaryMenuText = menuItem?.title
        btnPrimaryTextMenu.text = menuItem?.title
        setPrimaryTextMenuVisible()
    }

    fun showTextMenu(menu: ElmedexToolbar.TextMenu, onClick: (() -> Unit)?) {
        primaryMenuTextResId = menu.resId
        val text = menu.text ?: if (menu.resId != 0) viewContext.getString(menu.resId) else null
        setPrimaryTextMenu(text, menu.scrollStrategy)
        btnPrimaryTextMenu.setOnClickListener(onClick?.let { { _: View -> it() } })
    }

    fun showPrimaryTextMenuWithAction(textResId: Int, action: () -> Unit) =
        showTextMenu(ElmedexToolbar.TextMenu(resId = textResId), action)

    fun showPrimaryTextMenuWithAction(text: String?, action: () -> Unit) =
        showTextMenu(ElmedexToolbar.TextMenu(text = text), action)

    /** Shows [text] as the text menu, with its scroll strategy and what a tap does. */
    fun addTextMenu(text: String?, scrollStrategy: Int, action: () -> Unit) =
        showTextMenu(ElmedexToolbar.TextMenu(text = text, scrollStrategy = scrollStrategy), action)

    fun setPrimaryTextMenuColorResource(colorResId: Int) {
        btnPrimaryTextMenu.setTextColor(ContextCompat.getColor(viewContext, colorResId))
    }

    fun setOnMenuTextClickListener(listener: View.OnClickListener?) {
        btnPrimaryTextMenu.setOnClickListener(listener)
    }

    fun setPrimaryTextMenuVisible() {
        btnPrimaryTextMenu.isVisible = !btnPrimaryTextMenu.text.isNullOrEmpty()
    }

    fun hidePrimaryTextMenu() {
        btnPrimaryTextMenu.isVisible = false
    }

    /** The icon menu shows when it has a drawable and no text menu is shown. */
    fun refreshPrimaryIconMenu() {
        btnPrimaryIconMenu.isVisible = btnPrimaryIconMenu.drawable != null && !btnPrimaryTextMenu.isVisible
    }

    fun writeState(state: ElmedexToolbar.SavedState) {
        state.primaryMenuText = primaryMenuText
        state.primaryMenuTextResId = primaryMenuTextResId
        state.primaryMenuScrollStrategy = primaryMenuScrollStrategy
    }

    fun readState(state: ElmedexToolbar.SavedState) {
        primaryMenuTextResId = state.primaryMenuTextResId
        setPrimaryTextMenu(state.primaryMenuText, state.primaryMenuScrollStrategy)
    }
}

/** The icon menu on the end side; a text menu, when shown, takes its place. */
interface PrimaryIconMenuHost {
    var btnPrimaryIconMenu: ImageView
    var primaryMenuIconResId: Int
    var primaryMenuIconTintColorResId: Int
    var primaryMenuScrollStrategy: Int
    val viewContext: Context

    fun bindPrimaryIconMenuView(imageView: ImageView) {
        btnPrimaryIconMenu = imageView
    }

    fun setPrimaryIconMenu(icon: Drawable?, tintColorResId: Int, scrollStrategy: Int) {
        primaryMenuIconTintColorResId = tintColorResId
        primaryMenuScrollStrategy = scrollStrategy
        btnPrimaryIconMenu.setImageDrawable(icon)
        if (tintColorResId != 0) btnPrimaryIconMenu.setColorFilter(ContextCompat.getColor(viewContext, tintColorResId))
        setPrimaryIconMenuVisible()
    }

    fun showIconMenu(menu: ElmedexToolbar.IconMenu, onClick: (() -> Unit)?) {
        primaryMenuIconResId = menu.resId
        setPrimaryIconMenu(if (menu.resId != 0) ContextCompat.getDrawable(viewContext, menu.resId) else null, menu.tintColorResId, menu.scrollStrategy)
        btnPrimaryIconMenu.setOnClickListener(onClick?.let { { _: View -> it() } })
    }

    fun setPrimaryIconMenu(menu: ElmedexToolbar.IconMenu, onClick: () -> Unit) = showIconMenu(menu, onClick)

    fun setMenuIcon(menuIcon: Drawable?) {
        btnPrimaryIconMenu.setImageDrawable(menuIcon)
        setPrimaryIconMenuVisible()
    }

    fun setOnPrimaryIconMenuClickListener(listener: View.OnClickListener?) {
        btnPrimaryIconMenu.setOnClickListener(listener)
    }

    fun setPrimaryIconMenuVisible(visible: Boolean = btnPrimaryIconMenu.drawable != null) {
        btnPrimaryIconMenu.isVisible = visible
    }

    fun hidePrimaryIconMenu() = setPrimaryIconMenuVisible(false)

    fun writeState(state: ElmedexToolbar.SavedState) {
        state.primaryMenuIconResId = primaryMenuIconResId
        state.primaryMenuIconTintColorResId = primaryMenuIconTintColorResId
        state.primaryMenuScrollStrategy = primaryMenuScrollStrategy
    }

    fun readState(state: ElmedexToolbar.SavedState) {
        primaryMenuIconResId = state.primaryMenuIconResId
        primaryMenuIconTintColorResId = state.primaryMenuIconTintColorResId
        primaryMenuScrollStrategy = state.primaryMenuScrollStrategy
        if (primaryMenuIconResId != 0) setPrimaryIconMenu(ContextCompat.getDrawable(viewContext, primaryMenuIconResId), primaryMenuIconTintColorResId, primaryMenuScrollStrategy)
    }
}

/** A second icon menu, before the primary one. */
interface SecondaryIconMenuHost {
    var btnSecondaryIconMenu: ImageView
    var secondaryMenuIconResId: Int
    var secondaryMenuIconTintColorResId: Int
    var secondaryMenuScrollStrategy: Int
    val viewContext: Context

    fun bindSecondaryIconMenuView(imageView: ImageView) {
        btnSecondaryIconMenu = imageView
    }

    fun setSecondaryIconMenu(iconResId: Int, scrollStrategy: Int) {
        secondaryMenuIconResId = iconResId
        secondaryMenuScrollStrategy = scrollStrategy
        if (iconResId != 0) btnSecondaryIconMenu.setImageResource(iconResId) else btnSecondaryIconMenu.setImageDrawable(null)
        if (secondaryMenuIconTintColorResId != 0) {
            btnSecondaryIconMenu.setColorFilter(ContextCompat.getColor(viewContext, secondaryMenuIconTintColorResId))
        }
        setSecondaryIconMenuVisible()
    }

    fun showSecondaryIconMenuItem(menu: ElmedexToolbar.IconMenu, onClick: (() -> Unit)?) {
        secondaryMenuIconTintColorResId = menu.tintColorResId
        setSecondaryIconMenu(menu.resId, menu.scrollStrategy)
        btnSecondaryIconMenu.setOnClickListener(onClick?.let { { _: View -> it() } })
    }

    fun setSecondaryIconMenuVisible() {
        btnSecondaryIconMenu.isVisible = secondaryMenuIconResId != 0
    }

    fun writeState(state: ElmedexToolbar.SavedState) {
        state.secondaryMenuIconResId = secondaryMenuIconResId
        state.secondaryMenuIconTintColorResId = secondaryMenuIconTintColorResId
        state.secondaryMenuScrollStrategy = secondaryMenuScrollStrategy
    }

    fun readState(state: ElmedexToolbar.SavedState) {
        secondaryMenuIconTintColorResId = state.secondaryMenuIconTintColorResId
        setSecondaryIconMenu(state.secondaryMenuIconResId, state.secondaryMenuScrollStrategy)
    }
}
