/*
 * Extends the common banner binding for the small banner layout. It fills the holder's image,
 * title, contents and two margin views, and clears them on unbind before the parent removes the
 * click listener.
 */
package net.zalralia.elmedex.view.main.banners.builders;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public final class MainBannerSmallItem_ViewBinding extends MainBannerCommonItem_ViewBinding {
    private MainBannerSmallItem target;

    public MainBannerSmallItem_ViewBinding(MainBannerSmallItem target, View source) {
        super(target, source);

        this.target = target;

        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.small_banner_draweeView, "field 'bannerImage'", SimpleDraweeView.class);
        target.bannerTitleText = Utils.findRequiredViewAsType(source, R.id.small_banner_title, "field 'bannerTitleText'", TextView.class);
        target.bannerContentsText = Utils.findRequiredViewAsType(source, R.id.small_banner_contents, "field 'bannerContentsText'", TextView.class);
        // The margin views are fetched as plain View with no type check; only their presence is
        // required.
        target.leftMarginView = Utils.findRequiredView(source, R.id.left_margin, "field 'leftMarginView'");
        target.rightMarginView = Utils.findRequiredView(source, R.id.right_margin, "field 'rightMarginView'");
    }

    @Override
    public void unbind() {
        MainBannerSmallItem target = this.target;
        // A second unbind throws here, since this binding's target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerImage = null;
        target.bannerTitleText = null;
        target.bannerContentsText = null;
        target.leftMarginView = null;
        target.rightMarginView = null;

        super.unbind();
    }
}
