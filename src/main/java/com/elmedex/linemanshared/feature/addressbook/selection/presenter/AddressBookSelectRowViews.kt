/*
 * Row views for the address picker, one class for each kind of AddressBookSelectItem. Each view
 * inflates its generated view binding and adds the root to the FrameLayout base, which gives the
 * row full-width RecyclerView layout params. The header and "see all" rows share the header
 * layout, and each hides the part it does not use. The address row's bind fills its texts and
 * hides the empty ones. Its end icon's click is wired through setOnEndIconClickListener,
 * separately from bind, so the caller has to attach that listener on its own.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elmedex.linemanshared.databinding.ItemAddressBookSelectAddressAddNewAddressBinding
import com.elmedex.linemanshared.databinding.ItemAddressBookSelectAddressAddressBinding
import com.elmedex.linemanshared.databinding.ItemAddressBookSelectAddressHeaderBinding
import com.elmedex.linemanshared.databinding.ItemAddressBookSelectAddressMiniBannerBinding
import com.elmedex.linemanshared.databinding.ItemAddressBookSelectAddressSearchOnMapBinding
import com.linecorp.linemanth.R

/** A picker row: a full-width frame holding its item layout. */
abstract class AddressBookSelectRowView(context: Context) : FrameLayout(context) {
    /**
     * The base class's init runs before a subclass's binding property is set up, so the params are
     * in place before any layout is added.
     */
    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * This is read while a subclass initialises; context is already set by then, because the View
     * constructor has run.
     */
    protected val inflater: LayoutInflater get() = LayoutInflater.from(context)
}

class AddressBookSelectBannerView(context: Context) : AddressBookSelectRowView(context) {
    /**
     * The layout is inflated with no parent, so its root's own layout_ attributes are dropped and
     * addView gives it FrameLayout's default params.
     */
    private val binding = ItemAddressBookSelectAddressMiniBannerBinding.inflate(inflater).also { addView(it.root) }

    fun bind(item: AddressBookSelectItem.Banner) {
        // Glide is bound to the image view, so a new bind replaces the earlier load into the same
        // view.
        Glide.with(binding.image).load(item.imageUrl).into(binding.image)
    }
}

class AddressBookSelectHeaderView(context: Context) : AddressBookSelectRowView(context) {
    private val binding = ItemAddressBookSelectAddressHeaderBinding.inflate(inflater).also { addView(it.root) }

    fun bind(item: AddressBookSelectItem.Header) {
        binding.title.text = item.title
        // The shared header layout's "see all" part is hidden here; the SeeAll row is the one that
        // uses it.
        binding.seeAll.isVisible = false
    }
}

class AddressBookSelectSearchOnMapView(context: Context) : AddressBookSelectRowView(context) {
    private val binding = ItemAddressBookSelectAddressSearchOnMapBinding.inflate(inflater).also { addView(it.root) }

    fun bind(item: AddressBookSelectItem.SearchOnMap) {
        // The item carries no data, so every bind sets the same fixed title.
        binding.title.setText(R.string.address_book_select_search_on_map)
    }
}

class AddressBookSelectAddNewAddressView(context: Context) : AddressBookSelectRowView(context) {
    private val binding = ItemAddressBookSelectAddressAddNewAddressBinding.inflate(inflater).also { addView(it.root) }

    fun bind(item: AddressBookSelectItem.AddNewAddress) {
        binding.title.setText(R.string.my_address_add)
    }
}

/** An address: its name (saved ones) or the address as title, the full address, receiver and memo; the end icon edits or saves it. */
class AddressBookSelectAddressView(context: Context) : AddressBookSelectRowView(context) {
    private val binding = ItemAddressBookSelectAddressAddressBinding.inflate(inflater).also { addView(it.root) }

    fun bind(item: AddressBookSelectItem.Address) {
        // A null or empty name falls back to the address, e.g. name "" and address "X" shows "X"
        // both as title and as full address.
        binding.title.text = item.name?.takeIf { it.isNotEmpty() } ?: item.address
        binding.fullAddress.text = item.address
        binding.name.text = item.detail
        binding.name.isVisible = !item.detail.isNullOrEmpty()
        binding.tel.text = item.note
        binding.tel.isVisible = !item.note.isNullOrEmpty()
        binding.memo.text = item.addressMemo
        binding.memo.isVisible = !item.addressMemo.isNullOrEmpty()
        // Only the icon's content description changes with the section: MY_ADDRESS gets the edit
        // text, RECENTLY_USED gets the save text.
        binding.endIcon.contentDescription = context.getString(
            if (item.type == AddressBookSelectItem.AddressType.MY_ADDRESS) R.string.my_address_edit else R.string.address_book_select_save
        )
    }

    /**
     * Each call replaces the previous listener. bind never sets one, so a row without this call
     * does nothing when its icon is tapped.
     */
    fun setOnEndIconClickListener(listener: () -> Unit) {
        binding.endIcon.setOnClickListener { listener() }
    }
}

class AddressBookSelectSeeAllView(context: Context) : AddressBookSelectRowView(context) {
    private val binding = ItemAddressBookSelectAddressHeaderBinding.inflate(inflater).also { addView(it.root) }

    fun bind(item: AddressBookSelectItem.SeeAll) {
        // This row reuses the header layout: the title is hidden and only the "see all" text is
        // shown.
        binding.title.isVisible = false
        binding.seeAll.setText(R.string.address_book_select_see_all)
    }
}
