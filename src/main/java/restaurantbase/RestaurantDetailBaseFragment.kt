package restaurantbase

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import restaurantviewmodel.RestaurantDetailViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A page of the restaurant detail graph: it reaches the activity's restaurant, navigates in the graph and shows messages. */
abstract class RestaurantDetailBaseFragment : Fragment() {
    val restaurantDetailViewModel: RestaurantDetailViewModel by activityViewModel()

    /** Gives [viewModel] the activity's restaurant view model. */
    fun bindViewModel(viewModel: Bound) {
        viewModel.restaurantDetailViewModel = restaurantDetailViewModel
    }

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    abstract fun navigateToErrorEmptyLanding()

    abstract fun showMessage(msg: String)

    /** A page view model that works on the activity's restaurant. */
    interface Bound {
        var restaurantDetailViewModel: RestaurantDetailViewModel
    }
}
