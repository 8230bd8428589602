/*
 * Fills a general main banner cell. After the base binding it sends a MAIN_GENERAL tracking event,
 * loads the banner image from its Android URL and shows the title text. Each missing value,
 * including a null item, falls back to an empty string, so both views are still reset on every
 * bind.
 */
package net.zalralia.elmedex.view.main.banners.builders

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams
import net.zalralia.elmedex.view.main.banners.BannerItem

class MainBannerGeneralItem(inflater: LayoutInflater, parent: ViewGroup) : MainBannerCommonItem(inflater, parent, R.layout.main_banner_general_item) {

    @BindView(R.id.general_banner_draweeView)
    internal lateinit var bannerImage: SimpleDraweeView

    @BindView(R.id.general_banner_contents)
    internal lateinit var bannerContentsText: TextView

    override fun bind(position: Int, item: BannerItem?) {
        super.bind(position, item)

        // Runs on every bind, before the views are filled; nothing is sent for a null item.
        item?.trackEvent(SharedTSParams.MainImageType.MAIN_GENERAL)

        val url = item?.detail()?.image?.androidUrl ?: ""
        bannerImage.setImageURI(Uri.parse(url))

        val contents = item?.detail()?.title ?: ""
        bannerContentsText.text = contents
    }

}
