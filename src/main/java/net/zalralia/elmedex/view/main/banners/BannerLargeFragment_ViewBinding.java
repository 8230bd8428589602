/*
 * Binder that extends the base banner binder with the large fragment's container layout.
 */
package net.zalralia.elmedex.view.main.banners;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class BannerLargeFragment_ViewBinding extends BaseBannerFragment_ViewBinding {
  private BannerLargeFragment target;

  public BannerLargeFragment_ViewBinding(BannerLargeFragment target, View source) {
    // The base binder first binds the recycler view and title that the subclass also relies on.
    super(target, source);

    this.target = target;

    target.mContainLayout = Utils.findRequiredViewAsType(source, R.id.banner_container_layout, "field 'mContainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BannerLargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared first, then the base fields. Each binder keeps its own target,
    // so each guards its own double unbind.
    target.mContainLayout = null;

    super.unbind();
  }
}
