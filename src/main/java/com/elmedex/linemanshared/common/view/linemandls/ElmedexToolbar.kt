/*
 * A toolbar view built on ConstraintLayout that inflates its child views, styles them from XML
 * attributes, and hands title, navigation, menu, divider and saved-state work to the default
 * methods of the host interfaces it implements. Construction inflates and binds the child views
 * first, then applies attributes, so every later call finds the lateinit views set. Bound scroll
 * views report whether their content is scrolled, and dispatchScrollState acts only when that
 * answer changes: it toggles the bottom divider and calls onItemLongClick on the menu buttons.
 * Menu setup and scroll state live in the overridden host fields, and SavedState carries them
 * across recreation; writeState fills it and readState drains it in a fixed host order.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.RecyclerView

import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ViewgroupToolbarBinding
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.common.view.linemandls.toolbar.BottomDividerHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.NavigationHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.PrimaryIconMenuHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.PrimaryTextMenuHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.SecondaryIconMenuHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.TitleHost
import com.elmedex.linemanshared.common.view.linemandls.toolbar.ViewStateHost
import androidx.core.os.ParcelCompat

/**
 * Each override below first runs the named host's default through super<Host> and then adds one
 * follow-up step; writeState and readState call four hosts in turn on the same SavedState.
 */
class ElmedexToolbar : ConstraintLayout, BottomDividerHost, ViewStateHost, NavigationHost,
    PrimaryIconMenuHost, PrimaryTextMenuHost, SecondaryIconMenuHost, TitleHost {
    override lateinit var btnNavigation: ImageView
    /**
     * Reading returns whatever drawable the navigation button now holds. Writing goes through
     * setupNavigationAttribute, the same path the XML navigationIcon attribute takes, so code and
     * XML set up the button alike.
     */
    var navigationIcon: Drawable?
        get() = btnNavigation.drawable
        set(value) = setupNavigationAttribute(value)
    override lateinit var btnSecondaryIconMenu: ImageView
    override lateinit var viewBottomDivider: View
    override lateinit var btnPrimaryIconMenu: ImageView
    override lateinit var tvTitle: TextView
    override lateinit var btnPrimaryTextMenu: TextView
    /**
     * The last scroll state acted on. It starts false, so the first scrolled reading from a bound
     * view counts as a change.
     */
    override var isScrolled: Boolean = false
    override var primaryMenuText: String? = null
    /**
     * These resource ids default to 0. updatePrimaryMenuScroll and updateSecondaryMenuScroll read
     * a 0 icon or text id as meaning that menu is absent.
     */
    override var primaryMenuTextResId: Int = 0
    override var primaryMenuIconResId: Int = 0
    override var primaryMenuIconTintColorResId: Int = 0
    override var primaryMenuScrollStrategy: Int = 0
    override var secondaryMenuIconResId: Int = 0
    override var secondaryMenuIconTintColorResId: Int = 0
    override var secondaryMenuScrollStrategy: Int = 0
    /**
     * Set from the View's context once the super constructor has run, which is before either
     * constructor body calls inflateLayout.
     */
    override val viewContext: Context = context
    private lateinit var layoutRoot: ConstraintLayout


    /**
     * Used by layout inflation. It delegates with defStyle 0, so only the given attribute set,
     * with no default style attribute, feeds applyAttributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The order matters: inflateLayout binds the lateinit child views that applyAttributes then
     * writes to, so swapping the two calls would throw UninitializedPropertyAccessException. The
     * background color comes from a fixed resource, not from an attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
        setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_background))
        applyAttributes(attrs, defStyle)
    }

    /**
     * The write order (text, resId, scrollStrategy) must match the read order in the companion's
     * TextMenu(parcel). A new field has to go in at the same position on both sides.
     */
    data class TextMenu(
        val text: String? = null,
        @StringRes val resId: Int = 0,
        val scrollStrategy: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(resId)
            parcel.writeInt(scrollStrategy)

        }

        companion object CREATOR : Parcelable.Creator<TextMenu> {
            override fun createFromParcel(parcel: Parcel): TextMenu = TextMenu(parcel)
            override fun newArray(size: Int): Array<TextMenu?> = arrayOfNulls(size)

            /**
             * A private factory that takes the class name inside the companion. It reads the three
             * values back in writeToParcel's order, and a null text stays null through readString.
             */
            private fun TextMenu(parcel: Parcel): TextMenu {
                return TextMenu(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
        }
    }

    data class IconMenu(
        @DrawableRes val resId: Int = 0,
        @ColorRes val tintColorResId: Int = 0,
        val scrollStrategy: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
            parcel.writeInt(tintColorResId)
            parcel.writeInt(scrollStrategy)
        }

        companion object CREATOR : Parcelable.Creator<IconMenu> {
            override fun createFromParcel(parcel: Parcel): IconMenu = IconMenu(parcel)
            override fun newArray(size: Int): Array<IconMenu?> = arrayOfNulls(size)

            /**
             * Reads the three ints in the order writeToParcel wrote them: resId, tintColorResId,
             * then scrollStrategy.
             */
            private fun IconMenu(parcel: Parcel): IconMenu {
                return IconMenu(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
        }
    }

    private fun inflateLayout() {
        // attachToParent is true, so the inflated views become children of this toolbar itself.
        val binding = ViewgroupToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        layoutRoot = binding.layoutToolbarRoot
        bindTitleView(binding.textviewToolbarTitle)
        bindNavigationView(binding.buttonToolbarNavigation)
        bindDividerView(binding.viewToolbarDivider)
        bindPrimaryTextMenuView(binding.textviewToolbarPrimaryMenu)
        bindPrimaryIconMenuView(binding.buttonToolbarPrimaryIconMenu)
        bindSecondaryIconMenuView(binding.buttonToolbarSecondaryIconMenu)
    }

    /**
     * When an attribute is missing, the setter gets a fallback: no title, the toolbar_title_text
     * color, appearance 0, scroll strategies of -1, and icon or tint ids of 0. Each value is then
     * handed to the matching host setter.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DlsToolbar,
            defStyle ?: 0, 0
        )

        val title: String? = typedArray.getString(R.styleable.DlsToolbar_llToolbar_title)
        val titleTextColor: Int = typedArray.getColor(
            R.styleable.DlsToolbar_llToolbar_titleColor,
            ContextCompat.getColor(context, R.color.toolbar_title_text)
        )
        val titleAppearanceResourceId: Int =
            typedArray.getResourceId(R.styleable.DlsToolbar_llToolbar_titleAppearance, 0)
        setTitleWithColor(title, titleTextColor, titleAppearanceResourceId)

        // A missing navigationIcon attribute yields a null drawable, which is passed on unchanged.
        setupNavigationAttribute(typedArray.getDrawable(R.styleable.DlsToolbar_llToolbar_navigationIcon))

        val menuText = typedArray.getString(R.styleable.DlsToolbar_llToolbar_menuText)
        // One scroll strategy attribute is shared by the text menu and the primary icon menu
        val menuScrollStrategy = typedArray.getInt(R.styleable.DlsToolbar_llToolbar_menuScrollStrategy, -1)
        setPrimaryTextMenu(menuText, menuScrollStrategy)

        // The primary icon is read as a Drawable, while the secondary icon below is read only as a
        // resource id.
        val menuIcon = typedArray.getDrawable(R.styleable.DlsToolbar_llToolbar_menuIcon)
        val menuIconTintColorId =
            typedArray.getResourceId(R.styleable.DlsToolbar_llToolbar_menuIconTint, 0)
        setPrimaryIconMenu(menuIcon, menuIconTintColorId, menuScrollStrategy)

        setSecondaryIconMenu(
            typedArray.getResourceId(
                R.styleable.DlsToolbar_llToolbar_secondMenuIcon,
                0
            ),
            typedArray.getInt(R.styleable.DlsToolbar_llToolbar_secondMenuIconScrollStrategy, -1)
        )

        // Recycling gives the array back to the system, so it must come after the last read above.
        typedArray.recycle()
    }

    /** Puts [menu] in the primary menu slot, in place of the items shown. */
    fun setItems(menu: TextMenu) = showTextMenu(menu, null)

    /**
     * After the host shows the text menu, resetMenuVisibility reapplies the visibility of both
     * icon slots.
     */
    override fun showTextMenu(menu: TextMenu, onClick: (() -> Unit)?) {
        super<PrimaryTextMenuHost>.showTextMenu(menu, onClick)
        resetMenuVisibility()
    }

    /**
     * Both text-menu setters, this one and the MenuItemModel form below, follow the host's work
     * with refreshPrimaryIconMenu so the icon slot is updated for the new text menu.
     */
    override fun setPrimaryTextMenu(textComponent: TextComponent?) {
        super<PrimaryTextMenuHost>.setPrimaryTextMenu(textComponent)
        refreshPrimaryIconMenu()
    }

    override fun setPrimaryTextMenu(menuItem: MenuItemModel?) {
        super<PrimaryTextMenuHost>.setPrimaryTextMenu(menuItem)
        refreshPrimaryIconMenu()
    }

    /**
     * Filling either icon slot, here or in showSecondaryIconMenuItem, ends with
     * hidePrimaryTextMenu after the host's work.
     */
    override fun showIconMenu(menu: IconMenu, onClick: (() -> Unit)?) {
        super<PrimaryIconMenuHost>.showIconMenu(menu, onClick)
        hidePrimaryTextMenu()
    }

    override fun showSecondaryIconMenuItem(menu: IconMenu, onClick: (() -> Unit)?) {
        super<SecondaryIconMenuHost>.showSecondaryIconMenuItem(menu, onClick)
        hidePrimaryTextMenu()
    }

    override fun setMenuIcon(menuIcon: Drawable?) {
        super<PrimaryIconMenuHost>.setMenuIcon(menuIcon)
        setPrimaryTextMenuVisible()
    }

    /**
     * Asks for a new layout pass after the host reset, as showPrimaryMenuLayout and
     * hidePrimaryMenuLayout also do after their visibility changes.
     */
    override fun resetNavigation() {
        super<NavigationHost>.resetNavigation()
        requestLayout()
    }

    /**
     * Calls the no-argument visibility setters of both icon slots. It is private and called only
     * after a text menu is shown.
     */
    private fun resetMenuVisibility() {
        setPrimaryIconMenuVisible()
        setSecondaryIconMenuVisible()
    }

    fun showPrimaryMenuLayout() {
        setPrimaryIconMenuVisible(true)
        requestLayout()
    }

    fun hidePrimaryMenuLayout() {
        hidePrimaryIconMenu()
        requestLayout()
    }

    /**
     * Picks one view to pass to onItemLongClick: the icon button when primaryMenuIconResId is set,
     * else the text button when primaryMenuTextResId is set, else nothing. For example, an icon id
     * of 0 and a nonzero text id gives btnPrimaryTextMenu. A text menu held only in
     * primaryMenuText, with a text id of 0, gives no call.
     */
    private fun updatePrimaryMenuScroll() {
        val menuVisible = primaryMenuIconResId != 0
        val menuWithMenuIcon =
            if (menuVisible) btnPrimaryIconMenu else if (primaryMenuTextResId != 0) btnPrimaryTextMenu else null
        menuWithMenuIcon?.let {
            onItemLongClick(it, primaryMenuScrollStrategy, MENU_SCROLL_ANIMATION_DURATION)
        }
    }

    /**
     * Same pattern for the secondary slot, which has only an icon, so a secondaryMenuIconResId of
     * 0 skips the call. Each slot passes its own scroll strategy and the shared duration constant.
     */
    private fun updateSecondaryMenuScroll() {
        val menuWithMenuIcon =
            if (secondaryMenuIconResId != 0) btnSecondaryIconMenu else null
        menuWithMenuIcon?.let {
            onItemLongClick(it, secondaryMenuScrollStrategy, MENU_SCROLL_ANIMATION_DURATION)
        }
    }

    /**
     * performClick runs the navigation button's click listener as a tap would, so callers reuse
     * whatever action is set on it.
     */
    fun clickNavigation() {
        btnNavigation.performClick()
    }

    /**
     * This adds a listener, so binding the same RecyclerView twice adds two. It checks only when
     * the scroll state changes (for example on drag start or on settling to idle), not on every
     * scrolled pixel. canScrollVertically(-1) is true when content lies above the top edge,
     * meaning the list is not at its start.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                dispatchScrollState {
                    recyclerView.canScrollVertically(-1)
                }
            }
        })
    }

    /**
     * setOnScrollChangeListener replaces any listener set before on that view. Any nonzero scrollY
     * counts as scrolled, and a scrollY of 0 means the view is at its top.
     */
    fun bindNestedScrollView(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                dispatchScrollState { scrollY != 0 }
            }

        })
    }

    /**
     * Same rule as bindNestedScrollView, but for any View: a nonzero scrollY counts as scrolled.
     */
    fun bindScrollView(scrollView: View) {
        scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                dispatchScrollState { scrollY != 0 }
            }

        })
    }

    /**
     * Edge-triggered: work runs only when the reading differs from isScrolled. For scrollY values
     * 0, 40, 80, 0, the second hides the divider and updates both menus, the third does nothing,
     * and the last shows the divider and updates them again.
     */
    private fun dispatchScrollState(checkScrolled: () -> Boolean) {
        val isViewScrolled = checkScrolled()
        if (isViewScrolled && !isScrolled) {
            isScrolled = true
            hideBottomDivider()
            updatePrimaryMenuScroll()
            updateSecondaryMenuScroll()
        } else if (!isViewScrolled && isScrolled) {
            isScrolled = false
            showBottomDivider()
            updatePrimaryMenuScroll()
            updateSecondaryMenuScroll()
        }
    }

    /**
     * When the parent returns null state, nothing of the toolbar is saved and null is returned.
     * Otherwise the parent's state is wrapped so that the host fields travel with it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        superState?.let {
            val savedState = SavedState(it)
            writeState(savedState)
            return savedState
        }
        return superState
    }

    /**
     * Each host copies its fields into the same SavedState, and readState below calls the hosts in
     * this same order.
     */
    override fun writeState(state: SavedState) {
        super<PrimaryTextMenuHost>.writeState(state)
        super<PrimaryIconMenuHost>.writeState(state)
        super<SecondaryIconMenuHost>.writeState(state)
        super<ViewStateHost>.writeState(state)
    }

    /**
     * The parent must get back only its own state. A SavedState is therefore unwrapped before
     * calling super and then read, while any other state goes straight to super.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            readState(state)
        } else super.onRestoreInstanceState(state)
    }

    override fun readState(state: SavedState) {
        super<PrimaryTextMenuHost>.readState(state)
        super<PrimaryIconMenuHost>.readState(state)
        super<SecondaryIconMenuHost>.readState(state)
        super<ViewStateHost>.readState(state)
    }

    /**
     * A Parcel is read back by position, so writeToParcel and the Parcel constructor must keep the
     * same field order.
     */
    class SavedState : AbsSavedState {
        // Kept in memory only; not written to the parcel
        var transientValue = 0
        var primaryMenuText: String? = null
        var primaryMenuTextResId = 0
        var primaryMenuIconResId = 0
        var primaryMenuIconTintColorResId = 0
        var primaryMenuScrollStrategy = 0
        var secondaryMenuIconResId = 0
        var secondaryMenuIconTintColorResId = 0
        var secondaryMenuScrollStrategy = 0
        var isScrolled: Boolean = false
        var addressIconResId = 0

        /**
         * Used when saving. It wraps the parent's state and leaves every field at its default
         * until writeState fills it.
         */
        constructor(superState: Parcelable) : super(superState)
        /**
         * Reads mirror writeToParcel field for field. isScrolled goes through ParcelCompat on both
         * sides, so both ends must keep using it.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            primaryMenuText = source.readString()
            primaryMenuTextResId = source.readInt()
            primaryMenuIconResId = source.readInt()
            primaryMenuIconTintColorResId = source.readInt()
            primaryMenuScrollStrategy = source.readInt()
            secondaryMenuIconResId = source.readInt()
            secondaryMenuIconTintColorResId = source.readInt()
            secondaryMenuScrollStrategy = source.readInt()
            isScrolled = ParcelCompat.readBoolean(source)
            addressIconResId = source.readInt()
        }

        /**
         * super.writeToParcel writes the wrapped parent state first, and the Parcel constructor's
         * super call reads it back before these fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(primaryMenuText)
            out.writeInt(primaryMenuTextResId)
            out.writeInt(primaryMenuIconResId)
            out.writeInt(primaryMenuIconTintColorResId)
            out.writeInt(primaryMenuScrollStrategy)
            out.writeInt(secondaryMenuIconResId)
            out.writeInt(secondaryMenuIconTintColorResId)
            out.writeInt(secondaryMenuScrollStrategy)
            ParcelCompat.writeBoolean(out, isScrolled)
            out.writeInt(addressIconResId)
        }

        /**
         * ClassLoaderCreator lets the system supply a loader for the nested parent state; the
         * one-argument form passes null instead.
         */
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel, null)
            override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState =
                SavedState(parcel, loader)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Passed as the last argument to onItemLongClick by both scroll updaters.
         */
        private const val MENU_SCROLL_ANIMATION_DURATION = 200L
    }
}
