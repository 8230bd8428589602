/*
 * A flexbox container whose selecting field holds the chosen name; refreshChips marks each
 * AddressLabelChip child active exactly when its name equals that value, so chips that share a
 * name turn on together. Chips call back into selecting on click, and onSelectingChanged is
 * notified after that.
 */
package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout

open class AddressLabelChipGroup : FlexboxLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            com.elmedex.linemanshared.R.styleable.AddressLabelChipGroup,
            0,
            0
        )
        selecting = array.getString(0)
        array.recycle()
        // For a group inflated from XML, children are added after the constructor, so this call
        // finds none; onLayout applies the state later.
        refreshChips()
    }

    var onSelectingChanged: OnSelectingChanged? = null

    var selecting: String? = null
        set(value) {
            field = value
            refreshChips()
        }

    /**
     * Convenience for lambdas, which are wrapped in SelectingListenerAdapter.
     */
    fun setOnSelectingChanged(listener: (View, String?) -> Unit) {
        onSelectingChanged = SelectingListenerAdapter(listener)
    }

    interface OnSelectingChanged {
        fun onSelectingChange(view: View, value: String?)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Reapplies the state before each layout so chips added after selecting was set get the
        // right style.
        refreshChips()
        super.onLayout(changed, left, top, right, bottom)
    }

    fun refreshChips() {
        children.forEach { view ->
            (view as? AddressLabelChip)?.let { chip ->
                chip.active = chip.name == selecting
                chip.invalidate()
            }
        }
        invalidate()
    }
}
