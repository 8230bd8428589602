/*
 * Turns an adapter's integer view type into a banner row holder by reading it as an index into the
 * image kinds.
 */
package net.zalralia.elmedex.view.main.banners.builders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams
import com.elmedex.linemanshared.common.view.BaseViewHolder

/** Makes the banner row holders; a row's view type is the place of its kind in SharedTSParams.MainImageType. */
class BannerAdapterBuilder : BaseViewHolder.ViewHolderFactory {

    /**
     * getOrNull gives null for an index outside the enum, so a negative or too-large type falls to
     * the else branch, as MAIN_LARGE itself does, and gets the large holder.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder.BaseItemHolder<*> =
        when (SharedTSParams.MainImageType.values().getOrNull(viewType)) {
            SharedTSParams.MainImageType.MAIN_SMALL -> MainBannerSmallItem(inflater, parent)
            SharedTSParams.MainImageType.MAIN_GENERAL -> MainBannerGeneralItem(inflater, parent)
            SharedTSParams.MainImageType.MAIN_IMAGE -> MainBannerImageItem(inflater, parent)
            else -> MainBannerLargeItem(inflater, parent)
        }
}
