/*
 * Builds a plain vertical list of collections from a parcelable list passed through the fragment's
 * arguments. newInstance writes that list under a private key and onCreateView reads it back, so
 * the fragment must be created through newInstance for any row to show.
 */
package com.elmedex.fmc.food.feature.food.main.collection.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elmedex.fmc.food.feature.food.restaurant.list.main.categories.presentation.RestaurantCategoriesActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantCollectionData

/** The food home's collections: one row per collection (title and description); a tap lists its restaurants. */
class CollectionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // A null list given to newInstance, or no arguments at all, yields an empty list and so an
        // empty column.
        val collections = arguments?.getParcelableArrayList<RestaurantCollectionData>(ARG_COLLECTIONS).orEmpty()
        // Rows follow each collection's ordering field, not the order they were passed in.
        // sortedBy is stable, so equal orderings keep their input order.
        collections.sortedBy { it.ordering }.forEach { collection ->
            column.addView(TextView(inflater.context).apply {
                // A null title or description is dropped rather than printed. With both present
                // the row has two lines; with both null it is blank but still tappable.
                text = listOfNotNull(collection.title, collection.description).joinToString("\n")
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    // Each tap opens the category list for this collection's title and id, sorted
                    // by popularity.
                    startActivity(RestaurantCategoriesActivity.newIntent(it.context, collection.title, collection.id, SortOption.POPULAR))
                }
            })
        }
        return column
    }

    companion object {
        private const val ARG_COLLECTIONS = "extra_collections"

        fun newInstance(collections: ArrayList<RestaurantCollectionData>?) =
            CollectionFragment().apply { arguments = bundleOf(ARG_COLLECTIONS to collections) }
    }
}
