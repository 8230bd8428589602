/*
 * Binds the title text and the recent-restaurants RecyclerView of a
 * RestaurantMainRecentBannerFragment from its inflated view, and clears both fields again on
 * unbind.
 */
package net.zalralia.elmedex.fragments.restaurants.recent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public final class RestaurantMainRecentBannerFragment_ViewBinding implements Unbinder {
  private RestaurantMainRecentBannerFragment target;

  public RestaurantMainRecentBannerFragment_ViewBinding(RestaurantMainRecentBannerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_restaurant_recent_fragment_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_restaurants_recent, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantMainRecentBannerFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
