/*
 * Lists the restaurants of one category: the name titles the screen, the category id is sent as
 * the search keyword, and the sort comes from the intent. newIntent writes the three extras that
 * onCreate and screenTitle read back.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.categories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmedex.fmc.food.feature.food.restaurant.list.RestaurantListActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption

/** The restaurants of one food category, titled with its name, in the order asked for. */
class RestaurantCategoriesActivity : RestaurantListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing sort extra, or one that isn't a SortOption, falls back to NEAREST.
        val sort = intent.getSerializableExtra(EXTRA_SORT) as? SortOption ?: SortOption.NEAREST
        showList(RestaurantsResultViewModel.Param(RestaurantListType.RECOMMEND, sort, intent.getStringExtra(EXTRA_CATEGORY_KEY)))
    }

    /**
     * A null name gives an empty title.
     */
    override fun screenTitle(): String = intent.getStringExtra(EXTRA_NAME).orEmpty()

    companion object {
        // The keys are private, so newIntent is the only way to fill them.
        private const val EXTRA_NAME = "extra_category_name"
        private const val EXTRA_CATEGORY_KEY = "extra_category_id"
        private const val EXTRA_SORT = "extra_sort"

        /** [categoryId] is what the list is searched by. */
        fun newIntent(context: Context, name: String?, categoryId: String?, sort: SortOption): Intent =
            Intent(context, RestaurantCategoriesActivity::class.java)
                .putExtra(EXTRA_NAME, name).putExtra(EXTRA_CATEGORY_KEY, categoryId).putExtra(EXTRA_SORT, sort)
    }
}
