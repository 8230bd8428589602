package net.zalralia.elmedex.view.main.banners

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail

/** One row of a home banner section: the section's name and one of its banners. */
class BannerItem {

    /** What a banner's link opens: a web page (EXTERNAL) or a screen of the app (DEEPLINK). */
    enum class LinkType {
        EXTERNAL, DEEPLINK, NONE;

        companion object {
            @JvmStatic
            fun getLinkType(type: String?): LinkType = values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: NONE
        }
    }

    var name: String? = null
    var bannerDetail: BannerDetail? = null

    /** How many banners the row's section holds, where the list knows it (0 otherwise). */
    var sectionSize: Int = 0

    /** The kind of banner the row was last shown as; set by [trackEvent]. */
    var bannerType: SharedTSParams.MainImageType? = null
        private set

    val banner: BannerDetail? get() = bannerDetail

    /** The section's title. */
    val title: String? get() = name

    fun detail(): BannerDetail? = bannerDetail

    fun count(): Int = sectionSize

    /** Records that the banner was shown as [type]. */
    fun trackEvent(type: SharedTSParams.MainImageType) {
        bannerType = type
        AnalyticsHub.track("banner_impression", mapOf("banner_type" to type.value, "banner_id" to bannerDetail?.id, "section" to name))
    }
}
