package net.zalralia.elmedex.view.main

import com.elmedex.linemanshared.data.model.api.banner.MainBannerListResponse
import net.zalralia.elmedex.view.main.banners.BannerLargeFragment
import net.zalralia.elmedex.view.main.banners.BaseBannerFragment

/** Makes the fragment that shows one banner section of the home, by the section's view type. */
object BannerFactory {

    enum class BannerType(val value: String) {
        MAIN_LARGE("MAIN_LARGE"),
        MAIN_SMALL("MAIN_SMALL"),
        MAIN_GENERAL("MAIN_GENERAL"),
        MAIN_IMAGE("MAIN_IMAGE"),
        UNKNOWN("");

        companion object {
            /** The type a section's viewType names (any case); UNKNOWN for any other. */
            @JvmStatic
            fun getBannerType(viewType: String?): BannerType =
                values().firstOrNull { it != UNKNOWN && it.value.equals(viewType, ignoreCase = true) } ?: UNKNOWN
        }
    }

    /** The section's fragment, or null when the app has no fragment for the type. */
    @JvmStatic
    fun createFragment(contents: MainBannerListResponse.MainBannerContents, type: BannerType): BaseBannerFragment? =
        when (type) {
            BannerType.MAIN_LARGE -> BannerLargeFragment.newInstance(contents)
            else -> null
        }
}
