/*
 * Binds the category list and the progress bar into the food-type fragment and clears both on
 * unbind. Each lookup throws if its id is missing or the view is of another class. A second unbind
 * throws because target is cleared first.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

import net.zalralia.elmedex.widgets.InterceptTouchRecyclerView;

public class RestaurantMainFoodTypeFragment_ViewBinding implements Unbinder {
  private RestaurantMainFoodTypeFragment target;

  public RestaurantMainFoodTypeFragment_ViewBinding(RestaurantMainFoodTypeFragment target,
      View source) {
    this.target = target;

    // Because the field is bound as InterceptTouchRecyclerView, the layout must use that class for
    // this id.
    target.mFoodTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.restaurant_foodType_recyclerView, "field 'mFoodTypeRecyclerView'", InterceptTouchRecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.restaurant_progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RestaurantMainFoodTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodTypeRecyclerView = null;
    target.mProgressBar = null;
  }
}
