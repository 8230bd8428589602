/*
 * Provides a white address toolbar that inflates its own layout and plugs the navigation button,
 * address row and two icon-menu buttons into the toolbar option interfaces it implements. Much of
 * the behaviour is forwarded to those interfaces' default implementations. This class mainly
 * supplies the views, the address text and icon, and the click wiring. The resource-id,
 * scroll-strategy and isScrolled fields are the shared state. setAddressIcon writes one of them,
 * and all of them survive recreation by being copied into an ElmedexToolbar.SavedState on save and
 * back on restore. The init block must assign every lateinit view before any option method runs,
 * and the bind methods can later swap those views.
 */
package com.elmedex.fmc.food.common.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import viewutil.onClick

import com.linecorp.linemanth.R
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.AddressToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.MenuVisibilityToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.NavigationToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.PrimaryIconMenuToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.SecondaryIconMenuToolbarOption
import com.elmedex.fmc.databinding.ViewgroupElmedexFoodAddressToolbarGroupBinding

/**
 * This is the two-argument constructor used when inflating the view from XML; the default style
 * attribute is fixed at 0.
 */
class FoodHomeToolbar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0),
    NavigationToolbarOption,
    AddressToolbarOption,
    PrimaryIconMenuToolbarOption,
    SecondaryIconMenuToolbarOption,
    MenuVisibilityToolbarOption {

    /**
     * Every resource id and scroll strategy starts at DEFAULT_RES_ID (0), which the code treats as
     * not set. For example, isPrimaryIconMenuAvailable returns false while primaryMenuIconResId is
     * still 0.
     */
    override var addressIconResId = DEFAULT_RES_ID
    override var primaryMenuIconResId = DEFAULT_RES_ID
    override var primaryMenuIconTintColorResId = DEFAULT_RES_ID
    override var primaryMenuScrollStrategy = DEFAULT_RES_ID
    override var secondaryMenuIconResId = DEFAULT_RES_ID
    override var secondaryMenuIconTintColorResId = DEFAULT_RES_ID
    override var secondaryMenuScrollStrategy = DEFAULT_RES_ID
    /**
     * isScrolled is never changed in this class, but it is saved and restored along with the ids.
     */
    override var isScrolled = false

    /**
     * Exposes the view's own context to the option interfaces.
     */
    override val viewContext: Context
        get() = context
    /**
     * Reading any of these views before init assigns it throws
     * UninitializedPropertyAccessException; the bind methods below can replace them afterwards.
     */
    override lateinit var btnNavigation: ImageView
    override lateinit var rootViewContainer: View
    override lateinit var ivAddressIcon: ImageView
    override lateinit var tvAddressTitle: TextView
    override lateinit var tvAddressDesc: TextView
    override lateinit var btnPrimaryIconMenu: ImageView
    override lateinit var btnSecondaryIconMenu: ImageView

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated root becomes a single child of this ConstraintLayout and is the view passed to
        // bind.
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.viewgroup_elmedex_food_address_toolbar_group, this, false)
        addView(view)
        val binding = ViewgroupElmedexFoodAddressToolbarGroupBinding.bind(view)

        btnNavigation = binding.btnNavigation
        rootViewContainer = binding.viewFoodHomeAddress
        ivAddressIcon = binding.ivFoodHomeAddress
        tvAddressTitle = binding.tvFoodHomeAddressTitle
        tvAddressDesc = binding.tvFoodHomeAddressDesc
        btnPrimaryIconMenu = binding.btnPrimaryIconMenu
        btnSecondaryIconMenu = binding.btnSecondaryIconMenu

        // init runs after the superclass constructor, so this white background overrides any
        // background set through XML attributes.
        setBackgroundColor(ContextCompat.getColor(context, R.color.lm_white))
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns no state, null is returned and no toolbar fields are saved.
        // Otherwise the super state is wrapped in a SavedState, filled, and returned.
        return super.onSaveInstanceState()?.also {
            ElmedexToolbar.SavedState(it).also { saveState ->
                handleSaveInstanceState(saveState)
                // This return exits onSaveInstanceState itself, so the caller receives the wrapper
                // rather than the bare super state.
                return saveState
            }
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any other parcelable, including null, is passed to the superclass unchanged and no
        // toolbar fields are restored.
        if (parcelable !is ElmedexToolbar.SavedState) {
            super.onRestoreInstanceState(parcelable)
            return
        }

        // The wrapped super state is unwrapped first because the superclass expects its own state
        // object, not the toolbar wrapper.
        super.onRestoreInstanceState(parcelable.superState)
        handleRestoreInstanceState(parcelable)
    }

    override fun bindAddressDescView(textView: TextView) {
        tvAddressDesc = textView
    }

    override fun bindAddressIconView(imageView: ImageView) {
        ivAddressIcon = imageView
    }

    override fun bindAddressRootView(view: View) {
        rootViewContainer = view
    }

    override fun bindAddressTitleView(textView: TextView) {
        tvAddressTitle = textView
    }

    override fun bindPrimaryIconMenuView(imageView: ImageView) {
        btnPrimaryIconMenu = imageView
    }

    override fun bindSecondaryIconMenuView(imageView: ImageView) {
        btnSecondaryIconMenu = imageView
    }

    override fun bindNavigationView(imageView: ImageView) {
        btnNavigation = imageView
    }

    /**
     * These overrides only forward to the interfaces' default implementations.
     */
    override fun clearPrimaryIconMenu() = super.clearPrimaryIconMenu()

    override fun clearSecondaryIconMenu() = super.clearSecondaryIconMenu()

    override fun getPrimaryIconMenuButton(): ImageView {
        return btnPrimaryIconMenu
    }

    override fun getSecondaryIconMenuButton(): ImageView {
        return btnSecondaryIconMenu
    }

    /**
     * Restores the same fields that handleSaveInstanceState writes, leaving the primary-menu
     * fields to PrimaryIconMenuToolbarOption's implementation. Only the fields are set here; no
     * view is updated.
     */
    override fun handleRestoreInstanceState(state: ElmedexToolbar.SavedState) {
        addressIconResId = state.addressIconResId
        super<PrimaryIconMenuToolbarOption>.handleRestoreInstanceState(state)
        secondaryMenuIconResId = state.secondaryMenuIconResId
        secondaryMenuIconTintColorResId = state.secondaryMenuIconTintColorResId
        secondaryMenuScrollStrategy = state.secondaryMenuScrollStrategy
        isScrolled = state.isScrolled
    }

    /**
     * Mirrors handleRestoreInstanceState: a field added to one method must be added to the other,
     * or it will be lost or stale after recreation.
     */
    override fun handleSaveInstanceState(state: ElmedexToolbar.SavedState) {
        state.addressIconResId = addressIconResId
        super<PrimaryIconMenuToolbarOption>.handleSaveInstanceState(state)
        state.secondaryMenuIconResId = secondaryMenuIconResId
        state.secondaryMenuIconTintColorResId = secondaryMenuIconTintColorResId
        state.secondaryMenuScrollStrategy = secondaryMenuScrollStrategy
        state.isScrolled = isScrolled
    }

    /**
     * gone removes the button from layout, whereas invisibleNavigationIcon below keeps its space.
     */
    override fun hideNavigationIcon() = btnNavigation.gone()

    override fun hidePrimaryIconMenu(hide: Boolean) = super.hidePrimaryIconMenu(hide)

    override fun hideSecondaryIconMenu(hide: Boolean) = if (hide) btnSecondaryIconMenu.setVisibility(View.INVISIBLE) else btnSecondaryIconMenu.gone()

    override fun initIconMenu(context: Context, imageView: ImageView, menuIconResId: Int, menuIconTintColor: Int) {
        super.initIconMenu(context, imageView, menuIconResId, menuIconTintColor)
    }

    override fun invisibleNavigationIcon() = btnNavigation.setVisibility(View.INVISIBLE)

    /**
     * Only checks that an icon id was stored, not whether the button is currently visible.
     */
    override fun isPrimaryIconMenuAvailable(): Boolean {
        return primaryMenuIconResId != DEFAULT_RES_ID
    }

    override fun isPrimaryIconMenuShowing(): Boolean {
        return super.isPrimaryIconMenuShowing()
    }

    /**
     * isVisible is true only for VISIBLE, so INVISIBLE and GONE both count as not showing.
     */
    override fun isSecondaryIconMenuShowing(): Boolean {
        return btnSecondaryIconMenu.isVisible
    }

    /**
     * Title and description are only set on the views and are not part of the saved state, unlike
     * the address icon.
     */
    override fun setAddressDescription(description: String) {
        tvAddressDesc.text = description
    }

    override fun setAddressIcon(iconResId: Int) {
        // The id is stored so that handleSaveInstanceState can carry it across recreation.
        addressIconResId = iconResId
        ivAddressIcon.setImageResource(addressIconResId)
    }

    override fun setAddressTitle(title: String) {
        tvAddressTitle.text = title
    }

    override fun setMenuIcon(menuIconDrawable: Drawable?) = super.setMenuIcon(menuIconDrawable)

    override fun setNavigationIcon(navigationIconDrawable: Drawable?) {
        btnNavigation.setImageDrawable(navigationIconDrawable)
    }

    override fun setOnClickAddressListener(onClick: (() -> Unit)?) {
        // A click handler is installed even when onClick is null; clicking then does nothing.
        rootViewContainer.onClick { onClick?.invoke() }
    }

    override fun setOnNavigationClickListener(listener: View.OnClickListener?) {
        // The listener receives the clicked view; a null listener yields a handler that does
        // nothing.
        btnNavigation.onClick { listener?.onClick(it) }
    }

    override fun setOnPrimaryIconMenuClickListener(listener: View.OnClickListener?) {
        btnPrimaryIconMenu.onClick { listener?.onClick(it) }
    }

    override fun setOnSecondaryIconMenuClickListener(listener: View.OnClickListener?) {
        btnSecondaryIconMenu.onClick { listener?.onClick(it) }
    }

    override fun setPrimaryIconMenu(iconMenu: ElmedexToolbar.IconMenu, onClick: () -> Unit) = super.setPrimaryIconMenu(iconMenu, onClick)

    override fun setPrimaryMenuVisible(isVisible: Boolean) = super.setPrimaryMenuVisible(isVisible)

    override fun setSecondaryIconMenu(iconMenu: ElmedexToolbar.IconMenu, onClick: () -> Unit) = super.setSecondaryIconMenu(iconMenu, onClick)

    override fun setupNavigationAttribute(drawable: Drawable?) = super.setupNavigationAttribute(drawable)

    override fun setupPrimaryIconMenuAttribute(drawable: Drawable?, @DrawableRes menuIconResId: Int, @ColorRes menuIconTintColorResId: Int) {
        super.setupPrimaryIconMenuAttribute(drawable, menuIconResId, menuIconTintColorResId)
    }

    override fun setupSecondaryIconMenuAttribute(@DrawableRes menuIconResId: Int, @ColorRes menuIconTintColorResId: Int) =
        super.setupSecondaryIconMenuAttribute(menuIconResId, menuIconTintColorResId)

    /**
     * Shows the button without checking isPrimaryIconMenuAvailable.
     */
    override fun showPrimaryIconMenu() = btnPrimaryIconMenu.show()

    override fun updateIconMenu(
        context: Context,
        imageView: ImageView,
        iconMenuResId: Int,
        iconMenuTintColorResId: Int,
        scrollStrategy: Int,
        onClick: () -> Unit
    ) {
        super.updateIconMenu(context, imageView, iconMenuResId, iconMenuTintColorResId, scrollStrategy, onClick)
    }

    override fun updateMenuVisibility(view: View, visibility: Int, duration: Long) {
        super.updateMenuVisibility(view, visibility, duration)
    }

    companion object {
        /**
         * 0 is never a valid Android resource id, so it can stand for no icon or tint being set;
         * the same value is also the initial scroll strategy.
         */
        const val DEFAULT_RES_ID = 0
    }
}
