/*
 * Extends the common banner binding for the general banner layout. The parent wires the container
 * click, then this class fills the holder's image and contents text views. Unbinding clears those
 * two fields before the parent removes the click listener.
 */
package net.zalralia.elmedex.view.main.banners.builders;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;

public final class MainBannerGeneralItem_ViewBinding extends MainBannerCommonItem_ViewBinding {
    private MainBannerGeneralItem target;

    public MainBannerGeneralItem_ViewBinding(MainBannerGeneralItem target, View source) {
        // The parent runs first, so the click is wired before the fields are looked up. A missing
        // view in either step throws.
        super(target, source);

        this.target = target;

        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.general_banner_draweeView, "field 'bannerImage'", SimpleDraweeView.class);
        target.bannerContentsText = Utils.findRequiredViewAsType(source, R.id.general_banner_contents, "field 'bannerContentsText'", TextView.class);
    }

    @Override
    public void unbind() {
        MainBannerGeneralItem target = this.target;
        // This subclass keeps its own target, so a repeated unbind throws here before the parent's
        // state is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerImage = null;
        target.bannerContentsText = null;

        super.unbind();
    }
}
