package com.linecorp.linemanth.android.base.ui.linemandls

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState

/**
 * The app's top bar: a back (navigation) button, a title, and on the end side a primary icon menu
 * and a text menu, each shown once something is set on it.
 */
open class LinemanToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /** An icon menu: the drawable and the colour it is tinted with (0 = no tint). */
    data class IconMenu(@DrawableRes val iconResId: Int, @ColorRes val tintColorResId: Int = 0)

    /** Whether the content under the toolbar is scrolled (owners save it across re-creation). */
    open var isScrolled = false

    private val primaryIconMenu = ImageView(context).apply { visibility = View.GONE }
    private val textMenu = TextView(context).apply { visibility = View.GONE }

    init {
        if (navigationIcon == null) setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        listOf(textMenu, primaryIconMenu).forEach {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        }
    }

    fun setOnNavigationClickListener(listener: View.OnClickListener?) = setNavigationOnClickListener(listener)

    open fun hideNavigationIcon() {
        navigationIcon = null
    }

    open fun setOnPrimaryIconMenuClickListener(listener: View.OnClickListener?) {
        primaryIconMenu.setOnClickListener(listener)
    }

    open fun setPrimaryIconMenu(iconMenu: IconMenu, onClick: () -> Unit) {
        primaryIconMenu.setImageResource(iconMenu.iconResId)
        if (iconMenu.tintColorResId != 0) primaryIconMenu.setColorFilter(ContextCompat.getColor(context, iconMenu.tintColorResId))
        primaryIconMenu.visibility = View.VISIBLE
        primaryIconMenu.setOnClickListener { onClick() }
    }

    /** Shows text as the text menu; null hides it. */
    fun setPrimaryTextMenu(text: CharSequence?) {
        textMenu.text = text
        textMenu.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnMenuTextClickListener(listener: View.OnClickListener?) {
        textMenu.setOnClickListener(listener)
    }

    /** The toolbar state its options save: scroll state and the menus' icons. */
    class SavedState : AbsSavedState {
        var isScrolled = false
        var addressIconResId = 0
        var secondaryMenuIconResId = 0
        var secondaryMenuIconTintColorResId = 0
        var secondaryMenuScrollStrategy = 0

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            isScrolled = parcel.readInt() != 0
            addressIconResId = parcel.readInt()
            secondaryMenuIconResId = parcel.readInt()
            secondaryMenuIconTintColorResId = parcel.readInt()
            secondaryMenuScrollStrategy = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (isScrolled) 1 else 0)
            dest.writeInt(addressIconResId)
            dest.writeInt(secondaryMenuIconResId)
            dest.writeInt(secondaryMenuIconTintColorResId)
            dest.writeInt(secondaryMenuScrollStrategy)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) = SavedState(source, loader)
                override fun createFromParcel(source: Parcel) = SavedState(source, null)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { SavedState(it).also { state -> state.isScrolled = isScrolled } }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.superState)
        isScrolled = state.isScrolled
    }
}
