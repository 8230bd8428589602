/*
 * Shows one promotional banner image inside a restaurant list. newInstance puts the banner and its
 * list position into the fragment arguments, and onCreate reads them back before any view exists.
 * onCreateView then inflates and binds the image view. After that, onViewCreated sizes and loads
 * the image and attaches the click handler. A remote-config flag sets both the image height and
 * which of the two Android URLs is tried first. A tap records a tracking event and then passes the
 * banner to handleBannerClick.
 */
package net.zalralia.elmedex.fragments.restaurants

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.facebook.drawee.view.SimpleDraweeView
import com.elmedex.base.presentation.util.DimensionUtils
import com.elmedex.fmc.food.common.analytics.ts.main.TrackingFoodMainPageUseCase
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail
import com.linecorp.linemanth.R
import org.koin.android.ext.android.inject

class RestaurantItemLargeBannerFragment : BaseRestaurantFragment() {
    companion object {
        private const val TAG = "RestaurantLargeBannerFragment"
        private const val ARG_DATA_KEY = "banner.large.extra.DATA"
        private const val ARG_ITEM_POSITION_KEY = "banner.large.extra.ITEM_POSITION"

        /**
         * Keeping the banner and position in arguments lets the system recreate the fragment with
         * the same data; putParcelable requires BannerDetail to be Parcelable.
         */
        fun newInstance(data: BannerDetail, itemPosition: Int): RestaurantItemLargeBannerFragment {
            val fragment = RestaurantItemLargeBannerFragment()
            val args = Bundle()
            args.putParcelable(ARG_DATA_KEY, data)
            args.putInt(ARG_ITEM_POSITION_KEY, itemPosition)
            fragment.arguments = args
            return fragment
        }
    }

    @BindView(R.id.restaurant_promoLarge_imageView) lateinit var mLargePromoImageView: SimpleDraweeView

    private var unbinder: Unbinder? = null
    private var itemPosition = 0
    private var bannerDetail: BannerDetail? = null
    private val mTSFoodMainPageUseCase: TrackingFoodMainPageUseCase by inject()
    private val remoteConfigTools: RemoteConfigTools by inject()

    /**
     * Both pixel heights are converted once, the first time bindImage reads them, and then reused.
     */
    private val dp152 by lazy { DimensionUtils.dpToPx(152f) }
    private val dp116 by lazy { DimensionUtils.dpToPx(116f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            bannerDetail = it.getParcelable(ARG_DATA_KEY)
            // Falls back to position 0 when the key is absent, so tracking then reports the first
            // slot.
            itemPosition = it.getInt(ARG_ITEM_POSITION_KEY, 0)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_restaurant_item_largebanner, container, false)
        // The unbinder is kept so onDestroyView can drop the bound view reference when the view
        // goes away.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindImage()
        setupClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    override fun getLogTag(): String {
        return TAG
    }

    private fun setupClickListener() {
        mLargePromoImageView.setOnClickListener {
            // Tracking runs before the click is handled and is skipped when the banner has no id.
            trackBanner(bannerDetail, itemPosition)
            handleBannerClick(bannerDetail, true)
        }
    }

    private fun bindImage() {
        // With no banner or no image, neither height nor image is set, and the layout's own values
        // stay in place.
        bannerDetail?.image?.let {
            // With the flag on, the image is 152 dp tall and the large URL is preferred; with it
            // off, it is 116 dp and the regular URL is preferred; each falls back to the other
            // URL.
            if (remoteConfigTools.isEnabled(RemoteConfigTools.RemoteConfigKey.FOOD_LARGE_BANNER_ENABLED)) {
                val bannerUrl: String = it.androidLargeUrl ?: it.androidUrl ?: ""
                setImageHeight(dp152)
                loadImage(bannerUrl)
            } else {
                setImageHeight(dp116)
                val bannerUrl = it.androidUrl ?: it.androidLargeUrl ?: ""
                loadImage(bannerUrl)
            }
        }
    }

    private fun loadImage(imageUrl: String) {
        // The fragment is passed to Fresco as the caller context of the image request.
        mLargePromoImageView.setImageURI(Uri.parse(imageUrl), this)
    }

    private fun setImageHeight(height: Int) {
        // The height is changed on the existing layoutParams, so requestLayout is called to make
        // the view measure itself again.
        mLargePromoImageView.layoutParams.height = height
        mLargePromoImageView.requestLayout()
    }


    private fun trackBanner(bannerDetail: BannerDetail?, position: Int) {
        bannerDetail?.id?.also {
            mTSFoodMainPageUseCase.trackEvent(TrackingFoodMainPageUseCase.ClickEvent.create(it, position))
        }
    }
}
