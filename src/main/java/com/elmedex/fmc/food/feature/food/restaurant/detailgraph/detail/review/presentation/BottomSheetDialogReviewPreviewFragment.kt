/*
 * Shows one review in a bottom sheet. The view is a bare padded TextView; its text is filled after
 * a coroutine on the fragment's lifecycleScope fetches the restaurant's reviews through the
 * Koin-resolved proxy data source. The review is picked by id, and an error message is shown when
 * the fetch fails.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantProxyRemoteDataSource
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

/** A sheet that previews one review of the restaurant ("ARGS_UI_MODEL"): its rating and text, as the backend has them. */
class BottomSheetDialogReviewPreviewFragment : BottomSheetDialogFragment() {

    /**
     * Travels in the arguments bundle under ARGS_UI_MODEL; Parcelize generates the Parcelable
     * implementation.
     */
    @Parcelize
    class UiModel(val restaurantId: String?, val branchId: String?, val reviewId: String?) : Parcelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // BundleCompat gives a typed getParcelable across API levels. Missing arguments or a
        // missing key give null.
        val model = arguments?.let { BundleCompat.getParcelable(it, "ARGS_UI_MODEL", UiModel::class.java) }
        val view = TextView(requireContext()).apply { setPadding(48, 48, 48, 48) }
        // Without a restaurant id, nothing is fetched and the sheet stays an empty padded view.
        val restaurantId = model?.restaurantId ?: return view
        lifecycleScope.launch {
            // runCatching covers both a failed Koin lookup and a failed network call, so neither
            // crashes the sheet.
            val result = runCatching { KoinJavaComponent.get<RestaurantProxyRemoteDataSource>(RestaurantProxyRemoteDataSource::class.java)
                .getRestaurantReviewItem(restaurantId, null, null, null) }
            // The call returns the restaurant's reviews, and only the one whose id equals reviewId
            // is kept. A null reviewId matches only a review with a null id.
            val review = result.getOrNull()?.data?.firstOrNull { it.id == model.reviewId }
            // Shows the rating and text of the match. With no match after a failed call, the error
            // message is shown. With no match after a successful call, the text is set to null and
            // the sheet stays blank.
            view.text = review?.let { "★ ${it.rating}\n${it.text}" }
                ?: result.exceptionOrNull()?.let { it.localizedMessage ?: it.toString() }
        }
        // Returned at once; the text arrives later, while the launch stays tied to the fragment's
        // lifecycle.
        return view
    }
}
