/*
 * Fills a large main banner cell. After the base binding and a MAIN_LARGE tracking event it shows
 * the title, the image, a formatted start-to-end date range and a category line. It also shows an
 * action icon, but only for banners with a usable link. Missing fields become empty text or zero
 * timestamps.
 */
package net.zalralia.elmedex.view.main.banners.builders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.linecorp.linemanth.R
import com.elmedex.base.presentation.utils.DateRangeFormatter
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams
import com.elmedex.linemanshared.common.utils.StringUtils
import net.zalralia.elmedex.view.main.banners.BannerItem

class MainBannerLargeItem(inflater: LayoutInflater, parent: ViewGroup) : MainBannerCommonItem(inflater, parent, R.layout.main_banner_large_item) {

    @BindView(R.id.main_large_banner_draweeView)
    internal lateinit var bannerImage: SimpleDraweeView

    @BindView(R.id.main_large_banner_contents)
    internal lateinit var contentsText: TextView

    @BindView(R.id.main_large_banner_date)
    internal lateinit var bannerDate: TextView

    @BindView(R.id.main_large_banner_category)
    internal lateinit var bannerCategory: TextView

    @BindView(R.id.main_large_banner_action_icon)
    internal lateinit var bannerActionIcon: ImageView

    override fun bind(position: Int, item: BannerItem?) {
        super.bind(position, item)

        item?.trackEvent(SharedTSParams.MainImageType.MAIN_LARGE)

        val contents = item?.detail()?.title ?: ""
        contentsText.text = contents

        val url = item?.detail()?.image?.androidUrl ?: ""
        bannerImage.setImageURI(Uri.parse(url))

        // Epoch values are multiplied by 1000 to give milliseconds before formatting, so 86400
        // becomes 86400000; a missing date becomes 0.
        val startEpoch = (item?.detail()?.startDate?.epoch ?: 0L) * 1000
        val endEpoch = (item?.detail()?.endDate?.epoch ?: 0L) * 1000
        bannerDate.text = DateRangeFormatter.format(startEpoch, endEpoch)

        val link = item?.detail()?.link
        // hasLink holds the link's URL and is null whenever the link object fails
        // StringUtils.isValid. The icon is VISIBLE only when that URL also passes the check, and
        // GONE otherwise.
        val hasLink = if (StringUtils.isValid(link)) item?.detail()?.link?.url else null
        bannerActionIcon.visibility = if (StringUtils.isValid(hasLink)) View.VISIBLE else View.GONE

        val categoryText = item?.detail()?.detail2 ?: ""
        bannerCategory.text = categoryText
    }

}
