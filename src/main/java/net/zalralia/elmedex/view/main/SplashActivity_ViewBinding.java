/*
 * Binder for SplashActivity that fills three view fields plus a color and a drawable from
 * resources, and clears only the view fields on unbind.
 */
package net.zalralia.elmedex.view.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imageViewSplashCustom = Utils.findRequiredViewAsType(source, R.id.imageview_splash_custom, "field 'imageViewSplashCustom'", ImageView.class);
    target.imageViewSplashIcon = Utils.findRequiredViewAsType(source, R.id.imageview_splash_icon, "field 'imageViewSplashIcon'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.relativelayout_splash_root, "field 'rootView'", RelativeLayout.class);
    // Color and drawable are resolved through the root view's context, so they follow its theme
    // and configuration.
    Context context = source.getContext();
    target.colorGreen = androidx.core.content.ContextCompat.getColor(context, R.color.green_splash_screen);
    target.iconSplash = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.splash_img_logo);
  }

  @Override
  public void unbind() {
    // Only the three views are nulled. colorGreen and iconSplash keep their values after
    // unbinding, and a second unbind throws.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSplashCustom = null;
    target.imageViewSplashIcon = null;
    target.rootView = null;
  }
}
