/*
 * Inflates a promotion banner layout into this frame and lets callers fill in its image, title,
 * description and an optional badge. The constructor inflates the layout, binds the four child
 * views through ButterKnife and creates the colour helper, and every setter relies on that order
 * having run. Each setter ignores null input and leaves the previous content in place. showBadge
 * makes the badge visible, then passes its three arguments through the same null-skipping setters.
 */
package net.zalralia.elmedex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.ColorHelper;
import com.elmedex.linemanshared.utils.ImageLoader2;

public class RestaurantPromoBannerViewGroup extends FrameLayout {

    @BindView(R.id.restaurant_promotion_image_view)
    ImageView promotionImageView;
    @BindView(R.id.restaurant_promoTitle_textView)
    TextView mTitleTextView;
    @BindView(R.id.restaurant_promoDesc_textView)
    TextView mDescTextView;
    @BindView(R.id.textview_restaurant_promo_badge)
    TextView mBadgeText;

    ColorHelper helper;

    public RestaurantPromoBannerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attach set to true makes the layout's views children of the banner,
        // which is where the binding in the next step searches for them.
        LayoutInflater.from(context).inflate(R.layout.view_restaurant_promo_banner, this, true);
        // Must come after inflation: each annotated id is looked up among the inflated children,
        // and the lookup fails if any of them is missing.
        ButterKnife.bind(this);
        helper = new ColorHelper();
    }

    /** Shows the badge with its text and colours; a null colour keeps the current one. */
    public void showBadge(String text, String textColor, String backgroundColor) {
        mBadgeText.setVisibility(VISIBLE);
        setBadgeText(text);
        setHotDealTextColor(textColor);
        setHotDealBackgroundColor(backgroundColor);
    }

    public void hideBadge() {
        // GONE rather than INVISIBLE, so the badge takes up no space; its text and colours stay
        // set for a later showBadge.
        mBadgeText.setVisibility(GONE);
    }

    public void setImage(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            ImageLoader2.load(getContext(), uri).configure().prepare().into(promotionImageView);
        }
    }

    public void setTitle(String title) {
        if (title != null) {
            mTitleTextView.setText(title);
        }
    }

    public void setDescription(String description) {
        if (description != null) {
            mDescTextView.setText(description);
        }
    }

    public void setBadgeText(String badgeText) {
        if (badgeText != null) {
            mBadgeText.setText(badgeText);
        }
    }

    public void setHotDealBackgroundColor(String hotDealBackgroundColor) {
        if (hotDealBackgroundColor == null) {
            return;
        }

        // Falls back to red when the color string cannot be parsed
        int badgeBgColor = helper.parseColor(hotDealBackgroundColor, Color.rgb(255, 62, 52));
        mBadgeText.setBackgroundColor(badgeBgColor);
    }

    public void setHotDealTextColor(String hotDealTextColor) {
        if (hotDealTextColor == null) {
            return;
        }

        // Falls back to white when the color string cannot be parsed
        int badgeTextColor = helper.parseColor(hotDealTextColor, Color.rgb(255, 255, 255));
        mBadgeText.setTextColor(badgeTextColor);
    }

}
