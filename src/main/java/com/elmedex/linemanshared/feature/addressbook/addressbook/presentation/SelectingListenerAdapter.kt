/*
 * Adapts a lambda to the group's OnSelectingChanged interface, passing each view and value through
 * unchanged.
 */
package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import android.view.View

class SelectingListenerAdapter(
    private val listener: (View, String?) -> Unit
) : AddressLabelChipGroup.OnSelectingChanged {
    override fun onSelectingChange(view: View, value: String?) {
        listener.invoke(view, value)
    }
}
