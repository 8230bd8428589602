/*
 * Binder for the two views that BaseBannerFragment declares, which subclass binders reuse through
 * super calls.
 */
package net.zalralia.elmedex.view.main.banners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class BaseBannerFragment_ViewBinding implements Unbinder {
  private BaseBannerFragment target;

  public BaseBannerFragment_ViewBinding(BaseBannerFragment target, View source) {
    // The recycler view and title are both required, and binding fails with the quoted field name
    // if either is missing or has the wrong class.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_banner_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.main_banner_title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Guarded so that a second call throws, and the target is detached before its fields are
    // cleared.
    BaseBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleText = null;
  }
}
