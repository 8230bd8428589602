/*
 * Fills a small main banner cell shown in a row of banners. After the base binding and a
 * MAIN_SMALL tracking event it shows the image, title and detail text. It then toggles two spacer
 * views so that extra margin appears only at the two ends of the row.
 */
package net.zalralia.elmedex.view.main.banners.builders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams
import net.zalralia.elmedex.view.main.banners.BannerItem

class MainBannerSmallItem(inflater: LayoutInflater, parent: ViewGroup) : MainBannerCommonItem(inflater, parent, R.layout.main_banner_small_item) {

    @BindView(R.id.small_banner_draweeView)
    internal lateinit var bannerImage: SimpleDraweeView

    @BindView(R.id.small_banner_title)
    internal lateinit var bannerTitleText: TextView

    @BindView(R.id.small_banner_contents)
    internal lateinit var bannerContentsText: TextView

    @BindView(R.id.left_margin)
    internal lateinit var leftMarginView: View

    @BindView(R.id.right_margin)
    internal lateinit var rightMarginView: View

    override fun bind(position: Int, item: BannerItem?) {
        super.bind(position, item)

        item?.trackEvent(SharedTSParams.MainImageType.MAIN_SMALL)

        val url = item?.detail()?.image?.androidUrl ?: ""
        bannerImage.setImageURI(Uri.parse(url))

        val title = item?.detail()?.title ?: ""
        bannerTitleText.text = title

        val contents = item?.detail()?.detail ?: ""
        bannerContentsText.text = contents

        leftMarginView.visibility = if (position == 0) View.VISIBLE else View.GONE

        // The right spacer shows only at the last position, found from item.count(): with 4
        // banners it shows at position 3. A null item gives count 0, so the test needs position -1
        // and the spacer stays hidden.
        val count = item?.count() ?: 0

        rightMarginView.visibility = if ((count - 1) == position) View.VISIBLE else View.GONE
    }

}
