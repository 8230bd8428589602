/*
 * Pages through the large banners, one fragment per banner, each given its index.
 * FragmentStatePagerAdapter keeps only saved state for pages out of view, and only the current
 * page is resumed; a null manager throws at construction.
 */
package net.zalralia.elmedex.fragments.restaurants.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail
import net.zalralia.elmedex.fragments.restaurants.RestaurantItemLargeBannerFragment

/** One page per large banner. */
class BannerPagerAdapter(fragmentManager: FragmentManager?, private val banners: List<BannerDetail>) :
    FragmentStatePagerAdapter(fragmentManager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = banners.size

    override fun getItem(position: Int): Fragment = RestaurantItemLargeBannerFragment.newInstance(banners[position], position)
}
