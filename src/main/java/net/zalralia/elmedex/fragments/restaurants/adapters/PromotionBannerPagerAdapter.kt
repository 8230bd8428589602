/*
 * Splits the promotion banners into pages of three, in their order, and shows each page as one
 * fragment given its index and its own list of banners.
 */
package net.zalralia.elmedex.fragments.restaurants.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail
import net.zalralia.elmedex.fragments.restaurants.RestaurantItemPromoBannerFragment

/** Promotion banners three to a page, in their order. */
class PromotionBannerPagerAdapter(fragmentManager: FragmentManager, banners: List<BannerDetail>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * For example, seven banners give pages of 3, 3 and 1, and an empty list gives no pages.
     */
    private val pages = banners.chunked(PER_PAGE)

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = RestaurantItemPromoBannerFragment.newInstance(position, ArrayList(pages[position]))

    private companion object {
        const val PER_PAGE = 3
    }
}
