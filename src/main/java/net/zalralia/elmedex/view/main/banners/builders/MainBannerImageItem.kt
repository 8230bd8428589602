/*
 * Fills an image-only main banner cell: after the base binding it sends a MAIN_IMAGE tracking
 * event and loads the banner picture from its Android URL into the Fresco view.
 */
package net.zalralia.elmedex.view.main.banners.builders

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams
import net.zalralia.elmedex.view.main.banners.BannerItem

class MainBannerImageItem(inflater: LayoutInflater, parent: ViewGroup) : MainBannerCommonItem(inflater, parent, R.layout.main_banner_image_item) {

    @BindView(R.id.image_banner_draweeView)
    internal lateinit var bannerImage: SimpleDraweeView

    override fun bind(position: Int, item: BannerItem?) {
        super.bind(position, item)

        item?.trackEvent(SharedTSParams.MainImageType.MAIN_IMAGE)

        // A null item, detail, image or URL gives an empty string, which Uri.parse turns into an
        // empty Uri rather than null.
        val url = item?.detail()?.image?.androidUrl ?: ""
        bannerImage.setImageURI(Uri.parse(url))
    }

}
