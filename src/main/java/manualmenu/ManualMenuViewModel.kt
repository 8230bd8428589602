package manualmenu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import cartevent.CartChangedEvent
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.manualmenu.RestaurantDetailManualMenuFragment
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus

/** Opens the page where the user types an item the menu doesn't list ([menuName]: the text to start with). */
class RestaurantDetailManualMenuFragmentArgs(val restaurantId: String, val menuName: String?) : NavArgs, NavDirections {
    override fun getActionId(): Int = R.id.restaurantDetailManualMenuFragment
    override fun getArguments(): Bundle = Bundle().apply {
        putString("restaurantId", restaurantId)
        putString("menuName", menuName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestaurantDetailManualMenuFragmentArgs(bundle.getString("restaurantId").orEmpty(), bundle.getString("menuName"))
    }
}

/** How many of the typed item to order (1 to [MAX_AMOUNT]); it can go into the cart once it has a name. */
class ManualMenuViewModel : ViewModel() {
    val amount = MutableLiveData(1)
    val hasMenuName = MutableLiveData(false)
    val minusEnabled = MutableLiveData(false)
    val plusEnabled = MutableLiveData(true)
    val addToCartEnabled: LiveData<Boolean> get() = hasMenuName

    fun initialize() = setAmount(amount.value ?: 1)

    fun increase() = setAmount((amount.value ?: 1) + 1)

    fun decrease() = setAmount((amount.value ?: 1) - 1)

    private fun setAmount(value: Int) {
        val count = value.coerceIn(1, MAX_AMOUNT)
        amount.value = count
        minusEnabled.value = count > 1
        plusEnabled.value = count < MAX_AMOUNT
    }

    companion object {
        const val MAX_AMOUNT = 99
    }
}

/** The restaurant page could not take the item: the user is told why. */
class MenuEventObserver(private val fragment: RestaurantDetailManualMenuFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showMessage(value)
}

/** The item is in the cart: the screens showing the cart reload it and the page closes. */
class CartEventObserver(private val fragment: RestaurantDetailManualMenuFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        EventBus.getDefault().post(CartChangedEvent())
        fragment.findNavController().navigateUp()
    }
}

class SnackbarEventObserver(private val fragment: RestaurantDetailManualMenuFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showMessage(value)
}
