/*
 * Shows one notice row, with a topic and a description, and opens a screen when the row is tapped.
 * The constructor inflates the row layout and lets ButterKnife fill the two text views and hook
 * the tap handler. bindData copies the item's link URL, sub-screen title and item id into fields.
 * onClickNewsItem later reads those fields to choose a destination from the item id: an in-app web
 * view for bank accounts, a deep-link check for seller bonus, and a banner web view otherwise. A
 * tap therefore uses whatever item was bound last.
 */
package net.zalralia.elmedex.view.postal.notice.holder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.neworder.data.PsInit;
import com.elmedex.parcel.features.sellerbonus.SellerBonusActivity;

import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter;
import net.zalralia.elmedex.view.main.banners.BannerWebViewActivity;
import net.zalralia.elmedex.view.postal.bankaccount.PsWebViewActivity;

public class PsNoticeItemContent extends BaseViewHolder.BaseItemHolder<PsInit.HomeMenuContent> {

    /**
     * These start empty, so a tap before any bind has a non-null empty url and an unmatched type,
     * and takes the last branch with an empty url.
     */
    private String url = "";
    private String title = "";
    private String type = "";

    @BindView(R.id.ps_notice_topic)
    LmTextView noticeTopic;
    @BindView(R.id.ps_notice_description)
    LmTextView noticeDescription;

    public PsNoticeItemContent(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_notice_item_news);
        // Must follow super, which inflates itemView; the bind call assigns both text views and
        // attaches the click listener for ps_item_layout.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, PsInit.HomeMenuContent data) {
        this.noticeTopic.setText(data.getTitle());
        this.noticeDescription.setText(data.getDescription());
        this.url = data.getLinkUrl();
        this.title = data.getSubScreenTitle();
        this.type = data.getItemId();
    }

    @OnClick(R.id.ps_item_layout)
    public void onClickNewsItem() {

        // Only a null link stops the tap; an empty string still opens a screen.
        if (url == null) return;

        if (isBankAccount()) {
            PsWebViewActivity.Companion.start(getActivity(), url, title);
        } else if (isSellerBonus()) {
            // The URL is first run through the deep-link router; a result of 406 opens the native
            // seller-bonus screen, and any other result falls back to the banner web view with the
            // same url and title.
            int deeplink = DeepLinkRouter.getInstance().route(Uri.parse(url));
            if (deeplink == 406) {
                getContext().startActivity(SellerBonusActivity.Companion.createIntent(getContext()));
            } else {
                BannerWebViewActivity.start(getContext(), url, title);
            }
        } else if (isReferralOwner()) {
            BannerWebViewActivity.start(getContext(), url, title);
        } else {
            BannerWebViewActivity.start(getContext(), url, title);
        }
    }

    private boolean isSellerBonus() {
        // The constant is on the left of equals, so a null item id matches none of the three
        // types.
        return "SELLER_BONUS".equals(type);
    }

    private boolean isReferralOwner() {
        return "REFERRAL_OWNER".equals(type);
    }

    private boolean isBankAccount() {
        return "BANK_ACCOUNT".equals(type);
    }
}
