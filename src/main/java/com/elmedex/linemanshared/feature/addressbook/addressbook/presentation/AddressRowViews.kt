/*
 * Builds the address book's rows in code, with no layout files. Each view sets its own
 * RecyclerView layout params so it fills the list width, and pads in density-independent units
 * through dp. AddressItemView.bind takes its colours and its click listener from an
 * AddressBookCycler, so taps on a row and on its edit button both go to that listener. bind sets
 * every text, memo visibility, colour and listener on each call, so a reused view keeps nothing
 * from the item it showed before.
 */
package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R

/**
 * Converts dp to pixels by the screen density and truncates the result, e.g. 12 at density 2.75
 * gives 33.
 */
private fun Context.dp(value: Int) = (value * resources.displayMetrics.density).toInt()

/** One saved address: its name, the address and memo, and an edit button. */
class AddressItemView(context: Context) : LinearLayout(context) {
    val nameView = TextView(context).apply { textSize = 16f }
    val addressView = TextView(context)
    val memoView = TextView(context)
    val editView = TextView(context).apply { setText(R.string.my_address_edit) }

    init {
        orientation = VERTICAL
        setPadding(context.dp(16), context.dp(12), context.dp(16), context.dp(12))
        // The params are RecyclerView.LayoutParams because the row lives in a RecyclerView;
        // MATCH_PARENT stretches it across the list.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        listOf(nameView, addressView, memoView, editView).forEach { addView(it) }
    }

    /** An item that can't be picked is greyed; the edit button is always there. */
    fun bind(item: AddressBookModels.AddressItem, cycler: AddressBookCycler) {
        // A null name falls back to the address, which then shows both as title and as the line
        // below.
        nameView.text = item.addressName ?: item.address
        addressView.text = item.address
        memoView.text = item.addressMemo
        // The memo is hidden when it is null or empty, so it leaves no blank line.
        memoView.isVisible = !item.addressMemo.isNullOrEmpty()
        // Only the name's colour marks an item that can't be picked; the row still reports every
        // tap.
        nameView.setTextColor(if (item.selectable) cycler.activeColor else cycler.inactiveColor)
        setOnClickListener { cycler.listener.onClickItem(item) }
        editView.setOnClickListener { cycler.listener.onClickEdit(item) }
    }
}

/** A grey placeholder row shown while the addresses load. */
class AddressSkeletonView(context: Context) : View(context) {
    init {
        // A fixed 64dp height is set because the placeholder has no content to wrap.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dp(64))
        setBackgroundColor(0xFFEEEEEE.toInt())
    }
}

/** The row that starts adding an address. */
class AddressHeaderView(context: Context) : TextView(context) {
    init {
        setText(R.string.my_address_add)
        setPadding(context.dp(16), context.dp(16), context.dp(16), context.dp(16))
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
