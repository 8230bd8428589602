package net.zalralia.elmedex.fragments.restaurants

import com.elmedex.fmc.food.feature.food.restaurant.list.main.categories.presentation.RestaurantCategoriesActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail

/** A food home banner page: a tap on a banner lists the restaurants it promotes. */
abstract class BaseRestaurantFragment : BaseFragment() {

    /** Large banners list the best rated first, promotion banners the nearest. No banner opens nothing. */
    fun openBanner(banner: BannerDetail?, large: Boolean) {
        val context = context ?: return
        banner ?: return
        startActivity(RestaurantCategoriesActivity.newIntent(context, banner.title, banner.title,
            if (large) SortOption.POPULAR else SortOption.NEAREST))
    }

    fun handleBannerClick(banner: BannerDetail?, large: Boolean) = openBanner(banner, large)
}
