package menusearch

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch.RestaurantDetailMenuSearchFragment
import com.elmedex.linemanshared.common.utils.PriceFormatter
import kotlinx.coroutines.launch
import manualmenu.RestaurantDetailManualMenuFragmentArgs
import restaurantadapter.TextRowHolder

/** The found items: name, price and how many are in the cart; a tap opens the item, a long tap shows who of the group ordered it. */
class RestaurantDetailMenuSearchAdapter(
    private val onSelect: (SearchMenuItem) -> Unit,
    private val onOrderedBy: (SearchMenuItem) -> Unit,
) : RecyclerView.Adapter<TextRowHolder>() {
    val items = mutableListOf<SearchMenuItem>()

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextRowHolder(parent)
    override fun onBindViewHolder(holder: TextRowHolder, position: Int) {
        val item = items[position]
        val inCart = if (item.quantityInCart > 0) "  x${item.quantityInCart}" else ""
        holder.text.text = "${item.name}  ${PriceFormatter.format(item.price)}$inCart"
        holder.text.setOnClickListener { onSelect(item) }
        holder.text.setOnLongClickListener {
            if (!item.orderedMembers.isNullOrEmpty()) onOrderedBy(item)
            true
        }
    }
}

/** Searches again for the page's keyword (the cart or the menu changed). */
private fun RestaurantDetailMenuSearchFragment.searchAgain() {
    val viewModel = menuSearchViewModel
    viewModel.viewModelScope.launch { viewModel.searchMenu(viewModel.searchKeyword) }
}

/** Nothing found for a typed keyword: the empty page opens the manual menu with the keyword as the item's name. */
class ManualMenuClickListener(private val fragment: RestaurantDetailMenuSearchFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val viewModel = fragment.menuSearchViewModel
        if (viewModel.searchKeyword.isBlank()) return
        fragment.findNavController().navigate(RestaurantDetailManualMenuFragmentArgs(viewModel.restaurantId, viewModel.searchKeyword.trim()))
    }
}

/** A request registered by the search came back: search again. */
class MenuSearchCallback(private val viewModel: RestaurantDetailMenuSearchViewModel) : (Int) -> Unit {
    override fun invoke(requestCode: Int) {
        viewModel.viewModelScope.launch { viewModel.searchMenu(viewModel.searchKeyword) }
    }
}

/** A failed search tells why. */
class MenuSearchFlowHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.showMessage(message)
}

/** Items were put into the cart: the results show the new counts. */
class MenuSearchEventHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (Int) -> Unit {
    override fun invoke(count: Int) = fragment.searchAgain()
}

class SearchResultHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (Int) -> Unit {
    override fun invoke(count: Int) = fragment.searchAgain()
}

class ErrorHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.showMessage(message)
}

/** Opens the page the menu action asks for (an item's option page). */
class NavigationHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) = fragment.findNavController().navigate(directions)
}

class ToastHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (String) -> Unit {
    override fun invoke(message: String) = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}

class SnackbarHandler(private val fragment: RestaurantDetailMenuSearchFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.showMessage(message)
}

/** An item was edited or removed in the cart: the results show the new counts. */
class EditMenuItemResultHandler(private val fragment: RestaurantDetailMenuSearchFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.searchAgain()
}

class DeleteMenuItemResultHandler(private val fragment: RestaurantDetailMenuSearchFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.searchAgain()
}
