/*
 * Connects the address search activity to its view model. The adapter lists the places. Each
 * observer maps one LiveData of the view model onto the activity: the skeleton loader, the list
 * and its empty page, a snackbar, a toast, or the returned result. The editor and text listeners
 * feed the search key and the typed words back into the view model. Each class keeps the activity
 * and reads its adapter, binding or viewModel only when called.
 */
package addressbooksearch

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.extension.hideKeyboard
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.databinding.ItemAddressBookSearchBinding
import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressSearchResultModel
import com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookAdapterCallback
import com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity

/** The places found: name above, address below; a tap picks the place. */
class AddressBookAdapter(private val callback: AddressBookAdapterCallback) : RecyclerView.Adapter<AddressBookAdapter.Holder>() {
    var items: List<AddressSearchResultModel> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws the whole list.
            notifyDataSetChanged()
        }

    class Holder(val binding: ItemAddressBookSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemAddressBookSearchBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_address_book_search, parent, false)))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.titleText.text = item.placeName
        holder.binding.descText.text = item.address
        // A null or empty address hides the second line, so the name alone fills the row.
        holder.binding.descText.isVisible = !item.address.isNullOrEmpty()
        // The position is read at click time, so it is the row's current place, or -1 if the row
        // has just been removed.
        holder.itemView.setOnClickListener { callback.onClick(item, holder.bindingAdapterPosition) }
    }
}

class LoadingObserver(private val activity: AddressBookSearchActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.skeletonLoader.show() else activity.skeletonLoader.hide()
    }
}

/** Shows the places found, or the empty page when words were typed but nothing matched. */
class AddressBooksObserver(private val activity: AddressBookSearchActivity) : Observer<List<AddressSearchResultModel>> {
    override fun onChanged(value: List<AddressSearchResultModel>) {
        activity.adapter.items = value
        // Clearing the text makes the view model publish an empty list with a blank query. That
        // keeps the empty page hidden, so it shows only after a real search that found nothing.
        activity.binding.emptyViewBinding.root.isVisible = value.isEmpty() && activity.viewModel.query.isNotBlank()
    }
}

class ErrorObserver(private val activity: AddressBookSearchActivity) : Observer<String> {
    override fun onChanged(value: String) = activity.showSnackbarMessage(value)
}

class ToastObserver(private val activity: AddressBookSearchActivity) : Observer<String> {
    override fun onChanged(value: String) = Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
}

/**
 * Returns the picked place: as a GeoAddress for the home address bar and as the search result
 * for the map, then closes the search.
 */
class NavigationObserver(private val activity: AddressBookSearchActivity) : Observer<AddressSearchResultModel> {
    override fun onChanged(value: AddressSearchResultModel) {
        // A place without a location is ignored here as well as in select.
        val latLng = value.latLng ?: return
        // When there is no address, the place name is used as the address text.
        val address = GeoAddress(latLng.latitude, latLng.longitude, value.address ?: value.placeName, placeId = value.placeId)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra_geo_address", address).putExtra("extra_search_result", value),
        )
        // The result is set before finish, so the caller gets RESULT_OK with both extras.
        activity.finish()
    }
}

/** The keyboard's search key searches at once and closes the keyboard. */
class EditorActionListener(
    private val input: android.view.View,
    private val activity: AddressBookSearchActivity,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false and is left to the system's default handling. The Done
        // key is treated the same as Search.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.viewModel.searchNow()
        input.hideKeyboard()
        return true
    }
}

/** Each change of the typed words becomes the search's query. */
class QueryChangedCallback(private val activity: AddressBookSearchActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        // Assigning the query starts the view model's delayed search. Repeating the same text does
        // nothing.
        activity.viewModel.query = text
    }
}
