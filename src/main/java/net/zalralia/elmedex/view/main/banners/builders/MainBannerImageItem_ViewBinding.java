/*
 * Extends the common banner binding for the image-only banner layout. It adds only the drawee
 * view, and on unbind clears it before the parent removes the click listener.
 */
package net.zalralia.elmedex.view.main.banners.builders;

import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public final class MainBannerImageItem_ViewBinding extends MainBannerCommonItem_ViewBinding {
    private MainBannerImageItem target;

    public MainBannerImageItem_ViewBinding(MainBannerImageItem target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if image_banner_draweeView is missing or is not a SimpleDraweeView.
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner_draweeView, "field 'bannerImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        MainBannerImageItem target = this.target;
        // Guards against a second unbind before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerImage = null;

        super.unbind();
    }
}
