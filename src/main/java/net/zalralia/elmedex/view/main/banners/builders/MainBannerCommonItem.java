/*
 * A view holder for home banners: it stores the bound banner and its list position, and a tap on
 * the banner container starts the banner's link. A tap posts a progress-dialog event and a
 * tracking event, then opens the link 300 ms later. The link type chooses between an in-app web
 * view and the deep-link router. bind must run before any tap, because the click handler reads the
 * stored banner.
 */
package net.zalralia.elmedex.view.main.banners.builders;

import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams;
import com.elmedex.linemanshared.common.common.library.navigation.BranchNavigator;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.data.model.api.buses.ProgressDialogBus;
import com.elmedex.linemanshared.data.model.api.buses.TrackHomeBannerBus;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter;
import net.zalralia.elmedex.view.main.banners.BannerItem;

public class MainBannerCommonItem extends BaseViewHolder.BaseItemHolder<BannerItem> {
    protected BannerItem banner;
    /** The banner's place in its list, sent with the click as its scroll index. */
    private int trackingSource;
    /**
     * Resolved from the Koin container once, when the holder is built; it is used only for
     * EXTERNAL links.
     */
    private BranchNavigator webNavigator = org.koin.java.KoinJavaComponent.get(BranchNavigator.class);

    public MainBannerCommonItem(LayoutInflater inflater, ViewGroup container, int layoutID) {
        super(inflater, container, layoutID);

        // ButterKnife finds the binding for the runtime class, so a subclass's binding runs here.
        // Each of those extends the common binding, which wires the container click to
        // onClickBanner.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int pos, BannerItem item) {
        super.bind(pos, item);
        banner = item;
        trackingSource = pos;
    }

    @OnClick(R.id.banner_item_contain)
    public void onClickBanner(final View view) {
        // Goes on only when the banner, its link and the link URL are all non-empty. Otherwise the
        // tap posts no event and opens nothing.
        if (!StringUtils.isEmpty(banner)
                && !StringUtils.isEmpty(banner.getBanner().getLink())
                && !StringUtils.isEmpty(banner.getBanner().getLink().getUrl())) {

            EventBus.getDefault().post(new ProgressDialogBus(true));

            // Large main banners are tracked by the inner banner's title. Every other type is
            // tracked by the item's own title.
            String trackTitle = banner.getBannerType() == SharedTSParams.MainImageType.MAIN_LARGE
                    ? banner.getBanner().getTitle() : banner.getTitle();
            EventBus.getDefault().post(new TrackHomeBannerBus(trackTitle, banner.getBannerType(), banner.getBanner().getId(),
                    banner.getBanner().getTitle(), trackingSource));

            // The banner is copied to a final local, so a rebind of this recycled holder during
            // the 300 ms delay cannot change which link opens. The no-argument Handler posts to
            // the calling thread's looper.
            final BannerItem tapped = banner;
            new Handler().postDelayed(() -> openLink(view, tapped), 300);
        }
    }

    private void openLink(View view, BannerItem banner) {
        // Types that map to neither EXTERNAL nor DEEPLINK fall to default and open nothing.
        switch (BannerItem.LinkType.getLinkType(banner.getBanner().getLink().getType())) {
            case EXTERNAL:
                webNavigator.openWebView(view.getContext(), banner.getBanner().getLink().getUrl(),
                        view.getContext().getString(R.string.main_banner_webview_title), true,
                        true, true, false);
                break;
            case DEEPLINK:
                Uri uri = Uri.parse(banner.getBanner().getLink().getUrl());
                DeepLinkRouter.getInstance().route(getContext(), uri, false);
                break;
            default:
                break;
        }
    }
}
