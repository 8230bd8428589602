/*
 * Extends the common banner binding for the large main banner layout. After the parent wires the
 * container click, this class fills five views on the holder: contents text, image, date, category
 * and action icon. unbind clears the same five fields and then lets the parent drop the click
 * listener.
 */
package net.zalralia.elmedex.view.main.banners.builders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public final class MainBannerLargeItem_ViewBinding extends MainBannerCommonItem_ViewBinding {
    private MainBannerLargeItem target;

    public MainBannerLargeItem_ViewBinding(MainBannerLargeItem target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup casts to the stated type and throws if the view is absent or of another
        // class, so the layout must hold all five ids.
        target.contentsText = Utils.findRequiredViewAsType(source, R.id.main_large_banner_contents, "field 'contentsText'", TextView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.main_large_banner_draweeView, "field 'bannerImage'", SimpleDraweeView.class);
        target.bannerDate = Utils.findRequiredViewAsType(source, R.id.main_large_banner_date, "field 'bannerDate'", TextView.class);
        target.bannerCategory = Utils.findRequiredViewAsType(source, R.id.main_large_banner_category, "field 'bannerCategory'", TextView.class);
        target.bannerActionIcon = Utils.findRequiredViewAsType(source, R.id.main_large_banner_action_icon, "field 'bannerActionIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainBannerLargeItem target = this.target;
        // The subclass target is checked first, so a repeated unbind fails before any field or
        // listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentsText = null;
        target.bannerImage = null;
        target.bannerDate = null;
        target.bannerCategory = null;
        target.bannerActionIcon = null;

        // The parent runs last and removes the container's click listener after the holder's
        // fields are cleared.
        super.unbind();
    }
}
