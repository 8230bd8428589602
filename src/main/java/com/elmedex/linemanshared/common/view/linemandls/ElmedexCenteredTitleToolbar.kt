/*
 * A white toolbar view whose title, navigation button and primary icon menu are driven through the
 * toolbar option interfaces it implements. Construction inflates the centered layout as a child
 * and hands its views to the interface properties. It then feeds the XML attributes to the
 * interfaces' setup methods. Across state saves, the View state is wrapped in
 * ElmedexToolbar.SavedState: onSaveInstanceState fills it through handleSaveInstanceState, and
 * onRestoreInstanceState unwraps it and calls handleRestoreInstanceState, which carries isScrolled
 * plus whatever PrimaryIconMenuToolbarOption's default stores.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.MenuVisibilityToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.NavigationToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.PrimaryIconMenuToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.TitleToolbarOption
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.TooltipToolbarOption
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexToolbarCenteredBinding

import com.tomergoldst.tooltips.ToolTipsManager

class ElmedexCenteredTitleToolbar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0),
    TitleToolbarOption,
    NavigationToolbarOption,
    PrimaryIconMenuToolbarOption,
    MenuVisibilityToolbarOption,
    TooltipToolbarOption {

    /**
     * This is the constructor context, exposed so the interfaces' default methods can reach
     * resources; init also uses it to read the styled attributes.
     */
    override val viewContext: Context = context
    override var vGroupRootView: View? = null
    override lateinit var tvGroupTitle: TextView
    override lateinit var tvGroupSubTitle: TextView
    override lateinit var tvTitle: TextView
    override lateinit var btnNavigation: ImageView
    /**
     * The getter reads the button's current drawable directly, and the setter goes through
     * setupNavigationAttribute, so both need btnNavigation, which is only assigned in init.
     */
    var navigationIcon: android.graphics.drawable.Drawable?
        get() = btnNavigation.drawable
        set(value) = setupNavigationAttribute(value)
    override lateinit var btnPrimaryIconMenu: ImageView
    /**
     * These start at 0, and init passes the XML menu icon and scroll strategy to
     * setupPrimaryIconMenuAttribute.
     */
    override var primaryMenuIconResId: Int = 0
    override var primaryMenuIconTintColorResId: Int = 0
    override var primaryMenuScrollStrategy: Int = 0
    override var isScrolled: Boolean = false
    override var toolTipManager: ToolTipsManager? = null

    init {
        // The layout is inflated with attachToRoot false and then added by addView, so the binding
        // must bind the returned child view rather than this.
        val view = LayoutInflater.from(context)
            .inflate(com.linecorp.linemanth.R.layout.viewgroup_elmedex_toolbar_centered, this, false)
        addView(view)
        val binding = ViewgroupElmedexToolbarCenteredBinding.bind(view)
        tvTitle = binding.tvTitle
        btnNavigation = binding.btnNavigation
        btnPrimaryIconMenu = binding.btnPrimaryIconMenu

        setBackgroundColor(ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_white))

        // Styleable indices: 0 title color, 1 navigation icon, 2 menu icon, 3 scroll strategy, 4 title, 5 title appearance
        val ta = viewContext.obtainStyledAttributes(
            attrs,
            R.styleable.ElmedexCenteredTitleToolbar,
            0,
            0
        )
        // The title text comes from index 4, and its color from index 0 falls back to lm_grey_700
        // when unset; the text appearance at index 5 falls back to 0.
        setupTitleAttribute(
            ta.getString(4),
            ta.getColor(0, ContextCompat.getColor(viewContext, com.linecorp.linemanth.R.color.lm_grey_700)),
            ta.getResourceId(5, 0)
        )
        setupNavigationAttribute(ta.getDrawable(1))
        // The first argument is passed as null, the menu icon resource defaults to 0 and the
        // scroll strategy defaults to -1 when the XML leaves them out.
        setupPrimaryIconMenuAttribute(
            null,
            ta.getResourceId(2, 0),
            ta.getInt(3, -1)
        )
        // Recycling comes only after every read, because a TypedArray cannot be read once
        // recycled.
        ta.recycle()
    }

    override fun handleRestoreInstanceState(state: ElmedexToolbar.SavedState) {
        // The qualified super call runs PrimaryIconMenuToolbarOption's default body before
        // isScrolled is restored here.
        super<PrimaryIconMenuToolbarOption>.handleRestoreInstanceState(state)
        isScrolled = state.isScrolled
    }

    override fun handleSaveInstanceState(state: ElmedexToolbar.SavedState) {
        // The interface default writes its part first, then the scroll flag is added so restore
        // can read it back from the same SavedState.
        super<PrimaryIconMenuToolbarOption>.handleSaveInstanceState(state)
        state.isScrolled = isScrolled
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Only a SavedState is unwrapped, and its superState goes to View; any other Parcelable,
        // including null, is passed to View unchanged.
        if (parcelable is ElmedexToolbar.SavedState) {
            super.onRestoreInstanceState(parcelable.superState)
            handleRestoreInstanceState(parcelable)
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When View returns null nothing is wrapped, so isScrolled is lost and a later restore
        // takes the else branch.
        if (superState != null) {
            val state = ElmedexToolbar.SavedState(superState)
            handleSaveInstanceState(state)
            return state
        }
        return superState
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
