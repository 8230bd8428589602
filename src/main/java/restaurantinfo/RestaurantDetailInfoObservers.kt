/*
 * Ties the restaurant info page's LiveData to its fragment: flags act only on true, strings open
 * links, messages or a reload, and restaurant data rebuilds the first section of the page's
 * ConcatAdapter. The review-stat tap and the reload observer both call loadRestaurantInfo with the
 * screen's arguments, differing only in whether all reviews are asked for. The scroll listener
 * keeps the first visible row on the fragment for restoring the position later.
 */
package restaurantinfo

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.info.presentation.RestaurantDetailInfoFragment
import reviewstat.ReviewStatUiModel
import section.RestaurantSectionAdapter

// The info page's observers and listeners; each acts on its fragment.

class DismissLoadingObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<Boolean> {
    /**
     * Only true hides the loading; false leaves it as it is.
     */
    override fun onChanged(value: Boolean) {
        if (value) fragment.setLoading(false)
    }
}

class ShowErrorPageObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.navigateToErrorPage()
    }
}

/** Without the photo header the toolbar carries the restaurant's name. */
class HideHeaderObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // True puts the restaurant name in the toolbar title, and false sets a null title,
        // clearing it.
        fragment.binding.toolbar.setTitle(if (value) fragment.viewModel.restaurantName else null)
    }
}

/** The restaurant's sections go first in the page. */
class RestaurantDataObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<RestaurantInfo> {
    override fun onChanged(value: RestaurantInfo) {
        // Any section adapter from an earlier emission is removed first, so repeated data does not
        // stack sections; the new one goes in at index 0, ahead of the other adapters.
        fragment.concatAdapter.adapters.filterIsInstance<RestaurantSectionAdapter>().forEach { fragment.concatAdapter.removeAdapter(it) }
        fragment.unusedAdapter = RestaurantSectionAdapter(value)
        fragment.concatAdapter.addAdapter(0, fragment.unusedAdapter)
        fragment.binding.recyclerView.isVisible = true
    }
}

class AllReviewStatsObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<ReviewStatUiModel> {
    override fun onChanged(value: ReviewStatUiModel) = RestaurantDetailInfoFragment.updateReviewStats(fragment, value)
}

class NavHomeObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.activity?.finish()
    }
}

/** Opens the link (report form, category, review photos) the page was given. */
open class DeepLinkObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<String> {
    /**
     * The report, category and review-photo observers all inherit this, so each opens its string
     * as a deep link.
     */
    override fun onChanged(value: String) = fragment.deepLinkLauncher.launch(fragment.activity, value)
}

class ReportRestaurantObserver(fragment: RestaurantDetailInfoFragment) : DeepLinkObserver(fragment)

class SelectFoodCategoryObserver(fragment: RestaurantDetailInfoFragment) : DeepLinkObserver(fragment)

class ReviewPhotoImagesObserver(fragment: RestaurantDetailInfoFragment) : DeepLinkObserver(fragment)

/** New review images: the page loads again. */
class ReloadReviewImagesObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<String> {
    /**
     * The string is not read; the page loads again with the arguments it was opened with.
     */
    override fun onChanged(value: String) =
        fragment.viewModel.loadRestaurantInfo(fragment.args.displayAllReviews, fragment.args.restaurantId, fragment.args.showPhoto)
}

class ShowSnackbarObserver(private val fragment: RestaurantDetailInfoFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showMessage(value)
}

/** A tap on the review stats loads the page with all reviews. */
class ReviewStatClickListener(private val fragment: RestaurantDetailInfoFragment) {
    /**
     * Asks for all reviews (true) whatever displayAllReviews was in the arguments.
     */
    fun onClick() = fragment.viewModel.loadRestaurantInfo(true, fragment.args.restaurantId, fragment.args.showPhoto)
}

/** Keeps the first shown row, to restore the scroll position. */
class InfoScrollListener(private val fragment: RestaurantDetailInfoFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Written on every scroll callback, so it always holds the latest first visible position.
        fragment.restoredScrollIndex = fragment.layoutManager.findFirstVisibleItemPosition()
    }
}
